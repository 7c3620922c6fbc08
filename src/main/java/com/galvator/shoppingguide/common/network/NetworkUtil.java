/*
 * Classifies the active connection into a small code for callers: 0 when nothing is connected, 4
 * for wifi, and 1, 2 or 3 for a mobile link, chosen by its subtype.
 */
package com.galvator.shoppingguide.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network in use: 0 none, 1 2G, 2 3G, 3 4G or newer, 4 wifi. init is called with the
 * application context when the app starts.
 */
public class NetworkUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static int getNetworkType() {
        // context is null until init runs, so calling this earlier fails here.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than wifi falls through to the subtype switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            // Every subtype not listed, such as UMTS or an unknown one, counts as 3G.
            default:
                return 2;
        }
    }
}
