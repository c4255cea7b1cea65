/*
 * Reads IGMP snooping settings for one slot over TL1 and maps the reply into datainterface rows.
 * convertPartValue fills the outgoing AID from the row's slotid. handleMessage renames the reply's
 * VBID part to AID, and convertParamValue then reads that AID, plus the IGSPENABLE, ROUTERAGTM and
 * IGMPSNPDISCAR parts, into row parameters. The rename has to happen before conversion, because
 * every AID lookup in convertParamValue depends on the part being named AID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping_u2000v1r6c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEIGMPQueryBean extends TETL1NEExplorerBean {




    /**
     * Only the AID part is rewritten, as "VB-", then the shelf/slot text that
     * slotIDNMToNEShelfIDSlotID returns for the row's slotid, then "-ALL". It returns false when
     * the row has no slotid, and a non-numeric slotid makes Integer.parseInt throw
     * NumberFormatException. Any other part keeps its value and yields true, without calling the
     * parent.
     */
    protected boolean convertPartValue(Part msg, RowParams rowParams) {


        boolean isSuccess = true;
        Param vlanIDParam = null;
        if (msg.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            vlanIDParam = rowParams.getParam("slotid");// 槽位
            if (vlanIDParam == null) {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(vlanIDParam.getValue()));
            sb.append(shelfSlotID).append("-ALL");
            msg.setValue(sb.toString());

        }
        return isSuccess;
    }



    /**
     * 重写TL1基本格式消息成datainterface格式
     * 
     * @param neid
     * @param tl1OperList
     * @param subfunc
     * @param filterErrCodeList
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrCodeList) {
        OutMsg outMsg = null;
        // Only the first rtrv-vb operation is examined, and within it only the first output
        // message whose block holds a VBID part is renamed. Every path ends in one
        // convertToDatainterface call over the whole operation list, and its result is stored in
        // outputData.
        for (int i = 0; i < tl1OperList.size(); i++) {
            TL1Operation operation = (TL1Operation) tl1OperList.get(i);
            if (operation.getName().equalsIgnoreCase("rtrv-vb")) {
                for (int j = 0; j < operation.getOutMsgCount(); j++) {
                    outMsg = operation.getOutMsg(j);
                    Part dataport = outMsg.getMsgBlock().getPart("VBID");
                    if (dataport != null) {
                        outMsg.getMsgBlock().getPart("VBID").setName("AID");
                        outputData = convertToDatainterface(neid, subfunc, tl1OperList,
                                filterErrCodeList);
                        return;
                    }
                }
                outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrCodeList);
                return;
            }
        }
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrCodeList);
    }



    public Param convertParamValue(Param oldParamTmp, HashMap partmap) {
        // Each branch fills one row parameter from the reply parts, looked up by name. Names not
        // listed come back unchanged and skip the parent's conversion. The AID-based branches
        // assume handleMessage has already renamed VBID to AID; otherwise the lookup returns null.
        if (oldParamTmp.getName().equalsIgnoreCase("slotid")) {
            Part AID = (Part) partmap.get("AID");
            int nmSlot = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            // 设备侧槽位号转换为网管侧槽位号
            oldParamTmp.setValue(String.valueOf(nmSlot));
            return oldParamTmp;
        }

        else if (oldParamTmp.getName().equalsIgnoreCase("shelfName")) {
            Part AID = (Part) partmap.get("AID");
            // 机架号+物理槽位号
            oldParamTmp.setValue(String.valueOf(TETL1CommonUtil.getShelfSlotName(neid,
                    TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid))));
            return oldParamTmp;
        }


        else if (oldParamTmp.getName().equalsIgnoreCase("vbid")) {
            Part AID = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParamTmp.setValue(str[3]);
            return oldParamTmp;
        } else if (oldParamTmp.getName().equalsIgnoreCase("enable")) {
            Part enable = (Part) partmap.get("IGSPENABLE");
            oldParamTmp.setValue(enable.getValue());
            return oldParamTmp;
        } else if (oldParamTmp.getName().equalsIgnoreCase("ROUTERAGTM")) {
            Part enable = (Part) partmap.get("ROUTERAGTM");
            oldParamTmp.setValue(enable.getValue());
            return oldParamTmp;
        } else if (oldParamTmp.getName().equalsIgnoreCase("IGMPSNPDISCAR")) {
            Part enable = (Part) partmap.get("IGMPSNPDISCAR");
            // A missing, null-valued or empty IGMPSNPDISCAR part is shown as "-" instead of
            // keeping the parameter's old value.
            if (enable != null && enable.getValue() != null && !enable.getValue().isEmpty()) {
                oldParamTmp.setValue(enable.getValue());
            }
            else {
                oldParamTmp.setValue("-");
            }
            return oldParamTmp;
        }
        return oldParamTmp;
    }
}
