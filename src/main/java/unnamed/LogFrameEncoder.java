/*
 * Frames one log record as a 4-byte big-endian length followed by the bytes from
 * AesEncryptor.encrypt, so a reader can split the file back into records.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LogFrameEncoder {
    

    public static ByteBuffer encodeLog(String log, String encryptKey) {
        byte[] encodedContent = AesEncryptor.encrypt(log, encryptKey);
        ByteBuffer buffer = ByteBuffer.allocate(4 + encodedContent.length);
        buffer.putInt(encodedContent.length);
        buffer.put(encodedContent);
        // Sets the position to 0 and the limit to the end of the frame. Example: 32 encrypted
        // bytes give a 36-byte buffer starting 00 00 00 20.
        buffer.flip();
        return buffer;
    }
}
