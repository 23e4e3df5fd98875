package unnamed;

/**
 * What the text input dialog shows and whom it tells: title, hint, the text it starts with, whether
 * its switch starts checked, the view it opens under, its placement, the callback given the text
 * when it closes and the one given the switch state.
 */
public class InputDialogConfig {
    private String title;
    private String hint;
    private String content;
    private boolean checked;
    private ViewObject targetView;
    private LayoutParams layoutParams;
    private ValueCallback<String> textCallback;
    private ValueCallback<Boolean> flagCallback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The switch is shown only for a config that has someone to tell its state.
     */
    public boolean isConfirmVisible() {
        return flagCallback != null;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ViewObject getAnchorView() {
        return targetView;
    }

    public void setTargetView(ViewObject targetView) {
        this.targetView = targetView;
    }

    public LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public ValueCallback<String> getCallback() {
        return textCallback;
    }

    public void setTextCallback(ValueCallback<String> textCallback) {
        this.textCallback = textCallback;
    }

    public ValueCallback<Boolean> getListener() {
        return flagCallback;
    }

    public void setFlagCallback(ValueCallback<Boolean> flagCallback) {
        this.flagCallback = flagCallback;
    }
}
