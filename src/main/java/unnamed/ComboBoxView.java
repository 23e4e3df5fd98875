/*
 * Builds a drop-down field from a text view and an icon button set side by side in one row. A
 * click on either the button or its holder opens a popup list. The popup's height is the content's
 * preferred height plus 5, capped at maxHeight. placePopup computes its position into the shared
 * popupParams. Outside debug mode a DropdownCallback is attached, so each bounds change of the row
 * reruns placePopup with the same frame and params.
 */
package unnamed;

import android.view.View;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

public class ComboBoxView<V extends Bindable<D>, D> implements ClickListener {
    private final List<D> items;
    private final List<TypedHolder<V>> holders;
    private final TextViewHost textField;
    private final UiBuilder ui;
    private ItemBinder<V, D> factory;
    private final Layout layout;
    private final ViewRoot iconButton;
    private int selectedIndex = -1;
    private TypedHolder<V> selectedHolder = null;
    private boolean iconInside = false;
    private UiColor backgroundColor = UiColor.WHITE;
    private UiColor borderColor = new UiColor(0xffED8D03);
    private ContentPanel contentPanel;
    private int maxHeight;
    final LayoutParams popupParams;
    private final BackgroundDrawer background;
    private String downIconPath = "/img/login/combobox_down.png";
    private String upIconPath = "/img/login/combobox_up.png";

    private boolean up = false;
    private boolean autoShow = true;

    public ComboBoxView(UiContext2 context, ItemBinder<V, D> factory, TextViewHost textField, int leftMargin,
                        BackgroundDrawer backGround,
                        int iconWidth, int iconHeight, boolean up) {
        this.up = up;
        this.contentPanel = new ContentPanel(context);
        this.factory = factory;
        this.background = backGround;
        this.ui = context.getUi();
        maxHeight = ui.scaleFont(204);
        layout = ui.getDefaultFont();
        int border = ui.scaleBorder(2);
        LayoutParams lp = textField.getLayoutParams();
        // A text field without params of its own gets width 0 and weight 1, height -1 (the value
        // matchParent uses), the scaled left margin, and the scaled 2-pixel border as top and
        // bottom margins.
        if (lp == null) {
            lp = new LayoutParams(0, -1).setWeight(1).setMargins(ui.scaleFont(leftMargin), border, 0,
                    border);
        }
        layout.addView(textField, lp);
        this.textField = textField;
        this.items = new ArrayList<>();
        this.holders = new ArrayList<>();

        iconWidth = ui.scaleFont(iconWidth);
        iconHeight = ui.scaleFont(iconHeight);
        final Layout down = ui.createStyleFactory();
        if (up) {
            iconButton = ui.createImageButton(upIconPath, null, null);
        } else {
            iconButton = ui.createImageButton(downIconPath, null, null);
        }
        down.setBackgroundColor(0);
        iconButton.setListener(this);
        iconButton.setVisibility(View.VISIBLE);
        int rightMargin = ui.scaleFont(12);
        final LayoutParams buttonLp =
                new LayoutParams(iconWidth, iconHeight).setGravity(16).setMargins(0,
                        0, rightMargin, 0);
        iconButton.getView().setLayoutParams(buttonLp);
        down.addView(iconButton.getView(), buttonLp);
        // The holder is as wide as the icon plus its right margin, so the margin stays inside it.
        // For example, at scale 1 a 20-pixel icon gives 12 + 20 = 32.
        layout.addView(down.getView(),
                new LayoutParams(rightMargin + iconWidth, -1));
        popupParams = new LayoutParams();
        layout.setBorderStyle(backGround);
        // Both the button and its holder send clicks to onClick, so a click just beside the icon
        // also opens the popup.
        down.setClickListener(this);
        down.setCursor(Cursor.HAND_CURSOR);
    }

    public LayoutHolder2 getLayoutHolder() {
        return contentPanel.getLayoutHolder();
    }

    public void updateContent() {
        contentPanel.updateContent();
    }

    @Override
    public void onClick(ViewObject view) {
        if (autoShow) {
            showPopup();
        }
    }

    public ViewObject getView() {
        return background == null ? layout : layout.getView();
    }

    private int getPopupWidth() {
        // With the icon inside, the popup is as wide as the field plus the button; otherwise it
        // matches the whole row.
        return iconInside ? (textField.getWidth() + iconButton.getView().getWidth()) :
                layout.getWidth();
    }

    private void showPopup() {
        if (holders.isEmpty()) {
            return;
        }
        // The listener is cleared before repositioning and replaced at the end, so each showPopup
        // leaves one fresh DropdownCallback in place outside debug mode.
        layout.setLayoutListener(null);
        UiContext2 context = contentPanel.getUiContext();

        // For a preferred content height of 120 the popup gets 125. For 300 it is capped at
        // maxHeight, which is 204 at scale 1.
        int height = Math.min(maxHeight, 5 + (int) this.getLayoutHolder().getPreferredSize().getHeight());
        WindowFrame frame = context.getFrame();
        popupParams.height = height;

        placePopup(frame, popupParams);
        contentPanel.show(popupParams, false);
        updateContent();
        if (!context.getUi().isDebugMode()) {
            layout.setLayoutListener(new DropdownCallback(this, frame));
        }
    }

    // Places the popup below the field, or above it when it would not fit in the frame.
    final void placePopup(WindowFrame frame, LayoutParams lp) {
        ViewObject yView = layout;
        lp.width = getPopupWidth();
        lp.leftMargin = frame.getViewX(iconInside ? textField : layout);
        int y = frame.getViewY(yView);
        lp.topMargin = y + yView.getHeight();
        // Example: the row is at y 500 and 30 high, and the popup is 125 high in a 600-high frame.
        // Since 530 + 125 exceeds 600, the top moves to 500 - 125 = 375.
        if (lp.topMargin + lp.height > frame.getHeight()) {
            lp.topMargin = y - lp.height;
        }
    }
}
