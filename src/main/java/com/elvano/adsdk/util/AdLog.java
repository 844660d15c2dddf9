/*
 * Log lines of the ad plug-ins, written to android.util.Log under the caller's tag.
 */
package com.elvano.adsdk.util;

import android.util.Log;

public class AdLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
