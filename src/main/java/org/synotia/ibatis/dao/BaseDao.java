package org.synotia.ibatis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.synotia.core.Pagination;
import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * @about ibatis 适配器
 * **/
public abstract class BaseDao extends SqlSessionDaoSupport {
	
	
	/**
	 * @about 通过传 要插入的数据及命名空间名 格式为：命名空间.方法，
	 * @param nameSpace
	 *            命名空间
	 * @param obj
	 *            要插入的数据
	 * */
	protected <T> boolean defInsert(String nameSpace, T obj) {
		return nativeInsert(nameSpace + ".insert", obj);
	}
	/**
	 * @about 通过传什么的方式来插入数据并返回一个布尔值的结果 表明 插入是否成功
	 * @param obj
	 *            插入的实体
	 * @param fullName
	 *            插入的方式 格式：命名空间.方法
	 * */
	protected <T> boolean nativeInsert(String fullName, T obj) {
		// Reports success only when at least one row was affected.
		return getSqlSession().insert(fullName, obj) > 0 ? true : false;
	}
	/**
	 * @about 通过命名空间来删除指定的数据
	 * @param nameSpace
	 *            命名空间
	 * @param obj
	 *            要删除的数据
	 * */
	protected <T> boolean defDelete(String nameSpace, T obj) {
		// Resolves to the statement "<nameSpace>.delete"; the other def methods map to .insert,
		// .update, .list and .detail the same way.
		return nativeDelete(nameSpace + ".delete", obj);
	}
	
	/**
	 * @about 通过传什么的方式来删除数据并返回一个布尔值的结果表明 删除是否成功
	 * @param fullName
	 *            删除的方式 格式：命名空间.方法
	 * @param obj
	 *            要删除的数据
	 * */
	protected <T> boolean nativeDelete(String fullName, T obj) {
		return getSqlSession().delete(fullName, obj) > 0 ? true : false;
	}
	/**
	 * @about 通过命名空间来更新数据
	 * @param nameSpace
	 *            命名空间
	 * @param obj
	 *            要更新的数据
	 * */
	protected <T> boolean defUpdate(String nameSpace, T obj) {
		return nativeUpdate(nameSpace + ".update", obj);
	}
	
	/**
	 * @about 通过传什么的方式来更新数据并返回一个布尔值的结果表明 更新是否成功
	 * @param fullName
	 *            更新的方式 格式；命名空间.方法
	 * @param obj
	 *            要更新的数据
	 * */
	protected <T> boolean nativeUpdate(String fullName, T obj) {
		return getSqlSession().update(fullName, obj) > 0 ? true : false;
	}
	// ==============================列表查询===========================//
	/**
	 * @about 通过带上ibatis 命名空间的方法名来获取数据列表
	 * @param fullName
	 *            带有命名空间的方法 格式：命名空间.方法
	 * */
	@SuppressWarnings("rawtypes")
	protected <T> List nativeList(String fullName, T obj) {
		return getSqlSession().selectList(fullName, obj);
	}
	/**
	 * @about 通过传命名空间来获取数据列表
	 * @param nameSpace
	 *            命名空间
	 * */
	@SuppressWarnings("rawtypes")
	protected <T> List getList(String nameSpace, T obj) {
		return nativeList(nameSpace + ".list", obj);
	}
	/**
	 * @about 通过带上命名空间的方法名来获取数据
	 * @param allName
	 *            带有命名空间的方法 格式：命名空间.方法
	 * */
	@SuppressWarnings("rawtypes")
	protected <T> List getList(String allName) {
		return getSqlSession().selectList(allName);
	}
	/**
	 * @about 通过带上命名空间的方法名查询并返回对象
	 * @param fullName
	 *            带有命名空间的方法 格式为： 命名空间.方法
	 * @param key
	 *            关键值
	 * */
	protected <T> T nativeSelectOne(String fullName, String key) {
		return getSqlSession().selectOne(fullName, key);
	}
	
	/**
	 * @about 通过带上命名空间的方法名查询并返回对象，此方法接收一个对象
	 * @param fullName
	 *            带有命名空间的方法 格式为： 命名空间.方法
	 * @param param
	 *            查询参数
	 * */
	protected <T> T nativeSelectOne(String fullName, Object param) {
		return getSqlSession().selectOne(fullName, param);
	}
	
	/**
	 * 通过传命名空间查询详细 并返回一个对象
	 * */
	protected <T> T selectOne(String nameSpace, String key) {
		return nativeSelectOne(nameSpace + ".detail", key);
	}
	// ==============针对mybatis================================//
	
	/**
	 * @about 通过分页获取mybatis 命名空间进行数据操作 并返回一个list 命名空间+.pageCount+pageList
	 * @param nameSpace
	 *            命名空间
	 * @param parameter
	 *            参数 obj
	 * @param page
	 *            分页 对象参数
	 * */
	protected <T> List getIbatisPageList(String nameSpace, T parameter,
			Pagination page) {

		// The .pageCount statement has to return a single value whose toString() parses as an int;
		// a null result throws NullPointerException.
		int rowCount = Integer.parseInt(getSqlSession().selectOne(
				nameSpace + ".pageCount", parameter).toString());
		page.setTotalRowCount(rowCount);
		// init() must run after the total is set so that getStartRowNumber reflects the clamped
		// page.
		page.init();

		// RowBounds skips rows within the result set rather than changing the SQL, so .page should
		// not add its own limit.
		return getSqlSession().selectList(nameSpace + ".page", parameter,
				new RowBounds(page.getStartRowNumber(), page.getPageSize()));
	}

	/**
	 * @about 初始化分页
	 * */
	protected <T> void initPagination(String nameSpace, T parameter,
			Pagination page) {
		int rowCount = Integer.parseInt(getSqlSession().selectOne(
				nameSpace + ".pageCount", parameter).toString());
		page.setTotalRowCount(rowCount);
		page.init();

	}
	
	
	/**
	 * @about 按照约定用户要先调用pageCout 如果有查询条件添加入pageCout方法和page语句里面 目的生成分页条件
	 * 同样存在list里面
	 * @param nameSpace 命名空间
	 * @param parameter 查询参数，以 "parm" 放入参数map
	 * @param page 分页对象，以 "pager" 放入参数map
	 * @return 当前页的数据列表
	 */
	@SuppressWarnings("rawtypes")
	protected <T> List getPageList(String nameSpace, T parameter,
			Pagination page) {
		// The count and page statements both receive this map, with the caller's object under
		// "parm". "pager" is added only after initPagination, so pageCount cannot read it.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("parm", parameter);
		initPagination(nameSpace, map, page);
		map.put("pager", page);
		return this.nativeList(nameSpace + ".page", map);
	}
	
	
}
