/*
 * Keeps one app-wide cloud config: getConfig resolves it once from the prefs cache, falling back
 * to a bundled default and then to an empty object, and memoizes it in a field. requestUpdate
 * fetches a fresh copy when the stored time of the last fetch is older than the config's own
 * delay. On success it passes the copy to registered callbacks, persists it and replaces the memo.
 */
package com.free.vpn.common.cloud;

import android.content.Context;

import androidx.annotation.NonNull;

import com.free.vpn.ad.api.ApiUrls;
import com.free.vpn.ad.dev.DevOptions;
import com.free.vpn.ad.net.HttpClient;
import com.free.vpn.ad.report.request.RequestReporter;
import com.free.vpn.base.util.DeviceUtils;
import com.free.vpn.common.auth.User;
import com.free.vpn.common.auth.UserManager;
import com.free.vpn.common.bean.CloudConfigCacheKey;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.core.callback.ApiResponse;
import com.free.vpn.core.callback.DataCallback;
import com.free.vpn.core.callback.ResponseCallback;
import com.free.vpn.core.prefs.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudConfigManager {
    /**
     * Prefs keys for the persisted config and for the time of the last successful fetch;
     * clearCache removes only the first, so the fetch interval is kept.
     */
    private static final String CONFIG_CACHE_KEY = "file_key_cloud_app_config";
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    private List<DataCallback<CloudConfigResponse>> callbacks = null;
    private CloudConfigResponse cloudConfig;
    /**
     * Blocks overlapping fetches; it is set before the request and cleared in the response
     * handler.
     */
    private boolean requesting;

    public static CloudConfigManager getInstance() {
        return CloudConfigManager.SingletonHolder.INSTANCE;
    }

    private void notifyCallbacks(@NonNull ApiResponse<CloudConfigResponse> response) {
        if (callbacks != null && response.getData() != null) {
            for (DataCallback<CloudConfigResponse> callback : callbacks) {
                callback.onData(response.getData());
            }
        }
    }

    private boolean shouldUpdate() {
        // Time since the last stored fetch, counted from 0 when none was stored, is compared with
        // the delay from getConfig; a config never fetched gives the full epoch millis, so a first
        // run counts as stale unless the delay is larger than that.
        return System.currentTimeMillis() - SharedPreferenceUtils.getLong(UPDATE_TIME_KEY, 0L)
                > getConfig().getCloudUpdateDelayMs();
    }

    @NonNull
    public CloudConfigResponse getConfig() {
        // After the first call the memo wins, so later cache changes are not seen until a fetch
        // replaces the field.
        if (cloudConfig != null) {
            return cloudConfig;
        }
        try {
            if (DevOptions.isEnabled()) {
                // With dev options on, the bundled default overwrites the cache and is returned
                // without reading the saved copy; an exception here falls through to the normal
                // lookup.
                SharedPreferenceUtils.put(CONFIG_CACHE_KEY, cloudConfig = SharedPreferenceUtils.loadDefault(new CloudConfigCacheKey().cacheKey, CloudConfigResponse.class), true);
                if (cloudConfig == null) cloudConfig = new CloudConfigResponse();
                return cloudConfig;
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        try {
            cloudConfig = SharedPreferenceUtils.getObject(CONFIG_CACHE_KEY, null);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        if (cloudConfig == null) cloudConfig = SharedPreferenceUtils.loadDefault(new CloudConfigCacheKey().cacheKey, CloudConfigResponse.class);
        // The last fallback keeps the result non-null, so callers and shouldUpdate can read its
        // fields without a null check.
        if (cloudConfig == null) cloudConfig = new CloudConfigResponse();
        return cloudConfig;
    }

    public void clearCache() {
        SharedPreferenceUtils.remove(CONFIG_CACHE_KEY);
    }

    public void addCallback(@NonNull DataCallback<CloudConfigResponse> callback) {
        if (callbacks == null) callbacks = new ArrayList<>();
        // A new callback gets the current config at once, before it is added; adding the same
        // callback twice makes it fire twice per update.
        callback.onData(getConfig());
        callbacks.add(callback);
    }

    public void removeCallback(DataCallback<CloudConfigResponse> callback) {
        if (callbacks == null) return;
        callbacks.remove(callback);
    }

    public void requestUpdate(Context context) {
        if (!shouldUpdate() && !DevOptions.isEnabled()) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, Object> params = new HashMap<>();
        // shouldUpdate has already run getConfig, so the field is set here; device and user ids
        // are sent only when that config's isProbability is true.
        if (cloudConfig != null && cloudConfig.isProbability()) {
            params.put("did", DeviceUtils.getDeviceId(context));
            User user = UserManager.getInstance().getCurrentUser();
            if (user != null) {
                params.put("uid", user.getUid());
            }
        }
        final long startTime = System.currentTimeMillis();
        RequestReporter.reportStart(context, ApiUrls.CLOUD_CONFIG_URL);
        HttpClient.getInstance(context)
                .request(ApiUrls.CLOUD_CONFIG_URL, params, new ResponseCallback<CloudConfigResponse>() {
                    @Override
                    public void onResponse(ApiResponse<CloudConfigResponse> response) {
                        RequestReporter.reportEnd(context, ApiUrls.CLOUD_CONFIG_URL, startTime > 0 ? System.currentTimeMillis() - startTime : 0, response.getCode(), response.getMessage());
                        // Cleared before the success check, so a failed reply still lets the next
                        // call retry.
                        requesting = false;
                        if (response.isSuccess() && response.getData() != null) {
                            // Callbacks run before the field is replaced, so a callback that calls
                            // getConfig here still gets the previous config.
                            notifyCallbacks(response);
                            SharedPreferenceUtils.put(CONFIG_CACHE_KEY, response.getData(), true);
                            SharedPreferenceUtils.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                            cloudConfig = response.getData();
                        }
                    }
                });
    }

    private CloudConfigManager() {
    }

    private static class SingletonHolder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }
}
