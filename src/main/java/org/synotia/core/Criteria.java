package org.synotia.core;

/**
 * 说明：一个查询条件片段及其参数值
 */
public class Criteria {
	/**
	 * Appended as is, so it must carry its own leading space and connector.
	 */
	private String sql;
	private Object val;

	/**
	 * @param sql 条件片段，以自己的连接词开头，如 " and name like ?"
	 * @param val 参数值，null 或 "" 时不加参数
	 */
	public Criteria(String sql, Object val) {
		this.sql = sql;
		this.val = val;
	}

	public String getSql() {
		return sql;
	}

	public Object getVal() {
		return val;
	}
}
