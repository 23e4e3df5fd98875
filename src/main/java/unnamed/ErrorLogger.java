/*
 * Keeps only records that carry a Throwable at a level whose code is above INFO's. Each kept
 * record is written through a LogFileWriter as the thread id and name, the message, and the stack
 * trace. install builds that writer under an errLog folder and registers this logger's factory
 * with Log.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

import java.io.File;

/**
 * 精简异常日志
 */
public class ErrorLogger implements Logger3 {

    private final LogFileWriter elogImpl;

    public ErrorLogger(LogFileWriter elogImpl) {
        this.elogImpl = elogImpl;
    }

    @Override
    public void log(LogLevel logLevel, String tag, Object... objs) {
        StringBuilder sb = new StringBuilder();
        Throwable tr = null;
        // Non-null arguments that are not Throwables are joined, each followed by a space. If
        // several Throwables are passed, only the last one is kept.
        for (Object obj : objs) {
            if (obj != null) {
                if (obj instanceof Throwable) {
                    tr = (Throwable)obj;
                } else {
                    sb.append(obj).append(" ");
                }
            }
        }
        String msg = sb.toString();

        // Records without a Throwable are dropped whatever their level.
        if (tr != null) {

            //只处理警告及之上级别日志
            if (logLevel.getCode() > LogLevel.INFO.getCode()) {

                if (StringUtils.isBlank(tag)) {
                    // 未指定标签时统一记录到 NgCashier
                    tag = "NgCashier";
                }

                Thread thread = Thread.currentThread();
                String stackInfo = StringUtils.getStackTrace(tr);
                // The builder is sized up front for the message, the stack trace and about 128
                // characters of thread prefix.
                StringBuilder infoBuilder = new StringBuilder(128 + msg.length() + stackInfo.length());
                // Example of a first line: "12(main) payment failed ", followed by a newline and
                // the stack trace.
                infoBuilder.append(thread.getId()).append('(')
                        .append(thread.getName())
                        .append(") ").append(msg);
                // 换行后追加异常堆栈
                infoBuilder.append('\n').append(stackInfo);

                // 写入错误日志文件
                elogImpl.log(logLevel, tag, infoBuilder.toString());
            }
        }

    }

    /**
     * 安装错误日志，写入 errLog 文件夹
     */
    public static void install() {

        // errLog is created inside the parent directory of the path held in GlobalConfig.language.
        // The writer then adds RuntimeLog below it.
        File file = new File(new File(GlobalConfig.language).getParentFile(), "errLog");
        // 50 * 1024 * 1024 = 52428800 bytes in total, which the writer splits into ceil(52428800 /
        // 5242880) = 10 files. The key is null and encryption is off.
        LogFileWriter logFileWriter = new LogFileWriter(file.getAbsolutePath(),"rms_pos_err", 50 * 1024 * 1024, null, false);
        // Log stores loggers by factory class name, so calling install again replaces the earlier
        // error logger.
        Log.addLoggerFactories(new ErrorLoggerFactory(logFileWriter));
    }
}
