package unnamed;

/**
 * A grid of item views made by its factory, laid out page by page like PageView.
 */
public class GridView<V extends Bindable<D>, D> extends PageView<V, D> {

    public GridView(UiBuilder ui, ItemAdapter<V> viewFactory) {
        super(ui, viewFactory);
    }

    @Override
    protected String getDisplayName() {
        return "GridView";
    }
}
