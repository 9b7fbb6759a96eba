/*
 * Serves the ad config used by the ad SDK's holder: getConfig reads it on every call from dev
 * defaults, the prefs cache or the bundled default, keeps no copy, and records its refresh delay.
 * requestUpdate uses that delay to decide whether to fetch, stores a successful reply and forwards
 * it to YoadxConfigHolder.
 */
package com.free.vpn.common.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.free.vpn.ad.api.ApiUrls;
import com.free.vpn.ad.dev.DevOptions;
import com.free.vpn.ad.net.HttpClient;
import com.free.vpn.ad.report.request.RequestReporter;
import com.free.vpn.common.bean.YoadxConfigCacheKey;
import com.free.vpn.core.callback.ApiResponse;
import com.free.vpn.core.callback.ResponseCallback;
import com.free.vpn.core.prefs.SharedPreferenceUtils;

import ads.sdk.core.config.YoadxConfigHolder;

import java.util.HashMap;

/**
 * Description: YOADX config manager
 */
public class YoadxConfigManager {
    private final static String YOADX_CONFIG_KEY = "file_key_cloud_yoadx_config";
    private final static String YOADX_UPDATE_TIME_KEY = "file_key_cloud_yoadx_update_time";
    /**
     * Stays 0 until getConfig or a reply sets it, so until then any elapsed time counts as stale.
     */
    private long updateDelayMs;
    private boolean requesting;

    public static YoadxConfigManager getInstance() {
        return YoadxConfigManager.SingletonHolder.INSTANCE;
    }

    private boolean shouldUpdate() {
        // Example: with a delay of 60000 and a last fetch 90000 ms ago, 90000 > 60000 and a fetch
        // runs; a fetch 30000 ms ago would be skipped.
        return System.currentTimeMillis() - SharedPreferenceUtils.getLong(YOADX_UPDATE_TIME_KEY, 0L) > updateDelayMs;
    }

    @NonNull
    public YoadxConfigResponse getConfig() {
        YoadxConfigResponse result = null;
        try {
            if (DevOptions.isEnabled()) {
                result = SharedPreferenceUtils.loadDefault(new YoadxConfigCacheKey().cacheKey, YoadxConfigResponse.class);
                SharedPreferenceUtils.put(YOADX_CONFIG_KEY, result, true);
                // If the bundled default is missing, this call throws; the catch then lets the
                // normal cache lookup below run.
                updateDelayMs = result.getCloudUpdateDelayMs();
                return result;
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        try {
            result = SharedPreferenceUtils.getObject(YOADX_CONFIG_KEY, null);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        if (result == null) try {
            result = SharedPreferenceUtils.loadDefault(new YoadxConfigCacheKey().cacheKey, YoadxConfigResponse.class);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        if (result == null) {
            result = new YoadxConfigResponse();
        }
        // Each call refreshes the delay as a side effect, so shouldUpdate sees the stored config's
        // value only after this has run.
        updateDelayMs = result.getCloudUpdateDelayMs();
        return result;
    }

    public void clearCache() {
        SharedPreferenceUtils.remove(YOADX_CONFIG_KEY);
        // Removing the time stamp as well makes the next requestUpdate treat the config as stale
        // and fetch.
        SharedPreferenceUtils.remove(YOADX_UPDATE_TIME_KEY);
    }

    public void requestUpdate(Context context) {
        if (!shouldUpdate() && !DevOptions.isEnabled()) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        final long startTime = System.currentTimeMillis();
        RequestReporter.reportStart(context, ApiUrls.YOADX_CONFIG_URL);
        HttpClient.getInstance(context)
                .request(ApiUrls.YOADX_CONFIG_URL, new HashMap<>(), new ResponseCallback<YoadxConfigResponse>() {
                    @Override
                    public void onResponse(ApiResponse<YoadxConfigResponse> response) {
                        RequestReporter.reportEnd(context, ApiUrls.YOADX_CONFIG_URL, startTime > 0 ? System.currentTimeMillis() - startTime : 0, response.getCode(), response.getMessage());
                        requesting = false;
                        if (response.isSuccess() && response.getData() != null) {
                            SharedPreferenceUtils.put(YOADX_CONFIG_KEY, response.getData(), true);
                            SharedPreferenceUtils.put(YOADX_UPDATE_TIME_KEY, System.currentTimeMillis());
                            // Any non-null reply is persisted, but the SDK holder is updated only
                            // when both the push list and the scene list are present.
                            if (response.getData().getYoadxPushBeans() != null && response.getData().getYoadxSenseConfigBeans() != null) {
                                YoadxConfigHolder.updateConfig(response.getData());
                            }

                            // The delay is taken from the reply even when the holder was not
                            // updated.
                            updateDelayMs = response.getData().getCloudUpdateDelayMs();
                        }
                    }
                });
    }

    private YoadxConfigManager() {
    }

    private static class SingletonHolder {
        private static final YoadxConfigManager INSTANCE = new YoadxConfigManager();
    }
}
