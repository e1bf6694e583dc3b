// Stand-in for the zzwx recommended-app entry.
package com.zzwx.utility;

public class AppInfo {

	public String appName;
	public String appCost;
	public String appIconURL;
	public String appLinkedURL;

	@Override
	public String toString() {
		return appName + " (" + appCost + ") " + appLinkedURL;
	}
}
