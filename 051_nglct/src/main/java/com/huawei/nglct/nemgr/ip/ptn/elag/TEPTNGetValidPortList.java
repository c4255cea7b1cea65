/*
 * Builds the answer to a query for ports on a network element that can join a link aggregation
 * group (LAG). It sorts every port into one of four sets and writes each set out as rows.
 * handleMessage runs the steps in a fixed order. First, ports in existing LAGs go into
 * usedPortList. Next, the service and MSTP results either add a port to servicedPortList or move a
 * LAG port into usedAndServicedPortList. Last, getAllValidPorts adds each unclaimed candidate port
 * to unUsedPortList. All four sets are TreeSets keyed by slot and port, so a port reported twice
 * is held once and rows come out ordered by slot.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

import com.huawei.nglct.cbb.log.TELogFactory;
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
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/***********************************************************************
*
* File name: TEPTNGetValidPortList.java
* Description:
*      To get the canbecreateported list
*
***********************************************************************/
public class TEPTNGetValidPortList extends TENEExplorerBean {
    /**
     * Values sent as ethType in the four service queries built by getPortsUsedByService, one query
     * per value.
     */
    private static final String SERVICE_TYPE_ELINE = "1";
    private static final String SERVICE_TYPE_ELAN = "2";
    private static final String SERVICE_TYPE_ETREE = "3";
    private static final String SERVICE_TYPE_EAGGR = "4";
    /**
     * Timeout argument passed to sendCommand for the batched service query.
     */
    private static final int TIME_OUT_SECOND = 10;
    /**
     * Service outputs whose slotid equals this value carry no port and are skipped.
     */
    private static final int INVALID_SLOTID = 65535;
    private static final String NSCMD_SERVICE_GET_ETHVUNI_EX = "NSCMD_SERVICE_GET_ETHVUNI_EX";
    
    // LAG成员端口已被使用的端口列表
    private Set<TEPTNLAGPort> usedPortList = new TreeSet<TEPTNLAGPort>();
    // 已经被服务使用的端口列表
    private Set<TEPTNLAGPort> servicedPortList = new TreeSet<TEPTNLAGPort>();
    // 已经做过LAG且又被业务使用的端口列表
    private Set<TEPTNLAGPort> usedAndServicedPortList = new TreeSet<TEPTNLAGPort>();
    // 未被使用的端口列表
    private Set<TEPTNLAGPort> unUsedPortList = new TreeSet<TEPTNLAGPort>();
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Returned by getSharinghash when the load algorithm result is absent or faulted, and then
     * written as is in the sharinghash column.
     */
    private static final String INVALID_SHAREHASH = "-1";
    
