/*
 * Opens the privacy policy in the shared web view screen, with a fixed title and a static start
 * helper.
 */
package com.free.vpn.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.free.vpn.ad.R;
import com.free.vpn.base.util.ActivityUtils;
import com.free.vpn.common.webview.WebViewActivity;

/**
 * Description: 隐私政策
 **/
public class PrivacyInfoActivity extends WebViewActivity {

    public static final String PRIVACY_POLICY_URL = "https://policy.example/privacy-policy.html";

    @Override
    public void setupTitle() {
        setTitle(R.string.privacy_policy);
    }

    /**
     * Puts the given URL into a bundle under key_url_bundle, so any reader in the launched screen
     * has to use that same key.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, PrivacyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_url_bundle", data);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(activity, intent);
    }

}
