/*
 * Deferred page selection queued by PagingReader: when run, it selects the stored index on the
 * controller, but only once the arg holds a view.
 */
package unnamed;

class ViewSetTask implements Runnable
{
	final ReaderArg renderArgs;
	final PageButtonController buttons;
	final int index;
	final PagingReader owner;

	ViewSetTask(PagingReader owner, ReaderArg renderArgs, PageButtonController buttons, int index)
	{
		this.owner = owner;
		this.renderArgs = renderArgs;
		this.buttons = buttons;
		this.index = index;
	}

	@Override
	public void run()
	{
		ViewObject view = renderArgs.getView();
		if (view != null)
		{
			buttons.onIndexSelected(index);
		}
	}
}
