/*
 * Stores sessions by id and one delayed timeout task per id. When a timer fires, the registered
 * listener is told and then the session is removed. Removal cancels the session's timer and its
 * connection's ack timeout.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Runnable> timeoutTasks = new ConcurrentHashMap<>();
    SessionTimeoutListener callback;
    public void setCallback(SessionTimeoutListener callback) {
        this.callback = callback;
    }

    public void addSession(Session session) {
        if (session == null) {
            return;
        }
        // A session with an id already present replaces the old one, and scheduleTimeout cancels
        // the old timer.
        sessions.put(session.sessionId, session);
        scheduleTimeout(session);
    }

    private void scheduleTimeout(Session session) {
        if (session == null) {
            return;
        }
        Runnable runnable = new SessionTimeoutTask(this, session);
        // put returns the task previously stored for this id, possibly null, and that task is
        // cancelled before the new one is posted.
        TaskExecutor.getInstance().cancel(timeoutTasks.put(session.sessionId, runnable));
        TaskExecutor.getInstance().postDelayed(runnable, session.getTimeout());
    }

    /**
     * 绑定会话的连接
     */
    public void bindConnection(String sessionId, TunnelConnection connection) {
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.connection = connection;
        }
    }

    public void removeSession(String sessionId) {
        if (sessionId == null) {
            return;
        }
        // Cancels the timer before removing the session, so a timer that has not started will not
        // report a session that is already gone.
        TaskExecutor.getInstance().cancel(timeoutTasks.remove(sessionId));
        Session session = sessions.remove(sessionId);
        if (session != null && session.connection != null) {
            session.connection.cancelAckTimeout();
        }
    }

    public Session getSession(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        return sessions.get(sessionId);
    }

    public void clearAll() {
        for (Session session : sessions.values()) {
            // Timers are cancelled per session before the map is cleared, so no timeout fires for
            // a dropped session.
            TaskExecutor.getInstance().cancel(timeoutTasks.remove(session.sessionId));
            if (session.connection != null) {
                session.connection.cancelAckTimeout();
            }
        }
        sessions.clear();
    }

    /**
     * Returns the live map, not a copy; SendRecvManager iterates it directly.
     */
    public Map<String, Session> getSessions() {
        return sessions;
    }
}
