/*
 * Part of the stand-in for the app's API server: the goods the user has browsed (足迹), one list
 * shared by everyone, newest first.
 */
package apistub.routes;

import apistub.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FootprintRoutes {

    public static void register(Map<String, Route> routes) {
        // The browsed goods (id and time of each visit), newest first, paged.
        routes.put("user/footprints", req -> {
            List<JsonObject> visits = new ArrayList<>();
            for (JsonElement element : req.data().get("footprints").getAsJsonArray()) {
                visits.add(element.getAsJsonObject());
            }
            visits.sort(Comparator.comparingLong((JsonObject v) -> v.get("time").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject visit : visits) {
                all.add(RankRoutes.goods(req, visit.get("id").getAsInt()));
            }
            return req.page(all);
        });
    }
}
