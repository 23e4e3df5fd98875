/*
 * Unlike the TextArea reader, creates its field up front in initView and writes each attribute
 * straight into it, so initView must run before readTypedAttr. Password or plain is fixed per
 * reader at construction; font attributes are only collected and applied in createView.
 */
package unnamed;

/**
 * Builds a TextField (types TextField and PasswordField). The field is kept for one element at a
 * time, like the other readers.
 */
public class TextFieldReader extends BaseUiReader {
    private final boolean password;
    private final FontStyle fontParser = new FontStyle();
    private TextViewNode field;

    public TextFieldReader(boolean password) {
        this.password = password;
    }

    @Override
    protected void initView(UiBuilder ui, UiElement uiElement) {
        // Both kinds start with empty text and empty default value, which the text and hint
        // attributes overwrite.
        field = password ? ui.createTextSetting("", "") : ui.createTextStyle("", "");
        fontParser.init(ui);
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 28://text
                field.setText(viewReader.getString(value));
                break;
            case 34://hint
                field.setDefaultValue(viewReader.getString(value));
                break;
            case 29://foreground
                field.setForegroundColor(viewReader.getColor(value));
                break;
            case 30://defaultTextColor
                field.setEmptyColor(viewReader.getColor(value));
                break;
            case 31://background
                field.setBackgroundColor(viewReader.getColor(value));
                break;
            case 33://hAligment
                field.setHorizontalAlignment(FontStyle.parseGravity(value));
                break;
            case 37://emptyBack
                // Only the exact value "true" turns setHoverFeedback on; any other value turns it
                // off.
                field.setHoverFeedback("true".equals(value));
                break;
            case 38://inputType
                field.setInputType(NumberParser.parseInt(value));
                break;
            case 79://enableInputMethod
                // Any value other than "true" turns input methods off.
                field.enableInputMethods("true".equals(value));
                break;
            default:
                return fontParser.readAttr(type, value);
        }
        return true;
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        // The font is built here so it reflects every font attribute of the element; a null font
        // leaves the field's own.
        FontWrapper font = fontParser.createFont();
        if (font != null) {
            field.setFont(font);
        }
        return field;
    }
}
