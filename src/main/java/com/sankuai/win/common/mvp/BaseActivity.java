/*
 * Base controller for pages that hold child controllers called fragments. Fragments are loaded by
 * path through FragmentFactory, cached in a per-instance map, published to FragmentRouter and
 * added as children. A switch places a destination fragment's view into the layout that holds a
 * source fragment's view, optionally with animations, and destroys the fragment previously tagged
 * on that container. Event-bus subscriptions are collected and disposed on destroy, and text typed
 * on the shared keyboard is written into titleBar. The root activity, the visited-path list and
 * the keyboard are static and shared by every instance.
 */
package com.sankuai.win.common.mvp;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.win.common.RootActivity;
import com.sankuai.win.event.HotKeyEvent;
import com.sankuai.win.keyboard.KeyBoardView;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;
import com.sankuai.win.ui.context.BaseController;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityViewListener;
import unnamed.BackStackManager;
import unnamed.BaseAnimation;
import unnamed.BundleState;
import unnamed.DismissListener;
import unnamed.EmptyUtils;
import unnamed.Event;
import unnamed.EventBus2;
import unnamed.FragmentFactory;
import unnamed.FragmentRouter;
import unnamed.FragmentSwitchAnimationListener;
import unnamed.HotKeyConsumer;
import unnamed.Layout;
import unnamed.LayoutParams;
import unnamed.Log;
import unnamed.ReaderArg;
import unnamed.RouteRequest;
import unnamed.SafeConsumer;
import unnamed.StringUtils3;
import unnamed.TextInputHelper;
import unnamed.TextListener;
import unnamed.TextViewHost;
import unnamed.TextViewNode;
import unnamed.TodoMessageManager;
import unnamed.ThreadConfig;
import unnamed.ViewListener;
import unnamed.ViewObject;

/**
 * 通用Activity封装。
 */
public abstract class BaseActivity extends BaseController implements DismissListener, TextListener {

    // default fragment intent extra
    public static final BundleState defaultExtra = new BundleState();

    /**
     * Path-to-fragment cache for this instance; this class only adds entries, and the whole map is
     * registered again with FragmentRouter on every cache and on resume when non-empty.
     */
    private Map<String, BaseMvpFragment> fragments = new HashMap<>();

    /**
     * Static and shared by every instance: each switch with a non-empty destination path appends
     * it while isEnableToUrlList is true, and this class never removes entries.
     */
    private static LinkedList<String> fragmentUrlList = new LinkedList<>();

    protected ViewListener helper = new ActivityViewListener(this);

    /**
     * Private static flag that this class never reassigns, so it stays true and every non-empty
     * destination path is recorded.
     */
    private static boolean isEnableToUrlList = true;

    // 订阅管理
    private List<Disposable> disposables;

    /**
     * One keyboard shared by every instance, so onHide or onDestroy of any instance hides it for
     * all.
     */
    public static final KeyBoardView keyBoardView = new KeyBoardView();

    public TextViewHost titleBar;

    // 保留根的Activity
    private static BaseActivity rootActivity;

    /**
     * Set in onCreate, cleared in onDestroy and read only through the static isActive.
     */
    private boolean active = true;

    /**
     * Requires a non-null savedInstanceState, since setFocusListener is called on it
     * unconditionally, unlike cacheFragment, which accepts null; fragments load after the focus
     * listener is set.
     */
    @Override
    public void onCreate(ReaderArg savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        // text views of the layout that ask for focus events (focusListener) report to helper
        savedInstanceState.setFocusListener(helper);
        loadFragments(savedInstanceState);
    }

    protected void loadFragments(ReaderArg savedInstanceState) {
        String[] fragmentPaths = getFragmentPaths();
        if (fragmentPaths != null) {
            loadFragmentPaths(savedInstanceState, fragmentPaths);
        }
    }

    /**
     * Hook for subclasses: the returned paths are loaded during onCreate; the default null loads
     * nothing.
     */
    protected String[] getFragmentPaths() {
        return null;
    }

    /**
     * Get Fragment By Url Path
     *
     * @param fragmentPath Url Path
     * @return Fragment Instance
     */
    @Nullable
    public BaseMvpFragment<?> findFragment(String fragmentPath) {
        if (fragmentPath == null) {
            return null;
        }
        // Looks only in this instance's cache; switchFragment falls back to FragmentRouter when
        // this misses.
        return fragments.get(fragmentPath);
    }

    /**
     * 按路径加载多个子页面
     *
     * @param fragmentPaths 控制器路径名
     */
    protected void loadFragmentPaths(ReaderArg savedInstanceState, String... fragmentPaths) {
        if (fragmentPaths == null) {
            return;
        }
        for (String fragmentPath : fragmentPaths) {
            loadFragment(savedInstanceState, fragmentPath);
        }
    }

