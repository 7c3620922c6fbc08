/*
 * Part of the stand-in for the app's API server: one route handler. It returns the "data" payload
 * of the answer (or a whole answer from Request.page) or throws ApiError for a refusal.
 */
package apistub;

public interface Route {
    Object handle(Request req) throws Exception;
}
