/*
 * Part of the stand-in for the app's API server: one request's decoded params, the signed-in user
 * and the shared data.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class Request {
    private final Map<String, String> params;
    private final Data data;

    Request(Map<String, String> params, Data data) {
        this.params = params;
        this.data = data;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        String value = params.get(name);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // The user signed in with the "token" param, or null.
    public String user() {
        String token = params.get("token");
        return token == null ? null : data.userOf(token);
    }

    public Data data() {
        return data;
    }

    // A whole answer {"status":0,"msg":"ok","data":[page],"page":p,"total":n} for the params
    // "page" (1-based) and "size" (default 20).
    public Whole page(JsonArray all) {
        int page = Math.max(1, intParam("page", 1));
        int size = Math.max(1, intParam("size", 20));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            part.add(all.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", 0);
        json.addProperty("msg", "ok");
        json.add("data", part);
        json.addProperty("page", page);
        json.addProperty("total", all.size());
        return new Whole(json);
    }

    // An answer the server sends as it is, not wrapped as "data".
    public static class Whole {
        final JsonObject json;

        Whole(JsonObject json) {
            this.json = json;
        }
    }
}
