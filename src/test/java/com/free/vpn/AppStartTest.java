/*
 * Starts the app as the manifest gives it and checks the launcher screen and the two refreshes.
 * The @Before wait in LoopbackTest has let both start requests end before this runs, so the logs
 * and configs read here are their results.
 */
package com.free.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.free.vpn.ad.R;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.common.cloud.CloudConfigManager;
import com.free.vpn.common.cloud.YoadxConfigManager;
import com.free.vpn.common.cloud.YoadxConfigResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app start as the manifest gives it: its Application, then the launcher activity. Prints
 * what the about screen shows and what the two refreshes brought.
 */
public class AppStartTest extends LoopbackTest {
    @Test
    public void startsAtAboutScreenWithBothConfigsFetched() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this follows whatever activity it names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume, so findViewById finds its
        // views.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView version = screen.findViewById(R.id.about_app_version_tv);
        System.out.println("Screen: " + screen.getTitle() + " | " + version.getText());
        // Prints every RequestReporter line, starts and ends, for the run's record.
        ShadowLog.getLogsForTag("RequestReporter").forEach(item -> System.out.println(item.msg));
        CloudConfigResponse cloud = CloudConfigManager.getInstance().getConfig();
        YoadxConfigResponse yoadx = YoadxConfigManager.getInstance().getConfig();
        System.out.println("App config: update delay " + cloud.getCloudUpdateDelayMs() + " ms, probability " + cloud.isProbability());
        System.out.println("Yoadx config: update delay " + yoadx.getCloudUpdateDelayMs() + " ms, " + yoadx.getYoadxPushBeans().size()
                + " push bean(s), " + yoadx.getYoadxSenseConfigBeans().size() + " sense config(s)");

        assertEquals("About", screen.getTitle().toString());
        assertEquals("Release 1.1", version.getText().toString());
        // A refresh's end line ends in ": 0 ok" when the server sent code 0 and message ok, so two
        // such lines mean both refreshes succeeded.
        assertEquals(2, ShadowLog.getLogsForTag("RequestReporter").stream().filter(item -> item.msg.endsWith(": 0 ok")).count());
        assertTrue(cloud.isProbability());
        assertEquals(1, yoadx.getYoadxPushBeans().size());
    }
}
