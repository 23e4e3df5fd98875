package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a process pipe to its end and closes it, so that the process never blocks on a full pipe.
 */
public class StreamDrainer implements Runnable {
    private final InputStream input;

    public StreamDrainer(InputStream input) {
        this.input = input;
    }

    @Override
    public void run() {
        try (InputStream in = input) {
            in.transferTo(OutputStream.nullOutputStream());
        } catch (IOException e) {
            Log.warn("TaskUtils", "drain stream occur IOException");
        }
    }
}
