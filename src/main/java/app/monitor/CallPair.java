package app.monitor;

import app.text.TextHelper;

/**
 * Outcome of one call. Either a response with its status code is set, or a throwable is set with
 * no response and statusCode -1.
 */
public final class CallPair {
    public final Throwable error;
    public final LongPair request;
    public final Q4.y_2 requestBody;
    public final Q4.C_2 response;
    public final int statusCode;

    public CallPair(Q4.C_2 response, LongPair request) {
        this.request = request;
        this.requestBody = response.a;
        Q4.C_2 response2 = response;
        this.response = response2;
        this.statusCode = response.i;
        int code = this.statusCode;
        // Any code outside 200–299 sets error even though a response arrived.
        if (code < 200 || code > 299) {
            this.error = new Throwable(TextHelper.appendAll(new StringBuilder().append(code).append(": "), response2.h, ". Call was successful but the request was not."));
        } else {
            this.error = null;
        }
    }

    @Override
    public final String toString() {
        Q4.y_2 request = this.requestBody;
        int hash = request.hashCode();
        return "[ " + hash + " ] CallPair{request=" + this.requestBody.toString() + ", response=" + this.response + "}";
    }

    /**
     * Failed call: response stays null and statusCode is -1.
     */
    public CallPair(Q4.y_2 request, Throwable error, LongPair requestTime) {
        this.error = error;
        this.request = requestTime;
        this.requestBody = request;
        this.response = null;
        this.statusCode = -1;
    }
}
