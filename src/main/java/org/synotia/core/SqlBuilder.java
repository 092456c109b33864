/*
 * Turns a list of Criteria into one condition string and a positional parameter list, then wraps
 * that condition in paging queries for Oracle, SQL Server 2000 or MySQL. The constructor does all
 * the collecting, so every getter and query builder reads state fixed at construction. Before
 * splicing the Pagination ordering after ORDER BY, each builder checks it through orderColumn and
 * orderType.
 */
package org.synotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SqlBuilder {
	private String condition;
	@SuppressWarnings("unchecked")
	private  transient List parameter=new ArrayList<Object>();
	/**
	 * Accepts one identifier, or several separated by commas, each starting with a letter or
	 * underscore; "t.name, id" matches, while "name desc" fails because words must be
	 * comma-separated.
	 */
	private static final Pattern ORDER_COLUMN = Pattern.compile(
			"[A-Za-z_][A-Za-z0-9_$#.]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_$#.]*)*");

	private static String orderColumn(Pagination page){
		String column = page.getOrderByColumn();
		if(column==null||!ORDER_COLUMN.matcher(column.trim()).matches())
			throw new IllegalArgumentException("invalid order by column: "+column);
		return column.trim();
	}

	/**
	 * A blank or null type yields an empty string, so the database's default direction applies;
	 * "ASC" or "desc" is returned trimmed with its case kept, and anything else throws.
	 */
	private static String orderType(Pagination page){
		String type = page.getOrderByType();
		if(type==null||type.trim().equals(""))
			return "";
		if(type.trim().equalsIgnoreCase("asc")||type.trim().equalsIgnoreCase("desc"))
			return type.trim();
		throw new IllegalArgumentException("invalid order by type: "+type);
	}
/**
 * 获取查询条件语句和参数
 * @param unit 查询条件列表
 */
@SuppressWarnings("unchecked")
public SqlBuilder(List<Criteria> unit){		
		Criteria u=null;
	    StringBuilder s = new StringBuilder();		           
	    for(int i =0;i<unit.size();i++){
	    	u = unit.get(i);
	    	// Criteria with empty SQL are skipped together with their value. Fragments are joined
	    	// with no separator added. A null or empty value keeps the fragment but adds no
	    	// parameter.
	    	if(!u.getSql().equals("")){
	    		s.append(u.getSql());
	    		if(u.getVal()!=null&&!u.getVal().equals("")){
	    			parameter.add(u.getVal());
	    		}                                                        
	    	}
	    }
	    condition=s.toString();
	}
	    /**
	     * 获取的没有拼上原来的sql语句
	     * @return condition 查询的条件语句
	     */
		public String getSQL(){
			return condition;
		}
		/**
	     * 获取的拼上原来的sql语句
	     * @return sql 查询的语句
	     */
		public String getSQL(String sql){
			
			return sql+" "+condition;
		}
		/**
		* 获取参数
		* @return parameter 参数的数组
		*/
		public Object[] getParameter(){
			
			return parameter.toArray();
		}
		/**
		* 获取参数，页码大于1时参数重复一次
		* @return parameter 参数的数组
		*/
		public Object[] getParameter(int currentPage){
			// For pages past the first, the SQL Server query embeds the condition twice, so the
			// parameters are doubled: [a, b] on page 2 becomes [a, b, a, b].
			if(currentPage>1){
				List temp = new ArrayList();
				if(parameter!=null&&parameter.size()>0){
					for (int i = 0; i < parameter.size(); i++)
					{
						temp.add(parameter.get(i));
					}
					for (int i = 0; i < parameter.size(); i++)
					{
						temp.add(parameter.get(i));
					}
				}
				return temp.toArray();
			}
			return parameter.toArray();
		}
		
		
		
		
/**
* 获取oracle分页查询语句 
* @param table 表名
* @param page 包含分页条件的pagination对象
* <small>please use <code>getSql()</code>instead.</small> 
* @return 完整的查询语句
*/
public String getSqlForOracel(String table,Pagination page){

	StringBuffer sql = new StringBuffer();
	sql.append("select * from(select rownum r,t.* from (");
	sql.append(" select * from " + table + "");
	sql.append(" where 1=1 ");
	sql.append(" " + condition+" " );//添加WHERE子句			
	sql.append(" order by " + orderColumn(page) + " "+ orderType(page));
	sql.append(") t ");//按照应用程序提供的条件排序
	// Page 3 of size 10 keeps rownum up to 30 here and r above 20 below, giving rows 21 to 30.
	sql.append("where rownum <="+(page.getCurrentPage()*page.getPageSize()));//附加分页
	sql.append(") where r > "+(page.getCurrentPage()-1)*page.getPageSize());
	return sql.toString();
	}
	
public String getSql(String table,Pagination page,String databaseType){
	// Matching is exact and case-sensitive; any other string, including "oracle", selects MySQL.
	if(databaseType.equals("Oracle"))
		return getSqlForOracel(table,page);
	if(databaseType.equals("MsSql2000"))
	return getSqlForMsSql2000(table,page);
	return getSqlForMySql(table,page);
	
}
	
/**
* 获取mssql2000分页查询语句 
* @param table 表名
* @param page 包含分页条件的Pagination对象
* 未实现多字表降序排列
* @return 完整的查询语句
*/
private String getSqlForMsSql2000(String table, Pagination page){
	StringBuffer sql = new StringBuffer();
	
		
	if(page.getCurrentPage()<=1){
		sql.append("select top "+ page.getPageSize() +" * from "+table+" where 1=1 ");
		sql.append(condition);
		sql.append(" order by "+orderColumn(page)+" "+orderType(page));
		
	}
	
	// Later pages skip the ids of the first size*(page-1) rows in the same order, so the table
	// needs an id column; page 3 of size 10 excludes the top 20 ids.
	if(page.getCurrentPage()>1){
		sql.append("select top "+page.getPageSize()+" * from "+table+" ");
		sql.append(" where id not in ");
		sql.append(" (select top "+page.getPageSize()*(page.getCurrentPage()-1)+" id from "+table+" where 1=1 "+condition+"" +
				" order by "+orderColumn(page)+" "+orderType(page)+" ) ");
		sql.append(condition);
		sql.append(" order by "+orderColumn(page)+" "+orderType(page));
		
	}
	return sql.toString();

	}


/**
* 获取mysql分页查询语句 
* @param table 表名
* @param page 包含分页条件的Pagination对象
* @return 完整的查询语句
*/
public String getSqlForMySql(String table, Pagination page){
	StringBuffer sql = new StringBuffer();		
	sql.append(" select * from " + table + " ");
	sql.append(" where 1=1 ");
	sql.append(" " + condition +" ");//添加WHERE子句			
	sql.append(" order by " + orderColumn(page) + " "+ orderType(page));
	// Page 0 is treated as page 1; page 2 of size 10 gives "limit 10,10".
	sql.append(" limit " + ((page.getCurrentPage()==0?0:page.getCurrentPage()-1) * page.getPageSize()) + "," + page.getPageSize());
	return sql.toString();
}
	
}
