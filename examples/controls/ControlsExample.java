/*
 * Starts CashierApp.main on a separate thread, polls every 200 ms until a UI context exists and
 * some frame is showing, then posts the first dialog to the UI task queue. Each dialog opens the
 * next from a callback: a choice opens a confirm dialog, confirming shows progress, a UI-scheduler
 * task swaps that for a message dialog after three seconds, and either message button opens the
 * tag row.
 */
import com.sankuai.win.adapter.TagAdapter;
import com.sankuai.win.cashier.CashierApp;
import com.sankuai.win.common.ui.select.DataSelectDialog;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ButtonActions;
import unnamed.Component2;
import unnamed.ContextHolder;
import unnamed.DialogParams;
import unnamed.Layout;
import unnamed.LayoutParams;
import unnamed.MessageCodes;
import unnamed.MessageDialogAction;
import unnamed.SelectSource;
import unnamed.TagVO;
import unnamed.TextViewHost;
import unnamed.ThreadConfig;
import unnamed.UiContext;
import unnamed.ValueHolder;
import unnamed.ViewObject;

/**
 * Starts the cashier as CashierApp does and opens, on its window, the controls the program itself
 * never opens, one after another: a select dialog, the campaign dialog, a progress dialog, a message
 * dialog and, once that is closed, a tag row.
 */
public class ControlsExample {

    public static void main(String[] args) throws Exception {
        new Thread(() -> CashierApp.main(args)).start();
        // Waits for both a registered context and a visible frame; there is no timeout.
        while (ContextHolder.getUiContext() == null || Arrays.stream(Frame.getFrames()).noneMatch(Frame::isShowing)) {
            Thread.sleep(200);
        }
        UiContext context = ContextHolder.getUiContext();
        // Dialogs are built inside a UI task, not on the main thread.
        context.getUi().postTask(() -> showSelectDialog(context));
    }

    static void showSelectDialog(UiContext context) {
        DataSelectDialog<String> dialog = new DataSelectDialog<>();
        dialog.attachContext(context);
        dialog.setUiPath("/common/select/select_dialog.ui");
        dialog.setNormalUiPath("/common/select/select_item.ui");
        dialog.setSelectedUiPath("/common/select/select_item_selected.ui");
        dialog.setSelectSource(new SelectSource<String>(List.of("堂食", "外带"), null, chosen -> {
            System.out.println("chosen: " + chosen);
            // The select dialog is dismissed before the confirm dialog, which is built from it, is
            // shown.
            dialog.dismiss();
            new DialogParams(dialog).setTitle("活动已失效").setMessage("所选的 " + chosen + " 活动已结束")
                    .setTip("确定后按原价结账").setCancel("取消", null)
                    .setConfirm("确定", v -> showProgressThenMessage()).build().show();
        }) {
            // Every state renders alike: the text goes into the SELECT_ITEM_TEXT view, so normal
            // and selected items differ only by their layout files.
            @Override
            public void renderState(ViewObject itemView, int state, String data) {
                ((TextViewHost) itemView.findViewById(MessageCodes.SELECT_ITEM_TEXT)).setText(data);
            }
        });
        dialog.show();
    }

    static void showProgressThenMessage() {
        var progress = new ValueHolder().setText("正在结账…").setFlag(true).build();
        progress.show();
        ThreadConfig.getUiScheduler().scheduleDirect(() -> {
            progress.dismiss();
            // One action serves both buttons, so either one closes the dialog and opens the tag
            // row with that dialog's context.
            MessageDialogAction close = d -> {
                d.dismiss();
                showTagRow(d.getContext());
            };
            var message = new ButtonActions().setPositive(close).setNegative(close).build();
            message.attachContext(progress.getContext());
            message.show();
        }, 3, TimeUnit.SECONDS);
    }

    static void showTagRow(UiContext context) {
        // the builder's horizontal line layout
        Layout row = context.getUi().getDefaultFont();
        for (String text : List.of("少辣", "")) {
            TagVO tag = new TagVO();
            // Empty text gets state 3 and non-empty text state 1, so the row holds one tag of
            // each.
            tag.setState(text.isEmpty() ? 3 : 1);
            tag.setContent(text);
            TagAdapter view = new TagAdapter(context);
            view.setDialogTitle("备注");
            view.setDialogHint("写下备注");
            view.setDefaultContent("自定义");
            view.bind(tag);
            row.addView(view.getItemView(), new LayoutParams().setMargins(0, 0, 16, 0));
        }
        // A bare component around the row, with no-op show and hide; option 3 sets both bits that
        // BaseController.setDialogFlags builds, 1 and 2.
        context.showDialog(new Component2() {
            public void onShow() {
            }

            public void onHide() {
            }

            public ViewObject getView() {
                return row;
            }

            public Component2 asComponent() {
                return this;
            }
        }, new LayoutParams().setMargins(40, 120, 0, 0), 3);
    }
}
