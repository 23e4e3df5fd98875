package unnamed;

/**
 * Receives sessions whose timeout elapsed before they completed.
 */
public interface SessionTimeoutListener {
    void onSessionTimeout(Session session);
}
