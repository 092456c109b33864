/*
 * Checks that OracleDialect joins lines with single spaces, keeps tabs, and turns offset 20, limit
 * 10 into rownum <=30 and r > 20.
 */
package org.synotia.ibatis.page.dialect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OracleDialectTest {
	@Test
	public void wrapsQueryOnOneLine() {
		assertEquals("select * from (select rownum r,t.* from (select *\tfrom t where a=1 order by id) t where rownum <=30) where r > 20",
				new OracleDialect().getPageSql("select *\tfrom t\r\n  where a=1\n order by id", 20, 10));
	}
}
