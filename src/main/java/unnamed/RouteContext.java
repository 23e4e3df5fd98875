package unnamed;

/**
 * What a page is started from: it carries the state handed to the pages it starts.
 */
public class RouteContext extends ContextBase {
    private final BundleState state = new BundleState();

    public RouteRequest getIntent() {
        return null;
    }

    public BundleState getState() {
        return state;
    }
}
