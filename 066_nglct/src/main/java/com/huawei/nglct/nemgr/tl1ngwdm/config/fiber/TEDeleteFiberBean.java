/*
 * Fills in the TL1 arguments of a fiber-deletion command from one row of input parameters. A port
 * part becomes "FAC-" plus the shelf-slot of this bean's NE plus the port. When the slot value is
 * not numeric, the port value is passed through unchanged. The source and destination TIDs take
 * the raw srcneid and snkneid values. Any missing row parameter makes the method return false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fiber;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * <p>
 * 类描述：删除光纤
 */
public class TEDeleteFiberBean extends TETL1NEExplorerBean
{

    /**
     * <p>
     * 方法描述：转换删除光纤中的源和目的资源.
     * 
     * @param part 该TL1语句中的argument
     * @param rowparams 输入界面的一行参数
     * @return boolean 返回类型
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag is never changed, so the method returns false only through an early return for a
        // missing parameter. Parts with other names are left as they are and return true.
        boolean flag = true;

        if (part.getName().equalsIgnoreCase("SRCPORT"))
        {
            Param slotIDParam = rowparams.getParam("srcsoltid");
            Param portParam = rowparams.getParam("srcportid");
            Param neIDParam = rowparams.getParam("srcneid");
            // srcneid must be present even though its value is not used for the port. The slot
            // conversion below uses this.neid instead.
            if (slotIDParam == null || portParam == null || neIDParam == null)
            {
                return false;
            }

            // 槽位ID不是数字时，直接使用端口参数的值
            if (!TEStringUtils.isNumeric(slotIDParam.getValue()))
            {
                part.setValue(portParam.getValue());
            }
            else
            {
                StringBuffer sb = new StringBuffer();
                sb.append("FAC-");
                // The shelf-slot comes from this bean's NE. For example, slot 3, port 2 and a
                // conversion result of "1-3" give "FAC-1-3-2".
                TENE ne = TENEListUtils.getNEObj(this.neid);
                String sheftSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(ne.getNEID(),
                        Integer.parseInt(slotIDParam.getValue()));
                sb.append(sheftSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }

        }

        if (part.getName().equalsIgnoreCase("DSTPORT"))
        {
            Param slotIDParam = rowparams.getParam("snksoltid");
            Param portParam = rowparams.getParam("snkportid");
            Param neIDParam = rowparams.getParam("snkneid");
            if (slotIDParam == null || portParam == null || neIDParam == null)
            {
                return false;
            }

            // 槽位ID不是数字时，直接使用端口参数的值
            if (!TEStringUtils.isNumeric(slotIDParam.getValue()))
            {
                part.setValue(portParam.getValue());
            }
            else
            {
                StringBuffer sb = new StringBuffer();
                sb.append("FAC-");
                // The destination port also uses this bean's NE, not snkneid, when converting the
                // slot.
                TENE ne = TENEListUtils.getNEObj(this.neid);
                String sheftSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(ne.getNEID(),
                        Integer.parseInt(slotIDParam.getValue()));
                sb.append(sheftSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }

        }
        // 设置SRCTID
        if (part.getName().equalsIgnoreCase("SRCTID"))
        {
            // Unlike fiber creation, the TID here is the raw parameter value and not a name looked
            // up from the NE list.
            Param neIDParam = rowparams.getParam("srcneid");
            if (neIDParam == null)
            {
                return false;
            }
            part.setValue(neIDParam.getValue());

        }
        // 设置DSTTID
        if (part.getName().equalsIgnoreCase("DSTTID"))
        {
            Param neIDParam = rowparams.getParam("snkneid");
            if (neIDParam == null)
            {
                return false;
            }
            // A missing snkneid has already returned false above, so this line runs only when the
            // parameter exists.
            part.setValue(neIDParam.getValue());

        }
        return flag;
    }

}
