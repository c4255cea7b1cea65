/*
 * Builds TL1 set-command parts for board attributes from an edited client row. The AID addresses
 * one slot derived from the row's slotId. PROVTYPE, UPTEMPTH and DOWNTEMPTH are filled only from
 * parameters the user changed, and every other part goes to the base conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.boardattribute;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 板卡属性设置交互协议处理类
 * 
 */
public class TEBoardAttributeSetBean extends TETL1NEExplorerBean
{
    private static final int NE_NAME_EXISTED = 74005;
    
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param tmpParam = null;
        StringBuffer sb = new StringBuffer();
        if (part.getName().equalsIgnoreCase("AID"))
        {
            sb.append("SLOT-");
            //填充插槽号
            Param slotParam = rowparams.getParam("slotId");
            // Example: a slotId of "5" gives "SLOT-" followed by what slotIDNMToNEShelfIDSlotID
            // returns for NM slot 5 on this neid; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int slotid = Integer.parseInt(slotParam.getValue());
            sb.append(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid));
            part.setValue(sb.toString());
            return true;
        }
        // 逻辑板卡
        else if (part.getName().equalsIgnoreCase("PROVTYPE"))
        {
            tmpParam = rowparams.getParam("provtype");
            // The value is copied only if the parameter exists and its modify flag is set;
            // otherwise false is returned and the part is left unchanged. The two temperature
            // thresholds below follow the same rule.
            if (tmpParam != null && tmpParam.getModifyFlag())
            {
                part.setValue(tmpParam.getValue());
                return true;
            }else{
                return false;
            }
        }
        else if (part.getName().equalsIgnoreCase("UPTEMPTH"))
        {
            tmpParam = rowparams.getParam("uptempth");
            if (tmpParam != null && tmpParam.getModifyFlag())
            {
                part.setValue(tmpParam.getValue());
                return true;
            }else{
                return false;
            }
        }
        else if (part.getName().equalsIgnoreCase("DOWNTEMPTH"))
        {
            tmpParam = rowparams.getParam("downtempth");
            if (tmpParam != null && tmpParam.getModifyFlag())
            {
                part.setValue(tmpParam.getValue());
                return true;
            }else{
                return false;
            }
        }
        else
        {
            flag = super.convertPartValue(part, rowparams);
        }
        return flag;
    }
}
