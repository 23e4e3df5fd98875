package unnamed;

/**
 * A request names no page class.
 */
public class RouteNotFoundException extends RuntimeException {
}
