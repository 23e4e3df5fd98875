/*
 * Watches the directory of a file on a daemon thread and hands the file's new bytes to the UI
 * thread whenever the file changes. start checks the directory and registers the watcher. run then
 * polls the watcher in a loop and reloads only when the file's own name is among the changed
 * names.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Watches the layout database file and reloads the UI data on the UI thread when the file
 * changes. A path whose directory does not exist is not watched.
 */
public class AutoReloadUiTask implements Runnable {
    static final long POLL_MILLIS = 500;
    private final UiContext context;
    private final File file;
    private final FileWatcher watcher;

    AutoReloadUiTask(UiContext context, File file, FileWatcher watcher) {
        this.context = context;
        this.file = file;
        this.watcher = watcher;
    }

    public static void start(UiContext context, String path) {
        // The absolute form gives a relative name such as "ui.db" a parent directory.
        File file = new File(path).getAbsoluteFile();
        File dir = file.getParentFile();
        if (dir == null || !dir.isDirectory()) {
            Log.info("AutoReloadUiTask", "not watching " + path);
            return;
        }
        try {
            FileWatcher watcher = new FileWatcher();
            watcher.watch(dir.getPath());
            Thread thread = new Thread(new AutoReloadUiTask(context, file, watcher), "AutoReloadUi");
            // As a daemon, the thread does not keep the JVM alive at exit.
            thread.setDaemon(true);
            thread.start();
        } catch (Throwable e) {
            Log.error("AutoReloadUiTask", e);
        }
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            List<String> changed = watcher.poll();
            // Other files in the same directory are ignored.
            if (changed != null && changed.contains(file.getName())) {
                // lets the writer finish before the file is read
                StreamTool.sleep(POLL_MILLIS);
                final byte[] data = FileTool.readFileBytesSafe(file.getPath());
                // A failed read skips this change, and the loop waits for the next one.
                if (data != null) {
                    Log.info("AutoReloadUiTask", "reload " + file);
                    // The UI data is replaced only on the UI thread, never on this watcher thread.
                    context.getUi().postTask(new Runnable() {
                        @Override
                        public void run() {
                            context.reloadUiData(data);
                        }
                    });
                }
            }
        }
    }
}
