/*
 * Checks PageUtils paging over 23 items, five to a page, which gives five pages. subPageList
 * returns the current page's items: page 0 reads back as page 1 (items 1 to 5), page 3 gives items
 * 11 to 15, and the last page gives only 21 to 23.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PageUtilsTest {

    private static List<Integer> window(PageState state, List<PageItem> items) {
        return PageUtils.subPageList(state, items).stream().map(PageItem::getPageNumber).collect(Collectors.toList());
    }

    @Test
    void windowsOfFivePageNumbersAtTheEndsAndInTheMiddle() {
        List<PageItem> items = PageUtils.createPageList(23);
        PageState state = new PageState();
        state.computePageCount(23);
        assertEquals(5, state.getPageCount());

        state.setCurrentPage(0);
        assertEquals(List.of(1, 2, 3, 4, 5), window(state, items));
        assertEquals(1, state.getCurrentPage());
        state.setCurrentPage(3);
        assertEquals(List.of(11, 12, 13, 14, 15), window(state, items));
        state.setCurrentPage(5);
        assertEquals(List.of(21, 22, 23), window(state, items));
    }
}
