package unnamed;

/**
 * Registers the services the code asks for by key; their base URL comes from EnvManager.
 */
public class NetworkInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "网络模块初始化";
    }

    @Override
    public void onInit() {
        String uniqueKey = new RmsEnvConfig().getUniqueKey();
        NetworkManager.registerFactory(uniqueKey, new ServiceContainer(new RmsApiConfig(uniqueKey)));
    }
}
