/*
 * Turns a view into a clickable control. The handler installs itself as the view's mouse listener
 * and sets a hand cursor. It records hover in focused and left-button press in pressed, and calls
 * onStateChanged after each such change so subclasses can restyle. It calls the abstract onAction
 * once per left click, either on press or on click depending on pressAction.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.MouseEvent;

public abstract class AbstractTouchHandler implements ViewMouseListener {

    protected boolean focused = false;

    protected boolean pressed = false;

    protected ClickListener listener;

    protected ViewObject view;

    /**
     * When true, onAction runs as soon as the left button goes down; when false, the default, it
     * runs on the click event instead.
     */
    private boolean pressAction=false;

    protected AbstractTouchHandler(UiBuilder ui) {
        setView(ui.createStyleFactory().getLayoutRoot());
    }

    protected void setView(ViewObject view) {
        this.view = view;
        view.setMouseListener(this);
        view.setCursor(Frame.HAND_CURSOR);
    }

    /**
     * A null view leaves the handler unattached until a subclass calls setView.
     */
    public AbstractTouchHandler(ViewObject view) {
        if (view != null) {
            setView(view);
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public ViewObject getView() {
        return view;
    }

    @Override
    public void onMouseRelease(MouseEventInfo event) {
    }

    @Override
    public void onMousePress(MouseEventInfo event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            this.pressed = true;
            this.onStateChanged();
            if (this.pressAction) {
                onAction();
            }
        }
    }

    @Override
    public void onClick(MouseEventInfo event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            this.pressed = false;
            this.onStateChanged();
            if (!this.pressAction) {
                onAction();
            }
        }
    }

    @Override
    public void onMouseEnter(MouseEventInfo event) {
        this.focused = true;
        this.onStateChanged();
    }

    @Override
    public void onMouseExit(MouseEventInfo event) {
        this.focused = false;
        this.onStateChanged();
    }

    protected void onStateChanged() {

    }

    protected abstract void onAction();

    public void setPressAction(boolean pressAction) {
        this.pressAction = pressAction;
    }

}
