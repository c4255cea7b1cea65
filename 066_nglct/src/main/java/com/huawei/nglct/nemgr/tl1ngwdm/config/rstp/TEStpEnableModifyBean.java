/*
 * Builds the request for changing a VB's protocol settings. The AID part gets a VB-level "VB-"
 * address made from slotid and vbid. The STPMODE and STPENABLE parts take the row's protocolType
 * and protocolEneble values, but only when those params are flagged as modified. The method
 * returns false when a param needed by the current part is missing.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置VB的协议类型
 * 
 * 
 */
public class TEStpEnableModifyBean extends TETL1NEExplorerBean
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
        
        // The VB-level AID has no port segment, unlike the "VBLP-" port AID.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            if (slotIDParam == null || vbIDParam == null)
            {
                return false;
            }
            
            // VB接口单独处理
            String shelfSlotID =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            
            part.setValue(sb.toString());
        }
        
        Param protocolType = null;
        
        // The name checks are separate ifs, but a part has a single name, so at most one branch
        // acts on it.
        if (part.getName().equalsIgnoreCase("STPMODE"))
        {
            protocolType = rowparams.getParam("protocolType");
            if (protocolType == null)
            {
                return false;
            }
            else
            {
                // An unmodified param leaves the part's existing value in place and still returns
                // true; only a missing param returns false.
                if (protocolType.getModifyFlag())
                {
                    
                    part.setValue(protocolType.getValue());
                }
            }
        }
        
        Param protocolEneble = null;
        
        if (part.getName().equalsIgnoreCase("STPENABLE"))
        {
            // The row param key is looked up exactly as spelled, "protocolEneble", so the row data
            // must use that spelling.
            protocolEneble = rowparams.getParam("protocolEneble");
            
            if (protocolEneble == null)
            {
                return false;
            }
            else
            {
                if (protocolEneble.getModifyFlag())
                {
                    
                    part.setValue(protocolEneble.getValue());
                }
            }
        }
        return flag;
    }
}
