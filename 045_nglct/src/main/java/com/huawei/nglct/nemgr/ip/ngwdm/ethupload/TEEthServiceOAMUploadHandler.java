package com.huawei.nglct.nemgr.ip.ngwdm.ethupload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

/**
 * Uploads the ethernet service OAM configuration of an NE.
 */
public class TEEthServiceOAMUploadHandler implements TECIUpLoadHandler
{
    /**
     * getItemID
     * 
     * @return int
     */
    @Override
    public int getItemID()
    {
        // Same ID and name as the OAM sync handler, so both refer to one configuration item.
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
    
    /**
     * upLoad
     * 
     * @param pPara TEDataCfgUploadPara
     * @return int
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // Reads all OAM of the temporary NE info with the flag true; the sync handler uses the old
        // NE info and false. The return code is passed back unchanged.
        return TEEthServiceOAMUtil.getNEAllOAMToDB(pPara.getTmpNEInfo(), true);
    }
}
