/*
 * Presenter contract for the close dialog, bound to a CloseDialogView through the generic Callback
 * interface.
 */
package unnamed;

public interface CloseDialogPresenter extends Callback<CloseDialogView> {

}
