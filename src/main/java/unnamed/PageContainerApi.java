package unnamed;

/**
 * A paged list view that scrolls by items.
 */
public interface PageContainerApi {
    /**
     * Scrolls back by offset items.
     */
    void setOffset(int offset);

    /**
     * Scrolls forward by offset items.
     */
    void setItemOffset(int offset);
}
