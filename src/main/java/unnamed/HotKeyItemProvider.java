/*
 * Factory that builds a new hot-key item controller on every create call, using the context of the
 * dialog it was given.
 */
package unnamed;

import com.sankuai.win.hotkey.controller.HotKeyItemController;
import com.sankuai.win.hotkey.dialog.HotKeyDialog;

public class HotKeyItemProvider implements ItemHolderFactory<HotKeyItemController> {

    final HotKeyDialog dialog;

    public HotKeyItemProvider(HotKeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public HotKeyItemController create() {
        return new HotKeyItemController(dialog.getContext());
    }
}
