/*
 * Fills in the TL1 arguments of a fiber-creation command from one row of input parameters, one
 * Part at a time. Port parts become "FAC-" plus the NE shelf-slot plus the port, built from that
 * end's slot, port and NE ID. The source TID is the current NE's name, and the destination TID is
 * the name of the NE given by snkneid. A missing row parameter makes the conversion return false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fiber;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * <p>
 * 类描述：配置光纤
 */
public class TECreateFiberBean extends TETL1NEExplorerBean
{

    /**
     * <p>
     * 方法描述：转换配置光纤中资源.
     *
     * @param part 该TL1语句中的argument
     * @param rowparams 输入界面的一行参数
     * @return boolean 返回类型
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag never changes, so the method returns false only through an early return for a
        // missing parameter. A part whose name matches no branch is left as it is.
        boolean flag = true;

        // For example, srcsoltid 3, srcportid 2 and an NE whose shelf-slot conversion gives "1-3"
        // produce "FAC-1-3-2".
        if (part.getName().equalsIgnoreCase("SRCPORT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("srcsoltid");
            Param portParam = rowparams.getParam("srcportid");
            Param neIDParam = rowparams.getParam("srcneid");
            if (slotIDParam == null || portParam == null || neIDParam == null)
            {
                return false;
            }

            // srcneid and srcsoltid must be numeric, or parseInt throws NumberFormatException
            // instead of the method returning false.
            String sheftSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neIDParam.getValue()),
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(sheftSlotID);
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());

        }

        if (part.getName().equalsIgnoreCase("DSTPORT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("snksoltid");
            Param portParam = rowparams.getParam("snkportid");
            Param neIDParam = rowparams.getParam("snkneid");
            if (slotIDParam == null || portParam == null || neIDParam == null)
            {
                return false;
            }

            String sheftSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neIDParam.getValue()),
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(sheftSlotID);
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());

        }
        // 设置SRCTID
        if (part.getName().equalsIgnoreCase("SRCTID"))
        {
            // The source TID takes the name of this bean's current NE, not srcneid from the row.
            TENE ne = TENEListUtils.getNEObj(neid);
            part.setValue(ne.getNEName());

        }
        // 设置DSTTID
        if (part.getName().equalsIgnoreCase("DSTTID"))
        {
            // The destination TID is looked up from snkneid, unlike SRCTID, so both ends of the
            // fiber can be on different NEs.
            Param snkNEIDParam = rowparams.getParam("snkneid");
            if (snkNEIDParam == null)
            {
                return false;
            }
            TENE ne = TENEListUtils.getNEObj(Integer.parseInt(snkNEIDParam.getValue()));
            part.setValue(ne.getNEName());

        }
        return flag;
    }

    /**
     * <p>
     * 方法描述：返回true,表示需要记日志
     * 
     * @return boolean 返回类型
     */
    public boolean isNeedOperationlog()
    {
        // Always returns true.
        return true;
    }

}
