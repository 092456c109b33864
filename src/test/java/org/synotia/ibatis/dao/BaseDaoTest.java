/*
 * Integration tests that start the Spring context once per class and empty the item table before
 * each test. They drive ItemDao's writes, list and single-row reads and both paging paths, plus
 * the ItemMapper proxy and the SpringContextUtil lookup. Results are checked through
 * Item.toString.
 */
package org.synotia.ibatis.dao;

import static org.junit.Assert.*;

import java.util.List;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.synotia.core.Pagination;
import org.synotia.example.Item;
import org.synotia.example.ItemDao;
import org.synotia.example.ItemMapper;
import org.synotia.tools.SpringContextUtil;

/**
 * BaseDao, IBaseMapper and SpringContextUtil through applicationContext.xml on H2.
 */
public class BaseDaoTest {
	private static ClassPathXmlApplicationContext ctx;
	private ItemDao dao;

	@BeforeClass
	public static void start() {
		ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
	}

	@Before
	public void emptyTable() {
		// Restarting identity makes generated ids begin at 1 in every test, so assertions can name
		// ids 1, 2 and 3.
		new JdbcTemplate(ctx.getBean(DataSource.class)).execute("truncate table item restart identity");
		dao = ctx.getBean(ItemDao.class);
	}

	private void insertRows(int count) {
		for (int i = 1; i <= count; i++) {
			assertTrue(dao.insert(new Item(null, "n" + i)));
		}
	}

	private void assertRows(List<?> rows, String expected) {
		assertEquals(expected, rows.toString());
	}

	@Test
	public void insertUpdateDelete() {
		assertTrue(dao.insert(new Item(null, "a")));
		assertTrue(dao.nativeInsert(new Item(null, "b")));
		assertTrue(dao.update(new Item(2, "c")));
		// Updating the absent id 9 returns false, as does deleting id 1 a second time below.
		assertFalse(dao.update(new Item(9, "x")));
		assertTrue(dao.delete(new Item(1, null)));
		assertFalse(dao.delete(new Item(1, null)));
		assertRows(dao.listAll(), "[2:c]");
	}

	@Test
	public void listAndSelectOne() {
		insertRows(3);
		assertRows(dao.list(new Item(null, "n2")), "[2:n2]");
		assertRows(dao.listAll(), "[1:n1, 2:n2, 3:n3]");
		assertEquals("n2", dao.detail("2").getName());
		assertEquals("n3", dao.model(3).getName());
	}

	@Test
	public void pageListsClampToLastPage() {
		insertRows(7);
		// Both paging paths must agree. 7 rows at size 3 make 3 pages, and page 2 holds rows 4 to
		// 6. The requested page 5 is clamped to page 3, which holds only row 7.
		for (boolean rowBounds : new boolean[] { false, true }) {
			Pagination page = new Pagination();
			page.setPageSize(3);
			page.setCurrentPage(2);
			assertRows(page(rowBounds, page), "[4:n4, 5:n5, 6:n6]");
			page.setCurrentPage(5);
			assertRows(page(rowBounds, page), "[7:n7]");
			// The paged call also stores the matching row count on the Pagination.
			assertEquals(7, page.getTotalRowCount());
		}
	}

	private List<?> page(boolean rowBounds, Pagination page) {
		Item parm = new Item(null, "n%");
		return rowBounds ? dao.rowBoundsPage(parm, page) : dao.page(parm, page);
	}

	@Test
	public void mapperProxy() {
		ItemMapper mapper = ctx.getBean(ItemMapper.class);
		Item item = new Item(null, "m");
		mapper.insert(item);
		mapper.insert(new Item(null, "n"));
		mapper.insert(new Item(null, "o"));
		// The assertion relies on insert having set the generated id back on item.
		assertEquals("m", mapper.<Item> getModel(item.getId()).getName());
		item.setName("p");
		mapper.update(item);
		mapper.delete(new Item(2, null));
		assertRows(mapper.getList(), "[1:p, 3:o]");
		// getListPage is given a Pagination initialized by hand: 2 rows at size 1, page 2, start
		// row 1.
		Pagination page = new Pagination();
		page.setPageSize(1);
		page.setCurrentPage(2);
		page.setTotalRowCount(2);
		page.init();
		assertRows(mapper.getListPage(page), "[3:o]");
	}

	@Test
	public void springContextUtilGivesBean() {
		assertSame(dao, SpringContextUtil.getBean("itemDao"));
	}
}
