package unnamed;

/**
 * A table of item views that reuses its views from page to page.
 */
public class RecycleView<V extends Bindable<D>, D> extends PageView<V, D> {

    public RecycleView(UiBuilder ui, ItemAdapter<V> viewFactory) {
        super(ui, viewFactory);
    }

    @Override
    protected String getDisplayName() {
        return "RecycleView";
    }
}
