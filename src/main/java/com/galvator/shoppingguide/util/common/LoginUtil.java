/*
 * Keeps the sign-in token in the private preferences file "login" under key "token"; signed in
 * means a non-empty token is stored.
 */
package com.galvator.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user: the token that sign-in answered, kept on the device.
 */
public class LoginUtil {
    private static final String PREFS = "login";

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but later reads through getToken see the new
        // token at once.
        prefs(context).edit().putString("token", token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
