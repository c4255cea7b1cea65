/*
 * Builds the list of usable ports for one network element and returns it as rows, one per slot.
 * performBussinessProcess first gathers ports from the element's boards. It then adds the serial,
 * MLPPP and virtual ports that device commands report, renames ports from a further command, and
 * finally writes every collected TEUsableResource as a row in outputData. The helpers share
 * usableResourceList, the inherited operationList, neid and outputData. The order matters:
 * getPortName renames ports that earlier steps added, and constructData reads the finished list.
 * getSerialPorts assigns operationList, and the later queries clear and refill it.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEGetAvailablePortsBean extends TENEExplorerBean
{
    /**
     * Collected results, at most one entry per slot: TEUsableResource equality and hash depend
     * only on slotID, and both paths that add to this list check for an existing slot first.
     */
    private List<TEUsableResource> usableResourceList = new ArrayList<TEUsableResource>();
    
    /**
     * Matches TEPTNConstants.INVALID_DSLOT (65535), not TEPTNConstants.INVALID_SLOT (255); MLPPP
     * ports are filed under it, and the name query is sent with it.
     */
    private static final int INVALID_SLOT = 65535;
    
    /**
     * Written out as the subslot of any resource whose subslotID is still -1 when rows are built.
     */
    private static final int INVALID_SUBSLOT = 255;
    
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * 实现执行业务处理。<br/>
     * <br/>
     * 
     * @param neid - int 网元ID
     * @param subFunc - SubFunc 子功能对象
     * @param inputData - Datainterface 输入数据(页面数据)
     * @param memeryData - Datainterface 内部数据
     * @param user - String 用户名称
     * @param ipAddress - String 客户端IP地址
     * @return Datainterface - 输出数据对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in the inherited field because every helper below reads neid from there instead
        // of taking it as a parameter.
        this.neid = neid;
        
        // 初始化输出对象
        this.outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        // The error message is set for code 0 at the start, and nothing later in this class
        // changes it, whatever the device commands return.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // neid must name an element the list manager knows, since the result is dereferenced
        // directly.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardVec = ne.getBoardList();
        // Sorting fixes the row order: resources are appended in board order, so board slots come
        // out sorted, ahead of any slots that only the later commands add.
        Collections.sort(boardVec);
        
        int slotID = -1;
        int cpType = -1;
        int portID = -1;
        String bdName = null;
        TEBoard board = null;
        TEPort port = null;
        List portList = null;
        TIntArrayList portIDList = null;
        List<String> portNameList = null;
        
        TIntArrayList serialSlotList = new TIntArrayList();
        
        int m = boardVec.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard) boardVec.get(i);
            slotID = board.getSlotID();
            cpType = board.getBoardType();
            bdName = cfgDataMgr.getBoardTypeName(neid, cpType);
            // Serial-capable slots are only recorded here; their ports come later from
            // getSerialPorts.
            if (isSupportSerialPort(cpType))
            {
                serialSlotList.add(slotID);
            }
            
            // Fresh lists are made for each board because each TEUsableResource keeps the list
            // objects it is given.
            portIDList = new TIntArrayList();
            portNameList = new ArrayList<String>();
            portList = getPortList(slotID, cpType);
            int n = portList.size();
            for (int j = 0; j < n; j++)
            {
                port = (TEPort) portList.get(j);
                portID = port.getPortNo();
                // A port number that appears in more than one of the three port-type queries is
                // kept once, and its name is appended at the same index as its ID so the two lists
                // stay aligned.
                if (!portIDList.contains(portID))
                {
                    portIDList.add(portID);
                    // 端口名称会在后面的命令中重新设置
                    portNameList.add(cfgDataMgr.getPortNameForPTN(neid, slotID, cpType, portID));
                }
            }
            // Boards with no ports add nothing. If a resource for this slot is already present,
            // contains() matches on slot alone and the new one is dropped together with its ports.
            if (portIDList.size() > 0)
            {
                TEUsableResource usableRes = new TEUsableResource(slotID, INVALID_SUBSLOT, bdName, portIDList,
                        portNameList);
                if (!usableResourceList.contains(usableRes))
                {
                    usableResourceList.add(usableRes);
                }
            }
        }
        
        // 检测网元的串口
        getSerialPorts(serialSlotList);
        // 检查网元是否存在mlppp端口
        getMLPPPs();
        // 检测网元是否存在虚端口
        getVPorts();
        
        getPortName();
        
        constructData();
        return outputData;
    }
    
    /**
     * Appends the slot's ports of two more port types to the list returned by the first query;
     * boardType is not used. The result may hold the same port number more than once, and the
     * caller removes the repeats.
     */
    private List getPortList(int slotid, int boardType)
    {
        // Ports of the three port types queried for the slot.
        List portList = cfgDataMgr.getPortList(neid, slotid, 1797);
        portList.addAll(cfgDataMgr.getPortList(neid, slotid, 1802));
        portList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
        return portList;
    }
    
    /**
     * True when the circuit pack's contained-MO descriptions include TEPTNSerialGroupContainer,
     * compared case-insensitively; a null description list gives false.
     */
    private boolean isSupportSerialPort(int cpType)
    {
        TESDContianMOCount moCount = null;
        ArrayList moCountList = TECircuitPackDescription.getInstance().getCPContainMO(cpType);
        
        if (null != moCountList)
        {
            int m = moCountList.size();
            for (int i = 0; i < m; i++)
            {
                moCount = (TESDContianMOCount) moCountList.get(i);
                if ("TEPTNSerialGroupContainer".equalsIgnoreCase(moCount.moName))
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Sends two commands per serial-capable slot, the plain serial-port query and the VC12
     * variant, and merges every port they report into the results by slot. operationList is
     * assigned here even when slotList is empty, so the later methods can clear and reuse it.
     */
    private void getSerialPorts(TIntArrayList slotList)
    {
        operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_SERIALPORT");
        Input input = oper.getInput();
        input.setPartValue("port", "0");
        
        Operation oper_vc12 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_SERIALPORT_VC12");
        Input input_vc12 = oper_vc12.getInput();
        input_vc12.setPartValue("serialport", "0");
        
        int slotID = -1;
        int m = slotList.size();
        // Each template gets this slot's slotid and is then cloned into the list, so two slots
        // give four operations in the order serial, VC12, serial, VC12.
        for (int i = 0; i < m; i++)
        {
            slotID = slotList.get(i);
            
            input.setPartValue("slotid", String.valueOf(slotID));
            operationList.add(oper.clone());
            
            input_vc12.setPartValue("slotid", String.valueOf(slotID));
            operationList.add(oper_vc12.clone());
        }
        
        // Nothing is sent when no board supports serial ports.
        if (operationList.size() > 0)
        {
            int errCode = this.sendMessage(neid, operationList);
            
            if (0 == errCode)
            {
                int slotId = -1;
                int cpType = -1;
                int portId = -1;
                Output output = null;
                int n = operationList.size();
                for (int j = 0; j < n; j++)
                {
                    oper = (Operation) operationList.get(j);
                    // Each operation's status comes from the first fault of its first output. The
                    // code string is parsed with Integer.valueOf, which throws
                    // NumberFormatException if it is not a number.
                    errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                    if (0 == errCode)
                    {
                        
                        int mn = oper.getOutputCount();
                        for (int k = 0; k < mn; k++)
                        {
                            output = oper.getOutput(k);
                            slotId = Integer.valueOf(output.getPartValue("slotid"));
                            portId = Integer.valueOf(output.getPartValue("port"));
                            // The board type is looked up from the slot given in the reply, and
                            // that slot decides both the board name and the default port name.
                            cpType = cfgDataMgr.getBoardType(neid, slotId);
                            this.addUsableResource(slotId, cfgDataMgr.getBoardTypeName(neid, cpType),
                                    portId, cfgDataMgr.getPortNameForPTN(neid, slotId, cpType, portId));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Queries MLPPP groups and adds each group number as a port under INVALID_SLOT, with board
     * name UNKNOWN and board type -1, so all groups share one resource.
     */
    private void getMLPPPs()
    {
        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_MLPPP_GET_MP");
        operationList.add(oper);
        int errCode = this.sendMessage(neid, operationList);
        
        if (0 == errCode)
        {
            int portId = -1;
            Output output = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                oper = (Operation) operationList.get(i);
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()); 
                if (0 == errCode)
                {
                    int n = oper.getOutputCount();
                    for (int j = 0; j < n; j++)
                    {
                        output = oper.getOutput(j);
                        portId = Integer.valueOf(output.getPartValue("groupno"));
                        this.addUsableResource(INVALID_SLOT, "UNKNOWN", portId, cfgDataMgr.getPortNameForPTN(neid,
                                INVALID_SLOT, -1, portId));
                    }
                }
            }
        }
    }
    
    /**
     * Queries virtual ports and adds each one under the slot it reports. A slot with no resource
     * yet gets a new one named UNKNOWN; otherwise the port joins the existing resource, which
     * keeps its board name.
     */
    private void getVPorts()
    {
        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_VPORT");
        operationList.add(oper);
        int errCode = this.sendMessage(neid, operationList);
        
        if (0 == errCode)
        {
            int slotId = -1;
            int cpType = -1;
            int portId = -1;
            Output output = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                oper = (Operation) operationList.get(i);
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == errCode)
                {
                    int n = oper.getOutputCount();
                    for (int j = 0; j < n; j++)
                    {
                        output = oper.getOutput(j);
                        slotId = Integer.valueOf(output.getPartValue("slotid"));
                        portId = Integer.valueOf(output.getPartValue("port"));
                        cpType = cfgDataMgr.getBoardType(neid, slotId);
                        this.addUsableResource(slotId, "UNKNOWN", portId,
                                cfgDataMgr.getPortNameForPTN(neid, slotId, cpType, portId));
                    }
                }
            }
        }
    }
    
    /**
     * Adds a port to the resource for slotId if it is not already there, and otherwise creates a
     * resource holding that single port. A port already present is ignored and keeps its existing
     * name. New resources use the constructor without a subslot, so subslotID stays -1 until
     * setPortName sets it.
     */
    private void addUsableResource(final int slotId, final String boardName, final int portId,
            final String portName)
    {
        TEUsableResource res = null;
        // Temp variable.
        boolean isExist = false;
        
        int m = usableResourceList.size();
        for (int i = 0; i < m; i++)
        {
            isExist = false;
            
            res = usableResourceList.get(i);
            if (res.slotID == slotId)
            {
                
                if (!res.portIDList.contains(portId))
                {
                    res.portIDList.add(portId);
                    res.portNameList.add(portName);
                }
                
                isExist = true;
                break;
            }
        }
        
        if (!isExist)
        {
            TIntArrayList portIDList = new TIntArrayList();
            portIDList.add(portId);
            
            List<String> portNameList = new ArrayList<String>();
            portNameList.add(portName);
            
            res = new TEUsableResource(slotId, boardName, portIDList, portNameList);
            usableResourceList.add(res);
        }
    }
    
    /**
     * Sends one name query built with the invalid slot, the invalid subslot and port 0, then
     * applies each returned slot, subslot, port and name through setPortName. Rows for ports not
     * collected earlier rename nothing but can still set a subslot.
     */
    private void getPortName()
    {
        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(INVALID_SLOT));
        input.setPartValue("subslotid", String.valueOf(INVALID_SUBSLOT));
        input.setPartValue("port", "0");
        operationList.add(oper);
        int errCode = this.sendMessage(neid, operationList);
        
        if (0 == errCode)
        {
            int slotId = -1;
            int subslotId = -1;
            int portId = -1;
            String portName = null;
            Output output = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                oper = (Operation) operationList.get(i);
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == errCode)
                {
                    int n = oper.getOutputCount();
                    for (int j = 0; j < n; j++)
                    {
                        output = oper.getOutput(j);
                        slotId = Integer.valueOf(output.getPartValue("slotid"));
                        subslotId = Integer.valueOf(output.getPartValue("subslotid"));
                        portId = Integer.valueOf(output.getPartValue("port"));
                        portName = output.getPartValue("PTNIF_PORT_ATTR_PORTNAME");
                        portName = IOStreamConvertor.replaceSpecialStr(portName);
                        this.setPortName(slotId, subslotId, portId, portName);
                    }
                }
            }
        }
    }
    
    /**
     * Replaces the default name of one collected port with a name built from the device's name; a
     * blank device name leaves everything unchanged. Any resource whose slot matches takes the
     * reported subslot, even when the port is not in its list.
     */
    private void setPortName(final int slotId, final int subslotId, final int portId, final String portName)
    {
        if ("".equals(portName.trim()))
        {
            return;
        }
        String tmpName = null;
        TEUsableResource res = null;
        int m = usableResourceList.size();
        for (int i = 0; i < m; i++)
        {
            res = usableResourceList.get(i);
            if (res.slotID == slotId)
            {
                res.subslotID = subslotId;
                int n = res.portIDList.size();
                for (int j = 0; j < n; j++)
                {
                    if (res.portIDList.get(j) == portId)
                    {
                        // The cut falls after whichever of the first '-' and the first '(' comes
                        // later. When the name has neither, both indexes are -1, the prefix is
                        // empty, and the result is just the device name plus ')'.
                        tmpName = res.portNameList.get(j);
                        // Keeps the default name up to its first "-" (or "(" when it has no
                        // "-"), then adds the device name and ")". For "1(Serial-1)" and name X
                        // this gives "1(Serial-X)"; for "7(UNKNOWN)" it gives "7(X)".
                        tmpName = tmpName.substring(0, Math.max(tmpName.indexOf("-"), tmpName.indexOf("(")) + 1)
                                + portName + ")";
                        // Removing and reinserting at index j keeps the name at the same position
                        // as its port ID.
                        res.portNameList.remove(j);
                        res.portNameList.add(j, tmpName);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Turns each resource into one row with slotid, subslotid, boardName, portid and portName. The
     * first port ID and name become the parameter values and the rest become options, so ports [1,
     * 2, 3] give value 1 with options 2 and 3. Every resource holds at least one port, so index 0
     * always exists.
     */
    private void constructData()
    {
        TEUsableResource res = null;
        RowParams rowParams = null;
        Param param = null;
        Option option = null;
        int m = usableResourceList.size();
        for (int i = 0; i < m; i++)
        {
            res = usableResourceList.get(i);
            rowParams = new RowParams();
            
            param = new Param("slotid", String.valueOf(res.slotID));
            rowParams.addParam(param);
            
            param = new Param("subslotid", String.valueOf(-1 == res.subslotID ? INVALID_SUBSLOT : res.subslotID));
            rowParams.addParam(param);
            
            param = new Param("boardName", res.boardName);
            rowParams.addParam(param);
            
            // portId set value.
            param = new Param("portid", String.valueOf(res.portIDList.get(0)));
            int n = res.portIDList.size();
            for (int j = 1; j < n; j++)
            {
                option = new Option(String.valueOf(res.portIDList.get(j)));
                param.addOption(option);
            }
            
            rowParams.addParam(param);
            
            // PortName set value.
            param = new Param("portName", res.portNameList.get(0));
            int mn = res.portNameList.size();
            for (int k = 1; k < mn; k++)
            {
                option = new Option(res.portNameList.get(k));
                param.addOption(option);
            }
            
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }
}
