/*
 * Same as LinearLayoutReader, except the Layout comes from createStyleFactory.
 */
package unnamed;

/**
 * 继承自LinearLayoutReader，layout由UiBuilder创建。<br>
 */
public class LayoutManagerReader extends LinearLayoutReader {

	@Override
	protected Layout newLayout(UiBuilder ui) {
		return ui.createStyleFactory();
	}

}
