/*
 * Paints the loading spinner image stretched over the given area. Before drawing, it rotates by
 * the angle currently held in the rotation holder, about the area's centre.
 */
package unnamed;

import com.sankuai.win.dialog.Loading;

public class CircleDrawer implements BackgroundDrawer {
    final RotationHolder circle;
    final Loading loading;

    public CircleDrawer(Loading loading, RotationHolder circle) {
        this.loading = loading;
        this.circle = circle;
    }

    @Override
    public void paint(GraphicsWrapper gl, int width, int height) {
        // A zero or negative size skips painting. The pivot is half of each side with integer
        // division, so a 101x60 area pivots at (50,30).
        if (width <= 0 || height <= 0) {
            return;
        }

        gl.rotate(circle.getRotation(), width / 2, height / 2);
        gl.setAntiAlias(true);

        gl.drawImage(Loading.getSpinnerDrawable(loading).getImage(), 0, 0, width, height, null);
    }
}
