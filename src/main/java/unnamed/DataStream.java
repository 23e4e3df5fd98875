/*
 * Reads declare EOFException for data that ends before the value is complete.
 */
package unnamed;

import java.io.EOFException;

/**
 * 可按大端序读出数据的流
 */
public interface DataStream {

    short readShort() throws EOFException;

    int readInt() throws EOFException;
}
