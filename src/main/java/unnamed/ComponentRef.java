package unnamed;

/**
 * Names a page class to start, by its class name.
 */
public class ComponentRef {
    private final String className;

    public ComponentRef(ContextBase packageContext, String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
