package com.free.vpn.common.bean;

/**
 * Key of the bundled default cloud config.
 */
public class CloudConfigCacheKey {
    /**
     * Passed to loadDefault as the name of the bundled default config.
     */
    public final String cacheKey = "hollabase64";
}
