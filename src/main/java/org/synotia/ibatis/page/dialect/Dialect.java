package org.synotia.ibatis.page.dialect;

/**
 * @about 数据库分页方言
 * **/
public interface Dialect {
	// 把查询语句包装为从 offset 起取 limit 行的分页语句
	public String getPageSql(String sql, int offset, int limit);
}
