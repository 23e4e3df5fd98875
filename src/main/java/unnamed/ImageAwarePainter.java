/*
 * Drawer contract for painters whose content comes from an image supplied after construction.
 */
package unnamed;

/**
 * 支持设置图像的绘制
 */
public interface ImageAwarePainter extends BackgroundDrawer
{
    void setImage(Bitmap image);
}
