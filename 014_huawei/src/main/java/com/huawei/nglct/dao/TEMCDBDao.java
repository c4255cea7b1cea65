/*
 * Reads a list of strings from the "MCDB" data source through the TEMCDBMapper MyBatis mapper.
 */
package com.huawei.nglct.dao;

import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.nglct.dao.mapper.TEMCDBMapper;

import java.util.List;

public class TEMCDBDao extends AbstractDao{

    public TEMCDBDao() {
        super("MCDB");
    }

    /**
     * The mapper is fetched again on every call.
     */
    public List<String> queryTransNemgrDBs(){
      TEMCDBMapper mapper=(TEMCDBMapper) this.getMapper(TEMCDBMapper.class);
      return mapper.queryTransNemgrDBs();
    }

}
