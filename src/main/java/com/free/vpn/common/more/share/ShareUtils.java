/*
 * Builds share links; both methods return the fixed store listing URL whatever channel or tag is
 * passed, so channel "menu" with tag "top" still yields the store URL.
 */
package com.free.vpn.common.more.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareUtils {
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.free.vpn.fastvpn";
    public static               String shareHost                                                                   = "share.example";

    private static final boolean enabled = true;

    @NonNull
    public static String getShareUrl(@NonNull Context context, @NonNull String channel) {
        // Passes a null tag, which TextUtils.isEmpty treats as empty, so no suffix is added.
        return getShareUrlWithTag(context, channel, null);
    }

    @NonNull
    public static String getShareUrlWithTag(@NonNull Context context, @NonNull String channel, @Nullable String tag) {
        // The tagged source is built but not used; the store link is always returned.
        String source = channel + (TextUtils.isEmpty(tag) ? "" : "_" + tag);
        return PLAY_STORE_URL;
    }

}
