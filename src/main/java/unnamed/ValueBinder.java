package unnamed;

/**
 * A view registered under a bind name (see TextViewReader's textBind).
 */
public interface ValueBinder {
}
