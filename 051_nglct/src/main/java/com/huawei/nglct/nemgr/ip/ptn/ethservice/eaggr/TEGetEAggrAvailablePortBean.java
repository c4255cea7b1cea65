/*
 * Lists the physical ports of a network element that can still be added to the Ethernet
 * aggregation service named by the serviceIndex input. performBussinessProcess reads that index
 * and fills the inherited availablePorts list through getPhysicsPorts. filterPorts then batches
 * three queries per port (layer mode, encapsulation type, existing services) and sends them in one
 * message. handleFilterPorts and filterUsedPorts remove ports from that shared list. The rest are
 * sorted, and each becomes an output row only when isPortUseable on the PLA slave port list
 * returns false for it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TEGetTunnelAvailablePorts;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TEPLAPortBean;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class keeps the requested service index in a field so that filterUsedPorts can compare every
 * port's existing services against it. The constants 2 and 4 are the only layer modes accepted,
 * and 1 is the only encapsulation accepted.
 */
public class TEGetEAggrAvailablePortBean extends TEGetTunnelAvailablePorts {
    /**
     * L2层
     */
    private static final int L2_LAYER = 2;
    
    /**
     * MUX子层
     */
    private static final int MUX_LAYER = 4;
    
    /**
     * 封装类型为8021Q
     */
    private static final int ENCAP_TYPE_8021Q = 1;
    
    /**
     * serviceIndex
     */
    private long serviceIndex = -1;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		//获取参数
		Param param = inputData.getBussinessParams().getRowParams(0).getParam("serviceIndex");
		// A non-numeric value makes Long.valueOf throw NumberFormatException, and nothing in this
		// method catches it.
		serviceIndex = Long.valueOf(param.getValue());
		// 初始化
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		// Error code 0 is set before any query, so the reply reports success even when filtering
		// sends nothing or a query fails.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		// 获取该网元下所有物理端口
		getPhysicsPorts();
		// 过滤端口
		filterPorts();
		
		//将可用端口排序
		Collections.sort(availablePorts);
		
