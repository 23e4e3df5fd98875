/*
 * Holds paging counters, with page numbers starting at 1 and a page size of 5 that has no setter.
 */
package unnamed;

public class PageState {
    private int currentPage = 1;
    private int pageSize = 5;
    private int pageCount;
    private int pageNum = 1;
    private int currentPageNum = 1;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Rounds up: 12 items at 5 per page give 3 pages, 10 give 2, and 0 gives 0.
     */
    public void computePageCount(int lastPage) {
        if (lastPage % pageSize == 0) {
            pageCount = lastPage / pageSize;
        } else {
            pageCount = (lastPage / pageSize) + 1;
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

}
