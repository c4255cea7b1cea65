/*
 * Builds the MAID part of a delete-MA TL1 command from the row's slot and MA ID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/** 删除MA操作类。 */

public class TEDeleteMA extends TETL1NEExplorerBean
{
    /**
     * MAID becomes MA-, the shelf/slot string, a dash and maid; for example, shelf/slot S and maid
     * 3 give MA-S-3. Other parts are left untouched with true, because the parent conversion is
     * not called.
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
                // A missing slotid or maid returns false before the part is set.
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(maid.getValue());
            part.setValue(sb.toString());
        }

        return flag;
    }
}