		PortObj portObj = null;
		RowParams rowParams = null;
        // The PLA slave port list is fetched once per request and reused for every port in the
        // loop below.
        List<TEPLAPortBean> plaport = TERtnPlaFilter.getInstance().getPLASlaveUsedPortList(neid);
        for(int i=0, m=availablePorts.size(); i<m; i++) {
        	portObj = availablePorts.get(i);
            if(!TERtnPlaFilter.getInstance().isPortUseable(plaport, String.valueOf(portObj.slotId), String.valueOf(portObj.portId)))
            {
            	rowParams = new RowParams();
        		rowParams.addParam("slotid", String.valueOf(portObj.slotId));
        		rowParams.addParam("boardname", String.valueOf(portObj.boardName));
        		rowParams.addParam("port", String.valueOf(portObj.portId));
        		rowParams.addParam("portname", String.valueOf(portObj.portName));
        		outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
		return outputData;
	}
    
    /**
     * 过滤不可用的端口
     * 1.过滤非L2层且非MUX子层的端口
     * 2.过滤非8021Q封装的端口
     * 3.判断端口下是否已经存在该serivceIndex的效劳，使用了，则过滤
     */
    @Override
    protected void filterPorts() {
    	// 根据条件过滤端口
        operationList = new ArrayList<Operation>();
        
        // 获取端口类型
        Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
        // Each template is reused for every port: slot and port are set on it just before clone is
        // called, and the clone goes into the list.
        Input input1 = oper1.getInput();
        // This subslotid is set once on each template and stays the same for every port queued
        // below.
        input1.setPartValue("subslotid", String.valueOf(255));

        // 获取端口封装类型
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE");
        Input input2 = oper2.getInput();
        input2.setPartValue("subslotid", String.valueOf(255));
        
        // 判断端口是否已经被使用
        Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHSERVBYPHY");
        Input input3 = oper3.getInput();
        input3.setPartValue("subslotid", String.valueOf(255));
        
        //全部端口装入
        int slotId = -1;
        int portId = -1;
        PortObj portObj = null;
        // Operations are queued in fixed triples of mode, encapsulation and service query per
        // port, for example two ports give indices 0-2 and 3-5. handleFilterPorts depends on this
        // layout.
        for(int i=0, m=availablePorts.size(); i<m; i++) {
        	portObj = availablePorts.get(i);
        	slotId = portObj.slotId;
        	portId = portObj.portId;
        	// 获取端口类型
        	input1.setPartValue("slotid", String.valueOf(slotId));
            input1.setPartValue("port", String.valueOf(portId));
            operationList.add(oper1.clone());
            
            // 获取端口封装类型
            input2.setPartValue("slotid", String.valueOf(slotId));
            input2.setPartValue("port", String.valueOf(portId));
            operationList.add(oper2.clone());
            
            // 判断端口是否已经被使用
            input3.setPartValue("slotid", String.valueOf(slotId));
            input3.setPartValue("port", String.valueOf(portId));
            operationList.add(oper3.clone());
        }
        
        // 发送消息
        if (operationList.size() > 0) {
            // If sending fails, handleFilterPorts is skipped and every port from getPhysicsPorts
            // stays in availablePorts.
            int result = sendMessage(neid);
            if (0 == result) {
                // 处理返回结果
                handleFilterPorts();
            }
        }
    }
    
    /**
     * 处理GET请求的返回结果
     *
     */
    @Override
    protected void handleFilterPorts() {
    	int slotId = -1;
        int portId = -1;
        int portMode = -1;
        int encapType = -1;
        PortObj portObj = null;
        Operation oper1 = null;
        Output output1 = null;
        int errCode1 = 0;
        Operation oper2 = null;
        Output output2 = null;
        int errCode2 = 0;
        Operation oper3 = null;
        Output output3 = null;
        int errCode3 = 0;
        
        // The loop steps by three to read one port's triple at a time, matching the order
        // filterPorts used.
        for (int i=0, m=operationList.size(); i<m; i+=3) {
        	oper1 = (Operation) operationList.get(i);
        	output1 = oper1.getOutput(0);
            errCode1 = Integer.valueOf(output1.getFault(0).getCode());
            
            oper2 = (Operation) operationList.get(i+1);
            output2 = oper2.getOutput(0);
            errCode2 = Integer.valueOf(output2.getFault(0).getCode());
            
            oper3 = (Operation) operationList.get(i+2);
            output3 = oper3.getOutput(0);
            errCode3 = Integer.valueOf(output3.getFault(0).getCode());

            // When the mode or encapsulation query failed, the port is neither checked nor
            // removed, so it stays available.
            if ((0 == errCode1) && (0 == errCode2)) {
                
                
                // Slot and port come from the mode query's reply. The new PortObj only identifies
                // the entry to remove, because List.remove matches by equals.
                slotId = Integer.valueOf(output1.getPartValue("slotid"));
                portId = Integer.valueOf(output1.getPartValue("port"));
                portObj = new PortObj(slotId, portId);
                
                // 获取封装类型
                portMode = Integer.valueOf(output1.getPartValue("PTNIF_PORT_ATTR_MODE"));
                encapType = Integer.valueOf(output2.getPartValue("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE"));
               
                // 端口类型
                if (((L2_LAYER == portMode)
                		|| (MUX_LAYER == portMode))
                    && (ENCAP_TYPE_8021Q == encapType)) {
                	// 判断端口是否已经使用该serivceIndex的效劳
                    if(0 == errCode3) {
                    	// A failed service query (errCode3 not 0) skips this check, so the port is
                    	// kept.
                    	filterUsedPorts(portObj, output3);
                    }
                } else {
                    // Example: mode 4 with encapsulation 1 keeps the port, while mode 2 with
                    // encapsulation 2 or mode 3 with encapsulation 1 removes it.
                    availablePorts.remove(portObj);
                }
            }
        }
    }
    
    /**
     * 端口下已存在该serviceIndex的业务时，从可用端口中移除
     *
     * @param portObj 端口
     * @param output 端口业务查询结果
     */
    private void filterUsedPorts(PortObj portObj, Output output) {
    	// A count of zero or less means the port carries no services, so there is nothing to
    	// compare.
    	int numServ = Integer.valueOf(output.getPartValue("numserv"));
        if (numServ <= 0) {
            return;
        }
        // getBytes() uses the platform default charset. The loop below treats the result as packed
        // 8-byte service indexes.
        byte[] bytes = output.getPartValue("serviceindexes").getBytes();
        // 判断是否相等
        int n = numServ*8;
        // The loop reads only whole 8-byte entries. Example: numServ 3 gives n = 24 and reads
        // offsets 0, 8 and 16.
        for (int j=0; j+8<=n; j+=8) {
        	long value = IOStreamConvertor.readUnSignedPositiveLong(bytes, j);
        	if(value == serviceIndex) {
        		// One match is enough to drop the port, so the scan stops at the first equal
        		// index.
        		availablePorts.remove(portObj);
        		break;
        	}
        }
    }
}
