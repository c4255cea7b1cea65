/*
 * Builds the AID of a delete-VLAN-unicast-filter TL1 command from the raw slot ID and bridge ID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 删除VLAN单播地址过滤的操作类
 */
public class TEDeleteVLANUnicast extends TETL1NEExplorerBean
{

    /**
     * The AID is VB-1-1-, the slotid, a dash and the vbid; for example, slotid 3 and vbid 7 give
     * VB-1-1-3-7. Other parts are left untouched with true, because the parent conversion is not
     * called.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        StringBuffer sb = new StringBuffer();
        sb.append("VB-1-1-");

        // 因为TL1指令中的部分参数值是由多个异源属性值拼接而成，所以要处理参数的属性值。
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            if (slotIDParam == null || vbIDParam == null)
            {
                // A missing slotid or vbid returns false before the part is set.
                return false;
            }
            sb.append(slotIDParam.getValue());
            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
        }

        return flag;
    }
}