    /**
     * 加载子页面
     *
     * @param fragmentPath String
     */
    protected BaseMvpFragment<?> loadFragment(ReaderArg savedInstanceState, String fragmentPath) {
        if (fragmentPath == null) {
            return null;
        }
        // 处理子页面加载逻辑
        BaseMvpFragment<?> controller = fragments.get(fragmentPath);
        // A cached fragment is reused instead of recreated, but either way a found fragment goes
        // through cacheFragment again, which registers the map and adds it as a child once more.
        if (controller == null) {
            controller = FragmentFactory.create(this, fragmentPath);
        }

        if (controller != null) {
            Log.debug("BaseActivity", "load fragment ok " + fragmentPath + " " + controller);
            cacheFragment(savedInstanceState, fragmentPath, controller);
        } else {
            Log.warn("BaseActivity", this + " not found fragment " + fragmentPath);
        }
        // Returns null when the path is null or the factory cannot build it; the miss is only
        // logged.
        return controller;
    }

    /**
     * Puts the entry before handing the whole map to FragmentRouter, so the registration includes
     * it; the saved-state record is skipped for null, which switchFragmentInLayout passes; finally
     * the fragment is linked as a child of this controller.
     */
    protected void cacheFragment(ReaderArg savedInstanceState, @NonNull String fragmentPath, @NonNull BaseMvpFragment<?> controller) {
        fragments.put(fragmentPath, controller);
        FragmentRouter.registerFragments(this.fragments);
        if (savedInstanceState != null) {
            savedInstanceState.putController(fragmentPath, controller);
        }
        super.addChildController(controller);
    }

    /**
     * 将一个Fragment的View替换为另一个，同级切换
     *
     * @param sourceFragmentPath 源Fragment路径
     * @param uriRequest         目标Fragment的Uri路径
     * @return boolean,切换结果
     */
    public boolean switchFragment(@NonNull String sourceFragmentPath, @NonNull UriRequest uriRequest) {
        // Navigation is reported before the lookup, so it is recorded even when the source
        // fragment is not found and false is returned.
        BackStackManager.getInstance().onNavigate(uriRequest.getUri().toString());
        BaseMvpFragment<?> src = findFragment(sourceFragmentPath);
        if (src == null) {
            // Falls back to FragmentRouter's registry when this instance has not cached the source
            // path.
            src = (BaseMvpFragment<?>) FragmentRouter.getFragments().get(sourceFragmentPath);
        }
        if (src == null) {
            Log.warn("BaseActivity", "switchFragment not found src fragment " + sourceFragmentPath);
            return false;
        }
        return switchFromFragment(src, uriRequest);
    }

    /**
     * 将一个Fragment的View替换为另一个，同级切换
     *
     * @param sourceFragment 源Fragment
     * @param uriRequest     目标Fragment的Uri路径
     * @return boolean,切换结果
     */
    public boolean switchFromFragment(@NonNull BaseMvpFragment<?> sourceFragment,
                                      @NonNull UriRequest uriRequest) {
        // The target container is the layout outline of the source view's parent; a missing view,
        // parent or outline yields false, with a warning only when the view exists.
        ViewObject srcView = sourceFragment.getCurrentView();
        if (srcView != null) {
            ViewObject p = srcView.getParent();
            if (p != null && p.getOutline() != null) {
                return switchFragmentInLayout(p.getOutline(), uriRequest);
            } else {
                Log.warn("BaseActivity", "switchFragment src no layout parent " + sourceFragment);
            }
        }
        return false;
    }

