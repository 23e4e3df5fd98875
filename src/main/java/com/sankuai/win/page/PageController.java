/*
 * Shows a list of page numbers one group at a time, with previous and next buttons. pageItems
 * holds every page number. pager holds the total, the group size, the group count and the current
 * group. pageAdapter displays only the current group, as cut by PageUtils.subPageList. goToPage
 * and refreshPages rebuild the list and pick a page, prev and next clicks move between groups, and
 * each path ends in updateNavigationButtons, which re-cuts the list and sets the visibility of
 * both buttons. All of this needs onViewCreated to have bound the views first.
 */
package com.sankuai.win.page;

import android.view.View;

import com.sankuai.waimai.router.annotation.RouterService;
import com.sankuai.win.common.mvp.BaseMvpFragment;
import com.sankuai.win.page.adapter.PageItemAdapter;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import unnamed.BoxContainer;
import unnamed.Callback;
import unnamed.MessageCodes;
import unnamed.Log;
import unnamed.PageDataProxy;
import unnamed.PageItem;
import unnamed.PageItemAdapterProvider;
import unnamed.PageSelectListener;
import unnamed.PageState;
import unnamed.PageUtils;
import unnamed.ViewObject;

/**
 * 分页控制器
 */
@RouterService(interfaces = BaseMvpFragment.class, key = "/page/manager/view")
public class PageController extends BaseMvpFragment<Callback> {


    /**
     * 上一页,下一页按钮
     */
    private BoxContainer prevButton;
    private BoxContainer nextButton;

    /**
     * Bound in onViewCreated, so every method that touches it must run after that.
     */
    private PageDataProxy pageAdapter;
    /**
     * 内部存在的所有页码list
     */
    @Getter
    private List<PageItem> pageItems = new ArrayList<>();

    /**
     * 分页条目view点击监听器
     */
    @Setter
    @Getter
    private PageSelectListener pageItemClickListener;
    /**
     * 分页状态
     */
    @Getter
    private PageState pager = new PageState();


    /**
     * 重置页码列表为 pageNum 页
     *
     * @param pageNum
     */
    public void goToPage(int pageNum) {
        resetToPage(pageNum);
    }

    /**
     * 跳转至targetNum,并刷新总页码为pageNum
     *
     * @param pageNum
     * @param targetNum
     */
    public void refreshPages(int pageNum, int targetNum) {
        // A total below the current page number drops to resetToPage, which starts over at page 1
        // and ignores targetNum.
        if (pageNum < pager.getCurrentPageNum()) {
            goToPage(pageNum);
        } else if(targetNum > pageNum) {
            throw new IllegalArgumentException("targetNum>pageNum targetNum参数不合法");
        } else {
            pager.setPageNum(pageNum);
            pageItems = PageUtils.createPageList(pageNum);
            pager.computePageCount(pageNum);
            int pageSize = pager.getPageSize();
            // The ceiling of targetNum / pageSize gives the group that holds the target: with a
            // page size of 10, target 20 gives group 2 and target 21 gives group 3.
            int currentPage = (targetNum % pageSize == 0) ? targetNum / pageSize : targetNum / pageSize + 1;
            pager.setCurrentPage(currentPage);

            // The group is set before slicing, so the adapter receives the slice that contains
            // targetNum, and selectPage then marks it.
            pageAdapter.setDatas(PageUtils.subPageList(pager, pageItems));

            PageUtils.selectPage(pageItems, pageAdapter, targetNum);
            bindItemClickListener();
        }
        //刷新前后翻页按钮状态
        updateNavigationButtons();

    }

    /**
     * A part of its page with nothing to load, so no loading overlay is shown for it.
     */
    @Override
    public boolean needsLoadData() {
        return false;
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/pageView_layout.ui";
    }



