/*
 * Accepts only files whose name contains the writer's business name and ends with "_" plus its
 * current suffix. It deletes every other file it is shown.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 文件过滤器，
 * 删除无效文件，
 * 保留可解析文件
 */
class LogFileFilter implements FilenameFilter{

    final LogFileWriter writer;

    LogFileFilter(LogFileWriter writer){
        this.writer = writer;
    }

    @Override
    public boolean accept(File dir, String name) {
        File file = new File(dir,name);
        String fileName = file.getName();
        
        // Example with business "rms_pos_err" and suffix "log.txt": "3_rms_pos_err_X_log.txt"
        // passes, while "3_rms_pos_err_X_encrylog.txt" is deleted.
        if(!fileName.contains(writer.business) || !fileName.endsWith("_" + writer.getFileSuffix())){
            // Deletion is a side effect of listing, and its result is ignored.
            file.delete();
            return false;
        }else{
            return true;
        }
    }
}
