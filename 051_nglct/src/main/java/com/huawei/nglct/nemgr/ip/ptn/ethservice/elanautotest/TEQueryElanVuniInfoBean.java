/*
 * Collects the VUNI ports reported by the two VUNI query commands and drops ports in the reserved
 * NMS range. Each remaining port is named from the configuration data, and the ports are returned
 * as rows sorted by slot and then port. A non-zero fault code other than 38662 stops processing
 * and sets that code's error message as the result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <pre>
 *  功能描述：查询VUNI端口信息，按槽位、端口排序后返回
 * </pre>
 */
public class TEQueryElanVuniInfoBean extends TENEExplorerBean {
    /**
     * A port is skipped only when its slot equals NMS_SLOT and its port lies within NMS_PORT_MIN
     * to NMS_PORT_MAX inclusive; either condition alone keeps the port.
     */
    private static final int NMS_SLOT = 65535;
    
    private static final int NMS_PORT_MIN = 36865;
    
    private static final int NMS_PORT_MAX = 37119;
    

    /**
     * Builds "slot-boardTypeName-portName" from the configuration data for this neid; for example,
     * slot 3 gives a name starting "3-".
     */
    public String getBoardPortName(int slotid, int subslotid, int portid) {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotid);
        String portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, portid);
        portName = slotid + "-" + cfgDataMgr.getBoardTypeName(neid, boardType) + "-" + portName;
        return portName;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(38662); // 此处代码为二级流程返回的错误码
        return errorList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The result rows start empty, so only ports from this reply are listed.
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().clearRowParams();
        Operation operation;
        Output[] outputs;

        int size = operationList.size();
        List<TEVUNIPort> uniPortList = new ArrayList<TEVUNIPort>();
        String vuniid;
        String portName;
        int slotid;
        int subslotid;
        int portid;

        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);
            outputs = operation.getOutput();
            for (int j = 0; j < outputs.length; j++) {
                // Each output of each operation is checked against its own fault code.
                if (outputs[j].getFault(0).getCode().equals("0")) {
                    if (operation.getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX")) {
                        vuniid = outputs[j].getPartValue("vuniID");
                        // Slot, subslot and port must be numeric; a non-numeric value throws
                        // NumberFormatException out of this method.
                        slotid = Integer.valueOf(outputs[j].getPartValue("slotid"));
                        subslotid = Integer.parseInt(outputs[j].getPartValue("subslotid"));
                        portid = Integer.valueOf(outputs[j].getPartValue("portid"));
                        // 跳过网管端口
                        if (slotid == NMS_SLOT && portid >= NMS_PORT_MIN && portid <= NMS_PORT_MAX) {
                            continue;
                        }
                        portName = getBoardPortName(slotid, subslotid, portid);

                        TEVUNIPort uniport = new TEVUNIPort();
                        uniport.slotId = slotid;
                        uniport.portId = portid;
                        uniport.portName = portName;
                        uniport.vuniid = vuniid;
                        uniPortList.add(uniport);
                    } else if (operation.getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")) {
                        vuniid = outputs[j].getPartValue("vuniID");
                        slotid = Integer.valueOf(outputs[j].getPartValue("slotid"));
                        subslotid = Integer.parseInt(outputs[j].getPartValue("subslotid"));
                        portid = Integer.valueOf(outputs[j].getPartValue("portid"));
                        if (slotid == NMS_SLOT && portid >= NMS_PORT_MIN && portid <= NMS_PORT_MAX) {
                            continue;
                        }
                        portName = getBoardPortName(slotid, subslotid, portid);

                        TEVUNIPort uniport = new TEVUNIPort();
                        uniport.slotId = slotid;
                        uniport.portId = portid;
                        uniport.portName = portName;
                        uniport.vuniid = vuniid;
                        uniPortList.add(uniport);
                    }
                } else {
                    // Fault 38662 is passed over and the loop goes on. Any other code sets that
                    // code's message and returns at once, so the ports gathered so far never reach
                    // the rows.
                    int errorcode = Integer.parseInt(outputs[j].getFault(0).getCode());
                    if (errorcode != 38662) { // 此处代码为二级流程返回的错误码
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorcode));
                        return;
                    }
                }
                // Reached after a success that is not skipped, or after a 38662 fault; the message
                // is then set to the one for code 0.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        // Orders ports by slot, then by port, ascending. For example, (3,5), (1,9), (3,2) sort to
        // (1,9), (3,2), (3,5).
        Comparator<TEVUNIPort> uniComparae = new Comparator<TEVUNIPort>() {
            public int compare(TEVUNIPort o1, TEVUNIPort o2) {
                if (o1.slotId == o2.slotId) {
                    return o1.portId - o2.portId;
                } else {
                    return o1.slotId - o2.slotId;
                }
            }

        };
        Collections.sort(uniPortList, uniComparae);
        if (!uniPortList.isEmpty()) {
            for (int i = 0; i < uniPortList.size(); i++) {
                outputData.getBussinessParams().addRowParams(uniPortList.get(i).getRowParams());
            }
        }
    }

}
