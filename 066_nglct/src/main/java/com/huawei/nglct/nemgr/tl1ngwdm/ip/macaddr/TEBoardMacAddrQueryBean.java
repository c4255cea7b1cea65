/*
 * Converts a board MAC address query. The outgoing AID is "SLOT-" plus the shelf/slot string
 * converted from the slotid param. Each reply maps BDMAC to macaddr and maps the reply AID back to
 * an NM slot id.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.macaddr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEBoardMacAddrQueryBean extends TETL1NEExplorerBean {

    /**
     * Description: builds the board AID ("SLOT-" plus shelf and slot) from the slotid param <br>
     *
     * @param part
     * @param rowparams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        Param tmpParam = null;

        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");
            tmpParam = rowparams.getParam("slotid");
            // Without a slotid param the method returns false. Parts other than AID are left
            // untouched and still return true.
            if (tmpParam == null) {
                return false;
            }
            String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(tmpParam.getValue()));
            sb.append(slotID);
            part.setValue(sb.toString());
        }
        return flag;
    }

    /**
     * Description: fills the board MAC address and slot id from the reply parts <br>
     *
     * @param oldParam
     * @param partmap
     * @return Param
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {

        Part AID = (Part) partmap.get("AID");
        int slotid = 0;
        if (oldParam.getName().equalsIgnoreCase("macaddr")) {
            Part macaddr = (Part) partmap.get("BDMAC");
            // The MAC value is trimmed, and a missing BDMAC part or value gives an empty string
            // rather than null.
            if (macaddr != null && macaddr.getValue() != null) {
                oldParam.setValue(macaddr.getValue().trim());
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("slotid")) {

            if (AID != null && AID.getValue() != null) {
                slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
                oldParam.setValue(String.valueOf(slotid));
            } else {
                oldParam.setValue("");
            }
            return oldParam;
        }
        // Params with any other name pass through with the value they already had.
        return oldParam;
    }
}
