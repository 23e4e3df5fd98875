package unnamed;

import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol$DataPacketType;
import com.dianping.nvtunnelkit.conn.ConnectionConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Turns HTTP requests into tunnel messages and tunnel results into HTTP responses.
 */
public final class TunnelMessages {
    /**
     * Codes of a tunnel that gave no reply in time, or failed to send.
     */
    static final int CODE_TIMEOUT = -160;
    static final int CODE_SEND_ERROR = -161;
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * Connect 10 s, ack and keep-alive reply 5 s, keep-alive every 30 s, reconnect after 1 s, 3
     * retries (also the ack misses before a connection is isolated), equal score weights; requests
     * wait up to 3 s for the key.
     */
    public static TunnelKitConfig getTunnelConfig() {
        return new TunnelKitConfig(new ConnectionConfig(10000, 5000, 30000, 1000, 3, new int[]{1, 1, 1, 1}), 3000);
    }

    /**
     * The text of a request is {"s": session id, "m": method, "u": url, "h": headers}; its body
     * is the payload. Requests wait for the key and go encrypted.
     */
    public static SendData toSendData(HttpRequest2 request) {
        SendData data = new SendData();
        data.type = SecureProtocol$DataPacketType.REQUEST.getType();
        data.tag = request.getRequestId() + "-" + SEQUENCE.incrementAndGet();
        data.needAck = true;
        data.encrypted = true;
        data.sendTime = TunnelTimeUtil.currentTime();
        JSONObject message = new JSONObject();
        message.put("s", data.tag);
        message.put("m", request.getMethod());
        message.put("u", request.getUrl());
        message.put("h", new JSONObject(request.getHeaders()));
        data.message = message;
        data.payload = request.getBody();
        return data;
    }

    public static HttpResponse2 emptyResponse() {
        return new NetworkResponseBuilder().setCode(CODE_TIMEOUT).setMessage("tunnel response timeout").build();
    }

    public static HttpResponse2 errorResponse(SendException e) {
        return new NetworkResponseBuilder().setCode(CODE_SEND_ERROR).setMessage(e.getMessage()).setError(e).build();
    }

    public static HttpResponse2 sessionResponse(Session session) {
        if (session == null || session.response == null) {
            return emptyResponse();
        }
        TnResponse response = session.response;
        HashMap<String, String> headers = new HashMap<>();
        if (response.extra instanceof JSONObject) {
            JSONObject extra = (JSONObject) response.extra;
            for (String key : extra.keySet()) {
                headers.put(key, extra.optString(key));
            }
        }
        return new NetworkResponseBuilder().setCode(response.code).setBody(response.body).setHeaders(headers)
                .setAck(response.ack).build();
    }
}
