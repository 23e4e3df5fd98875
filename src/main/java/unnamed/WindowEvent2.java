package unnamed;

/**
 * A window event passed to WindowListenerAdapter's callbacks; it carries nothing.
 */
public class WindowEvent2 {
}
