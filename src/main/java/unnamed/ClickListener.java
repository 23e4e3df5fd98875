package unnamed;

/**
 * Receives a click on a view.
 */
public interface ClickListener {
    void onClick(ViewObject view);
}
