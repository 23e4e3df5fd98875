/*
 * The JTextArea used by editable TextAreas. Returning null from getInputMethodRequests reports no
 * on-the-spot input method support.
 */
package unnamed;

import java.awt.im.InputMethodRequests;

import javax.swing.JTextArea;

class TextAreaImpl extends JTextArea {
    final TextArea owner;

    TextAreaImpl(TextArea owner) {
        super();
        this.owner = owner;
    }

    @Override
    public InputMethodRequests getInputMethodRequests() {
        return null;
    }
}
