package com.sankuai.win.ui.context;

import unnamed.ImageButton;
import unnamed.Layout;
import unnamed.TextContainer;
import unnamed.TextStateButton;
import unnamed.UiColor;
import unnamed.ViewObject;

/**
 * Finds the views of a controller's layout by their ids.
 */
public class ViewFinder {
    private final ViewObject root;

    public ViewFinder(ViewObject root) {
        this.root = root;
    }

    /**
     * The view with this id in the layout, depth first, or null.
     */
    public ViewObject findView(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public Layout findLayout(int id) {
        return findView(id).getOutline();
    }

    public TextContainer findTextContainer(int id) {
        return (TextContainer) findView(id);
    }

    /**
     * A button's view carries the button as its tag.
     */
    public TextStateButton findTextButton(int id) {
        return (TextStateButton) findView(id).getTag();
    }

    public ImageButton findImageView(int id) {
        return (ImageButton) findView(id).getTag();
    }

    /**
     * Sets a label's text, or a button's.
     */
    public void setText(int id, String text) {
        ViewObject view = findView(id);
        if (view.getTag() instanceof TextStateButton) {
            ((TextStateButton) view.getTag()).setText(text);
        } else {
            ((TextContainer) view).setText(text);
        }
    }

    public void setText(int id, String text, UiColor color) {
        setText(id, text);
        findView(id).setForegroundColor(color);
    }

    public void setImage(int id, String path) {
        findLayout(id).setImage(path);
    }

    public void setVisibility(int id, int visibility) {
        ViewObject view = findView(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void refresh() {
        if (root != null) {
            root.repaint();
        }
    }
}
