/*
 * Part of the stand-in for the app's API server: the goods lists, filtered, sorted and paged from
 * the goods data as the request asks.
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

public class GoodsRoutes {

    public static void register(Map<String, Route> routes) {
        // Filters: cid, nine_cid, pick (1 = picked only), keyword (in the title). sort: "0" keeps
        // the data's order, or sell_num / create_time (newest first) / price (asc=1 cheapest first).
        routes.put("goods/list", req -> {
            int cid = req.intParam("cid", 0);
            int nineCid = req.intParam("nine_cid", 0);
            boolean pick = req.intParam("pick", 0) == 1;
            String keyword = req.param("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : req.data().get("goods").getAsJsonArray()) {
                JsonObject goods = element.getAsJsonObject();
                if ((cid == 0 || goods.get("cid").getAsInt() == cid)
                        && (nineCid == 0 || goods.get("nine_cid").getAsInt() == nineCid)
                        && (!pick || goods.get("is_pick").getAsInt() == 1)
                        && goods.get("title").getAsString().contains(keyword)) {
                    found.add(goods);
                }
            }
            String sort = req.param("sort", "0");
            if (sort.equals("price")) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
                found.sort(req.intParam("asc", 1) == 1 ? byPrice : byPrice.reversed());
            } else if (!sort.equals("0")) {
                found.sort(Comparator.comparingLong((JsonObject g) -> g.get(sort).getAsLong()).reversed());
            }
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return req.page(all);
        });
    }
}
