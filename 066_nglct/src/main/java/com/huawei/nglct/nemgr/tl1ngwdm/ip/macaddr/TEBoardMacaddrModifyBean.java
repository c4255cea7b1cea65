/*
 * Fills a board MAC address modify command from a row. The AID part becomes "SLOT-" plus the
 * shelf/slot string converted from slotid, and the BDMAC part takes the macaddr value.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.macaddr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEBoardMacaddrModifyBean extends TETL1NEExplorerBean {

    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        Param sourceParam = null;
        Param targetParam = null;

        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");
            sourceParam = rowparams.getParam("slotid");
            // Both slotid and macaddr are required for their parts, and a missing one returns
            // false. Other part names are left untouched and return true.
            if (sourceParam == null) {
                return false;
            }
            String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(sourceParam
                    .getValue()));
            sb.append(slotID);
            part.setValue(sb.toString());
        }

        if (part.getName().equalsIgnoreCase("BDMAC")) {
            targetParam = rowparams.getParam("macaddr");
            if (targetParam == null) {
                return false;
            }

            part.setValue(targetParam.getValue());
        }
        return flag;
    }
    
}
