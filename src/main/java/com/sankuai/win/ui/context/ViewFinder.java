package com.sankuai.win.ui.context;

import java.util.List;

import unnamed.Layout;
import unnamed.TextContainer;
import unnamed.TextStateButton;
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
        return find(root, id);
    }

    private static ViewObject find(ViewObject view, int id) {
        if (view == null) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        List<ViewObject> children = view.getChildren();
        if (children != null) {
            for (ViewObject child : children) {
                ViewObject found = find(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Layout findLayout(int id) {
        return (Layout) findView(id);
    }

    public TextContainer findTextContainer(int id) {
        return (TextContainer) findView(id);
    }

    public TextStateButton findTextButton(int id) {
        return (TextStateButton) findView(id);
    }

    public void setVisibility(int id, int visibility) {
        ViewObject view = findView(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void refresh() {
        if (root != null) {
            root.invalidate();
        }
    }
}
