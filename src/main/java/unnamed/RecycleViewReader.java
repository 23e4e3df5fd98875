/*
 * Reads a recycling list element. initView creates the recycler view and readies a
 * DimensionReader, and attributes are handled by a few codes here, then that reader, then the base
 * reader. createView installs the resulting view factory.
 */
package unnamed;

public class RecycleViewReader extends BaseUiReader {
    private RecycleView recycleView;
    private final DimensionReader attrParser = new DimensionReader();

    @Override
    protected ViewObject createView(ReaderArg arg) {
        recycleView.setViewFactory(attrParser.createSizeGetter(arg));
        return recycleView;
    }

    @Override
    protected void initView(UiBuilder ui, UiElement uiElement) {
        attrParser.init(ui);
        recycleView = ui.createRecyclerAdapter(null);
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            // Codes 70 ("viewCenter"), 75 and 76 are accepted with no effect. Elements that carry
            // page-view attributes, such as those AutoPageViewReader sends here, therefore do not
            // pass them on.
            case 70:
            case 75:
            case 76:
                break;
            case 77://itemWrapContentHeight
                recycleView.setWrapContentHeight("true".equals(value));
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
