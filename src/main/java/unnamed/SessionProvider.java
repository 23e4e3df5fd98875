/*
 * Looks up a Session by its session id string.
 */
package unnamed;

public interface SessionProvider {
	Session getSession(String sessionId);
}
