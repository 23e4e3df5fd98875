/*
 * Starts module initialization for one process. A subclass supplies the manager and the process
 * description. start launches the background async task first, then runs the synchronous inits on
 * the calling thread.
 */
package unnamed;

import com.sankuai.ng.common.init.ProcessDescription;

public abstract class AbstractInitProcess {
    /**
     * 描述信息
     */
    protected abstract ProcessDescription getProcessDescription();

    /**
     * 提供管理对象
     */
    protected abstract InitManager getInitManager();

    /**
     * 开始初始化
     */
    public void start() {
        InitManager mainlyInitUnions = getInitManager();
        if (mainlyInitUnions != null) {
            // The async task starts first so it is already polling the queue that runInits fills
            // below.
            mainlyInitUnions.runInitsAsync(getProcessDescription());
            mainlyInitUnions.runInits(getProcessDescription());
        }
    }
}
