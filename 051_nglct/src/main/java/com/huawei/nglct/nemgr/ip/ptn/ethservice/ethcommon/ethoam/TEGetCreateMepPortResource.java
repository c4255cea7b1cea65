/*
 * Builds the port list offered when placing a MEP on a service, from the outputs of qx operations
 * passed in by the caller. VUNI and PB VUNI outputs give UNI entries (logicinftype "1"). E-VNNI
 * outputs give NNI entries (logicinftype "2"), whose slot and port come from the carrier itself or
 * from the QinQ link map of TEEthOAMUtils.getQinqLink. Entries in the NMS slot and port range are
 * dropped. Collected TEVUNIPort objects are sorted by slot and then port, and each becomes a row
 * of outputData. A fault code other than two tolerated codes returns that error at once with no
 * rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogInfQinq;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 商用业务点MEP的地方查询端口资源
 *
 *
 */
public class TEGetCreateMepPortResource extends TENEExplorerBean {

    /**
     * The slot value and inclusive port range that mark entries filtered out as NMS MD and MA; the
     * check is applied to all three operation kinds.
     */
    private static final int NMS_SLOT = 65535;
    private static final int NMS_PORT_MIN = 36865;
    private static final int NMS_PORT_MAX = 37119;

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        // The QinQ map is fetched once, with its own command, before any output is read; only
        // E-VNNI outputs with carrier type 4 use it.
        Map<String, TELogInfQinq> qinqmap = TEEthOAMUtils.getQinqLink(neid);
        // A fresh BussinessParams means rows from an earlier call on this bean are not carried
        // over.
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().clearRowParams();
        int size = operationList.size();
        Operation operation;
        /** 所有vuni的端口 */
        List<TEVUNIPort> uniPortList = new ArrayList<TEVUNIPort>();
        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);
            Output[] outputs = operation.getOutput();
            for (int j = 0; j < outputs.length; j++) {
                // 判断每条命令返回结果
                // 判断异常返回信息
                if (outputs[j].getFault(0).getCode().equals("0")) {
                    if (operation.getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX")) {
                        String vuniid = outputs[j].getPartValue("vuniID");

                        int slotid = Integer.valueOf(outputs[j].getPartValue("slotid"));
                        int portid = Integer.valueOf(outputs[j].getPartValue("portid"));
                        int tagNum = Integer.valueOf(outputs[j].getPartValue("tagNum"));

                        // The NMS filter runs before tag parsing, so filtered entries never need a
                        // valid tagID.
                        if (slotid == NMS_SLOT && portid >= NMS_PORT_MIN && portid <= NMS_PORT_MAX) {
                            // 过滤NMS MD和MA
                            continue;
                        }

                        // vlanID
                        StringBuilder sb = new StringBuilder();
                        // tagID holds tagNum hex fields of 8 characters each. For example, tagNum
                        // 2 and tagID "0000000A00000014" give 10 and 20, so vlan is "10,20". tagID
                        // needs at least tagNum*8 characters, or substring throws.
                        int tagidlength = 8;
                        String value = outputs[j].getPartValue("tagID");
                        int index = 0;
                        for (int k = 0; k < tagNum; k++) {
                            int vlanid = Integer.parseInt(value.substring(index, index + tagidlength), 16);
                            index += tagidlength;
                            sb.append(vlanid).append(",");
                        }

                        // With tagNum 0 the vlan stays empty; otherwise the trailing comma added
                        // by the loop is cut off.
                        String tag = "";
                        if (tagNum != 0) {
                            tag = sb.substring(0, sb.length() - 1);
                        }

                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
                        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,
                                boardType, portid);

                        TEVUNIPort uniport = new TEVUNIPort();
                        uniport.slotId = slotid;
                        uniport.boardName = boardName;
                        uniport.portId = portid;
                        uniport.portName = portName;
                        uniport.logicinftype = "1";
                        uniport.vuniid = vuniid;
                        uniport.vlan = tag;
                        uniPortList.add(uniport);

                    } else if (operation.getName().equals("NSCMD_SERVICE_GET_EVNNI_EX")) {
                        // -1 marks an unresolved slot or port; such E-VNNI entries are skipped
                        // below.
                        int slotid = -1;


                        int portid = -1;

                        String vlan = "";
                        String linkid = "";

                        String vnniid = outputs[j].getPartValue("vnniID");
                        String carrierType = outputs[j].getPartValue("carrierType");

                        // 载体类型 3-物理端口 4-qinq链路
                        if (TEEthOAMUtils.CARRIER_TYPE_PORT.equals(carrierType)) {
                            slotid = Integer.valueOf(outputs[j].getPartValue("carrierID1"));

                            portid = Integer.valueOf(outputs[j].getPartValue("carrierID3"));

                        } else if (TEEthOAMUtils.CARRIER_TYPE_QINQ.equals(carrierType)) {

                            // 载体类型 4-qinq链路
                            linkid = outputs[j].getPartValue("carrierID3");

                            // A link ID missing from the QinQ map leaves slot and port at -1, so
                            // the entry is skipped; found links supply the S-VLAN as the vlan.
                            TELogInfQinq qinq = qinqmap.get(linkid);
                            if (qinq != null) {
                                slotid = qinq.getSlotid();
                                portid = qinq.getPortid();
                                // vlan 要用Svlan
                                vlan = String.valueOf(qinq.getSvlanid());
                            }
                        }

                        // 获取到端口的信息,其他异常情况,slotid和portid都是-1
                        if (slotid != -1 && portid != -1) {
                            // The NMS filter is applied after resolution, so ports reached through
                            // a QinQ link are filtered too.
                            if (slotid == NMS_SLOT && portid >= NMS_PORT_MIN && portid <= NMS_PORT_MAX) {
                                // 过滤NMS MD和MA
                                continue;
                            }

                            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                            String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid)
                                    .getBoardName();
                            String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,
                                    boardType, portid);

                            TEVUNIPort uniport = new TEVUNIPort();
                            uniport.slotId = slotid;
                            uniport.boardName = boardName;
                            uniport.portId = portid;
                            uniport.portName = portName;
                            // NNI entries get logicinftype "2"; linkid is filled only for QinQ
                            // carriers and stays "" for physical-port carriers.
                            uniport.logicinftype = "2";
                            uniport.vuniid = vnniid;
                            uniport.vlan = vlan;
                            // linkid holds the QinQ link ID read above.
                            uniport.linkid = linkid;
                            uniPortList.add(uniport);

                        }

                    } else if (operation.getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")) {
                        String vuniid = outputs[j].getPartValue("vuniID");

                        int slotId = Integer.valueOf(outputs[j].getPartValue("slotid"));
                        int portId = Integer.valueOf(outputs[j].getPartValue("portid"));

                        int tagNumber = Integer.valueOf(outputs[j].getPartValue("tagNum"));
                        if (slotId == NMS_SLOT && portId >= NMS_PORT_MIN && portId <= NMS_PORT_MAX) {
                            // 过滤NMS MD和MA
                            continue;
                        }

                        // vlanID
                        StringBuilder sb = new StringBuilder();
                        int tagidlength = 8;
                        String value = outputs[j].getPartValue("tagID");
                        int index = 0;
                        for (int k = 0; k < tagNumber; k++) {
                            int vlanid = Integer.parseInt(value.substring(index, index + tagidlength), 16);
                            index += tagidlength;
                            sb.append(vlanid).append(",");
                        }

                        String tag = "";
                        if (tagNumber != 0) {
                            tag = sb.substring(0, sb.length() - 1);
                        }

                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
                        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotId).getBoardName();
                        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotId,
                                boardType, portId);

                        TEVUNIPort uniport = new TEVUNIPort();
                        uniport.slotId = slotId;
                        uniport.boardName = boardName;
                        uniport.portId = portId;
                        uniport.portName = portName;
                        uniport.logicinftype = "1";
                        uniport.vuniid = vuniid;
                        uniport.vlan = tag;
                        uniPortList.add(uniport);
                    }
                } else {
                    //判断异常
                    int errorcode = Integer.parseInt(outputs[j].getFault(0).getCode());
                    //这两种错误码不视为异常
                    if(errorcode!=38662&&errorcode!=37898)
                    {
                        //其他的异常直接返回
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorcode));
                        // Returning here skips sorting, so ports collected so far are not added to
                        // outputData.
                        return;
                    }
                    
                }
                // Runs after every output that was not returned on, including tolerated errors, so
                // the success message is left unless an early return happened; with no outputs at
                // all no message is set here.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            }
        }
        // 对uni端口进行排序
        Comparator<TEVUNIPort> uniCompara = new Comparator<TEVUNIPort>() {
            @Override
            public int compare(final TEVUNIPort o1, final TEVUNIPort o2) {
                if (o1.slotId == o2.slotId) {
                    return o1.portId - o2.portId;
                } else {
                    return o1.slotId - o2.slotId;
                }
            }
        };
        Collections.sort(uniPortList, uniCompara);

        if (!uniPortList.isEmpty()) {
            for (int i = 0; i < uniPortList.size(); i++) {
                // Each sorted port becomes one row through TEVUNIPort.getRowParams, in ascending
                // slot and port order.
                outputData.getBussinessParams().addRowParams(uniPortList.get(i).getRowParams());
            }
        }
    }

}
