/*
 * Declares generic insert, delete, update, lookup by integer id, full listing and parameterised
 * paged listing for mappers.
 */
package org.synotia.ibatis.mapper;

import java.util.List;

public interface IBaseMapper {
	
	public  <T> void insert(T entity);
	public  <T> void delete(T entity);
	public <T> void update(T entity);
	public  <T> T  getModel(Integer id);
	public  <T> List<T> getList();
	public  <T> List<T> getListPage(T par);

}
