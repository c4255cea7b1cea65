/*
 * Copies the interface attribute configuration of one NE to another during batch delivery: copy
 * checks its parameters and that both NEs are in the NE list, then passes the distinct database
 * attribute names from TEIfCfgDataMgr to TEGenCfgScriptUtil.copyMOToSnkNE. Its item ID and name
 * are the same as those of the sync and upload handlers in this package.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECICopyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;

import java.util.Set;

/**
 * 批量下发的微波接口复制处理
 */
public class TEIFInterfaceCopyHandler implements TECICopyHandler
{
    
    @Override
    public int getItemID()
    {
        return 0x02004B;
    }
    
    @Override
    public String getItemName()
    {
        return "if attrib";
    }
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }
    
    @Override
    public int copy(TEDataCfgCopyPara pPara)
    {
        // A null parameter object or missing source or sink NE info returns -1 before the NE list
        // is consulted.
        if (null == pPara || null == pPara.getSrcNEInfo() || null == pPara.getSnkNEInfo())
        {
            return -1;
        }
        
        int srcNEID = pPara.getSrcNEInfo().getNeID();
        int snkNEID = pPara.getSnkNEInfo().getNeID();
        // Both IDs must resolve in the NE list, otherwise -1 is returned and nothing is copied.
        if (null == TENEListMgr.getInstance().getNE(srcNEID) || null == TENEListMgr.getInstance().getNE(snkNEID))
        {
            return -1;
        }
        Set<String> attrList = TEIfCfgDataMgr.getInstance().getSupportDBAttrList();
        // The result code of copyMOToSnkNE is returned unchanged.
        return TEGenCfgScriptUtil.copyMOToSnkNE(srcNEID, snkNEID, attrList);
    }
}
