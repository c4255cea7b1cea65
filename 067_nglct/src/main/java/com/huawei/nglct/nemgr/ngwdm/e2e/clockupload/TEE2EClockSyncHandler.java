/*
 * Hooks PTP clock data into NE configuration sync. The framework calls sync with its parameters,
 * and sync re-reads the clock data for the NE ID taken from the old NE info. It does this through
 * the same upload routine the upload handler uses.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clockupload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.cbb.log.TELogFactory;

/**
* Class         : TEE2EClockSyncHandler
* Description   : sync clock pattern
* 
 */
public class TEE2EClockSyncHandler implements TECISyncHandler
{

    private static final int ITEM_ID = 721125;
    
    private static final String ITEM_NAME = "PTP Clock";
    
    @Override
    public int getItemID()
    {
        return ITEM_ID;
    }

    @Override
    public String getItemName()
    {
        return ITEM_NAME;
    }

    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No configuration-item operations are offered, so callers get null for any operation
        // type.
        return null;
    }

    @Override
    public int sync(TEDataCfgSyncPara pPara)
    {
        TELogFactory.getE2ELogger().info("TEE2EClockSyncHandler: sync ptp clock begin!");
        
        int retCode;
        int neID = pPara.getOldNEInfo().getNeID();
        TELogFactory.getE2ELogger().info("sync ptp clock neID->" + neID);
        // The upload routine's code is returned unchanged: 0 when the NE connected, otherwise the
        // connection failure code.
        retCode = TEE2EClockUploadHandler.uploadImpl(neID);
        
        TELogFactory.getE2ELogger().info("TEE2EClockSyncHandler: sync ptp clock end!");
        return retCode;
    }

}
