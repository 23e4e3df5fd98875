/*
 * Reads the bytes a ByteReader has available and decodes them as one DataPackage appended to the
 * output list. The first read goes into a small buffer and later reads into a larger one. Reads
 * repeat while each one fills its buffer completely, and the chunks are concatenated into one
 * array.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class DefaultPackageDecoder implements PackageDecoder {

    private static final String LOG_TAG = StringDecrypter.decrypt("DefaultRPackageDecode");

    private final ByteBuffer prevBuffer;
    private final ByteBuffer readBuffer;

    public DefaultPackageDecoder() {
        this(16, 512);
    }

    public DefaultPackageDecoder(int prevReadSize, int readSize) {
        prevBuffer = ByteBuffer.allocate(prevReadSize);
        readBuffer = ByteBuffer.allocate(readSize);
    }

    @Override
    public void decode(ByteReader dataReader, List<DataPackage> out) throws IOException, PackageDecodeException {

        long start = System.currentTimeMillis();
        byte[] data = null;
        // With the default sizes, a reader offering 600 bytes fills 16, then 512, then returns 72;
        // the short last read ends the loop with a 600-byte array.
        boolean usePrevBuffer = true;
        ByteBuffer buffer;
        int readCount;
        do {
            buffer = usePrevBuffer ? prevBuffer : readBuffer;
            usePrevBuffer = false;

            buffer.clear();
            readCount = dataReader.read(buffer);

            // A negative count aborts decoding with PackageDecodeException; a zero count just ends
            // the loop.
            if (readCount < 0) { // 链接断开
                String log = String.format("parse data -> socket err return %s and close.", readCount);
                throw new PackageDecodeException(log);
            } else if (readCount > 0) {
                if (data == null) {
                    data = new byte[readCount];
                } else {
                    byte[] tmp = new byte[data.length + readCount];
                    System.arraycopy(data, 0, tmp, 0, data.length);
                    data = tmp;
                }
                // The buffer was cleared before reading, so each chunk starts at array index 0 and
                // is copied to the tail of data.
                System.arraycopy(buffer.array(), 0, data, data.length - readCount, readCount);
            }

        } while (readCount >= buffer.capacity());

        // Nothing was read, so the output list is left unchanged.
        if (data == null) {
            Log.warn(LOG_TAG, "parse data -> data is null.");
            return;
        }

        DataPackage rPackage = new DataPackage();

        rPackage.decode(ByteBuffer.wrap(data));

        long end = System.currentTimeMillis();
        Log.debug(LOG_TAG, String.format("parse data -> socket time: %s ms.", end - start));

        out.add(rPackage);
    }
}
