/*
 * Part of the stand-in for the app's API server: the address of the editor's page (小编说), which
 * the server itself serves from <data dir>/pages/.
 */
package apistub.routes;

import apistub.ApiError;
import apistub.Route;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public class EditorRoutes {

    public static void register(Map<String, Route> routes) {
        // The address is relative to the API host, which serves the page.
        routes.put("editor/page", req -> {
            File page = new File(new File(req.data().dir(), "pages"), "editor.html");
            if (!page.isFile()) {
                throw new ApiError(3, "no editor page");
            }
            return Collections.singletonMap("url", "/" + page.getName());
        });
    }
}
