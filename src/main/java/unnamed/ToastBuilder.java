/*
 * Builds toast views from text. create makes a styled text view with a width limit, padding, white
 * text, a translucent background and centered layout params, then returns the view and params in a
 * ToastHolder. isTooLong measures the text in a reused label to decide whether the toast is
 * limited to two lines.
 */
package unnamed;

public class ToastBuilder {

    /**
     * The measuring label is created on first use and afterwards only has its text replaced.
     */
    private TextContainer messageView;

    private boolean isTooLong(String msg, UiBuilder ui) {
        // A newline after the first character counts as too long at once; a newline at index 0
        // fails this test, so that text is measured instead.
        if (msg.indexOf('\n') > 0) {
            return true;
        } else {
            if (messageView == null) {
                messageView = ui.createLabel(msg, ui.createFontScaled(20));
            } else {
                messageView.setText(msg);
            }
            // Padding is applied before measuring so that the preferred width includes it.
            messageView.setPadding(30, 40, 30, 40);
            Size size = messageView.getPreferredSize();
            // Too long means wider than 560 scaled at font size 20, the same limit create passes
            // to setBorderWidth.
            return size.width > ui.scaleFontClamped(560, 20);
        }
    }

    public ToastHolder create(UiContextImpl uiContext, String msg) {
        UiBuilder ui = uiContext.getUi();
        FontWrapper font = ui.createFontScaled(20);
        TextContainer msgView = ui.createImageView(15);
        msgView.setFont(font);
        msgView.setText(msg);
        msgView.setBorderWidth(ui.scaleFontClamped(560, 20));
        if (isTooLong(msg, ui)) {
            msgView.setMaxLines(2);
        } else {
            msgView.setMaxLines(0);
        }
        // The vertical padding scales with the font, while the horizontal padding stays a fixed
        // 30.
        int margin = ui.scaleFontClamped(40, 20);
        msgView.setPadding(30, margin, 30, margin);
        msgView.setForegroundColor(UiColor.WHITE);
        msgView.setBackgroundColor(ToastHolder.BACKGROUND);
        ViewObject toast = msgView;
        // 17: centered
        LayoutParams layoutParams = new LayoutParams().setGravity(17)
                .setMinSize(ui.scaleFontClamped(300, 20), ui.scaleFontClamped(80, 20))
                .setOffset(ui.scaleFontClamped(640, 20), 0);
        msgView.setLayoutParams(layoutParams);
        return new ToastHolder(toast, layoutParams);
    }

}
