/*
 * Receives each incoming cell as a plain Object.
 */
package unnamed;

public interface TunnelListener {
    void onReceive(Object cell);
}
