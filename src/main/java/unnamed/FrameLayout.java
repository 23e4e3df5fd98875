/*
 * A layout view backed by a FrameLayoutHelper; toString reports it as "FrameLayout".
 */
package unnamed;

public class FrameLayout extends LayoutView implements BoxContainer{

    public FrameLayout(UiBuilder ui) {
        super(ui, new FrameLayoutHelper());
    }

    @Override
    protected String getDisplayName() {
        return "FrameLayout";
    }
}
