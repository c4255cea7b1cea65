/*
 * Reads the configuration item list from the "MCDB" database through its mapper. It returns an
 * empty list instead of null, so callers can iterate without a null check.
 */
package com.huawei.trans.security.db;

import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.trans.security.db.mapper.TEMCDBMapper;
import com.huawei.trans.security.db.po.TETransNVCfgItem;

import java.util.ArrayList;
import java.util.List;

public class TEMCDBDao extends AbstractDao {
    public TEMCDBDao() {
        super("MCDB");
    }

    //查询传输NV配置项列表
    public List<TETransNVCfgItem> queryTransNVCfgItemList(){
        TEMCDBMapper mapper = this.getMapper(TEMCDBMapper.class);
        if (mapper.queryTransNVCfgItemList() != null){
            return mapper.queryTransNVCfgItemList();
        }else {
            return new ArrayList<TETransNVCfgItem>();
        }
    }
}
