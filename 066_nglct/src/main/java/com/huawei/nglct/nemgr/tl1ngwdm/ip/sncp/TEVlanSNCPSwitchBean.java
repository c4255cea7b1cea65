/*
 * Fills TL1 command parts for a VLAN SNCP switch operation. LINKFROM and LINKTO are built from the
 * row's slotid and srcPort or snkPort exactly as in TEVlanSNCPUtilBean, DIRN is always set to BTH,
 * and every other part goes to the base class. handleMessage adds error parameters after the base
 * handling.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

public class TEVlanSNCPSwitchBean extends TETL1NEExplorerBean {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei
     * .uflight.tl1.tl1operation.Part,
     * com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param slotIdParam = null;
        Param portIdParam = null;
        String prefix = "";
        String tempStr = "";
        int slotId = -1;
        int portId = -1;
       
        // Returns false without setting the part when slotid or srcPort is absent or null.
        // Otherwise the value is prefix-slot-port, with the slot text from
        // slotIDNMToNEShelfIDSlotID for the inherited neid.
        if (part.getName().equalsIgnoreCase("LINKFROM")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("srcPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            // Port numbers from 32768 up mark ACC ports and are rebased, so 32769 gives
            // ACC-<slot>-1, while 100 gives FAC-<slot>-100. Non-numeric input throws
            // NumberFormatException.
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("LINKTO")) {
            // Same conversion as LINKFROM, but it reads snkPort instead of srcPort.
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("snkPort");
            if (slotIdParam == null || slotIdParam.getValue() == null) {
                return false;
            }
            if (portIdParam == null || portIdParam.getValue() == null) {
                return false;
            }

            // slot和port必须进行转化
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = (portId < 32768) ? "FAC" : "ACC";
            portId = (portId < 32768) ? portId : (portId - 32768);
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = prefix + "-" + tempStr + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("DIRN")) {
            // DIRN is fixed whatever the row holds, and this branch always succeeds.
            tempStr = "BTH";
            part.setValue(tempStr);
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        // Called after super.handleMessage, so error parameters are added to inputData and
        // outputData for this neid once the base handling has finished.
        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }

}
