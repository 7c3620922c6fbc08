/*
 * Part of the stand-in for the app's API server: the signed-in user's favourites (collect data:
 * per user the goods ids and the expired ones), listed with the goods data and deleted in memory.
 */
package apistub.routes;

import apistub.ApiError;
import apistub.Request;
import apistub.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class CollectRoutes {

    public static void register(Map<String, Route> routes) {
        // The user's favourite goods in the data's order, each with "expired" 1 or 0, paged.
        routes.put("collect/list", req -> {
            JsonObject mine = favourites(req);
            JsonArray all = new JsonArray();
            for (JsonElement element : req.data().get("goods").getAsJsonArray()) {
                JsonObject goods = element.getAsJsonObject();
                if (mine.getAsJsonArray("goods").contains(goods.get("id"))) {
                    JsonObject item = goods.deepCopy();
                    item.addProperty("expired", mine.getAsJsonArray("expired").contains(goods.get("id")) ? 1 : 0);
                    all.add(item);
                }
            }
            return req.page(all);
        });
        // ids: goods ids separated by commas; answers how many favourites were removed.
        routes.put("collect/delete", req -> {
            JsonObject mine = favourites(req);
            int removed = 0;
            for (String id : req.param("ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonPrimitive goodsId = new JsonPrimitive(Integer.parseInt(id.trim()));
                    mine.getAsJsonArray("expired").remove(goodsId);
                    removed += mine.getAsJsonArray("goods").remove(goodsId) ? 1 : 0;
                }
            }
            return removed;
        });
    }

    // The signed-in user's favourites; a user not in the data has none yet.
    private static JsonObject favourites(Request req) throws ApiError {
        String user = req.user();
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        JsonObject all = req.data().get("collect").getAsJsonObject();
        if (!all.has(user)) {
            all.add(user, new JsonParser().parse("{\"goods\": [], \"expired\": []}"));
        }
        return all.getAsJsonObject(user);
    }
}
