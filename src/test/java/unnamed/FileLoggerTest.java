/*
 * Checks the file logger set up by the two initializers. It covers which levels reach the runtime
 * log folder, which errors are copied to the error log folder, and that a file past 5 MB makes the
 * next line start a new numbered file. The test reads the folders by polling for a marker line,
 * because the writes land in the files only some time after the log calls return.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileLoggerTest {

    @TempDir
    Path dir;

    /**
     * Joins every file in the folder in name order. A folder that does not exist yet gives an
     * empty string, because listFiles then returns null.
     */
    private static String readAll(File folder) throws Exception {
        StringBuilder sb = new StringBuilder();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                sb.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
        return sb.toString();
    }

    /**
     * Polls up to 100 times at 50 ms intervals, about five seconds in all, until the text appears.
     * It returns the last content read even if the text never appears, so the caller's assertions
     * report the failure.
     */
    private static String waitFor(File folder, String text) throws Exception {
        String content = "";
        for (int i = 0; i < 100 && !content.contains(text); i++) {
            Thread.sleep(50);
            content = readAll(folder);
        }
        return content;
    }

    @Test
    void levelsReachRotatingFilesAndErrorsWithThrowableReachErrorLog() throws Exception {
        // The log directory property is set before either initializer runs.
        System.setProperty("cashier.logDir", dir.toString());
        new BaseConfigInitializer().init();
        new LogInitializer().init();
        File runtime = dir.resolve("RuntimeLog").toFile();
        File errors = dir.resolve("errLog").resolve("RuntimeLog").toFile();

        Log.verbose("T", "verbose-line");
        Log.debug("T", "debug-line");
        Log.info("T", "info-line");
        Log.warn("T", "warn-line");
        Log.monitor("T", "monitor-line");
        Log.error("T", "error-without-throwable");
        Log.error("T", "error-with-throwable", new IllegalStateException("boom"));
        // This last line acts as a marker: once it is in the files, the lines logged before it are
        // checked.
        Log.warn("T", "last-line");

        String content = waitFor(runtime, "last-line");
        for (String line : new String[]{"|I|[--]T:info-line", "|W|[--]T:warn-line", "|M|[--]T:monitor-line",
                "|E|[--]T:error-without-throwable", "error-with-throwable", "IllegalStateException: boom"}) {
            assertTrue(content.contains(line), line);
        }
        // Verbose and debug lines must not reach the runtime log.
        assertFalse(content.contains("verbose-line"));
        assertFalse(content.contains("debug-line"));

        String errorLog = waitFor(errors, "boom");
        assertTrue(errorLog.contains("error-with-throwable"));
        assertTrue(errorLog.contains("IllegalStateException: boom"));
        // Only the error that carries a throwable is copied to the error log. The error without
        // one, and the warnings, are not.
        assertFalse(errorLog.contains("error-without-throwable"));
        assertFalse(errorLog.contains("warn-line"));

        // a file past 5 MB makes the next line start a new file
        char[] big = new char[5 * 1024 * 1024];
        Arrays.fill(big, 'x');
        Log.info("T", new String(big));
        Log.info("T", "after-rotation");
        waitFor(runtime, "after-rotation");
        File[] files = runtime.listFiles();
        assertEquals(2, files.length);
        Arrays.sort(files);
        // The 0_ and 1_ prefixes make the name sort follow the order in which the files were
        // started, so the second file holds the line logged after rotation.
        assertTrue(files[0].getName().startsWith("0_rms_pos_"));
        assertTrue(files[1].getName().startsWith("1_rms_pos_"));
        assertTrue(new String(Files.readAllBytes(files[1].toPath()), StandardCharsets.UTF_8).contains("after-rotation"));
    }
}
