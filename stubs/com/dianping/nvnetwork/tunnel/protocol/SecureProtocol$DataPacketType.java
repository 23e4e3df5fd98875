// Stand-in for the maker's tunnel protocol packet types (SecureProtocol.DataPacketType); the numbers are the ones the tunnel stand-in server uses.
package com.dianping.nvnetwork.tunnel.protocol;

public enum SecureProtocol$DataPacketType {
    DISTRIBUTION_REQUEST(1),
    DISTRIBUTION_RESPONSE(2),
    REQUEST(3),
    RESPONSE(4);

    private final int type;

    SecureProtocol$DataPacketType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Every packet type here splits its text and body with a 0 byte.
     */
    public static boolean isAddSeparator(int type) {
        for (SecureProtocol$DataPacketType t : values()) {
            if (t.type == type) {
                return true;
            }
        }
        return false;
    }
}
