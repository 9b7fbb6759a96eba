/*
 * Opens the shared prefs, then asks the app config and the yoadx config to refresh.
 */
package com.free.vpn;

import android.app.Application;

import com.free.vpn.common.cloud.CloudConfigManager;
import com.free.vpn.common.cloud.YoadxConfigManager;
import com.free.vpn.core.prefs.SharedPreferenceUtils;

/**
 * The app start: sets up the prefs, then asks for both configs to refresh.
 */
public class VpnApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: every SharedPreferenceUtils method uses the prefs set here, and the
        // managers keep their config copies and update times there.
        SharedPreferenceUtils.init(this);
        CloudConfigManager.getInstance().requestUpdate(this);
        YoadxConfigManager.getInstance().requestUpdate(this);
    }
}
