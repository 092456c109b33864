/*
 * Builds paging queries from a condition string the caller supplies: one SQL Server form using TOP
 * with an id-exclusion subquery, and one Oracle form using rownum. The Pagination ordering is
 * checked by orderColumn and orderType, which accept the same column pattern and directions as
 * SqlBuilder.
 */
package org.synotia.core;

import java.util.regex.Pattern;

public class SqlPager {
	private static final Pattern ORDER_COLUMN = Pattern.compile(
			"[A-Za-z_][A-Za-z0-9_$#.]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_$#.]*)*");

	private static String orderColumn(Pagination page){
		String column = page.getOrderByColumn();
		if(column==null||!ORDER_COLUMN.matcher(column.trim()).matches())
			throw new IllegalArgumentException("invalid order by column: "+column);
		return column.trim();
	}

	private static String orderType(Pagination page){
		String type = page.getOrderByType();
		if(type==null||type.trim().equals(""))
			return "";
		if(type.trim().equalsIgnoreCase("asc")||type.trim().equalsIgnoreCase("desc"))
			return type.trim();
		throw new IllegalArgumentException("invalid order by type: "+type);
	}
	/**
	* 获取jdbc分页查询语句 
	* @param table 表名
	* @param cont 查询的条件
	* @param page 包含分页条件的pagination对象
	* 未实现多字表降序排列
	* @return 完整的查询语句
	*/
	public String getSqlForJdbc(String table,String cont,Pagination page){
	StringBuffer sql = new StringBuffer();	
	// Only page 1 and pages above 1 produce SQL; page 0 or a negative page returns an empty
	// string.
	if(page.getCurrentPage()==1){
		sql.append("select top "+ page.getPageSize() +" * from "+table+" where 1=1 ");
		sql.append(cont);
		sql.append(" order by "+orderColumn(page)+" "+orderType(page));
		
	}
	if(page.getCurrentPage()>1){
		sql.append("select top "+page.getPageSize()+" * from "+table+" ");
		sql.append(" where id not in ");
		// The condition appears both in this subquery and after it, so its placeholders need their
		// values supplied twice; page 2 of size 20 excludes the first 20 ids.
		sql.append(" (select top "+page.getPageSize()*(page.getCurrentPage()-1)+" id from "+table+" where 1=1 "+cont+"" +
				" order by "+orderColumn(page)+" "+orderType(page)+" ) ");
		sql.append(cont);
		sql.append(" order by "+orderColumn(page)+" "+orderType(page));
		
	}
	return sql.toString();

}
/**
* 获取oracle分页查询语句 
* @param table 表名
* @param cont 查询的条件
* @param page 包含分页条件的pagination对象
* @return 完整的查询语句
*/
public String getSqlForOracel(String table,String cont,Pagination page){
	StringBuffer sql = new StringBuffer();

	sql.append("select * from(select rownum r,t.* from (");
	sql.append(" select * from " + table + "");
	sql.append(" where 1=1 ");
	sql.append(" " + cont +" " );//添加WHERE子句			
	sql.append(" order by " + orderColumn(page) + " "+ orderType(page));
	sql.append(") t ");//按照应用程序提供的条件排序
	// Page 2 of size 20 keeps rownum up to 40 and r above 20, giving rows 21 to 40.
	sql.append("where rownum <="+(page.getCurrentPage()*page.getPageSize()));//附加分页
	sql.append(") where r > "+(page.getCurrentPage()-1)*page.getPageSize());
	return sql.toString();


}

}
