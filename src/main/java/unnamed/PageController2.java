package unnamed;

/**
 * Moves between pages, reports whether paging is possible and notifies on selection.
 */
public interface PageController2<V extends Bindable<D>, D> {
    void nextPage();

    void previousPage();

    boolean hasNextPage();

    boolean hasPreviousPage();

    void setSelectionListener(SelectionListener listener);

    void clear();

    void setLoading(boolean b);
}
