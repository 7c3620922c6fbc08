/*
 * Part of the stand-in for the app's API server: sign-in, the category tree of 超级分类 and the hot
 * search words.
 */
package apistub.routes;

import apistub.ApiError;
import apistub.Route;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonRoutes {

    public static void register(Map<String, Route> routes) {
        // Any non-empty name signs in; the token names that user in later requests.
        routes.put("user/login", req -> {
            String name = req.param("name", "").trim();
            if (name.isEmpty()) {
                throw new ApiError(1, "请输入用户名");
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("token", req.data().newToken(name));
            data.put("name", name);
            return data;
        });
        routes.put("home/agg-class", req -> {
            if (!"0".equals(req.param("type"))) {
                throw new ApiError(2, "unknown type");
            }
            return req.data().get("agg-class");
        });
        routes.put("search/hot-words", req -> req.data().get("hot-words"));
    }
}
