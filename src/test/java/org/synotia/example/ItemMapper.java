package org.synotia.example;

import org.synotia.ibatis.mapper.IBaseMapper;

/**
 * 说明：示例 Mapper，语句在 mapper/ItemMapper.xml
 */
public interface ItemMapper extends IBaseMapper {
}
