/*
 * Fills the AID of the set-clock-source-parameter command with "SLOT-" plus the NE shelf/slot ID
 * converted from the row's clockslotno; all other parts go to the parent conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TETL1SetClockSourceParaBean extends TETL1NEExplorerBean
{
    /**
     * <业务数据转成码数据>
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            String slotNMID = rowparams.getParam("clockslotno").getValue();
            // clockslotno must be an integer string, or NumberFormatException is thrown.
            String neslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotNMID));
            part.setValue("SLOT-" + neslot);
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }
}
