/*
 * Checks the About screen, the privacy screen it opens and the share link, with activities built
 * by Robolectric and started intents caught by its shadow instead of run.
 */
package com.free.vpn.common.more;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.free.vpn.LoopbackTest;
import com.free.vpn.ad.R;
import com.free.vpn.common.more.share.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends LoopbackTest {

    @Test
    public void aboutScreenShowsTheReleaseAndOpensThePrivacyPolicy() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", about.getTitle().toString());
        assertEquals("Release 1.1", ((TextView) about.findViewById(R.id.about_app_version_tv)).getText().toString());

        // The click starts PrivacyInfoActivity with its policy URL under key_url_bundle, the extra
        // WebViewActivity loads.
        about.findViewById(R.id.tv_about_privacy_policy).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PrivacyInfoActivity.PRIVACY_POLICY_URL, started.getStringExtra("key_url_bundle"));
    }

    @Test
    public void privacyScreenLoadsTheUrlItWasStartedWith() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        PrivacyInfoActivity.start(about, "https://policy.example/other.html");
        Intent started = shadowOf(about).getNextStartedActivity();
        // Builds the privacy screen from the caught intent, so it gets that URL.
        Activity privacy = Robolectric.buildActivity(PrivacyInfoActivity.class, started).setup().get();
        assertEquals("Privacy Policy", privacy.getTitle().toString());
        // WebViewActivity's setContentView puts the web view as the first child of the content
        // frame.
        WebView web = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://policy.example/other.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareLinkIsTheStorePageWithOrWithoutATag() {
        // A tag changes nothing: both calls give the store page URL.
        assertEquals(ShareUtils.PLAY_STORE_URL, ShareUtils.getShareUrl(RuntimeEnvironment.getApplication(), "gp"));
        assertEquals(ShareUtils.PLAY_STORE_URL, ShareUtils.getShareUrlWithTag(RuntimeEnvironment.getApplication(), "gp", "menu"));
    }
}
