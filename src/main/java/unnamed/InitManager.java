/*
 * Collects module initializers per process and runs them in two phases. runInits calls each
 * module's synchronous init on the caller's thread and then offers the module to a blocking queue.
 * runInitsAsync starts an AsyncInitTask on a pool that takes modules from that queue and runs
 * their async phase. A module therefore reaches the async phase only after runInits has handled
 * it.
 */
package unnamed;

import com.sankuai.ng.common.init.ProcessDescription;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 初始化管理器
 */
public class InitManager {
    /**
     * 按进程描述存放对应任务
     */
    Map<ProcessDescription, List<ModuleInit>> initsByProcess;
    /**
     * 异步任务队列，保证同步初始化之后才执行
     */
    BlockingQueue<ModuleInit> asyncQueue;

    public InitManager() {
        initsByProcess = new HashMap<ProcessDescription, List<ModuleInit>>();
        asyncQueue = new LinkedBlockingQueue<ModuleInit>();
    }

    /**
     * 线程安全添加
     * @param moduleInit 初始化模块
     */
    public final void addInit(ModuleInit moduleInit) {
        if (moduleInit != null) {
            // Locks on the class rather than the instance, so additions to every InitManager are
            // serialized.
            synchronized (InitManager.class) {
                // 此处强制放入 MAIN 对应的执行队列
                List<ModuleInit> initList = initsByProcess.get(ProcessDescription.MAIN);
                // The first add creates the MAIN list. A module already present by equals is
                // ignored, so each module appears once.
                if (initList == null) {
                    initList = new LinkedList<ModuleInit>();
                    initsByProcess.put(ProcessDescription.MAIN, initList);
                }

                if (!initList.contains(moduleInit)) {
                    initList.add(moduleInit);
                }
            }
        }
    }

    /*
     * 同步初始化，线程安全由调用栈保证
     */
    void runInits(ProcessDescription description) {
        if (description != null) {
            List<ModuleInit> moduleInits = initsByProcess.get(description);
            if (moduleInits == null || moduleInits.isEmpty()) {
                return;
            }
            // Modules run in insertion order. One already initialized as another module's
            // dependent is not run again here.
            for (ModuleInit moduleInit : moduleInits) {
                if (moduleInit == null) {
                    continue;
                }
                try {
                    if (!moduleInit.isInitDone()) {
                        moduleInit.init();
                    }
                    // The module is offered even if its init had already finished. This gives the
                    // async task one queue entry per listed module, which it needs to reach its
                    // count and end.
                    asyncQueue.offer(moduleInit);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 在线程池中执行异步初始化任务
     */
    void runInitsAsync(ProcessDescription description) {
        // Each call starts a new task on the executor from ExecutorFactory.createCached. Started
        // before runInits, the task waits on the queue until entries arrive.
        ExecutorFactory.createCached().execute(new AsyncInitTask(this, description));
    }

}
