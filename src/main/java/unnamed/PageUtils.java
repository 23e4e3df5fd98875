/*
 * Helpers for a paged list's page buttons. They build page items numbered from 1, and select a
 * page by item, by first page or by number. Selecting marks every item with the matching number as
 * selected, clears all others, and notifies the view. They also slice a list to the window set by
 * the current page and the page size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageUtils {

    public static List<PageItem> createPageList(int totalPageNum) {
        List<PageItem> pageItemList = new ArrayList();
        // Zero or negative counts give an empty list; 3 gives pages 1, 2 and 3, none selected.
        if (totalPageNum < 1) {
            return pageItemList;
        } else {
            for(int i = 1; i <= totalPageNum; ++i) {
                pageItemList.add(new PageItem(i, false));
            }

            return pageItemList;
        }
    }

    public static void selectItem(List<PageItem> pageItemList, PageItem selectPageItem, PageDataProxy pageView) {
        // An empty list returns without notifying the view.
        if (EmptyUtils.isEmpty(pageItemList)) {
            return;
        }

        Iterator iterator = pageItemList.iterator();

        while(iterator.hasNext()) {
            PageItem currentVO = (PageItem)iterator.next();
            // Matching is by page number, so a different object with the same number still selects
            // that item.
            if (currentVO.getPageNumber() == selectPageItem.getPageNumber()) {
                currentVO.setSelected(true);
            } else {
                currentVO.setSelected(false);
            }
        }

        pageView.notifyDataChanged();
    }

    public static void selectFirstPage(List<PageItem> pageItemList, PageDataProxy pageView) {
        if (EmptyUtils.isEmpty(pageItemList)) {
            return;
        }

        Iterator iterator = pageItemList.iterator();

        while(iterator.hasNext()) {
            PageItem itemVO = (PageItem)iterator.next();
            if (itemVO.getPageNumber() == 1) {
                itemVO.setSelected(true);
            } else {
                itemVO.setSelected(false);
            }
        }

        pageView.notifyDataChanged();
    }

    /**
     * If no item has that number, every item ends up unselected and the view is still notified.
     */
    public static void selectPage(List<PageItem> pageItemList, PageDataProxy pageView, int curPageNum) {
        if (!EmptyUtils.isEmpty(pageItemList)) {
            Iterator iterator = pageItemList.iterator();

            while(iterator.hasNext()) {
                PageItem itemVO = (PageItem)iterator.next();
                if (itemVO.getPageNumber() == curPageNum) {
                    itemVO.setSelected(true);
                } else {
                    itemVO.setSelected(false);
                }
            }

            pageView.notifyDataChanged();
        }
    }

    public static List<PageItem> subPageList(PageState pageInfo, List<PageItem> pageItemList) {
        List<PageItem> subPageList = new ArrayList();
        if (EmptyUtils.isEmpty(pageItemList)) {
            return subPageList;
        } else {
            int totalSize = pageItemList.size();
            // A current page below 1 is written back to the state as 1 before slicing.
            if (pageInfo.getCurrentPage() < 1) {
                pageInfo.setCurrentPage(1);
            }

            int currentPage = pageInfo.getCurrentPage();
            int pageSize = pageInfo.getPageSize();
            // Page 3 of size 10 over 25 items gives startIndex 20 and endIndex 25, so 5 items.
            // Page 4 starts at 30 and returns empty. A page size of 0 always gives an empty slice.
            int startIndex = (currentPage - 1) * pageSize;
            if (startIndex >= totalSize) {
                return subPageList;
            }
            int endIndex = startIndex + pageSize;
            // A start past the list size gives an empty slice; the end is clamped to the
            // list size.
            if (endIndex >= totalSize) {
                endIndex = totalSize;
            }

            // subList returns a view backed by the input list, not a copy.
            subPageList = pageItemList.subList(startIndex, endIndex);
            Log.debug("PageManager", "startIndex=" + startIndex + ",endIndex=" + endIndex);
            return subPageList;
        }
    }

}
