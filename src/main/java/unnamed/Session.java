/*
 * Holds one request's lifecycle data: request, response, bound connection, timing, byte count and
 * pool scores. The completed flag is flipped once by whichever of response, error, timeout or
 * close comes first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次会话，保存了请求 request，结果 response，该次请求所使用的连接，以及其他连接情况相关的附加信息<br/>
 * 会话具备有效期，若在有效期内，会话的 request 得到了匹配的 response，则会话成功，否则会话超时
 */
public class Session {
    public String sessionId;
    public SendData request;
    public TnResponse response;
    public long startTime;
    public long endTime;
    public int sendBytes;
    public String scoreInfo;
    public TunnelConnection connection;
    AtomicBoolean completed = new AtomicBoolean(false);

    public long getTimeout() {
        // Falls back to 25000 when there is no request; otherwise the request's expireTime is the
        // delay for the timeout task.
        return request == null ? 25000 : request.expireTime;
    }
}
