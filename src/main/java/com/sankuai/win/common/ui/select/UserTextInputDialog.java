/*
 * Routed text input dialog showing a title, an input with optional text and hint, and a confirm
 * switch, all driven by an InputDialogConfig. The config comes from the constructor or, when
 * routed, from the "arg" extra, with a default config as the fallback. Closing or cancelling hands
 * the input's current text to the config callback and then dismisses. show positions the content
 * from an anchor view and the config's layout params before the enter animation.
 */
package com.sankuai.win.common.ui.select;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.win.common.mvp.BaseActivity;

import unnamed.BundleState;
import unnamed.InputDialogConfig;
import unnamed.SwitchClickHandler;
import unnamed.ControlView;
import unnamed.TextViewNode;
import unnamed.ViewObject;
import unnamed.LayoutParams;
import unnamed.UiContext;
import unnamed.MessageCodes;
import unnamed.RouteRequest;
import unnamed.Log;

@RouterUri(path = "/ui/common/userTextInput")
public class UserTextInputDialog extends BaseActivity {

    private InputDialogConfig arg;

    /**
     * Used by the router; arg stays null until loadArg reads it from the intent.
     */
    public UserTextInputDialog() {
    }

    public UserTextInputDialog(UiContext context, InputDialogConfig arg) {
        super.attachContext(context);
        this.arg = arg;
    }

    private ControlView confirmView;

    @Override
    public void onCancel() {
        // The text is reported on cancel as well, including a close through INPUT_CLOSE.
        if (arg.getCallback() != null) {
            arg.getCallback().onChanged(viewFinder.getText(MessageCodes.INPUT_TEXT));
        }
        dismiss();
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        int id = view.getId();
        if (id == MessageCodes.INPUT_CLOSE) {
            onCancel();
        }
    }

    @Override
    public void attachToWindow() {
        super.attachToWindow();
        // Focus goes to the input only after super.attachToWindow has run.
        viewFinder.requestFocus(MessageCodes.INPUT_TEXT);
        super.refreshDialog();
    }

    @Override
    public void onViewCreated() {
        // loadArg must come first, because every line below reads arg and relies on it being
        // non-null.
        loadArg();
        TextViewNode editText =
                viewFinder.findTextViewNode(MessageCodes.INPUT_TEXT);
        confirmView = viewFinder.findControlView(MessageCodes.INPUT_CONFIRM);
        ((ViewObject) confirmView).setClickListener(new SwitchClickHandler(this));
        viewFinder.setVisibility(MessageCodes.INPUT_CONFIRM,
                arg.isConfirmVisible() ? View.VISIBLE : View.GONE);
        confirmView.setChecked(arg.isChecked());
        if (editText != null) {
            if (arg.getText() != null) {
                editText.setText(arg.getText());
            }
            if (arg.getHint() != null) {
                // The hint is set through setDefaultValue, not as the input's text.
                editText.setDefaultValue(arg.getHint());
            }
        }
        if (arg.getTitle() != null) {
            viewFinder.setText(MessageCodes.INPUT_TITLE,
                    arg.getTitle());
        }
    }

    private void loadArg() {
        if (arg == null) {
            RouteRequest intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                BundleState bundle = intent.getExtras();
                try {
                    arg = (InputDialogConfig) bundle.get("arg", (Object) null);
                }catch (Exception e){
                    Log.error("UserTextInputDialog", e);
                }
            }
        }
        if (arg == null) {
            arg = new InputDialogConfig();
        }
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/common/user_text_input_dialog.ui";
    }

    @Override
    public void show() {
        showWithCallback(null);
    }

    public void showWithCallback(Runnable callback) {
        ViewObject dialogContent = getView();
        LayoutParams params = dialogContent.getLayoutParams();
        ViewObject target = arg.getAnchorView();
        if(target != null){
            // The top margin starts at the anchor's bottom edge, so the content opens below the
            // anchor.
            params.topMargin = (getContext().getLayoutMeasurer().getBottomOf(target));
        }
        // Config layout params are applied afterwards and replace that top margin: an anchor
        // bottom of 120 with a config topMargin of 40 ends at 40.
        applyLayoutParams(dialogContent);
        super.playEnterAnimation(dialogContent, 4, callback);
    }

    private void applyLayoutParams(ViewObject dialogContent) {
        if (dialogContent == null) {
            return;
        }
        // Without config params, the margins and gravity already on the content are kept.
        if (arg == null || arg.getLayoutParams() == null) {
            return;
        }
        LayoutParams params = dialogContent.getLayoutParams();
        params.bottomMargin = (arg.getLayoutParams().bottomMargin);
        params.topMargin = (arg.getLayoutParams().topMargin);
        params.leftMargin = (arg.getLayoutParams().leftMargin);
        params.rightMargin = (arg.getLayoutParams().rightMargin);
        params.gravity = (arg.getLayoutParams().gravity);
    }

    public static InputDialogConfig getArg(UserTextInputDialog dialog) {
        return dialog.arg;
    }

    public static ControlView getConfirmView(UserTextInputDialog dialog) {
        return dialog.confirmView;
    }
}