    /**
     * Expects operationList to hold operations the element has already answered. Index 0 is read
     * as the LAG query, the MSTP query is found by name, and the last entry is checked for the
     * load algorithm query. The steps cannot be reordered: the service and MSTP passes test
     * usedPortList to decide on usedAndServicedPortList, and getAllValidPorts only adds ports that
     * no earlier pass claimed.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 获取所有Lag已使用的端口列表
        Operation oper = (Operation)operationList.get(0);
        getPortsUsedByLag(oper);
        
        // 获取所有被Service占用的端口列表
        int errcode = getPortsUsedByService();
        // A failed service query is only logged; the answer is still built, with no ports marked
        // as used by services.
        if(0 != errcode) {
            TELogFactory.getNormalLogger().info("get serviced ports fail!", errcode);
        }
        
        // 获取所有被MSTP占用的端口列表
        int len = operationList.size();
        // Only the first operation with the MSTP query name is read; the loop stops there.
        for(int i = 0; i < len; i++) {
            oper = (Operation)operationList.get(i);
            if("NSCMD_PTN_GET_MSTPPORTGROUP".equals(oper.getName())) {
                getPortsUsedByMSTP(oper);
                break;
            }
        }
        
        // 取哈希因子
        String sharinghash = getSharinghash(operationList);
        
        // 获取所有能作成LAG成员端口的端口列表
        getAllValidPorts();
        
        // 构造返回数据
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // 首行作为公共行，放availableportnum和sharinghash
        RowParams rowParams = new RowParams();
        // Count of ports offered for a new LAG: unused plus serviced. It is taken from the full
        // sets, before toRowParams leaves out ports on boards flagged as not supporting LAG.
        Param param = new Param("availableportnum", String.valueOf(unUsedPortList.size() + servicedPortList.size()));
        rowParams.addParam(param);
        param = new Param("sharinghash", sharinghash);
        rowParams.addParam(param);
        bussinessParams.addRowParams(rowParams);
        
        // Each set becomes its own group of rows, and the flag names the column that holds the
        // port names, so the four groups can be told apart.
        toRowParams(bussinessParams, unUsedPortList, "unusedport");
        toRowParams(bussinessParams, usedPortList, "usedport");
        toRowParams(bussinessParams, servicedPortList, "servicedport");
        toRowParams(bussinessParams, usedAndServicedPortList, "usedandservicedport");
    }
    
    /**
     * Writes one row per slot with slotid, boardname, a column named by portFlag and a portType
     * column, with one option per port in the last two. It relies on the set being sorted by slot,
     * so ports of one slot sit together. For ports (3,1), (3,2), (5,1) it writes a slot 3 row with
     * two name and two type options, then a slot 5 row with one of each.
     */
    private void toRowParams(BussinessParams bussinessParams, Set<TEPTNLAGPort> portList, String portFlag) {
        int slotId = 0;
        int tmpSlotId = 0;
        int boardType = 0;
        Param portParamName = null;
        Param portParamType = null;
        RowParams rowParams= null;
        TEPTNLAGPort lagPort = null;
        Iterator<TEPTNLAGPort> itr = portList.iterator();
        while (itr.hasNext()) {
            lagPort = itr.next();
            tmpSlotId = lagPort.getSlotId();
            boardType = mgr.getBoardType(neid, tmpSlotId);
            // The board type is looked up per port, and ports on boards with the
            // not-supporting-LAG attribute are left out of the rows.
            boolean isCpNotSupportLag = TEGenCfgCommon.isSupportAttr(boardType, "ATTR_NOTSUPPROT_PTN_LAG");
            if(isCpNotSupportLag) {
                continue;
            }
            
            // A new row starts whenever the slot differs from the last one written; later ports of
            // the same slot only add options to that row's two Params.
            if(slotId != tmpSlotId) {
                slotId = tmpSlotId;
                rowParams = new RowParams();
                // 添加slotid列和cpname列，portid和portType用参数存放
                rowParams.addParam(new Param("slotid", String.valueOf(slotId)));
                rowParams.addParam(new Param("boardname", lagPort.getCpName()));
                portParamName = new Param(portFlag, "");
                rowParams.addParam(portParamName);
                
                portParamType = new Param("portType", "");
                rowParams.addParam(portParamType);
                bussinessParams.addRowParams(rowParams);
            }
            
            if(null != portParamName) {
                portParamName.addOption(new Option(lagPort.getPortNameForPTN()));
            }
            if(null != portParamType) {
                // portType options hold "true" or "false" from the port's IF flag, in the same
                // order as the name options.
                portParamType.addOption(new Option(String.valueOf(lagPort.isIFPort())));
            }
        }
    }
    
