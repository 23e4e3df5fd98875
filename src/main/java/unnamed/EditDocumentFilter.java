package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Passes inserted text through the field's EditFilter.
 */
public class EditDocumentFilter extends DocumentFilter {
    private EditFilter filter;

    public EditDocumentFilter(EditFilter filter) {
        this.filter = filter;
    }

    public void setListener(EditFilter filter) {
        this.filter = filter;
    }

    private String apply(String text) {
        EditFilter mfilter = filter;
        return mfilter == null || text == null ? text : mfilter.filter(text);
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        String text = apply(string);
        if (text != null) {
            super.insertString(fb, offset, text, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String string, AttributeSet attrs) throws BadLocationException {
        String text = apply(string);
        if (text != null) {
            super.replace(fb, offset, length, text, attrs);
        }
    }
}
