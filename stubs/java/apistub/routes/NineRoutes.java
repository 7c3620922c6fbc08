/*
 * Part of the stand-in for the app's API server: the 九块九 page's navigation entries and its
 * categories, leaving out those without goods.
 */
package apistub.routes;

import apistub.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class NineRoutes {

    public static void register(Map<String, Route> routes) {
        routes.put("nine/home", req -> {
            JsonObject nine = req.data().get("nine").getAsJsonObject();
            JsonArray categories = new JsonArray();
            for (JsonElement category : nine.getAsJsonArray("categories")) {
                int id = category.getAsJsonObject().get("id").getAsInt();
                for (JsonElement goods : req.data().get("goods").getAsJsonArray()) {
                    if (goods.getAsJsonObject().get("nine_cid").getAsInt() == id) {
                        categories.add(category);
                        break;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("navigation", nine.get("navigation"));
            data.add("categories", categories);
            return data;
        });
    }
}
