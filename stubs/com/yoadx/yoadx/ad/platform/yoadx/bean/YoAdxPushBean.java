package com.yoadx.yoadx.ad.platform.yoadx.bean;

import java.io.Serializable;

/**
 * Stand-in for the ad SDK's push ad bean (the SDK is not rebuilt): fields named as the config's
 * JSON keys, so that Gson reads them.
 */
public class YoAdxPushBean implements Serializable {
    public String adId;
    public String btnDesc;
    public String landingUrl;
    public String pushDesc;
    public int pushId;
    public String pushImageUrl;
    public String pushLogoUrl;
    public String pushSmallImageUrl;
    public String pushTitle;
    public int pushType;
    public String pushPackageName;
    public int mClickCountMax;
    public int mShowCountMax;
    public int mWeight;
    public double showDelayMinute;
}
