/*
 * Adapts a Layout to the DialogFrame interface. Visibility switches between VISIBLE and INVISIBLE,
 * and attached dialog layouts are added with one shared match-parent params object.
 */
package unnamed;

import android.view.View;

public class DialogViewAdapter implements DialogFrame {
    private final Layout layout;
    private final LayoutParams layoutParams = LayoutParams.matchParent();

    public DialogViewAdapter(Layout dialogLayout) {
        this.layout = dialogLayout;
    }

    @Override
    public void setVisible(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void attachLayout(Layout dialogLayout) {
        layout.addView(dialogLayout, layoutParams);
    }

    @Override
    public void detachLayout(Layout dialogLayout) {
        // Clears every child of the layout, whichever dialog layout is passed in.
        layout.removeAllViews();
    }
}
