package unnamed;

import com.sankuai.win.common.ui.select.DataSelectDialog;

/**
 * Makes the item views of a select list through its dialog.
 */
public class SelectItemAdapter implements ItemHolderFactory<Bindable> {
    private final DataSelectDialog<?> dialog;

    public SelectItemAdapter(DataSelectDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public Bindable create() {
        return dialog.createItemView();
    }
}
