package unnamed;

/**
 * Tag helper of the tunnel classes; the tags here are already plain, so the argument is returned
 * as it is.
 */
public final class StringDecrypter {

    public static String decrypt(String s) {
        return s;
    }
}
