package unnamed;

/**
 * Text and flag are read through static accessors taking the holder.
 */
public class ValueHolder {
    private String text;
    private boolean flag;

    public static String getText(ValueHolder holder) {
        return holder.text;
    }

    public static boolean isFlag(ValueHolder holder) {
        return holder.flag;
    }
}
