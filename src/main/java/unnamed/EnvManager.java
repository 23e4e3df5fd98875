/*
 * Process-wide holder, reached through EnvManagerHolder, that turns the selected AppEnv into an
 * EnvConfig listing one URL per registered endpoint. The built-in RmsEnvConfig comes first,
 * followed by any extras given to init. getEnvConfig builds the result lazily and reuses it until
 * init is called again.
 */
package unnamed;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.bean.EnvConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EnvManager {

    private List<BaseEnvConfig> envConfigs = new ArrayList<>();

    private ExtraEnvConfigs extraProvider;
    /**
     * Defaults to production, so getEnvConfig returns a config even if init is never called.
     */
    private AppEnv appEnv = AppEnv.PROD;
    private EnvConfig cachedEnvConfig;

    /**
     * Copy-on-write, so listeners can be added while another thread iterates the list.
     */
    private List<EnvChangeListener> envChangeListeners;

    EnvManager() {
        envConfigs.add(new RmsEnvConfig());
        envChangeListeners = new CopyOnWriteArrayList<>();
    }

    public static EnvManager getInstance(){
        return EnvManagerHolder.instance;
    }

    public void addEnvChangeListener(EnvChangeListener envChangeListener) {
        // Null listeners are ignored without error.
        if (envChangeListener == null) {
            return;
        }
        envChangeListeners.add(envChangeListener);
    }


    /**
     * Sets the environment and the extra configs; the config is built again on its next use.
     */
    public void init(AppEnv appEnv, ExtraEnvConfigs extraProvider) {
        this.appEnv = appEnv;
        this.extraProvider = extraProvider;
        cachedEnvConfig = null;
    }

    /**
     * Built once for the environment given to init and then reused. This is not synchronized, so
     * concurrent first calls may each build one.
     */
    public EnvConfig getEnvConfig() {
        if (cachedEnvConfig == null) {
            cachedEnvConfig = buildEnvConfig(appEnv);
        }
        return cachedEnvConfig;
    }

    public EnvConfig buildEnvConfig(AppEnv appEnv) {
        // A null environment yields null. Since a null result is never cached, getEnvConfig then
        // rebuilds and returns null on each call.
        if (appEnv == null) {
            return null;
        }
        // Copied so that appending extras never changes the built-in list.
        List<BaseEnvConfig> networkEnvConfigList = new ArrayList<>(envConfigs);
        if (extraProvider != null && extraProvider.getConfigs() != null) {
            networkEnvConfigList.addAll(extraProvider.getConfigs());
        }

        EnvConfig envConfig = new EnvConfig();
        envConfig.feature = appEnv.getDesc();
        envConfig.configList = new ArrayList<>();
        envConfig.appEnv = appEnv;
        for (BaseEnvConfig networkEnvConfig : networkEnvConfigList) {
            // Null entries, from either list, are skipped rather than producing an empty config.
            if (networkEnvConfig == null) {
                continue;
            }
            EnvConfig.Config config = new EnvConfig.Config();
            // Swimlane is always empty. For example, with PROD and no extras, configList holds one
            // entry keyed rmsAPI whose URL is whatever RmsEnvConfig.getUrl returns for PROD.
            config.swimlane = "";
            config.uniqueKey = networkEnvConfig.getUniqueKey();
            config.url = networkEnvConfig.getUrl(appEnv);
            envConfig.configList.add(config);
        }
        return envConfig;
    }
}
