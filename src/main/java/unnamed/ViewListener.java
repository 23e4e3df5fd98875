/*
 * Callbacks for a view gaining and losing focus.
 */
package unnamed;

/**
 * 控件焦点通知
 */
public interface ViewListener {

    void onFocusGained(ViewObject view);

    void onFocusLost(ViewObject view);
}
