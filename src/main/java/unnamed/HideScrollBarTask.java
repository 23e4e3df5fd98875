/*
 * Clears the scroll bar's show flag and repaints it, so its paint method then draws nothing.
 */
package unnamed;

class HideScrollBarTask implements Runnable {
    final AutoHideScrollBar scrollBar;

    HideScrollBarTask(AutoHideScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public void run() {
        scrollBar.show = false;
        scrollBar.repaint();
    }
}
