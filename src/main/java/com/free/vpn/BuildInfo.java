/*
 * Fixed build constants for the release package, all compile-time values that other code, such as
 * the about screen, reads directly; changing one takes effect only after a rebuild.
 */
package com.free.vpn;

/**
 * ApplicationId = com.free.vpn.fastvpn
 * Build Type    = release
 * Channel       = gp
 * Version Code  = 10712
 * Version Name  = 1.1
 */
public final class BuildInfo
{
	public static final boolean debug = false;
	public static final String applicationId = "com.free.vpn.fastvpn";
	public static final String buildType = "release";
	public static final int versionCode = 10712;
	public static final String versionName = "1.1";
	public static final String appPackage = "com.free.vpn.fastvpn";
	public static final String channel = "gp";
	public static final String buildStamp = "1611984072";
}
