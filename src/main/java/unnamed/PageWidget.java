/*
 * A TextViewNode subtype that adds no members of its own.
 */
package unnamed;

public interface PageWidget extends TextViewNode {
}
