/*
 * Supplies Swing implementations for the factory methods of UiBuilder and keeps two loaded fonts
 * from which createFont derives every FontWrapper. Images and icons go through ImageUtils, key
 * handlers go to the global KeyboardFocusManager, and executeTask posts work to the Swing event
 * thread inside UiTask wrappers taken from a pool when one is available.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.io.InputStream;

import javax.swing.SwingUtilities;

/**
 * The Swing widget factory: views, windows, fonts and images, and tasks run on the Swing event
 * thread. The two font files are optional; without them the default font is used.
 */
public class SwingUiBuilder extends UiBuilder {
    private final Font baseFont;
    private final Font boldFont;

    public SwingUiBuilder(Thread uiThread, UiTaskChecker uiTaskChecker, String fontPath, String boldFontPath) {
        super(uiThread, uiTaskChecker);
        // The base font must be loaded first, because a missing or unreadable bold file falls back
        // to a bold form of it.
        baseFont = loadFont(fontPath, ImageUtils.defaultFont);
        boldFont = loadFont(boldFontPath, baseFont.deriveFont(Font.BOLD));
        // Called last, once both final font fields hold their values.
        relayout();
    }

    private static Font loadFont(String path, Font defaultFont) {
        if (path != null) {
            // A null result from FontWrapper.createFont falls through to the given default, as
            // does a null path.
            FontWrapper font = FontWrapper.createFont(Font.TRUETYPE_FONT, new File(path));
            if (font != null) {
                return font.font;
            }
        }
        return defaultFont;
    }

    @Override
    public <V extends Bindable<D>, D> GridView<V, D> createAdapter(ItemAdapter<V> itemAdapter) {
        return new GridView<>(this, itemAdapter);
    }

    @Override
    public BoxContainer createStyleFactory() {
        return new FrameLayout(this);
    }

    /**
     * A horizontal line layout.
     */
    @Override
    public LayoutHolder2 getDefaultFont() {
        return new LineLayout(this, 0);
    }

    /**
     * A vertical line layout.
     */
    @Override
    public LayoutHolder2 getBoldFont() {
        return new LineLayout(this, 1);
    }

    @Override
    public WindowFrame createPanel() {
        return new FrameWindow();
    }

    @Override
    public WindowFrame wrapPanel(WindowFrame panel) {
        return new DialogWindow(panel);
    }

    @Override
    public TextContainer createLabel(String text, FontWrapper font) {
        return new TextLabel(text, UiColor.BLACK, font);
    }

    @Override
    public TextContainer createLabelWithStyle(String text, FontWrapper font) {
        return new VerticalLabel(text, UiColor.BLACK, font);
    }

    @Override
    public TextContainer createImageView(int lines) {
        return new LineLabel(lines, UiColor.BLACK);
    }

    @Override
    public TextContainer createSpacer(int lines, boolean autoScale) {
        return new ScaleLineLabel(lines, autoScale, UiColor.BLACK);
    }

    @Override
    public ControlView createRadioButton(IconWrapper normalIcon, IconWrapper selectedIcon) {
        // Built with no disabled icon, so a disabled one keeps showing its normal or selected
        // icon.
        return new SwingCheckBox(normalIcon, selectedIcon, null, UiColor.BLACK);
    }

    @Override
    public ControlView createToggle(IconWrapper normalIcon, IconWrapper selectedIcon) {
        return new RadioButton(normalIcon, selectedIcon, null, UiColor.BLACK);
    }

    @Override
    public FontWrapper createFont(int style, int size) {
        // Only the bold bit picks the source font; the full style is then applied again. Example:
        // Font.BOLD|Font.ITALIC with size 14 derives a bold italic 14-point font from boldFont,
        // while Font.ITALIC alone derives from baseFont.
        Font base = (style & Font.BOLD) != 0 ? boldFont : baseFont;
        return new FontWrapper(base.deriveFont(style, size));
    }

