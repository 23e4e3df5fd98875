/*
 * Shortcuts that Base64-encode and decode with flags of 0 through Base64Codec.
 */
package unnamed;

public class Base64Util {

    public static String encode(byte[] content) {
        return Base64Codec.encodeToString(content, 0);
    }

    public static byte[] decode(String content) {
        return Base64Codec.decode(content, 0);
    }

}
