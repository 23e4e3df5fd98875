/*
 * Declares an empty marker interface with no methods.
 */
package javax.media.nativewindow;

public interface WindowClosingProtocol {
}
