/*
 * Renders one selectable tag row whose layout comes from four registered states, read straight
 * from the TagVO's state. The toggle button flips the row between states 1 and 2 and rebinds it.
 * The input button reads operationType, preComment and checkedFlag from tagSource and opens a text
 * dialog anchored at the bottom. The dialog callbacks and the save observer are each built with
 * this adapter, and the static accessors at the end give them the callback, checkedFlag and
 * saveComment, which posts the text through LabelService.
 */
package com.sankuai.win.adapter;

import android.view.Gravity;

import com.sankuai.win.common.ui.select.STStateItemView;
import com.sankuai.win.common.ui.select.UserTextInputDialog;
import com.sankuai.win.network.LabelService;
import com.sankuai.win.network.bean.CommentReq;

import lombok.Setter;
import unnamed.ApiResponseTransformer;
import unnamed.InputDialogConfig;
import unnamed.LayoutParams;
import unnamed.MessageCodes;
import unnamed.NetworkManager;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.TagEventListener;
import unnamed.TagFlagCallback;
import unnamed.TagLabelObserver;
import unnamed.TagRefreshTask;
import unnamed.TagStateProvider;
import unnamed.TagTextCallback;
import unnamed.TagVO;
import unnamed.ThreadConfig;
import unnamed.UiContext;
import unnamed.ViewObject;

public class TagAdapter extends STStateItemView<TagVO> {

    /**
     * Seeds the dialog's checked flag; loadFromSource overwrites it from tagSource.isUserInput(),
     * and setInputVisible can change it between dialogs.
     */
    private boolean checkedFlag;
    @Setter
    private String dialogTitle;
    @Setter
    private String dialogHint;
    private String preComment;
    @Setter
    private String defaultContent;
    /**
     * Copied from tagSource each time the dialog opens and sent unchanged in the next save
     * request.
     */
    private int operationType;
    private TagStateProvider tagSource;
    @Setter
    private TagEventListener callback;

    public TagAdapter(UiContext uiCtx) {
        super(uiCtx);
        // The ids 1 to 4 registered here are the values resolveState passes on from
        // TagVO.getState().
        registerState(1, "/adapter/tag_item.ui");
        registerState(2, "/adapter/tag_item_checked.ui");
        registerState(3, "/adapter/tag_item_custom.ui");
        registerState(4, "/adapter/tag_item_custom_checked.ui");
    }

    @Override
    protected int resolveState(TagVO rowData) {
        return rowData.getState();
    }

    @Override
    protected void applyState(int state, TagVO rowData) {
        // Empty content falls back to defaultContent. Text whose byte length is over 40 is cut to
        // at most its first 40 characters; 21 Chinese characters (42 bytes) stay whole.
        String specialInfo = StringUtils3.isEmpty(rowData.getContent()) ? defaultContent : rowData.getContent();
        if (StringUtils.byteLength(specialInfo) > 40) {
            specialInfo = specialInfo.substring(0, Math.min(40, specialInfo.length()));
        }
        viewFinder.setText(MessageCodes.tagTextView, specialInfo);
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        int viewId = view.getId();
        // Any other id gets only the base-class handling from super.onClick.
        if (viewId == MessageCodes.toggleButton) {
            updateChildView();
        } else if (viewId == MessageCodes.inputButton) {
            showInputDialog();
        }
    }

    // Toggles between the normal (1) and checked (2) state.
    private void updateChildView() {
        // Only state 1 goes to 2 and every other value goes to 1, so a custom row in state 3 or 4
        // becomes a normal row after one click.
        if (1 == getViewData().getState()) {
            getViewData().setState(2);
        } else {
            getViewData().setState(1);
        }
        // Rebinding lets resolveState pick the layout for the new state; onShow is sent only after
        // that.
        bind(getViewData());
        if (callback != null) {
            callback.onShow();
        }
    }

    private void loadFromSource() {
        if (tagSource == null) {
            return;
        }
        operationType = tagSource.getState();
        preComment = tagSource.getContent();
        checkedFlag = tagSource.isUserInput();
    }

    private void showInputDialog() {
        if (callback != null) {
            // onHide is sent before the dialog opens, while the toggle path sends onShow.
            callback.onHide();
        }

        // This refreshes operationType, preComment and checkedFlag. With no tagSource, the values
        // from the previous dialog stay in place. saveComment sends operationType and preComment
        // later.
        loadFromSource();
        InputDialogConfig arg = new InputDialogConfig();
        arg.setTargetView(getItemView());
        arg.setTitle(dialogTitle);
        arg.setHint(dialogHint);
        // The dialog starts from the row's current content, not from preComment.
        arg.setContent(getViewData().getContent());
        arg.setChecked(checkedFlag);
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        arg.setLayoutParams(layoutParams);
        arg.setTextCallback(new TagTextCallback(this));
        arg.setFlagCallback(new TagFlagCallback(this));
        new UserTextInputDialog(getContext(), arg).showWithCallback(new TagRefreshTask(this));
    }

    private void saveComment(String tagString) {
        // operationComment carries the new text and preOperationComment the content read from
        // tagSource when the dialog opened; the response goes to a TagLabelObserver on the UI
        // scheduler.
        CommentReq commentReq = new CommentReq();
        commentReq.operationType = operationType;
        commentReq.operationComment = tagString;
        commentReq.preOperationComment = preComment;
        NetworkManager.getService(LabelService.class)
                .saveComment(commentReq)
                .compose(ApiResponseTransformer.transformer())
                .observeOn(ThreadConfig.getUiScheduler())
                .subscribe(new TagLabelObserver((this)));
    }

    public void setTagSource(TagStateProvider tagSource) {
        this.tagSource = tagSource;
    }

    /**
     * These static helpers reach private members, so code holding only an adapter reference can
     * read the callback, read or set checkedFlag and start a save.
     */
    public static TagEventListener getCallback(TagAdapter adapter) {
        return adapter.callback;
    }

    public static boolean isInputVisible(TagAdapter adapter) {
        return adapter.checkedFlag;
    }

    public static void setInputVisible(TagAdapter adapter, boolean inputVisible) {
        adapter.checkedFlag = inputVisible;
    }

    public static void submitComment(TagAdapter adapter, String tagString) {
        adapter.saveComment(tagString);
    }
}
