/*
 * Builds and describes the operations that change OSPF settings on a port. getOperation first
 * converts the request rows into operations in the usual way. For each row that carries both old
 * hello and old dead-interval values, it appends a separate hello-time operation and a separate
 * dead-interval operation, ordered by comparing the new hello time with the old dead interval.
 * getDetailStr writes a log line: the OSPF ID, a port label decoded from numeric port ranges and
 * board data, then each optional field that is present. The two process helpers append one field
 * each, as a plain value or as a resource lookup.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetPortConfigBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    /**
     * Built with File.separator, unlike the other beans here, which use "/" in the same path.
     */
    private static final String OSPF_PROTOCOL_RES = "ptn" + File.separator + "res"
        + File.separator + "controlplaneconfig" + File.separator + "ospfprotocol_"
        + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    /**
     * The port number ranges, worked out: 4096 up to 6143 is labelled MLPPP, 6144 (SERIALPORT) up
     * to 10239 is serial, and 10240 (VIRTUAL_PORT) and above is VEther. Anything below 4096 is a
     * board port.
     */
    private static final int MLPPP = 4096;
    private static final int SERIALPORT = MLPPP + 2048;
    private static final int VIRTUAL_PORT = MLPPP + 6144;

    public ArrayList getOperation(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData) {
        try {
            // This is the base conversion of every row. The extra hello and dead-interval
            // operations are appended after all of these.
            ArrayList operationList = TEDataConverter.convertToOperation(subFunc,
                inputData, neid);
            RowParams[] rowParamsArray = inputData.getBussinessParams()
                .getRowParams();

            int len = rowParamsArray.length;
            for (int i = 0; i < len; i++) {
                RowParams rowParams = rowParamsArray[i];
                Param helloTime_oldParam = rowParams.getParam("helloTime_old");
                Param deadintvl_oldParam = rowParams.getParam("deadintvl_old");

                // Only rows with both old values get the paired operations. Rows missing either
                // old value rely on the converted operations alone.
                if ((null != helloTime_oldParam) && (null != deadintvl_oldParam)) {
                    Operation helloOper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_PROT_CONF_OSPFHELLO");
                    Operation deadOper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OSPF_SET_DEADINTVL");
                    // A non-numeric old dead interval or new hello time throws here. The catch
                    // below then logs it and returns null for the whole request, not just this
                    // row.
                    int deadintvl_old = Integer.parseInt(deadintvl_oldParam.getValue());
                    int helloTime_new = Integer.parseInt(rowParams.getParam(
                        "helloTime_new").getValue());

                    Input input = helloOper.getInput();
                    // Both operations copy the same flag, OSPF ID, slot, subslot and port from the
                    // row, so they target the same interface.
                    input.setPartValue("flag", rowParams.getParam("flag").getValue());
                    input.setPartValue("ospfID", rowParams.getParam("ospfID")
                        .getValue());
                    input.setPartValue("slotid", rowParams.getParam("slotid")
                        .getValue());
                    input.setPartValue("subslotid", rowParams.getParam("subslotid")
                        .getValue());
                    input.setPartValue("port", rowParams.getParam("port").getValue());
                    input.setPartValue("helloTime", rowParams.getParam("helloTime_new")
                        .getValue());
                    input = deadOper.getInput();
                    input.setPartValue("flag", rowParams.getParam("flag").getValue());
                    input.setPartValue("ospfID", rowParams.getParam("ospfID")
                        .getValue());
                    input.setPartValue("slotid", rowParams.getParam("slotid")
                        .getValue());
                    input.setPartValue("subslotid", rowParams.getParam("subslotid")
                        .getValue());
                    input.setPartValue("port", rowParams.getParam("port").getValue());
                    input.setPartValue("deadintvl", rowParams.getParam("deadintvl_new")
                        .getValue());

                    // the dead interval goes first when the new hello time is not below the old dead interval
                    if (helloTime_new >= deadintvl_old) {
                        operationList.add(operationList.size(), deadOper);
                        operationList.add(operationList.size(), helloOper);
                    }
                    else {
                        operationList.add(operationList.size(), helloOper);
                        operationList.add(operationList.size(), deadOper);
                    }
                }
            }
            return operationList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Callers get null instead of a partial list when any step above throws.
            return null;
        }
    }

    /**
     * Always starts with the OSPF ID. The port label depends on the range: port 4100 gives
     * "MLPPP-4" and port 10245 gives "VEther-5". Neither adds slot or board text.
     */
    public String getDetailStr(RowParams rowparams) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();

        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(
            rowparams.getParam("ospfID").getValue()).append(",");

        int port = Integer.parseInt(rowparams.getParam("port").getValue());

        if ((MLPPP <= port) && (SERIALPORT > port)) {
            operDesc.append("MLPPP-").append(port - MLPPP);
        }
        else if (VIRTUAL_PORT <= port) {
            operDesc.append("VEther-").append(port - VIRTUAL_PORT);
        }
        else {
            String slotid = rowparams.getParam("slotid").getValue();
            int boardType = 0;
            // If no board is found in the slot, boardType stays 0 and the name is looked up for
            // type 0.
            if ((configurDataMgr.getBoard(neid, Integer.parseInt(slotid)) != null)) {
                boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid))
                    .getBoardType();
            }
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            operDesc.append(slotid).append("-").append(boardName).append("-");

            // This reads the key "subSlotid", while getOperation reads "subslotid". The row must
            // carry the key spelled exactly as used here.
            String subBaordid = rowparams.getParam("subSlotid").getValue();
            String portName = "";

            // For subslot "255", the port name is looked up on the board itself and no subboard
            // segment is written. Any other value adds a subboard number and name.
            if ("255".equals(subBaordid)) {
                portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                    boardType, port);
            }
            else {
                int subBoardType = configurDataMgr.getSubboardType(neid, Integer
                    .parseInt(slotid), Integer.parseInt(subBaordid));
                String subBoardName = configurDataMgr.getBoardTypeName(neid,
                    subBoardType);
                portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                    subBoardType, port);

                operDesc.append(subBaordid).append("-").append(subBoardName).append(
                    "-");
            }

            // In the serial range the looked-up name is replaced. For example, port 6150 gives
            // "6(Serial-Port-6)".
            if (SERIALPORT <= port) {
                int serialPort = port - SERIALPORT;
                portName = serialPort + "(Serial-Port-" + serialPort + ")";
            }
            operDesc.append(portName).append(" ");
        }
        // Fields appear in this fixed order. Each is skipped when the row lacks it.
        processParam(operDesc, rowparams, "areaidstr");
        processParam(operDesc, rowparams, "helloTime");
        processParam(operDesc, rowparams, "drpriority");
        processParam(operDesc, rowparams, "deadintvl");
        processParam(operDesc, rowparams, "transitdelay");
        processParam(operDesc, rowparams, "retransintvl");
        processEnumParam(operDesc, rowparams, "ifauthtype");
        processEnumParam(operDesc, rowparams, "iftype");
        processParam(operDesc, rowparams, "ifcost");
        processEnumParam(operDesc, rowparams, "grhelper");
        processParam(operDesc, rowparams, "helperintvl");

        return operDesc.toString();
    }

    /**
     * Appends "label:value " only when the parameter exists. The value is written unchanged,
     * including the text "null" if the value is null.
     */
    public void processParam(StringBuffer operDesc, RowParams rowparams,
        String fieldName) {
        Param param = rowparams.getParam(fieldName);
        if (null != param) {
            operDesc.append(resourceUtil.getString(fieldName)).append(":").append(
                param.getValue()).append(" ");
        }
    }

    /**
     * Like processParam, but the value is shown through the resource key fieldName plus value. For
     * example, grhelper "1" uses "grhelper1".
     */
    public void processEnumParam(StringBuffer operDesc, RowParams rowparams,
        String fieldName) {
        Param param = rowparams.getParam(fieldName);
        if (null != param) {
            operDesc.append(resourceUtil.getString(fieldName)).append(":").append(
                resourceUtil.getString(fieldName + param.getValue())).append(" ");
        }
    }

}
