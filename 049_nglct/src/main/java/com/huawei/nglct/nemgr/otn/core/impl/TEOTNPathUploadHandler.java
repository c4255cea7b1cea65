/*
 * Registers as the upload handler for one configuration item and, when an NE is uploaded, discards
 * the OTN path data held for it. upLoad first drops every cached path entry for the NE through
 * TEOTNPathCacheMgr, then asks the MO service for the NE's ports. Only when that query succeeds
 * with a list does it clear the stored paths for the NE through TEOTNPathMo and pass the port list
 * to TECreatePortSyncEvent to update the port model. The upload result is the port query's error
 * code.
 */
package com.huawei.nglct.nemgr.otn.core.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.otn.core.event.TECreatePortSyncEvent;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.impl.mo.TEOTNPathMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上载管理
 * 
 */
public class TEOTNPathUploadHandler implements TECIUpLoadHandler
{
    
    private static final String ITEM_NAME_OTN_MODELUPDATE = "otnmodelupdate";
    
    /**
     * Returned by getItemID; the name returned by getItemName goes with it.
     */
    private static final int CFG_ITEM_OTN_MODELUPDATE = 589867;
    
    /** 日志打印 **/
    private final Logger logger = LoggerFactory.getLogger(TEOTNPathUploadHandler.class);
    
    @Override
    public int getItemID()
    {
        return CFG_ITEM_OTN_MODELUPDATE;
    }
    
    @Override
    public String getItemName()
    {
        return ITEM_NAME_OTN_MODELUPDATE;
    }
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // This item provides no operation interface, so callers always get null.
        return null;
    }
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        
        int neid = pPara.getOldNEID();
        logger.info("Begin upload " + neid + " TEOTNPathUploadHandler.");
        
        //清理该网元下的所有路径数据
        TEOTNPathObj delPath = new TEOTNPathObj();
        delPath.setDevID(neid);
        // A null subrack makes removeBufferData drop every cached key whose NE matches, not just
        // one port's entry.
        delPath.setSubrackID(null);
        //路径缓存
        List<TEOTNPathObj> deleteBufferData = new ArrayList<TEOTNPathObj>();
        deleteBufferData.add(delPath);
        //clear cache
        TEOTNPathCacheMgr.getInstance().removeBufferData(deleteBufferData);
        //获取该网元下单板端口
        Result<List<TETransPort>> ret = TEOtnCoreServiceCenter.getTEMOService().getPortByNe(neid);
        int err = ret.getErrcode();
        if (ret.isSucess() && (null != ret.getResultObj()))
        {
            TEOTNPathObj pathKey = new TEOTNPathObj();
            pathKey.setDevID(neid);
            // Only the device ID is set, so the stored paths are cleared for the whole NE.
            Result<?> clearRet = TEOTNPathMo.getInstance().clearByKey(pathKey);
            //clear otn path info
            if (clearRet.isFailed())
            {
                logger.error("Clear ne path fail, neid=" + neid + ", errCode=" + clearRet.getErrcode());
            }
            //更新另外一个PortModel模型
            TECreatePortSyncEvent se = new TECreatePortSyncEvent();
            se.updateOtnPortModel(ret.getResultObj());
        }
        logger.info("upload " + neid + " " + getItemName() + " return " + err);
        // The port query's code is returned even when clearByKey failed, because that failure is
        // only logged.
        return err;
    }
    
}
