/*
 * Supplies the preferred size for ScrollPane's layout. It fills in the layout's preferred size and
 * copies the root's bounds onto the layout when their widths differ. It lays the layout out again
 * only when the size changed since the last call and the layout has a positive width and height.
 */
package unnamed;

/** 偏好尺寸提供者
 * 
 *
 */
class SizeCalculator2 implements SizeProvider {
	Size cachedSize;
	Size tempSize;
	final ScrollPane owner;

	SizeCalculator2(ScrollPane owner) {
		this.owner = owner;
		cachedSize = new Size();
		tempSize = new Size();
	}

	@Override
	public Size getSize() {
		Size ret = owner.layoutManager.fillPreferredSize(tempSize);
		Layout panel = owner.layoutManager.getLayoutRoot();
		if (panel.getWidth() != owner.layoutManager.getWidth()) {
			owner.layoutManager.setBounds(panel.getX(), panel.getY(), panel.getWidth(), panel.getHeight());
		}
		if (ret.width != cachedSize.width || ret.height != cachedSize.getHeight()) {
			cachedSize.width = ret.width;
			cachedSize.height = ret.height;
			if (owner.layoutManager.getWidth() > 0 && owner.layoutManager.getHeight() > 0) {
				owner.layoutManager.reLayout();
			}
		}
		return ret;
	}
}
