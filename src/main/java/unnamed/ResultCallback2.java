/*
 * Callback interface reporting either an integer status code or a thrown error.
 */
package unnamed;

public interface ResultCallback2 {
    void onStatus(int code);

    void onError(Throwable e);
}
