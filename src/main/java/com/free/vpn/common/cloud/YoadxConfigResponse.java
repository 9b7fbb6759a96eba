/*
 * Holds the yoadx config that Gson reads from the server or the bundled default; Serializable,
 * like both bean types, for the prefs copy.
 */
package com.free.vpn.common.cloud;

import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The yoadx config; a new one is the empty config.
 */
public class YoadxConfigResponse implements Serializable {
    private long cloudUpdateDelayMs;
    /**
     * Null, not empty, when the JSON has no such key.
     */
    private ArrayList<YoAdxPushBean> yoadxPushBeans;
    private ArrayList<YoadxSenseConfigBean> yoadxSenseConfigBeans;

    public long getCloudUpdateDelayMs() {
        return cloudUpdateDelayMs;
    }

    public ArrayList<YoAdxPushBean> getYoadxPushBeans() {
        return yoadxPushBeans;
    }

    public ArrayList<YoadxSenseConfigBean> getYoadxSenseConfigBeans() {
        return yoadxSenseConfigBeans;
    }
}
