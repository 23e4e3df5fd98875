package unnamed;

/**
 * 控件树调整通知
 *
 */
public interface ViewListener {

    /**
     * children变化通知
     */
    void onViewAdded(ViewObject view);

    /**
     * children变化通知
     */
    void onViewRemoved(ViewObject view);
}
