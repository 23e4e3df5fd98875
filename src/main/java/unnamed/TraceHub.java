/*
 * Single shared holder of the TraceReporter, reached through getInstance; getReporter lazily
 * installs a NoOpReporter when none is set.
 */
package unnamed;

public class TraceHub {
    private TraceReporter reporter;

    TraceHub() {
    }

    public static TraceHub getInstance() {
        return SingletonHolder.instance;
    }

    public TraceReporter getReporter() {
        if (reporter == null) {
            reporter = new NoOpReporter();
        }
        return reporter;
    }
}
