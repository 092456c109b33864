/*
 * Checks that Pagination.init clamps the current page into range at the default page size of 10.
 */
package org.synotia.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaginationTest {
	private Pagination init(int currentPage, int totalRowCount) {
		Pagination page = new Pagination();
		page.setCurrentPage(currentPage);
		page.setTotalRowCount(totalRowCount);
		page.init();
		return page;
	}

	@Test
	public void initMovesPageIntoRange() {
		// 25 rows make 3 pages, so page 9 becomes 3 with start row (3 - 1) * 10 = 20.
		Pagination page = init(9, 25);
		assertEquals(3, page.getTotalPageCount());
		assertEquals(3, page.getCurrentPage());
		assertEquals(20, page.getStartRowNumber());
		page = init(0, 25);
		assertEquals(1, page.getCurrentPage());
		assertEquals(0, page.getStartRowNumber());
		// Zero rows give zero pages, so page 2 is clamped down to 0 and then up to 1.
		assertEquals(1, init(2, 0).getCurrentPage());
	}
}
