/*
 * Part of the stand-in for the app's API server: an HTTP server on 127.0.0.1 that answers the
 * route named by the "r" param with JSON, and serves plain pages from <data dir>/pages/.
 */
package apistub;

import apistub.routes.CollectRoutes;
import apistub.routes.CommonRoutes;
import apistub.routes.DdqRoutes;
import apistub.routes.EditorRoutes;
import apistub.routes.FootprintRoutes;
import apistub.routes.GoodsRoutes;
import apistub.routes.HomeRoutes;
import apistub.routes.NineRoutes;
import apistub.routes.RankRoutes;
import apistub.routes.SearchRoutes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // One line per routes class.
        CommonRoutes.register(ROUTES);
        GoodsRoutes.register(ROUTES);
        RankRoutes.register(ROUTES);
        FootprintRoutes.register(ROUTES);
        DdqRoutes.register(ROUTES);
        EditorRoutes.register(ROUTES);
        CollectRoutes.register(ROUTES);
        NineRoutes.register(ROUTES);
        HomeRoutes.register(ROUTES);
        SearchRoutes.register(ROUTES);
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Data data;

    private ApiServer(int port) throws IOException {
        data = new Data();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/")) {
            File file = new File(new File(data.dir(), "pages"), path);
            if (file.isFile()) {
                send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, "text/html; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Route route = ROUTES.get(params.get("r"));
        int code = 200;
        Object answer;
        if (route == null) {
            answer = refusal(404, "unknown route");
        } else {
            try {
                Object result = route.handle(new Request(params, data));
                if (result instanceof Request.Whole) {
                    answer = ((Request.Whole) result).json;
                } else {
                    JsonObject json = new JsonObject();
                    json.addProperty("status", 0);
                    json.addProperty("msg", "ok");
                    json.add("data", gson.toJsonTree(result));
                    answer = json;
                }
            } catch (ApiError e) {
                answer = refusal(e.status, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                answer = refusal(500, e.toString());
            }
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject refusal(int status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        return json;
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getPort());
    }
}
