/*
 * Uploads the ODU attribute configuration of an NE by querying it with the full descriptor list
 * from TEODUCfgDataMgr. The body matches the sync handler's, so both run the same query for the
 * same NE.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;

import java.util.List;

public class TEODUInterfaceUpLoadHandler implements TECIUpLoadHandler
{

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

    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // Needs a non-null parameter with temporary NE info, or this line throws.
        int neID = pPara.getTmpNEInfo().getNeID();
        List<TEBoardScriptDescrip> attrList = TEODUCfgDataMgr.getInstance().getSupportAttrList();
        return TEGenCfgScriptUtil.queryBoardGenCfgFromNE(neID, attrList, 2105970);  
    }

}
