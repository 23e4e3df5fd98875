package unnamed;

/**
 * 页面选择监听, 在页面被选择或者取消选择的时候被调用。<br>
 */
public interface PageSelectListener3 {
	/**
	 * page become selected or unselected.
	 */
	void onPageSelected(PageController2 page, boolean selected);
}
