/*
 * Supplies the built-in ad setup: each ad getter rebuilds its own list of ad unit entries in a
 * fixed order and returns that list, while the push and scene getters parse embedded JSON with
 * Gson into beans. Nothing else is kept, so a field holds whatever its most recent getter call put
 * there. Because the list getters reset and reuse one list instance per field, a list obtained
 * earlier changes in place when the same getter runs again.
 */
package com.free.vpn.ad.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import ads.sdk.core.model.bean.AdUnitConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Description: default config of ad
 */
public class AdConfigProvider {

	/**
	 * The embedded scene JSON repeats this number as a literal, so changing it here does not
	 * change that group's platformId.
	 */
	public static final int YOADX_PLATFORM_ID = 900005;

	/**
	 * One backing list per placement; each starts empty and is filled only when its getter runs,
	 * not at construction.
	 */
	private ArrayList<AdUnitConfig>          cotInterstitialAds    = new ArrayList<>();
	private ArrayList<AdUnitConfig>          specialInterstitialAds   = new ArrayList<>();
	private ArrayList<AdUnitConfig>          nativeAds             = new ArrayList<>();
	private ArrayList<AdUnitConfig>          bottomYoadxAds        = new ArrayList<>();
	private ArrayList<AdUnitConfig>          rewardAds             = new ArrayList<>();
	private ArrayList<AdUnitConfig>          specialRewardAds         = new ArrayList<>();

	/**
	 * Unlike the ad lists, the scene field is replaced by a freshly parsed list on each call,
	 * while the push list is cleared and reused.
	 */
	private ArrayList<YoAdxPushBean>        yoadxPushBeans          = new ArrayList<>();
	private ArrayList<YoadxSenseConfigBean> yoadxSenseConfigs       = new ArrayList<>();

	public ArrayList<AdUnitConfig> getCotInterstitialAds() {
		// Clearing first keeps repeated calls from piling up duplicates: two calls still leave
		// three entries, not six.
		cotInterstitialAds.clear();
		// The entries share one platform id and differ in key suffix and in the third argument,
		// which runs 1, 2, 3 in list order.
		cotInterstitialAds.add(new AdUnitConfig("cot_adb_i_h", 100001, 1, "ca-app-pub-0000000000000000/0000000001"));
		cotInterstitialAds.add(new AdUnitConfig("cot_adb_i_m", 100001, 2, "ca-app-pub-0000000000000000/0000000002"));
		cotInterstitialAds.add(new AdUnitConfig("cot_adb_i_l", 100001, 3, "ca-app-pub-0000000000000000/0000000003"));
		return cotInterstitialAds;
	}

	public ArrayList<AdUnitConfig> getNativeAds() {
		nativeAds.clear();
		nativeAds.add(new AdUnitConfig("nat_ad_n_h", 400002, 1, "ca-app-pub-0000000000000000/0000000004"));
		nativeAds.add(new AdUnitConfig("nat_ad_n_m", 400002, 2, "ca-app-pub-0000000000000000/0000000005"));
		return nativeAds;
	}

	public ArrayList<AdUnitConfig> getSpecialInterstitialAds() {
		specialInterstitialAds.clear();
		specialInterstitialAds.add(new AdUnitConfig("spec_adb_i_h", 200001, 1, "ca-app-pub-0000000000000000/0000000006"));
		specialInterstitialAds.add(new AdUnitConfig("spec_adb_i_m", 200001, 2, "ca-app-pub-0000000000000000/0000000007"));
		specialInterstitialAds.add(new AdUnitConfig("spec_adb_i_l", 200001, 3, "ca-app-pub-0000000000000000/0000000008"));
		return specialInterstitialAds;
	}

	public ArrayList<AdUnitConfig> getRewardAds() {
		rewardAds.clear();
		rewardAds.add(new AdUnitConfig("reward_adb_h", 300001, 1, "ca-app-pub-0000000000000000/0000000009"));
		rewardAds.add(new AdUnitConfig("reward_adb_m", 300001, 2, "ca-app-pub-0000000000000000/0000000010"));
		return rewardAds;
	}

	public ArrayList<AdUnitConfig> getBottomYoadxAds() {
		bottomYoadxAds.clear();
		// The only entry that uses the named platform constant, and it has a short numeric unit id
		// instead of the long form used in the other lists.
		bottomYoadxAds.add(new AdUnitConfig("bottom_ydx_i", YOADX_PLATFORM_ID, 1, "1001"));
		return bottomYoadxAds;
	}

	public ArrayList<AdUnitConfig> getSpecialRewardAds() {
		specialRewardAds.clear();
		specialRewardAds.add(new AdUnitConfig("special_reward_adb_h", 110001, 1, "ca-app-pub-0000000000000000/0000000011"));
		specialRewardAds.add(new AdUnitConfig("special_reward_adb_m", 110001, 2, "ca-app-pub-0000000000000000/0000000012"));
		return specialRewardAds;
	}

	public ArrayList<YoadxSenseConfigBean> getYoadxSenseConfigs() {
		// An anonymous TypeToken subclass captures the generic list type, so Gson builds
		// YoadxSenseConfigBean elements rather than untyped maps.
		Type type = new TypeToken<ArrayList<YoadxSenseConfigBean>>() {
		}.getType();
		// Edits to this literal must keep it valid JSON, because fromJson throws on bad syntax and
		// nothing here catches it; it parses two platform groups, each with its own scene list.
		yoadxSenseConfigs = new Gson().fromJson("[{\"platformId\":900005,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2021-09-01\",\"showCountMax\":100,\"showDelayMin\":0.01,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2021-03-24\",\"weight\":3},{\"adId\":\"surf_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2021-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]},{\"platformId\":400001,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":3},{\"adId\":\"surf_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]}]", type);
		return yoadxSenseConfigs;
	}

	public ArrayList<YoAdxPushBean> getYoadxPushBeans() {
		// Cleared before adding, so the list holds exactly one parsed push bean after each call.
		yoadxPushBeans.clear();
		YoAdxPushBean yoadxPushBean = new Gson().fromJson("{\"btnDesc\":\"INSTALL\",\"landingUrl\":\"https://landing.example/apk?pkg=com.unlimited.free.turbo.best.vpn&utm_source=3x&utm_medium=download\",\"adId\":\"xyz_20200415\",\"mClickCountMax\":9999,\"pushDesc\":\"Worldwide, Fast, Free\",\"pushId\":0,\"pushImageUrl\":\"https://storage.googleapis.com/example-bucket/ads/01/melon_img.jpg\",\"pushLogoUrl\":\"https://storage.googleapis.com/example-bucket/ads/01/melon_logo.png\",\"pushTitle\":\"Melon Pro VPN - Unlimited Ultra Fast Proxy\",\"pushSmallImageUrl\":\"https://storage.googleapis.com/example-bucket/ads/01/melon_img_s.jpg\",\"pushType\":4,\"mShowCountMax\":9999,\"mWeight\":0,\"pushPackageName\":\"com.free.unblock.messlon.vpn\",\"showDelayMinute\":0.0}", YoAdxPushBean.class);
		yoadxPushBeans.add(yoadxPushBean);
		return yoadxPushBeans;
	}
}
