/*
 * A check box that acts as a radio button. A mouse release while enabled logs the click and sets
 * the box to checked, so clicking never unchecks it. Enabling or disabling also switches the
 * cursor between the hand and the default cursor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * 单选框
 */
public class RadioButton extends SwingCheckBox {

    public RadioButton(IconWrapper normal, IconWrapper checked, IconWrapper disable, Color color) {
        super(normal, checked, disable, color);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (isEnabledFlag()) {
            Log.debug("SwingRadio", "点击 " + getLabel().getText() + " " + isChecked());
            // This always passes true, so a checked radio stays checked when it is clicked again.
            applyChecked(true);
        }
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        super.setCursor(b ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR);
    }

    @Override
    public String toString() {
        return "Radio{" +
                getText() + " " + isChecked() +
                '}';
    }

}
