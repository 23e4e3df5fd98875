/*
 * Sets a stored extended state directly on the owner's JFrame, skipping FrameWindow's full-screen
 * check; it runs after a delay.
 */
package unnamed;

class FullScreenTask implements Runnable {
    final int extendedState;
    final FrameWindow owner;

    FullScreenTask(FrameWindow owner, int extendedState) {
        this.owner = owner;
        this.extendedState = extendedState;
    }

    @Override
    public void run() {
        owner.frame.setExtendedState(extendedState);
    }
}
