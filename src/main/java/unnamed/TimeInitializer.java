package unnamed;

import com.sankuai.ng.common.time.win.TimeProvider;

/**
 * Creates TimeManager with time sync over the tunnel (plain HTTP as fallback) and syncs once off
 * the main thread.
 */
public class TimeInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "时间同步初始化";
    }

    @Override
    public void onInit() {
        TimeManager.createInstance(new TimeProvider(new FileLogger(), SharkService.getInstance(NetworkContext.getContext())));
    }

    @Override
    public void onAsyncInit() {
        TimeManager.getInstance().syncTime();
    }
}
