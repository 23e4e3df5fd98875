/*
 * Periodic task by which WorkerPool's evictor removes expired idle workers.
 */
package unnamed;

class EvictTask implements Runnable {

    final WorkerPool pool;

    EvictTask(WorkerPool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        pool.evictExpired();
    }
}
