/*
 * Fills GlobalConfig from system properties before other modules start.
 */
package unnamed;

import java.io.File;

/**
 * 基础配置初始化：在日志之前运行，从系统属性填写 GlobalConfig
 * cashier.logDir（日志目录，默认 ./log）、cashier.env（环境编码，默认 3 测试环境）、
 * cashier.debug（调试开关，默认 false）、cashier.brand（品牌名，下载目录名，默认 cashier）
 */
public class BaseConfigInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "基础配置";
    }

    @Override
    public void onInit() {
        // The absolute log path, "RuntimeLog" inside this directory, goes into
        // GlobalConfig.language.
        File logDir = new File(System.getProperty("cashier.logDir", "log")).getAbsoluteFile();
        GlobalConfig.language = new File(logDir, "RuntimeLog").getPath();
        // A missing or non-numeric property gives 3.
        GlobalConfig.cacheSize = Integer.getInteger("cashier.env", 3);
        // True only when the property equals "true", ignoring case.
        GlobalConfig.debugEnabled = Boolean.getBoolean("cashier.debug");
        GlobalConfig.brandName = System.getProperty("cashier.brand", "cashier");
    }
}
