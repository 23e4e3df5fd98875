/*
 * Drives the on-screen keyboard, the text input dialog and the select dialog on one real Swing
 * window. That window is built once and shared through a static context. Every lookup and click
 * goes through onUi, and the result of each call is handed back to the test thread. A click is
 * simulated by a mouse press and release on the view's component. Each test asserts on what the
 * listeners and callbacks collected, and on the text the views show afterwards. LabelServiceTest
 * reuses the window and the click helpers.
 */
package unnamed;

import static unnamed.SwingTestSupport.onUi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sankuai.win.common.mvp.BaseActivity;
import com.sankuai.win.common.ui.select.DataSelectDialog;
import com.sankuai.win.common.ui.select.UserTextInputDialog;
import com.sankuai.win.keyboard.KeyBoardView;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The on-screen keyboard and the text input dialog on a window built from the layout database.
 */
class DialogControlsTest {
    /**
     * The window() method assigns this field, and it is read by every test here and by
     * LabelServiceTest. As a result, dialogs opened by one test attach to the same root layout
     * that the next test searches.
     */
    static UiContext context;

    @BeforeAll
    static void window() throws Exception {
        context = onUi(() -> {
            // The builder is given the thread the lambda runs on, which is the thread onUi uses
            // for all UI work.
            SwingUiBuilder ui = new SwingUiBuilder(Thread.currentThread(), null, null, null);
            WindowFrame frame = ui.createPanel();
            UiContext c = new UiContext(ui, frame, null);
            // The layout data is loaded before the frame is sized to 1366 by 768 and made visible.
            c.loadUiData();
            frame.setBounds(0, 0, 1366, 768);
            frame.setVisible(true);
            return c;
        });
    }

    /**
     * Finds the view by id anywhere under the root layout of the shared window, which is where the
     * dialogs in these tests place their views.
     */
    static void click(int id) throws Exception {
        click(context.getRootLayout(), id);
    }

    static void click(ViewObject root, int id) throws Exception {
        // The lookup runs in one onUi call and its result is passed out. The click is then
        // dispatched in a second onUi call.
        click(onUi(() -> root.findViewById(id)));
    }

