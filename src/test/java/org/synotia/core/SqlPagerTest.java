/*
 * Checks that SqlPager, given the condition as plain text, builds MsSql2000 and Oracle paging SQL
 * for page 2 of 10 rows sorted by id desc.
 */
package org.synotia.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SqlPagerTest {
	@Test
	public void pagingSqlFromConditionText() {
		SqlPager pager = new SqlPager();
		Pagination page = SqlBuilderTest.page(2);
		assertEquals("select top 10 * from t  where id not in  (select top 10 id from t where 1=1  and a=1"
				+ " order by id desc )  and a=1 order by id desc", pager.getSqlForJdbc("t", " and a=1", page));
		assertEquals("select * from(select rownum r,t.* from ( select * from t where 1=1   and a=1  order by id desc)"
				+ " t where rownum <=20) where r > 10", pager.getSqlForOracel("t", " and a=1", page));
	}
}
