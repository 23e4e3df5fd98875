// Stand-in for the cashier's own pages at /pos/main/table, /pos/main/cashier, /pos/main/launcher and /pos/main/help, which are not in this code (the title-bar test screen's tabs, its back and help buttons name them): each shows its path.
package com.sankuai.win.standin;

import com.sankuai.win.common.mvp.BaseMvpFragment;

import unnamed.Callback;

public class RoutePage extends BaseMvpFragment<Callback> {
    public static final int PATH_TEXT_ID = 10810;
    private final String path;

    protected RoutePage(String path) {
        this.path = path;
    }

    @Override
    protected Callback createPresenter() {
        return null;
    }

    @Override
    public String getLayoutPath() {
        return "/standin/route_page.ui";
    }

    @Override
    public boolean needsLoadData() {
        return false;
    }

    @Override
    public void onViewCreated() {
        viewFinder.findTextContainer(PATH_TEXT_ID).setText(path);
    }

    public static class Table extends RoutePage {
        public Table() {
            super("/pos/main/table");
        }
    }

    public static class Cashier extends RoutePage {
        public Cashier() {
            super("/pos/main/cashier");
        }
    }

    public static class Launcher extends RoutePage {
        public Launcher() {
            super("/pos/main/launcher");
        }
    }

    public static class Help extends RoutePage {
        public Help() {
            super("/pos/main/help");
        }
    }
}
