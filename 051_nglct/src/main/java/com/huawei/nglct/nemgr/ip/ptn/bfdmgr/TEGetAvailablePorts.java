/*
 * Lists the ports of a network element that run in layer-3 mode, as options of one param named
 * portres. performBussinessProcess queues a first query for the invalid slot plus one level-mode
 * query per port found in the cached configuration, sends them in one batch, and hands the results
 * to handleQueryResult. That method turns the first query's outputs into virtual-interface options
 * through getVPortName, and the per-port results into slot-board-port options. getVPortName
 * borrows operationList for a second batch and must restore it, because handleQueryResult reads
 * the port results from that list afterwards.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmgr;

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
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class TEGetAvailablePorts extends TENEExplorerBean {
 
    /**
     * Shared by all three methods, which use it for board lists, port lists and display names.
     */
    TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    
    /**
     * 查询可用的出端口
     * 
     * 
     * @param neId 指定的网元ID
     * @param subfunc 当前的功能配置函数
     * @param input 调用者输入的业务参数
     * @param memeryData 调用者指定的数据缓存
     * @param userID 当前的用户ID
     * @param terminateIP 访问终端请求业务的IP
     * 
     * @return Datainterface 业务输出值（业务输出值格式定义规范请参考配置函数基本格式说明文档）
     */
    public Datainterface performBussinessProcess(int neId, SubFunc subfunc, Datainterface input, Datainterface memeryData, String userID, String terminateIP) {

        this.neid = neId;

        // 初始化实例变量
        this.outputData = new Datainterface();

        this.outputData.setBussinessParams(new BussinessParams());

        // 初始化业务执行结果
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        int slotId = -1;

        TEPort port = null;
        TEBoard board = null;
        List portList = new ArrayList();

        // A new list is made on each call, so results of an earlier call never mix with this one;
        // index 0 always holds the invalid-slot query added next.
        this.operationList = new ArrayList();
        
        //增加查询是否l3ve端口的操作
        Operation oper = TECreateObjectFactory.getOperation(neId,"NSCMD_PTNETY_GET_LEVELMODE");
        Input iss = oper.getInput();
        iss.setPartValue("slotid",String.valueOf(TEBFDConst.INVALID_SLOT));
        iss.setPartValue("port", "0");
        this.operationList.add(oper.clone());
        
        Vector boardVec = cfgMgr.getNE(neId).getClonedBoardList();

        int boardCount = boardVec.size();

        for (int i = 0; i < boardCount; i++) {
            board = (TEBoard) boardVec.get(i);
            slotId = board.getSlotID();

            iss.setPartValue("slotid",String.valueOf(slotId));

            portList.clear();
            // Interface boards are listed with type value 1802 and all other boards with 1799; the
            // list is cleared first because it is reused for every board.
            if (cfgMgr.isIFboard(board.getBoardType())) {
                portList.addAll(cfgMgr.getPortList(neId, slotId, 1802));
            } else {
                portList.addAll(cfgMgr.getPortList(neId, slotId, 1799));
            }
            if (portList.isEmpty()) {
                continue;
            }

            int portCount = portList.size();
            for (int j = 0; j < portCount; j++) {
                port = (TEPort) portList.get(j);

                iss.setPartValue("port", String.valueOf(port.getPortNo()));
                this.operationList.add(oper.clone());
            }
        }
        
        // 生成一个新的Row
        Param param = new Param("portres","");
        RowParams rowParams = null;

        //发送查询消息
        int result = sendMessage(neId);
        // A nonzero result skips parsing, so the row still carries a portres param, but with no
        // options.
        if(0 == result) {
            handleQueryResult(param);    
        }
   
        
        rowParams = new RowParams();
        rowParams.addParam(param);
        this.outputData.getBussinessParams().addRowParams(rowParams);
        
        return this.outputData;
    }

    
    /**
     * 提取要显示可用的Port，加入参数选项。
     * 
     * @param param 
     */
    private void handleQueryResult(Param param) {
        int slotId = -1;
        int cpType = -1;
        int portId = -1;
        
        int layer = 0;
        
        Output output = null;
        StringBuilder sb = null;
        
        // Only the output list of the first, invalid-slot query is scanned here; a nonzero fault
        // code on its first output means no virtual-interface options are added.
        Operation oper = (Operation)this.operationList.get(0);
        // Fault codes are parsed with Integer.valueOf, so a non-numeric code throws
        // NumberFormatException out of this method.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if(0 == errCode) {
            //提取所有虚接口
            TIntArrayList vPortList = new TIntArrayList();
            int n = oper.getOutputCount();
            for(int j = 0;j<n;j++) {
                output = oper.getOutput(j);
                layer = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MODE"));
                // Mode value 3 is LAYER_3. For example, outputs with modes 3, 2 and 3 for ports 7,
                // 8 and 9 collect ports 7 and 9.
                if(TEBFDConst.LAYER_3 == layer) {
                    vPortList.add(Integer.valueOf(output.getPartValue("port")));
                }
            }
            
            //追加虚接口名
            getVPortName(vPortList,param);
            
        }
        
        // Every queued query, index 0 included, contributes at most one option, and only its first
        // output is read.
        for (int i = 0; i < this.operationList.size(); i++) {
            oper = (Operation)this.operationList.get(i);
            output = oper.getOutput(0);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if(0 != errCode) {
                continue;
            }
            
            layer = Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MODE"));
            if(TEBFDConst.LAYER_3 != layer){
                continue;
            } 
            
            sb = new StringBuilder();
            
            slotId = Integer.valueOf(output.getPartValue("slotid"));
            portId = Integer.valueOf(output.getPartValue("port"));
            cpType = cfgMgr.getBoardType(neid,slotId);
            
            // For example, slot 3, board type name X, port name P and port 2 give the option text
            // 3-X-P#2.
            sb.append(slotId).append("-");
            sb.append(cfgMgr.getBoardTypeName(neid,cpType)).append("-");
            sb.append(cfgMgr.getPortNameForPTN(neid,slotId,cpType,portId)).append("#").append(portId);
            
            param.addOption(new Option(sb.toString()));
        }
        
    }

    /**
     * 获取虚接口名
     * @param vPortList
     * @param param
     */
    private void getVPortName(TIntArrayList vPortList,Param param) {
        // Clears the operations of the port query for the name queries; they are put back in
        // the list before returning.
        List portOperations = new ArrayList(this.operationList);
        this.operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(TEBFDConst.INVALID_SLOT));
        int portId = 0;
        // The TreeMap keeps the options in ascending port order. Each entry starts with the
        // configured name and is replaced only when the device returns a nonempty name. A port
        // that appears twice in vPortList stays a single entry but is queried twice.
        Map<Integer,String> treeMap = new TreeMap<Integer,String>();
        int vPortCount = vPortList.size();
        for(int i = 0;i<vPortCount;i++) {
            portId = vPortList.get(i);
            treeMap.put(portId, cfgMgr.getPortNameForPTN(neid, 65535, -1, portId));
            input.setPartValue("port",String.valueOf(portId));
            this.operationList.add(oper.clone());
        }
        
        
        // When there are no layer-3 virtual ports, nothing is sent and only the restore below
        // runs.
        if(this.operationList.size() > 0) {
            int result = sendMessage(neid);
            if(0 == result) {
                String name = null;
                String portName = null;
                Output output = null;
                int errCode = 0;
                int operCount = this.operationList.size();
                for(int i = 0;i<operCount;i++){
                    oper = (Operation)this.operationList.get(i);
                    output = oper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if(0 != errCode) {
                        continue;
                    }
                    
                    portId = Integer.valueOf(output.getPartValue("port"));
                    portName = treeMap.get(portId);
                    name = IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
                    if("".equals(name)) {
                        continue;
                    }
                    // Keeps the default name up to and including its first '-', then appends the
                    // device name and ')'. For example, a-b with device name X becomes a-X). If
                    // the name has no '-', indexOf gives -1, the prefix is empty and the result is
                    // X).
                    portName = portName.substring(0, portName.indexOf("-")+1) + name + ")";
                    treeMap.put(portId, portName);
                }
            }
        }
        
        this.operationList.clear();
        this.operationList.addAll(portOperations);
        
        StringBuilder sb = null;
        Map.Entry<Integer,String> entry = null;
        Iterator<Map.Entry<Integer, String>> iter = treeMap.entrySet().iterator();
        while(iter.hasNext()) {
            sb = new StringBuilder();
            entry = iter.next();
            // 65535 equals INVALID_SLOT. For example, port 12 named a-X) yields
            // 65535-UNKNOWN-a-X)#12.
            sb.append(65535).append("-UNKNOWN-");
            sb.append(entry.getValue()).append("#").append(entry.getKey());

            param.addOption(new Option(sb.toString()));
        }
        
    }
    
}
