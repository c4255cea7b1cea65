/*
 * Reads every stored pairing of network element ID and ONE ID through TEMCDBDao and applies each
 * pairing in list order by calling modifyOneID on the TE MO service. A null list is only logged,
 * and the method returns 0 in every case, including when nothing was loaded.
 */
package com.huawei.nglct.nemgr.otn.core.one;

import com.huawei.nglct.nemgr.otn.core.db.TEMCDBDao;
import com.huawei.nglct.nemgr.otn.core.db.po.TENEONEIdPair;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据数据库中的网元与ONE ID映射初始化ONE ID
 */
public class TEOneIDCacheInit
{
    private static final Logger logger = LoggerFactory.getLogger(TEOneIDCacheInit.class);
    
    
    public static int initONEIndex()
    {
        // 数据库操作对象
        TEMCDBDao dbDao = new TEMCDBDao();
        
        // 查询所有网元与ONE ID的映射
        List<TENEONEIdPair> idMapList = dbDao.queryNEONEIDMapList();
        if(null != idMapList)
        {
            // An empty list logs a size of 0 and updates nothing.
            logger.info("queryNEONEIDMapList size is " + idMapList.size());
            Iterator<TENEONEIdPair> it = idMapList.iterator();
            TENEONEIdPair rs = null;
            while(it.hasNext())
            {
                rs = it.next();
                // 获取设备ID
                int neID =  rs.getNeID();
                // 获取ONE ID
                int oneID = rs.getOneID();
                // 更新网元的ONE ID
                TEOtnCoreServiceCenter.getTEMOService().modifyOneID(neID, oneID);
            }
        }
        else
        {
            logger.error("queryNEONEIDMapList is null.");
        }
        return 0;
    }

    
}
