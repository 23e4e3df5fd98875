package unnamed;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface ElementProvider
{
	/**
	 * 根据路径查找布局
	 * @param name 布局路径
	 * @return 布局
	 */
	UiElement findElement(String name);
}
