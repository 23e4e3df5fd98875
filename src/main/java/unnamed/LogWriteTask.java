/*
 * Formats one log record on the writer's executor and appends it through LogFileWriter.write.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

/**
 * 文件日志写任务
 */
class LogWriteTask implements Runnable {
    final LogLevel level;
    final Object[] args;
    final String tag;
    final LogFileWriter      writer;

    LogWriteTask(LogFileWriter writer, LogLevel level, String tag, Object[] args) {
        this.writer = writer;
        this.level = level;
        this.tag = tag;
        this.args = args;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder(1024);
        // Layout is the time to the millisecond, "|", the level description, "|", a fixed "[--]",
        // the tag and ":". The time is read when the task runs, not when log was called.
        builder.append(ChinaTimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS"))
                .append("|")
                .append(level.getDesc())
                .append("|")
                .append("[").append("--").append("]")
                .append(tag).append(":");
        // Throwables are added on new lines as stack traces. Other non-null items are each
        // followed by a space, and nulls are skipped.
        for (Object item : args) {
            if (item != null) {
                if (item instanceof Throwable) {
                    builder.append("\n").append(StringUtils.getStackTrace(((Throwable) item)));
                } else {
                    builder.append(item).append(" ");
                }
            }
        }

        // 换行
        builder.append("\n");

        // write is synchronized, and the record ends with a newline.
        writer.write(builder.toString());
    }
}
