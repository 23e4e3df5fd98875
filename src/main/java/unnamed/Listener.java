/*
 * Receives success and failure reports carrying a new-connection flag, an IP string and an elapsed
 * time.
 */
package unnamed;

public interface Listener {
	void onSuccess(boolean isNewConnection, String ip, int elapse);
	void onFailure(boolean isNewConnection, String ip, int elapse);
}
