/*
 * Builds only the VB-level "VB-" AID from the row's slotid and vbid for a VB mode-setting request.
 * Every other part passes through unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置VB的工作模式
 * 
 * 
 */
public class TEStpEnableResetBean extends TETL1NEExplorerBean
{
    
    /**
     * 统一转换方法
     * 
     * @param part CSV参数Name，记录了CSV参数名称
     * @param rowparams CSV参数id，记录了CSV参数值
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        
        Param slotIDParam = null;
        Param vbIDParam = null;
        
        // Only the AID part is rewritten; the method returns true for any other part.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            // A missing slotid or vbid returns false, leaving the part unset.
            if (slotIDParam == null || vbIDParam == null)
            {
                return false;
            }
            
            // VB接口单独处理
            String shelfSlotID =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            // With shelf-slot string S and vbid "2", the AID becomes "VB-S-2".
            sb.append("-").append(vbIDParam.getValue());
            
            part.setValue(sb.toString());
        }
        
        return flag;
    }
}
