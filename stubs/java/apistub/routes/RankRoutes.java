/*
 * Part of the stand-in for the app's API server: the ranks of 榜单 and each rank's goods in rank
 * order.
 */
package apistub.routes;

import apistub.ApiError;
import apistub.Request;
import apistub.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class RankRoutes {

    public static void register(Map<String, Route> routes) {
        // The ranks as tabs: cid and name, in the data's order.
        routes.put("rank/tabs", req -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement element : req.data().get("ranks").getAsJsonArray()) {
                JsonObject tab = new JsonObject();
                tab.add("cid", element.getAsJsonObject().get("cid"));
                tab.add("name", element.getAsJsonObject().get("name"));
                tabs.add(tab);
            }
            return tabs;
        });
        // The goods of the rank with the given cid, paged, in the rank's order.
        routes.put("rank/goods", req -> {
            int cid = req.intParam("cid", 0);
            for (JsonElement element : req.data().get("ranks").getAsJsonArray()) {
                JsonObject rank = element.getAsJsonObject();
                if (rank.get("cid").getAsInt() == cid) {
                    JsonArray all = new JsonArray();
                    for (JsonElement id : rank.getAsJsonArray("goods")) {
                        all.add(goods(req, id.getAsInt()));
                    }
                    return req.page(all);
                }
            }
            throw new ApiError(1, "unknown rank");
        });
    }

    // The goods with this id in the goods data.
    static JsonObject goods(Request req, int id) throws ApiError {
        for (JsonElement element : req.data().get("goods").getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(1, "unknown goods " + id);
    }
}
