/*
 * Syncs the interface attribute item by reading the board configuration of the temporary NE from
 * the device, using the attribute list held by TEIfCfgDataMgr. It runs the same query as the
 * upload handler in this package without that handler's extra XPIC query, and it returns the
 * query's result code as is.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;

import java.util.List;

/**
 * 批量下发的微波接口同步处理<br>
 */
public class TEIFInterfaceSyncHandler implements TECISyncHandler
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
    public int sync(TEDataCfgSyncPara pPara)
    {
        // 从网元查询单板配置数据
        int neID = pPara.getTmpNEInfo().getNeID();
        
        List<TEBoardScriptDescrip> attrList = TEIfCfgDataMgr.getInstance().getSupportAttrList();
        
        int result = TEGenCfgScriptUtil.queryBoardGenCfgFromNE(neID, attrList, 0x202273);
        
        return result;
    }
    
}
