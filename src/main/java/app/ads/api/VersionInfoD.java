/*
 * Exposes three fixed version strings, for core, network and bridge, through static getters.
 */
package app.ads.api;

public class VersionInfoD {

	public static String getCoreVersion() { return "6.4.7"; }

	public static String getNetworkVersion() {return "1.4.1"; }

	public static String getBridgeVersion() {return "9.4.4"; }

}
