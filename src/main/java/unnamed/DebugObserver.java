/*
 * Declares no methods; its implementers share only this type.
 */
package unnamed;

public interface DebugObserver {
}
