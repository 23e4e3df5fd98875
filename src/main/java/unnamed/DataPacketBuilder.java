/*
 * Builds the distribution-request packet that SecureInitTask encodes and delivers once a
 * connection is prepared.
 */
package unnamed;

import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol$DataPacketType;

import org.json.JSONObject;

public class DataPacketBuilder {

    public static DataPacket buildDistributionRequest(SecureInfo secureInfo) {
        DataPacket data = new DataPacket();
        data.cellId = SecureProtocol$DataPacketType.DISTRIBUTION_REQUEST.getType();
        JSONObject object = new JSONObject();
        // With no secure info, the packet carries only its type and no session id.
        if (secureInfo == null) {
            return data;
        }
        object.put("i", secureInfo.keyIndex);
        // The Object casts select JSONObject's generic put overload for the string values.
        object.put("v", (Object) secureInfo.secretVersion);
        object.put("p", 1);
        object.put("u", (Object) secureInfo.uuid);
        // The JSON text of the key fields is carried in the sessionId slot.
        data.sessionId = object.toString();
        return data;
    }

}
