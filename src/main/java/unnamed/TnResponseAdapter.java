package unnamed;

import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol$DataPacketType;

import org.json.JSONObject;

import java.nio.ByteBuffer;

/**
 * Reads a received frame: a 2-byte length, the plain JSON part, then the tail, decrypted with the
 * key the plain part names when the frame is secure. A key frame goes to the key manager; any other
 * frame is a reply whose text holds {"s": session id, "c": code, "a": ack, "h": headers} and whose
 * body is the reply body.
 */
public class TnResponseAdapter {
    private RecvData packet;
    private SendRecvControl control;
    private TnResponse response;

    public void init(RecvData packet, SendRecvControl control) {
        this.packet = packet;
        this.control = control;
    }

    public void parse() throws Exception {
        ByteBuffer buffer = packet.getBuffer();
        if (buffer == null || buffer.remaining() < 2) {
            throw new DataSizeException("package too short.", packet.getContentLength());
        }
        int plainLength = buffer.getShort() & 0xFFFF;
        if (plainLength > buffer.remaining()) {
            throw new DataSizeException("plain part longer than package.", plainLength);
        }
        byte[] plain = new byte[plainLength];
        buffer.get(plain);
        byte[] tail = new byte[buffer.remaining()];
        buffer.get(tail);
        JSONObject head = plainLength > 0 ? new JSONObject(new String(plain)) : new JSONObject();

        KeyManager keyManager = control.getConnection().secureHelper;
        if (packet.getSecure() == 1) {
            String key = keyManager.getSecret(head.optString("t"), head.optString("b"));
            if (PacketCodec.isNullOrEmpty(key)) {
                throw new AckException("unknown key, tid: " + head.optString("t") + ", kid: " + head.optString("b"));
            }
            tail = keyManager.decrypt(tail, key);
        }
        ParsedData data = PacketCodec.parse(head.optInt("z", -1), tail);

        if (packet.getFlag() == SecureProtocol$DataPacketType.DISTRIBUTION_RESPONSE.getType()) {
            DataPacket keyPacket = new DataPacket();
            keyPacket.cellId = packet.getFlag();
            keyPacket.sessionId = data.text;
            keyManager.sendPacket(null, keyPacket);
            return;
        }
        JSONObject meta = new JSONObject(data.text);
        response = new TnResponse();
        response.sessionId = meta.getString("s");
        response.code = meta.optInt("c");
        response.ack = meta.optBoolean("a");
        response.extra = meta.optJSONObject("h");
        response.body = data.body;
        if (response.ack) {
            control.setSession(control.getSession(response.sessionId));
        }
    }

    public TnResponse getResponse() {
        return response;
    }
}
