package unnamed;

/**
 * Thin wrappers that always pass flags 0 to Base64Codec.
 */
public class Base64Util {

    public static String encode(byte[] content) {
        String temp = Base64Codec.encodeToString(content, 0);
        return temp;
    }

    public static byte[] decode(String content) {
        byte[] temp = Base64Codec.decode(content, 0);
        return temp;
    }

}
