package unnamed;

/**
 * The click and drag listeners of a ScrollPane, made once and retargeted by its setters.
 */
class ScrollMouseListeners {
    private final ClickMouseListener clickListener;
    private final MoveListener moveListener;

    ScrollMouseListeners(ScrollPane owner) {
        clickListener = new ClickMouseListener(owner);
        moveListener = new MoveListener(owner, null);
    }

    ClickMouseListener getClickListener() {
        return clickListener;
    }

    MoveListener getMoveListener() {
        return moveListener;
    }
}
