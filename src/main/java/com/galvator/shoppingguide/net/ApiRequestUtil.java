package com.galvator.shoppingguide.net;

import android.content.Context;

import com.galvator.shoppingguide.util.common.LoginUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of a request: each value is URL-encoded by encodeValue, and
 * buildRequestParams adds the signed-in user's token to them.
 */
public class ApiRequestUtil {
    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildRequestParams(Map<String, Object> params, Context context) {
        Map<String, String> request = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        if (LoginUtil.isLoggedIn(context)) {
            request.put("token", encodeValue(LoginUtil.getToken(context)));
        }
        return request;
    }
}
