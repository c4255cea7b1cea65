/*
 * Copies the ODU attribute configuration from one NE to another. It checks the parameters and that
 * both NEs are known to the NE list, then copies managed objects to the sink NE, limited to the
 * database attribute names from TEODUCfgDataMgr.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECICopyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;

import java.util.Set;

public class TEODUInterfaceCopyHandler implements TECICopyHandler
{

    @Override
    public int copy(TEDataCfgCopyPara pPara)
    {
        // A missing parameter or missing NE info returns -1 before any NE lookup is made.
        if (null == pPara || null == pPara.getSrcNEInfo() || null == pPara.getSnkNEInfo())
        {
            return -1;
        }
        int srcNEID = pPara.getSrcNEInfo().getNeID();
        int snkNEID = pPara.getSnkNEInfo().getNeID();
        
        if (null == TENEListMgr.getInstance().getNE(srcNEID))
        {
            return -1;
        }
        if (null == TENEListMgr.getInstance().getNE(snkNEID))
        {
            return -1;
        }
 
        Set<String> attrList = TEODUCfgDataMgr.getInstance().getSupportDBAttrList();
        // The copy utility's result is passed back unchanged as the handler's result.
        return TEGenCfgScriptUtil.copyMOToSnkNE(srcNEID, snkNEID, attrList);
    }

    @Override
    public int getItemID()
    {
        // Same item ID and name as the sync and upload handlers, which ties all three to one
        // configuration item.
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
