/*
 * Reads the ODU attribute configuration of an NE by passing the full descriptor list from
 * TEODUCfgDataMgr to the board query utility, with the same call and constant as the upload
 * handler.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;

import java.util.List;

public class TEODUInterfaceSyncHandler implements TECISyncHandler
{

    @Override
    public int sync(TEDataCfgSyncPara pPara)
    {
        // pPara and its temporary NE info must be non-null, since nothing here checks them, unlike
        // in the copy handler.
        int neID = pPara.getTmpNEInfo().getNeID();
        List<TEBoardScriptDescrip> attrList = TEODUCfgDataMgr.getInstance().getSupportAttrList();
        return TEGenCfgScriptUtil.queryBoardGenCfgFromNE(neID, attrList, 2105970);  
    }

    @Override
    public int getItemID()
    {
        return 0x2004C;
    }

    @Override
    public String getItemName()
    {
        return "odu attribute";
    }

    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

}
