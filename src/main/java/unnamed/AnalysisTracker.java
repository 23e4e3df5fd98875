package unnamed;

import java.util.Map;

/**
 * A page view, a custom event and an exposure, each keyed by the page's identity string.
 */
public interface AnalysisTracker {

    void pageEvent(String pageInfoKey, String cid, Map<String, Object> labels);

    void customEvent(String pageInfoKey, String bid, String cid, Map<String, Object> labels);

    void pageExposure(String pageInfoKey, String bid, String cid, Map<String, Object> labels);

}
