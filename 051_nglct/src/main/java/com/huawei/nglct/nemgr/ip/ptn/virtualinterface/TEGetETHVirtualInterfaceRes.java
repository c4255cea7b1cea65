/*
 * Builds, for one network element, a table of ports that pass a level-mode check, each row holding
 * slot, board name, port number and port name. performBussinessProcess acts only on port type 2.
 * For that type, getPortResForVLAN collects the configured type-1799 ports of each board and
 * merges them into availablePorts. filterAvailablePortsForVLAN then queues one level-mode query
 * per port, sends the batch, and keeps the ports whose reported mode equals portMode. Both fields
 * let a subclass set the mode and preload ports before calling the base method, and the rows go
 * into the inherited outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class TEGetETHVirtualInterfaceRes extends TENEExplorerBean {
    /**
     * A port's PTNIF_PORT_ATTR_MODE must equal this value for the port to be listed. It is 2 here,
     * and a subclass may set another value before getPortResForVLAN runs.
     */
    int portMode = 2;
    
    /**
     * Holds the ports of each board that still await the level-mode query. Being a TreeMap, it is
     * looked up and iterated by TEBoard ordering, so queued queries, and therefore result rows,
     * follow board order. getPortResForVLAN sets it to null once it has been used.
     */
    Map<TEBoard,TIntArrayList> availablePorts = new TreeMap<TEBoard,TIntArrayList>();

    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    public TEGetETHVirtualInterfaceRes() {
        super();
    }

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        // 获得网元id
        this.neid = neid;
        // 初始化输出结果
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        // The response starts with the message for error code 0 and no rows. Any port type other
        // than 2 returns it unchanged.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // porttype in row 0 must be numeric text, or Integer.valueOf throws NumberFormatException.
        int portType = Integer.valueOf(rowParams.getParam("porttype")
                .getValue());
        switch (portType) {
        case 2:
            getPortResForVLAN();
            break;
        default:
            break;
        }
        return outputData;
    }

    /*
     * 获取符合条件的，正常的，端口模式为二层的VLANif端口 <br> @ void
     */
    protected void getPortResForVLAN() {
        Map<TEBoard,TIntArrayList> resMap = getPortsByPortType(neid,1799);
            
            // If availablePorts already holds ports, which a subclass may preload, the new ports
            // of a board that is already present are appended to its list with no check for
            // repeats. Otherwise the whole result map is copied in.
            if(!resMap.isEmpty()&&!availablePorts.isEmpty()){
                Set<TEBoard> keys=resMap.keySet();
                for(TEBoard key :keys){
                    TIntArrayList newPorts=resMap.get(key);
                    TIntArrayList ports=availablePorts.get(key);
                    if(ports!=null){
                        int len=newPorts.size();
                        for(int i=0;i<len;i++){
                            ports.add(newPorts.get(i));
                        }
                    }else{
                        availablePorts.put(key, newPorts);
                    }
                }
            } else{
                availablePorts.putAll(resMap);
            }

        // Result rows are written to outputData during filtering. Afterwards the map is emptied
        // and dropped, so availablePorts is null when this method returns.
        filterAvailablePortsForVLAN();
        availablePorts.clear();
        availablePorts = null;
    }
    
    private void filterAvailablePortsForVLAN(){
        // A fresh inherited list is started here, so only this call's queries are read back below.
        operationList = new ArrayList();
        
        TEBoard board = null;
        TIntArrayList portList = null;
        Map.Entry<TEBoard, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEBoard,TIntArrayList>> iter = null;
        
        // 构造获取端口层模式的操作
       Operation oper = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
       
        // One template operation is reused for every port. Its input is set for each slot and port
        // and then cloned, so each queued entry keeps its own slot and port.
        Input input = oper.getInput();
        
        iter = availablePorts.entrySet().iterator();
        while(iter.hasNext())
        {
            entry = iter.next();
            board = entry.getKey();
            portList = entry.getValue();
            
            int m = portList.size();
            for (int i = 0; i < m; i++)
            {
                input.setPartValue("slotid", String.valueOf(board.getSlotID()));
                input.setPartValue("port", String.valueOf(portList.get(i)));
                operationList.add(oper.clone());
            }
        }
        
        // Nothing is sent when no board had a matching port, and outputData then has no rows.
        if(operationList.size()>0)
        {
            int slotId = 0;
            int boardType = 0;
            int portId = 0;
            Output output = null;
            RowParams rowParams = null;
            int result = sendMessage(neid);
            // Outputs are read only when sendMessage returns 0. For any other result, no rows are
            // added.
            if (0 == result)
            {
                int n = operationList.size();
                for (int j = 0; j < n; j++)
                {
                    // 获取操作
                    oper = (Operation) operationList.get(j);
                    // 获取输出
                    output = oper.getOutput(0);
                    // A port is listed only if its query reported fault code 0 and a mode equal to
                    // portMode. For example, with portMode 2 a port reporting mode 4 is skipped.
                    // Slot and port are read back from the output itself.
                    if (0 == Integer.valueOf(output.getFault(0).getCode())
                            && portMode == Integer.valueOf(output
                            .getPartValue("PTNIF_PORT_ATTR_MODE")))
                    {
                        // 获取插槽号
                        slotId = Integer.valueOf(output.getPartValue("slotid"));
                        // 获取电路板类型
                        boardType = cfgMgr.getBoardType(neid, slotId);
                        // 获取端口号
                        portId = Integer.valueOf(output.getPartValue("port"));
                        // 设置输出结果
                        rowParams = new RowParams();
                        rowParams.addParam("slotid", String.valueOf(slotId));
                        rowParams.addParam("boardname", cfgMgr.getBoardTypeName(neid, boardType));
                        rowParams.addParam("portid", String.valueOf(portId));
                        rowParams.addParam("portname", cfgMgr.getPortNameForPTN(
                                neid, slotId, boardType, portId));
                        outputData.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
        }
    }
    
    /**
     * Walks a cloned board list of the element and, for each board, the port properties of its
     * board type, collecting distinct port numbers whose type equals portType. For example,
     * properties for ports 1, 1 and 3, all of that type, give [1, 3]. Boards with no match are
     * left out, and each kept board is cloned again to serve as the map key.
     */
    protected Map<TEBoard,TIntArrayList> getPortsByPortType(int neid,int portType){
        Map<TEBoard,TIntArrayList> ports = new HashMap<TEBoard,TIntArrayList>();
        
        int portId = 0;
        TEBoard board = null;
        TEPortProperty portProperty = null;
        List portPropertyList = null;

        TIntArrayList portList = null;

        Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = boardVec.size();

        for (int i = 0; i < m; i++)
        {
            portList = new TIntArrayList();
            board = (TEBoard) boardVec.get(i);
            portPropertyList = cfgMgr.getBoardPortPropertyList(neid, board.getBoardType());
            int n = portPropertyList.size();
            for (int j = 0; j < n; j++)
            {
                portProperty = (TEPortProperty) portPropertyList.get(j);
                portId = portProperty.getPortNo();
                // 判断端口类型＝portType
                if ((portProperty.getPortType() == portType)
                     && !portList.contains(portId))
                    {
                        portList.add(portId);
                    }
                }
            if (portList.size() > 0)
                ports.put((TEBoard) board.clone(), portList);
        }
     
        return ports;
    }
    
    
}