    @Override
    public ViewNode createRoundBorder(int lineWidth, int blankWidth, UiColor pen, UiColor background) {
        return new SwingSplitLine(lineWidth, blankWidth, pen, background);
    }

    /**
     * A text field with its text and the default value it shows while empty.
     */
    @Override
    public TextViewNode createTextStyle(String value, String defaultValue) {
        return new TextField(value, defaultValue, false, null, UiColor.BLACK);
    }

    /**
     * A password field.
     */
    @Override
    public PageWidget createTextSetting(String value, String defaultValue) {
        return new TextField(value, defaultValue, true, null, UiColor.BLACK);
    }

    @Override
    public IconWrapper createIcon(String path, int width, int height) {
        return ImageUtils.loadImageResourceSized(this, path, width, height);
    }

    @Override
    public IconWrapper loadIcon(String path) {
        return ImageUtils.loadImageResource(this, path);
    }

    @Override
    public ViewGroupNode createWindowHost() {
        return new ScrollPane(null, null, this);
    }

    @Override
    public void flushUi() {
        ImageUtils.initLookAndFeel();
    }

    @Override
    protected void executeTask(@NonNull Runnable task) {
        // A pooled UiTask is reused when acquire returns one; otherwise a fresh wrapper is made,
        // so an empty pool never stops a task from being posted.
        UiTask uiTask = taskPool.acquire();
        if (uiTask == null) {
            uiTask = new UiTask();
        }
        // invokeLater queues the task for the Swing event thread and returns at once; tasks posted
        // from one thread run in posting order.
        SwingUtilities.invokeLater(uiTask.setTask(task));
    }

    @Override
    public Bitmap getBitmap(String path) {
        return ImageUtils.loadImage(this, path);
    }

    @Override
    public CachedImage getImage(String path) {
        return ImageUtils.loadRawImage(this, path);
    }

    @Override
    public Size getScreenSize() {
        // The Dimension from ImageUtils is copied into a Size through Dimension's copy
        // constructor.
        return new Size(ImageUtils.getScreenSize());
    }

    @Override
    public void addListener(KeyEventHandler keyEventHandler) {
        // The handler joins the process-wide focus manager, so it sees key events of every window
        // before the focused component does; the same instance must be passed to removeListener.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyEventHandler);
    }

    @Override
    public void removeListener(KeyEventHandler keyEventHandler) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyEventHandler);
    }

    @Override
    public boolean isDebugMode() {
        // Reads the shared flag on each call, so a change to it shows at once.
        return GlobalConfig.debugEnabled;
    }

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public InputStream openAsset(String path) {
        // Resolved relative to the package of the runtime class unless the path starts with a
        // slash; a missing resource gives null.
        return getClass().getResourceAsStream(path);
    }

    @Override
    public <V extends Bindable<D>, D> LineContainerApi<V, D> createListAdapter(ItemAdapter<V> itemAdapter) {
        return new LineView<>(this, itemAdapter);
    }

    @Override
    public <V extends Bindable<D>, D> PageLineContainerApi<V, D> createGridAdapter(ItemAdapter<V> itemAdapter) {
        return new PageLineView<>(this, itemAdapter);
    }

    @Override
    public <V extends Bindable<D>, D> PageCounter<V, D> createTreeAdapter(ItemAdapter<V> itemAdapter) {
        return new PageView<>(this, itemAdapter);
    }

    @Override
    public <V extends Bindable<D>, D> PageCounter<V, D> createPagerAdapter(ItemAdapter<V> itemAdapter) {
        return new FlowView<>(this, itemAdapter);
    }

    @Override
    public <V extends Bindable<D>, D> RecycleView<V, D> createRecyclerAdapter(ItemAdapter<V> itemAdapter) {
        return new RecycleView<>(this, itemAdapter);
    }

    @Override
    public TextContainer getRootView() {
        return null;
    }

    @Override
    public void setRootPanel(WindowFrame rootPanel) {
        // the frame is reached through UiContext.getFrame
    }
}
