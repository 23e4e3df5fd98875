/*
 * Runs an operating-system command and reports success as a boolean. The process's output and
 * error streams are drained on the RxJava IO scheduler. In sync mode the call waits for the exit
 * code, and in async mode it returns true once the process has started.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

public class CommandUtils {
    public static boolean executeSync(String command) {
        return CommandUtils.execute(command, true);
    }

    public static boolean execute(String command, boolean isSync) {
        Log.info("TaskUtils", "execute command:" + command + ", is sync:" + isSync);
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(command);
            InputStream errorStream = process.getErrorStream();
            InputStream inputStream = process.getInputStream();
            // Draining starts before waitFor, because a process that fills an unread pipe can
            // block and never exit.
            CommandUtils.drainStreams(errorStream, inputStream);
            if (isSync) {
                // In sync mode success means exit code 0, and any other code returns false.
                int ret = process.waitFor();
                process.destroy();
                if (ret == 0) {
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }
        catch (IOException e) {
            Log.warn("TaskUtils", "execute command occur IOExceptio");
        }
        catch (InterruptedException e) {
            Log.warn("TaskUtils", "execute command occur InterruptedException");
        }
        catch (Exception e) {
            Log.warn("TaskUtils", "execute command occur InterruptedException");
        }
        // Every caught exception ends here, after it is logged, and the method returns false.
        return false;
    }

    private static void drainStreams(InputStream ... inputStreams) {
        if (inputStreams == null) {
            return;
        }
        for (InputStream input : inputStreams) {
            Schedulers.io().scheduleDirect(new StreamDrainer(input));
        }
    }
}
