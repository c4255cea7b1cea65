/*
 * Collects port resources for an MP group on one network element and answers with up to two option
 * lists in outputData: candidate member interfaces, and ports that already carry a user-set IP
 * address. The opertype value in the first input row picks which lists are built. Each helper
 * rebuilds the inherited operationList, calls sendMessage and then reads the replies from those
 * same operations, so one step's results must be read before the next helper replaces the list.
 * usedPorts is filled first, and it then filters the E1 and serial candidates that the helpers add
 * to unusedPorts.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpgroup;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 查询MP组可用端口资源。
 */
public class TEGetMPPortRes extends TENEExplorerBean {

    /**
     * Value of opertype that asks only for the borrowed IP ports; value 2 asks only for member
     * interfaces, and any other number gets both lists.
     */
    private static final int GET_IP_PORT = 1;
    private static final int GET_MEMBER_INTERFACE = 2;
    /**
     * Keys of the form slot-port, e.g. 3-7, for ports already bound in a group; filled from the
     * first query's reply and checked before any candidate is added.
     */
    private List<String> usedPorts = new ArrayList<String>();
    /**
     * Candidate member interfaces as slot-boardTypeName-portName#portId; SortComparator parses the
     * slot before the first '-' and the port after '#'.
     */
    private List<String> unusedPorts = new ArrayList<String>();
    private TEConfigurationDataMgr cfgMgr;

