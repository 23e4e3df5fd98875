/*
 * Builds an identity string from an object's class name followed by its hash code. Null gives an
 * empty string.
 */
package unnamed;

public final class ObjectIdentity {

    public static String identityString(Object obj) {
        if (obj == null) {
            return "";
        } else {
            return obj.getClass().getName() + obj.hashCode();
        }
    }

}
