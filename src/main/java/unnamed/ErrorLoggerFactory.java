/*
 * Factory that hands the same LogFileWriter to every ErrorLogger it creates, so all of them write
 * to one error log.
 */
package unnamed;

/**
 * 创建 ErrorLogger 的工厂
 */
final class ErrorLoggerFactory implements LoggerFactory {
    final LogFileWriter elogFactory;

    ErrorLoggerFactory(LogFileWriter elogFactory) {
        this.elogFactory = elogFactory;
    }

    @Override
    public Logger3 createLogger() {
        return new ErrorLogger(elogFactory);
    }
}
