/*
 * Collects an element's attributes into fields between initView and createView, then builds the
 * TextArea in one step with editable, opaque and maxLength fixed at construction and the other
 * values applied only when present. Attributes it does not handle go to the FontStyle parser,
 * whose font is set on the area when it yields one.
 */
package unnamed;

/**
 * Builds a TextArea: editable unless enable is "false", transparent with emptyBack, limited by
 * maxLength. The area is made after all attributes are read, since those three fix it.
 */
public class TextAreaReader extends BaseUiReader {
    private final FontStyle fontParser = new FontStyle();
    private boolean editable;
    private boolean opaque;
    private int maxLength;
    private String text;
    private UiColor foreground;
    private UiColor background;

    @Override
    protected void initView(UiBuilder ui, UiElement uiElement) {
        fontParser.init(ui);
        editable = true;
        opaque = true;
        maxLength = 0;
        text = null;
        foreground = null;
        background = null;
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 28://text
                text = viewReader.getString(value);
                break;
            case 29://foreground
                foreground = viewReader.getColor(value);
                break;
            case 31://background
                background = viewReader.getColor(value);
                break;
            case 37://emptyBack
                // Only the exact value "true" makes the area transparent; any other value keeps it
                // opaque.
                opaque = !"true".equals(value);
                break;
            case 52://enable
                // When present, only "true" keeps the area editable; when absent, the default true
                // from initView stands.
                editable = "true".equals(value);
                break;
            case 69://maxLength
                maxLength = NumberParser.parseInt(value);
                break;
            default:
                // Unknown types fall to the font parser, whose answer says whether the attribute
                // was taken.
                return fontParser.readAttr(type, value);
        }
        return true;
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        TextArea area = new TextArea(editable, opaque, maxLength);
        FontWrapper font = fontParser.createFont();
        if (font != null) {
            area.setFont(font);
        }
        if (foreground != null) {
            area.setForegroundColor(foreground);
        }
        if (background != null) {
            area.setBackgroundColor(background);
        }
        if (text != null) {
            area.setText(text);
        }
        return area;
    }
}
