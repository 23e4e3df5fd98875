/*
 * Reads a page view whose container kind is chosen from attribute 76 ("flowLayout"): a pager
 * adapter when true, a tree adapter otherwise. Attributes are handled by a few codes here, then a
 * DimensionReader, then the base reader. createView then adds wheel handling and installs the view
 * factory.
 */
package unnamed;

public class PageViewReader extends LinearLayoutReader {
    private boolean fixedLayout = false;
    private boolean autoAdd = true;

    private final DimensionReader attrParser = new DimensionReader();

    @Override
    protected Layout newLayout(UiBuilder ui) {
        attrParser.init(ui);
        return ui.createTreeAdapter(null);
    }

    @Override
    protected Layout createLayout(UiBuilder ui, UiElement uiElement) {
        // The flags are reset here because one reader instance serves every page-view element.
        fixedLayout = uiElement.isAttrTrue((short) 76);
        autoAdd = true;
        attrParser.init(ui);
        return fixedLayout ? ui.createPagerAdapter(null) : ui.createTreeAdapter(null);
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        if (!layoutInited) {
            layout.setBackgroundColor(0);
        }
        // Wheel handling is added only for the non-flow layout with mouseScrollPage not turned
        // off. A zoom-enabled ZoomPageView gets zoom on the wheel, and any other layout gets page
        // flipping.
        if (!fixedLayout && autoAdd) {
            if (layout instanceof ZoomPageView && ((ZoomPageView) layout).isZoomEnabled()) {
                layout.getView().setMouseWheelListener(new ZoomWheelListener((ZoomPageView) layout));
            } else {
                layout.getView().setMouseWheelListener(new PageFlipWheelListener((PageCounter) layout));
            }
        }
        ((PageCounter) layout).setViewFactory(attrParser.createSizeGetter(arg));
        return layout.getView();
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 70://viewCenter
                ((PageCounter) layout).setViewCenter("true".equals(value));
                break;
            case 93://mouseScrollPage
                autoAdd = "true".equals(value);
                break;
            case 77://itemWrapContentHeight
                ((PageCounter) layout).setWrapContentHeight("true".equals(value));
                break;
            case 80://rightFirst
                ((PageCounter) layout).setRightFirst("true".equals(value));
                break;
            // Codes 75 ("recycleView"), 76 ("flowLayout") and 107 ("factorySize") are accepted
            // without effect; 76 has already been read directly in createLayout.
            case 75:
            case 76:
            case 107:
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
