/*
 * Page selection listener for the page test activity that only logs the chosen page number at
 * debug level.
 */
package unnamed;

import com.sankuai.win.page.PageTestActivity;

public class PageTestLogger implements PageSelectListener {
    final PageTestActivity activity;

    public PageTestLogger(PageTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int currentPageNum) {
        Log.debug("PageTestActivity","点击pageItem的回调:" + currentPageNum + "页");
    }
}
