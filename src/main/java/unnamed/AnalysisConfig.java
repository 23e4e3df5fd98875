package unnamed;

/**
 * Which analytics channel is the default and how trackers are made: here every tracker logs
 * through Log.
 */
public class AnalysisConfig {
    /**
     * Makes the tracker of a channel.
     */
    public interface Factory {
        AnalysisTracker getAnalysis(String name);
    }

    public boolean isTechPortal() {
        return false;
    }

    public Factory getFactory() {
        return LogAnalysisTracker::new;
    }
}
