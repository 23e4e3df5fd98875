/*
 * A layout view backed by a WrapLineView made from the given item adapter. The helper is cast back
 * so the factory accessors and the item count in toString, such as "LineView{ size=3}", can reach
 * it.
 */
package unnamed;

public class LineView<V extends Bindable<D>, D>
        extends LayoutView implements LineContainerApi<V, D> {

    private final WrapLineView<V, D> lineLayout;

    public LineView(UiBuilder ui, ItemAdapter<V> viewFactory) {
        super(ui, new WrapLineView<V, D>(viewFactory));
        lineLayout = (WrapLineView<V, D>) layout;
    }

    
    @Override
    protected String getDisplayName() {
        return "LineView{" +
                " size=" + lineLayout.getDataCount() +
                '}';
    }

    @Override
    public void setViewFactory(ItemAdapter<V> factory) {
        lineLayout.setFactory(factory);
    }

    @Override
    public ItemAdapter<V> getViewFactory() {
        return lineLayout.getFactory();
    }
}
