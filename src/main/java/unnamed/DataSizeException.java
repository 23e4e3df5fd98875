/*
 * Checked exception carrying a message plus a long data size, returned by getDataSize.
 */
package unnamed;

public class DataSizeException extends Exception {
    private long mDataSize;

    public DataSizeException(String msg, long dataSize) {
        super(msg);
        mDataSize = dataSize;
    }

    public long getDataSize() {
        return mDataSize;
    }
}
