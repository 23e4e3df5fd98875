/*
 * Keeps a combo box's popup in place: each no-argument bounds change reruns placePopup with the
 * frame given at creation and the box's own popupParams.
 */
package unnamed;

class DropdownCallback implements BoundsListener {
    final WindowFrame frame;
    final ComboBoxView comboBox;

    DropdownCallback(ComboBoxView comboBox, WindowFrame frame) {
        this.comboBox = comboBox;
        this.frame = frame;
    }

    @Override
    public void onBoundsChanged() {
        comboBox.placePopup(frame, comboBox.popupParams);
    }

    @Override
    public void onBoundsChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {

    }
}
