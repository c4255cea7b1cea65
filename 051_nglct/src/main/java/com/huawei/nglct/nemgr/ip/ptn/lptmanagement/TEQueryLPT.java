/*
 * Turns the reply to a query on one NE into output rows, and writes an operation log entry for the
 * request. handleMessage walks each output of the first operation. A nonzero fault code becomes an
 * error row. An output reached while no error has been gathered becomes a data row of slot,
 * subslot and port IDs and names for the pool side and the connect side, resolved through the
 * configuration data manager. writeLog reads the error code from the output data it is given and
 * the first input row, then fills log records and passes them to the log manager.
 */
package com.huawei.nglct.nemgr.ip.ptn.lptmanagement;

import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Explorer bean that replaces the parent's handleMessage and writeLog, filling the inherited neid,
 * subfunc and outputData fields.
 */
public class TEQueryLPT extends TENEExplorerBean{
    
    /**
     * Fault code that means success; the same value 0 is also used as the empty error count and as
     * the no-child-card type below.
     */
    private static final int OPERRATION_SUCESS = 0;
    
    /**
     * Subslot value that means no child card is present: 0xff is 255, so a subslot of 255 skips
     * the child card lookup.
     */
    private static final int NULL_CHILDCARD = 0xff;
    /** 
     * 重写父类方法，加入日志打印
     * @param operationList 
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Kept in the inherited fields next to outputData, which this method fills.
        this.neid = neid;
        this.subfunc = subfunc;
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        Output output = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        ArrayList rowErrorList = new ArrayList();
        Fault fault = null;
        Operation operation = null;
        BussinessParams bussinessParams = new BussinessParams();
        // Every row built below goes into this new container, which is set on outputData before
        // any row exists.
        outputData.setBussinessParams(bussinessParams);
        // Only the first operation in the list is read; an empty list throws
        // IndexOutOfBoundsException.
        operation = (Operation)operationList.get(0);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int size = operation.getOutputCount();
        for (int i = 0; i < size; i++) {
            output = operation.getOutput(i);
            Fault[] faultArr = output.getFault();
            // Index where this output's error rows start, so the copy loop below adds only rows
            // from this output.
            int errorStart = rowErrorList.size();
            // Stays 0 when the output has no faults or all codes are 0; otherwise it holds the
            // first nonzero code, because the loop breaks after it. Example: codes 0, 5, 7 give 5.
            int smallErrorCode = 0; 
            for (Fault faultObj : faultArr) {
                fault = faultObj;
                // parseInt throws NumberFormatException on a non-numeric code, and the exception
                // leaves this method.
                smallErrorCode = Integer.parseInt(fault.getCode());
                if (OPERRATION_SUCESS == smallErrorCode) {
                    continue;
                }
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, smallErrorCode));
                RowErrors rowError = new RowErrors();
                // Each error row carries the fixed object text and the NE name, plus the message
                // looked up for this NE and code.
                Param errorParam = new Param("errorBbj", "Query LPT");
                rowError.addParam(errorParam);
                errorParam = new Param("nename", neObj.getNEName());
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, smallErrorCode));
                rowErrorList.add(rowError);
                break;
            }
            // rowErrorList is never cleared between outputs; only the rows gathered for this
            // output are added here.
            int errorCount = rowErrorList.size();
            for (int errorIndex = errorStart; errorIndex < errorCount; errorIndex++) {
                // Each error becomes its own row that holds only that error.
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(errorIndex);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            // Code 38662 is mapped to 0 only for the message set on outputData; the error row
            // built above keeps the original code, so the count test below still sees it.
            if (38662 == smallErrorCode) {
                smallErrorCode = 0;
            }
            // Set for every output, so after the loop the message reflects the last output's code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(smallErrorCode));
            
            // The count covers errors from all outputs so far, so once any output has failed, no
            // later output produces a data row.
            if (OPERRATION_SUCESS == rowErrorList.size()) {
                rowparam = new RowParams();
                // Each field is read by name from the output's parts and parsed as an int; a
                // non-numeric value makes parseInt throw.
                part = Definitions.getParam(output.getPart(), "poolSlotId");
                int poolSlotId = Integer.parseInt(part.getValue());
                param = new Param("poolSlotId", String.valueOf(poolSlotId));
                rowparam.addParam(param);
                
                // The pool slot's board type gives its display name, and it is also used to name
                // the port when there is no child card.
                int poolBoardType = configurDataMgr.getBoard(neid, poolSlotId).getBoardType();
                String poolBoardName = configurDataMgr.getBoardTypeName(neid, poolBoardType);
                param = new Param("poolBoardName", poolBoardName);
                rowparam.addParam(param);
                
                part = Definitions.getParam(output.getPart(), "poolSubSlotId");
                int poolSubSlotId = Integer.parseInt(part.getValue());
                param = new Param("poolSubSlotId", String.valueOf(poolSubSlotId));
                rowparam.addParam(param);
                
                // Stays 0 unless a child card is present; 0 then selects the board type for the
                // port name below.
                int poolChildcardType = OPERRATION_SUCESS;
                
                param = new Param("poolChildcardName", "");
                
                // Example: subslot 255 skips the lookup and the row gets an empty child card name;
                // subslot 1 looks up the child card type at poolSlotId, subslot 1.
                if (NULL_CHILDCARD != poolSubSlotId) {
                    param.setValue(String.valueOf(poolSubSlotId));
                    poolChildcardType = configurDataMgr.getSubboardType(neid, poolSlotId, poolSubSlotId);
                    String poolChildcardName = configurDataMgr.getBoardTypeName(neid, poolChildcardType);
                    param = new Param("poolChildcardName", poolChildcardName);
                }
                
                // poolChildcardName is added in both cases, empty when there is no child card.
                rowparam.addParam(param);
                
                part = Definitions.getParam(output.getPart(), "poolPortId");
                int poolPortId = Integer.parseInt(part.getValue());
                param = new Param("poolPortId", String.valueOf(poolPortId));
                rowparam.addParam(param);
                
                String poolPortName = "";
                
                // A port on a child card is named by the child card type, otherwise by the board
                // type; a child card type of 0 also falls back to the board type.
                if (OPERRATION_SUCESS == poolChildcardType) {
                    poolPortName = configurDataMgr.getPortNameForPTN(neid, poolSlotId, poolBoardType, poolPortId);
                } else  {
                    poolPortName = configurDataMgr.getPortNameForPTN(neid, poolSlotId, poolChildcardType, poolPortId);
                }
                
                param = new Param("poolPortName", poolPortName);
                rowparam.addParam(param);
                
                // The connect side repeats the pool-side steps for its own slot, subslot and port.
                part = Definitions.getParam(output.getPart(), "connectSlotId");
                int connectSlotId = Integer.parseInt(part.getValue());
                param = new Param("connectSlotId", String.valueOf(connectSlotId));
                rowparam.addParam(param);
                
                int connectBoardType = configurDataMgr.getBoard(neid, connectSlotId).getBoardType();
                String connectBoardName = configurDataMgr.getBoardTypeName(neid, connectBoardType);
                param = new Param("connectBoardName", connectBoardName);
                rowparam.addParam(param);
                
                part = Definitions.getParam(output.getPart(), "connectSubSlotId");
                int connectSubSlotId = Integer.parseInt(part.getValue());
                param = new Param("connectSubSlotId", String.valueOf(connectSubSlotId));
                rowparam.addParam(param);
                
                int connectChildcardType = OPERRATION_SUCESS;   
                
                String connectChildcardName = "";
                
                // Unlike the pool side, connectChildcardName is added only when a child card
                // exists, so rows for subslot 255 have no such field.
                if (NULL_CHILDCARD != connectSubSlotId) {
                    connectChildcardType = configurDataMgr.getSubboardType(neid, connectSlotId, connectSubSlotId);
                    connectChildcardName = configurDataMgr.getBoardTypeName(neid, connectChildcardType);
                    param = new Param("connectChildcardName", connectChildcardName);
                    rowparam.addParam(param);
                }
                part = Definitions.getParam(output.getPart(), "connectPortId");
                int connectPortId = Integer.parseInt(part.getValue());
                param = new Param("connectPortId", String.valueOf(connectPortId));
                rowparam.addParam(param);
                
                String connectPortName = "";
                if (OPERRATION_SUCESS == connectChildcardType) {
                    connectPortName = configurDataMgr.getPortNameForPTN(neid, connectSlotId, connectBoardType, connectPortId);
                } else {
                    connectPortName = configurDataMgr.getPortNameForPTN(neid, connectSlotId, connectChildcardType, connectPortId);
                }
                param = new Param("connectPortName", connectPortName);
                rowparam.addParam(param);
                // One data row per output that passed the count test, holding all pool and connect
                // fields.
                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }
    }
    
    /** 
     * 重写父类方法，获取返回的日志信息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        
        // Any exception while building or writing the log, including a bad error code string, is
        // caught at the end and logged instead of leaving the method.
        try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int userID = 0;
            DeploymentMode userSystemStatus = TESysManagerBean.getInstance().getSysStauts();
            // Outside single status the user string is parsed as a numeric ID and falls back to 0
            // if it is not numeric; single status keeps 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != userSystemStatus) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            } 

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Without a known NE, the logged object is the NE ID as text.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            // Runs once, so only the first input row is considered.
            for (int i = 0; i < 1; i++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                // An isNoLog value of exactly "1" skips the entry, so no log record is written.
                Param logFlag = rowparams.getParam("isNoLog");
                String value = null;
                if (logFlag != null) {
                	value = logFlag.getValue();
                	if (value != null && value.equals("1")) {
                		continue;
                	}
                }
                
                loginfo.setOperateDesc(getDetailStr(rowparams));
                int tmpErrorCode = 0;
                // Codes other than 0, 1 and 2 are logged as result 2 with that code; 0 is logged
                // as success; 1 takes its details from row errors; 2 compares the input row with
                // the last output row.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else {
                    if (errorCode == 0) {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    } else if (errorCode == 1) {
                        int jLen = outputData.getBussinessParams().getRowParamsCount();
                        for (int j = 0; j < jLen; j++) {
                            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                            RowErrors[] errors = rowErrors;
                            int length = errors.length;
                            // only the first error of each row is logged
                            if (length > 0) {
                                RowErrors rowError = errors[0];
                                loginfo = new TELogInfo();
                                loginfo.setOperateDesc(getDetailStr(rowparams));
                                loginfo.setResult(errorCode);
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                                loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                            }
                        }
                    } else {   
                        // The last output row is compared with the input row; a nonzero code from
                        // getOperResult gives result 2, zero gives 0.
                        int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                        errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                        tmpErrorCode = getOperResult(rowparams, errorRowParams);
                        if (tmpErrorCode != 0) {
                            loginfo.setResult(2);
                        } else {
                            loginfo.setResult(0);
                        }                         
                        loginfo.setErrCode(tmpErrorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                    }
                }
                loginfoList.add(loginfo);
            }
            // Fields shared by every entry are filled in here, after the per-row results are set.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loginfo = (TELogInfo)loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
