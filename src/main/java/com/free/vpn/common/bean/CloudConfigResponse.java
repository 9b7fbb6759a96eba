/*
 * Holds the app config as Gson reads it from the server's data; Serializable so that
 * SharedPreferenceUtils can keep it Java-serialized.
 */
package com.free.vpn.common.bean;

import java.io.Serializable;

/**
 * The app config; a new one is the empty config.
 */
public class CloudConfigResponse implements Serializable {
    private long cloudUpdateDelayMs;
    /**
     * A probability config is asked for again with the device id and the user id.
     */
    private boolean probability;

    public long getCloudUpdateDelayMs() {
        return cloudUpdateDelayMs;
    }

    public boolean isProbability() {
        return probability;
    }
}
