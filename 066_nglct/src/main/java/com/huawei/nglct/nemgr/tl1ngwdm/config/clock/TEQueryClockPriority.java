/*
 * Adapts a clock priority query between NM rows and TL1 parts. On the request side the AID part
 * becomes "SLOT-" plus the element's shelf-slot form of the row's NM slot number. On the response
 * side clockname, clockstate and clockport are filled from the SYNCAID and STATE parts. Any other
 * part or parameter goes to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryClockPriority extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID")) {
            // 要加上slot的前缀
            String From_AID = rowparams.getParam("AID").getValue();
            // The row's AID parameter holds a numeric NM slot, not a TL1 AID, and must parse as an
            // int.
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(From_AID));
            StringBuffer frombuf = new StringBuffer();
            frombuf.append("SLOT-");
            frombuf.append(slelfandslot);
            part.setValue(frombuf.toString());
            return true;
        }
        boolean flag=super.convertPartValue(part,rowparams);
        return flag;
    }

    /**
     * 转化clockname
     */
    @Override
    protected Param convertParamValue(Param oldParam,HashMap partmap)
    {

        if (oldParam.getName().equals("clockname")) {
            // 时钟名
            Part workPart = (Part) partmap.get("SYNCAID");
            // A missing SYNCAID part or value leaves an empty string, which is not INTERNAL and so
            // goes through the board structure lookup.
            String aidstr = "";
            if (workPart != null && (workPart.getValue() != null)) {
                aidstr = workPart.getValue();
            }
            if (aidstr.equalsIgnoreCase("INTERNAL")) {// 内部时钟
                oldParam.setValue(aidstr);
                return oldParam;
            }
            else {
                String showSlot = TETL1CommonUtil.getBoardStructFromAID(
                        aidstr, neid, false);
                oldParam.setValue(showSlot);
                return oldParam;
            }

        }
        else if (oldParam.getName().equals("clockstate")) {
            // 时钟参考状态
            Part workPart = (Part) partmap.get("STATE");
            // The STATE part is copied as is and must be present in the response.
            oldParam.setValue(workPart.getValue());
            return oldParam;
        }
        else if (oldParam.getName().equals("clockport")) {
            // 时钟端口号
            Part workPart = (Part) partmap.get("SYNCAID");
            String aidstr = "";
            if (workPart != null && (workPart.getValue() != null)) {
                aidstr = workPart.getValue();
            }
            if (aidstr.equalsIgnoreCase("INTERNAL")) {// 内部时钟
                oldParam.setValue(aidstr);
                return oldParam;
            }
            else {
                // Both branches store the SYNCAID text unchanged, so clockport holds the raw AID
                // or INTERNAL.
                oldParam.setValue(aidstr + "");
                return oldParam;
            }
        }
        oldParam = super.convertParamValue(oldParam,partmap);
        return oldParam;
    }
}
