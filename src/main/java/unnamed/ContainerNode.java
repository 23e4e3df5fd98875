/*
 * A TextContainer subtype that adds no members of its own.
 */
package unnamed;

public interface ContainerNode extends TextContainer {
}
