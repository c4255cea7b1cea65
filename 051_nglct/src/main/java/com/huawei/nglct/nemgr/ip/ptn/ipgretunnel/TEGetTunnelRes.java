/*
 * Builds the ports that can carry a GRE tunnel on one NE, returned as options of a single
 * "portres" param. The starting ports are configured ports of type 1799; virtual and MP group
 * ports reported by two device queries are added to them. The list is sorted, and one batch then
 * asks each port for its layer mode, MPLS flag and name. handleMessage keeps only layer 3 ports
 * with MPLS enabled. The operationList field is cleared and refilled between the two sendMessage
 * rounds.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipgretunnel;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 查询gre tunnel端口资源
 * 
 */
public class TEGetTunnelRes extends TENEExplorerBean {
    /**
     * This configuration singleton supplies board types, board type names, port property lists and
     * PTN port names.
     */
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Slot value given to ports that the device reports by groupno instead of by slot and port.
     */
    private static final int INVALID_SLOT = 0xFFFF;

    /**
     * Sub-slot value sent in every per-port attribute query.
     */
    private static final int INVALID_SUB_SLOT = 0xFF;

    // layer 3 port mode
    private static final int LAYER_3 = 3;

    // mpls enbale
    private static final int MPLS_ENABLE = 1;

    // mp group port
    private static final int MIN_MP_PORT = 0x1000;

    // mp group port
    private static final int MAX_MP_PORT = 0x17FF;

    // virtual ethernet port
    private static final int MIN_VETH_PORT = 0x2800;

    // virtual ethernet port
    private static final int MAX_VETH_PORT = 0x2FFF;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // The neid is stored on the instance because queryPortAttr and getPortName read the field
        // rather than a parameter.
        this.neid = neid;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Starts from configured ports of type 1799; the device replies below only add ports not
        // already in the list.
        List<PortObj> pportList = getPortsByPortType(neid, 1799);

        operationList = new ArrayList<Operation>();
        // add getvport command
        operationList.add(TECreateObjectFactory.getOperation(neid,
            "NSCMD_ETHN_PORT_GET_VPORT"));

        // add get mpport command
        operationList.add(TECreateObjectFactory.getOperation(neid,
            "NSCMD_ETHN_MLPPP_GET_MP"));

        PortObj pportObj = null;

        // send message
        int result = sendMessage(neid);

