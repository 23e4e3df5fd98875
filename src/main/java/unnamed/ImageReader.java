/*
 * Builds an image button. initView creates it empty, and readTypedAttr starts background loads for
 * image codes 45 to 49, adds an overlay label for 141, sets enabled and half-alpha flags, and
 * ignores 96. createView tags and returns the button's view, and applyLayout then inflates the
 * element's children into its outline layout. Because images load on a thread pool, they can reach
 * the view after createView has returned.
 */
package unnamed;

import java.awt.Cursor;

public class ImageReader extends BaseUiReader {
    protected ViewRoot imageView;

    public ImageReader() {
    }

    @Override
    public void initView(UiBuilder ui, UiElement uiElement) {
        imageView = ui.createImageButton((CachedImage) null, null, null, null);
    }

    private void loadImageAsync(int type, String value, UiBuilder ui) {
        // Captured in a local so the task keeps targeting this view even after a later initView
        // replaces the field.
        final ViewRoot bt = imageView;
        ExecutorFactory.createThreadPool().execute(new ImageLoadTask2(this, ui, value, type, bt));
    }

    @Override
    protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
        UiBuilder ui = viewReader.getUi();
        switch (type) {
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
                loadImageAsync(type, value, ui);
                break;

            case 141:
                addLabel(ui, value);
                break;
            case 52:
                imageView.setEnabled("true".equals(value));
                break;
            case 143:
                imageView.setHalfAlphaOnPress("true".equals(value));
                break;

            case 96:
                break;

            default:
                return false;
        }
        return true;
    }

    private void addLabel(UiBuilder ui, String value) {
        // An empty value adds no label.
        if (StringUtils.isNotEmpty(value)) {
            final TextContainer label = ui.createLabel(value, ui.createFont(0, 12));
            label.setForegroundColor(UiColor.NO);
            // The label forwards its mouse events to the image button when that button accepts
            // them.
            if ((imageView) instanceof ViewMouseListener) {
                label.setMouseListener((ViewMouseListener) (imageView));
            }
            label.setCursor(Cursor.HAND_CURSOR);
            ViewObject viewGroup = imageView.getView();
            Layout mLayout = viewGroup.getOutline();
            // The label fills the button's outline layout, on top of its content.
            mLayout.addView(label, LayoutParams.matchParent());
        }
    }

    @Override
    protected ViewObject createView(ReaderArg arg) {
        imageView.getView().setTag(imageView);
        return imageView.getView();
    }

    @Override
    protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
        // Runs after all attributes, so child views are added after any label from code 141.
        Layout mLayout = imageView.getView().getOutline();
        ChildInflater.inflateChildren(mLayout, viewReader, uiElement, arg);
    }

    @Override
    protected void bindClickListener(ViewObject view, ClickListener clickListener) {
        if (imageView != null && imageView.getView() == view) {
            imageView.setListener(clickListener);
        } else {
            view.setClickListener(clickListener);
        }
    }

}
