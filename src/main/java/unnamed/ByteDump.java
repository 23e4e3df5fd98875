/*
 * Turns bytes from offset into lowercase hex pairs like "0a ff", stopping at the array end; trim
 * drops the trailing space.
 */
package unnamed;

/**
 * 把字节转成十六进制文本，用于日志
 */
final class ByteDump {

    static String dump(byte[] data, int offset, int len) {
        StringBuilder sb = new StringBuilder(len * 3);
        for (int i = offset; i < offset + len && i < data.length; i++) {
            sb.append(String.format("%02x ", data[i] & 0xff));
        }
        return sb.toString().trim();
    }
}
