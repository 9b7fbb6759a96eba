/*
 * Reads dev mode straight from the BuildInfo.debug flag on every call.
 */
package com.free.vpn.ad.dev;

import com.free.vpn.BuildInfo;

/**
 * Dev mode, on in a debug build only.
 */
public class DevOptions {
    public static boolean isEnabled() {
        return BuildInfo.debug;
    }
}
