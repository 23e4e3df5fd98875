/*
 * Each ScheduledExecutorService method defined here throws the unchecked UnsupportedCallException.
 * Subclasses must still implement execute, shutdown and isShutdown, which are not defined here.
 * SerialExecutor, for example, overrides those three plus createWorker and inherits the rest, so
 * its callers get exceptions rather than Futures.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/*
 * Base executor that rejects every ScheduledExecutorService call except the ones a subclass overrides.
 */

abstract class UnsupportedScheduledExecutor implements ScheduledExecutorService {
	
    /**
     * All three submit forms throw, so no Future is ever returned and work has to go through
     * execute.
     */
    @Override
    public <T> Future<T> submit(Callable<T> task) {
        throw new UnsupportedCallException("not support submit call");
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        throw new UnsupportedCallException("not support submit call");
    }

    @Override
    public Future<?> submit(Runnable task) {
        throw new UnsupportedCallException("not support submit call");
    }
    
    
    /**
     * Both one-shot schedule forms throw before reading the delay, so no delayed run is set up.
     */
    @Override
    public ScheduledFuture<?> schedule(Runnable command, long period, TimeUnit unit) {
         throw new UnsupportedCallException("not support schedule call");

    }
    

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long period, TimeUnit unit) {
        throw new UnsupportedCallException("not support schedule call");
    }

    
    /**
     * The fixed-rate and fixed-delay forms throw as well, so nothing repeats.
     */
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long delay, TimeUnit unit) {
         throw new UnsupportedCallException("not support scheduleAtFixedRate call");
    }

 
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
         throw new UnsupportedCallException("not support scheduleWithFixedDelay call");
    }

    
    /**
     * invokeAll and invokeAny throw before looking at the collection, so an empty or null
     * collection gets the same exception.
     */
    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        throw new UnsupportedCallException("not support invokeAll call");
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        throw new UnsupportedCallException("not support invokeAll call");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        throw new UnsupportedCallException("not support invokeAny call");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        throw new UnsupportedCallException("not support invokeAny call");
    }

    /**
     * Pending tasks are not returned; shutdown is the only way a subclass can be stopped.
     */
    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedCallException("not support shutdownNow call");
    }

    /**
     * Callers can only query isShutdown; termination state is never reported.
     */
    @Override
    public boolean isTerminated() {
        throw new UnsupportedCallException("not support isTerminated call");
    }

    /**
     * Throws at once instead of waiting, so the timeout is ignored.
     */
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        throw new UnsupportedCallException("not support awaitTermination call");
    }

 
    /**
     * Hook for subclasses to supply the pool that runs tasks. The default throws, so a subclass
     * that dispatches through it must override it, as SerialExecutor does.
     */
    protected PurgingScheduledExecutor createWorker() {
        throw new UnsupportedCallException("not support createWorker call");
    }

}
