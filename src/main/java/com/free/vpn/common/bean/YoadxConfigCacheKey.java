package com.free.vpn.common.bean;

/**
 * Description: Ad config cache key
 */
public class YoadxConfigCacheKey {
    /**
     * Passed to loadDefault as the name of the bundled default ad config.
     */
    public final String cacheKey = "hollabase642";
}
