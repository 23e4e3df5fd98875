/*
 * View contract for the close dialog, paired with its CloseDialogPresenter through HasPresenter.
 */
package unnamed;

public interface CloseDialogView extends HasPresenter<CloseDialogPresenter> {

}
