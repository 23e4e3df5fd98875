/*
 * Drives application startup in two stages. The instance initializer runs at construction and sets
 * up base config and then logging. getInitManager builds an InitManager holding five initializers,
 * with the time initializer attached to the network one through addDependent. AbstractInitProcess
 * pairs this with ProcessDescription.MAIN.
 */
package unnamed;

import com.sankuai.ng.common.init.ProcessDescription;

/**
 * 整个应用的初始化管理器
 */
public class AppInitManager extends AbstractInitProcess {

    {
        // Instance initializers run during construction, so every AppInitManager has config and
        // logging set up before any other method runs on it.
        BaseConfigInitializer baseConfigInit = new BaseConfigInitializer();
        LogInitializer logInit = new LogInitializer();
        baseConfigInit.init();

        logInit.init();

        // Logged only after both init calls, so the logger is already set up.
        Log.info("buildType=qatest buildTime=2020-06-30 18:15:28 buildId=70");
    }

    @Override protected ProcessDescription getProcessDescription() {
        return ProcessDescription.MAIN;
    }

    @Override protected InitManager getInitManager() {
        Log.monitor("AppInitManager", "[onCreateMainlyInitUnions]");
        // Restricts the JDK's HttpsURLConnection to TLSv1.2 and TLSv1.1. It is set before any
        // initializer here is created or run.
        System.setProperty("https.protocols", "TLSv1.2,TLSv1.1");

        // 除最小外的初始化项
        NetworkInitializer networkInit = new NetworkInitializer();
        TimeInitializer timeInit = new TimeInitializer();
        EnvInitializer envInit = new EnvInitializer();
        ImageLoaderInitializer imageLoaderInit = new ImageLoaderInitializer();
        UiInitializer uiInit = new UiInitializer();

        networkInit.addDependent(timeInit);

        InitManager mainlyInitUnions = new InitManager();
        mainlyInitUnions.addInit(uiInit);
        mainlyInitUnions.addInit(networkInit);
        mainlyInitUnions.addInit(timeInit);
        mainlyInitUnions.addInit(envInit);
        mainlyInitUnions.addInit(imageLoaderInit);

        return mainlyInitUnions;
    }
}
