/*
 * Plain holder for one request's URL, method, host, user agent, content type, timestamp, token and
 * retry count.
 */
package unnamed;

public class RequestInfo {
	public String url;
	public String method;
	public String host;
	public String userAgent;
	public String contentType;
	public long timestamp;
	public String token;
	public int retryTimes;
}
