/*
 * Immutable record of one OkHttp call, built either from a Response or from a Request plus the
 * Throwable it failed with. The Response constructor takes statusCode from the response and
 * derives an error from it; the failure constructor leaves response null and sets statusCode to
 * -1.
 */
package app.monitor;

import okhttp3.Request;
import okhttp3.Response;

public final class CallPair {
    public final Throwable error;
    public final LongPair request;
    public final Request requestBody;
    public final Response response;
    public final int statusCode;

    public CallPair(Response response, LongPair request) {
        this.request = request;
        this.requestBody = response.request();
        this.response = response;
        this.statusCode = response.code();
        int code = this.statusCode;
        // Any code outside 200-299 gets an error: 404 with message "Not Found" gives "404: Not
        // Found. Call was successful but the request was not."
        if (code < 200 || code > 299) {
            this.error = new Throwable(new StringBuilder().append(code).append(": ").append(response.message()).append(". Call was successful but the request was not.").toString());
        } else {
            this.error = null;
        }
    }

    @Override
    public final String toString() {
        Request request = this.requestBody;
        int hash = request.hashCode();
        return "[ " + hash + " ] CallPair{request=" + this.requestBody.toString() + ", response=" + this.response + "}";
    }

    public CallPair(Request request, Throwable error, LongPair requestTime) {
        this.error = error;
        this.request = requestTime;
        this.requestBody = request;
        this.response = null;
        this.statusCode = -1;
    }
}