    /**
     * 构造函数。
     */
    public TEGetMPPortRes() {
        cfgMgr = TEConfigurationDataMgr.getInstance();
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        this.neid = neid;
        RowParams rowParams = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // A non-numeric opertype throws NumberFormatException here, before any query is sent.
        int operType = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opertype").getValue());
        if (GET_IP_PORT != operType) {
            // getOperation builds the used-port query from the input; when it yields nothing,
            // usedPorts stays empty and every PPP candidate found later counts as unused.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if (null != operationList && operationList.size() > 0) {
                int result = this.sendMessage(neid);
                // 成功后查询已占有的捆绑口
                if (result == 0) {
                    // Must run before getE1Ports and getSerialPorts, because they replace
                    // operationList and skip any port already listed in usedPorts.
                    getUsedPorts();
                }
            }
            getE1Ports();
            getSerialPorts();
            // Sorts numerically by slot, then by port, since the E1 candidates come out of a
            // HashMap in no fixed order.
            Collections.sort(unusedPorts, new SortComparator());
            if (!unusedPorts.isEmpty()) {
                // The memberinterfaces row is added only when at least one candidate exists, so an
                // empty result carries no such row.
                rowParams = new RowParams();
                Param param = new Param("memberinterfaces", "");
                int m = unusedPorts.size();
                for (int i = 0; i < m; i++) {
                    param.addOption(new Option(unusedPorts.get(i)));
                }
                rowParams.addParam(param);
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
        // Runs for opertype 1 and for any value other than 2, so the borrowedports row comes after
        // the member interface row.
        if (GET_MEMBER_INTERFACE != operType) {
            this.getIPPortList();
        }

        return outputData;
    }

    /**
     * 初始化已用端口。
     */
    private void getUsedPorts() {
        // 在Operation中的Output中获得各个端口的捆绑信息
        Operation oper = (Operation) operationList.get(0);
        // Only the first reply's fault code is checked; when it is non-zero, no used port is
        // recorded.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            Output output = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                // Each output row names one occupied port, stored as slot-port to match the keys
                // built in queryE1PortAttr and querySerialPortAttr.
                usedPorts.add(output.getPartValue("slotid") + "-" + output.getPartValue("port"));
            }
        }
    }

    /**
     * 获得一些口的IP属性。
     */
    private void getIPPortList() {
        int portId = -1;
        TEBoard board = null;
        operationList = new ArrayList<Operation>();
        // 查询口的名称
        Operation operIp = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = operIp.getInput();
        input.setPartValue("slotid", String.valueOf(TEMPConst.INVALID_SLOT));
        input.setPartValue("port", "0");
        // Cloned because the same Input object is reused; each clone keeps the slot and port that
        // were set just before it.
        operationList.add(operIp.clone());

        // 获取到某些口的IP属性
        operIp = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_L3_GET_IPPARA");
        input = operIp.getInput();
        // One IP-parameter query per board at port 0, then one more for the invalid slot; with 4
        // boards, operationList ends up holding 6 operations.
        Vector<TEBoard> bdVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = bdVec.size();
        for (int i = 0; i < m; i++) {
            board = bdVec.get(i);
            input.setPartValue("slotid", String.valueOf(board.getSlotID()));
            input.setPartValue("port", "0");
            operationList.add(operIp.clone());
        }

        // 无效槽位的端口
        input.setPartValue("slotid", String.valueOf(TEMPConst.INVALID_SLOT));
        input.setPartValue("port", "0");
        operationList.add(operIp.clone());

        int result = this.sendMessage(neid);
        // 设置每个端口的port name和IP address属性
        if (0 == result) {
            String portName = null;
            Output output = null;
            TIntObjectHashMap<String> mpPortNameMap = new TIntObjectHashMap<String>();
            RowParams rowParams = new RowParams();
            Param paramTmp = new Param("borrowedports", "");
            rowParams.addParam(paramTmp);

            int errCode = 0;
            // 获取道port name 信息
            operIp = (Operation) operationList.get(0);
            // A failed name query leaves the map empty; handleIPPortAttr still runs and then uses
            // only the configured port names.
            errCode = Integer.valueOf(operIp.getOutput(0).getFault(0).getCode());
            if (0 == errCode) {
                int mn = operIp.getOutputCount();
                for (int k = 0; k < mn; k++) {
                    output = operIp.getOutput(k);
                    portId = Integer.valueOf(output.getPartValue("port"));
                    portName = IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
                    // Empty names are not stored, so those ports keep their configured name.
                    if (!"".equalsIgnoreCase(portName)) {
                        // Keyed by port number only; the slot of the reply is not part of the key.
                        mpPortNameMap.put(portId, portName);
                    }
                }
            }
            this.handleIPPortAttr(mpPortNameMap, paramTmp);
            // The borrowedports row is added only when at least one port qualified.
            if (paramTmp.getOptionCount() > 0) {
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * 设置借用端口参数
     * @param mpPortNameMap 保存PortName的映射
     * @param param 保存已设置IP的端口列表
     */
    private void handleIPPortAttr(TIntObjectHashMap<String> mpPortNameMap, Param param) {
        int errCode = 0;
        int slotId = 0;
        int portId = 0;
        int boardType = 0;
        String resName = null;
        String portName = null;
        Operation oper = null;
        Output output = null;
        int n = operationList.size();
        // Starts at 1 to skip the port-name query; a board whose query failed is skipped without
        // affecting the others.
        for (int j = 1; j < n; j++) {
            oper = (Operation) operationList.get(j);
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 == errCode) {
                int outCount = oper.getOutputCount();
                for (int k = 0; k < outCount; k++) {
                    output = oper.getOutput(k);
                    slotId = Integer.valueOf(output.getPartValue("slotid"));
                    portId = Integer.valueOf(output.getPartValue("port"));
                    // 仅获取已经设置IP的IP类型为是的端口
                    if (TEMPConst.IPTYPE_USERSET == Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARATYPE"))
                            && TEMPConst.INVALID_IP != Long
                            .valueOf(output.getPartValue("PTNIF_PORT_ATTR_IPPARA"))
                            && TEMPConst.INVALID_IP != Long.valueOf(output
                                    .getPartValue("PTNIF_PORT_ATTR_IPPARAT"))) {
                        // Reached only for a user-set IP type with neither IP value equal to
                        // INVALID_IP; the board type is looked up from the reply's slot for both
                        // name lookups.
                        boardType = cfgMgr.getBoardType(neid, slotId);
                        portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
                        if (mpPortNameMap.contains(portId)) {
                            // Keeps the configured name up to and including its first '-', then
                            // appends the queried name and ')'; with no '-', indexOf gives -1 and
                            // the result is just the queried name plus ')'.
                            portName = 
                                    portName.substring(0, portName.indexOf('-') + 1) + mpPortNameMap.get(portId) + ")";
                        }
                        resName = slotId + "-" + cfgMgr.getBoardTypeName(neid, boardType) + "-" + portName;
                        // Option value is slot-boardTypeName-portName#portId, the same format as
                        // the member interface options.
                        param.addOption(new Option(resName + "#" + portId));
                    }
                }
            }
        }
    }

    /**
     * 查询E1端口的信道模式和封装类型。
     */
    private void getE1Ports() {
        TEBoard board = null;
        TIntArrayList portList = null;
        Map.Entry<TEBoard, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEBoard, TIntArrayList>> iter = null;
        // Replaces the list used by the earlier query, so from here on operationList holds only E1
        // queries.
        operationList = new ArrayList<Operation>();
        Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_E1_GET_CHNLMODE");
        Input input1 = oper1.getInput();
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");
        Input input2 = oper2.getInput();
        // Port type 1797 is matched against each board's port properties; each matching port gets
        // a channel-mode query and then an encapsulation query.
        iter = getPortsByPortType(neid, 1797).entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            board = entry.getKey();
            portList = entry.getValue();
            int m = portList.size();
            for (int i = 0; i < m; i++) {
                input1.setPartValue("slotid", String.valueOf(board.getSlotID()));
                input1.setPartValue("port", String.valueOf(portList.get(i)));
                // Even indexes hold channel-mode queries and the following odd index holds the
                // same port's encapsulation query, a pairing queryE1PortAttr depends on.
                operationList.add(oper1.clone());

                input2.setPartValue("slotid", String.valueOf(board.getSlotID()));
                input2.setPartValue("port", String.valueOf(portList.get(i)));
                operationList.add(oper2.clone());
            }
        }
        queryE1PortAttr();
    }

    /**
     * 发送消息，筛选未使用的PPP封装E1端口。
     */
    private void queryE1PortAttr() {
        // With no E1 ports, nothing is sent.
        if (operationList.size() > 0) {
            int slotId = 0;
            int boardType = 0;
            int portId = 0;
            Operation oper = null;
            Output output = null;
            int result = this.sendMessage(neid);
            if (0 == result) {
                int n = operationList.size();
                // Steps by two so that j is the channel-mode query and j+1 its encapsulation
                // query; with 3 ports, j takes 0, 2 and 4.
                for (int j = 0; j < n; j += 2) {
                    oper = (Operation) operationList.get(j);
                    output = oper.getOutput(0);
                    slotId = Integer.valueOf(oper.getInput().getPartValue("slotid"));
                    // A port is dropped here only when the board supports the channel attribute,
                    // the query succeeded and the mode is not UNCHANNELIZED; an unsupported
                    // attribute or a failed query passes the port on to the encapsulation check.
                    boardType = cfgMgr.getBoardType(neid, slotId);
                    // 支持信道化属性且查询成功时，仅保留非信道化的端口
                    if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "PTNIF_PORT_ATTR_CHNL")
                            && 0 == Integer.valueOf(output.getFault(0).getCode())
                            && TEMPConst.UNCHANNELIZED != Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_CHNL"))) {
                        continue;
                    }
                    oper = (Operation) operationList.get(j + 1);
                    output = oper.getOutput(0);
                    // The encapsulation query must succeed and report PPP; any other result drops
                    // the port.
                    if (0 != Integer.valueOf(output.getFault(0).getCode())
                            || TEMPConst.PPP != Integer.valueOf(output
                                    .getPartValue("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE"))) {
                        continue;
                    }
                    // Slot and port are taken from the encapsulation reply for the used-port check
                    // and the option text.
                    slotId = Integer.valueOf(output.getPartValue("slotid"));
                    boardType = cfgMgr.getBoardType(neid, slotId);
                    portId = Integer.valueOf(output.getPartValue("port"));
                    if (!usedPorts.contains(slotId + "-" + portId)) {
                        unusedPorts.add(slotId + "-" + cfgMgr.getBoardTypeName(neid, boardType) + "-"
                                + cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId) + "#" + portId);
                    }
                }
            }
        }
    }

    /**
     * 查询串口及其封装类型。
     */
    private void getSerialPorts() {
        int slotId = -1;
        int boardType = -1;
        TEBoard board = null;
        ArrayList moList = null;
        TESDContianMOCount mo = null;
        // From here operationList holds only serial-port queries.
        operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_SERIALPORT");
        Input input = oper.getInput();
        TECircuitPackDescription cpds = TECircuitPackDescription.getInstance();
        Vector<TEBoard> bdVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = bdVec.size();
        for (int i = 0; i < m; i++) {
            board = bdVec.get(i);
            slotId = board.getSlotID();
            boardType = cfgMgr.getBoardType(neid, slotId);
            // Boards whose circuit pack has no contained-MO list are skipped.
            moList = cpds.getCPContainMO(boardType);
            if (null == moList) {
                continue;
            }

            int n = moList.size();
            for (int j = 0; j < n; j++) {
                mo = (TESDContianMOCount) moList.get(j);
                // At most one serial-port query per board: the loop stops at the first
                // TEPTNSerialGroupContainer entry, and only slotid is set on the input.
                if ("TEPTNSerialGroupContainer".equals(mo.moName)) {
                    input.setPartValue("slotid", String.valueOf(slotId));
                    operationList.add(oper.clone());
                    break;
                }
            }
        }

        if (operationList.size() > 0) {
            // Sent only when some board has a serial group container.
            int result = this.sendMessage(neid);
            if (0 == result) {
                Output output = null;
                ArrayList operList = new ArrayList<Operation>();
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");
                input = operation.getInput();
                int operationCount = operationList.size();
                for (int i = 0; i < operationCount; i++) {
                    oper = (Operation) operationList.get(i);
                    // A query with a non-zero fault on its first output contributes no ports;
                    // otherwise each output row becomes one encapsulation query for its slot and
                    // port.
                    if (0 == Integer.valueOf(oper.getOutput(0).getFault(0).getCode())) {
                        int n = oper.getOutputCount();
                        for (int j = 0; j < n; j++) {
                            output = oper.getOutput(j);
                            input.setPartValue("slotid", output.getPartValue("slotid"));
                            input.setPartValue("port", output.getPartValue("port"));
                            operList.add(operation.clone());
                        }
                    }
                }

                // The encapsulation queries go in operList and are sent by querySerialPortAttr
                // with sendMessage(neid, operList).
                this.querySerialPortAttr(operList);
            }
        }
    }

    /**
     * 查询串口的封装类型，筛选未使用的PPP封装串口。
     * @param operList 发送query命令的集合
     */
    private void querySerialPortAttr(ArrayList operList) {
        if (!operList.isEmpty()) {
            int slotId = -1;
            int boardType = -1;
            int portId = -1;
            Operation oper = null;
            Output output = null;
            // Sends the given list rather than operationList, and the replies are read back from
            // the same operations.
            int result = this.sendMessage(neid, operList);
            if (0 == result) {
                int n = operList.size();
                for (int j = 0; j < n; j++) {
                    oper = (Operation) operList.get(j);
                    output = oper.getOutput(0);
                    if (0 == Integer.valueOf(output.getFault(0).getCode())) {
                        // The encapsulation value is read from the last part of the reply rather
                        // than by name, and only PPP is accepted.
                        Part[] parts = output.getPart();
                        if (TEMPConst.PPP == Integer.valueOf(parts[parts.length
                                - 1].getValue())) {
                            slotId = Integer.valueOf(output.getPartValue("slotid"));
                            boardType = cfgMgr.getBoardType(neid,
                                    slotId);
                            portId = Integer.valueOf(output.getPartValue("port"));
                            // Uses the same slot-port check and option format as the E1 path.
                            if (!usedPorts.contains(slotId + "-" + portId)) {
                                unusedPorts.add(slotId + "-" + cfgMgr.getBoardTypeName(neid,
                                                boardType) + "-"
                                        + cfgMgr.getPortNameForPTN(neid, slotId,
                                                boardType, portId) + "#"
                                        + portId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取网元下指定端口类型的所有端口。
     * @param neid 网元ＩＤ
     * @param portType 端口类型
     * @return 该网元下的指定类型端口所占有的ＭＡＰ
     */
    private Map<TEBoard, TIntArrayList> getPortsByPortType(int neid, int portType) {
        // Maps a clone of each board to its distinct port numbers of the given type; boards with
        // no such port are left out, so the map can be empty.
        Map<TEBoard, TIntArrayList> ports = new HashMap<TEBoard, TIntArrayList>();
        int portId = 0;

        TEBoard boardTemp = null;
        TEPortProperty portProperty = null;
        List<TEPortProperty> portPropertyList = null;
        TIntArrayList tPortList = null;
        Vector<TEBoard> boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = boardVec.size();

        for (int i = 0; i < m; i++) {
            tPortList = new TIntArrayList();
            boardTemp = boardVec.get(i);
            // Port properties are looked up by board type, so boards of the same type yield the
            // same port numbers.
            portPropertyList = cfgMgr.getBoardPortPropertyList(neid, boardTemp.getBoardType());
            int n = portPropertyList.size();
            for (int j = 0; j < n; j++) {
                portProperty = portPropertyList.get(j);
                portId = portProperty.getPortNo();
                // The contains check drops duplicate port numbers within one board.
                if (portProperty.getPortType() == portType && !tPortList.contains(portId)) {
                    tPortList.add(portId);
                }
            }

            if (tPortList.size() > 0) {
                ports.put((TEBoard) boardTemp.clone(), tPortList);
            }
        }

        return ports;
    }

    /**
     * 按槽位和端口号排序。
     */
    class SortComparator implements Comparator<String>, Serializable {
        private static final long serialVersionUID = 7425302267948344976L;

        @Override
        public int compare(String o1, String o2) {
            int slotId1;
            int slotId2;
            int portId1;
            int portId2;
            // For 3-A-x#12 against 10-B-y#2 the slots differ and 3-10 gives a negative result, so
            // slot 3 sorts first; ports are compared only when the slots are equal.
            String[] arr1 = o1.split("#");
            String[] arr2 = o2.split("#");
            slotId1 = Integer.valueOf(arr1[0].split("-")[0]);
            slotId2 = Integer.valueOf(arr2[0].split("-")[0]);
            portId1 = Integer.valueOf(arr1[1]);
            portId2 = Integer.valueOf(arr2[1]);
            if (slotId1 == slotId2) {
                return portId1 - portId2;
            } else {
                return slotId1 - slotId2;
            }
        }
    }
}
