package unnamed;

import com.sankuai.win.assistant.dialog.CloseDialog;

/**
 * Keeps the dialog it was given; attach and detach have no effect.
 */
public class CloseDialogPresenterImpl implements CloseDialogPresenter {

    final com.sankuai.win.assistant.dialog.CloseDialog dialog;
    public CloseDialogPresenterImpl(CloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void attach(CloseDialogView view) {

    }

    @Override
    public void detach() {

    }

}
