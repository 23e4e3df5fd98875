/*
 * A Layout subtype that adds no members of its own.
 */
package unnamed;

public interface BoxContainer extends Layout {
}
