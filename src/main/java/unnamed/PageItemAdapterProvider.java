/*
 * Factory that builds a page item adapter on the page controller's context. It attaches a click
 * listener that sends page taps back through this provider's controller.
 */
package unnamed;

import com.sankuai.win.page.PageController;
import com.sankuai.win.page.adapter.PageItemAdapter;

public class PageItemAdapterProvider implements ItemHolderFactory<PageItemAdapter> {

    final PageController pageController;

    public PageItemAdapterProvider(PageController pageController) {
        this.pageController = pageController;
    }

    @Override
    public PageItemAdapter create() {
        PageItemAdapter pageItemAdapter = new PageItemAdapter(pageController.getContext());
        pageItemAdapter.setItemClickListener(new PageItemClickListener(this));
        return pageItemAdapter;
    }
}
