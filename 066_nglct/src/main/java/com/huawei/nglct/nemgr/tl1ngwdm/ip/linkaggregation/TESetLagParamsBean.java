/*
 * Fills the AID and SLOT parts of a TL1 command from the page's slotid and portid, passing every
 * other part to the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TESetLagParamsBean extends TETL1NEExplorerBean
{

    public TESetLagParamsBean()
    {
        msgBlockFlag = false;
    }

    /**
     * 用页面输入的信息转换tl1命令参数的值
     * 
     * @param part Part 参数
     * @param rowparams 行参数表
     * @return boolean 转换成功REUTRN TRUE，否则为FALSE
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {

        // 转换的返回值
        boolean flag = true;

        Param slotIDParam = null;
        Param portIDParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            // 槽位号
            slotIDParam = rowparams.getParam("slotid");
            portIDParam = rowparams.getParam("portid");
            // Both slotid and portid are required; a non-numeric slotid throws
            // NumberFormatException from parseInt.
            if (slotIDParam == null || portIDParam == null)
            {
                return false;
            }
            String portID = "";

            // A portid containing PORT gives FAC-<shelf-slot>-n and one containing VCTRUNK gives
            // ACC-<shelf-slot>-n, e.g. VCTRUNK2 gives ACC-<shelf-slot>-2; a value with neither
            // gets no prefix and an empty port number.
            if ((portIDParam.getValue()).indexOf("PORT") != -1)
            {
                sb.append("FAC-");
                portID = portIDParam.getValue().replaceAll("PORT", "");
            }
            else if ((portIDParam.getValue()).indexOf("VCTRUNK") != -1)
            {
                sb.append("ACC-");
                portID = portIDParam.getValue().replaceAll("VCTRUNK", "");
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(portID);

            part.setValue(sb.toString());
        }

        else if (part.getName().equalsIgnoreCase("SLOT"))
        {
            StringBuffer sb = new StringBuffer();

            // SLOT needs only slotid and becomes SLOT-<shelf-slot>.
            sb.append("SLOT-");

            // 槽位号
            slotIDParam = rowparams.getParam("slotid");
            if (slotIDParam == null)
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);

            part.setValue(sb.toString());

        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
        return flag;

    }

}
