/*
 * Abstract factory and screen-scaling core for the UI toolkit. Subclasses supply the concrete
 * widgets, fonts, images, assets and task execution. This class keeps the UI thread, the current
 * window size and a base design size, which is 1366x768 unless changed. Sizes are scaled from the
 * base to the current size set through updateScreenSize, which also decides whether fonts follow
 * the height ratio or the width ratio. postTask counts every task through a watcher before handing
 * it to executeTask, and the constructor can start a UiTaskChecker. The reload flag and counter
 * are static and shared by all instances.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UiBuilder implements Runnable, UiThreadRunner {
	private final static AtomicBoolean reLoading = new AtomicBoolean(false);
	private static volatile int reloadCount = 0;
	private static boolean haveNotTransparentDialog = false;
	public static boolean isReLoading() {
		return reLoading.get();
	}
	public static void setReLoading(boolean value) {
		if (value) {
			// Only the start of a reload bumps the counter, and it does so before the flag is set.
			// Ending a reload leaves the counter unchanged.
			reloadCount++;
		}
		reLoading.set(value);
	}

	/**
	 * How many reloads have begun, so a view can tell whether it was built in the current one.
	 */
	public static int getReloadCount() {
		return reloadCount;
	}

	public static void setHaveNotTransparentDialog(boolean value) {
		haveNotTransparentDialog = value;
	}

	public static boolean isHaveNotTransparentDialog() {
		return haveNotTransparentDialog;
	}

	protected final UiColor shadowColor = new UiColor(0x46,0x45,0x58);
	protected int currentWidth;
	protected int currentHeight;
	/**
	 * True when the width ratio exceeds the height ratio. Fonts then scale by the height ratio,
	 * otherwise by the width ratio. Set by updateScreenSize.
	 */
	private boolean widthMore = true;
	protected Thread uiThread;
	private final ViewReaderImpl handler;
	/**
	 * Design resolution that the scale methods divide by. The setters mark the builder dirty, so
	 * the next updateScreenSize recomputes even if the window size is unchanged.
	 */
	private int baseWidth = 1366;
	private int baseHeight = 768;
	protected String[] fontNames = null;
	/**
	 * Starts true, so the first updateScreenSize always stores the size.
	 */
	private boolean dirty = true;
	/**
	 * Warns when 100 posted tasks arrive within 500 ms.
	 */
	private final UiTaskWatcher taskWatcher = new UiTaskWatcher(100, 500);
	protected final UiTaskPool taskPool;

	public UiBuilder(Thread uiThread, UiTaskChecker uiTaskChecker) {
		this.uiThread = uiThread;
		handler = new ViewReaderImpl(this);
		taskPool = new UiTaskPool();
		startTaskChecker(uiTaskChecker);
	}

	/**
	 * A null checker means no monitoring. With a known UI thread the checker runs at once on a
	 * pool thread.
	 */
	private void startTaskChecker(UiTaskChecker uiTaskChecker) {
		if (uiTaskChecker != null) {
			if (uiThread != null) {
				uiTaskChecker.setUiThread(uiThread);
				ExecutorFactory.createThreadPool().execute(uiTaskChecker);
			} else {
				// the UI thread is not known yet, so start the checker from a UI task
				postTask(new UiCheckerStarter(this, uiTaskChecker));
			}
		}
	}

	/**
	 * When the UI thread is still unknown, it posts this builder as a task, and run then records
	 * the thread that executes it.
	 */
	protected void relayout() {
		Size size = getScreenSize();
		updateScreenSize(size.width, size.height);
		if (uiThread == null) postTask(this);
	}

	public void setBaseWidth(int widthBase) {
		this.baseWidth = widthBase;
		this.dirty = true;
	}

	public void setBaseHeight(int heightBase) {
		this.baseHeight = heightBase;
		this.dirty = true;
	}

	/**
	 * Records the executing thread as the UI thread. relayout posts this builder for that purpose.
	 */
	@Override
	public void run() {
		uiThread = Thread.currentThread();
		Log.debug("UiBuilder", "uiThread=" + uiThread);
	}

	public abstract <V extends Bindable<D>, D> GridView<V, D> createAdapter(ItemAdapter<V> itemAdapter);

	public abstract BoxContainer createStyleFactory();

	public abstract LayoutHolder2 getDefaultFont();

	public abstract LayoutHolder2 getBoldFont();

	/**
	 * A null path gives a null image instead of being looked up.
	 */
	private CachedImage loadImage(String path) {
		return path == null ? null : getImage(path);
	}

	public ViewRoot createImageButton(String normal, String disable, String pressed) {
		// Buttons built from paths never get a hover image.
		return createImageButton(loadImage(normal), loadImage(disable), loadImage(pressed), null);
	}

	public ViewRoot createImageButton(CachedImage normal, CachedImage disable, CachedImage pressed, CachedImage hoverd) {
		return new ImageButton(this, normal, disable, pressed, hoverd);
	}

	public abstract WindowFrame createPanel();

	public abstract WindowFrame wrapPanel(WindowFrame panel);

	public abstract TextContainer createLabel(String text, FontWrapper font);

	public abstract TextContainer createLabelWithStyle(String text, FontWrapper font);

	public abstract TextContainer createImageView(int imageId);

	public abstract TextContainer createSpacer(int width, boolean horizontal);

	public abstract ControlView createRadioButton(IconWrapper normalIcon, IconWrapper selectedIcon);

	public abstract ControlView createToggle(IconWrapper normalIcon, IconWrapper selectedIcon);

	public abstract FontWrapper createFont(int style, int size);

	public final FontWrapper createFontUnscaled(int size) {
		return createFont(0, size);
	}

	public final FontWrapper createFontScaled(int size) {
		// For example, size 20 with base 1366x768 on a 1920x1080 window follows the width ratio:
		// 20*1920/1366 = 28.
		return createFont(0, scaleFont(size));
	}

	public abstract ViewNode createRoundBorder(int radius, int thickness, UiColor background, UiColor border);

	public abstract TextViewNode createTextStyle(String fontName, String fontStyle);

	public final TextViewNode createDefaultTextStyle() {
		return createTextStyle("", "");
	}

	public abstract PageWidget createTextSetting(String fontName, String fontStyle);

	public abstract IconWrapper createIcon(String path, int width, int height);

	public abstract IconWrapper loadIcon(String path);

	public abstract ViewGroupNode createWindowHost();

	public abstract void flushUi();

	@Override
	public final void postTask(Runnable task) {
		// A null task is ignored. Every other task is counted by the watcher before it is
		// executed.
		if (task != null) {
			taskWatcher.recordCreation(task);
			executeTask(task);
		}
	}

	protected abstract void executeTask(@NonNull Runnable task);

	public abstract Bitmap getBitmap(String path);

	public abstract CachedImage getImage(String path);

	public abstract Size getScreenSize();

	public abstract void addListener(KeyEventHandler keyEventHandler);

	public abstract void removeListener(KeyEventHandler keyEventHandler);

	/**
	 * True on any thread where a UiTask has run, since that flag is only ever set to TRUE, or on
	 * the recorded UI thread.
	 */
	public final boolean isInUiThread() {
		Boolean value = uiThreadFlag.get();
		return (value != null && value) || uiThread == Thread.currentThread();
	}

	private static final ThreadLocal<Boolean> uiThreadFlag = new ThreadLocal<>();
	static void markUiThread() {
		uiThreadFlag.set(Boolean.TRUE);
	}

	public abstract boolean isDebugMode();

    public abstract boolean isTraceEnabled();

	public abstract InputStream openAsset(String path);

	public abstract <V extends Bindable<D>, D> LineContainerApi<V, D> createListAdapter(ItemAdapter<V> itemAdapter);
	public abstract <V extends Bindable<D>, D> PageLineContainerApi<V, D> createGridAdapter(ItemAdapter<V> itemAdapter);
	public abstract <V extends Bindable<D>, D> PageCounter<V, D> createTreeAdapter(ItemAdapter<V> itemAdapter);
	public abstract <V extends Bindable<D>, D> PageCounter<V, D> createPagerAdapter(ItemAdapter<V> itemAdapter);
	/**
	 * Not abstract: it returns null unless a subclass overrides it.
	 */
	public <V extends Bindable<D>, D> RecycleView<V, D> createRecyclerAdapter(ItemAdapter<V> itemAdapter) {
		return null;
	}

	public abstract TextContainer getRootView();

	/**
	 * Returns false and changes nothing when the size matches and no base size has changed since.
	 * Otherwise it stores the size, recomputes widthMore and returns true. The factor is computed
	 * only for the log.
	 */
	public final boolean updateScreenSize(int width, int height) {
		if (currentWidth == width && currentHeight == height && !dirty) {
			return false;
		}
		dirty = false;
		currentWidth = width;
		currentHeight = height;
		int calc = baseWidth;
		// Scaling the base width gives currentWidth on the left and baseWidth times the height
		// ratio on the right, so this compares the two ratios in integers. For example, 2560x1080
		// against 1366x768 gives 2560 > 1366*1080/768 = 1920, so widthMore is true and fonts
		// follow 1080/768.
		widthMore = scaleWidthLinear(calc) > scaleHeightLinear(calc);
		Log.debug("UiBuilder", "widthFactor=" + ((double) currentWidth / baseWidth) + " heightFactor=" + ((double) currentHeight / baseHeight));
		double factor = widthMore ? ((double) currentHeight / baseHeight) : ((double) currentWidth / baseWidth);
		Log.debug("UiBuilder", "windowSizeChange width=" + width + " height=" + height + " widthMore=" + widthMore + " factor=" + factor);
		return true;
	}

	/**
	 * Truncating proportional scale with one rounding rule. For example, base 1366, window 1280,
	 * width 10: 12800/1366 = 9, remainder 506. Since 506 > 1366>>3 = 170 and the window is smaller
	 * than the base, it returns 10. When the window is at least the base width it always
	 * truncates.
	 */
	public int scaleWidth(int width) {
		int ret = width * currentWidth / baseWidth;
		int mod = (width * currentWidth) % baseWidth;
		// Logs only when the window or base width differs from the last pair seen. Those statics
		// are shared by every builder.
		if(lastScaleWidth != currentWidth || lastBaseWidth != baseWidth) {
			lastScaleWidth = currentWidth;
			lastBaseWidth = baseWidth;
			Log.info("scale_record","===win_width:"+lastScaleWidth +"===base_width:"+lastBaseWidth);
		}
		// when shrinking, round up if the remainder is above an eighth of the base
		if(mod > (baseWidth>>3) && currentWidth < baseWidth) {
			return ret+1;
		}
		return ret;
	}

	/**
	 * The last sizes logged by the scale methods, kept across all instances so that each change is
	 * logged once.
	 */
	static int lastScaleWidth = 0;
	static int lastBaseWidth = 0;
	static int lastScaleHeight = 0;
	static int lastBaseHeight = 0;

	/**
	 * Same rule along the height: when the window is shorter than the base, it rounds up if the
	 * remainder exceeds an eighth of baseHeight.
	 */
	public int scaleHeight(int height) {
		int ret = height * currentHeight / baseHeight;
		int mod = (height * currentHeight) % baseHeight;
		if(lastScaleHeight != currentHeight || lastBaseHeight != baseHeight) {
			lastScaleHeight = currentHeight;
			lastBaseHeight = baseHeight;
			Log.info("scale_record","===win_height:"+lastScaleHeight +"===base_height:"+lastBaseHeight);
		}
		if(mod > (baseHeight>>3) && currentHeight < baseHeight) {
			return ret+1;
		}
		return ret;
	}

	/**
	 * Plain truncating scale without the rounding rule. scaleFont and the ratio test in
	 * updateScreenSize use it.
	 */
	public int scaleWidthLinear(int width) {
		return width * currentWidth / baseWidth;
	}

	public int scaleHeightLinear(int height) {
		return height * currentHeight / baseHeight;
	}

	/**
	 * Scales by the ratio that widthMore selects, and 0 stays 0.
	 */
	public int scaleFont(int fontSize) {
		if (fontSize == 0) {
			return 0;
		}
		int ret = widthMore ? scaleHeightLinear(fontSize) : scaleWidthLinear(fontSize);
		return ret;
	}

	/**
	 * Uses the rounding scale methods. If the result is below minScaleFont and smaller than the
	 * original, it is raised to the lesser of the two. For example, 12 with min 10 scaled to 8
	 * gives 10, while 9 with min 10 scaled to 7 gives 9, so the result is never above the unscaled
	 * size.
	 */
	public int scaleFontClamped(int fontSize, int minScaleFont) {
		if (fontSize == 0) {
			return 0;
		}
		int ret = widthMore ? scaleHeight(fontSize) : scaleWidth(fontSize);
		if (ret < minScaleFont && ret < fontSize) {
			ret = Math.min(minScaleFont, fontSize);
		}
		return ret;
	}

	public final int scaleBorder(int borderSize) {
		// Never below 1, even for a border size of 0.
		return Math.max(1, scaleFont(borderSize));
	}

	public abstract void setRootPanel(WindowFrame rootPanel);

	public int getCurrentWidth() {
		return currentWidth;
	}

	public int getCurrentHeight() {
		return currentHeight;
	}
	public PainterImageButton createStateImage(CachedImage normal, CachedImage disable, CachedImage pressed,
											   CachedImage hovered) {
		return new PainterImageButton(this, normal, disable, pressed, hovered, new ImagePainter());
	}
}
