/*
 * Reads a grid element. initView creates the grid view and readies a DimensionReader, and each
 * attribute goes first to that reader and otherwise to the base reader. createView then installs
 * the factory the DimensionReader builds from the collected values and returns the grid.
 */
package unnamed;

public class GridViewReader extends BaseUiReader {
    private GridView view;
    private final DimensionReader attrParser = new DimensionReader();

    @Override
    protected ViewObject createView(ReaderArg arg) {
        view.setViewFactory(attrParser.createSizeGetter(arg));
        return view;
    }

    @Override
    protected void initView(UiBuilder ui, UiElement uiElement) {
        attrParser.init(ui);
        view = ui.createAdapter(null);
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        if (!attrParser.readAttr(type, value)) {
            return super.readTypedAttr(viewReader, type, value, arg);
        }
        return true;
    }
}
