package unnamed;

/**
 * A line layout as the builder hands it out.
 */
public interface LayoutHolder2 extends Layout {
}
