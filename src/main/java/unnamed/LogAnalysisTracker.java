/*
 * Writes every page, custom and exposure event as one info line under the tag "Analysis", starting
 * with the channel name; the labels map is printed through its toString.
 */
package unnamed;

import java.util.Map;

/**
 * An analytics channel that writes each event to the log.
 */
public class LogAnalysisTracker implements AnalysisTracker {
    /**
     * Starts each logged line, so channels can be told apart in the log.
     */
    private final String name;

    public LogAnalysisTracker(String name) {
        this.name = name;
    }

    @Override
    public void pageEvent(String pageInfoKey, String cid, Map<String, Object> labels) {
        Log.info("Analysis", name + " page " + pageInfoKey + " cid=" + cid + " labels=" + labels);
    }

    @Override
    public void customEvent(String pageInfoKey, String bid, String cid, Map<String, Object> labels) {
        Log.info("Analysis", name + " event " + pageInfoKey + " bid=" + bid + " cid=" + cid + " labels=" + labels);
    }

    @Override
    public void pageExposure(String pageInfoKey, String bid, String cid, Map<String, Object> labels) {
        Log.info("Analysis", name + " exposure " + pageInfoKey + " bid=" + bid + " cid=" + cid + " labels=" + labels);
    }
}
