/*
 * Builds a TextStateButton for each element: initView creates it with a 12-point scaled font, and
 * readTypedAttr writes the button's text, per-state colors, borders and flags into it. Codes it
 * does not know go to a FontStyle. createView applies any collected font and returns the button's
 * view. Padding and click listeners are redirected to the button wrapper, and the button field is
 * replaced on every initView, so later calls act on the most recently built button.
 */
package unnamed;

public class ButtonReader extends BaseUiReader {
    /**
     * Collects font attributes across readTypedAttr calls; init must run in initView before any
     * are read.
     */
    private final FontStyle fontAttrReader = new FontStyle();
    private TextStateButton button;

    public ButtonReader() {
        super();
    }

    @Override
    public void initView(UiBuilder ui, UiElement uiElement) {
        button = new TextStateButton(
                ui, //
                "", ui.createFontScaled(12), UiColor.BLACK, // normal text
                null, UiColor.WHITE, // normal border
                null);
        // Reinitialised for every view, so font settings from a previous element do not carry
        // over.
        fontAttrReader.init(ui);
    }

    @Override
    protected void applyPadding(PaddingAttr paddingReader, ViewObject view) {
        // Padding goes on the inner view from getLabel, not on the view that is returned.
        paddingReader.applyTo(button.getLabel());
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        // Colors resolve through getColor and borders through getPaintByName; boolean codes are
        // true only for the exact string "true".
        switch (type) {
            case 28:
                button.setText(viewReader.getString(value));
                break;

            case 45:
                button.setNormalColor(viewReader.getColor(value));
                break;

            case 46:
                button.setDisabledColor(viewReader.getColor(value));
                break;

            case 47:
                button.setPressedColor(viewReader.getColor(value));
                break;

            case 48:
                button.setHoverColor(viewReader.getColor(value));
                break;

            case 52:
                button.setEnabled("true".equals(value));
                break;

            case 53:
                button.setNormalTextColor(viewReader.getColor(value));
                break;

            case 54:
                button.setDisabledTextColor(viewReader.getColor(value));
                break;

            case 55:
                button.setPressedTextColor(viewReader.getColor(value));
                break;

            case 56:
                button.setHoverTextColor(viewReader.getColor(value));
                break;

            case 57:
                button.setNormalBorder(viewReader.getPaintByName(value, arg));
                break;

            case 58:
                button.setDisabledBorder(viewReader.getPaintByName(value, arg));
                break;

            case 59:
                button.setPressedBorder(viewReader.getPaintByName(value, arg));
                break;

            case 60:
                button.setHoverBorder(viewReader.getPaintByName(value, arg));
                break;

            case 143:
                button.setHalfAlphaOnPress("true".equals(value));
                break;

            case 144:
                button.getView().setUseAlphaImage("true".equals(value));
                break;

            default:
                // The FontStyle result is returned, so codes it refuses go on to the base class's
                // commonAttrs.
                return fontAttrReader.readAttr(type, value);
        }
        return true;
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        // Tags the view with its wrapper so code holding only the view can reach the button.
        button.getView().setTag((Object) button);
        FontWrapper font = fontAttrReader.createFont();
        // A null font means no font attributes were given; the initial 12-point font stays.
        if (font != null) {
            button.setFont(font);
        }
        return button.getView();
    }

    @Override
    protected void bindClickListener(ViewObject view, ClickListener clickListener) {
        // Only the view built by this reader goes through the button's own listener; any other
        // view gets the listener directly.
        if (button != null && button.getView() == view) {
            button.setListener(clickListener);
        } else {
            view.setClickListener(clickListener);
        }
    }

}
