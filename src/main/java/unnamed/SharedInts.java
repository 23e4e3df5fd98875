/*
 * Two mutable, unsynchronized static ints, both starting at zero.
 */
package unnamed;

public final class SharedInts
{
    public static int first;
    public static int second;
}
