/*
 * Mapper contract for the configuration item query that TEMCDBDao wraps.
 */
package com.huawei.trans.security.db.mapper;

import com.huawei.trans.security.db.po.TETransNVCfgItem;

import java.util.List;

public interface TEMCDBMapper {
    //查询传输NV配置项列表
    List<TETransNVCfgItem> queryTransNVCfgItemList();
}
