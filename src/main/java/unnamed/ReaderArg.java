/*
 * Carries the shared state of one layout build from reader to reader: listeners, a UI context,
 * named controllers, free-form attributes, the provider that looks up imported layout elements,
 * and deferred tasks. Readers add tasks and attributes while the tree is built, and attachView
 * later stores the root view and runs the tasks in the order they were added. The controller and
 * attribute maps and the task list are created on first write and are null until then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderArg {
    private ClickListener clickListener;
    private ViewMouseListener mouseMoveListener;
    private DragListener mouseClickListener;
    private KeyEventListener keyListener;
    private ViewListener focusListener;
    private EditListener editListener;
    private SizeChangeListener layoutStyle;
    private UiContext2 uiContext;

    private Map<String, ValueBinder> binders;
    private Map<String, ContentHost> controllers;
    private Map<String, Object> attributes;
    private Map<String, ContentHost> importControllers;
    private boolean ready = false;
    private boolean fromCache = false;
    private ElementProvider importReader = null;
    private List<Runnable> tasks;
    private ViewObject view;

    /**
     * Null tasks are dropped, and the list is created on the first real task.
     */
    public void addTask(Runnable task) {
        if (task != null) {
            List<Runnable> tasks = this.tasks;
            if (tasks == null) {
                this.tasks = tasks = new ArrayList<Runnable>();
            }
            tasks.add(task);
        }
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public ViewMouseListener getMouseMoveListener() {
        return mouseMoveListener;
    }

    public DragListener getMouseClickListener() {
        return mouseClickListener;
    }

    public KeyEventListener getKeyListener() {
        return keyListener;
    }

    public ViewListener getFocusListener() {
        return focusListener;
    }

    public void setFocusListener(ViewListener focusListener) {
        this.focusListener = focusListener;
    }

    public EditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public UiContext2 getUiContext() {
        return uiContext;
    }

    public void setUiContext(UiContext2 uiContext) {
        this.uiContext = uiContext;
    }

    public void putBinder(String name, ValueBinder binder) {
        if (name != null && binder != null) {
            if (binders != null) {
                binders.put(name, binder);
            }
        }
    }

    /**
     * Returns null when no provider has been set; ImportViewReader.resolveArg copies the outer
     * provider into a controller's arg for this reason.
     */
    public UiElement findElement(String file) {
        ElementProvider provider = importReader;
        if (provider != null) {
            return provider.findElement(file);
        }
        return null;
    }

    public void setImportReader(ElementProvider provider) {
        importReader = provider;
    }

    public ElementProvider getImportReader() {
        return importReader;
    }

    /**
     * Null names or controllers are ignored, and a repeated name replaces the earlier controller.
     */
    public void putController(String name, ContentHost controller) {
        if (name != null && controller != null) {
            if (controllers == null) {
                controllers = new HashMap<String, ContentHost>();
            }
            controllers.put(name, controller);
        }
    }

    /**
     * A name that is not found logs a warning and returns null. A null name or an empty registry
     * returns null without logging.
     */
    public ContentHost getController(String name) {
        if (name != null && controllers != null) {
            ContentHost old = controllers.get(name);
            if (old == null) {
                Log.warn("UiReaderArg", "not found controller " + name);
            }
            return old;
        }
        return null;
    }

    public SizeChangeListener getLayoutStyle() {
        return layoutStyle;
    }

    /**
     * The lookup is type-checked: a missing key, a value of another type or a null class all give
     * null. CheckBoxReader therefore treats a foreign value under a group name as no group.
     */
    public <T> T getAttribute(String key, Class<T> clazz) {
        if (attributes != null && clazz != null) {
            Object obj = attributes.get(key);
            if (clazz.isInstance(obj)) {
                return (T) obj;
            }
        }
        return null;
    }

    /**
     * Null values are stored as given and overwrite earlier entries.
     */
    public void setAttribute(String key, Object obj) {
        if (attributes == null) {
            attributes = new HashMap<String, Object>();
        }
        attributes.put(key, obj);
    }

    /**
     * The view is stored before any task runs, so tasks can reach it through getView. A task that
     * throws stops the rest and is only logged. The list is not cleared, so calling attachView
     * again runs every task again.
     */
    public void attachView(ViewObject view) {
        try {
            setView(view);
            List tasks = getTasks();
            if (tasks != null) {
                for (Runnable task : (List<Runnable>) tasks) {
                    task.run();
                }
            }
        } catch (Throwable e) {
            Log.error("UiReaderArg", e);
        }
    }

    public ContentHost getNamedController(String name) {
        if (name != null && importControllers != null) {
            return importControllers.get(name);
        }
        return null;
    }

    public List<Runnable> getTasks() {
        return tasks;
    }

    public ViewObject getView() {
        return view;
    }

    public void setView(ViewObject view) {
        this.view = view;
    }
}