        // If the send fails, only the configured ports go on to the attribute query.
        if (0 == result) {
            int errCode = 0;

            Operation temoper = null;
            Output output = null;
            Part part = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                temoper = (Operation) operationList.get(i);
                // The fault on the first output decides whether any output of that operation is
                // used.
                errCode = Integer.valueOf(temoper.getOutput(0).getFault(0).getCode());
                if (0 == errCode) {
                    int n = temoper.getOutputCount();
                    for (int j = 0; j < n; j++) {
                        output = temoper.getOutput(j);
                        part = output.getPart("groupno");

                        // An output with groupno becomes (INVALID_SLOT, groupno), so groupno 4096
                        // gives (0xFFFF, 4096); other outputs use their slotid and port parts.
                        if (null != part) {
                            pportObj = new PortObj(INVALID_SLOT, Integer.valueOf(part.getValue()));
                        } else {
                            // 获取ETH物理端口ID
                            pportObj =
                                new PortObj(Integer.valueOf(output.getPartValue("slotid")), Integer
                                    .valueOf(output.getPartValue("port")));
                        }

                        // contains relies on PortObj.equals, so a port that is both configured and
                        // reported by the device is listed once.
                        if (!pportList.contains(pportObj)) {
                            pportList.add(pportObj);
                        }
                    }
                }
            }
        }

        // query port's attributes
        queryPortAttr(pportList);
        return outputData;
    }

    private void queryPortAttr(List<PortObj> portList) {

        if (null != portList && portList.size() > 0) {
            // Sorting by slot, then port, fixes the order in which the options appear.
            Collections.sort(portList);

            // add get mode by level command
            Operation operation1 =
                TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
            Input input1 = operation1.getInput();
            input1.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));

            Operation operatio2 =
                TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_PORT_L3_GET_MPLSEN");
            Input input2 = operatio2.getInput();
            input2.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));

            Operation operat3 =
                TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
            Input input3 = operat3.getInput();
            input3.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));

            PortObj portObj = null;
            // The earlier port queries are cleared, so the list holds exactly three operations per
            // port, in the order mode, MPLS, name, which handleMessage relies on.
            operationList.clear();
            int mn = portList.size();
            for (int k = 0; k < mn; k++) {
                portObj = portList.get(k);

                input1.setPartValue("slotid", String.valueOf(portObj.slotId));
                input1.setPartValue("port", String.valueOf(portObj.portId));
                operationList.add(operation1.clone());

                input2.setPartValue("slotid", String.valueOf(portObj.slotId));
                input2.setPartValue("port", String.valueOf(portObj.portId));
                operationList.add(operatio2.clone());

                input3.setPartValue("slotid", String.valueOf(portObj.slotId));
                input3.setPartValue("port", String.valueOf(portObj.portId));
                operationList.add(operat3.clone());
            }

            int result = sendMessage(neid);
            if (0 == result) {
                // Results are read only when the batch was sent without error.
                handleMessage(neid, operationList, subfunc);
            }
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        int errCode = 0;

        Operation oper = null;
        Output output = null;

        int portMode = -1;
        int mplsEn = 0;
        int slotId = -1;
        int boardType = -1;
        int portId = -1;
        String portName = null;

        StringBuilder sb = null;

        Param param = new Param("portres", "");
        RowParams rowParams = new RowParams();
        rowParams.addParam(param);
        outputData.getBussinessParams().addRowParams(rowParams);

        int m = operationList.size();
        // Steps by three: entry i is the mode reply, i+1 the MPLS reply and i+2 the name reply for
        // the same port.
        for (int i = 0; i < m; i += 3) {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errCode) {
                // A port qualifies only when its mode is 3 and its MPLS flag is 1; a failed reply
                // at either step skips the port.
                portMode = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MODE"));

                // if mode if layer3
                if (LAYER_3 == portMode) {
                    oper = (Operation) operationList.get(i + 1);
                    output = oper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 == errCode) {
                        mplsEn = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MPLSEN"));
                        if (MPLS_ENABLE == mplsEn) {
                            // Slot and port are read back from the MPLS reply, not from the
                            // PortObj list.
                            slotId = Integer.valueOf(output.getPartValue("slotid"));
                            portId = Integer.valueOf(output.getPartValue("port"));
                            boardType = cfgMgr.getBoardType(neid, slotId);

                            sb = new StringBuilder();
                            sb.append(slotId).append("-");
                            // For slot 3 and port 0x1002 named "a", the option reads "3-<board
                            // type name>-2(MP-a)#4098".
                            sb.append(cfgMgr.getBoardTypeName(neid, boardType)).append("-");

                            oper = (Operation) operationList.get(i + 2);
                            // 端口名称
                            portName = getPortName(oper, slotId, boardType, portId);
                            sb.append(portName).append("#").append(portId);
                            param.addOption(new Option(sb.toString()));
                        }
                    }
                }
            }
        }
    }

    /**
     * The device name is used only for a non-blank name on an MP group port (0x1000 to 0x17FF) or
     * a virtual ethernet port (0x2800 to 0x2FFF), shown as the offset from the range start. For
     * example, 0x2801 named "x" gives "1(VEther-x)". Every other case falls back to the configured
     * PTN port name.
     */
    private String getPortName(Operation oper, int slotId, int boardType, int portId) {
        StringBuilder sb = new StringBuilder();

        Output output = oper.getOutput(0);
        int errCode = Integer.valueOf(output.getFault(0).getCode());
        if (0 == errCode) {
            String name =
                IOStreamConvertor.replaceSpecialStr(output
                    .getPartValue("PTNIF_PORT_ATTR_PORTNAME"));

            // A null or blank name after special-character replacement, or a failed reply, leads
            // to the configured name.
            if (null != name && !"".equals(name.trim())) {
                // mp
                if (portId >= MIN_MP_PORT && portId <= MAX_MP_PORT) {
                    sb.append(portId - MIN_MP_PORT).append("(").append("MP-").append(name).append(
                        ")");
                    return sb.toString();
                } else if (portId >= MIN_VETH_PORT && portId <= MAX_VETH_PORT) {
                    sb.append(portId - MIN_VETH_PORT).append("(").append("VEther-").append(name)
                        .append(")");
                    return sb.toString();
                }
            }
        }

        return cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
    }

    /**
     * Walks a cloned copy of the NE's board list, looks up the port properties for each board's
     * type, and collects each slot and port whose port type matches, without duplicates.
     */
    private List<PortObj> getPortsByPortType(int neid, int portType) {
        List<PortObj> portList = new ArrayList<PortObj>();

        int portId = 0;

        TEBoard board = null;
        TEPortProperty portProperty = null;

        List portPropertyList = null;
        PortObj portObj = null;

        Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = boardVec.size();
        for (int i = 0; i < m; i++) {
            board = (TEBoard) boardVec.get(i);
            // 所有的端口的属性
            portPropertyList = cfgMgr.getBoardPortPropertyList(neid, board.getBoardType());
            int n = portPropertyList.size();
            for (int j = 0; j < n; j++) {
                portProperty = (TEPortProperty) portPropertyList.get(j);
                portId = portProperty.getPortNo();
                portObj = new PortObj(board.getSlotID(), portId);
                // 查找端口类型等于指定端口类型的
                if (portProperty.getPortType() == portType) {
                    if (!portList.contains(portObj)) {
                        portList.add(portObj);
                    }
                }
            }
        }

        return portList;
    }
}
