/*
 * Runs the asynchronous phase for one process on a pool thread. It takes modules from the
 * manager's queue as runInits offers them after their synchronous init, and reads the manager's
 * map and queue fields directly.
 */
package unnamed;

import com.sankuai.ng.common.init.ProcessDescription;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务
 */
class AsyncInitTask implements Runnable 
{
    final ProcessDescription description;
    final InitManager         manager;

    AsyncInitTask(InitManager manager, ProcessDescription description)
    {
        this.manager = manager;
        this.description = description;
    }

    @Override
    public void run()
    {
        if(this.description != null)
        {
            // Only the size of this list is used: it fixes how many queue entries to take. A
            // missing or empty list ends the task at once.
            List<ModuleInit> moduleInits = manager.initsByProcess.get(this.description);
            if (moduleInits == null || moduleInits.isEmpty())
            {
                return;
            }
            
            int count = 0;
            // The task ends only after taking as many modules from the queue as the list holds. If
            // fewer ever arrive, it polls every 100 ms until the thread is interrupted.
            while(count < moduleInits.size())
            {
                // 保证同步初始化之后执行
                ModuleInit moduleInit = null;
                try {
                    // The 100 ms timeout makes the loop wake up and recheck. A null result loops
                    // again without counting.
                    moduleInit = manager.asyncQueue.poll(100, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before returning, so the thread's owner can
                    // still see the interrupt.
                    Thread.currentThread().interrupt();
                    return;
                }
                if (moduleInit == null)
                {
                    continue;
                }

                count++;
                try {
                    // A module whose async phase already ran, for example as another module's
                    // dependent, is counted but not run again.
                    if (!moduleInit.isAsyncInitDone()) {
                            moduleInit.asyncInit();
                    }
                } catch (Throwable e) {
                    // A failure is printed, and the loop moves on to the next queue entry.
                    e.printStackTrace();
                }
            }
        }
    }
}
