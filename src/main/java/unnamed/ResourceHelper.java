package unnamed;

/**
 * The theme colours screens ask for by index: 0 text, 1 border, 2 background, 3 hint, 4 accent.
 */
public class ResourceHelper {
    private static final UiColor[] colors = {UiColor.BLACK, ColorPalette.COLOR_FFBBBBBB, UiColor.WHITE,
            UiColor.GRAY, ColorPalette.COLOR_FF00A7F5};

    public UiColor getColor(int index) {
        return index >= 0 && index < colors.length ? colors[index] : UiColor.BLACK;
    }
}