    public boolean switchFragmentInLayout(@NonNull Layout container,
                                          @NonNull UriRequest uriRequest) {
        // The full URI string is the cache key, so the same path with different query text is
        // cached as a separate fragment.
        String dstPath = uriRequest.getUri().toString();
        ViewObject oldFragmentView;
        // Lookup order: this instance's cache, then FragmentRouter's registry, then a new instance
        // from FragmentFactory.
        BaseMvpFragment<?> dstFragment = this.fragments.get(dstPath);
        if (dstFragment == null) {
            dstFragment = (BaseMvpFragment<?>) FragmentRouter.getFragments().get(dstPath);
        }
        if (dstFragment == null) {
            dstFragment = FragmentFactory.create(this, dstPath);
        }
        if (dstFragment != null) {
            // Captured before getView() below; when both are the same object the fragment is
            // resumed as well as placed.
            oldFragmentView = dstFragment.getCurrentView();
            RouteRequest dstIntent = dstFragment.getIntent();
            // 已有intent且传入的是defaultExtra时保留原intent，否则重建
            BundleState bundle = uriRequest.getField(BundleState.class, "com.sankuai.waimai.router.activity.intent_extra");
            // The extra is compared by identity; a request without the extra gives null, which is
            // not defaultExtra, so the fragment gets a fresh RouteRequest with no extras and its
            // previous intent is dropped.
            if (dstIntent == null || bundle != defaultExtra) {
                dstIntent = new RouteRequest();
                if (bundle != null) {
                    dstIntent.setExtras(bundle);
                }
                dstFragment.setIntent(dstIntent);
            }
            // The destination becomes a child of this activity and enters its cache even when it
            // came from FragmentRouter or another activity's cache.
            cacheFragment(null, dstPath, dstFragment);
        } else {
            Log.warn("BaseActivity", "switchFragment not found dst fragment " + dstPath);
            return false;
        }
        ViewObject dstView = dstFragment.getView();
        // A null view aborts the switch, but the fragment stays cached and registered from the
        // step above.
        if (dstView == null) {
            Log.error("BaseActivity", "switchFragment fail dstFragment getView()==null fragment=" + dstFragment);
            return false;
        }
        if (oldFragmentView == dstView) {
            dstFragment.onResume();
        }
        // The path is recorded before the view is placed, on both the animated and the direct
        // path.
        if (!StringUtils3.isEmpty(dstPath) && isEnableToUrlList) {
            fragmentUrlList.add(dstPath);
            Log.monitor("BaseActivity", "[fragmentUrlList] list size : " + fragmentUrlList.size() + " add urlPath : " + dstPath);
        }
        BaseAnimation[] animations = uriRequest.getField(BaseAnimation[].class, "com.sankuai.waimai.router.activity.animation_obj");
        // Animations apply only with at least two entries and a non-null first: index 0 is the
        // enter animation, index 1 the exit one; anything else falls through to a direct
        // replacement.
        if (animations != null && animations.length > 1) {
            BaseAnimation enterAnimation = animations[0];
            BaseAnimation exitAnimation = animations[1];
            if (enterAnimation != null) {
                List views = container.getChildren();
                ViewObject oldView;
                if (views != null && !views.isEmpty()) {
                    // Only the container's first child is treated as the outgoing view.
                    oldView = (ViewObject) views.get(0);
                } else {
                    oldView = null;
                }
                animateFragmentSwitch(enterAnimation, exitAnimation, container, dstView, oldView, dstFragment);
                // Returns without calling replaceFragmentView, so the previous fragment's
                // onDestroy, the container tag and dstFragment.onInitView are not run by this
                // method; the listener receives the container, fragment, view and params instead.
                return true;
            }
        }
        // 添加到视图
        // now replace container's children
        replaceFragmentView(container, dstFragment, dstView, LayoutParams.matchParent());
        return true;
    }

    private void replaceFragmentView(Layout container, BaseMvpFragment<?> dstFragment, ViewObject dstView, LayoutParams params) {
        // The container's tag records which fragment fills it. Switching to the fragment already
        // tagged destroys it here and then runs its onInitView below, so a presenter is detached
        // and attached again; a throwing onDestroy is logged and the swap continues.
        Object old = container.getTag();
        if (old instanceof BaseMvpFragment<?>) {
            // ensure the old fragment is destroyed
            try {
                ((BaseMvpFragment<?>) old).onDestroy();
            } catch (Exception e) {
                Log.exception("BaseActivity", e);
            }
        }
        // All steps share one try: a failure is logged and the later steps are skipped; onInitView
        // runs only after the view is attached, laid out and repainted.
        try {
            container.setTag((Object) dstFragment);
            container.removeAllViews();
            container.addView(dstView, params);
            container.reLayout();
            container.repaint();
            dstFragment.onInitView();
        } catch (Exception e) {
            Log.exception("BaseActivity", e);
        }
    }

    /**
     * As called from switchFragmentInLayout, srcView is the incoming fragment view and destView
     * the container's previous first child, which may be null. The incoming view is added first
     * and the previous one on top of it.
     */
    private void animateFragmentSwitch(BaseAnimation enterAnimation, BaseAnimation exitAnimation, Layout container, ViewObject srcView, ViewObject destView, BaseMvpFragment<?> dstFragment) {
        LayoutParams params = LayoutParams.matchParent();
        container.removeAllViews();
        container.addView(srcView, params);
        if (destView != null) {
            container.addView(destView, params);
        }
        container.reLayout();
        // The outgoing view gets the exit animation only when both exist; the enter animation
        // always runs on the incoming view, with its listener set before it starts.
        if (exitAnimation != null && destView != null) {
            destView.startAnimation(exitAnimation);
        }
        // add listener
        enterAnimation.setAnimationListener(new FragmentSwitchAnimationListener(this, container, dstFragment, srcView, params));
        srcView.startAnimation(enterAnimation);
    }

    public BaseActivity getParentActivity() {
        BaseController parent = getParentController();
        if (parent instanceof BaseActivity) {
            return (BaseActivity) parent;
        }
        return null;
    }

