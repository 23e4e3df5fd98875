/*
 * Dispatches a layout build. Each element goes by its type code to the shared ElementReader2 from
 * ViewReaderRegistry, and each shape element goes to a PainterFactory from PainterRegistry.
 * Readers call back here to build children and to parse colors, strings and painters.
 */
package unnamed;

public class ViewReaderImpl implements ViewReader {
    private final UiBuilder ui;
    private final ViewReaderRegistry readers;
    private final PainterRegistry shapeReaders;

    public ViewReaderImpl(UiBuilder ui) {
        this.ui = ui;
        this.readers = new ViewReaderRegistry();
        this.shapeReaders = new PainterRegistry();
    }

    @Override
    public final UiBuilder getUi() {
        return ui;
    }

    @Override
    public ViewObject createView(UiElement uiElement, ReaderArg arg) {
        // A null element yields null without logging. An element type with no registered reader is
        // logged and also yields null.
        if (uiElement != null) {
            short type = uiElement.getType();
            ElementReader2 reader = readers.getReader(type);
            if (reader != null) {
                return reader.createView(this, uiElement, arg);
            }
            Log.error("ViewReader", "not find reader " + type);
        }
        return null;
    }

    @Override
    public BackgroundDrawer getPaint(UiElement shapeElement) {
        if (shapeElement != null) {
            short type = shapeElement.getType();
            PainterFactory reader = shapeReaders.getPainter(type);
            if (reader != null) {
                return reader.create(this, shapeElement);
            }
            Log.error("ViewReader", "not find shape reader " + type);
        }
        return null;
    }

    @Override
    public UiColor getColor(String value) {
        // The parsed int is read with alpha enabled, so its top byte becomes the alpha channel
        // instead of being forced opaque.
        return new UiColor(ColorParser.parseColor(value), true);
    }

    @Override
    public int getDimension(String value) {
        return getColor(value).getRgb();
    }

    @Override
    public String getString(String value) {
        return value;
    }

    @Override
    public ElementReader2 getBehavior(short type) {
        return readers.getReader(type);
    }

    @Override
    public BackgroundDrawer getPaintByName(String value, ReaderArg arg) {
        // A value that names an importable shape element is built through getPaint first.
        // Otherwise, or when that gives null, the string itself is parsed by PainterParser.
        if (arg != null) {
            UiElement shapeElement = arg.findElement(value);
            if (shapeElement != null) {
                BackgroundDrawer painter = getPaint(shapeElement);
                if (painter != null) {
                    return painter;
                }
            }
        }
        return PainterParser.parse(value, ui);
    }
}
