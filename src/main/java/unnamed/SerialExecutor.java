/*
 * Each command is wrapped in a SerialTask and queued in a deque, and at most one is handed to the
 * pool at a time. When it finishes, SerialTask calls scheduleNext to dispatch the next. The state
 * field holds a LazyExecutorHolder, and swapping in the shared sentinel marks shutdown.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/*An executor that runs submitted tasks one after another, in the order they were received.
 */

public class SerialExecutor extends UnsupportedScheduledExecutor {

    
    /**
     * The sentinel has a null factory, so the shutdownWorker call below finds no stored pool.
     */
    private static final LazyExecutorHolder shutdownSentinel = new LazyExecutorHolder(null);
    
    static {
        shutdownSentinel.shutdownWorker();
    }

    
    private AtomicReference<LazyExecutorHolder> state = new AtomicReference<LazyExecutorHolder>(SerialExecutor.shutdownSentinel);

  
    private final ArrayDeque<Runnable> taskQueue = new ArrayDeque<Runnable>();
    private Runnable activeTask = null;

    /**
     * Create executor
     */
    public SerialExecutor() {
        
        LazyExecutorHolder update = new LazyExecutorHolder(new NamedThreadFactory("NGSerialNewThread-"));
        state.set(update);
    }

  
    @Override
    public synchronized void execute(Runnable command) {
        taskQueue.offer(new SerialTask(this, command));

        // A null activeTask means nothing is running, so dispatch starts now; otherwise the
        // running task's finally block picks up the new one.
        if (activeTask == null)
            scheduleNext();
    }

   
    protected synchronized void scheduleNext() {
        // poll returns null on an empty queue, which clears activeTask so the next execute
        // restarts dispatch.
        if ((activeTask = taskQueue.poll()) != null) {
            createWorker().execute(activeTask);
        }
    }

   
    @Override
    public void shutdown() {
        LazyExecutorHolder curr = state.get();

        if (curr == shutdownSentinel)
            return;

        // compareAndSet lets only one concurrent caller win and shut down the old holder's pool.
        if (state.compareAndSet(curr, shutdownSentinel))
            curr.shutdownWorker();
    }

  
    @Override
    public boolean isShutdown() {
        return state.get() == shutdownSentinel;
    }

   
    @Override
    protected PurgingScheduledExecutor createWorker() {
        return state.get().getExecutor();
    }

}
