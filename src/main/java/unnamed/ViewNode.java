/*
 * A ViewObject subtype that adds no members of its own.
 */
package unnamed;

public interface ViewNode extends ViewObject {
}
