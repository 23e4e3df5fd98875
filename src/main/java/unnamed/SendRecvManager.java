/*
 * Drives request sending and response matching for a tunnel. A SendData is encoded into a TnResult
 * buffer and cached in a bidirectional map, then handed to the connection helper. Requests that
 * need an ack are held in a queue until the secure channel reports ready. When sessions are
 * enabled, each request becomes a Session: it is created on send-ready, bound to a connection on
 * send, and completed exactly once by a response, error, timeout or connection close through the
 * session's completed flag. Internal messages are tracked in a separate set and bypass all of
 * this.
 */
package unnamed;

import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SendRecvManager<C extends TunnelConnection> implements SessionTimeoutListener, SendRecvControl, TunnelCallback<TnResult, DataPackage>, TunnelListener {

    static final String TAG = StringDecrypter.decrypt("TNSendRecvManager");
    final TnTunnel<C> tunnel;
    /**
     * Marks buffers sent through sendInternal. Callbacks check this first and only drop the marker
     * for such buffers.
     */
    final Map<TnResult, Boolean> sendingBuffers = new ConcurrentHashMap<>();
    /**
     * Buffer to request mapping. An entry is removed once the request is bound to a connection,
     * fails or times out, so a null lookup means it was already handled.
     */
    final BiMap<TnResult, SendData> requestCache = new BiMap<>();
    /**
     * Requests waiting for the secure channel. Its monitor also guards encryptTimeoutTask, so
     * every access happens inside synchronized blocks.
     */
    final List<TnResult> pendingBuffers = new ArrayList<>();
    /**
     * Non-null exactly while an encrypt timeout is posted and not yet run or cancelled.
     */
    Runnable encryptTimeoutTask;
    private final boolean supportSession;
    private final boolean sessionOnSend;
    private final SessionManager sessionManager;
    private final ConnectionHelper<C> tunnelKit;
    private final SecureManager secureTunnel;

    /**
     * Registers this manager as listener, filter owner and send callback on the connection helper,
     * as timeout callback on the session manager, and as key-info listener on the secure manager.
     */
    public SendRecvManager(TnTunnel<C> tunnel, ConnectionHelper<C> tunnelKit, TunnelConfig config) {
        supportSession = config.enableSession;
        sessionOnSend = config.enableSessionCheck;
        this.tunnel = tunnel;
        this.tunnelKit = tunnelKit;
        this.tunnelKit.setListener(this);
        this.tunnelKit.setSendFilter(new SendFilter<>(this, this.tunnelKit));
        this.tunnelKit.setSendCallback(new SendCallbackAdapter<>(this));
        this.sessionManager = new SessionManager();
        sessionManager.setCallback(this);
        this.secureTunnel = tunnel.getConnectionManager();
        this.secureTunnel.addResultListener(new KeyInfoListener(this));
    }

    public void send(SendData sendData) {
        sendRequest(sendData);
    }

    /**
     * 发送内部消息
     */
    void sendInternal(TnResult sPackage) {
        if (sPackage == null) {
            Log.info(TAG, "send internal buffer is null.");
            return;
        }
        Log.debug(TAG, "###### send Internal ###########");
        // Marked before sending so the helper's callbacks already see the buffer as internal.
        sendingBuffers.put(sPackage, true);
        tunnelKit.send(sPackage);
    }

    private void sendRequest(SendData sendData) {
        // A request seen before, for example one flushed from the pending queue, reuses its cached
        // buffer and only gets a fresh payload, so the buffer key in the cache stays the same.
        TnResult buffer = requestCache.getKey(sendData);
        // A new encoder is created and bound to the tunnel for each call.
        TnEncoder dataParseHelper = tunnel.newSendData();
        dataParseHelper.init(tunnel);
        if (buffer == null) {
            try {
                buffer = dataParseHelper.encode(sendData);
            } catch (Exception e) {
                Log.info(TAG, "send err.", e);
                throw new RuntimeWrapperException(e);
            }
            // Cached before dispatch because dispatchBuffer looks the request up by buffer.
            requestCache.put(buffer, sendData);
        } else {
            buffer.setPayload(dataParseHelper.encodePayload(sendData));
        }

        dispatchBuffer(buffer);
    }

    private void dispatchBuffer(TnResult buffer) {
        SendData sendData = requestCache.getValue(buffer);
        // A missing request means it was already completed elsewhere, so nothing is sent.
        if (sendData == null) {/* 已处理，直接返回 */
            return;
        }
        /* 发送到连接，判断各种异常情况 */
        if (sendData.needAck) {/* 需要ACK的消息 */
            /* 判断隧道是否允许发送 */
            if (tunnel.getTunnelConfig().isClosed()) {
                // Marking first creates the session when sessions are on. With sessions on,
                // onRecvError only reports errors for requests that have a session.
                markSendReady(buffer);
                onRecvError(buffer, new TunnelClosedException());
                return;
            }
            synchronized (pendingBuffers) {
                if (!secureTunnel.isReady()) {
                    // The request is queued until onEncryptReady or EncryptTimeoutTask handles it;
                    // checked under the queue's lock, so a key arriving meanwhile still finds it.
                    // Requests that need no ack skip this check and are sent before the secure
                    // channel is ready.
                    markSendReady(buffer);
                    pendingBuffers.add(buffer);
                    scheduleEncryptTimeout();
                    return;
                }
            }
        }
        Log.debug(TAG, "###### send ###########");
        tunnelKit.send(buffer);
    }

    /**
     * One timer covers the whole queue: later requests share the deadline of the first one queued.
     * The lock is reentrant, so calling this from dispatchBuffer's synchronized block works.
     */
    private void scheduleEncryptTimeout() {
        synchronized (pendingBuffers) {
            if (encryptTimeoutTask != null) {
                return;
            }
            encryptTimeoutTask = new EncryptTimeoutTask(this);
            TaskExecutor.getInstance().postDelayed(encryptTimeoutTask, tunnel.getTunnelConfig().getEncryptTimeout());
        }
    }

    /**
     * Called by KeyInfoListener when the key arrives. It cancels the timer and resends each queued
     * request through sendRequest, which now finds the channel ready and sends directly.
     */
    final void onEncryptReady() {
        synchronized (pendingBuffers) {
            if (encryptTimeoutTask != null) {
                TaskExecutor.getInstance().cancel(encryptTimeoutTask);
                encryptTimeoutTask = null;
            }
            Log.info(TAG, "encrypt success and add session to send queue. size: " + pendingBuffers.size());
            for (TnResult buffer : pendingBuffers) {
                // A failure for one queued request is logged and does not stop the others.
                try {
                    sendRequest(requestCache.getValue(buffer));
                } catch (Throwable t) {
                    Log.info(TAG, "handler encrypt send err.", t);
                }
            }
            pendingBuffers.clear();
        }
    }

    /**
     * True only when the connection's address is a socket address wrapping an IPv6 address; null
     * or other address types give false.
     */
    boolean isIpv6Connection(C connection) {
        if (connection == null) {
            return false;
        }
        SocketAddress address = connection.getAddress();
        if (address instanceof InetSocketAddress) {
            InetSocketAddress socketAddress = (InetSocketAddress) address;
            if (socketAddress.getAddress() instanceof Inet6Address) {
                return true;
            }
        }
        return false;
    }

    /**
     * 标记某个请求进入发送流程，还没被连接池处理
     */
    void markSendReady(TnResult sendData) {
        if (sendingBuffers.containsKey(sendData)) {
            Log.debug(TAG, "send ready -> internal.");
            return;
        }

        Log.debug(TAG, String.format("send ready-> %s", supportSession ? "support session." : "not support session"));

        SendData tnRequest = requestCache.getValue(sendData);
        // A session already stored under the request's tag is kept. A request that is marked again
        // after waiting in the pending queue therefore keeps its original start time and byte
        // count.
        if (supportSession && tnRequest != null) {
            Session session = sessionManager.getSession(tnRequest.tag);
            if (session == null) {
                session = new Session();
                session.request = tnRequest;
                session.sessionId = session.request.tag;
                session.startTime = TunnelTimeUtil.currentTime();
                // The byte count uses the length of the buffer's whole backing array.
                session.sendBytes = sendData.getBuffer().array().length;
                sessionManager.addSession(session);
            }
        }
    }

    /**
     * 标记某个请求进入连接池，与某个连接绑定在一起
     */
    void sendOnConnection(TnResult sendData, C connection) {
        if (sendingBuffers.containsKey(sendData)) {
            Log.debug(TAG, "send start -> internal.");
            // Internal buffers only lose their marker here; no session or cache work is done.
            removeSending(sendData);
            return;
        }
        if (supportSession && sessionOnSend) {
            // Each bound send installs a fresh isolate handler and, through setIsolateCallback,
            // posts the connection's ack timeout.
            connection.setIsolateCallback(new IsolateHandler(this));
        }
        Log.debug(TAG, String.format("send start-> %s", supportSession ? "support session." : "not support session"));
        SendData tnRequest = requestCache.getValue(sendData);
        // Removing the request here means the filter refuses this buffer afterwards and later
        // cache lookups return null.
        removeFromCache(tnRequest);
        if (supportSession && tnRequest != null) {
            sessionManager.bindConnection(tnRequest.tag, connection);
            Session session = sessionManager.getSession(tnRequest.tag);
            if (session != null) {
                fillConnectionScores(session);
                Log.debug(TAG, "send ip: " + connection.getIp() + ", score: " + session.scoreInfo);
                connection.onSessionSent(session);
            }
        }
    }

    /**
     * 将连接池的连接打分情况添加到会话中
     */
    private void fillConnectionScores(Session session) {
        // Writes one "address:score;" entry per pooled connection into the session, using each
        // connection's last computed score.
        if (session == null) {
            return;
        }
        List<? extends TunnelConnection> conns = tunnel.getConnectionPool().getConnections();
        List<TunnelConnection> copyConns = new ArrayList<>();
        // The pool's list is copied while holding its monitor, so the loop below works on a stable
        // snapshot.
        synchronized (conns) {
            copyConns.addAll(conns);
        }
        StringBuilder scoreSb = new StringBuilder();
        for (TunnelConnection connection : copyConns) {
            scoreSb.append(connection.getAddress()).append(":").append(connection.getScore()).append(";");
        }
        session.scoreInfo = scoreSb.toString();
    }

    @Override
    public void onRecvSuccess(DataPackage recvData) {
        // Only RecvData packages can be parsed; anything else is logged and dropped.
        if (!(recvData instanceof RecvData)) {
            Log.info(TAG, "success -> but data is not TNPackage.");
            return;
        }
        RecvData tnPackage = (RecvData) recvData;
        TnResponseAdapter dataParseHelper = tunnel.newReceiveData();
        dataParseHelper.init(tnPackage, this);
        try {
            dataParseHelper.parse();
        } catch (Throwable t) {
            // An ack error stops the whole tunnel, while an oversized packet only disconnects the
            // connection it came on. Both, like any other parse error, are then reported through
            // onException.
            if (t instanceof AckException) {
                tunnel.stop();
            } else if (t instanceof DataSizeException) {
                tnPackage.getConnection().disconnect();
            }
            onException(t);
            return;
        }
        TnResponse tnResponse = dataParseHelper.getResponse();
        if (!supportSession) {
            Log.debug(TAG, "success -> not support session.");
            tunnel.onReceive(tnResponse);
            return;
        } else {
            // With sessions on, a parse that yields no response produces no callback.
            if (tnResponse == null) {
                Log.debug(TAG, "success -> support session but tnResponse is null.");
                return;
            }
            Session session = sessionManager.getSession(tnResponse.sessionId);
            if (session != null && !session.completed.get()) {
                session.response = tnResponse;
                // An ack response is passed to the tunnel but leaves the session open, waiting for
                // the final response.
                if (tnResponse.ack) {
                    Log.debug(TAG, "success -> session has sent to server.");
                    tunnel.onReceive(tnResponse);
                    return;
                }
                // The compare-and-set lets only one of response, error, timeout or close finish a
                // session. The removal afterwards cancels its timers.
                if (session.completed.compareAndSet(false, true)) {
                    Log.debug(TAG, "success -> session completed.");
                    session.endTime = TunnelTimeUtil.currentTime();
                    if (session.connection != null) {
                        session.connection.onSessionDone(session);
                    }
                    tunnel.onReceive(tnResponse);
                    sessionManager.removeSession(tnResponse.sessionId);
                } else {
                    Log.debug(TAG, "success -> session has been completed.");
                }
                return;
            }
            Log.debug(TAG, String.format("success check -> %s.", session == null ? "session is null" : "session has been completed"));
        }
    }

    @Override
    public void onRecvError(TnResult sendData, SendException t) {
        if (sendingBuffers.containsKey(sendData)) {
            Log.debug(TAG, "error -> internal.");
            removeSending(sendData);
            return;
        }
        // The request is removed from the cache before reporting, so a later callback for the same
        // buffer finds nothing.
        SendData tnRequest = requestCache.getValue(sendData);
        removeFromCache(tnRequest);
        if (!supportSession) {
            Log.debug(TAG, "error -> not session support.");
            // Without sessions the error is reported even when the request was already handled, in
            // which case it is null.
            tunnel.onSendError(tnRequest, t);
            return;
        } else {
            if (tnRequest == null) {
                Log.debug(TAG, "error -> has handle.");
                return;
            }
            Session session = sessionManager.getSession(tnRequest.tag);
            if (session != null && !session.completed.get()) {
                if (session.completed.compareAndSet(false, true)) {
                    Log.debug(TAG, "error -> session completed.");
                    session.endTime = TunnelTimeUtil.currentTime();
                    tunnel.onSendError(tnRequest, t);
                    sessionManager.removeSession(tnRequest.tag);
                } else {
                    Log.debug(TAG, "error -> session has been completed.");
                }
                return;
            }
            Log.debug(TAG, String.format("error check -> %s.", session == null ? "session is null" : "session has been completed"));
        }
    }

    @Override
    public void onException(Throwable t) {
        Log.info(TAG, "error.", t);
        // An interrupted send drops all cached requests, internal markers and sessions before the
        // error is reported.
        if (t instanceof SendInterruptedException) {
            Log.debug(TAG, "error -> interrupted and clear all.");
            clearAll();
        }
        // Reported with a null request because the exception is not tied to a specific send.
        tunnel.onSendError(((SendData) null), t);
    }

    @Override
    public void onSessionTimeout(Session session) {
        Log.debug(TAG, "timeout -> session timeout.");
        // The cache entry is dropped before the completed check, so even an already finished
        // session leaves nothing cached.
        removeFromCache(session.request);
        if (session.completed.get()) {
            Log.debug(TAG, "timeout -> check session has been completed.");
            return;
        }
        if (session.completed.compareAndSet(false, true)) {
            Log.debug(TAG, "timeout -> session completed.");
            session.endTime = TunnelTimeUtil.currentTime();
            // The session manager's timeout task removes the session again after this returns,
            // which is harmless because removal tolerates missing entries.
            tunnel.onSendError(session.request, new SendTimeoutException());
            sessionManager.removeSession(session.request.tag);
        } else {
            Log.debug(TAG, "timeout -> session has been completed.");
        }
    }

    private void removeSending(TnResult sendData) {
        if (sendData != null && sendingBuffers.containsKey(sendData)) {
            sendingBuffers.remove(sendData);
        }
    }

    private void removeFromCache(SendData tnRequest) {
        if (tnRequest == null) {
            return;
        }
        requestCache.removeValue(tnRequest);
    }

    /**
     * Pending buffers and the encrypt timer are not touched here.
     */
    private void clearAll() {
        requestCache.clear();
        sendingBuffers.clear();
        if (supportSession) {
            sessionManager.clearAll();
        }
    }

    @Override
    public Session getSession(String sessionId) {
        if (!supportSession) {
            return null;
        }
        return sessionManager.getSession(sessionId);
    }

    @Override
    public SecureManager getConnection() {
        return tunnel.getConnectionManager();
    }

    @Override
    public void setSession(Session session) {
        if (session != null && session.connection != null && supportSession) {
            session.connection.onSessionSuccess(session);
        }
    }

    @Override
    public boolean isConnected() {
        return tunnel.getTunnelConfig().isAvailable();
    }

    /**
     * 连接关闭处理
     *
     * @param connection 连接
     */
    public void onConnectionClosed(C connection) {
        if (connection == null) {
            return;
        }
        Log.info(TAG, "handle Connection Closed. ip: " + connection.getIp());
        if (!supportSession) {
            return;
        }
        // Fails every open session bound to this exact connection.
        Map<String, Session> sessionMap = sessionManager.getSessions();
        // Iterating the concurrent map's values while removing entries is allowed, because its
        // iterators are weakly consistent.
        for (Session s : sessionMap.values()) {
            if (s.connection != connection) {
                continue;
            }
            removeFromCache(s.request);
            if (s.completed.compareAndSet(false, true)) {
                Log.debug(TAG, "closed -> session completed.");
                s.endTime = TunnelTimeUtil.currentTime();
                tunnel.onSendError(s.request, new ConnectionClosedException());
                sessionManager.removeSession(s.request.tag);
            }
        }
    }

    @Override
    public void onReceive(Object cell) {
        // Any cell that is not a SendData fails the cast with ClassCastException.
        send((SendData) cell);
    }
}
