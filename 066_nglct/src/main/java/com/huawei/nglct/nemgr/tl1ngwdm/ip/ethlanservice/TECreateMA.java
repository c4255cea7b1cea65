/*
 * Fills the MAID, MDID and NAME parts of a create-MA TL1 command from row parameters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/** 创建MA操作类。 */

public class TECreateMA extends TETL1NEExplorerBean
{
    /**
     * MAID becomes MA-, the shelf/slot string, a dash and the maid value; MDID is built the same
     * way with MD- and mdid. Any other part is left untouched and true is returned, because the
     * parent conversion is not called. slotid must be a decimal integer, since Integer.parseInt
     * throws otherwise.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;

        Param slotIDParam = null;

        StringBuffer sb = new StringBuffer();
        // 因为TL1指令中的部分参数值是由多个异源属性值拼接而成，所以要处理参数的属性值。
        if (part.getName().equalsIgnoreCase("MAID"))
        {
            sb.append("MA-");
            slotIDParam = rowparams.getParam("slotid");
            Param maid = rowparams.getParam("maid");
            if (slotIDParam == null || maid == null)
            {
                // A missing slotid or maid returns false, and the part keeps whatever value it
                // had.
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(maid.getValue());
            part.setValue(sb.toString());
        }
        else if (part.getName().equalsIgnoreCase("MDID"))
        {
            // A fresh buffer is created here so nothing from a previous prefix can leak in.
            sb = new StringBuffer();
            sb.append("MD-");
            slotIDParam = rowparams.getParam("slotid");
            Param mdid = rowparams.getParam("mdid");
            if (slotIDParam == null || mdid == null)
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(mdid.getValue());
            part.setValue(sb.toString());
        }
        else if (part.getName().equalsIgnoreCase("NAME"))
        {
            Param temp = rowparams.getParam("maName");
            if (temp == null)
            {
                return false;
            }
            
            // maName is wrapped in double quotes without escaping, so the name ab is sent as "ab".
            part.setValue("\""+temp.getValue()+"\"");
        }

        return flag;
    }
}
