/*
 * Base type pairing a public byte array with a public length count.
 */
package unnamed;

abstract class ByteBlock {

    public byte[] data;
    public int length;

}
