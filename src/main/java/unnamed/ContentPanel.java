/*
 * Panel component that shows a content box inside a bordered, scrollable host. The constructor
 * builds the content box and puts the layout holder into it. createView builds the bordered root
 * and its host once, and updateContent places the content box into that host. createView must
 * therefore run before updateContent.
 */
package unnamed;

public class ContentPanel extends BaseComponent implements ClickListener {

    private final UiBuilder ui;
    private BoxContainer rootLayout;
    private ViewGroupNode iconView;
    private final LayoutHolder2 layoutHolder;
    private final BoxContainer contentLayout;

    public ContentPanel(UiContext2 context) {
        super(context);
        ui = context.getUi();
        layoutHolder = ui.getBoldFont();
        contentLayout = ui.createStyleFactory();
        contentLayout.addView(layoutHolder, new LayoutParams(-1, -1));
    }

    @Override
    protected Layout createView() {
        // The root is built only on the first call; later calls return the same instance.
        if (rootLayout == null) {
            int border = ui.scaleBorder(1);
            rootLayout = ui.createStyleFactory();
            rootLayout.setBorder(UiColor.BLACK, border);
            iconView = ui.createWindowHost();
            iconView.setVerticalUnitIncrement(20);
            // Margins equal to the border width keep the host inside the black border line.
            rootLayout.addView(iconView, new LayoutParams(-1, -1).setMargins(border, border, border, border));
        }
        return rootLayout;
    }

    public LayoutHolder2 getLayoutHolder() {
        return layoutHolder;
    }

    @Override
    public void onClick(ViewObject view) {
    }

    public void updateContent() {
        // iconView is assigned only in createView, so this needs createView to have run first.
        iconView.addView(contentLayout.getView(), new LayoutParams(-1, -2));
    }
}
