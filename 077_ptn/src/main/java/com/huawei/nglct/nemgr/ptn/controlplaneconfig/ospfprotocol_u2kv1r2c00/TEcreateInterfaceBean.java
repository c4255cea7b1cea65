/*
 * Describes an OSPF interface creation for the operation log. It writes the OSPF ID and the area
 * ID, the area ID passed through TEConvertUtil.convertHexIptoTen. It then adds a port label: MLPPP
 * and VEther labels come from numeric port ranges. Other ports get slot, board, optional subboard
 * and port names looked up in TEConfigurationDataMgr. Unlike the port-configuration bean, a
 * missing port or slot is allowed here.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEcreateInterfaceBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    private static final String OSPF_PROTOCOL_RES = "ptn/res/controlplaneconfig/ospfprotocol_"
        + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    private static final int INVALID_VALUE = 255;
    /**
     * The same ranges as TESetPortConfigBean: MLPPP covers 4096 to 6143, serial covers 6144 to
     * 10239, and VEther covers 10240 and above.
     */
    private static final int MLPPP = 4096;
    private static final int VIRTUAL_PORT = MLPPP + 6144;
    private static final int SERIALPORT = MLPPP + 2048;

    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, OSPF_PROTOCOL_RES);

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("ospfID")).append(":");
        operDesc.append(rowparams.getParam("ospfID").getValue()).append(" ");

        operDesc.append(resourceUtil.getString("areaid")).append(":");
        operDesc.append(
            TEConvertUtil.convertHexIptoTen(rowparams.getParam("areaid").getValue()))
            .append(" ");

        int port = 0;
        // A missing port parameter or value leaves port at 0, which falls into the board-port
        // branch.
        if ((null != rowparams.getParam("port"))
            && (null != rowparams.getParam("port").getValue())) {
            port = Integer.parseInt(rowparams.getParam("port").getValue());
        }

        // For example, port 5000 gives "MLPPP-904", and port 10240 gives "VEther-0".
        if ((MLPPP <= port) && (SERIALPORT > port)) {
            operDesc.append("MLPPP-").append(port - MLPPP);
        }
        else if (VIRTUAL_PORT <= port) {
            operDesc.append("VEther-").append(port - VIRTUAL_PORT);
        }
        else {
            // port name
            String portName = "";
            // Without a slot, no slot, board or subboard text is written, and portName stays ""
            // unless the serial range applies.
            if ((null != rowparams.getParam("slotid"))
                && (null != rowparams.getParam("slotid").getValue())) {
                String slotid = rowparams.getParam("slotid").getValue();
                // Unlike TESetPortConfigBean, there is no null check on getBoard here. The board
                // must exist for the given slot.
                int boardType = configurDataMgr.getBoard(neid, Integer
                    .parseInt(slotid)).getBoardType();
                String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                operDesc.append(slotid).append("-").append(boardName).append("-");

                String subBaordid = rowparams.getParam("subSlotid").getValue();
                // Subslot "255" takes the board-level lookup and adds no subboard segment. Any
                // other subslot number is parsed and its subboard type is used for both names.
                if ("255".equals(subBaordid)) {
                    portName = configurDataMgr.getPortName(neid, Integer
                        .parseInt(slotid), boardType, port);
                }
                else {
                    int subBoardType = configurDataMgr.getSubboardType(neid, Integer
                        .parseInt(slotid), Integer.parseInt(subBaordid));
                    String subBoardName = configurDataMgr.getBoardTypeName(neid,
                        subBoardType);
                    portName = configurDataMgr.getPortName(neid, Integer
                        .parseInt(slotid), subBoardType, port);

                    operDesc.append(subBaordid).append("-").append(subBoardName)
                        .append("-");
                }
            }

            // The serial label wins over any looked-up name. Port 6144 gives "0(Serial-Port-0)".
            if (SERIALPORT <= port) {
                int serialPort = port - SERIALPORT;
                portName = serialPort + "(Serial-Port-" + serialPort + ")";
            }
            // No trailing space is added, so the description ends with the port name.
            operDesc.append(portName);
        }
        return operDesc.toString();
    }
}
