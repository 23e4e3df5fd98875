package unnamed;

import com.sankuai.win.dialog.ProgressDialog;

/**
 * Builds a ProgressDialog: its message and whether its progress bar shows. Text and flag are read
 * through static accessors taking the holder.
 */
public class ValueHolder {
    private String text;
    private boolean flag;

    public ValueHolder setText(String text) {
        this.text = text;
        return this;
    }

    public ValueHolder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public ProgressDialog build() {
        return new ProgressDialog(this);
    }

    public static String getText(ValueHolder holder) {
        return holder.text;
    }

    public static boolean isFlag(ValueHolder holder) {
        return holder.flag;
    }
}
