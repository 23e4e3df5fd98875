package unnamed;

public class DialogViewAdapter implements DialogFrame {
    private final Layout layout;
    private final LayoutParams layoutParams = LayoutParams.matchParent();

    public DialogViewAdapter(Layout dialogLayout) {
        this.layout = dialogLayout;
    }

    @Override
    public void setVisible(boolean visible) {
        // 0 shows the layout, 4 hides it
        layout.setVisibility(visible ? 0 : 4);
    }

    @Override
    public void attachLayout(Layout dialogLayout) {
        // All attached layouts share the same match-parent params object.
        layout.addView(dialogLayout, layoutParams);
    }

    @Override
    public void detachLayout(Layout dialogLayout) {
        // Removes every child of the layout, not only the given one; the argument is not read.
        layout.removeAllViews();
    }
}
