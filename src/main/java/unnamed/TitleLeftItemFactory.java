/*
 * Creates left-side title bar item views for a bar, wiring each one to a click listener that
 * reaches back to the bar through this factory's titleBarView field.
 */
package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;
import com.sankuai.win.titlebarView.NewTitleLeftItemAdapter;

public class TitleLeftItemFactory implements ItemHolderFactory {

    final NewTitleBarView titleBarView;

    public TitleLeftItemFactory(NewTitleBarView titleBarView) {
        this.titleBarView = titleBarView;
    }

    @Override
    public Bindable create() {
        NewTitleLeftItemAdapter leftItem = new NewTitleLeftItemAdapter(titleBarView.getContext());
        leftItem.setItemClickListener(new TitleItemClickListener(this));
        return leftItem;
    }
}
