/*
 * Tests CloudConfigManager against ConfigServer: the memory copy and callbacks, the wait between
 * refreshes, one fetch at a time, what a failure leaves behind, and the device id in the
 * probability request. Removing the update time from the prefs is how each test lets the delay
 * pass.
 */
package com.free.vpn.common.cloud;

import android.content.Context;
import android.provider.Settings;

import com.free.vpn.LoopbackTest;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.core.callback.DataCallback;
import com.free.vpn.core.prefs.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CloudConfigManagerTest extends LoopbackTest {
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    private static final String TIME_KEY = "file_key_cloud_app_update_time";
    private final Context app = RuntimeEnvironment.getApplication();
    private final CloudConfigManager manager = CloudConfigManager.getInstance();

    /** Lets the delay pass, then asks for a refresh and waits for its end. */
    private void refresh() throws InterruptedException {
        SharedPreferenceUtils.remove(TIME_KEY);
        manager.requestUpdate(app);
        awaitRequests();
    }

    @Test
    public void getConfigKeepsTheMemoryCopyAndCallbacksHearUpdates() throws Exception {
        CloudConfigResponse config = manager.getConfig();
        // getConfig keeps returning the one object in memory.
        assertSame(config, manager.getConfig());
        List<CloudConfigResponse> heard = new ArrayList<>();
        DataCallback<CloudConfigResponse> callback = heard::add;
        manager.addCallback(callback);
        // addCallback hands the current config over at once.
        assertEquals(List.of(config), heard);

        manager.clearCache();
        assertNull(SharedPreferenceUtils.getObject(CONFIG_KEY, null));
        // clearCache removes the stored copy, yet the memory copy stays.
        assertSame(config, manager.getConfig());

        refresh();
        assertEquals(2, heard.size());
        manager.removeCallback(callback);
        refresh();
        assertEquals(2, heard.size());
    }

    @Test
    public void refreshWaitsForTheDelayFetchesOneAtATimeAndCaches() throws Exception {
        CloudConfigResponse before = manager.getConfig();
        long started = reported("start");
        manager.requestUpdate(app);
        // The start's refresh set the update time, so within the delay no request is logged.
        assertEquals(started, reported("start"));

        SharedPreferenceUtils.remove(TIME_KEY);
        manager.requestUpdate(app);
        manager.requestUpdate(app);
        // The second call comes while the first is still out, so only one request starts.
        assertEquals(started + 1, reported("start"));
        awaitRequests();
        assertNotSame(before, manager.getConfig());
        assertNotNull(SharedPreferenceUtils.getObject(CONFIG_KEY, null));
        // A good refresh stores both the config and its time.
        assertTrue(SharedPreferenceUtils.getLong(TIME_KEY, 0) > 0);
    }

    @Test
    public void failedRefreshChangesNothingAndTheNextCallFetches() throws Exception {
        CloudConfigResponse config = manager.getConfig();
        // Taking the app config off the server makes it answer 404.
        String served = server.configs.remove("app");
        try {
            refresh();
            assertSame(config, manager.getConfig());
            // A failure writes no update time, so the next call fetches at once, as the following
            // lines check.
            assertEquals(0, SharedPreferenceUtils.getLong(TIME_KEY, 0));
            long started = reported("start");
            manager.requestUpdate(app);
            assertEquals(started + 1, reported("start"));
            awaitRequests();
        } finally {
            // The server is shared by every test, so the config goes back even when an assertion
            // fails.
            server.configs.put("app", served);
        }
    }

    @Test
    public void probabilityConfigIsAskedForWithTheDeviceId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        assertTrue(manager.getConfig().isProbability());
        refresh();
        // The last request body the server saw carries the id set above as did.
        assertTrue(server.lastBody, server.lastBody.contains("\"did\":\"device-7\""));
    }

    @Test
    public void aMissingBundledDefaultIsNull() {
        assertNull(SharedPreferenceUtils.loadDefault("no_such_config", CloudConfigResponse.class));
    }
}
