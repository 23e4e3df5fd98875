/*
 * Paints the list's dividers: each item view after the first whose top sits below zero gets a dark
 * gray bar, as tall as the owner's dividerHeight, filling the gap directly above it.
 */
package unnamed;

class DividerDecorator implements BackgroundDrawer {

    final VerticalListView owner;

    DividerDecorator(VerticalListView owner) {
        this.owner = owner;
    }

    @Override
    public void paint(GraphicsWrapper g, int width, int height) {
        if (height > 0 && owner.dividerHeight > 0) {
            int count = owner.itemViews.size();
            for (int i = 1; i < count; i++) {
                g.setColor(UiColor.DARK_GRAY);
                ViewObject v = (ViewObject) owner.itemViews.get(i);
                int y = v.getY();
                // Views hidden by the list's layout sit at y 0, so they get no bar.
                if (y > 0) {
                    g.fillRect(0, y - owner.dividerHeight, width, owner.dividerHeight);
                }
            }
        }

    }
}
