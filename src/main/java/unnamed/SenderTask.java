/*
 * Sends a buffer by passing it to the write method of the owner reached through the
 * ConnectionTasks holder.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

class SenderTask implements Sender {
    final ConnectionTasks holder;

    SenderTask(ConnectionTasks tasks) {
        this.holder = tasks;
    }

    @Override
    public void send(ByteBuffer buffer) throws IOException {
        holder.owner.write(buffer);
    }
}
