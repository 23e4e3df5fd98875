/*
 * Writes log records into a set of files under logDir/RuntimeLog that is reused in a cycle, each
 * file capped at 5242880 bytes (5 MiB). log only queues a LogWriteTask. That task formats the
 * record and calls write, which picks or rotates the current file and appends plain UTF-8 or an
 * encrypted frame. The file count is the total size divided by 5 MiB, rounded up, and the index
 * wraps around, deleting the file already in that slot. Construction scans existing files to
 * resume at the most recently modified one.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 业务文件存储类
 * 单线程执行写操作
 * 可设置日志上限
 */
class LogFileWriter {

    // 业务名称，方便对应业务定义文件名
    String        business;
    // 存储文件夹，即 logDir 下的 RuntimeLog
    private File         logDir;
    // 当前文件下标
    private int          currentIndex;
    // 最多可创建文件数量
    private int          maxFileCount;
    // 文件总大小
    private long         maxTotalSize;
    // 当前文件，单个文件最大5M
    private File         currentFile;
    // 顺序任务线程池
    private ScheduledExecutorService       executor;
    // 加密 key，解密时同样需要
    private String       encryptKey;
    // 加密开关
    private boolean      encryptEnabled;
    

    /**
     * 默认读取文件夹故应有文件
     * 业务指定初始化并配置决定是否加密日志
     */
    public LogFileWriter(String logDir,String business,long logTotalSize, String encryptKey,boolean encryptEnable){
        // Only logDir is validated.
        if(StringUtils.isBlank(logDir)){
            throw new IllegalArgumentException("logDir == null");
        }
        this.logDir = new File(logDir, "RuntimeLog");
        this.business = business;
        this.maxTotalSize = logTotalSize;

        this.encryptKey = encryptKey;
        this.encryptEnabled = encryptEnable;
        
        // Example: 52428800 / 5242880 gives 10 files, indexes 0 to 9. 12 MiB gives ceil(2.4) = 3,
        // and any positive total under 5 MiB gives 1.
        maxFileCount = (int)Math.ceil(1.0 * maxTotalSize / 5242880.0);
        executor = ExecutorFactory.createSerial();
        initCurrentFile();
    }
    
    private void initCurrentFile() {
        // A newly created folder has no files, so currentFile stays null and the index stays 0;
        // write creates the first file.
        if(!logDir.exists()){
            // 不存在目录，则创建，不需要扫描文件
            logDir.mkdirs();
        }else{
            // 扫描文件，定位当前文件
            File[] files = logDir.listFiles(new LogFileFilter(this));
            // The listing above ran through LogFileFilter, which deleted non-matching files. With
            // no matching file, lastModify stays 0, nothing matches below, and the index stays 0
            // with no file.
            long lastModify = 0;
            for (File file : files) {
                lastModify = Math.max(file.lastModified(), lastModify);
            }
            int index = 0;
            File file = null;
            for (File childFile : files) {
                // Several files may share the newest timestamp; the first one with a numeric
                // prefix wins. If the text before the first "_" is not a number, the error is
                // printed and the next candidate is tried.
                if(childFile.lastModified() == lastModify){
                    try {
                        // Example: "3_rms_pos_err_X_log.txt" splits with "3" first, giving index
                        // 3.
                        String[] parts = childFile.getName().split("_");
                        index = Integer.parseInt(parts[0]);
                        file = childFile;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            currentIndex = index;
            currentFile = file;
        }
    }

    /**
     * 写日志
     *
     * @param logLevel 日志等级
     * @param tag 标签
     * @param objs 要打印的对象
     */
    public void log(LogLevel logLevel, String tag, Object... objs){
        executor.execute(new LogWriteTask(this, logLevel, tag, objs));
    }

    /**
     * 打印日志到当前文件
     * @param log 日志内容
     */
    synchronized void write(String log) {
        // If the folder is gone and cannot be recreated, this record is dropped. Each later call
        // checks again.
        if(!logDir.exists() && !logDir.mkdirs()) {
            // 没有存储目录，后续所有写操作都取消
            return;
        }
        // A file deleted from outside is recreated at the same index.
        if(currentFile == null || !currentFile.exists()) {
            currentFile = createLogFile(currentIndex);
        }
        // The size check happens before writing, so the record that pushes a file past 5242880
        // bytes still goes into it. With 10 files, index 9 wraps to (9 + 1) % 10 = 0.
        if(currentFile != null && currentFile.exists() && currentFile.length() >= 5242880L) {
            // 循环
            currentIndex = (currentIndex + 1) % maxFileCount;
            // Deletes the file already in the new slot before creating a fresh one there.
            deleteLogFileByIndex(currentIndex);
            currentFile = createLogFile(currentIndex);
        }
        if(currentFile == null) {
            return;
        }
        FileChannel channel = null;
        try {
            // Opens the file in append mode for each record and closes the channel in finally,
            // which also closes the stream, so no handle stays open between records.
            FileOutputStream os = new FileOutputStream(currentFile, true);
            channel = os.getChannel();
            // Uses the same test as getFileSuffix, so encrypted frames go only into encrylog
            // files.
            if(encryptEnabled && !StringUtils.isBlank(encryptKey)) {
                
                channel.write(LogFrameEncoder.encodeLog(log, encryptKey));
            }
            else {
                // "utf8" is an accepted alias of UTF-8.
                ByteBuffer buffer = Charset.forName("utf8").encode(log);
                channel.write(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
        }
    }
    
    /**
     * Lists the folder unfiltered and deletes only the first match. The prefix includes "_", so
     * index 1 does not match "10_".
     */
    private boolean deleteLogFileByIndex(int index) {
        for (File file : logDir.listFiles()) {
            String name = file.getName();
            if(name.startsWith(index + "_")) {
                return file.delete();
            }
        }
        return false;
    }
    
    private File createLogFile(int index) {
        // The name is index_business_time_suffix, with the time formatted to the minute, e.g.
        // "2_rms_pos_err_<time>_log.txt".
        String fileName = index + "_" + business + "_" + ChinaTimeUtil.formatTime(System.currentTimeMillis(), "yyyyMMddHHmm")
            + "_" + getFileSuffix();
        try {
            File file = new File(logDir, fileName);
            // createNewFile leaves an existing file in place. On IOException, null is returned and
            // write then drops the record.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * A blank key turns encryption off even when the flag is on. It also changes which files
     * LogFileFilter keeps and which it deletes.
     */
    final String getFileSuffix() {
        return encryptEnabled && !StringUtils.isBlank(encryptKey) ? "encrylog.txt" : "log.txt";
    }
}
