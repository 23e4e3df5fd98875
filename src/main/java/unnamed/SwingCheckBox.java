/*
 * Wraps a PaintLabel as a checkable control: the label is the container handed to layouts, its
 * mouse releases drive the toggle, and every state change ends in updateIcon so the icon matches
 * enabled and checked. setChecked only changes state and icon, while applyChecked, used by clicks
 * and subclasses, also tells the group and the size-change listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JLabel;

/**
 * 多选框: a label showing the unchecked, checked or disabled icon before its text. A release on
 * an enabled box toggles it; in a SelectionGroup, checking one unchecks the others.
 */
public class SwingCheckBox extends ComponentView implements ControlView, MouseListener {
    private final PaintLabel label = new PaintLabel();
    private IconWrapper uncheckIcon, checkIcon, disableIcon;
    private boolean checked = false;
    private boolean enabled = true;
    /**
     * Set through setGroup; null means the box toggles on its own.
     */
    private SelectionGroup group;
    /**
     * Receives 1 or 0 and the view id from applyChecked; null means nobody is told.
     */
    private SizeChangeListener sizeChangeListener;

    public SwingCheckBox(IconWrapper normal, IconWrapper checked, IconWrapper disable, Color color) {
        this.uncheckIcon = normal;
        this.checkIcon = checked;
        this.disableIcon = disable;
        if (color != null) {
            label.setForeground(color);
        }
        // Registered once here, so the label's mouse releases reach mouseReleased.
        label.addMouseListener(this);
        label.setCursor(new Cursor(Cursor.HAND_CURSOR));
        updateIcon();
    }

    @Override
    public Container getContainer() {
        return label;
    }

    public final JLabel getLabel() {
        return label;
    }

    @Override
    public void setText(String text) {
        label.setText(text);
    }

    @Override
    public String getText() {
        return label.getText();
    }

    @Override
    public void setHorizontalAlignment(int alignment) {
        label.setHorizontalAlignment(alignment);
    }

    @Override
    public void setVerticalAlignment(int alignment) {
        label.setVerticalAlignment(alignment);
    }

    @Override
    public void setOption(int option) {
        label.setOption(option);
    }

    @Override
    public void setBackgroundColor(UiColor color) {
        label.setBackground(color);
        // A colour whose getRGB is 0, fully transparent black, leaves the label non-opaque so
        // whatever is behind it shows through.
        label.setOpaque(color.getRGB() != 0);
    }

    private void updateIcon() {
        // The disabled icon wins only when the box is disabled and one is set; otherwise a
        // disabled box still shows its checked or unchecked icon.
        IconWrapper icon = !enabled && disableIcon != null ? disableIcon : checked ? checkIcon : uncheckIcon;
        // A null wrapper clears the icon instead of failing.
        label.setIcon(icon == null ? null : icon.getIcon());
    }

    @Override
    public void setUncheckImage(IconWrapper icon) {
        uncheckIcon = icon;
        updateIcon();
    }

    @Override
    public void setCheckImage(IconWrapper icon) {
        checkIcon = icon;
        updateIcon();
    }

    @Override
    public void setDisableImage(IconWrapper icon) {
        disableIcon = icon;
        updateIcon();
    }

    @Override
    public void setIconGap(int width) {
        label.setIconTextGap(width);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        label.setEnabled(enabled);
        updateIcon();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    protected final boolean isEnabledFlag() {
        return enabled;
    }

    @Override
    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    @Override
    public void setGroup(SelectionGroup group) {
        this.group = group;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unlike applyChecked, neither the group nor the listener hears of this change.
        this.checked = checked;
        updateIcon();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isSelectable() {
        return enabled;
    }

    @Override
    public int getIndex() {
        return getViewId();
    }

    /**
     * Sets the state as a user's click does: the group and the listener are told.
     */
    protected final void applyChecked(boolean checked) {
        // The group is told before this box's own state changes; unchecking never involves the
        // group.
        if (checked && group != null) {
            group.onButtonSelected(this);
        }
        setChecked(checked);
        if (sizeChangeListener != null) {
            // Example: checking a box whose view id is 7 sends (1, 7); unchecking it sends (0, 7).
            sizeChangeListener.onSizeChanged(checked ? 1 : 0, getIndex());
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (enabled) {
            applyChecked(!checked);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public String toString() {
        return "CheckBox{" + getText() + " " + checked + '}';
    }
}
