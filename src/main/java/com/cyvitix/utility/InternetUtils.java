/*
 * Three aliases for one check. Each method forwards to UtilHelper.isNetworkAvailable, so for the
 * same context they always return the same result.
 */
package com.cyvitix.utility;

import android.content.Context;

/**
 * Network checks, each answering UtilHelper.isNetworkAvailable: whether the active network is
 * connected.
 */
public class InternetUtils {

    public static boolean isConnected(Context context) {
        return UtilHelper.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return UtilHelper.isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return UtilHelper.isNetworkAvailable(context);
    }
}
