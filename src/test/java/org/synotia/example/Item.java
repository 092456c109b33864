/*
 * Bean for one item row with an Integer id and a name. toString prints "id:name", which the tests
 * compare against lists.
 */
package org.synotia.example;

/**
 * 说明：示例实体，对应 item 表
 */
public class Item {
	private Integer id;
	private String name;

	public Item() {
	}

	public Item(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return id + ":" + name;
	}
}
