/*
 * Builds an AutoPageView element by passing it, unchanged, to the reader registered for another
 * element type. The caller gets whatever that reader builds, or null when that type has no reader.
 */
package unnamed;

public class AutoPageViewReader implements ElementReader2 {
    @Override
    public ViewObject createView(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
        ElementReader2 adapter = viewReader.getBehavior(pickPageViewType(viewReader, uiElement));
        if (adapter != null) {
            return adapter.createView(viewReader, uiElement, arg);
        }
        return null;
    }

    // 返回 RecycleView(20)、GridView(16) 或 PageView(14)
    private short pickPageViewType(ViewReader viewReader, UiElement uiElement) {
        // Attribute 75 ("recycleView") is read only in debug mode, where it picks between the two
        // item-recycling types.
        if (viewReader.getUi().isDebugMode()) {
            boolean recycleView = uiElement.isAttrTrue((short) 75);
            return recycleView ? (short) 20 : (short) 16;
        }
        return 14;
    }
}
