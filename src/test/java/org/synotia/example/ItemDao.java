/*
 * Exposes BaseDao operations for items. insert, update, delete, list, detail and page pass the
 * bare ItemMapper namespace. nativeInsert, listAll and model append a statement id such as
 * ".insert" or ".getModel".
 */
package org.synotia.example;

import java.util.List;

import org.synotia.core.Pagination;
import org.synotia.ibatis.dao.BaseDao;

/**
 * 说明：示例 DAO，公开 BaseDao 的方法
 */
@SuppressWarnings("rawtypes")
public class ItemDao extends BaseDao {
	public static final String NAME_SPACE = "org.synotia.example.ItemMapper";

	public boolean insert(Item item) {
		return defInsert(NAME_SPACE, item);
	}

	public boolean nativeInsert(Item item) {
		return nativeInsert(NAME_SPACE + ".insert", item);
	}

	public boolean update(Item item) {
		return defUpdate(NAME_SPACE, item);
	}

	public boolean delete(Item item) {
		return defDelete(NAME_SPACE, item);
	}

	public List list(Item item) {
		return getList(NAME_SPACE, item);
	}

	public List listAll() {
		return getList(NAME_SPACE + ".getList");
	}

	public Item detail(String id) {
		return selectOne(NAME_SPACE, id);
	}

	public Item model(Integer id) {
		return nativeSelectOne(NAME_SPACE + ".getModel", id);
	}

	public List page(Item item, Pagination page) {
		return getPageList(NAME_SPACE, item, page);
	}

	/**
	 * Unlike the other methods, this passes the name "ItemRowBounds" rather than the namespace.
	 */
	public List rowBoundsPage(Item item, Pagination page) {
		return getIbatisPageList("ItemRowBounds", item, page);
	}
}
