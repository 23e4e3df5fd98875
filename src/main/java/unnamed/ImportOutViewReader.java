/*
 * Builds a view from another layout file and appends this element's own children into a chosen
 * container inside it. The file comes from a controller's name or from the "import" attribute
 * (72), and the imported tree is built with the controller's ReaderArg. The container is the
 * imported view whose id matches "importLayoutId" (74), and the children are built with the outer
 * arg. The imported view itself is returned, with layout params and controller binding handled by
 * the ImportViewReader helpers.
 */
package unnamed;

public class ImportOutViewReader implements ElementReader2 {
    @Override
    public ViewObject createView(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
        ContentHost parentController = ImportViewReader.findNamedController(uiElement, arg);
        String importPath = ImportViewReader.resolveImportPath(parentController, uiElement);
        if (importPath != null) {
            UiElement element = arg.findElement(importPath);
            if (element != null) {
                // A named import controller, when found, can also fix the path. Otherwise the
                // controller comes from the outer arg's ordinary controller map, looked up only
                // once the imported element exists.
                if (parentController == null) {
                    parentController = ImportViewReader.findController(uiElement, arg);
                }
                ReaderArg parentArg = ImportViewReader.resolveArg(parentController, arg);
                ViewObject v = viewReader.createView(element, parentArg);
                if (v != null) {
                    int importLayoutId = NumberParser.parseInt(uiElement.getAttrValue((short) 74));
                    ViewObject layoutView = v.findViewById(importLayoutId);
                    if (layoutView != null) {
                        Layout mLayout = layoutView.getOutline();
                        if (mLayout != null) {
                            UiElement[] childs = uiElement.getChilds();
                            if (childs != null) {
                                int count = childs.length;
                                // With tracing on and a BoxContainer target, children are added
                                // last to first, so a file listing A, B, C adds C, then B, then A.
                                // Otherwise they are added in file order.
                                if (viewReader.getUi().isTraceEnabled() && mLayout instanceof BoxContainer) {
                                    for (int i = count - 1; i >= 0; i--) {
                                        ViewObject view = viewReader.createView(childs[i], arg);
                                        if (view != null) {
                                            mLayout.addView(view, view.getLayoutParams());
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < count; i++) {
                                        ViewObject view = viewReader.createView(childs[i], arg);
                                        if (view != null) {
                                            mLayout.addView(view, view.getLayoutParams());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing container only logs a warning; the imported view is still
                        // returned, without the extra children.
                        Log.warn("ImportOutViewReader", "not found importLayoutId " + uiElement.getAttrValue((short) 74));
                    }
                    LayoutParams lp = ImportViewReader.createLayoutParams(viewReader, uiElement);
                    if (lp != null) {
                        v.setLayoutParams(lp);
                    }
                    ImportViewReader.bindView(parentController, v, importPath);
                    return v;
                }
            }
        }
        return null;
    }

}
