package unnamed;

/**
 * Move listener of a view that hands each drag move to an item listener.
 */
class ViewMouseForwarder extends MoveListener {
    private final ItemListener dispatcher;

    ViewMouseForwarder(ItemListener dispatcher, ViewObject view) {
        super(view, null);
        this.dispatcher = dispatcher;
    }

    @Override
    public void move(MouseEventInfo e) {
        dispatcher.dispatchMove(e);
    }
}
