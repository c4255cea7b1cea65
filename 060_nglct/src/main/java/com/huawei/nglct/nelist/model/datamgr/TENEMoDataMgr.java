/*
 * Lazily created singleton that caches each NE's MO record by NE id in a time buffer. Reads go
 * through getTENEPORef, which asks the buffer first and queries the database through getTENEPO
 * when the buffer yields nothing; the buffer's refresher also loads through getTENEPO. The
 * database read takes the first row of a non-locking NE query and logs failures instead of
 * throwing them.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;

import org.slf4j.Logger;

/**
 * NE配置数据管理<br>
 * <p>
 * 以网元为单位将NEMo数据缓存,减轻数据库操作,有效管理系统资源
 * 
 */
public class TENEMoDataMgr {
    
    /**
     * instance
     */
    private static TENEMoDataMgr instance = null;
    
    /**
     * logger
     */
    private static Logger normalLoger = TELogFactory.getNormalLogger();
    
    /**
     * TETimeBuffer interprets the constructor argument 2000 and the period set in the constructor.
     */
    private TETimeBuffer<Integer, TENEMOPO> neMoPoBuffer = new TETimeBuffer<Integer, TENEMOPO>(2000); 

    /**
     * 构造函数.
     */
    private TENEMoDataMgr() {
        // When the buffer refreshes an entry, it reloads it from the database; a non-Integer key
        // gives null.
        neMoPoBuffer.setPeriodTime(30000);
        neMoPoBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                TENEMOPO nemo = null;
                if(key instanceof Integer) {
                    Integer idkey = (Integer) key;
                    nemo = getTENEPO(idkey);
                }
                return nemo;
            }
        });
    }

    /**
     * 获取NE配置数据管理单例
     * 
     * @return instance NE配置数据管理单例
     */
    public static synchronized TENEMoDataMgr getInstance() {
        if (TENEMoDataMgr.instance == null) {
            TENEMoDataMgr.instance = new TENEMoDataMgr();
        }
        return TENEMoDataMgr.instance;
    }
    
    /**
     * 只读使用数据
     * @param iNEID 网元id
     * @return TENEMOPO nemo
     */
    public TENEMOPO getTENEPORef(int iNEID) {
        TENEMOPO nemo = null;
        try {
            nemo=(TENEMOPO) neMoPoBuffer.get(iNEID);
        } catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("neMoPoBuffer.get error.",e);
        } catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("neMoPoBuffer.get error.",e);
        }
        // A null from the buffer, including after a logged exception, triggers a direct query;
        // that result is returned but not stored in the buffer by this method.
        if(nemo==null) {
            nemo = getTENEPO(iNEID);
        }
        return nemo;
    }
    
    /**
     * 获得网元MO对象PO
     *
     * @param neID neid
     * @return TENEMOPO
     */
    private TENEMOPO getTENEPO(int neID)
    {
        TENEMOPO ne = null;
        TEDaoOperationResult drb = null;

        int[] param = new int[1];
        param[0] = neID;

        try
        {
            drb = TECommonDaoService.findNE_NonLock(param);

            // Only the first row is used; with no rows ne stays null.
            if (null != drb.getData() && !drb.getData().isEmpty())
            {
                ne = (TENEMOPO) drb.getData().get(0);
            }

            // A non-zero result code is logged but does not discard a row already read, so a row
            // can be returned together with an error code.
            int result = drb.getResult();

            // 如果不是0 则有错
            if (0 != result)
            {
                TENEMoDataMgr.normalLoger.error("Get TENEMOPO fail! neID-> " + neID + ", result is: " + result);
            }

            return ne;
        } catch (Exception e)
        {
            // Any exception, including one from a null result object, is logged and gives null.
            TENEMoDataMgr.normalLoger.error("Get TENEMOPO fail: ", e);

            return null;
        }
    }
}
