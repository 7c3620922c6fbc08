/*
 * Part of the stand-in for the app's API server: a refusal, answered as {"status":status,"msg":msg}.
 */
package apistub;

public class ApiError extends Exception {
    public final int status;

    public ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
