/*
 * Bootstraps the desktop UI. The constructor loads the saved screen mode, `start()` builds a
 * Swing-backed `UiBuilder` and posts this Runnable to it, and `run()` sets up UI threading,
 * creates an undecorated frame and a `UiContext`, then calls `loadUi`. `loadUi` starts two jobs
 * side by side: router setup on a pool thread, which signals an `AsyncSubject`, and resource
 * loading on the io scheduler, which ends by posting `showFrame`. `showFrame` subscribes to that
 * subject last. Because an `AsyncSubject` replays its final value to late subscribers,
 * `startFirstPage` is posted only after both the frame is set up and router setup has finished,
 * whichever ends first. The `uiBuilder` and `application` fields are read by the helper classes
 * and stay null until `start()` and `run()` have executed.
 */
package unnamed;

import com.sankuai.ng.common.websocket.SocketIOFactory;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.components.DefaultLogger;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.win.message.MessageWindowHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.Subject;

import java.io.File;

public class AppLauncher implements Runnable {
    /**
     * URI handed to `Router.startUri`; `LoadResourcesConsumer` also checks whether it contains
     * "splash" to decide when to hide the startup label.
     */
    final String firstPage;
    private final String title;
    protected UiBuilder uiBuilder;
    final ScreenModeManager screenModeManager = new ScreenModeManager();
    BaseApplication application;
    /**
     * Drives the router's debug and log switches in `initRouter`; it is on unless
     * `setDebug(false)` is called before that runs.
     */
    private boolean debug = true;
    /**
     * `Integer.MIN_VALUE` marks "not set"; `run()` then falls back to a base size of 1366 by 768.
     */
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;

    /**
     * The base size is read when `run()` executes, so only a call made before then changes it; the
     * screen mode manager gets the custom size at once.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        screenModeManager.setCustomSize(this.width, this.height);
    }

    public AppLauncher setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Reads the screen mode from the settings database during construction, so `SettingsDbHolder`
     * must be usable before an `AppLauncher` is created.
     */
    public AppLauncher(String firstPage, String title) {
        this.firstPage = firstPage;
        this.title = title;
        initResources();
    }
    
    private void initResources() {
        screenModeManager.loadScreenMode(SettingsDbHolder.getSettingsDb());
    }

    /**
     * Font paths are resolved on the calling thread; everything else happens in `run()`, which the
     * builder executes through `postTask`.
     */
    public void start() {
        this.uiBuilder = new SwingUiBuilder(null, null, findFont(false), findFont(true));
        uiBuilder.postTask(this);
    }

    /**
     * Returns null on Mac. Elsewhere it tries "font/<name>" under the working directory, then the
     * packaged font folder, and returns the absolute path of the first existing file or null. For
     * example, `bold=true` looks for `msyhbd.ttc`.
     */
    private String findFont(boolean bold) {
        if (SystemHooks.isMac()) {
            return null;
        }

        String fontName = bold ? "msyhbd.ttc" : "msyh.ttc";
        File file = new File("font" + File.separatorChar + fontName);
        if (!file.isFile()) {
            file = new File("package/exe/ng_dat/font" + File.separatorChar + fontName);
        }

        if (file.isFile()) {
            Log.info("BaseApp", "find font bold=" + bold + " path=" + file.getAbsolutePath());
            return file.getAbsolutePath();
        }

        Log.warn("BaseApp", "not find font bold=" + bold + " path=" + file.getAbsolutePath());
        return null;
    }

    public AppLauncher setScreenMode(int screenMode) {
        screenModeManager.setScreenMode(screenMode);
        return this;
    }

    /**
     * Router setup and resource loading run concurrently and meet again through `initRouter`: the
     * pool task completes the subject, and the resource pipeline eventually subscribes to it in
     * `showFrame`.
     */
    private void loadUi(UiContext uiContext, TextContainer label) {
        AsyncSubject<String> initRouter = AsyncSubject.create();
        ExecutorFactory.createThreadPool().execute(new InitTask(this, uiContext, initRouter));
        Observable.fromCallable(new LoadResourcesCallable(this, uiContext))
                .subscribeOn(Schedulers.io())
                .subscribe(new LoadResourcesConsumer(this, label, uiContext, initRouter));
    }

