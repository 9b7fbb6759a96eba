package ads.sdk.core.config;

/**
 * Stand-in for the ad SDK's yoadx config holder (the SDK is not rebuilt): keeps the last config
 * handed to it.
 */
public class YoadxConfigHolder {
    private static Object config;

    public static void updateConfig(Object newConfig) {
        config = newConfig;
    }

    public static Object getConfig() {
        return config;
    }
}
