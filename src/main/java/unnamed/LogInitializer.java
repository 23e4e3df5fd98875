/*
 * A start-up module that sends the run log to a file and installs error logging.
 */
package unnamed;

import java.io.File;

/**
 * 日志初始化：运行日志写入 GlobalConfig.language 的上级目录，并安装错误日志
 */
public class LogInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "日志";
    }

    @Override
    public void onInit() {
        // getParent returns null when the path names no parent.
        String logDir = new File(GlobalConfig.language).getParent();
        Log.addLoggerFactories(new FileLoggerFactory(logDir, "rms_pos", 50 * 1024 * 1024, null, false));
        ErrorLogger.install();
    }
}
