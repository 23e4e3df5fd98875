/*
 * An empty type that declares no methods of its own.
 */
package unnamed;

public interface MediaPlayer {
}
