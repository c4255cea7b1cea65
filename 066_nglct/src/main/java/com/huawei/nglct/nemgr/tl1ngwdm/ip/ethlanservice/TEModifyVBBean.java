/*
 * Fills the TL1 parts that set the VB board's address aging time, one part per call of
 * convertPartValue. AID becomes "VB-<shelf-slot>-ALL". FDBAGTM and MACAGETIMEUNIT copy agingtime
 * and agingtimeunit only when those params are flagged as modified, and otherwise keep their
 * values. A missing param returns false. Parts with other names are left unchanged, and the call
 * returns true without passing them to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * VB板卡的地址老化时间设置
 */
public class TEModifyVBBean extends TETL1NEExplorerBean
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            if (slotIDParam == null)
            {
                return false;
            }
            // slotid must be an integer string, or parseInt throws NumberFormatException.
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append("ALL");
            part.setValue(sb.toString());
        }
        if (part.getName().equalsIgnoreCase("FDBAGTM"))
        {
            Param temp = rowparams.getParam("agingtime");
            if (temp == null)
            {
                return false;
            }
            // An unmodified aging time leaves the part's existing value in place.
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        if (part.getName().equalsIgnoreCase("MACAGETIMEUNIT"))
        {
            Param temp = rowparams.getParam("agingtimeunit");
            if (temp == null)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        return flag;
    }
    
}
