/*
 * Handles a tap on a page item. It marks the page with the tapped number as selected and all
 * others as unselected, refreshes the adapter, and makes that page the pager's current page. It
 * then tells the controller's own page listener, if one is set.
 */
package unnamed;

import com.sankuai.win.page.PageController;

class PageItemClickListener implements PageSelectListener2 {
    final PageItemAdapterProvider owner;

    PageItemClickListener(PageItemAdapterProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(PageItem pageItemVO) {
        Log.debug("PageController", "当前点击的是第:" + pageItemVO.getPageNumber() + "页");
        PageUtils.selectItem(PageController.getPageItems(this.owner.pageController), pageItemVO, PageController.getPageAdapter(this.owner.pageController));
        PageController.getPager(this.owner.pageController).setCurrentPageNum(pageItemVO.getPageNumber());
        if (PageController.getPageItemClickListener(this.owner.pageController) != null) {
            // The number passed on is read back from the pager after it has been set.
            PageController.getPageItemClickListener(this.owner.pageController).onPageSelected(PageController.getPager(this.owner.pageController).getCurrentPageNum());
        }

    }
}
