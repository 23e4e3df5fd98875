/*
 * An immutable record of a request body's progress against its total, tagged with the request id.
 */
package unnamed;

/**
 * Progress of a request's body, for the request's AttemptListener.
 */
public class ProgressEvent {
    private final String requestId;
    private final int progress;
    private final int total;

    public ProgressEvent(String requestId, int progress, int total) {
        this.requestId = requestId;
        this.progress = progress;
        this.total = total;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
