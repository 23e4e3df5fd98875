/*
 * Groups a title bar's context, item handler, and selected and normal colours, exposed only
 * through static getters that take the holder as their argument.
 */
package unnamed;

public final class TitleBarFields {
    private UiContext uiContext;
    private TitleItemHandler handler;

    private UiColor selectedColor;

    private UiColor normalColor;

    public static UiContext getUiContext(TitleBarFields fields) {
        return fields.uiContext;
    }

    public static TitleItemHandler getHandler(TitleBarFields fields) {
        return fields.handler;
    }

    public static UiColor getSelectedColor(TitleBarFields fields) {
        return fields.selectedColor;
    }

    public static UiColor getNormalColor(TitleBarFields fields) {
        return fields.normalColor;
    }
}
