/*
 * Fills the TL1 parts for creating an MCSP entry. The MCSPAID part is built from slotid and
 * portlist, COMMFLAG copies protocolpath, and MONTM copies hellointerval. A missing source param
 * makes convertPartValue return false for that part, and any other part falls through to the base
 * class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.mcsp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

//目的：将外界的参数转化成业务参数

public class TECreateMCSPBean extends TETL1NEExplorerBean {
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
        String portPrefix = "";
        String aidPrefix = "";

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MCSPAID")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portlist");

            // Only the Param objects are null-checked here, not their values.
            if (slotIdParam == null || portIdParam == null) {
                return false;
            } else {
                // 先通过slotid得到NEid和shelfid
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                portId = portIdParam.getValue();
                portId = portId.trim();
                // portlist is treated as one port name. PORT2 yields "FAC-<shelf-slot>-2";
                // anything else loses its first seven characters, so VCTRUNK4 yields
                // "ACC-<shelf-slot>-4".
                portPrefix = portId.substring(0, 4);
                if (portPrefix.equals("PORT")) {
                    portId = portId.substring(4);

                    aidPrefix = "FAC";
                } else {
                    portId = portId.substring(7);

                    aidPrefix = "ACC";
                }

                // The prefixes here carry no dash, so it is added while joining.
                tempStr = aidPrefix + "-" + tempStr + "-" + portId;
                part.setValue(tempStr);

                return true;
            }
        }

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("COMMFLAG")) {
            Param commflagValue = rowparams.getParam("protocolpath");
            if (commflagValue == null) {
                return false;
            }

            // The value is copied as is; a present param with a null value sets a null part value
            // and still returns true.
            part.setValue(commflagValue.getValue());
            return true;
        }

        // 需要通过输入参数进行一次加工
        if (part.getName().equalsIgnoreCase("MONTM")) {
            Param montmValue = rowparams.getParam("hellointerval");
            if (montmValue == null) {
                return false;
            }

            part.setValue(montmValue.getValue());
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
}
