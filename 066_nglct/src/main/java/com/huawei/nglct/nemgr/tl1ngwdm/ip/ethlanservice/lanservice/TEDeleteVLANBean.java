/*
 * Supplies the AID and VLANID parts of a VLAN delete command from one row of input parameters, and
 * leaves all other parts to the base-class conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 删除VLAN Bean
 */
public class TEDeleteVLANBean extends TETL1NEExplorerBean
{
    /**STRING常量 */
     private static final String STRING_VB = "VB";
     
    /**
     * 转换Part，重新生成aid的命名
     * 
     * @param part
     *            TL1Part参数类型的
     * @param rowparams
     *            获取参数类类型的引用
     * @return 组合成功返回true
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param slotIdParam = null;
        Param vbidParam = null;
        Param param =null;
        String tempStr = "";
        int slotId = -1;
        // The AID becomes VB-<shelfSlot>-<vbid>, where the network-management slot number is
        // converted to the NE shelf-slot form before joining.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // 获取slotid参数对象
            slotIdParam = rowparams.getParam("slotid");
            // 获取vbid参数对象
            vbidParam = rowparams.getParam("vbid");
            // 首先需要判断获取的参数非空
            tempStr = "";
            // If slotid or vbid is missing or has a null value, the part is left unset and false
            // is returned.
            if (slotIdParam != null && slotIdParam.getValue() != null
                && vbidParam != null && vbidParam.getValue() != null)
            {
                // 获取参数值
                tempStr = slotIdParam.getValue();
                // A non-numeric slotid throws NumberFormatException to the caller.
                slotId = Integer.parseInt(tempStr);
                // 调用转换函数生成aid中的shelfSlotStr
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                // aid的组合
                tempStr = STRING_VB + "-"
                    + tempStr + "-" + vbidParam.getValue();
                // 给参数赋值
                part.setValue(tempStr);
            }
            else
            {
                return false;
            }
            return true;
        }
        //增加转成参数
        if (part.getName().equalsIgnoreCase("VLANID"))
        {
            // 获取vlanid参数对象
            param = rowparams.getParam("vlanid");
            // 首先需要判断获取的参数非空
            if (param != null && param.getValue() != null)
            {
                // 获取参数值
                tempStr = param.getValue();
                // 给参数赋值
                part.setValue(tempStr);
            }
            else
            {
                return false;
            }
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }
}
