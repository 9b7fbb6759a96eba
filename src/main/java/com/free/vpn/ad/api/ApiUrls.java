/*
 * Builds the config URLs once, when the class loads, so config.server must be set before then;
 * later changes to it are not seen.
 */
package com.free.vpn.ad.api;

/**
 * The config server's address is the setting config.server (a system property).
 */
public class ApiUrls {
    public static final String SERVER = System.getProperty("config.server", "http://localhost:8080");
    public static final String CLOUD_CONFIG_URL = SERVER + "/config/app";
    public static final String YOADX_CONFIG_URL = SERVER + "/config/yoadx";
}