    /**
     * Walks every board of the element and makes each candidate port an unused port, unless an
     * earlier pass already put that slot and port into one of the four sets.
     */
    private void getAllValidPorts() {
        TEBoard board = null;
        TEPortProperty portProperty = null;
        List portPropertyList = null;
        TEPTNLAGPort lagPort = null;
        int portId = 0;
        boolean isIFPort = false;
        Vector bdVec = mgr.getNE(neid).getClonedBoardList();
        int m = bdVec.size();
        for(int i = 0; i < m; i++) {
            board = (TEBoard)bdVec.get(i);
            portPropertyList = mgr.getBoardPortPropertyList(neid, board.getBoardType());
            // 如果是动态端口
            ArrayList existPortList = new ArrayList();
            boolean isDynBoard = false;
            // On boards with dynamic ports the property list describes possible ports, so only
            // those present in the slot's logic port list are kept.
            if(mgr.isDynPortBoardType(neid, board.getBoardType())) {
                existPortList = mgr.getLogicPortList(neid, board.getSlotID());
                isDynBoard = true;
            }
            
            int n = portPropertyList.size();
            for(int j = 0; j < n; j++) {
                lagPort = new TEPTNLAGPort();
                lagPort.setSlotId(board.getSlotID());
                lagPort.setCpName(board.getBoardTypeName());
                portProperty = (TEPortProperty)portPropertyList.get(j);
                // Only these two port property types are taken as candidates; other ports on the
                // board are skipped.
                if((portProperty.getPortType() == 1799)
                    || portProperty.getPortType() == 1802) {
                    portId = portProperty.getPortNo();
                    // 如果是动态板，则判断该端口是否存在，不存在的端口不入列表
                    if(!isDynBoard || existPortList.contains(portId)) {
                        lagPort.setPortId(portId);
                        lagPort.setPortName(mgr.getPortNameForPTN(neid, board.getSlotID(), board.getBoardType(), portId));
                        isIFPort = mgr.isIFPort(neid, board.getBoardType(), portId);
                        lagPort.setIFPort(isIFPort);
                        // Membership is by slot and port only, so a port found by the LAG, service
                        // or MSTP pass keeps that class and is not listed again as unused.
                        if(!unUsedPortList.contains(lagPort) && !usedPortList.contains(lagPort)
                            && !servicedPortList.contains(lagPort) && !usedAndServicedPortList.contains(lagPort)) {
                            unUsedPortList.add(lagPort);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Reads the LAG query outputs. Each output whose fault code is 0 gives one main port from its
     * slotid and port parts. When slaveportnum is above zero, it also gives slave ports decoded
     * from the slaveport bytes, and all of these go into usedPortList. A non-numeric fault code or
     * part value makes Integer.parseInt throw.
     */
    private void getPortsUsedByLag(Operation oper) {
        int errCode = 0;
        int slotId = 0;
        int cpType = 0;
        String cpName = "";
        int portId = 0;
        String portName = "";
        int slavePortNum = 0;
        boolean isIFPort = false;
        Output output = null;
        TEPTNLAGPort lagPort = null;
        int m = oper.getOutputCount();
        for(int i = 0; i < m; i++) {
            output = oper.getOutput(i);
            // 获取错误码
            errCode = Integer.parseInt(output.getFault(0).getCode());
            if(0 == errCode) {
                lagPort = new TEPTNLAGPort();
                // 从lag输出参数获取主用端口信息
                slotId = Integer.parseInt(output.getPartValue("slotid"));
                lagPort.setSlotId(slotId);
                cpType = mgr.getBoardType(neid, slotId);
                cpName = mgr.getBoardTypeName(neid, cpType);
                lagPort.setCpName(cpName);
                portId = Integer.parseInt(output.getPartValue("port"));
                lagPort.setPortId(portId);
                portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                lagPort.setPortName(portName);
                isIFPort = mgr.isIFPort(neid, cpType, portId);
                lagPort.setIFPort(isIFPort);
                usedPortList.add(lagPort);
                
                // slaveportnum only gates the decoding; the number of slave ports read is set by
                // the byte length.
                slavePortNum = Integer.parseInt(output.getPartValue("slaveportnum"));
                // 从lag输出参数获取从用端口信息
                if(slavePortNum > 0) {
                    byte[] bValue = output.getPartValue("slaveport").getBytes();
                    // Slave records are 14 bytes apart, with the slot id read at offset 0 and the
                    // port id at offset 6 of each record.
                    int nCount = 14;
                    int nParaSize = bValue.length;
                    // 遍历从用端口信息，加入已使用端口列表
                    for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                        lagPort = new TEPTNLAGPort();
                        slotId = IOStreamConvertor.readPositiveInt(bValue, nPos);
                        lagPort.setSlotId(slotId);
                        cpType = mgr.getBoardType(neid, slotId);
                        cpName = mgr.getBoardTypeName(neid, cpType);
                        lagPort.setCpName(cpName);
                        portId = IOStreamConvertor.readPositiveInt(bValue, nPos + 6);
                        lagPort.setPortId(portId);
                        isIFPort = mgr.isIFPort(neid, cpType, portId);
                        lagPort.setIFPort(isIFPort);
                        portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                        lagPort.setPortName(portName);
                        usedPortList.add(lagPort);
                    }
                }
            }
        }
    }
    
    // 获取所有被Service占用的端口列表
    private int getPortsUsedByService() {
        // Queries the element for Ethernet service UNIs of the four service types in one batch.
        // Each port found goes into servicedPortList if no LAG uses it; otherwise it moves from
        // usedPortList into usedAndServicedPortList. Returns the batch retCode, with no port
        // sorted, when that code is not zero, and 0 otherwise.
        ArrayList operationList = new ArrayList();
        // Each query starts at service index 0 and vuni id 0, and differs from the others only in
        // ethType.
        Operation operation_1 = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI_EX);
        Input input_1 = operation_1.getInput();
        input_1.getPart("ethType").setValue(SERVICE_TYPE_ELINE);
        input_1.getPart("serviceIndex").setValue("0");
        input_1.getPart("vuniID").setValue("0");
        operationList.add(operation_1);
        
        Operation operation_2 = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI_EX);
        Input input_2 = operation_2.getInput();
        input_2.getPart("ethType").setValue(SERVICE_TYPE_ELAN);
        input_2.getPart("serviceIndex").setValue("0");
        input_2.getPart("vuniID").setValue("0");
        operationList.add(operation_2);
        
        Operation operation_3 = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI_EX);
        Input input_3 = operation_3.getInput();
        input_3.getPart("ethType").setValue(SERVICE_TYPE_ETREE);
        input_3.getPart("serviceIndex").setValue("0");
        input_3.getPart("vuniID").setValue("0");
        operationList.add(operation_3);
        
        Operation operation_4 = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_GET_ETHVUNI_EX);
        Input input_4 = operation_4.getInput();
        input_4.getPart("ethType").setValue(SERVICE_TYPE_EAGGR);
        input_4.getPart("serviceIndex").setValue("0");
        input_4.getPart("vuniID").setValue("0");
        operationList.add(operation_4);
        
        // sendCommand fills in the outputs of the operations in operationList, which the loop
        // below reads.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT_SECOND);
        if(result.retCode != 0) {
            return result.retCode;
        }
        
        int errCode = 0;
        int slotId = 0;
        int cpType = 0;
        String cpName = "";
        boolean isIFPort = false;
        int portId = 0;
        String portName = "";
        int size = operationList.size();
        // 遍历已经被服务使用的端口信息，分到已服务列表或已使用且已服务列表
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation)operationList.get(i);
            Output output = null;
            TEPTNLAGPort lagPort = null;
            int m = operation.getOutputCount();
            for(int j = 0; j < m; j++) {
                output = operation.getOutput(j);
                errCode = Integer.parseInt(output.getFault(0).getCode());
                if(0 == errCode) {
                    lagPort = new TEPTNLAGPort();
                    // 从业务输出参数获取端口信息
                    slotId = Integer.parseInt(output.getPartValue("slotid"));
                    if(slotId != INVALID_SLOTID) {
                        lagPort.setSlotId(slotId);
                        cpType = mgr.getBoardType(neid, slotId);
                        cpName = mgr.getBoardTypeName(neid, cpType);
                        lagPort.setCpName(cpName);
                        portId = Integer.parseInt(output.getPartValue("portid"));
                        lagPort.setPortId(portId);
                        portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                        lagPort.setPortName(portName);
                        isIFPort = mgr.isIFPort(neid, cpType, portId);
                        lagPort.setIFPort(isIFPort);
                        // A port reported by several services, or already moved on an earlier
                        // output, stays once in usedAndServicedPortList because TreeSet add
                        // ignores repeats.
                        if(!usedPortList.contains(lagPort) && !usedAndServicedPortList.contains(lagPort)) {
                            servicedPortList.add(lagPort);
                        } else {
                            usedPortList.remove(lagPort);
                            usedAndServicedPortList.add(lagPort);
                        }
                    }
                }
            }
        }
        return 0;
    }
    
    // 获取哈希因子
    private String getSharinghash(ArrayList opers) {
        // Reads the sharing hash from the last operation, but only when that operation is the load
        // algorithm query and its first output has fault code 0; otherwise returns
        // INVALID_SHAREHASH.
        String hash = INVALID_SHAREHASH;
        // An empty list makes this index -1, and get throws.
        Operation operHash = (Operation)opers.get(opers.size() - 1);
        if("NSCMD_CFG_ETHN_GET_TTLLAGLOADALG".equals(operHash.getName())) {
            Output output = operHash.getOutput(0);
            int errCode = Integer.parseInt(output.getFault(0).getCode());
            if(errCode == 0) {
                hash = output.getPartValue("sharinghash");
            }
        }
        return hash;
    }
    
    // 获取所有被MSTP占用的端口列表
    private void getPortsUsedByMSTP(Operation oper) {
        // Reads the MSTP port group outputs and sorts each listed port as getPortsUsedByService
        // does: into servicedPortList, or from usedPortList into usedAndServicedPortList when a
        // LAG already uses it.
        int errCode = 0;
        int portNum = 0;
        int slotId = 0;
        int cpType = 0;
        String cpName = "";
        boolean isIFPort = false;
        int portId = 0;
        String portName = "";
        Output output = null;
        TEPTNLAGPort lagPort = null;
        int m = oper.getOutputCount();
        for(int i = 0; i < m; i++) {
            output = oper.getOutput(i);
            errCode = Integer.parseInt(output.getFault(0).getCode());
            if(0 == errCode) {
                portNum = Integer.parseInt(output.getPartValue("portNumber"));
                // portNumber only gates decoding; the port count follows from the portInfo byte
                // length, and a trailing part shorter than 10 bytes is skipped.
                if(portNum > 0) {
                    // Entries are 10 bytes: slot id 4 at offset 0, subslot 2, port id 4 at offset
                    // 6. Each 4-byte value is copied out before it is decoded.
                    byte[] bValue = output.getPartValue("portInfo").getBytes();
                    int stepLength = 10;
                    int startIndex;
                    byte[] bTmp;
                    for (startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                        lagPort = new TEPTNLAGPort();
                        bTmp = new byte[4];
                        System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
                        slotId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                        lagPort.setSlotId(slotId);
                        cpType = mgr.getBoardType(neid, slotId);
                        cpName = mgr.getBoardTypeName(neid, cpType);
                        lagPort.setCpName(cpName);
                        bTmp = new byte[4];
                        System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
                        portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                        lagPort.setPortId(portId);
                        isIFPort = mgr.isIFPort(neid, cpType, portId);
                        lagPort.setIFPort(isIFPort);
                        portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                        lagPort.setPortName(portName);
                        // Same classification as the service pass, so a port that is both in a LAG
                        // and in MSTP ends up in usedAndServicedPortList.
                        if(!usedPortList.contains(lagPort) && !usedAndServicedPortList.contains(lagPort)) {
                            servicedPortList.add(lagPort);
                        } else {
                            usedPortList.remove(lagPort);
                            usedAndServicedPortList.add(lagPort);
                        }
                    }
                }
            }
        }
    }
}
