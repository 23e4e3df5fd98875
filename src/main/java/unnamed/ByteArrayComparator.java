/*
 * Orders byte arrays by length alone, shorter first; lengths 3 and 5 give -2, and equal lengths
 * compare equal whatever the contents.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares two byte arrays by length
 */
final class ByteArrayComparator implements Comparator<byte[]> {

    public int compareSize(final byte[] lhs, final byte[] rhs) {
        return lhs.length - rhs.length;
    }

    @Override
    public int compare(final byte[] o1, final byte[] o2) {
        return compareSize(o1, o2);
    }

}
