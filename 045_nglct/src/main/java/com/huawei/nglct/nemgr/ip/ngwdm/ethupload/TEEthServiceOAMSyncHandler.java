package com.huawei.nglct.nemgr.ip.ngwdm.ethupload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

/**
 * Synchronizes the ethernet service OAM configuration of an NE.
 */
public class TEEthServiceOAMSyncHandler implements TECISyncHandler
{
    
    /**
     * sync
     * 
     * @param pPara TEDataCfgSyncPara
     * @return int
     */
    @Override
    public int sync(TEDataCfgSyncPara pPara)
    {
        // Reads all OAM of the old NE info into the database with the flag false, while the upload
        // handler passes the temporary NE info and true; the return code is passed back unchanged.
        return TEEthServiceOAMUtil.getNEAllOAMToDB(pPara.getOldNEInfo(), false);
    }
    
    /**
     * getItemID
     * 
     * @return int
     */
    @Override
    public int getItemID()
    {
        // Shares its item ID and name with the OAM upload handler, so the two register as the same
        // configuration item.
        return 721188;
    }
    
    /**
     * getItemName
     * 
     * @return String
     */
    @Override
    public String getItemName()
    {
        return "EthService OAM";
    }
    
    /**
     * getOperIF
     * 
     * @param OperType int
     * @return TECfgItem
     */
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }
    
}
