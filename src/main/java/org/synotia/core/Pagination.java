/*
 * Holds paging input (current page, page size, sort column and direction) and the values derived
 * from it. Set the total row count first, then call init(). Only after init() do getTotalPageCount
 * and getStartRowNumber hold meaningful values.
 */
package org.synotia.core;

/**
 * 说明：分页对象，设置总行数后调用 init() 算出总页数和起始行
 */
public class Pagination {
	private int currentPage = 1;
	private int pageSize = 10;
	private int totalRowCount;
	private int totalPageCount;
	private int startRowNumber;
	private String orderByColumn;
	private String orderByType;

	/** 计算总页数（向上取整），把当前页移入 1..总页数，并算出起始行 */
	public void init() {
		// Ceiling division: 25 rows at size 10 gives (25 + 9) / 10 = 3 pages.
		totalPageCount = (totalRowCount + pageSize - 1) / pageSize;
		if (currentPage > totalPageCount) {
			currentPage = totalPageCount;
		}
		// This runs after the upper clamp, so zero rows (zero pages) still end on page 1 with
		// start row 0.
		if (currentPage < 1) {
			currentPage = 1;
		}
		startRowNumber = (currentPage - 1) * pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRowCount() {
		return totalRowCount;
	}

	public void setTotalRowCount(int totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getStartRowNumber() {
		return startRowNumber;
	}

	public String getOrderByColumn() {
		return orderByColumn;
	}

	public void setOrderByColumn(String orderByColumn) {
		this.orderByColumn = orderByColumn;
	}

	public String getOrderByType() {
		return orderByType;
	}

	public void setOrderByType(String orderByType) {
		this.orderByType = orderByType;
	}
}
