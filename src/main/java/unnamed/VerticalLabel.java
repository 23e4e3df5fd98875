/*
 * A label view whose widget is a VerticalTextView, drawing one character per line. The constructor
 * sets colour and text, and sets the font only when one is given. Vertical alignment is written
 * into the text view, where 0 centres the text. Horizontal alignment is only stored.
 */
package unnamed;

/**
 * 一个竖着排列文字的文本控件
 */
public class VerticalLabel extends LabelView {
    
    private int horizontalAlignment = 0;
    
    public VerticalLabel(String text, UiColor color, FontWrapper font) {
        super(new VerticalTextView());
        label.setForeground(color);
        label.setText(text);
        if(font != null)
            label.setFont(font.font);
    }
    
    @Override
    public void setHorizontalAlignment(int alignment) {
        // The value is kept in a field that nothing else here reads.
        this.horizontalAlignment = alignment;
    }
    
    @Override
    public void setVerticalAlignment(int alignment) {
        VerticalTextView label = (VerticalTextView) this.label;
        label.vAligment = alignment;
    }
    
    
    @Override
    public String toString() {
        return "VerticalLabel{" +
                getText() +
                '}';
    }
}
