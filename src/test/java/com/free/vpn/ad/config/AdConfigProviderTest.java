/*
 * Checks AdConfigProvider's defaults: its fixed ad unit lists, each written as one string so that
 * a changed field shows in the diff, and the yoadx scene and push configs it reads from its
 * bundled JSON.
 */
package com.free.vpn.ad.config;

import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import ads.sdk.core.model.bean.AdUnitConfig;

import static org.junit.Assert.assertEquals;

public class AdConfigProviderTest {
    private final AdConfigProvider provider = new AdConfigProvider();

    private static String units(List<AdUnitConfig> units) {
        // Writes each unit as "name platformId level unitId" and joins them with ", ", keeping the
        // list's order.
        return units.stream().map(u -> u.name + " " + u.platformId + " " + u.level + " " + u.unitId).collect(Collectors.joining(", "));
    }

    @Test
    public void defaultAdUnitsAreTheOnesWrittenThere() {
        // A shared prefix; the expected unit ids add a two-digit suffix to it, 01 to 12 in the
        // order the lists are checked.
        String unit = "ca-app-pub-0000000000000000/00000000";
        // Each list runs in level order 1, 2, 3 under one platform id, e.g. 100001 for all three
        // cot units.
        assertEquals("cot_adb_i_h 100001 1 " + unit + "01, cot_adb_i_m 100001 2 " + unit + "02, cot_adb_i_l 100001 3 " + unit + "03", units(provider.getCotInterstitialAds()));
        assertEquals("nat_ad_n_h 400002 1 " + unit + "04, nat_ad_n_m 400002 2 " + unit + "05", units(provider.getNativeAds()));
        assertEquals("spec_adb_i_h 200001 1 " + unit + "06, spec_adb_i_m 200001 2 " + unit + "07, spec_adb_i_l 200001 3 " + unit + "08", units(provider.getSpecialInterstitialAds()));
        assertEquals("reward_adb_h 300001 1 " + unit + "09, reward_adb_m 300001 2 " + unit + "10", units(provider.getRewardAds()));
        // The bottom yoadx unit's id is 1001 alone, without the shared prefix.
        assertEquals("bottom_ydx_i 900005 1 1001", units(provider.getBottomYoadxAds()));
        assertEquals("special_reward_adb_h 110001 1 " + unit + "11, special_reward_adb_m 110001 2 " + unit + "12", units(provider.getSpecialRewardAds()));
    }

    @Test
    public void defaultYoadxConfigsAreReadFromTheJson() {
        List<YoadxSenseConfigBean> configs = provider.getYoadxSenseConfigs();
        // Two platforms, 900005 then 400001, with five scenes each.
        assertEquals("2: 900005 5, 400001 5", configs.size() + ": " + configs.get(0).platformId + " " + configs.get(0).sceneConfigs.size()
                + ", " + configs.get(1).platformId + " " + configs.get(1).sceneConfigs.size());
        YoadxSenseConfigBean.SceneConfig scene = configs.get(0).sceneConfigs.get(0);
        // The first scene's fields in one line; startDay and endDay are plain strings.
        assertEquals("xyz_20200415 3 100 0.01 2020-03-24 2021-09-01 1", scene.adId + " " + scene.clickCountMax + " " + scene.showCountMax
                + " " + scene.showDelayMin + " " + scene.startDay + " " + scene.endDay + " " + scene.weight);

        List<YoAdxPushBean> beans = provider.getYoadxPushBeans();
        assertEquals(1, beans.size());
        YoAdxPushBean bean = beans.get(0);
        // The single push bean's button text, type, click and show maximums, weight and package.
        assertEquals("INSTALL 4 9999 9999 0 com.free.unblock.messlon.vpn", bean.btnDesc + " " + bean.pushType
                + " " + bean.mClickCountMax + " " + bean.mShowCountMax + " " + bean.mWeight + " " + bean.pushPackageName);
    }
}
