/*
 * Resets a keyboard view after it hides. It marks the view as not showing, lowercases all key
 * views, sets the caps state to 0 and redraws the keys. Last, it calls onDismiss on the view's
 * data holder if it has one.
 */
package unnamed;

import com.sankuai.win.keyboard.KeyBoardView;

public class KeyBoardResetTask implements Runnable {

    final KeyBoardView keyBoard;

    public KeyBoardResetTask(KeyBoardView keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public void run() {
        KeyBoardView.setShowing(keyBoard, false);
        TextInputHelper.setAllLowerCase(KeyBoardView.getKeyViews(keyBoard));
        KeyBoardView.setCapsState(keyBoard, 0);
        // Redraws only after the case and caps changes, so the keys show their final state.
        KeyBoardView.refreshKeys(keyBoard);
        // The data holder may be absent; without this check the callback would throw.
        if (KeyBoardView.getDataHolder(keyBoard) != null) {
            KeyBoardView.getDataHolder(keyBoard).onDismiss();
        }
    }
}
