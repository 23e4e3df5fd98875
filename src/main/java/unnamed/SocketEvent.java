/*
 * Carries one socket message: payload data, or the exception from an error event, plus an optional
 * Ack for replying to the server.
 */
package unnamed;

import io.socket.client.Ack;

public final class SocketEvent {
    private Object data;
    private Exception exception;
    private Ack ack;

    public SocketEvent(Object data, Exception exception, Ack ack) {
        this.data = data;
        this.exception = exception;
        this.ack = ack;
    }

    public Object getData() {
        return data;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Only data and exception count; an event with just an Ack is empty and `SocketClient` drops
     * it.
     */
    public boolean isEmpty() {
        return this.exception == null && this.data == null;
    }

    public Ack getAck() {
        return ack;
    }

    /**
     * Does nothing when the event arrived without an Ack.
     */
    public void acknowledge(Object... objects) {
        if (ack != null) {
            ack.call(objects);
        }
    }

}
