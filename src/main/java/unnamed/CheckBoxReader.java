/*
 * Reads a check-box element into a control view. initView creates the control and resets
 * per-element state, and readTypedAttr applies each attribute either directly to the control or
 * into pending fields. createView then applies the collected font and the three state icons before
 * returning the control. Icon paths and sizes are only stored while attributes are read, so the
 * icons are loaded once, at the end, with the final width and height. Attributes this reader does
 * not handle go to a FontStyle parser, and its answer is returned.
 */
package unnamed;

public class CheckBoxReader extends BaseUiReader {
    private ControlView checkBox;
    private final FontStyle fontParser = new FontStyle();
    private String normalImage;
    private String checkedImage;
    private String disableImage;
    private int imageWidth;
    private int imageHeight;
    private UiBuilder ui;

    /**
     * ViewReaderRegistry keeps one instance of this reader for every check-box element, so each
     * field is reset here before the next element's attributes are read.
     */
    @Override
    public void initView(UiBuilder ui, UiElement uiElement) {
        this.ui = ui;
        // The default icon size is 16 scaled through ui.scaleFont, used for both sides until an
        // icon-size attribute replaces it.
        this.imageHeight = this.imageWidth = ui.scaleFont(16);
        this.checkBox = createCheckBox(ui);
        fontParser.init(ui);
        normalImage = null;
        checkedImage = null;
        disableImage = null;
    }

    protected ControlView createCheckBox(UiBuilder ui) {
        return ui.createRadioButton((IconWrapper) null, (IconWrapper) null);
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        switch (type) {
            // Attributes 35 ("lines") and 36 ("vertical") are accepted and ignored, so they count
            // as handled and never reach the font parser.
            case 35:
            case 36:
                break;
            case 28://text
                checkBox.setText(viewReader.getString(value));
                break;
            case 29://foreground
                checkBox.setForegroundColor(viewReader.getColor(value));
                break;
            case 32://vAligment
                checkBox.setVerticalAlignment(TextViewReader.parseGravity(value));
                break;
            case 33://hAligment
                checkBox.setHorizontalAlignment(TextViewReader.parseGravity(value));
                break;
            case 31://background
                checkBox.setBackgroundColor(viewReader.getColor(value));
                break;
            // Sets both sides, and the last write wins: iconWidth=20 followed by iconSize=24 gives
            // a 24x24 icon, while the reverse order gives 20x24.
            case 39://iconSize
                imageHeight = imageWidth = BaseUiReader.parseDimension(ui, value);
                break;
            case 52://enable
                // Only the exact string "true" enables the control; any other value, null
                // included, disables it.
                checkBox.setEnabled("true".equals(value));
                break;
            // Check boxes that name the same group within one ReaderArg share one SelectionGroup
            // stored under that name. The first box creates and stores the group, an empty name
            // skips grouping, and a non-group object under the key is replaced.
            case 97://selectGroup
                if (StringUtils.isNotEmpty(value)) {
                    SelectionGroup group = arg.getAttribute(value, SelectionGroup.class);
                    if (group == null) {
                        group = new SelectionGroup();
                        arg.setAttribute(value, group);
                    }
                    group.select(checkBox);
                }
                break;
            case 98://selectChangeListener
                checkBox.setSizeChangeListener(arg.getLayoutStyle());
                break;
            case 109://iconUncheck
                normalImage = value;
                break;
            case 110://iconChecked
                checkedImage = value;
                break;
            case 111://iconDisable
                disableImage = value;
                break;
            case 112://iconWidth
                imageWidth = BaseUiReader.parseDimension(ui, value);
                break;
            case 113://iconHeight
                imageHeight = BaseUiReader.parseDimension(ui, value);
                break;
            case 131://iconTextGap
                checkBox.setIconGap(parseFloatSize(viewReader.getUi(), value));
                break;
            case 142://textOption
                checkBox.setOption(FontStyleParser.parseOptions(value));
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
            checkBox.setFont(font);
        }
        this.setImages(checkBox, normalImage, checkedImage, disableImage);
        return checkBox;
    }

    protected void setImages(ControlView checkBox, String normal, String checked, String disable) {
        checkBox.setUncheckImage(loadImage(normal, "/img/uncheck.png"));
        checkBox.setCheckImage(loadImage(checked, "/img/check.png"));
        checkBox.setDisableImage(loadImage(disable, "/img/check_disable.png"));
    }

    /**
     * Falls back to the bundled default path when no icon path was given, null or empty. The icon
     * is sized with the width and height current at call time.
     */
    protected IconWrapper loadImage(String imgPath, String s) {
        if (StringUtils.isEmpty(imgPath)) {
            imgPath = s;
        }
        return ui.createIcon(imgPath, imageWidth, imageHeight);
    }
}
