/*
 * Carries a tunnel debug event type read through getEventType; nothing in this class assigns
 * eventType, so the getter returns null rather than NONE.
 */
package com.dianping.nvtunnelkit.debug;

public class DebugEvent {
    private EventType eventType;

    public EventType getEventType() {
        return eventType;
    }

    public enum EventType {
        NONE,
        SOCKET_SECURE_KEY_CREATE,
        SOCKET_SECURE_KEY_SOON_EXPIRE,
        SOCKET_SECURE_KEY_EXPIRED,
        SOCKET_SECURE_TID_NOT_EXIST,
        SOCKET_SECURE_KEY_NOT_EXIST,
        CONNECTION_RACING,
        CONNECTION_TIMEOUT,
        CONNECTION_ACK_TIMEOUT,
        CONNECTION_SMART_ROUTING,
        CONNECTION_DO_RECONNECT
    }
}
