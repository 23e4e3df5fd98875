/*
 * The constructor sets up the static writer in LogFileManager, and every FileLogger this factory
 * creates writes through that writer.
 */
package unnamed;

/**
 * 文件日志工厂类
 */
public class FileLoggerFactory implements LoggerFactory {

    /**
     * 初始化文件日志
     *
     * @param logDir 日志保存路径
     * @param business 业务名称
     */
    public FileLoggerFactory(String logDir,String business,long logTotalSize, String encryptKey,boolean encryptEnable) {
        // Building a second factory replaces the writer used by every existing FileLogger.
        LogFileManager.init(logDir, business, logTotalSize, encryptKey, encryptEnable);
    }

    @Override
    public Logger3 createLogger() {
        return new FileLogger();
    }

}
