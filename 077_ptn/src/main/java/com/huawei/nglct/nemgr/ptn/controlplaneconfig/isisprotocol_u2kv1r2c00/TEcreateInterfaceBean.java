/*
 * Creates ISIS interfaces on ports and turns raw slot, subslot and port numbers into readable port
 * labels. handleMessage converts the device reply into outputData. It then writes a label into the
 * fullportname parameter of every row error that has one. getDetailStr builds the operation-log
 * text from the request row: port label, process ID, then link level and retransmit timing when
 * present. Both methods treat subslot 255 as having no subboard and label fixed port ranges as
 * MLPPP or VEther offsets.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEcreateInterfaceBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    /**
     * Reloaded at each getDetailStr call for that call's neid.
     */
    private TEResourceUtil resourceUtil = null;
    /**
     * Subslot value meaning no subboard; any other value adds a subslot-subboard segment to the
     * label.
     */
    private static final int INVALID_VALUE = 255;
    /**
     * Ports from MLPPP up to below SERIALPORT are labelled "MLPPP-" plus the offset from MLPPP.
     * Ports from VIRTUAL_PORT up are labelled "VEther-" plus the offset from VIRTUAL_PORT.
     */
    private static final int MLPPP = 4096;
    private static final int SERIALPORT = 6144;
    private static final int VIRTUAL_PORT = 10240;

    /**
     * @param neid                参考:父类
     * @param operationList       参考:父类
     * @param subfunc             参考:父类
     * @param filterErrorCodeList 参考:父类
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Replaces outputData; the loops below then edit parameters of these converted rows in
        // place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        RowParams rowParams = null;
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int iSize = rows.length;
        for (int i = 0; i < iSize; i++) {
            rowParams = rows[i];
            // Rows without errors are left as converted.
            if (rowParams.getRowErrors() != null) {
                int size = rowParams.getRowErrors().length;
                for (int j = 0; j < size; j++) {
                    RowErrors error = rowParams.getRowErrors()[j];
                    // These three values are parsed before fullportname is checked. So every row
                    // error must carry numeric slotid, subslotid and port, even one that is then
                    // skipped.
                    int slotid = Integer.parseInt(error.getParam("slotid").getValue());
                    int subslotid = Integer.parseInt(error.getParam("subslotid").getValue());
                    int portId = Integer.parseInt(error.getParam("port").getValue());

                    Param fullportnameParam = error.getParam("fullportname");
                    // Errors with no fullportname parameter get no label.
                    if (null == fullportnameParam) {
                        continue;
                    }

                    StringBuffer operObject = new StringBuffer();
                    TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
                    int boardType = configurDataMgr
                            .getBoardType(neid, slotid);
                    String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                    // With a subboard the label reads slot-board-subslot-subboard-portname; slot
                    // 3, subslot 1 with names B, S and P gives "3-B-1-S-P".
                    if (INVALID_VALUE != subslotid) {
                        int subboardType = configurDataMgr.getSubboardType(
                                neid, slotid, subslotid);
                        String subboardName = configurDataMgr
                                .getBoardTypeName(neid, subboardType);
                        String portName = configurDataMgr.getPortName(
                                neid, slotid, boardType, portId);

                        operObject.append(slotid).append("-").append(boardName).append("-");
                        operObject.append(subslotid).append("-").append(subboardName).append("-")
                                .append(portName);
                    } else {
                        // Without a subboard the port range decides: 4098 gives "MLPPP-2", 10241
                        // gives "VEther-1", and anything else, including 6144 to 10239, gets
                        // slot-board-portname.
                        if (MLPPP <= portId && SERIALPORT > portId) {
                            operObject.append("MLPPP-").append(
                                    portId - MLPPP);
                        } else if (VIRTUAL_PORT <= portId) {
                            operObject.append("VEther-").append(
                                    portId - VIRTUAL_PORT);
                        } else {
                            String portName = configurDataMgr.getPortName(
                                    neid, slotid, boardType, portId);
                            operObject.append(slotid).append("-").append(boardName).append("-");
                            operObject.append(portName);
                        }
                    }

                    // The built label overwrites whatever value fullportname held.
                    fullportnameParam.setValue(operObject.toString());
                }
            }
        }
    }

    /**
     * @param rowparams 参考:父类
     * @return 参考:父类(写日志信息)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        TEConfigurationDataMgr configDataMgr =
                TEConfigurationDataMgr.getInstance();
        // 板位
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configDataMgr.getBoardType(neid, slotid);
        String boardName = configDataMgr.getBoardTypeName(neid, boardType);
        int subslotid = Integer
                .parseInt(rowparams.getParam("subslotid").getValue());
        // Same label rules as handleMessage, but each branch ends with a space so the process ID
        // can follow.
        if (INVALID_VALUE != subslotid) {
            int subboardType = configDataMgr.getSubboardType(neid,
                    slotid, subslotid);
            String subboardName = configDataMgr.getBoardTypeName(
                    neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configDataMgr.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(subslotid).append("-").append(subboardName)
                    .append("-");
            operDesc.append(portName).append(" ");
        } else {
            String port = rowparams.getParam("port").getValue();
            int iport = Integer.parseInt(port);
            if (MLPPP <= iport && SERIALPORT > iport) {
                operDesc.append("MLPPP-").append(
                        iport - MLPPP).append(" ");
            } else if (VIRTUAL_PORT <= iport) {
                operDesc.append("VEther-").append(
                        iport - VIRTUAL_PORT).append(" ");
            } else {
                String portName = configDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-");
                operDesc.append(portName).append(" ");
            }
        }
        // The process ID is always written; linkLevel and retransmitTime are added only when the
        // row has them.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
                rowparams.getParam("isisID").getValue()).append(" ");
        Param param = rowparams.getParam("linkLevel");
        if (null != param) {
            // The link level value is translated through the nodeLevel prefix, so "1" reads key
            // "nodeLevel1".
            operDesc.append(resourceUtil.getString("linkLevel"))
                    .append(":")
                    .append(
                            resourceUtil.getString("nodeLevel"
                                    + param.getValue()))
                    .append(" ");
        }
        param = rowparams.getParam("retransmitTime");
        if (null != param) {
            // minTransmitTime is read whenever retransmitTime exists, so the two must be present
            // together. No separator follows the last value.
            operDesc
                    .append(resourceUtil.getString("retransmitTime"))
                    .append(":")
                    .append(rowparams.getParam("retransmitTime").getValue())
                    .append(" ")
                    .append(resourceUtil.getString("minTransmitTime"))
                    .append(":")
                    .append(rowparams.getParam("minTransmitTime").getValue());
        }
        return operDesc.toString();
    }
}
