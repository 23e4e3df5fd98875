package unnamed;

import java.util.Map;

/**
 * logEvent takes no label; the other two calls take one.
 */
public interface AnalysisTracker {

    void logPageView(String category, String action, String label, Map<String, Object> params);

    void logEventWithValue(String category, String action, String label, Map<String, Object> params);

    void logEvent(String category, String action, Map<String, Object> params);

}
