/*
 * Supplies a SecureInfo configuration and receives a SecureManager through setConnection.
 */
package unnamed;

public interface SecureDelegate {
    SecureInfo getConfig();

    void setConnection(SecureManager connection);
}
