package unnamed;

/**
 * String resource ids; their texts are in the layout sources' strings.txt.
 */
public final class StringIds {
    public static int MESSAGE_ALL = 50101;
    public static int MESSAGE_ORDER = 50102;
    public static int MESSAGE_SYSTEM = 50103;
}
