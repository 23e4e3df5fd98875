/*
 * Per-state style with an optional background color, text color and border. The resolve methods
 * fall back to another style for any unset value.
 */
package unnamed;

import android.support.annotation.NonNull;

public class ViewStyle {
    private UiColor backgroundColor;
    private UiColor textColor;
    private BackgroundDrawer border;

    // 如果backgroundColor为空，返回normal下的颜色
    public UiColor resolveBackgroundColor(@NonNull ViewStyle normal) {
        return backgroundColor == null ? normal.getBackgroundColor() : backgroundColor;
    }

    /**
     * Same fallback as the background: this style's text color when set, otherwise normal's, which
     * may itself be null.
     */
    public UiColor resolveTextColor(@NonNull ViewStyle normal) {
        return textColor == null ? normal.getTextColor() : textColor;
    }

    /**
     * Falls back to the given style's border when this one has none. state is only dereferenced in
     * that case, so it may be null when a border is set.
     */
    public BackgroundDrawer resolveBorder(ViewStyle state) {
        return border == null ? state.getBorder() : border;
    }

    public UiColor getBackgroundColor() {
        return backgroundColor;
    }

    public UiColor getTextColor() {
        return textColor;
    }

    public BackgroundDrawer getBorder() {
        return border;
    }

    public void setBackgroundColor(UiColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(UiColor textColor) {
        this.textColor = textColor;
    }

    public void setBorder(BackgroundDrawer border) {
        this.border = border;
    }
}
