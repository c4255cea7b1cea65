/*
 * Builds the TL1 command parts for setting a port's forbidden MAC value on a network element from
 * the row parameters a caller supplies. changeMod2 turns the chosen port into a payload mode
 * value, looks it up through the inherited aidAndTypeList, and writes it into both the operation's
 * name and its mod1. convertPartValue fills the AID part from slot and port and the ROUTERMAC part
 * from the macforbid param, and passes every other part to the base class. Ports arrive as names
 * such as PORT3 or VCTRUNK5, and both methods split them the same way.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.macforbid;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TESetMacBean extends TETL1NEExplorerBean {
    /**
     * The trailing dash is part of these AID prefixes, so convertPartValue adds only the dash
     * before the port number.
     */
    private static final String ED_GETH_AID_PREFIX_FAC = "FAC-";

    private static final String ED_GETH_AID_PREFIX_ACC = "ACC-";

    private static final String STRING_PORT = "PORT";

    /**
     * Offset added to a VCTRUNK number before the payload lookup, e.g. VCTRUNK5 is looked up as
     * port 32773.
     */
    private static final int VCTRUNK = 32768;

    public TESetMacBean() {
        // The inherited flag is set at construction, so it is already in place before changeMod2
        // or convertPartValue runs.
        bQueryAidAndType = true;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // 以下逻辑是为了获取mod1的值
        String portId = "";
        String portPrefix = "";
        String mod1 = "";
        String slotid = "";
        String portIdvar;

        Param param = rowparams.getParam("port");
        Param boardTypeParam = rowparams.getParam("boardType");
        // Both port and boardType must be present, otherwise the operation is left untouched;
        // boardType's value is only checked, never read. slotid is read without a check, so such a
        // row must also carry slotid.
        if (param != null && param.getValue() != null && boardTypeParam != null && boardTypeParam.getValue() != null) {
            portId = param.getValue();
            portId = portId.trim();
            slotid = rowparams.getParam("slotid").getValue();
            // The first four characters decide the case. For PORT3 the lookup uses port 3. A name
            // containing VCTRUNK, such as VCTRUNK5, drops its first seven characters, and the
            // lookup uses 32768 + 5 = 32773.
            portPrefix = portId.substring(0, 4);
            if (portPrefix.equals(STRING_PORT)) {
                // 以下为正常的值
                portId = portId.substring(4);
                mod1 = this.aidAndTypeList.getPayLoadMod2(neid, Integer.parseInt(slotid), Integer.parseInt(portId));
            } else if (portId.indexOf("VCTRUNK") != -1) {
                // VCTRUNK端口号需加上偏移量
                portIdvar = portId.substring(7);
                int vcport = VCTRUNK + Integer.parseInt(portIdvar);
                mod1 = this.aidAndTypeList.getPayLoadMod2(neid, Integer.parseInt(slotid), vcport);
            }
            // When neither case matches, mod1 stays empty, so the name ends in a bare dash and
            // mod1 is set to "".
            tl1Operation.setName(tl1Operation.getCmdCode() + "-" + mod1);
            tl1Operation.setMod1(mod1);
        }

    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        String tempStr = "";
        Param slotIdParam = null;
        Param portIdParam = null;
        Param macForbidParam = null;

        int slotId = 0;
        String portId = "";
        String portPrefix = "";
        String aidPrefix = "";

        // The AID is prefix + converted slot + "-" + port number, e.g. PORT3 gives
        // "FAC-<shelf-slot>-3" and VCTRUNK5 gives "ACC-<shelf-slot>-5"; the trunk number here
        // carries no 32768 offset. A missing slot or port returns false, marking the part as not
        // filled.
        if (part.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("port");
            tempStr = "";

            if (slotIdParam == null || slotIdParam.getValue() == null || portIdParam == null
                || portIdParam.getValue() == null) {
                return false;
            } else {
                // 先通过slotid得到NEid和shelfid
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

                portId = portIdParam.getValue();
                portId = portId.trim();
                portPrefix = portId.substring(0, 4);
                if (portPrefix.equals(STRING_PORT)) {
                    portId = portId.substring(4);
                    aidPrefix = ED_GETH_AID_PREFIX_FAC;
                } else {
                    // Any name that does not start with PORT is taken as a VCTRUNK name and loses
                    // its first seven characters.
                    portId = portId.substring(7);
                    aidPrefix = ED_GETH_AID_PREFIX_ACC;
                }

                tempStr = aidPrefix + tempStr + "-" + portId;
                part.setValue(tempStr);
                return true;
            }
        }

        // A missing macforbid param or value still counts as success, and the part is set to an
        // empty string.
        if (part.getName().equalsIgnoreCase("ROUTERMAC")) {
            macForbidParam = rowparams.getParam("macforbid");
            tempStr = "";

            if ((macForbidParam == null) || (macForbidParam.getValue() == null)) {
            } else {
                tempStr = macForbidParam.getValue();
            }

            part.setValue(tempStr);
            return true;
        }

        // Every part other than AID and ROUTERMAC keeps the base class handling.
        return super.convertPartValue(part, rowparams);
    }

}
