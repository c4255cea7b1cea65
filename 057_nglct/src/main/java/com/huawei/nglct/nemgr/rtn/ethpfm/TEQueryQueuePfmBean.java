/*
 * Queries per-queue traffic statistics for one port of a network element and returns them as one
 * row per class of service. getOperation builds one NSCMD_PM_GET_STATDATA operation for each class
 * from 1 to 8 and each queue event ID, and it also prepares a placeholder row for each class.
 * handleMessage reads the replies and drops any whose first fault code is not "0". It recovers the
 * class from the returned object parameter and writes the value into the matching row through
 * setRowParamsValue. objTypeMgr and outputRow are instance state shared by these methods, so
 * performBussinessProcess must set objTypeMgr and getOperation must run before handleMessage.
 */
package com.huawei.nglct.nemgr.rtn.ethpfm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryQueuePfmBean extends TENEExplorerBean {

    /**
     * Command name handed to the object factory to build the template statistics query operation.
     */
    private static final String NSCMD_PM_GET_STATDATA = "NSCMD_PM_GET_STATDATA";
    
    /**
     * Inclusive bounds of the class-of-service loop, giving eight queues, which matches the
     * initial capacity of outputRow.
     */
    private static final int FIRST_COS = 1;
    private static final int LAST_COS = 8;
    /**
     * Object type key, passed as a string to getObjectParam to encode slot, port and path into the
     * object parameter.
     */
    private static final int NEW_PORT_PRI_OBJ = 107;
    
    /**
     * Per-NE parameter manager used both to encode the query object in getOperation and to decode
     * replies in handleMessage.
     */
    TELParamMgr objTypeMgr = null;
    /**
     * Result rows, one per class of service; null until getOperation runs and rebuilt on each call
     * to it.
     */
    private List<RowParams> outputRow = null;
    
    /**
     * 
     * <p>Description: 重写父类的performBussinessProcess方法</p>
     * @param neid  网元id
     * @param subFunc 命令对象
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 登录用户
     * @param ipAddress ip地址
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Created fresh for the given neid on every call, so later encoding and decoding use that
        // NE's parameter definitions.
        objTypeMgr = new TELParamMgr(neid);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Builds the request list; for example, with two queue event IDs it returns 8 × 2 = 16
     * operations, plus 8 placeholder rows in outputRow.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        
        ArrayList operationList = new ArrayList();
        
        // Only the first input row is read; slotid and portid must parse as integers or a
        // NumberFormatException is thrown.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        
        int portid = Integer.parseInt(rowparams.getParam("portid").getValue());
        
        // One monitored object is reused, and only its path ID changes on each pass of the loop.
        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.setSlotID(slotid);    
        monObj.setPortID(portid);
        
        // A single template operation has its input overwritten on each pass, and the list
        // receives oper.clone() once per event.
        Operation oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_PM_GET_STATDATA);
        List<Integer> querypfmevents = TEEthPfmUtils.getQueryQueuePfmEventIDs(); //获取队列性能事件ID
        
        TEObjectParam objparam = null;
        
        outputRow = new ArrayList(8);
        for (int i = FIRST_COS; i <= LAST_COS; i++) { //查询队列状态
            // The path ID carries the class number, and handleMessage reads it back with getPathID
            // to find the matching row.
            monObj.setPathID(i);
            objparam = objTypeMgr.getObjectParam(String.valueOf(NEW_PORT_PRI_OBJ), monObj);
            oper.getInput().setPartValue("reserve", "255");
            oper.getInput().setPartValue("objtype", objparam.getObjType());
            oper.getInput().setPartValue("paralen", objparam.getParamLength());
            oper.getInput().setPartValue("objpara", objparam.getObjParam());        
            
            // With an empty event list no operations are added, but the eight rows are still
            // created.
            int len = querypfmevents.size();
            for (int j = 0; j < len; j++) {
                oper.getInput().setPartValue("peid",
                        String.valueOf(querypfmevents.get(j)));
                operationList.add((Operation) oper.clone());
            }

            RowParams row = new RowParams();
            // "/" stays as the displayed count for any class that gets no successful reply for
            // that event.
            row.addParam("queue", "costype_" + i);
            row.addParam("cos", String.valueOf(i));
            row.addParam("framecount", "/");
            row.addParam("dropframecount", "/");
            outputRow.add(row);
        }
        return operationList;
    }

    /**
     * Parses the replies into the rows prepared by getOperation, then publishes all rows as
     * outputData with the message for error code 0.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc) {
        
        Operation operation = null;
        Output output = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
        
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // Outputs are walked from last to first, so if two outputs write the same cell, the
            // one with the lower index is written last and wins.
            for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                output = operation.getOutput(j);
                // Only outputs whose first fault code is "0" are used; failed replies leave the
                // "/" placeholder in place.
                if (!output.getFault(0).getCode().equals(String.valueOf(0))) {
                    continue;
                }
                
                String objtype = output.getPartValue("objtype");
                String objparam = output.getPartValue("objpara");
                // objtype must be numeric, because Integer.valueOf throws otherwise.
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer
                        .valueOf(objtype));
                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(
                        objparam.getBytes(), almObjTypeObj);
                
                String eventValue = output.getPartValue("event");
                eventValue = TEEthPfmUtils.convertRmonValue(eventValue);
                int eventID = Integer.parseInt(output.getPartValue("peid"));
                // The decoded path ID is the class of service set in getOperation, so it selects
                // the row.
                setRowParamsValue(monObj.getPathID(), eventID, eventValue);
            }
        }
        
        // outputData is replaced on every call, and rows are added in class order from 1 to 8.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        int len1 = outputRow.size();
        for (int i = 0; i < len1; i++) {
            this.outputData.getBussinessParams().addRowParams(outputRow.get(i));
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neid, 0));
    }

    
    /**
     * Finds the row whose "cos" equals cos and sets one column by event ID: 648 sets framecount
     * and 510 sets dropframecount, while other IDs change nothing. For example, cos 3, event 510
     * and value "12" set dropframecount of the costype_3 row to "12". A cos outside 1..8 matches
     * no row.
     */
    public void setRowParamsValue(int cos, int eventID, String eventValue) {
        RowParams row = null;
        int len = outputRow.size();
        for (int i = 0; i < len; i++) {
            row = (RowParams) outputRow.get(i);
            if (!row.getParam("cos").getValue().equals(String.valueOf(cos))) {
                continue;
            }
            
            if (eventID == 648) {
                row.getParam("framecount").setValue(eventValue);
            } else if (eventID == 510) {
                row.getParam("dropframecount").setValue(eventValue);
            }
        }
    }

    
    /**
     * Builds a label of the form slot-boardName-port-portName, for example "3-<board name>-1-<port
     * name>", using the inherited neid.
     */
    public String getDetailStr(RowParams rowparams) {
        String result = "";
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int portid = Integer.parseInt(rowparams.getParam("portid").getValue());

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                slotid);
        result += slotid + "-" + board.getBoardName() + "-" + portid + "-"
                + TEConfigurationDataMgr.getInstance().getPortNameForPTN(
                        neid, slotid, board.getBoardType(), portid);
        return result;
    }

}
