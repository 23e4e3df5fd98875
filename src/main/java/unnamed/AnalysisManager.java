/*
 * Hands out analytics trackers from one process-wide instance. The instance comes from a holder
 * class, which builds it on first use. Trackers are cached by name in a concurrent map, so each
 * name gets one tracker, made by the config's factory. An empty name resolves to a default chosen
 * from the config.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalysisManager {
    private Map<String, AnalysisTracker> analyzers = new ConcurrentHashMap<>();
    private AnalysisConfig config;

    AnalysisManager() {
        config = new AnalysisConfig();
    }

    public static AnalysisManager getInstance() {
        return AnalysisManagerHolder.INSTANCE;
    }

    public AnalysisTracker getDefaultAnalysis() {
        return getAnalysis("");
    }

    /**
     * An empty name picks "techportal" or "eco" from
     * config. Trackers are created once per name and then reused.
     */
    public AnalysisTracker getAnalysis(String name) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        if (StringUtils.isEmpty(name)) {
            name = config.isTechPortal() ? "techportal" : "eco";
        }

        // computeIfAbsent runs the factory only when the name is missing, so concurrent first
        // calls for one name still share a single tracker.
        AnalysisTracker analytics = analyzers.computeIfAbsent(name, k -> config.getFactory().getAnalysis(k));
        return analytics;
    }
}
