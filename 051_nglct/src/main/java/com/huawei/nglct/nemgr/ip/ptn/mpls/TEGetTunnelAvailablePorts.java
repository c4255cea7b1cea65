/*
 * Builds the list of ports a tunnel may use on one NE and returns one row per port.
 * performBussinessProcess first collects board ports from the cached board configuration. It then
 * adds ML-PPP and virtual Ethernet ports read from the NE, and queries eight attributes for every
 * collected port. When filtering is on, it drops ports that are not layer 3 with MPLS enabled. The
 * steps share the availablePorts list and the inherited operationList, so they must run in this
 * order. handleFilterPorts reads replies in exactly the order filterPorts queued them.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEGetTunnelAvailablePorts extends TENEExplorerBean {

    /**
     * Default slot of every PortObj. Logic ports read from the NE keep it, so setLogicPortName
     * uses it to tell them from board ports, and sorting places them after real slots.
     */
    protected static final int INVALID_SLOT = 65535;

    /**
     * Sub-slot written into every query that filterPorts builds.
     */
    protected static final int INVALID_SUB_SLOT = 255;
    
    private static final int MPLS_ENABLE = 1;
    
    private static final int LAYER_3 = 3;

    /**
     * Stays true unless the request carries an "isfilter" value of 0.
     */
    private boolean isFilter = true;

    /**
     * Shared by every step. Because PortObj equality uses only slot and port, the steps can find,
     * skip or remove an entry with a bare key object.
     */
    protected List<PortObj> availablePorts = new ArrayList<PortObj>();

    
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        // Only the first input row is read, so the input must hold at least one row. A missing
        // param keeps the default, and a non-numeric value makes Integer.valueOf throw.
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("isfilter");
        if (null != param)
        {
            isFilter = Integer.valueOf(param.getValue()) != 0;
        }
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // 获取物理接口
        getPhysicsPorts();
        
        // 获取Ml-Ppp接口/虚接口
        getLogicPorts();
        
        // 依据过滤开关进行过滤，并获取端口相关属性参数
        filterPorts();
        
        // 排序并封装结果集
        Collections.sort(availablePorts);
        // After sorting, board ports come by slot, then port, and logic ports on slot 65535 come
        // last. For example, (3,5), (65535,1), (3,2) sort to (3,2), (3,5), (65535,1). Each port
        // becomes a row of twelve string params; fields never filled keep their defaults, such as
        // -1 or an empty IP.
        PortObj portObj = null;
        RowParams rowParams = null;
        int m = availablePorts.size();
        for (int i = 0; i < m; i++)
        {
            portObj = availablePorts.get(i);
            rowParams = new RowParams();
            rowParams.addParam("slotid", String.valueOf(portObj.slotId));
            rowParams.addParam("boardname", String.valueOf(portObj.boardName));
            rowParams.addParam("portid", String.valueOf(portObj.portId));
            rowParams.addParam("portname", String.valueOf(portObj.portName));
            rowParams.addParam("portmode", String.valueOf(portObj.portMode));
            rowParams.addParam("mplsen", String.valueOf(portObj.mplsEn));
            rowParams.addParam("portenable", String.valueOf(portObj.portEnable));
            rowParams.addParam("encaptype", String.valueOf(portObj.encapType));
            rowParams.addParam("workmode", String.valueOf(portObj.workMode));
            rowParams.addParam("tag", String.valueOf(portObj.tag));
            rowParams.addParam("ip", String.valueOf(portObj.ipAddr));
            rowParams.addParam("mask", String.valueOf(portObj.ipMask));
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        return outputData;
    }

    /**
     * 
     * 获取单板提供的物理接口
     * 
     */
    protected void getPhysicsPorts()
    {
        List portList = null;
        TEPort port = null;
        TEBoard board = null;
        int slotId = -1;
        int boardType = -1;
        int portId = -1;
        // Walks every board of the NE and collects its candidate ports by port type code. Only
        // ports whose number also appears in that slot's logic port list are kept.
        Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = boardVec.size();
        for (int i = 0; i < m; i++)
        {
            // A fresh list per board means each slot's ports are tested only against that slot's
            // logic port list.
            portList = new ArrayList();
            board = (TEBoard)boardVec.get(i);
            slotId = board.getSlotID();
            boardType = board.getBoardType();
            // Interface boards contribute types 1802 and 1808, plus 1799 when their board type
            // supports it. Every other board contributes only type 1799.
            if (cfgMgr.isIFboard(boardType))
            { // 1、接口板
                portList.addAll(cfgMgr.getPortList(neid, slotId, 1802));
                portList.addAll(cfgMgr.getPortList(neid, slotId, 1808));
                if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_GET_PORTRES",
                    "BOARD_SUPPORT_ETH_PORT"))
                {
                    portList.addAll(cfgMgr.getPortList(neid, slotId, 1799));
                }
            }
            else
            { // 2、其他单板
                portList.addAll(cfgMgr.getPortList(neid, slotId, 1799));
            }
            ArrayList locicPrtlist =  cfgMgr.getLogicPortList(neid, slotId);
            int n = portList.size();
            for (int j = 0; j < n; j++)
            {
                port = (TEPort)portList.get(j);
                portId = port.getPortNo();
                if(locicPrtlist.contains(portId))
                {
                    // Board ports get slot, board type, board name and PTN port name here. Mode,
                    // MPLS, IP and the other attributes are filled later by setPortAttr.
                    availablePorts.add(new PortObj(slotId, boardType, board.getBoardName(), portId,
                        cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId)));
                }
            }
        }
    }

    /**
     * 
     * 获取单板提供的Ml-Ppp接口和虚接口
     * 
     */
    private void getLogicPorts()
    {
        // Replaces the inherited operation list with two queries that go out in one sendMessage
        // call; their replies are read back from the same list.
        operationList = new ArrayList<Operation>();
        operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_VPORT"));
        operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_MLPPP_GET_MP"));
        
        PortObj portObj = null;
        // 发送消息并判断发送结果
        int result = sendMessage(neid);
        // A failed send adds no logic ports, and processing continues with the board ports alone.
        if (0 == result)
        {
            int erroCode = 0;
            Operation operation = null;
            Output output = null;
            Part part = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                operation = (Operation)operationList.get(i);
                // Only the fault of the first output is checked. A nonzero code skips every record
                // of that operation.
                erroCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
                if (0 == erroCode)
                {
                    // Each output of an operation is one port record.
                    int n = operation.getOutputCount();
                    for (int j = 0; j < n; j++)
                    {
                        portObj = new PortObj();
                        output = operation.getOutput(j);
                        part = output.getPart("groupno");
                        // A record carrying "groupno" is an ML-PPP group whose number becomes the
                        // port id. Any other record takes its id from the "port" part.
                        if(null != part){
                            portObj.portId = Integer.valueOf(part.getValue());
                            portObj.boardName = "ML-PPP";
                        }else{
                            portObj.portId = Integer.valueOf(output.getPartValue("port"));
                            // Virtual port records numbered above 37119 are skipped.
                            if(portObj.portId > 37119) continue;
                            portObj.boardName = "Virtual Ethernet";
                        }
                        // Logic ports keep slotId INVALID_SLOT and boardType -1, so the name is
                        // looked up with those values.
                        portObj.portName = cfgMgr.getPortNameForPTN(neid, portObj.slotId, portObj.boardType, portObj.portId);
                        // Equality on slot and port means an ML-PPP group 5 and a virtual port 5
                        // are the same key on slot 65535; only the first one is kept.
                        if(!availablePorts.contains(portObj)){
                            availablePorts.add(portObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * 
     * 依据需要解析过程中的过滤开关，对所有有效接口进行过滤
     * 
     */
    protected void filterPorts()
    {
        // Clears the list left by getLogicPorts so those replies cannot mix with the attribute
        // replies that handleFilterPorts indexes by position.
        operationList.clear();
        // One template operation per attribute, each with sub-slot INVALID_SUB_SLOT; only slot and
        // port change per port.
        Operation levelModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
        Input levelModeInput = levelModeOper.getInput();
        levelModeInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        Operation mplsEnOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_L3_GET_MPLSEN");
        Input mplsEnInput = mplsEnOper.getInput();
        mplsEnInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));

        Operation portNameOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input portNameInput = portNameOper.getInput();
        portNameInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));

        Operation portEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_GET_ENABLE");
        Input portEnableInput = portEnableOper.getInput();
        portEnableInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        Operation encapTypeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");
        Input encapTypeInput = encapTypeOper.getInput();
        encapTypeInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        Operation workModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_WORKMODE");
        Input workModeInput = workModeOper.getInput();
        workModeInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        Operation tagOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_GET_TAG");
        Input tagInput = tagOper.getInput();
        tagInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        Operation ipParaOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_L3_GET_IPPARA");
        Input ipParaInput = ipParaOper.getInput();
        ipParaInput.setPartValue("subslotid", String.valueOf(INVALID_SUB_SLOT));
        
        int tmpslotId = -1;
        int tmpportId = -1;
        PortObj portObj = null;
        int m = availablePorts.size();
        // For each port, slot and port are set on every template and a clone is queued, so the
        // clone keeps this port's values while the template is reused. The eight queries per port
        // always follow this order, which handleFilterPorts and setPortAttr read as offsets 0 to
        // 7.
        for(int i = 0; i < m; i++){
            portObj = availablePorts.get(i);
            tmpslotId = portObj.slotId;
            tmpportId = portObj.portId;
            
            levelModeInput.setPartValue("slotid", String.valueOf(tmpslotId));
            levelModeInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(levelModeOper.clone());
            
            mplsEnInput.setPartValue("slotid", String.valueOf(tmpslotId));
            mplsEnInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(mplsEnOper.clone());
            
            portNameInput.setPartValue("slotid", String.valueOf(tmpslotId));
            portNameInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(portNameOper.clone());
            
            
            portEnableInput.setPartValue("slotid", String.valueOf(tmpslotId));
            portEnableInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(portEnableOper.clone());
            
            encapTypeInput.setPartValue("slotid", String.valueOf(tmpslotId));
            encapTypeInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(encapTypeOper.clone());
            
            workModeInput.setPartValue("slotid", String.valueOf(tmpslotId));
            workModeInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(workModeOper.clone());
            
            tagInput.setPartValue("slotid", String.valueOf(tmpslotId));
            tagInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(tagOper.clone());
            
            ipParaInput.setPartValue("slotid", String.valueOf(tmpslotId));
            ipParaInput.setPartValue("port", String.valueOf(tmpportId));
            operationList.add(ipParaOper.clone());
        }
        
        // With no ports nothing is sent. If the send fails, every port stays listed with default
        // attributes.
        if(operationList.size() > 0){
            int result = sendMessage(neid);
            if (0 == result)
            {
                handleFilterPorts();
            }
        }
    }
    
    /**
     * Steps through the replies in blocks of eight. The port is identified by the slot and port
     * echoed in the level-mode reply, not by its position, so ports removed earlier do not shift
     * the lookup.
     */
    protected void handleFilterPorts()
    {
        Operation oper = null;
        Output output = null;
        int portMode = -1;
        int mplsEn = 0;
        int slotId = -1;
        int portId = -1;
        int errCode = 0;
        int m = operationList.size();
        // 每个端口对应8条查询命令
        for(int i = 0; i < m; i+=8){
            oper = (Operation)operationList.get(i);
            output = oper.getOutput(0);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            // If the level-mode query faulted, the port stays in the list untouched, even with
            // filtering on.
            if(0 == errCode){
                portMode = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MODE"));
                slotId = Integer.valueOf(output.getPartValue("slotid"));
                portId = Integer.valueOf(output.getPartValue("port"));
                
                // 如果非过滤开关，只需设置其他属性参数即可
                if(!isFilter){
                    setPortAttr(slotId, portId, i);
                }else{
                    // With filtering on, a port stays only if its mode equals LAYER_3 and its MPLS
                    // enable equals MPLS_ENABLE. For example, mode 2 is removed without reading
                    // the MPLS reply, and mode 3 with mplsEn 0 is removed.
                    if(LAYER_3 != portMode){
                        availablePorts.remove(new PortObj(slotId, portId));
                    }else{
                        oper = (Operation) operationList.get(i+1);
                        output = oper.getOutput(0);
                        errCode = Integer.valueOf(output.getFault(0).getCode());
                        // A faulted MPLS reply leaves the port listed but without attributes.
                        if(0 == errCode){
                            mplsEn = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MPLSEN"));
                            if(MPLS_ENABLE != mplsEn){
                                availablePorts.remove(new PortObj(slotId, portId));
                            }else{
                                setPortAttr(slotId, portId, i);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Finds the listed port equal to (slotId, portId) and fills its fields from the eight replies
     * starting at start. A port that is no longer listed is skipped.
     */
    private void setPortAttr(int slotId, int portId, int start) {
        PortObj portObj = new PortObj(slotId, portId);
        int index = availablePorts.indexOf(portObj);
        if (index >= 0) {
            portObj = availablePorts.get(index);
            setPortComAttr(portObj, "PTNIF_PORT_ATTR_MODE",
                    (Operation) operationList.get(start));
            setPortComAttr(portObj, "PTNIF_PORT_ATTR_MPLSEN",
                    (Operation) operationList.get(start + 1));
            // The name reply at offset 2 changes only logic ports; board ports keep the name given
            // by getPortNameForPTN.
            setLogicPortName(portObj,(Operation) operationList.get(start + 2));
            setPortComAttr(portObj, "ATTR_ETHOVERPTN_MAC_ENABLE",
                    (Operation) operationList.get(start + 3));
            setPortComAttr(portObj, "ATTR_ETHOVERPTN_MAC_ENCAP_TYPE",
                    (Operation) operationList.get(start + 4));
            setPortComAttr(portObj, "ATTR_ETHOVERPTN_MAC_WORKMODE",
                    (Operation) operationList.get(start + 5));
            setPortComAttr(portObj, "ATTR_ETHOVERPTN_MAC_TAG",
                    (Operation) operationList.get(start + 6));
            setPortIP(portObj, (Operation) operationList.get(start + 7));
        }
    }
    
    /**
     * Board ports are left alone; only ports still on INVALID_SLOT take the name from the NE.
     */
    private void setLogicPortName(PortObj portObj, Operation oper){
        if (INVALID_SLOT == portObj.slotId){  
            Output output = oper.getOutput(0);
            int errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errCode){
                String name = IOStreamConvertor.replaceSpecialStr(output
                    .getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
        	    // A null or blank name from the NE keeps the current port name.
        	    if (null != name && !"".equals(name.trim())){
                    String portName = portObj.portName;
                    // Keeps the current name up to and including its first "-", then appends the
                    // NE name and ")". So "X-Y" with NE name "n" becomes "X-n)". With no "-",
                    // indexOf gives -1, the prefix is empty, and the result is "n)".
                    portName = portName.substring(0, portName.indexOf("-")+1) + name+")";
                    portObj.portName = portName;
                }                 
	        }
        }
    }
    
    /**
     * Reads the integer part named attrType and stores it in the matching field. An unrecognised
     * name stores nothing, and a faulted reply leaves the field at -1.
     */
    private void setPortComAttr(PortObj portObj, String attrType, Operation oper)
    {
        Output output = oper.getOutput(0);
        int errCode = Integer.valueOf(output.getFault(0).getCode());
        if (0 == errCode)
        {
            int attrValue = Integer.valueOf(output.getPartValue(attrType));
            if("PTNIF_PORT_ATTR_MODE".equals(attrType)){
                portObj.portMode = attrValue;
            }else if("PTNIF_PORT_ATTR_MPLSEN".equals(attrType)){
                portObj.mplsEn = attrValue;
            }
            else if("ATTR_ETHOVERPTN_MAC_ENABLE".equals(attrType)){
                portObj.portEnable = attrValue;
            }
            else if("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE".equals(attrType)){
                portObj.encapType = attrValue;
            }
            else if("ATTR_ETHOVERPTN_MAC_WORKMODE".equals(attrType)){
                portObj.workMode = attrValue;
            }
            else if("ATTR_ETHOVERPTN_MAC_TAG".equals(attrType)){
                portObj.tag = attrValue;
            }
        }
    }

    /**
     * Reads the address and mask as numbers and converts each with TEConvertUtil.ipToString. A
     * faulted reply leaves both as "".
     */
    private void setPortIP(PortObj portObj, Operation oper)
    {
        Output output = oper.getOutput(0);
        int errCode = Integer.valueOf(output.getFault(0).getCode());
        if (0 == errCode)
        {
            portObj.ipAddr = TEConvertUtil.ipToString(Long.valueOf(output
                    .getPartValue("PTNIF_PORT_ATTR_IPPARA")));
            portObj.ipMask = TEConvertUtil.ipToString(Long.valueOf(output
                    .getPartValue("PTNIF_PORT_ATTR_IPPARAT")));
        }
    }
    
    /**
     * 
     * 用于封装接口相关属性的内部类
     * 
     */
    protected class PortObj implements Comparable<PortObj>
    {

        // 单板所在槽位号
        public int slotId = INVALID_SLOT;

        // 单板类型
        public int boardType = -1;

        // 单板名称
        public String boardName = "UNKNOWN";

        // 接口号
        public int portId = -1;

        // 接口名称
        public String portName = "";

        // 接口模式
        public int portMode = -1;

        // MPLS使能
        public int mplsEn = -1;
        
        // port enable
        public int portEnable = -1;

        // encap type
        public int encapType = -1;

        // work mode
        public int workMode = -1;

        // tag
        public int tag = -1;

        /**
         * Set only by setPortIP; empty until then.
         */
        public String ipAddr = "";

        public String ipMask = "";

        /**
         * Used for logic ports, whose fields are assigned after construction.
         */
        public PortObj()
        {
            
        }

        /**
         * Key object for contains, indexOf and remove; every other field keeps its default.
         */
        public PortObj(int slotId, int portId)
        {
            this.slotId = slotId;
            this.portId = portId;
        }

        public PortObj(int slotId, int boardType, String boardName, int portId, String portName)
        {
            this.slotId = slotId;
            this.boardType = boardType;
            this.boardName = boardName;
            this.portId = portId;
            this.portName = portName;
        }

        /**
         * Hashes the same two fields that equals compares, so hashed lookups agree with list
         * lookups.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + slotId;
            result = prime * result + portId;
            return result;
        }

        /**
         * Two PortObj are equal whenever slot and port match, whatever their names or attributes.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (getClass() != obj.getClass())
            {
                return false;
            }
            PortObj otherObj = (PortObj)obj;
            if (slotId != otherObj.slotId)
            {
                return false;
            }
            if (portId != otherObj.portId)
            {
                return false;
            }
            return true;
        }

        /**
         * Orders by slot, then by port within a slot.
         */
        @Override
        public int compareTo(PortObj o)
        {
            if (slotId == o.slotId)
            {
                return portId - o.portId;
            }
            return slotId - o.slotId;
        }
        
    }
}