    /**
     * Runs on the UI builder's task queue. The screen mode is applied before icon and title, and
     * the subscription comes last so the first page is only started on a fully configured frame.
     */
    final void showFrame(UiContext uiContext, Bitmap icon, Subject<String> initRouter) {
        WindowFrame frame = uiContext.getFrame();
        screenModeManager.applyScreenMode(uiContext);
        frame.setIcon(icon);
        // Passes close-operation code 2 to the frame; the close listener added below still handles
        // the closing event.
        frame.setCloseOperation(2);
        frame.setTitle(title);
        frame.addWindowListener(new FrameCloseListener(this, uiContext));
        uiBuilder.addListener(new DebugQuickKeyHandler(this));
        uiBuilder.addListener(new HotKeyHandler());
        // If router setup already finished, the `AsyncSubject` delivers its value immediately on
        // subscribe.
        initRouter.subscribe(new RouterInitConsumer(this, frame));
    }

    /**
     * Overridable location of the UI database, resolved against the user directory.
     */
    protected String getUiDbPath() {
        return PathConstants.userDirWithSeparator + "/cashier/src/main/resources/uisInt.db";
    }

    @Override
    public void run() {
        MacTool.setDockIcon("/icon.png");
        ThreadConfig.setUiScheduler(new UiScheduler(uiBuilder));
        ThreadConfig.setExecutor(new UiExecutor(uiBuilder));
        // The thread running this task is recorded as the main thread for later checks.
        MainThread.setMainThread(ThreadConfig.getUiScheduler(), Thread.currentThread().getId());
        // Falls back to 1366 by 768 when `setSize` was never called.
        uiBuilder.setBaseWidth(width == Integer.MIN_VALUE ? 1366 : width);
        uiBuilder.setBaseHeight(height == Integer.MIN_VALUE ? 768 : height);
        uiBuilder.flushUi();

        WindowFrame frame = uiBuilder.createPanel();
        frame.setUndecorated(true);
        frame.setResizable(false);

        String dbPath = getUiDbPath();
        UiContext uiContext = new UiContext(uiBuilder, frame, dbPath);
        // Must exist before `loadUi`, because `initRouter` and `LoadResourcesCallable` both read
        // `application`.
        application = new BaseApplication(uiContext);
        TextContainer label = uiBuilder.createImageView(1);
        loadUi(uiContext, label);
    }

    /**
     * Runs on a pool thread through `InitTask`, which catches and logs anything thrown here. The
     * debug flags are set before `Router.init` so they apply from the start.
     */
    protected void initRouter(UiContext uiContext) {
        Debugger.setEnableDebug(debug);
        Debugger.setEnableLog(debug);
        DefaultRootUriHandler handler = new DefaultRootUriHandler(application);
        handler.setGlobalOnCompleteListener(new RouterCompleteListener(this, uiContext));
        Router.init(handler);
        new RouterServiceLoader().registerRouterServices();
    }

    /**
     * If starting the first page throws, the error is logged and the frame is still shown; the
     * router logger is only replaced when the start succeeds.
     */
    protected void startFirstPage(WindowFrame frame) {
        try {
            Log.monitor("firstPage create");
            Router.startUri(application, firstPage);
            Debugger.setLogger(new DefaultLogger());
        } catch (Exception ex) {
            Log.error("BaseApp", ex);
        }
        frame.setVisible(true);

        // In full-screen mode the frame becomes the root panel, after it is visible.
        if (screenModeManager.isFullScreen()) {
            uiBuilder.setRootPanel(frame);
        }
        // Sign-in and the message center start only after the first page was attempted and the
        // frame shown.
        SettingsSignIn.signIn();
        MessageCenterStarter.start(new MessageWindowHelper(application.getContext()), new SocketIOFactory().create());

    }

    /**
     * Moves to the next screen mode; the UI is refreshed only when the switch reports success and
     * `changeFactor` is true.
     */
    public void onScreenChange(boolean changeFactor) {
        UiContext ui = application.getContext();
        if (screenModeManager.switchNextScreenMode(ui, changeFactor) && changeFactor) {
            ui.refresh();
        }
    }

    /**
     * Needs `run()` to have created `application`; before that `application` is null.
     */
    public ViewObject getCurrentContext() {
        UiContext ui = application.getContext();
        return ui.getRootLayout();
    }
}
