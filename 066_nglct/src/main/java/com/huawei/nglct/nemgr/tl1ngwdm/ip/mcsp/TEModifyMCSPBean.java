/*
 * Fills the TL1 parts for modifying an MCSP entry. MCSPAID copies the mainaid param unchanged,
 * SLVPORTLIST is built from slotid and a numeric portlist, and MONTM copies hellointerval. A
 * missing source param for SLVPORTLIST or MONTM makes the method return false, and other parts go
 * to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.mcsp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

//目的：将外界的参数转化成业务参数

public class TEModifyMCSPBean extends TETL1NEExplorerBean {
    /**
     * 重写该方法,处理AID问题
     * 
     * @param part Part
     * @param rowparams RowParams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param portIdParam = null;

        // 该值需要自己获取外界参数后再求的
        int slotId = 0;
        String tempStr = "";
        String portId = "";
        String aidPrefix = "";

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MCSPAID")) {
            slotIdParam = rowparams.getParam("mainaid");

            // As in the delete bean, the AID is already complete and needs no conversion.
            part.setValue(slotIdParam.getValue());
            return true;
        }

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("SLVPORTLIST")) {
            portIdParam = rowparams.getParam("portlist");
            slotIdParam = rowparams.getParam("slotid");

            // Only the Param objects are checked. Their values must be present, and portlist must
            // hold one plain integer.
            if (slotIdParam == null || portIdParam == null) {
                return false;
            } else {
                // 先通过slotid得到NEid和shelfid
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                portId = portIdParam.getValue();
                portId = portId.trim();

                // Here the port is numeric, not a name; numbers from 32768 up are VCTRUNK ports
                // and get the ACC prefix with the plain trunk number, e.g. 32771 gives "ACC-<shelf-slot>-3".
                if (Integer.parseInt(portId) < 32768) {
                    // Numbers below 32768 keep their value, e.g. 3 gives "FAC-<shelf-slot>-3".
                    aidPrefix = "FAC";
                } else {
                    aidPrefix = "ACC";
                    portId = String.valueOf(Integer.parseInt(portId) - 32768);
                }
                tempStr = aidPrefix + "-" + tempStr + "-" + portId;
                part.setValue(tempStr);

                return true;
            }
        }

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MONTM")) {
            Param montmValue = rowparams.getParam("hellointerval");
            if (montmValue == null) {
                return false;
            }

            // The interval string is passed through without parsing or a range check.
            part.setValue(montmValue.getValue());
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
}
