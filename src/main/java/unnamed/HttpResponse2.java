package unnamed;

import java.util.HashMap;

/**
 * A response of the shark service. A negative code is a failure of the transport, not of the
 * server; an ack response only tells that the tunnel server got the request.
 */
public class HttpResponse2 {
    final int code;
    final String message;
    final byte[] body;
    final HashMap<String, String> headers;
    final Throwable error;
    final boolean ack;

    HttpResponse2(NetworkResponseBuilder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
        this.headers = builder.headers;
        this.error = builder.error;
        this.ack = builder.ack;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getBody() {
        return body;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isAck() {
        return ack;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public NetworkResponseBuilder newBuilder() {
        return new NetworkResponseBuilder().setCode(code).setMessage(message).setBody(body).setHeaders(headers)
                .setError(error).setAck(ack);
    }
}
