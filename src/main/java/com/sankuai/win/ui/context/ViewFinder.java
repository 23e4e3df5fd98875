package com.sankuai.win.ui.context;

import unnamed.Bindable;
import unnamed.ControlView;
import unnamed.ImageButton;
import unnamed.Layout;
import unnamed.PageCounter;
import unnamed.PageDataHolder;
import unnamed.PageDataProxy;
import unnamed.PageLineView;
import unnamed.TextContainer;
import unnamed.TextStateButton;
import unnamed.TextViewHost;
import unnamed.TextViewNode;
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

    public ControlView findControlView(int id) {
        return (ControlView) findView(id);
    }

    public String getText(int id) {
        return ((TextViewHost) findView(id)).getText();
    }

    public TextViewNode findTextViewNode(int id) {
        return (TextViewNode) findView(id);
    }

    /**
     * The data holder of the paged list (PageView or PageLineView) with this id, or null.
     */
    public <V extends Bindable<D>, D> PageDataHolder<V, D> findList(int id) {
        Layout list = findLayout(id);
        if (list instanceof PageLineView) {
            return new PageDataHolder<V, D>((PageLineView<V, D>) list);
        }
        return list instanceof PageCounter ? new PageDataHolder<V, D>((PageCounter<V, D>) list) : null;
    }

    /**
     * The data of the paged list (PageView or PageLineView) with this id.
     */
    public <V extends Bindable<D>, D> PageDataProxy<V, D> findListProxy(int id) {
        Layout list = findLayout(id);
        if (list instanceof PageLineView) {
            return new PageDataProxy<>(new PageDataHolder<V, D>((PageLineView<V, D>) list));
        }
        return new PageDataProxy<>(list instanceof PageCounter ? new PageDataHolder<V, D>((PageCounter<V, D>) list) : null);
    }

    /**
     * Sets a label's text, or a button's (the button is the view's tag).
     */
    public void setText(int id, String text) {
        ViewObject view = findView(id);
        if (view.getTag() instanceof TextStateButton) {
            ((TextStateButton) view.getTag()).setText(text);
        } else {
            ((TextViewHost) view).setText(text);
        }
    }

    public void requestFocus(int id) {
        findView(id).requestFocus();
    }

    public void setText(int id, String text, UiColor color) {
        setText(id, text);
        setTextColor(id, color);
    }

    public void setTextColor(int id, UiColor color) {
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
