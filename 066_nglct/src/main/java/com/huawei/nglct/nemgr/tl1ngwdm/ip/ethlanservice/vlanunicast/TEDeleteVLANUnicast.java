/*
 * Builds the AID of the TL1 command that deletes a VLAN unicast filter entry: the row's NM slot
 * number and VB id become VB-<shelf-slot>-<vbid>. Every other command part is left to the
 * inherited conversion in TETL1NEExplorerBean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vlanunicast;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 删除 单播过滤表
 *
 */
public class TEDeleteVLANUnicast extends TETL1NEExplorerBean
{

    /**
     * 删除过滤表实体
     */
    private static final String DLT_MACENTRY_VB_PREFIX_VB = "VB-";

    /**
     * 转换参数类型的值为TL1用的值，如果有不需要转换参数值的参数，返回true或内部自己处理
     * 
     * @param part
     *            参数
     * @return 是否转换了参数
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param slotParam = null;
        Param vbidParam = null;
        String slotID = "";
        String tempStr = "";
        int intSlotID = 0;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotParam = rowparams.getParam("slotid");
            vbidParam = rowparams.getParam("vbid");
            tempStr = "";
            // The AID is built only when both slotid and vbid are present with values; otherwise
            // tempStr stays empty and the AID is set to an empty string instead of being skipped.
            if (null != slotParam && null != slotParam.getValue() && null != vbidParam && null != vbidParam.getValue())
            {
                tempStr = slotParam.getValue();
                // A slotid that is not a decimal integer makes parseInt throw
                // NumberFormatException.
                intSlotID = Integer.parseInt(tempStr);
                slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, intSlotID);
                // 始节点VB-<shflm>-<slot>-<vbid>
                tempStr = DLT_MACENTRY_VB_PREFIX_VB + slotID + "-" + vbidParam.getValue();
            }
            part.setValue(tempStr);
            // True is returned even when the AID was set empty, so the superclass does not fill
            // it.
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }

}
