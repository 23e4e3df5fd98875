package unnamed;

import com.sankuai.ng.common.log.LogLevel;

/**
 * Logger 类
 */
public interface Logger3 {

    /**
     *
     * @param logLevel 日志等级
     * @param tag 标签
     * @param objs 要打印的对象
     */
    void log(LogLevel logLevel, String tag, Object... objs);
}
