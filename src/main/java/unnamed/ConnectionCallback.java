/*
 * Receives the open, close and error events for a connection of type C.
 */
package unnamed;

public interface ConnectionCallback<C extends Connection> {
    void onOpened(C c);

    void onClosed(C c);

    void onError(C c, Throwable th);
}
