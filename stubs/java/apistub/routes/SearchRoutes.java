/*
 * Part of the stand-in for the app's API server: the search page's category words and the words
 * related to what the user types.
 */
package apistub.routes;

import apistub.Route;

import com.google.gson.JsonElement;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SearchRoutes {

    public static void register(Map<String, Route> routes) {
        // The sub-category names of the category tree, as search words.
        routes.put("search/categories", req -> {
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement top : req.data().get("agg-class").getAsJsonArray()) {
                for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("sub_class")) {
                    words.add(sub.getAsJsonObject().get("name").getAsString());
                }
            }
            return words;
        });
        // Hot words, then goods titles, that hold the keyword; each once.
        routes.put("search/suggest", req -> {
            String keyword = req.param("keyword", "");
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement hot : req.data().get("hot-words").getAsJsonArray()) {
                String name = hot.getAsJsonObject().get("name").getAsString();
                if (name.contains(keyword)) {
                    words.add(name);
                }
            }
            for (JsonElement goods : req.data().get("goods").getAsJsonArray()) {
                String title = goods.getAsJsonObject().get("title").getAsString();
                if (title.contains(keyword)) {
                    words.add(title);
                }
            }
            return words;
        });
    }
}
