/*
 * Purging scheduled executor built from a thread factory, passing true to its parent.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class DaemonThreadPool extends PurgingScheduledExecutor {
	
    DaemonThreadPool(ThreadFactory factory) {
        super(factory, true);

    }

}
