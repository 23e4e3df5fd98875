package unnamed;

/**
 * 日志工厂类 <br>
 * 创建 {@link Logger3}
 */
public interface LoggerFactory {
    /**
     * Log keys loggers by the factory's class name, so there is one logger per factory class.
     */
    Logger3 createLogger();
}