    @Override
    public void onViewCreated() {
        super.onViewCreated();
        prevButton = (BoxContainer) viewFinder.findLayout(MessageCodes.PREV_BUTTON);
        nextButton = (BoxContainer) viewFinder.findLayout(MessageCodes.NEXT_BUTTON);
        pageAdapter = viewFinder.findListProxy(MessageCodes.PAGE_CONTAINER);


        // 首页时,上一页不可见
        prevButton.setVisibility(View.INVISIBLE);

    }

    /**
     * 页码列表初始化或重置为pageNum
     *
     * @param pageNum
     */
    private void resetToPage(int pageNum) {
        //初始化或父页面刷新重置状态
        pager.setCurrentPageNum(1);
        // The adapter first gets the full list; updateNavigationButtons at the end replaces it
        // with the current group's slice.
        pageItems = PageUtils.createPageList(pageNum);

        pageAdapter.setDatas(pageItems);
        pager.computePageCount(pageNum);
        pager.setPageNum(pageNum);

        //选中首页
        PageUtils.selectFirstPage(pageItems, pageAdapter);
        bindItemClickListener();
        //刷新前后翻页按钮状态
        updateNavigationButtons();
    }

    /**
     * pageAdapter绑定监听器 和 适配器
     */
    private void bindItemClickListener() {

        //绑定适配器到listView,并绑定点击事件
        pageAdapter.setFactory(new PageItemAdapterProvider(this));
    }

    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        int id = view.getId();

        if (id == MessageCodes.PREV_BUTTON) {
            Log.debug("PageController", "点击了上一页");
            //已经是首页 禁用点击事件
            if (pager.getCurrentPage() <= 1) {
                // Returning here also skips updateNavigationButtons, so the display stays as it
                // was.
                return;
            }
            //分页相关状态自减
            pager.setCurrentPage(pager.getCurrentPage() - 1);
            //点击完毕后刷新前后翻页按钮状态
            updateNavigationButtons();

        } else if (id == MessageCodes.NEXT_BUTTON) {
            Log.debug("PageController", "点击了下一页");
            //分页相关状态自增
            if (pager.getCurrentPage() < pager.getPageCount()) {
                pager.setCurrentPage(pager.getCurrentPage() + 1);
            } else {
                //如果已经达到最大页码 则重设页码为最大页码
                pager.setCurrentPage(pager.getPageCount());
            }
            // On the last group the else branch just sets pageCount again, so this call redraws
            // without moving.
            updateNavigationButtons();

        }
    }



    /**
     * 刷新页码列表和前后翻页按钮状态
     */
    private void updateNavigationButtons() {

        //重新获取页码列表显示在ListView
        pageAdapter.setDatas(PageUtils.subPageList(pager, pageItems));

        //如果是首页, 则隐藏"上一页"按钮
        if (pager.getCurrentPage() == 1) {
            // On the first group, next shows only if the pages overflow one group: with a page
            // size of 10, a total of 10 hides it and a total of 25 shows it.
            prevButton.setVisibility(View.INVISIBLE);
            //下一页按钮是否显示 与 pageNum pageSize相关
            nextButton.setVisibility(pager.getPageNum() <= pager.getPageSize() ?
                    View.INVISIBLE : View.VISIBLE);
            //如果是尾页, 则隐藏"下一页"按钮
        } else if (pager.getCurrentPage() == pager.getPageCount()) {
            // Checked after the first-group case, so a single group keeps next hidden through the
            // branch above.
            nextButton.setVisibility(View.INVISIBLE);
            //显示"上一页"
            prevButton.setVisibility(View.VISIBLE);
            //其他情况都显示
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Callback createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    /**
     * These static accessors return the live fields, so changes made through them alter this
     * controller's state directly.
     */
    public static List<PageItem> getPageItems(PageController controller) {
        return controller.pageItems;
    }

    public static PageDataProxy getPageAdapter(PageController controller) {
        return controller.pageAdapter;
    }

    public static PageState getPager(PageController controller) {
        return controller.pager;
    }

    public static PageSelectListener getPageItemClickListener(PageController controller) {
        return controller.pageItemClickListener;
    }
}
