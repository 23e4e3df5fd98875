/*
 * Reporter that drops every CatHttpInfo; TraceHub.getReporter installs it when no reporter is set.
 */
package unnamed;

public final class NoOpReporter implements TraceReporter {

    @Override
    public void report(CatHttpInfo catHttpInfo) {
        //do nothing
    }
}
