package unnamed;

/**
 * Delayed task posted once per session. When it runs, it notifies the manager's listener and then
 * removes the session.
 */
class SessionTimeoutTask implements Runnable {

    final Session session;
    final SessionManager manager;

    SessionTimeoutTask(SessionManager manager, Session session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public void run() {
        // A manager with no callback just drops the session silently.
        if (manager.callback != null) {
            manager.callback.onSessionTimeout(session);
        }
        manager.removeSession(session.sessionId);
    }
}
