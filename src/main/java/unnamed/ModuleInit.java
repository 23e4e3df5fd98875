/*
 * Contract for a module with a synchronous and an asynchronous init phase, a start and a done flag
 * for each phase, and direct dependencies that run before it.
 */
package unnamed;

interface ModuleInit 
{
    String getDescription();

    boolean isInitStarted();
    
    boolean isAsyncInitStarted();

    boolean isInitDone();

    void init();
    
    boolean isAsyncInitDone();

    void asyncInit();

    /**
     * 增加一个直接依赖（即，必须在<b>直接依赖的对象</b>的两个<code>init</code>方法<b>之后</b>再执行）
     * @param dependentInit 依赖的对象
     */
    void addDependent(ModuleInit dependentInit);
}
