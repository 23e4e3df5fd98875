package unnamed;

import com.sankuai.ng.common.time.win.TimeProvider;

/**
 * Creates TimeManager over HTTP time sync and syncs once off the main thread.
 */
public class TimeInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "时间同步初始化";
    }

    @Override
    public void onInit() {
        TimeManager.createInstance(new TimeProvider(new FileLogger(), null));
    }

    @Override
    public void onAsyncInit() {
        TimeManager.getInstance().syncTime();
    }
}
