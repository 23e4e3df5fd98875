package unnamed;

/**
 * Holds a built layout under the bind name its element gives (backGroundImgBind).
 */
public class LayoutHolder {
    private final Layout layout;

    public LayoutHolder(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }
}
