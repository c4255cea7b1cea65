/*
 * Sets an interface port's capacity as a logged write operation and builds the log text for it.
 * getOperation first asks the NE for the port's service type through getIfServiceType. Unless the
 * answer is "1", it switches the first QX mapping to the hybrid STM-1 capacity command before
 * handing off to the parent. getDetailInfo loads a language-specific resource file and turns the
 * first row's parameters into a port label followed by decoded mode and capacity entries.
 * getBoardName supplies the board type name used in that label.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TESetE1Capacity extends TECommonWriteLogBean {

    /**
     * Read once at class load, so the resource file chosen by STRING_SOURCE follows the language
     * set at that time.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String E1_ETH = "1";

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE =
            BASE_PATH + "ifoduconfig" + File.separator + "ifres_" + LANGUAGE + ".ini";
    /**
     * Reassigned on each getDetailInfo call for the current neid, so it is null until that method
     * runs.
     */
    TEResourceUtil resourceUtil = null;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The query must come before super.getOperation so that the changed mapping is used when
        // the parent builds the operations.
        String serviceType = getIfServiceType(inputData);
        if (!serviceType.equals(E1_ETH)) {
            // This changes the SubFunc's first mapping in place, so the new command stays on that
            // object after the call.
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * 判断外部接口板类型: queries the service type of the port from the NE,
     * falling back to E1_ETH when the query fails.
     */
    private String getIfServiceType(Datainterface inputData) {
        // Only the first row is read, and both slotid and portid are expected to be present.
        Param param = inputData.getBussinessParams().getRowParams()[0].getParam("slotid");
        String slotid = param.getValue();
        param = inputData.getBussinessParams().getRowParams()[0].getParam("portid");
        String portid = param.getValue();
        String servicetype = E1_ETH;
        ArrayList opersList = new ArrayList();
        // The query uses the inherited neid field, not the neid argument passed to getOperation.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID");
        if (oper != null) {

            Input input = oper.getInput();
            input.getPart("slotid").setValue(slotid);
            // The subslot is always sent as 255.
            input.getPart("subslotid").setValue("255");
            input.getPart("port").setValue(portid);
            opersList.add(oper);
            // Sends the query synchronously with TIME_OUT; a non-zero return code falls through to
            // the default "1".
            int retCode = TENECommMgr.getInstance().sendCommand(neid, opersList, null, TIME_OUT, false).retCode;
            if (0 == retCode) {
                Operation opertion = (Operation)opersList.get(0);
                Output out = opertion.getOutput(0);
                Part part = null;
                // Only fault code "0" counts as success; a missing or non-zero fault returns "1",
                // and a successful reply without a service type value also ends in "1".
                if ((out.getFault(0) != null) && ("0".equals(out.getFault(0).getCode()))) {
                    part = out.getPart("IFPORT_ATTR_SERVICETYPE");
                    if (part != null && part.getValue() != null) {
                        return part.getValue();
                    }
                } else {
                    return E1_ETH;
                }
            }
        }
        return servicetype;
    }

    public String getDetailInfo(RowParams[] rParamsArr) {
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // No description is written when modenum is absent, empty or "255".
        if (rParamsArr[0].getParam("modenum") == null
                || "".equals(rParamsArr[0].getParam("modenum").getValue())
                || "255".equals(rParamsArr[0].getParam("modenum").getValue())) {
            return "";
        }
        RowParams rowParams = rParamsArr[0];
        StringBuffer desBuffer = new StringBuffer();
        String operObj = "";
        if (rowParams.getParam("slotid") != null) {
            // The slotid must be a decimal integer, otherwise NumberFormatException propagates.
            int slotID = Integer.parseInt(rowParams.getParam("slotid").getValue());
            String boradName = getBoardName(neid, slotID);
            String portid = rowParams.getParam("portid").getValue();
            operObj = String.valueOf(slotID) + "-" + boradName + "-" + portid;
            desBuffer.append(resourceUtil.getString("Port") + ":");
            desBuffer.append(operObj + ",");
        }

        if (rowParams.getParam("e1caps") != null) {
            String e1capsValue = rowParams.getParam("e1caps").getValue();
            // e1caps is read as 4-character hex groups, and any leftover characters are ignored;
            // for "0103", manualMode is 0x01 = 1 and e1cap is 0x03 = 3.
            int group = e1capsValue.length() / 4;
            String temp = "";
            for (int i = 0; i < group; i++) {
                temp = e1capsValue.substring(4 * i, 4 * (i + 1));
                int e1cap = 0;
                int manualMode = 0;
                try {
                    e1cap = Integer.parseInt(temp.substring(2, 4), 16);
                    manualMode = Integer.parseInt(temp.substring(0, 2), 16);
                } catch (Exception e) {
                    e1cap = -1;
                    manualMode = -1;
                }
                // Groups with capacity 0 or 255, or with non-hex text, produce no entry.
                if (255 == e1cap || 0 == e1cap || manualMode == -1 || e1cap == -1) {
                    continue;
                }
                if (rowParams.getParam("mode" + manualMode) == null
                        || rowParams.getParam("mode" + manualMode).getValue() == null
                        || rowParams.getParam("IFPORT_ATTR_STM1NUM" + e1cap) == null
                        || rowParams.getParam("IFPORT_ATTR_STM1NUM" + e1cap).getValue() == null) {
                    continue;
                }
                // Using the "0103" example, an entry is written only if param mode1 holds "1" and
                // IFPORT_ATTR_STM1NUM3 holds "3".
                if (String.valueOf(manualMode).equals(rowParams.getParam("mode" + manualMode).getValue())
                        && String.valueOf(e1cap).equals(
                                rowParams.getParam("IFPORT_ATTR_STM1NUM" + e1cap).getValue())) {
                    desBuffer.append(resourceUtil.getString("mode") + ":");
                    String mode = resourceUtil.getString("manualmode_" + manualMode);
                    // Appends, for example, "<mode label>:<manualmode_1 text>,<e1cap label>:3;".
                    desBuffer.append(mode + ","
                            + resourceUtil.getString("e1cap")
                            + ":"
                            + rowParams.getParam("IFPORT_ATTR_STM1NUM" + e1cap).getValue()
                            + ";");
                }
            }
        }
        // When only the port part was built, the text ends with a trailing comma.
        return desBuffer.toString();
    }

    private String getBoardName(int neid, int slotid) {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // An unknown slot gives an empty name, which produces a label such as "3--1".
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }

}
