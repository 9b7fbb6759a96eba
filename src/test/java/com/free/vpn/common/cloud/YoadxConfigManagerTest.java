/*
 * Tests YoadxConfigManager: getConfig reads the stored copy or else the bundled default, a refresh
 * waits for its delay, and a config lacking its bean lists is kept by the manager but not handed
 * to YoadxConfigHolder.
 */
package com.free.vpn.common.cloud;

import com.free.vpn.LoopbackTest;
import com.free.vpn.core.prefs.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ads.sdk.core.config.YoadxConfigHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class YoadxConfigManagerTest extends LoopbackTest {
    private static final String TIME_KEY = "file_key_cloud_yoadx_update_time";
    private final YoadxConfigManager manager = YoadxConfigManager.getInstance();

    @Test
    public void getConfigReadsThePrefsCopyElseTheBundledDefault() {
        YoadxConfigResponse cached = manager.getConfig();
        // Values of the config the server gave at the app start.
        assertEquals(3600000, cached.getCloudUpdateDelayMs());
        assertEquals("Fast VPN", cached.getYoadxPushBeans().get(0).pushTitle);
        assertEquals(900005, cached.getYoadxSenseConfigBeans().get(0).platformId);

        manager.clearCache();
        // clearCache removes the update time too, and getConfig then falls back to the bundled
        // default, whose delay is 600000 ms and whose push list is empty.
        assertEquals(0, SharedPreferenceUtils.getLong(TIME_KEY, 0));
        YoadxConfigResponse bundled = manager.getConfig();
        assertEquals(600000, bundled.getCloudUpdateDelayMs());
        assertTrue(bundled.getYoadxPushBeans().isEmpty());
    }

    @Test
    public void refreshWaitsForTheDelayAndHandsOnlyAWholeConfigToTheHolder() throws Exception {
        YoadxConfigResponse held = (YoadxConfigResponse) YoadxConfigHolder.getConfig();
        assertEquals(1, held.getYoadxSenseConfigBeans().size());
        long started = reported("start");
        manager.requestUpdate(RuntimeEnvironment.getApplication());
        assertEquals(started, reported("start"));

        // put returns the served config, so the finally block can restore it for the other tests.
        String served = server.configs.put("yoadx", "{\"cloudUpdateDelayMs\": 5000}");
        try {
            manager.clearCache();
            manager.requestUpdate(RuntimeEnvironment.getApplication());
            awaitRequests();
        } finally {
            server.configs.put("yoadx", served);
        }
        assertTrue(SharedPreferenceUtils.getLong(TIME_KEY, 0) > 0);
        assertEquals(5000, manager.getConfig().getCloudUpdateDelayMs());
        // The manager keeps the delay-only config, its push list null, while the holder still has
        // the config from the start.
        assertNull(manager.getConfig().getYoadxPushBeans());
        assertSame(held, YoadxConfigHolder.getConfig());
    }
}
