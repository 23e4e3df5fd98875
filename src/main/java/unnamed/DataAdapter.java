package unnamed;

/**
 * Data set as seen by list views: item count, a view per position, and change observers.
 */
public interface DataAdapter {

	/**
	 * 注册数据集监听器
	 * 
	 * @param observer
	 *            数据集监听器
	 */
	void registerObserver(DataObserver observer);

	/**
	 * 取消注册数据集监听器
	 * 
	 * @param observer
	 *            数据集监听器
	 */
	void unregisterObserver(DataObserver observer);

	/**
	 * 返回数据集的大小
	 */
	int getCount();

	/**
	 * 返回指定位置的视图对象。如果存在非空的<code>convertView</code>，方法尽量复用它而不是创建新的视图，这样有助于节省内存并提升效率。
	 * 
	 * @param position
	 *            指定位置
	 * @param convertView
	 *            可复用的视图对象
	 * @return 指定位置的视图对象
	 */
	ViewObject getView(int position, ViewObject convertView);
}
