/*
 * Converts clock source parameter queries between TL1 parts and business rows. On the way out, the
 * AID becomes "SLOT-" plus the NE shelf/slot ID derived from clockslotno. On the way back, nename
 * is replaced by the NE's name and an empty SYNCMODE is shown as "/".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TETL1QueryClockSourceParaBean extends TETL1NEExplorerBean
{
    
    /**
     * TL1字段转换为业务参数
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 把NEID替换为网元名称.
        if (oldParam.getName().equalsIgnoreCase("nename"))
        {
            // Looks up the NE object by the inherited neid and casts it to TETL1NE.
            TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
            
            oldParam.setValue(neObj.getNEName());
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("syncmode"))
        {
            Part part = (Part) partmap.get("SYNCMODE");
            // Only a non-empty SYNCMODE part goes through the parent conversion; a null or ""
            // value gives "/".
            if (part.getValue() != null && !part.getValue().equals(""))
            {
                return super.convertParamValue(oldParam, partmap);
            }
            oldParam.setValue("/");
            return oldParam;
        }
        // 其他情况调用父类方法
        return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * <业务数据转成码数据>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            String slotNMID = rowparams.getParam("clockslotno").getValue();
            // clockslotno must parse as an int, or Integer.parseInt throws NumberFormatException.
            String neslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotNMID));
            part.setValue("SLOT-" + neslot);
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }
}
