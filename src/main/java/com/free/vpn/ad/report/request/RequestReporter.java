/*
 * Logs each config request's start and end under one tag; the tests count lines starting with
 * "start" and "end" to know when requests are over, and look for ": 0 ok" at the end.
 */
package com.free.vpn.ad.report.request;

import android.content.Context;
import android.util.Log;

/**
 * Reports the start and the end of each config request, a log line each.
 */
public class RequestReporter {
    private static final String TAG = "RequestReporter";

    public static void reportStart(Context context, String url) {
        Log.i(TAG, "start " + url);
    }

    public static void reportEnd(Context context, String url, long ms, int code, String message) {
        Log.i(TAG, "end " + url + " in " + ms + " ms: " + code + " " + message);
    }
}
