/*
 * Tests SqlBuilder against a fixed Criteria list. It covers the joined condition text, the
 * positional parameter arrays, paging SQL for each supported database name, and rejection of
 * unsafe sort settings.
 */
package org.synotia.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SqlBuilderTest {
	private static final String COND = " and name like ? and id > ? and flag is null";

	/**
	 * An entry with empty sql adds no text and binds no value, even "skipped". The null value for
	 * "flag is null" adds text but no parameter.
	 */
	private SqlBuilder builder() {
		List<Criteria> list = new ArrayList<Criteria>();
		list.add(new Criteria(" and name like ?", "a%"));
		list.add(new Criteria("", "skipped"));
		list.add(new Criteria(" and id > ?", 2));
		list.add(new Criteria(" and flag is null", null));
		list.add(new Criteria("", ""));
		return new SqlBuilder(list);
	}

	static Pagination page(int currentPage) {
		Pagination page = new Pagination();
		page.setCurrentPage(currentPage);
		page.setOrderByColumn("id");
		page.setOrderByType("desc");
		return page;
	}

	@Test
	public void conditionAndParameters() {
		SqlBuilder b = builder();
		assertEquals(COND, b.getSQL());
		assertArrayEquals(new Object[] { "a%", 2 }, b.getParameter());
		// getParameter(2) repeats the whole parameter list twice, in order.
		assertArrayEquals(new Object[] { "a%", 2, "a%", 2 }, b.getParameter(2));
	}

	@Test
	public void pagingSqlForEachDatabase() {
		SqlBuilder b = builder();
		// Page 2 at size 10 starts at row (2 - 1) * 10 = 10. MySQL uses that offset, and Oracle
		// bounds rownum to 20 and r above 10.
		assertEquals(" select * from t  where 1=1  " + COND + "  order by id desc limit 10,10",
				b.getSql("t", page(2), "MySql"));
		assertEquals("select * from(select rownum r,t.* from ( select * from t where 1=1  " + COND
				+ "  order by id desc) t where rownum <=20) where r > 10", b.getSql("t", page(2), "Oracle"));
		// Page 1 on MsSql2000 needs only a top clause.
		assertEquals("select top 10 * from t where 1=1 " + COND + " order by id desc",
				b.getSql("t", page(1), "MsSql2000"));
		// Later MsSql2000 pages exclude the ids of the earlier rows with a nested top query, so
		// the conditions appear twice.
		assertEquals("select top 10 * from t  where id not in  (select top 10 id from t where 1=1 " + COND
				+ " order by id desc ) " + COND + " order by id desc", b.getSql("t", page(2), "MsSql2000"));
	}

	@Test
	public void rejectsUnsafeOrderBy() {
		Pagination page = page(1);
		// A sort column containing a semicolon and spaces must raise IllegalArgumentException.
		page.setOrderByColumn("id; drop table t");
		try {
			builder().getSql("t", page, "MySql");
			fail();
		} catch (IllegalArgumentException e) {
		}
		page.setOrderByColumn("id");
		// A sort direction of "up" is rejected too.
		page.setOrderByType("up");
		try {
			builder().getSql("t", page, "MySql");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
