/*
 * Runs the one neID/oneID mapping query against the data source named in the constructor. It gets
 * a mapper proxy from the base DAO for each call and returns that mapper's rows unchanged.
 */
package com.huawei.nglct.nemgr.otn.core.db;

import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.nglct.nemgr.otn.core.db.mapper.TEMCDBMapper;
import com.huawei.nglct.nemgr.otn.core.db.po.TENEONEIdPair;

import java.util.List;

/**
 * 访问mc
 *  
 *
 */
public class TEMCDBDao extends AbstractDao
{
   
    public TEMCDBDao()
    {
        super("nemgr_v8transDB");
    }

    /**
     * 查询v8，返回nei和oei 列表
     * @return List<TENEONEIdPair>
     */
    public List<TENEONEIdPair> queryNEONEIDMapList()
    {
        TEMCDBMapper mapper = (TEMCDBMapper)getMapper(TEMCDBMapper.class);
      return mapper.queryNEONEIDMapList();
    }
}
