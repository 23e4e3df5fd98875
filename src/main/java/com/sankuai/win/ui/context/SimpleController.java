/*
 * Controller whose layout path is the value of its title field.
 */
package com.sankuai.win.ui.context;

public class SimpleController extends BaseController {
    private String title;

    @Override
    protected String getLayoutPath() {
        return title;
    }
}
