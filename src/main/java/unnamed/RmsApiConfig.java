package unnamed;

import com.sankuai.ng.common.env.bean.EnvConfig;

/**
 * Config of the services under one key: base URL from EnvManager's environment, URL signing with
 * the synced time.
 */
public class RmsApiConfig extends AbstractInterceptorApiConfig {
    private final String uniqueKey;

    public RmsApiConfig(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String getBaseUrl() {
        for (EnvConfig.Config config : EnvManager.getInstance().getEnvConfig().configList) {
            if (uniqueKey.equals(config.uniqueKey)) {
                return config.url;
            }
        }
        throw new IllegalStateException("no url for " + uniqueKey);
    }

    @Override
    public boolean isDebug() {
        return GlobalConfig.debugEnabled;
    }

    /**
     * The synced time, or the system clock before TimeManager exists.
     */
    @Override
    public long getCurrentTimeMillis() {
        try {
            return TimeManager.getInstance().getCurrentTime();
        } catch (IllegalStateException e) {
            return System.currentTimeMillis();
        }
    }
}
