/*
 * Builds the AID of an apply-OAM TL1 command as MP-, the NE shelf/slot string, a dash and the MP
 * number, and passes every other part to the parent conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 申请ETN业务OAM操作类。AID拼接为 MP-框号槽道号-MP号。
 */
public class TEApplyServiceOAMBean extends TETL1NEExplorerBean
{
    /**
     * mpid is parsed as hexadecimal and appended in decimal. For example, mpid 1A with shelf/slot
     * S gives MP-S-26. A missing slotid or mpid returns false and leaves the part unset.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;

        Param slotIDParam = null;
        Param mpIDParam = null;
        long mpID = 0;
        String shelfSlotID = null;
        StringBuffer sb = new StringBuffer();
        // The prefix is added up front, but the buffer is used only in the AID branch.
        sb.append("MP-");
        // 因为TL1指令中的部分参数值是由多个异源属性值拼接而成，所以要处理参数的属性值。
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            mpIDParam = rowparams.getParam("mpid");
            if (slotIDParam == null || mpIDParam == null)
            {
                return false;
            }
            mpID = Long.parseLong(mpIDParam.getValue(), 16);
            shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(mpID);
            
            part.setValue(sb.toString());
        }
        //其他参数交由父类处理。
        else
        {
            flag = super.convertPartValue(part, rowparams);
        }

        return flag;
    }
}
