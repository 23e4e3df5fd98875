/*
 * Reads a list element as a linear layout backed by a list adapter. Dimension attributes go to a
 * DimensionReader and the rest to the base reader, and createView installs the factory built from
 * those values before returning the layout.
 */
package unnamed;

public class LineViewReader extends LinearLayoutReader {

    private final DimensionReader attrParser = new DimensionReader();

    @Override
    protected Layout newLayout(UiBuilder ui) {
        attrParser.init(ui);
        return ui.createListAdapter(null);
    }

    @Override
    public ViewObject createView(ReaderArg arg) {
        ((LineView) layout).setViewFactory(attrParser.createSizeGetter(arg));
        return super.getLayout();
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        if (!attrParser.readAttr(type, value)) {
            return super.readTypedAttr(viewReader, type, value, arg);
        }
        return true;
    }
}
