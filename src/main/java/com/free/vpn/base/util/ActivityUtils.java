/*
 * Starts the intent from the given activity, with nothing added.
 */
package com.free.vpn.base.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
