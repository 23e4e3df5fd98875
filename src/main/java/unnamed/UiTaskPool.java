/*
 * Pools UiTask wrappers and creates new ones through createItem. The superclass receives a
 * 32-element array.
 */
package unnamed;

public class UiTaskPool extends ObjectPool<UiTask> {

	public UiTaskPool() {
		super("界面任务", true, new UiTask[32]);
	}


	@Override
	protected UiTask createItem() {
		return new UiTask();
	}
}
