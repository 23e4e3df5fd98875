/*
 * Holds one daemon pool built on first use from a thread factory, or returns a fresh pool on every
 * call when the factory is null.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class LazyExecutorHolder {

	
    private final ThreadFactory factory;

    private DaemonThreadPool worker;

    LazyExecutorHolder(ThreadFactory factory) {
        this.factory = factory;

       
    }

    public DaemonThreadPool getExecutor() {
         
        // Pools made here are never stored, so shutdownWorker has nothing to stop for a holder
        // with a null factory.
        if (factory == null) {
            return new DaemonThreadPool(NamedThreadFactory.NONE);
        }

        /* get or create */
        if (worker == null) {
            worker = new DaemonThreadPool(factory);
        }

        return worker;

    }

   
    public void shutdownWorker() {
        if (worker != null) {
            worker.shutdown();
        }
    }

}
