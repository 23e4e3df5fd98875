/*
 * Wraps a java.nio WatchService that reports modifications inside registered directories. The
 * constructor creates the service, and watch registers a directory for modify events. poll blocks
 * until a key is signalled and returns the changed entries' names. Failures in poll are logged and
 * turned into a null result instead of being thrown.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.List;

public class FileWatcher {
    private WatchService watchService;

    public FileWatcher() {
        try {
            watchService = FileSystems.getDefault().newWatchService();
        } catch (Throwable ex) {
            Log.error("WatchService", ex);
        }
    }

    public void watch(String path) throws IOException {
        // Registration works on directories; the events later name entries relative to the
        // registered directory.
        Paths.get(path).register(watchService, StandardWatchEventKinds.ENTRY_MODIFY);
    }

    public List<String> poll() {
        try {
            List<String> ret = null;
            // take blocks until at least one registered key is signalled.
            WatchKey key = watchService.take();
            if (key == null) {
                return null;
            } else {
                try {
                    List<WatchEvent<?>> events = key.pollEvents();
                    if (events == null || events.isEmpty()) {
                        return null;
                    } else {
                        ret = new ArrayList<String>(events.size() + 1);
                        for (WatchEvent<?> event : events) {
                            if (event != null && event.context() != null) {
                                // The context of a modify event is the changed entry's path
                                // relative to the watched directory, e.g. "a.txt".
                                ret.add(event.context().toString());
                            }
                        }
                        return ret;
                    }
                } finally {
                    // Resetting lets the key be signalled again. If reset returns false, the
                    // return in this finally block replaces the list, so poll yields null.
                    if (!key.reset()) {
                        return null;
                    }
                }
            }
        } catch (Throwable e) {
            Log.error("WatchService", e);
            return null;
        }
    }
}
