package ads.sdk.core.model.bean;

/**
 * Stand-in for the ad SDK's ad unit entry (the SDK is not rebuilt): keeps what AdConfigProvider
 * gives it.
 */
public class AdUnitConfig {
    public final String name;
    public final int platformId;
    public final int level;
    public final String unitId;

    public AdUnitConfig(String name, int platformId, int level, String unitId) {
        this.name = name;
        this.platformId = platformId;
        this.level = level;
        this.unitId = unitId;
    }
}
