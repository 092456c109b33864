/*
 * Dialect that hands Oracle paging to OraclePageHepler; the boolean overload ignores its flag and
 * passes -1 for both offset and limit.
 */
package org.synotia.ibatis.page.dialect;

public class OracleDialect implements Dialect {
	protected static final String SQL_END_DELIMITER = ";";

	public String getPageSql(String sql, boolean hasOffset) {
		
		return OraclePageHepler.getPageSql(sql, -1, -1);
	}
	@Override
	public String getPageSql(String sql, int offset, int limit) {
		return OraclePageHepler.getPageSql(sql,offset,limit);
	}

	public boolean supportsLimit() {
		return true;
	}
	

}
