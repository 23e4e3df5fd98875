/*
 * Runs a module's synchronous and asynchronous initialization, first running the modules it
 * depends on. Dependencies sit in a list guarded by its own lock. init and asyncInit walk that
 * list, start each dependent that has not started, then time and log the subclass hook onInit or
 * onAsyncInit. Four atomic flags record when each phase starts and ends, and other modules read
 * them to decide whether to skip this one. Hook failures are logged rather than thrown, so the
 * done flag is set either way.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽象实现模块初始化，如无特别需求，请一律继承此类
 */
public abstract class AbstractModuleInit implements ModuleInit 
{
    /** 此模块依赖的模块 */
    private final List<ModuleInit> dependents = new LinkedList<ModuleInit>();
    
    /** 同步初始化是否结束 */
    private AtomicBoolean initDone = new AtomicBoolean(false);
    
    /** 异步初始化是否结束 */
    private AtomicBoolean asyncInitDone = new AtomicBoolean(false);
    
    /** 同步初始化是否开始 */
    private AtomicBoolean initStarted = new AtomicBoolean(false);
    
    /** 异步初始化是否开始 */
    private AtomicBoolean asyncInitStarted = new AtomicBoolean(false);

    /** 此模块的描述 */
    private final String description;

    /**
     * 实例化
     */
    public AbstractModuleInit()
    {
        // getDescription comes from ModuleInit and is called here, before any subclass constructor
        // body has run.
        String desc;
        try
        {
            // A null description becomes the text "null" through string concatenation.
            desc = this.getClass().getSimpleName() + " " + this.getDescription();
        }
        catch (Exception ex)
        {
            // Any exception from getDescription is swallowed, and only the simple class name is
            // kept.
            desc = this.getClass().getSimpleName();
        }

        this.description = desc;
    }

    /**
     * 同步初始化是否开始
     */
    @Override
    public final boolean isInitStarted()
    {
        return this.initStarted.get();
    }

    /**
     * 异步初始化是否开始
     */
    @Override
    public final boolean isAsyncInitStarted()
    {
        return this.asyncInitStarted.get();
    }
    
    /**
     * 同步初始化是否完成
     */
    @Override
    public final boolean isInitDone()
    {
        return this.initDone.get();
    }

    /**
     * 异步初始化是否完成
     */
    @Override
    public final boolean isAsyncInitDone()
    {
        return this.asyncInitDone.get();
    }

    /**
     * Ignores null and any module already in the list by equals, so repeated registration keeps
     * one entry. The lock is the same list that init and asyncInit walk.
     */
    @Override
    public final void addDependent(ModuleInit dependent)
    {
        if (dependent != null)
        {
            synchronized (this.dependents)
            {
                if (!this.dependents.contains(dependent))
                {
                    this.dependents.add(dependent);
                }
            }
        }
    }

    /**
     * 依赖指定模块
     * @param dependentInit 依赖的模块
     */
    public final void dependOn(ModuleInit dependentInit)
    {
        // This puts the given module into this module's list, so whenever this module's init
        // runs, the given module's init runs first.
        if (dependentInit != null)
        {
            this.addDependent(dependentInit);
        }
    }

    @Override
    public final void init()
    {
        // Marked as started before the dependents run, so a dependency chain that leads back to
        // this module sees it as started and does not call init on it again.
        this.initStarted.set(true);

        // The list stays locked while the dependents initialize, so an addDependent call on this
        // module from another thread waits until the walk ends.
        synchronized (this.dependents)
        {
            for (ModuleInit dependent : this.dependents)
            {
                // A dependent that has already started, possibly on another thread, is not waited
                // for. Only dependents that are neither started nor done are run here, in the
                // order they were added.
                if ((dependent != null) && !dependent.isInitDone() && !dependent.isInitStarted())
                {
                    dependent.init();
                }
            }
        }

        try
        {
            long start = TimeTool.monotonicMillis();
            Log.info("AbstractModuleInit", description + " " + " onInit");

            this.onInit();
            
            long interval = TimeTool.monotonicMillis() - start;

            Log.info("AbstractModuleInit", description + " endInit useTime=" + interval);
        }
        catch (Throwable throwable)
        {
            // Catches Throwable, including Errors, so a failing hook never propagates to the
            // caller's loop over the remaining modules.
            Log.error("AbstractModuleInit", throwable);
        }

        // Set even when onInit threw, so done means attempted, not succeeded.
        this.initDone.set(true);
    }

    @Override
    public final void asyncInit()
    {
        // Mirrors init but uses the async flags. Each dependent's async phase runs on whatever
        // thread called this method.
        this.asyncInitStarted.set(true);

        synchronized (this.dependents)
        {
            for (ModuleInit dependent : this.dependents)
            {
                // A dependent whose async phase has started or finished is skipped, exactly as in
                // init.
                if ((dependent != null) && !dependent.isAsyncInitDone() && !dependent.isAsyncInitStarted())
                {
                    dependent.asyncInit();
                }
            }
        }

        try
        {
            long start = TimeTool.monotonicMillis();

            Log.info("AbstractModuleInit", this.description + " onAsyncInit");
            this.onAsyncInit();
            
            long interval = TimeTool.monotonicMillis() - start;

            Log.info("AbstractModuleInit", this.description + " endAsyncInit useTime=" + interval);
        }
        catch (Throwable throwable)
        {
            Log.error("AbstractModuleInit", throwable);
        }

        // Set whether or not onAsyncInit threw.
        this.asyncInitDone.set(true);
    }

    /**
     * 初始化
     */
    public void onInit()
    {
    }

    /**
     * 异步初始化 
     * onInit 结束后异步执行 
     */
    public void onAsyncInit()
    {
    }
}
