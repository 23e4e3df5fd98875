package unnamed;

/**
 * A ViewMouseListener that ignores every event; subclasses override the ones they need.
 */
public abstract class BaseListener implements ViewMouseListener {
    @Override
    public void onMouseRelease(MouseEventInfo event) {
    }

    @Override
    public void onMousePress(MouseEventInfo event) {
    }

    @Override
    public void onClick(MouseEventInfo event) {
    }

    @Override
    public void onMouseEnter(MouseEventInfo event) {
    }

    @Override
    public void onMouseExit(MouseEventInfo event) {
    }
}
