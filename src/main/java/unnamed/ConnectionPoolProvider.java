/*
 * Exposes the ConnectionPool that holds connections of type C.
 */
package unnamed;

public interface ConnectionPoolProvider<C extends Connection> {
    ConnectionPool<C> getConnectionPool();
}
