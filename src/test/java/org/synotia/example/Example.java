/*
 * Demo that loads applicationContext.xml and inserts five items through ItemDao. It prints page 2
 * at size 2 of a name-pattern query with the total row count. It then builds a MySQL paging query
 * with SqlBuilder and runs it through JdbcTemplate with the builder's parameters.
 */
package org.synotia.example;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.synotia.core.Criteria;
import org.synotia.core.Pagination;
import org.synotia.core.SqlBuilder;

/**
 * 说明：示例，插入几行，用 BaseDao 分页，再用 SqlBuilder 生成 MySQL 分页语句并执行
 */
public class Example {
	public static void main(String[] args) {
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		ItemDao dao = ctx.getBean(ItemDao.class);
		for (String name : new String[] { "apple", "banana", "cherry", "apricot", "avocado" }) {
			dao.insert(new Item(null, name));
		}
		Pagination page = new Pagination();
		page.setPageSize(2);
		page.setCurrentPage(2);
		// String concatenation evaluates left to right, so getTotalRowCount is read after dao.page
		// has filled it in.
		System.out.println("page 2: " + dao.page(new Item(null, "%"), page) + " of " + page.getTotalRowCount() + " rows");

		List<Criteria> unit = new ArrayList<Criteria>();
		unit.add(new Criteria(" and name like ?", "a%"));
		unit.add(new Criteria(" and id > ?", 1));
		SqlBuilder builder = new SqlBuilder(unit);
		// A fresh Pagination keeps the defaults of page 1 and size 10.
		page = new Pagination();
		page.setOrderByColumn("name");
		page.setOrderByType("desc");
		String sql = builder.getSql("item", page, "MySql");
		System.out.println(sql);
		System.out.println(new JdbcTemplate(ctx.getBean(DataSource.class)).queryForList(sql, builder.getParameter()));
		ctx.close();
	}
}
