/*
 * Collects a response's code, message, body, headers, error and ack through chained setters, then
 * build passes itself to HttpResponse2's constructor.
 */
package unnamed;

import java.util.HashMap;

public class NetworkResponseBuilder {
    int code;
    String message;
    byte[] body;
    /**
     * Starts empty, so a response built without setHeaders still has a map; setHeaders replaces it
     * outright.
     */
    HashMap<String, String> headers = new HashMap<>();
    Throwable error;
    boolean ack;

    public NetworkResponseBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public NetworkResponseBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NetworkResponseBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public NetworkResponseBuilder setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public NetworkResponseBuilder setError(Throwable error) {
        this.error = error;
        return this;
    }

    public NetworkResponseBuilder setAck(boolean ack) {
        this.ack = ack;
        return this;
    }

    public HttpResponse2 build() {
        return new HttpResponse2(this);
    }
}
