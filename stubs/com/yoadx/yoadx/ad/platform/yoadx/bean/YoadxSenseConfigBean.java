package com.yoadx.yoadx.ad.platform.yoadx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the ad SDK's per-platform scene config (the SDK is not rebuilt): fields named as
 * the config's JSON keys, so that Gson reads them.
 */
public class YoadxSenseConfigBean implements Serializable {
    public int platformId;
    public int showType;
    public List<SceneConfig> sceneConfigs;

    public static class SceneConfig implements Serializable {
        public String adId;
        public int clickCountMax;
        public int showCountMax;
        public double showDelayMin;
        public String startDay;
        public String endDay;
        public int weight;
    }
}
