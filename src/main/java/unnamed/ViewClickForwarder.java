package unnamed;

/**
 * Click listener of a view that hands its presses and releases to an item listener.
 */
class ViewClickForwarder extends ClickMouseListener {
    private final ItemListener dispatcher;

    ViewClickForwarder(ItemListener dispatcher, ViewObject view) {
        super(view);
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatchPress(MouseEventInfo mouseEvent) {
        dispatcher.dispatchPress(mouseEvent);
    }

    @Override
    public void dispatchRelease(MouseEventInfo event) {
        dispatcher.dispatchRelease(event);
    }
}
