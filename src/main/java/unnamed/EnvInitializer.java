package unnamed;

import com.sankuai.ng.common.env.AppEnv;

/**
 * Gives EnvManager the environment from GlobalConfig and its extra configs.
 */
public class EnvInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "环境初始化";
    }

    @Override
    public void onInit() {
        AppEnv appEnv = AppEnv.getByCode(GlobalConfig.cacheSize);
        EnvManager.getInstance().init(appEnv, new ExtraEnvConfigs());
        Log.info("EnvInitializer", "env=" + appEnv);
    }
}
