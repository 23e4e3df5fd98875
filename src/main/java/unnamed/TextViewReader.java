/*
 * Builds a TextContainer for each element. initView reads codes 36, 35, 138 and 139 straight from
 * the element to choose the label kind before any attribute is applied. readTypedAttr then sets
 * text, colors, alignment, painters, a binder, icon path and size, and display options, and passes
 * all other codes to a FontStyle. createView applies the collected font and icon and returns the
 * label.
 */
package unnamed;

public class TextViewReader extends BaseUiReader {
    private TextContainer label;

    private FontWrapper font;
    private final FontStyle fontAttrs = new FontStyle();
    private String textValue;
    private int textWidth;
    private int textHeight;

    public TextViewReader() {
        super();
    }

    @Override
    public void initView(UiBuilder ui, UiElement uiElement) {
        boolean vertical = uiElement.isAttrTrue((short) 36);
        // The line count defaults to 1 when attribute 35 is absent.
        int lines = uiElement.getInt((short) 35, 1);
        boolean spannableLabel = uiElement.getBoolean((short) 138, false);
        boolean autoScale = uiElement.getBoolean((short) 139, false);

        if (spannableLabel || autoScale) {
            label = ui.createSpacer(lines, autoScale);
        } else {
            label = vertical ?
                    ui.createLabelWithStyle("", getFont(ui)) : (lines > 1 ? ui.createImageView(lines) : ui.createLabel("",
                    getFont(ui)));
        }
        fontAttrs.init(ui);
        // The icon fields are reset per view; -1 means no size was given.
        textValue = null;
        textWidth = -1;
        textHeight = -1;
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            case 28:
                label.setText(viewReader.getString(value));
                break;
            case 29:
                label.setForegroundColor(viewReader.getColor(value));
                break;
            case 31:
                label.setBackgroundColor(viewReader.getColor(value));
                break;
            case 32:
                label.setVerticalAlignment(parseGravity(value));
                break;
            case 33:
                label.setHorizontalAlignment(parseGravity(value));
                break;
            case 71:
                BackgroundDrawer painter = viewReader.getPaintByName(value, arg);
                if (painter != null) {
                    label.setBackgroundPainter(painter);
                }
                break;

            case 100:
                // Registers a holder for this label under the given name so it can be found later.
                arg.putBinder(value, new TextViewHolder(label));
                break;

            case 30:
            // 35 and 36 were already used in initView; the other codes here are accepted and have
            // no effect in this reader.
            case 35:
            case 36:
            case 37:
            case 57:
            case 79:
            case 96:
                break;
            case 43:
                textValue = value;
                break;
            case 112:
                textWidth = parseDimension(viewReader.getUi(), value);
                break;
            case 113:
                textHeight = parseDimension(viewReader.getUi(), value);
                break;
            case 131:
                label.setIconTextGap(parseFloatSize(viewReader.getUi(), value));
                break;

            case 132:
                label.setOpacity(NumberParser.parseFloat(value));
                break;

            case 142:
                label.setOption(FontStyleParser.parseOptions(value));
                break;

            case 143:
                label.setHoverFeedback("true".equals(value));
                break;

            default:
                return fontAttrs.readAttr(type, value);
        }
        return true;
    }

    /**
     * Matching is exact and case-sensitive; unknown words give 0, the same as "center", and a null
     * value throws NullPointerException.
     */
    public static int parseGravity(String value) {
        // top = 1, right = 4, center = 0, bottom = 3, left = 2
        if (value.equals("top")) {
            return 1;
        } else if (value.equals("right")) {
            return 4;
        } else if (value.equals("center")) {
            return 0;
        } else if (value.equals("bottom")) {
            return 3;
        } else if (value.equals("left")) {
            return 2;
        } else {
            return 0;
        }
    }

    private FontWrapper getFont(UiBuilder ui) {
        // Created on first use and reused for every later view this reader builds, whatever
        // UiBuilder it is given then.
        if (font == null) {
            font = ui.createFontScaled(14);
        }
        return font;
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        FontWrapper font = fontAttrs.createFont();
        if (font != null) {
            label.setFont(font);
        }
        // This is the UiBuilder FontStyle was initialised with in initView.
        UiBuilder ui = fontAttrs.getUi();

        if (textValue != null) {
            // Both sizes unset loads the icon at its own size. With one given, e.g. only 112 "20",
            // createIcon gets the scaled width and -1 for the height.
            if (textWidth == -1 && textHeight == -1) {
                label.setIcon(ui.loadIcon(textValue));
            } else {
                label.setIcon(ui.createIcon(textValue, textWidth, textHeight));
            }
        }

        return label;
    }

}
