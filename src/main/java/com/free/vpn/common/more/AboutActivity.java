/*
 * Shows the about screen: sets the title and version text and wires the privacy link to open the
 * policy page in a web view screen.
 */
package com.free.vpn.common.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.free.vpn.BuildInfo;
import com.free.vpn.ad.R;
import com.free.vpn.common.ui.ToolbarCommonActivity;

public class AboutActivity extends ToolbarCommonActivity {

    private void initViews() {
        setTitle(R.string.about_title);
        TextView aboutVersionTv = findViewById(R.id.about_app_version_tv);
        // Reads the compile-time version name, which gives "Release 1.1" for this build.
        aboutVersionTv.setText("Release " + BuildInfo.versionName);

        // 检查版本更新
        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 跳转到隐私政策页面
        findViewById(R.id.tv_about_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyInfoActivity.start(AboutActivity.this,PrivacyInfoActivity.PRIVACY_POLICY_URL);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls return null
        // without it and setText would then throw.
        setContentView(R.layout.activity_about);
        initViews();
    }

}
