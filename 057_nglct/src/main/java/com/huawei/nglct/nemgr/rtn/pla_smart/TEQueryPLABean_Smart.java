/*
 * Queries PLA protection groups on one NE and then adds each group's minimum uplink threshold to
 * its row. performBussinessProcess stores the NE id, subfunction and input, and caches the shelf
 * type for handleRowData. It builds and sends the operations, then turns the replies into output
 * rows through convertToDatainterface and handleRowData. Only when the overall result code is "0"
 * does handlePrototypeArr send one follow-up query per row and append "minUpLinkTH". The field
 * outputData is shared state: handleMessage replaces it, and handlePrototypeArr reads and extends
 * it, so that call must come after handleMessage.
 */
package com.huawei.nglct.nemgr.rtn.pla_smart;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPLABean_Smart extends TENEExplorerBean {
    private static final String QUERY_MINUPLINKTH = "NSCMD_RTN_CFG_GET_PLA_MINUPLINK_TH";
    
    /**
     * Error code which, if present among the row errors, forces overall result code 2 even when
     * some rows succeeded.
     */
    private static final String VERIFY_FAILED = "42293";
    
    private static final int SLAVE_INFO_LENGTH = 8;
    
    /**
     * Stays -1 until performBussinessProcess sets it. handleRowData reads it to decide whether
     * protection-board columns are filled.
     */
    private int shelfType = -1;
    
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subfunc,
            Datainterface inputData,
            Datainterface memeryData,
            String userId,
            String userIP) {
        try {
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            shelfType = neObj.shelfTypeQ2E(neObj.getNEType(), neObj.getShelfType());
            
            /**
             * 处理参数
             */
            modifyInputParams();
            
            outputData = new Datainterface();
            
            /**
             * 得到执行的指令
             */
            operationList = this.getOperation(neid, subfunc, inputData,
                    memeryData);
            
            // With no operations to send, the method returns the message for code 0 without
            // contacting the NE.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // A result of 0 means the send succeeded; any other value becomes the output error
            // message, and no rows are built.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subfunc);
                
                // Runs after handleMessage because it reads the error code and rows that
                // handleMessage stored in outputData.
                handlePrototypeArr();
                
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // Only the value "0" turns logging off; if the parameter is absent or holds any other
            // value, isLogFlag keeps its inherited value.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(
                0).getParam("isLogFlag");
            if (null != isLogFlagParam
                && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
            /**
             * 日志记录
             */
            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, userId, userIP, outputData);
                
            }
        } catch (Exception e) {
            
            // Any exception, including number parsing failures in handleRowData, makes the method
            // return null and skips setNeIdParams.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            
            return null;
        }
        // 设置网元标识
        setNeIdParams();
        
        return outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        
        // Replaces outputData entirely, so rows from any earlier call are dropped.
        outputData = convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        
    }
    
    public Datainterface convertToDatainterface(int neid, SubFunc subfunc,
            ArrayList operationList, ArrayList filterErrorCodeList) {
        // A null filter list is treated as empty, so no error codes are filtered.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        
        // errorData gathers the RowErrors that are later appended as one extra row after all data
        // rows.
        ArrayList errorData = TEDataConverter.joinOperation(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        
        Operation operation = null;
        
        if (null == operationList || 0 == operationList.size()) {
            return null;
        }
        
        RowParams rowparams = null;
        
        Input input = null;
        
        Output output = null;
        
        // succ becomes true when any operation has no outputs or any row passes handleRowError;
        // fault becomes true when errorData is non-empty; verify_succ becomes false when any error
        // code equals VERIFY_FAILED.
        boolean succ = false;
        
        boolean fault = false;
        
        boolean row_succ = false;
        
        boolean verify_succ = true;
        
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        for (int i = 0, len = operationList.size(); i < len; i++) {
            operation = (Operation) operationList.get(i);
            
            TEDataConverter.handleSpecialStr(operation);
            
            input = operation.getInput();
            
            if (operation.getOutputCount() == 0) {
                succ = true;
            }
            
            for (int row = 0, size = operation.getOutputCount(); row < size; row++) {
                
                output = operation.getOutput(row);
                rowparams = new RowParams();
                
                row_succ = TEDataConverter.handleRowError(output,
                        filterErrorCodeList);
                if (row_succ) {
                    succ = true;
                    /*
                     * 只含被过滤的错误码时，结束该操作的剩余记录处理
                     */
                    
                    boolean flag = false;
                    // flag becomes true as soon as one fault code is outside the filter list. If
                    // every fault is filtered, or the row has no faults, the row loop for this
                    // operation stops, and neither this row nor any later row of it is added.
                    for (int errorIndex = 0, errorSize = output.getFaultCount(); errorIndex < errorSize; errorIndex++) {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(
                                errorIndex).getCode()))) {
                            flag = true;
                            break;
                        }
                    }
                    
                    if (!flag) {
                        break;
                    }
                    
                    handleRowData(neid, subfunc, rowparams, input, output);
                    
                    flag = false;
                    
                } else {
                    /*
                     * 如果是读单板或者端口信息之类的业务，且出现成功和失败混合的情况，这次请求部分数据写入数据层
                     */
                    if (1 == operation.getOutputCount()) {
                        
                        // 查询单板信息只返回一条记录的业务
                        
                        boolean hasDefault = true;
                        
                        int count = operation.getOutput(0).getPartCount();
                        
                        for (int index = 0; index < count; index++) {
                            if (!operation.getOutput(0)
                                    .getPart(index)
                                    .hasDefault()) {
                                hasDefault = false;
                                break;
                            }
                        }
                        
                        if (hasDefault) {
                            handleRowData(neid, subfunc, rowparams, input, output);
                        }
                    }
                    
                }
                
                // Rows that received no parameters are not added to the output.
                if (0 != rowparams.getParamCount()) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }
        }
        /*
         * rowerror数据
         */
        if (null != errorData && 0 != errorData.size()) {
            fault = true;
            rowparams = new RowParams();
            
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);
                if(rErrors.getErrorMessage().getErrorcode().equals(VERIFY_FAILED)){
                    verify_succ = false;
                }
            }
            
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        
        // Result code 0 means some success and no errors. Code 2 means errors with no success, or
        // any verify failure. Code 1 covers the rest. Example: one good row plus one error other
        // than 42293 gives 1; if that error is 42293, it gives 2.
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succ && fault)||!verify_succ) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        
        return outputData;
    }
    
    public void handleRowData(int neid, SubFunc subfunc,
            RowParams rowparams, Input input, Output output) {
        // Parameters are added in a fixed order: group id, working port (name, slot, port),
        // protection port (name, slot, port), slave port (name, slot, port), status, protection
        // type and capacity.
        Param param = new Param();
        
        {
            /**
             * 保护组Id
             */
            param.setName("ggroupid");
            param.setValue(output.getPartValue("ggroupid"));
            rowparams.addParam(param);
        }
        {
            /**
             * 工作板卡
             */
            String ifslotid = output.getPartValue("ifslotid");
            String ifportid = output.getPartValue("ifportid");
            // Integer.parseInt throws on non-numeric ids; performBussinessProcess catches that and
            // returns null.
            String ifportname = getPortShowName(Integer.parseInt(ifslotid),
                    Integer.parseInt(ifportid));
            
            param = new Param();
            param.setName("ifportname");
            param.setValue(ifportname);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("ifslotid");
            param.setValue(ifslotid);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("ifportid");
            param.setValue(ifportid);
            rowparams.addParam(param);
        }
        {
            /**
             * 保护板卡
             */
            String serviceslotid = "-";
            String serviceportid = "-";
            String serviceportname = "-";
            // For shelf types 18, 25 and 26, the protection slot, port and name stay "-" and no
            // board lookup is made.
            if (shelfType != 18 && shelfType != 25 && shelfType != 26) {
                serviceslotid = output.getPartValue("serviceslotid");
                serviceportid = output.getPartValue("serviceportid");
                serviceportname = getPortShowName(Integer.parseInt(serviceslotid),
                        Integer.parseInt(serviceportid));
            }
            
            param = new Param();
            param.setName("serviceportname");
            param.setValue(serviceportname);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("serviceslotid");
            param.setValue(serviceslotid);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("serviceportid");
            param.setValue(serviceportid);
            rowparams.addParam(param);
        }
        
        {
            /**
             * 从端口
             */
            int conportnum = Integer.parseInt(output.getPartValue("conportnum"));
            // conports holds conportnum entries of 8 characters each.
            String conports = output.getPartValue("conports");
            /**
             * 保护组数据只返回最后一个从端口
             */
            String eatchPortData = "";
            int conslotid = -1;
            int conportid = -1;
            // Each pass overwrites conslotid and conportid, so only the last entry is kept. For
            // example, with conportnum 2, characters 8 to 15 are used. With conportnum 0, both
            // stay -1 and are still passed to getPortShowName.
            for (int i = 1; i <= conportnum; i++) {
                // Throws StringIndexOutOfBoundsException if conports is shorter than conportnum *
                // 8 characters.
                eatchPortData = conports.substring((i - 1) * 8, i * 8);
                conslotid = Integer.parseInt(convertSlaveSlot(eatchPortData));
                conportid = Integer.parseInt(convertSlavePort(eatchPortData));
            }
            String conportname = getPortShowName(conslotid, conportid);
            param = new Param();
            param.setName("conportname");
            param.setValue(conportname);
            rowparams.addParam(param);
            param = new Param();
            param.setName("conslotid");
            param.setValue(conslotid + "");
            rowparams.addParam(param);
            param = new Param();
            param.setName("conportid");
            param.setValue(conportid + "");
            rowparams.addParam(param);
            
        }
        {
            /**
             * 保护状态
             */
            param = new Param();
            param.setName("nestatus");
            param.setValue(output.getPartValue("nestatus"));
            rowparams.addParam(param);
        }
        {
            /**
             * 保护方式
             */
            param = new Param();
            param.setName("protecttype");
            param.setValue(output.getPartValue("protecttype"));
            rowparams.addParam(param);
        }
        {
            /**
             * 保护组带宽
             */
            param = new Param();
            param.setName("capacity");
            // Capacity is always shown as "-" and is not read from the reply.
            param.setValue("-");
            rowparams.addParam(param);
        }
    }
    
    /**
     * Builds "slot-boardName-portName" for the NE stored in the neid field. For example, slot 3 on
     * a board named B with port name P gives "3-B-P".
     */
    private String getPortShowName(int slotid, int portid) {
        // 获取单板类型
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = mgr.getBoard(neid, slotid);
        String bdname = board.getBoardName();
        String portname = mgr.getPortNameForPTN(neid,
                slotid,
                board.getBoardType(),
                portid);
        
        StringBuffer sb = new StringBuffer();
        sb.append(slotid).append("-");
        sb.append(bdname).append("-");
        sb.append(portname);
        return sb.toString();
        
    }
    
    private void handlePrototypeArr() {
        // The follow-up queries run only when the overall result code is "0", there is at least
        // one row, and the first row holds no row errors.
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
            // 存在失败
            return;
        }
        
        BussinessParams data = outputData.getBussinessParams();
        
        int rowcount = data.getRowParamsCount();
        
        if (rowcount <= 0) {
            return;
        }
        
        RowParams row = data.getRowParams(0);
        
        if (row.getRowErrorsCount() != 0) {
            return;
        }
        
        // Sends one threshold query per row, one after another. A failure for one row does not
        // stop the queries for later rows.
        for (int i = 0, size = data.getRowParamsCount(); i < size; i++) {
            row = data.getRowParams(i);
            queryPortStatus(row);
        }
    }
    
    private void queryPortStatus(RowParams row) {
        String groupid = row.getParam("ggroupid").getValue();
        
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
                QUERY_MINUPLINKTH);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        
        // If the send fails, the row silently stays without "minUpLinkTH".
        int result = this.sendMessage(neid, operations);
        
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                
                Operation oper = (Operation) operations.get(i);
                Output out = oper.getOutput(0);
                
                // Only the first fault code is checked. "0" means success; any other code is
                // logged and the row is left unchanged.
                if (!out.getFault(0)
                        .getCode()
                        .equals(String.valueOf(0))) {
                    TELogFactory.getNormalLogger().error(
                            "TEQueryPLABean_Smart queryPortStatus fail! errCode:"
                                    + out.getFault(0).getCode());
                } else {
                    String minUpLinkTH = out.getPartValue("minUpLinkTH");
                    
                    Param portpar = new Param();
                    
                    portpar.setName("minUpLinkTH");
                    portpar.setValue(minUpLinkTH);
                    
                    row.addParam(portpar);
                }
            }
        }
    }
    
    /**
     * Reads characters 0 to 3 of an 8-character slave entry as the slot, and Integer.parseInt
     * parses them in base 10.
     */
    private String convertSlaveSlot(String arr) {
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }
    
    /**
     * Reads characters 6 and 7 as the port; characters 4 and 5 are not read.
     */
    private String convertSlavePort(String arr) {
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }
    
    /**
     * Returns a new list on each call, holding the codes 38662 and 44941.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(44941);
        return list;
    }
    
}