    /**
     * Walks up the parents: a parent with no parent of its own is returned as the root, otherwise
     * the parent is cast to BaseMvpFragment and asked in turn. For A, B and C with C under B under
     * A and A without a parent, C gets A through B, while A itself gets null because it has no
     * parent.
     */
    public BaseActivity getRootActivity() {
        BaseController p = getParentController();
        if (p instanceof BaseActivity) {
            if (p.getParentController() == null) {
                // it is real root activity
                return (BaseActivity) p;
            } else {
                BaseMvpFragment<?> controller = (BaseMvpFragment<?>) p;
                return controller.getRootActivity();
            }
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this instance's cache again with FragmentRouter on each resume when it holds
        // entries.
        if (!EmptyUtils.isEmpty(this.fragments)) {
            FragmentRouter.registerFragments(this.fragments);
        }
        // update message count in title bar
        EventBus2.getInstance().post(new MessageCountChangeEvent(TodoMessageManager.getInstance().getMessageCount()));
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // getAnnotation also finds the annotation on a superclass because it is @Inherited; each
        // annotated instance overwrites the static rootActivity and subscribes hot keys again
        // every time onInitView runs.
        RootActivity rootAnnotation = this.getClass().getAnnotation(RootActivity.class);
        if (rootAnnotation != null) {
            rootActivity = this;
            registerHotKey();
        }
    }

    /**
     * Static accessor; true from construction and from each onCreate, false after onDestroy.
     */
    public static boolean isActive(BaseActivity v) {
        return v.active;
    }

    /**
     * Runs onStop first; hiding the shared keyboard depends only on titleBar being non-null.
     */
    public void onHide() {
        onStop();
        // the keyboard typing into this activity's focused text view goes with it
        if (titleBar != null) {
            keyBoardView.hide();
        }
    }

    public void onPageShow() {

    }

    /**
     * Events are delivered on the UI scheduler through a SafeConsumer wrapper, and the
     * subscription is stored so that onDestroy disposes it.
     */
    public <T extends Event> void subscribeEvent(@NonNull Class<T> eventClass, @NonNull Consumer<T> action) {
        Disposable subscription = EventBus2.getInstance()
                .observe(eventClass)
                .observeOn(ThreadConfig.getUiScheduler())
                .subscribe(SafeConsumer.wrap(action));
        addDisposable(subscription);
    }

    /**
     * Null subscriptions are ignored; the list starts with capacity 4 and shares this instance's
     * lock with disposeAll.
     */
    protected synchronized void addDisposable(Disposable subscription) {
        if (subscription != null) {
            if (disposables == null) {
                disposables = new ArrayList<>(4);
            }
            disposables.add(subscription);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // active is cleared and subscriptions disposed after the parent's teardown; the static
        // keyboard is hidden no matter which instance is destroyed.
        super.onDestroy();
        active = false;
        disposeAll();
        keyBoardView.hide();
    }

    protected synchronized void disposeAll() {
        if (disposables != null) {
            for (Disposable subscription : disposables) {
                // Already-disposed entries are skipped and a throwing dispose is logged so the
                // remaining ones still run; the list is emptied but kept for later subscriptions.
                if (!subscription.isDisposed()) {
                    try {
                        subscription.dispose();
                    } catch (Throwable e) {
                        Log.exception("BaseActivity", e);
                    }
                }
            }
            disposables.clear();
        }
    }

    protected void registerHotKey() {
        subscribeEvent(HotKeyEvent.class,
                new HotKeyConsumer(this));
    }

    @Override
    public boolean needsLoadData() {
        return true;
    }

    @Override
    public void showDefaultLoading() {
        showProgress("");
    }

    @Override
    public void hideDefaultLoading() {
        hideProgress("");
    }


    /**
     * A click on an editable text view opens the keyboard for it as focus does, also when the view
     * kept the focus while the keyboard was hidden.
     */
    @Override
    public void onClick(ViewObject view) {
        // Focus handling runs before the parent's click handling.
        if (view instanceof TextViewNode) {
            helper.onFocusGained(view);
        }
        super.onClick(view);
    }

    @Override
    public void onText(String text) {
        // Typed text replaces titleBar's current selection; onClear deletes backward in the same
        // view.
        TextInputHelper.replaceSelection(titleBar, text);
    }

    @Override
    public void onClear() {
        TextInputHelper.deleteBackward(titleBar);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Static bridge to the private replaceFragmentView, run on the given activity.
     */
    public static void replaceFragment(BaseActivity activity, Layout container, BaseMvpFragment<?> dstFragment, ViewObject dstView, LayoutParams params) {
        activity.replaceFragmentView(container, dstFragment, dstView, params);
    }
}
