/*
 * Tunnel options; SendRecvManager reads the two flags once at construction.
 */
package unnamed;

public class TunnelConfig {
    /**
     * 是否启用会话机制
     */
    public boolean enableSession;
    /**
     * 是否开启会话检测，用于主动断开半开连接
     */
    public boolean enableSessionCheck;
    public SecureDelegate connectionPolicy;

}
