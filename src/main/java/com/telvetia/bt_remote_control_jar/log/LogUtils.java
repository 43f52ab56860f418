/*
 * Sends messages to Android's debug log only when the build's DEBUG flag is set.
 */
package com.telvetia.bt_remote_control_jar.log;

import android.util.Log;

import com.telvetia.bt_remote_control_jar.BuildConfig;

public class LogUtils {
    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
