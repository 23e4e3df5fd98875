/*
 * Mutable record of one HTTP request's measurements: URL, time, network type, HTTP and status
 * codes, request and response sizes, response time and tunnel. Callers fill it through setters and
 * pass it to TraceReporter.report. Apart from getTime, toString is the only way to read the values
 * back.
 */
package unnamed;

public class CatHttpInfo {

    private String url;
    private long time;
    private int networkType;
    private int httpCode;
    private int statusCode;
    private int requestSize;
    private int responseSize;
    private int responseTime;
    private String extraData = "";
    /**
     * Stays -1 until setTunnel is called, so toString shows -1 for a record whose tunnel was never
     * set.
     */
    private int tunnel = -1;

    public CatHttpInfo() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }

    public void setResponseSize(int responseSize) {
        this.responseSize = responseSize;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public void setTunnel(int tunnel) {
        this.tunnel = tunnel;
    }

    @Override
    public String toString() {
        // Prints all ten fields; int fields that were never set show as 0, and tunnel shows as -1.
        return "CatHttpInfo{" +
                "url='" + url + '\'' +
                ", time=" + time +
                ", networkType=" + networkType +
                ", httpCode=" + httpCode +
                ", statusCode=" + statusCode +
                ", requestSize=" + requestSize +
                ", responseSize=" + responseSize +
                ", responseTime=" + responseTime +
                ", extraData='" + extraData + '\'' +
                ", tunnel=" + tunnel +
                '}';
    }
}
