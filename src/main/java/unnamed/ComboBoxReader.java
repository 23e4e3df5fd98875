package unnamed;

/**
 * Builds a ComboBoxView: a text field with a drop-down icon (iconWidth, iconHeight) and an
 * optional painter; its view is what the layout gets, the ComboBoxView itself is the view's tag.
 * The items come from the controller (ComboBoxView.getLayoutHolder).
 */
public class ComboBoxReader extends BaseUiReader {
    private final FontStyle fontParser = new FontStyle();
    private TextViewNode textField;
    private BackgroundDrawer painter;
    private int iconWidth;
    private int iconHeight;

    @Override
    protected void initView(UiBuilder ui, UiElement uiElement) {
        fontParser.init(ui);
        textField = ui.createTextStyle("", "");
        painter = null;
        iconWidth = iconHeight = 16;
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 28://text
                textField.setText(viewReader.getString(value));
                break;
            case 34://hint
                textField.setDefaultValue(viewReader.getString(value));
                break;
            case 29://foreground
                textField.setForegroundColor(viewReader.getColor(value));
                break;
            case 71://painter
                painter = viewReader.getPaintByName(value, arg);
                break;
            case 112://iconWidth
                iconWidth = NumberParser.parseInt(value);
                break;
            case 113://iconHeight
                iconHeight = NumberParser.parseInt(value);
                break;
            default:
                return fontParser.readAttr(type, value);
        }
        return true;
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        FontWrapper font = fontParser.createFont();
        if (font != null) {
            textField.setFont(font);
        }
        textField.setHoverFeedback(true);
        ComboBoxView<?, ?> comboBox = new ComboBoxView<>(arg.getUiContext(), null, textField, 0, painter,
                iconWidth, iconHeight, false);
        ViewObject view = comboBox.getView();
        view.setTag(comboBox);
        return view;
    }
}
