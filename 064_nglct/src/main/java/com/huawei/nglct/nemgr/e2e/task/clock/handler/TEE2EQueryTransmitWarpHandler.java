/*
 * Reads the transmit warp values of a list of ports. Ports are grouped by network element. For
 * each element, queryNEWarpInfo builds one get operation per port, opens the SBI connection, sends
 * all operations as one command and turns each successful output into a warp entry in the shared
 * response list. Each element returns a grade of 0 (all ports read), 1 (some failed) or 2
 * (connection, command or every port failed). handleRequestImpl merges their error lists and
 * counts the grade-2 elements to pick the overall result.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarp;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarpList;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

public class TEE2EQueryTransmitWarpHandler extends TEWNEMgrHandler{

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
     */
    @Override
    protected int handleRequestImpl(final FStruct aReq, final FStruct aRsp, final TaskMgr aTaskMgr) {
        final String FUNC_NAME = "TEE2EGetClockDevHandler.handleRequestImpl";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);

        QAsnQueryTransmitWarpReq req = (QAsnQueryTransmitWarpReq) aReq;
        QAsnQueryTransmitWarpRsp rsp = (QAsnQueryTransmitWarpRsp) aRsp;
        
        // 按网元归类
        Map<Integer, List<QAsnPortIndex>> nePortMaps = new HashMap<Integer, List<QAsnPortIndex>>();
        // Grouping uses a HashMap, so elements are handled in hash order rather than request
        // order. Ports of one element keep their request order.
        int len = req.lstPortKey.size();
        for (int i = 0; i < len; i++) {
            QAsnPortIndex port = (QAsnPortIndex) req.lstPortKey.get(i);
            List<QAsnPortIndex> portList = nePortMaps.get(port.neID);
            if(portList == null) {
                portList = new ArrayList<QAsnPortIndex>();
                nePortMaps.put(port.neID, portList);
            }
            portList.add(port);
        }
        // 按网元分别处理
        Iterator<Map.Entry<Integer, List<QAsnPortIndex>>> iterator = nePortMaps.entrySet().iterator();
        // Only grade-2 elements are counted; a grade-1 element adds its errors without being
        // counted. With three elements: none at grade 2 and no errors gives 0; none at grade 2 but
        // port errors, or one or two at grade 2, gives the partial code; all three at grade 2
        // gives the all-failed code. No ports at all gives 0.
        int fail = 0;
        while(iterator.hasNext()) {
            Map.Entry<Integer, List<QAsnPortIndex>> entry = iterator.next();
            QAsnErrInfoReturn errReturn = queryNEWarpInfo(entry.getKey(), entry.getValue(), rsp.lstPortTransmitWarp);
            if(errReturn.result != 0) {
                // The response error list is created only when an element reports a nonzero grade,
                // so it stays null if every element returned 0.
                if(rsp.oResult.errList == null) {
                    rsp.oResult.errList = new QAsnErrInfoList();
                }
                rsp.oResult.errList.addAll(errReturn.errList);
                if(errReturn.result == 2) 
                    fail = fail + 1;
            }
        }
        // 分析结果
        if(fail == 0) { // 所有网元通信成功
            if((rsp.oResult.errList == null) || rsp.oResult.errList.isEmpty()) { 
                rsp.oResult.result = 0;
            } else { // 部分端口失败
                rsp.oResult.result = 1090588678;                
            }
        } else if (fail == nePortMaps.size()) { // 所有网元通信失败
            // Reached only when every element is at grade 2; nePortMaps is non-empty here because
            // fail is nonzero.
            rsp.oResult.result = 1107329312;            
        } else {
            rsp.oResult.result = 1090588678;
        }
        
        // The return value is 0 on every path; the outcome is in rsp.oResult.
        return 0;
    }

    /**
     * query transmit warp info by ne
     * @param neid ne id
     * @param portList port list
     * @param warpList warp list
     * @return basic error 
     */
    private QAsnErrInfoReturn queryNEWarpInfo(int neid, List<QAsnPortIndex> portList,
            QAsnPortTransmitWarpList warpList) {
        // create operations
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // A port whose operation cannot be created is left out of the command.
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            QAsnPortIndex port = portList.get(i);
            Operation operation = createWarpOperation(neid, port);
            if(operation != null) {
                operList.add(operation);
            }
        }
        
        // perform operations
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        errReturn.errList = new QAsnErrInfoList();
        
        // With no operations to send, the element reports success without being connected.
        if(operList.isEmpty()) {
        	 errReturn.result = 0;
	        return errReturn;
        }
        
        // The connection is opened only once there is something to send. A nonzero code becomes a
        // single element-level error with grade 2, and no command is sent.
        int resultInt = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
		if(resultInt != 0){
			
			errReturn.errList.add(createErrInfo(neid, resultInt));
			
			errReturn.result = 2;
	        return errReturn;
		}
        
        // All ports of the element go out in one command with the system timeout. A nonzero
        // retCode fails the whole element with one element-level error.
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid, operList, getTimeOut());
        if(result.retCode == 0){
            // analyse each operation result
            int len1 = operList.size();
            for (int i = 0; i < len1; i++) {
                Operation oper = operList.get(i);
                QAsnPortIndex port = portList.get(i);
                // The first fault code of the first output decides each port: 0 adds a warp entry,
                // anything else adds a port error. A non-numeric code throws NumberFormatException
                // out of this method, since nothing here catches it.
                int errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if(errorCode == 0){
                    QAsnPortTransmitWarp transWarp = convertPart2Asn(oper.getOutput(0));
                    transWarp.portKey = clonePortIndex(port);
                    warpList.add(transWarp);
                }
                else{
                    errReturn.errList.add(createErrInfo(port, errorCode));
                }
            }
            if(errReturn.errList.isEmpty()) {
                 errReturn.result = 0;
            }
            else {
                // Grade 2 when every port failed, else 1. For example, four ports with four errors
                // give 2, and four ports with one error give 1.
                if(errReturn.errList.size() == portList.size()) {
                    errReturn.result = 2;
                } else {
                    errReturn.result = 1;
                }
            }
        }
        else{
            errReturn.errList.add(createErrInfo(neid, result.retCode));
            errReturn.result = 2;
        }
        
        return errReturn;
    }

    /**
     * create error information by error code
     * @param port port by ne
     * @param errorCode error code
     * @return error information
     */
    private QAsnErrInfo createErrInfo(QAsnPortIndex port, int errorCode) {
        QAsnErrInfo errorInfo =  new QAsnErrInfo();
        errorInfo.errCode = errorCode;
        // The object ID has five parts: NE, converted shelf, slot, subslot and port. A null
        // subSlotID is reported as 255, the value sent to the NE for it.
        int subSlot = (port.subSlotID != null) ? port.subSlotID.intValue() : 255;
        errorInfo.objID.add(new int[]{port.neID, TEBoardUtil.convertShelfID(port.shelfID), port.slotID, subSlot, port.portID} );
        return errorInfo;
    }
    
    private QAsnErrInfo createErrInfo(int neid, int errorCode) {
        QAsnErrInfo errorInfo =  new QAsnErrInfo();
        errorInfo.errCode = errorCode;
        // Element-level errors identify the object by the NE ID alone, unlike the five-part port
        // ID above.
        errorInfo.objID.add(Integer.valueOf(neid));
        return errorInfo;
    }

    /**
     * convert Output to Asn 
     * @param output
     * @return
     */
    private QAsnPortTransmitWarp convertPart2Asn(Output output) {
        QAsnPortTransmitWarp transWarp = new QAsnPortTransmitWarp();
        // Each part value is parsed as a decimal int; a missing or non-numeric part throws
        // NumberFormatException.
        transWarp.iWarpMode = Integer.parseInt(output.getPartValue("warpmode"));
        transWarp.iWarpDirection = Integer.parseInt(output.getPartValue("warpdirection"));
        transWarp.iWarpValue = Integer.parseInt(output.getPartValue("warpvalue"));
        return transWarp;
    }

    /**
     * create Operation by port
     * @param port id
     * @return
     */
    private Operation createWarpOperation(int neid, QAsnPortIndex port) {
        // The factory may return null; then no input is set and the caller drops the port.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_LINEWARP");
        if (operation != null) {
            Input input = operation.getInput();
            input.setPartValue("slotid", convertSlot(TEBoardUtil.convertShelfID(port.shelfID), port.slotID));
            // A null, zero or negative subslot is sent as "255", whereas the port error path
            // reports a zero subslot as 0.
            if(port.subSlotID != null && port.subSlotID.intValue() > 0) {
                input.setPartValue("subslotid", String.valueOf(port.subSlotID));
            } else {
                input.setPartValue("subslotid", "255");
            }
             
            // The port number sent is the relative ID derived by TEConfigurationDataMgr, not
            // port.portID itself.
            input.setPartValue("port",
                    String.valueOf(TEConfigurationDataMgr.getPortRelativeID(port.portID)));
        }
        return operation;
    }

    /**
     * convert slot id
     * @param shelfid
     * @param slotid
     * @return
     */
    private String convertSlot(int shelfid, int slotid) {
        // Conversion applies only to a positive shelf with a slot below 0x10000; otherwise the
        // slot is sent as given, e.g. shelf 0 with slot 5 gives "5".
        if(shelfid > 0 && slotid < 0x10000) {
           slotid = TEBoardUtil.neToSlotIDNM(shelfid, slotid); 
        }
        return String.valueOf(slotid);
    }

    /**
     * clone port index
     * @param port
     * @return
     */
    private QAsnPortIndex clonePortIndex(QAsnPortIndex port) {
        // Builds a new object with the same six field values, so the response entry does not
        // reference the request's port object.
        QAsnPortIndex portNew = new QAsnPortIndex();
        portNew.oneID = port.oneID;
        portNew.neID = port.neID;
        portNew.shelfID = port.shelfID;
        portNew.slotID = port.slotID;
        portNew.subSlotID = port.subSlotID;
        portNew.portID = port.portID;
        return portNew;
    }

    private int getTimeOut() {
        // The timeout is read on each call, so a changed system timeout applies to the next
        // command.
        return TESysManagerBean.getInstance().getExplorerBeanTimeout();
    }
}
