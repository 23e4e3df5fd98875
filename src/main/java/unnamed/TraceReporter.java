/*
 * Sink for CatHttpInfo records; NoOpReporter is the implementation TraceHub falls back to.
 */
package unnamed;

public interface TraceReporter {
    void report(CatHttpInfo catHttpInfo);
}
