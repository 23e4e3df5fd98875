package unnamed;

/**
 * The application the first page is started from; it holds the main window's context.
 */
public class BaseApplication extends RouteContext {
    private final UiContext context;

    public BaseApplication(UiContext context) {
        this.context = context;
    }

    public UiContext getContext() {
        return context;
    }

    public UiContext getDefaultContext() {
        return context;
    }
}
