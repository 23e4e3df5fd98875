package unnamed;

import java.nio.ByteBuffer;

/**
 * Packs a request into a frame: its metadata JSON is the text, its body the extra, and it is
 * encrypted with the tunnel key when asked and the key is there.
 */
public class TnEncoder {
    private TnTunnel<?> tunnel;

    public void init(TnTunnel<?> tunnel) {
        this.tunnel = tunnel;
    }

    public TnResult encode(SendData sendData) throws Exception {
        return TnResult.of(encodePayload(sendData));
    }

    public ByteBuffer encodePayload(SendData sendData) {
        DataPacket packet = new DataPacket();
        packet.cellId = sendData.type;
        packet.traceId = sendData.tag;
        packet.compressed = sendData.encrypted;
        packet.sessionId = sendData.message == null ? null : sendData.message.toString();
        packet.extra = sendData.payload;
        return tunnel.getConnectionManager().secureHelper.encodePacket(packet);
    }
}
