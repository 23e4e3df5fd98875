/*
 * A view that wraps a SplitLineView built from a line width, a blank width, a pen colour and a
 * background colour. The foreground and background setters go to the pen and background colours,
 * and toString prints the pen colour as hex RGB.
 */
package unnamed;

import java.awt.Container;

/** 分割线
 * 
 *
 */
public class SwingSplitLine extends ComponentView implements ViewNode {

	private final SplitLineView splitLine;

	public SwingSplitLine(int lineWidth, int blankWidth, UiColor penColor, UiColor bkColor) {
		splitLine = new SplitLineView(lineWidth, blankWidth, penColor, bkColor);
	}

	@Override
	public void setForegroundColor(UiColor foreground) {
		splitLine.setPenColor(foreground);
	}

	@Override
	public void setBackgroundColor(UiColor background) {
		splitLine.setBkColor(background);
	}

	@Override
	public Container getContainer() {
		return splitLine;
	}

	@Override
	public String toString() {
		return "SwingSplitLine{" +
				Integer.toHexString(splitLine.getPenColor().getRGB()) +
				'}';
	}
	
}
