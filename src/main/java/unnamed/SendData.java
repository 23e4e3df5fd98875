/*
 * Mutable holder for one outgoing message: type, tag, JSON message or content, target, payload,
 * timing, acknowledgement and retry settings.
 */
package unnamed;

import org.json.JSONObject;

public class SendData {
	public int type;
	public String tag;
    public JSONObject message;
    public boolean encrypted;
	public String content;
	public String target;
	public long sendTime;
	public byte[] payload;
	public boolean needAck;
	public int retryCount;
    public boolean cancelled;
	public long expireTime;
}
