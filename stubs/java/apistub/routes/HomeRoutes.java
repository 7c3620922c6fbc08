/*
 * Part of the stand-in for the app's API server: the category tabs of 首页 (ids as the goods' cid).
 */
package apistub.routes;

import apistub.Route;

import java.util.Map;

public class HomeRoutes {

    public static void register(Map<String, Route> routes) {
        routes.put("home/categories", req -> req.data().get("home-categories"));
    }
}
