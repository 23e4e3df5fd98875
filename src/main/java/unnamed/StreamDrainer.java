package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a process pipe to its end and closes it, so the process never blocks on a full pipe.
 */
final class StreamDrainer implements Runnable {
    private final InputStream input;

    StreamDrainer(InputStream input) {
        this.input = input;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        try (InputStream in = input) {
            while (in.read(buffer) != -1) {
                // discard
            }
        } catch (IOException e) {
            Log.warn("TaskUtils", "drain stream failed");
        }
    }
}
