package unnamed;

/**
 * Holds a built view under the listener name its element gives.
 */
public class ViewHolder {
    private final ViewObject view;

    public ViewHolder(ViewObject view) {
        this.view = view;
    }

    public ViewObject getView() {
        return view;
    }
}
