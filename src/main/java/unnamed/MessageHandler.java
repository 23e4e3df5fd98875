/*
 * Callback that `SocketClient` invokes for each non-empty `SocketEvent` it dispatches.
 */
package unnamed;

public interface MessageHandler {
    void onMessage(SocketEvent socketEvent);
}
