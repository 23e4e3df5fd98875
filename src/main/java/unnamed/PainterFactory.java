package unnamed;

/**
 * A single-method interface. PainterRegistry stores one implementation per painter id.
 */
public interface PainterFactory
{
	/**
	 * 创建绘制工具类
	 * @param ui 视图工具类
	 * @param uiElement 元素
	 * @return 背景绘制工具
	 */
	BackgroundDrawer create(ViewReader ui, UiElement uiElement);
}
