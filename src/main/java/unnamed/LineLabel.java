/*
 * A label view backed by a MultiLineLabel built with a line count and foreground colour. The
 * alignment, max-lines and border-width setters write the MultiLineLabel's fields directly instead
 * of calling label methods.
 */
package unnamed;

/** 多行标签
 * 
 *
 */
public class LineLabel extends LabelView {
	
	public LineLabel(int lines, UiColor color) {
		super(new MultiLineLabel(lines));
		label.setForeground(color);
	}
	@Override
	public void setHorizontalAlignment(int v) {
		((MultiLineLabel) label).hAliment = v;
	}

	@Override
	public void setVerticalAlignment(int v) {
		((MultiLineLabel) label).vAliment = v;
	}

	@Override
	public void setMaxLines(int lines) {
		((MultiLineLabel) label).lines = lines;
	}

	@Override
	public String toString() {
		return "LineLabel{" +
				getText() +
				'}';
	}

	@Override
	public void setBorderWidth(int size) {
		((MultiLineLabel) label).labelWidth = size;
	}

}
