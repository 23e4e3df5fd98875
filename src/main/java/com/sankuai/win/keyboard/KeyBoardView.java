/*
 * Drives an on-screen keyboard. Once its view is created it collects the letter and digit key
 * buttons into one list. Each click runs through four handlers, which forward a key's current
 * text, a fixed string or a clear request to the registered text listener. A caps key cycles three
 * case states, recasing the collected buttons and swapping its icon. Each typed key or delete then
 * drops the one-shot CAPS state back to lower case, while caps hold survives. show() docks the
 * view at the bottom and plays an enter animation, hide() dismisses it, and static accessors
 * expose private state to code holding an instance.
 */
package com.sankuai.win.keyboard;

import android.support.annotation.NonNull;
import android.view.Gravity;

import com.sankuai.win.ui.context.BaseController;

import java.util.ArrayList;
import java.util.List;

import unnamed.DismissListener;
import unnamed.KeyBoardResetTask;
import unnamed.LayoutParams;
import unnamed.RouteContext;
import unnamed.TextInputHelper;
import unnamed.TextListener;
import unnamed.TextStateButton;
import unnamed.ViewIds;
import unnamed.ViewObject;
import unnamed.CollectionUtils;
import unnamed.EmptyUtils;

public class KeyBoardView extends BaseController {
    // Caps states: lower case, capitalise the next key only, caps hold
    private static final int NORMAL = 0;
    private static final int CAPS = 1;
    private static final int CAPS_HOLD = 2;

    public KeyBoardView(RouteContext context) {
        super(context);
    }

    public KeyBoardView() {
    }

