/*
 * Callback given one data object per call.
 */
package unnamed;

public interface DataHandler {
    void onData(Object data);
}
