/*
 * Callbacks for one send: the reply on success, the failed send data with its SendException, or an
 * unexpected throwable.
 */
package unnamed;

public interface TunnelCallback<S, R> {
    void onRecvSuccess(R data);

    void onRecvError(S sendData, SendException e);

    void onException(Throwable t);
}
