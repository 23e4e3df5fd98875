/*
 * Reads a paged line view. newLayout creates a grid adapter and resets per-element state, and
 * attributes are split between a few codes handled here, a DimensionReader and the base reader.
 * createView adds page-flip wheel scrolling unless it was disabled, then installs the view
 * factory.
 */
package unnamed;

public class PageLineViewReader extends LinearLayoutReader {
    private boolean autoShow = true;
    private final DimensionReader attrParser = new DimensionReader();

    @Override
    protected Layout newLayout(UiBuilder ui) {
        autoShow = true;
        attrParser.init(ui);
        return ui.createGridAdapter(null);
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        // The transparent background (0) is applied only when the base reader has not already
        // initialised the layout.
        if (!layoutInited) {
            layout.setBackgroundColor(0);
        }
        // Wheel paging stays on unless attribute 93 ("mouseScrollPage") held anything other than
        // exactly "true".
        if (autoShow) {
            layout.getView().setMouseWheelListener(new PageFlipWheelListener((PageController2) layout));
        }
        ((PageLineView) layout).setViewFactory(attrParser.createSizeGetter(arg));
        return layout.getView();
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 93://mouseScrollPage
                autoShow = "true".equals(value);
                break;
            // This casts layout, so it relies on layout already holding the view created by
            // newLayout.
            case 133://showNotFullItem
                ((PageLineView) layout).setShowNotFullItem("true".equals(value));
                break;
            default:
                if (!attrParser.readAttr(type, value)) {
                    return super.readTypedAttr(viewReader, type, value, arg);
                }
                break;
        }
        return true;
    }
}