    static void click(ViewObject view) throws Exception {
        // A press and a release at (5, 5) with button 1 and click count 1. Component.dispatchEvent
        // delivers each event to that component before it returns.
        onUi(() -> {
            Component c = view.getContainer();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    @Test
    void keyboardTypesWithItsCapsStatesAndDeletes() throws Exception {
        // Collects each text the listener receives, plus "<del>" for each clear. This lets the
        // letters and the deletes be checked in order as one list.
        List<String> typed = new ArrayList<>();
        KeyBoardView keyboard = new KeyBoardView();
        onUi(() -> {
            keyboard.attachContext(context);
            keyboard.setKeyListener(new TextListener() {
                @Override
                public void onText(String text) {
                    typed.add(text);
                }

                @Override
                public void onClear() {
                    typed.add("<del>");
                }
            });
            keyboard.show();
            return null;
        });
        ViewObject keys = onUi(keyboard::getView);
        // With no caps press yet, the first letter comes out lower case: q.
        click(keys, ViewIds.KEY_Q);
        // one press of caps capitalises the next letter only
        click(keys, ViewIds.KEY_CAPS);
        click(keys, ViewIds.KEY_W);
        click(keys, ViewIds.KEY_E);
        // two more presses hold the capitals
        click(keys, ViewIds.KEY_CAPS);
        click(keys, ViewIds.KEY_CAPS);
        click(keys, ViewIds.KEY_R);
        click(keys, ViewIds.KEY_T);
        // The digit is unaffected by the caps hold. Backspace is reported as one clear and does
        // not remove anything from the list.
        click(keys, ViewIds.KEY_NUM_5);
        click(keys, ViewIds.KEY_BACKSPACE);
        assertEquals(List.of("q", "W", "e", "R", "T", "5", "<del>"), typed);
        // Key view 5 is read while caps is still held, and it shows the capital Y.
        assertEquals("Y", onUi(() -> KeyBoardView.getKeyViews(keyboard).get(5).getText()));

        // hiding ends the caps hold
        click(keys, ViewIds.KEY_KB_DISMISS);
        assertFalse(keyboard.isShowing());
        // After dismiss the same key view shows lower case again.
        assertEquals("y", onUi(() -> KeyBoardView.getKeyViews(keyboard).get(5).getText()));
    }

    @Test
    void fieldClickOpensTheKeyboardThatTypesIntoIt() throws Exception {
        UserTextInputDialog dialog = onUi(() -> {
            // The dialog is built with a default config. After show, its input field can be found
            // by id under the shared root layout.
            UserTextInputDialog d = new UserTextInputDialog(context, new InputDialogConfig());
            d.show();
            return d;
        });
        TextViewHost field = onUi(() -> (TextViewHost) context.getRootLayout().findViewById(MessageCodes.INPUT_TEXT));
        click(field);
        // Clicking the field shows the shared keyboard held in BaseActivity.keyBoardView; the test
        // never creates that keyboard itself.
        assertTrue(BaseActivity.keyBoardView.isShowing());
        ViewObject keys = onUi(BaseActivity.keyBoardView::getView);
        // The keys give q, then caps and W, then 5, then a backspace that removes the 5, then 5
        // again. Traced through, that yields the text qW5.
        for (int id : new int[]{ViewIds.KEY_Q, ViewIds.KEY_CAPS, ViewIds.KEY_W, ViewIds.KEY_NUM_5, ViewIds.KEY_BACKSPACE, ViewIds.KEY_NUM_5}) {
            click(keys, id);
        }
        assertEquals("qW5", onUi(field::getText));
        // the dialog closes with its keyboard
        click(MessageCodes.INPUT_CLOSE);
        assertFalse(dialog.isAttached());
        assertFalse(BaseActivity.keyBoardView.isShowing());
    }

    @Test
    void inputConfigReachesTheDialogAndItsTextComesBack() throws Exception {
        List<Object> results = new ArrayList<>();
        // Every setting is filled in so the test can see which ones reach the dialog. Both
        // callbacks append to the same results list, so the order in which they fire is recorded
        // too.
        InputDialogConfig config = new InputDialogConfig();
        config.setTitle("备注");
        config.setHint("请输入");
        config.setContent("少辣");
        config.setChecked(true);
        config.setLayoutParams(new LayoutParams().setGravity(80));
        config.setTextCallback(results::add);
        config.setFlagCallback(results::add);
        UserTextInputDialog dialog = onUi(() -> {
            UserTextInputDialog d = new UserTextInputDialog(context, config);
            // The close callback appends "closed", which is expected last, after the value from
            // the text callback.
            d.showWithCallback(() -> results.add("closed"));
            return d;
        });
        assertTrue(dialog.isAttached());
        assertEquals("备注", onUi(() -> ((TextViewHost) context.getRootLayout().findViewById(MessageCodes.INPUT_TITLE)).getText()));
        TextViewHost field = onUi(() -> (TextViewHost) context.getRootLayout().findViewById(MessageCodes.INPUT_TEXT));
        assertEquals("少辣", onUi(field::getText));

        // This click toggles the switch, so the flag callback fires first. The text set after it
        // arrives only when the dialog is closed.
        click(MessageCodes.INPUT_CONFIRM);
        onUi(() -> {
            field.setText("少辣 不要香菜");
            return null;
        });
        click(MessageCodes.INPUT_CLOSE);
        // the switch started checked, so the click turned it off
        assertEquals(List.of(false, "少辣 不要香菜", "closed"), results);
        assertFalse(dialog.isAttached());
    }

    @Test
    void selectDialogListsItsItemsAndReturnsTheChosenOne() throws Exception {
        List<String> chosen = new ArrayList<>();
        // The dialog takes three layout paths: one for the dialog itself and one for each item
        // state, normal and selected.
        DataSelectDialog<String> dialog = new DataSelectDialog<>();
        ViewObject list = onUi(() -> {
            dialog.attachContext(context);
            dialog.setUiPath("/common/select/select_dialog.ui");
            dialog.setNormalUiPath("/common/select/select_item.ui");
            dialog.setSelectedUiPath("/common/select/select_item_selected.ui");
            // The items are offered with 堂食 preselected and chosen::add as the choice callback.
            // renderState writes each item's text followed by its state number, so the shown text
            // reveals the state each item was drawn in.
            dialog.setSelectSource(new SelectSource<String>(List.of("堂食", "外带", "外卖"), "堂食", chosen::add) {
                @Override
                public void renderState(ViewObject itemView, int state, String data) {
                    ((TextViewHost) itemView.findViewById(MessageCodes.SELECT_ITEM_TEXT)).setText(data + state);
                }
            });
            dialog.show();
            return dialog.getView().findViewById(MessageCodes.SELECT_LIST);
        });
        List<String> shown = onUi(() -> {
            List<String> texts = new ArrayList<>();
            for (ViewObject item : list.getChildren()) {
                texts.add(((TextViewHost) item.findViewById(MessageCodes.SELECT_ITEM_TEXT)).getText());
            }
            return texts;
        });
        // The preselected item is drawn with state 2 and the other items with state 1.
        assertEquals(List.of("堂食2", "外带1", "外卖1"), shown);

        // an item's root holds the view of its state, which takes the clicks
        click(onUi(() -> list.getChildren().get(2).getChildren().get(0)));
        // Only the clicked item reaches the callback, and that item is then redrawn in state 2.
        assertEquals(List.of("外卖"), chosen);
        assertEquals("外卖2", onUi(() -> ((TextViewHost) list.getChildren().get(2).findViewById(MessageCodes.SELECT_ITEM_TEXT)).getText()));
        onUi(() -> {
            // The dialog is dismissed explicitly because the shared window outlives this test.
            dialog.dismiss();
            return null;
        });
    }
}
