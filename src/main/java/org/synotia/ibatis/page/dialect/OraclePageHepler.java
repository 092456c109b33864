/*
 * Wraps any select in Oracle rownum paging after flattening it to one line.
 */
package org.synotia.ibatis.page.dialect;

/**
 * @about 基于Oracle 的工具类
 * **/
public class OraclePageHepler {
	// 值实现Oracle 分页
	public static String getPageSql(String querySelect, int offset, int limit) {

		querySelect = getLineSql(querySelect);
		StringBuffer sql = new StringBuffer();
		sql.append("select * from (select rownum r,t.* from (");
		sql.append(querySelect);
		sql.append(") t ");// 按照应用程序提供的条件排序
		// Offset 20 and limit 10 keep rownum up to 30 and r above 20, giving rows 21 to 30.
		sql.append("where rownum <=" + (offset + limit));// 附加分页
		sql.append(") where r > " + offset);
		return sql.toString();
	}
	// 将SQL语句中的换行和多余空白压缩为单个空格
	private static String getLineSql(String sql) {
		return sql.replaceAll("[\r\n]", " ").replaceAll("\\s{2,}", " ");

	}

}
