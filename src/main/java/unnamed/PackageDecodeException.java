/*
 * Checked exception raised when decoding a package fails, such as on a broken link.
 */
package unnamed;

public class PackageDecodeException extends Exception {

    public PackageDecodeException(String msg) {
        super(msg);
    }

}
