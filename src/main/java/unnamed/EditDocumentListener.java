package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Tells the field's EditListener about every change of its document.
 */
public class EditDocumentListener implements DocumentListener {
    private final TextField field;
    private EditListener listener;

    public EditDocumentListener(TextField field, EditListener listener) {
        this.field = field;
        this.listener = listener;
    }

    public EditListener getListener() {
        return listener;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    private void changed() {
        EditListener mlistener = listener;
        if (mlistener != null) {
            try {
                mlistener.onEdit(field);
            } catch (Throwable e) {
                Log.error("EditDocumentListener", e);
            }
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }
}
