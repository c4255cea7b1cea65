/*
 * Fetches every TENEAlias row through the TEMCDBMapper that the AbstractDao base resolves, and
 * gives callers an empty list rather than null when the query yields nothing.
 */
package com.huawei.trans.devicemgr.db;

import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.trans.devicemgr.db.mapper.TEMCDBMapper;
import com.huawei.trans.devicemgr.db.po.TENEAlias;

import java.util.ArrayList;
import java.util.List;

public class TEMCDBDao extends AbstractDao
{

    public TEMCDBDao()
    {
        super("MCDB");
    }
    
    public List<TENEAlias> queryNEAliasList()
    {
        TEMCDBMapper mapper = (TEMCDBMapper) getMapper(TEMCDBMapper.class);
        if (mapper.queryNEAliasList() != null)
        {
            return mapper.queryNEAliasList();
        }
        return new ArrayList<TENEAlias>();
    }
}
