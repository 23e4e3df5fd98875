/*
 * ThreadFactory that fails with an AssertionError whenever a thread is requested.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class RejectingThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        throw new AssertionError("No threads allowed.");
    }
}
