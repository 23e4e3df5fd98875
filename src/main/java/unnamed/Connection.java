package unnamed;

/**
 * Marker of a pooled connection.
 */
public interface Connection {
}