    private boolean showing;
    private int capsState = NORMAL;
    /**
     * Upper bound of the caps cycle and the value treated as caps hold. It starts equal to
     * CAPS_HOLD, so the cycle runs 0, 1, 2 and then back to 0.
     */
    private int capsHoldState = CAPS_HOLD;
    /**
     * Key buttons in the order Q..P, A..L, Z..M, then 1..9 and 0, filled once by onViewCreated(). The
     * caps helpers recase this list. KEY_LINE is not in it.
     */
    private List<TextStateButton> keyViews = new ArrayList<>();
    /**
     * Stored by setDataHolder and read back only through the static getDataHolder accessor.
     */
    private DismissListener dataHolder;
    /**
     * Null until setKeyListener is called. While it is null, onClick drops every click, so no text
     * is produced and the caps state never changes.
     */
    private TextListener keyListener;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The add calls fill keyViews in the documented order. Nothing clears the list first, so a
        // second onViewCreated would append every button again.
        addLetterKeys();
        addSymbolKeys();
        addFunctionKeys();
        addDigitKeys();
        // Tagging runs last so that all 36 collected buttons (10 + 9 + 7 + 10) are marked.
        applyToPanels();
    }

    /**
     * Adds the ten top-row letter buttons, Q to P, at indexes 0 to 9 of keyViews.
     */
    private void addLetterKeys() {
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_Q));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_W));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_E));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_R));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_T));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_Y));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_U));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_I));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_O));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_P));
    }

    /**
     * Adds the nine letter buttons A to L, at indexes 10 to 18 of keyViews.
     */
    private void addSymbolKeys() {
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_A));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_S));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_D));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_F));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_G));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_H));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_J));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_K));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_L));
    }

    /**
     * Adds the seven letter buttons Z to M, at indexes 19 to 25 of keyViews.
     */
    private void addFunctionKeys() {
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_Z));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_X));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_C));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_V));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_B));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_N));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_M));
    }

    /**
     * Adds digits 1 to 9 and then 0, so the digit buttons sit at indexes 26 to 35 of keyViews.
     */
    private void addDigitKeys() {
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_1));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_2));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_3));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_4));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_5));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_6));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_7));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_8));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_9));
        keyViews.add(viewFinder.findTextButton(ViewIds.KEY_NUM_0));
    }

    private void applyToPanels() {
        // Skips tagging when the list is empty. Otherwise each button gets the same tag string.
        if (!CollectionUtils.isEmpty(keyViews)) {
            for (TextStateButton keyView : keyViews) {
                keyView.setKeyBoardTag("KeyBoardView");
            }
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/common/keyboard_dialog_layout.ui";
    }

    public void show() {
        // Bottom gravity is set on the view's existing layout params before the animation starts,
        // so the keyboard enters docked to the bottom edge. The showing flag is raised first, so
        // isShowing() is already true while the animation plays. The reset task is built around
        // this keyboard.
        LayoutParams params = getView().getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        setShowing(true);
        playEnterAnimation(getView(), 3, new KeyBoardResetTask(this));
    }

    public void hide() {
        // Dismisses only when a context exists and the showing flag is set, so calling this before
        // show() does nothing.
        if (!EmptyUtils.isEmpty(getContext()) && isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(ViewObject view) {
        // Returning early here also protects the handlers, since each of them calls keyListener
        // without its own null check.
        if (keyListener == null) {
            return;
        }
        int viewId = view.getId();
        // Every handler receives the id, but each acts only on the ids in its own if-else chain
        // and ignores the others.
        handleLetterKeys(viewId);
        handleSymbolKeys(viewId);
        handleFunctionKeys(viewId);
        handleDigitKeys(viewId);
    }

    private void handleLetterKeys(int viewId) {
        // Letter keys send the button's current text, so the same key yields lower or upper case
        // depending on how the caps helpers last recased it. resetCaps then ends a one-shot CAPS.
        if (viewId == ViewIds.KEY_Q) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_Q).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_W) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_W).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_E) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_E).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_R) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_R).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_T) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_T).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_Y) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_Y).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_U) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_U).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_I) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_I).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_O) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_O).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_P) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_P).getText());
            resetCaps();
        }
    }

    private void handleSymbolKeys(int viewId) {
        if (viewId == ViewIds.KEY_A) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_A).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_S) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_S).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_D) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_D).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_F) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_F).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_G) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_G).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_H) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_H).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_J) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_J).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_K) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_K).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_L) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_L).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_LINE){
            keyListener.onText("_");
            resetCaps();
        }
    }


    private void handleFunctionKeys(int viewId) {
        if (viewId == ViewIds.KEY_Z) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_Z).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_X) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_X).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_C) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_C).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_V) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_V).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_B) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_B).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_N) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_N).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_M) {
            keyListener.onText(viewFinder.findTextButton(ViewIds.KEY_M).getText());
            resetCaps();
        } else if (viewId == ViewIds.KEY_CAPS_LOCK || viewId == ViewIds.KEY_CAPS) {
            // Cycle through the caps states
            capsState++;
            // Wraps after caps hold: from 2 the increment gives 3, which exceeds capsHoldState, so
            // the state resets to 0.
            if (capsState > capsHoldState) {
                capsState = NORMAL;
            }
            updateCapsIcon();
            // The whole keyViews list, digit buttons included, is passed with the new state. The
            // repaint afterwards shows the recased text.
            TextInputHelper.applyCaseMode(keyViews, capsState);
            getView().repaint();
        } else if (viewId == ViewIds.KEY_DEL || viewId == ViewIds.KEY_BACKSPACE) {
            // Delete and backspace both send onClear and then end a one-shot CAPS, just as a typed
            // key does.
            keyListener.onClear();
            resetCaps();
        }
    }

    /**
     * Picks one of three images for the caps key. A state outside 0 to 2, which setCapsState can
     * write, changes no image, but the view is still repainted.
     */
    private void updateCapsIcon() {
        if (capsState == NORMAL) {
            viewFinder.findImageView(ViewIds.KEY_CAPS).setNormalImage(getContext().getUi().getImage("/common/ic_keyboard_normal.png"));
        }

        if (capsState == CAPS) {
            viewFinder.findImageView(ViewIds.KEY_CAPS).setNormalImage(getContext().getUi().getImage("/common/ic_keyboard_captial.png"));
        }

        // Compared against capsHoldState rather than the constant, so the hold image follows that
        // field.
        if (capsState == capsHoldState) {
            viewFinder.findImageView(ViewIds.KEY_CAPS).setNormalImage(getContext().getUi().getImage("/common/ic_keyboard_captial_hold.png"));
        }
        getView().repaint();
    }

    /**
     * Only the one-shot CAPS state reverts; NORMAL and caps hold are left alone. Example: caps is
     * pressed once (state 1) and Q is then typed. The listener gets Q's text as recased for state
     * 1, after which the state drops to 0, the icon is updated and setAllLowerCase runs.
     */
    private void resetCaps() {
        if (capsState == CAPS) {
            capsState = NORMAL;
            updateCapsIcon();
            TextInputHelper.setAllLowerCase(keyViews);
        }
    }

    private void handleDigitKeys(int viewId) {
        // Digits send fixed strings rather than the button text, so recasing the digit buttons
        // never changes what is typed.
        if (viewId == ViewIds.KEY_NUM_1) {
            keyListener.onText("1");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_2) {
            keyListener.onText("2");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_3) {
            keyListener.onText("3");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_4) {
            keyListener.onText("4");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_5) {
            keyListener.onText("5");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_6) {
            keyListener.onText("6");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_7) {
            keyListener.onText("7");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_8) {
            keyListener.onText("8");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_9) {
            keyListener.onText("9");
            resetCaps();
        } else if (viewId == ViewIds.KEY_NUM_0) {
            keyListener.onText("0");
            resetCaps();
        } else if (viewId == ViewIds.KEY_KB_DISMISS) {
            hide();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Receives the keys typed.
     */
    public void setKeyListener(TextListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Told when the keyboard is dismissed.
     */
    public void setDataHolder(DismissListener dataHolder) {
        this.dataHolder = dataHolder;
    }

    private void setShowing(boolean showing) {
        this.showing = showing;
    }

    public static void setShowing(KeyBoardView keyBoard, boolean showing) {
        keyBoard.setShowing(showing);
    }

    public static List<TextStateButton> getKeyViews(KeyBoardView keyBoard) {
        // Returns the live list rather than a copy, so any change made through it affects what the
        // caps helpers recase.
        return keyBoard.keyViews;
    }

    public static void setCapsState(KeyBoardView keyBoard, int capsState) {
        // Writes the raw value with no range check and no redraw of the icon or keys.
        keyBoard.capsState = capsState;
    }

    public static void refreshKeys(KeyBoardView keyBoard) {
        // Redraws only the caps icon for the current state; the key texts are not recased.
        keyBoard.updateCapsIcon();
    }

    public static DismissListener getDataHolder(KeyBoardView keyBoard) {
        return keyBoard.dataHolder;
    }

}
