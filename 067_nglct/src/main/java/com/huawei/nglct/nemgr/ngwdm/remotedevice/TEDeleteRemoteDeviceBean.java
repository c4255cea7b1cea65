/*
 * Deletes virtual external devices from a network element by filling one delete command template
 * per input row and sending all operations in one call. A zero return code goes to the overridden
 * handleMessage. That method first runs the inherited handling and then walks the row errors in
 * outputData, adding a deviceid parameter to each one. A non-zero code is stored as outputData's
 * error message instead. In both cases writeLog parses that error code and records zero, one or
 * several operation log entries, described by the deviceid of the first input row. The neid,
 * subfunc and outputData fields are reset on every call and are what handleMessage reads.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 删除远端设备
 *
 */
public class TEDeleteRemoteDeviceBean extends TENEExplorerBean {
    
    /**
     * Shared logger; here it only reports exceptions caught while writing the operation log.
     */
    private static Logger logManager = TELogFactory.getNormalLogger();
    
    /** 当前语言环境 */
    
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /** 资源文件路径 */
    
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator + "stringresource_"
            + CURRENT_LANGUAGE + ".ini";
    
    /**
     * Sends one delete command per input row and returns outputData with either the handled
     * results or the error message for the return code.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // These fields are overwritten on each call; handleMessage relies on outputData being the
        // fresh object created here.
        this.neid = neid;
        this.subfunc = subFunc;
        // 1.构建输出数据
        outputData = new Datainterface();
        // One template is fetched and reused for every row, so values written for one row stay on
        // any part the next row does not overwrite.
        Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_DEL_VIRTUAL_EXTDEV");
        // 2.获取参数
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // One operation per row, so the list is sized to the row count; zero rows still sends an
        // empty list.
        ArrayList<Operation> operationList = new ArrayList<Operation>(rowParams.length);
        // 3.遍历参数
        for (int i = 0; i < rowParams.length; i++) {
            // Parts are filled by case-insensitive name match against the row parameter of the
            // same name; names outside this chain are left untouched.
            Part[] partArr = operation.getInput().getPart();
            for (int j = 0; j < partArr.length; j++) {
                Part part = partArr[j];
                if (part.getName().equalsIgnoreCase("deviceid")) {
                    part.setValue(rowParams[i].getParam("deviceid").getValue());
                }else if (part.getName().equalsIgnoreCase("inputBarCode")) {
                    part.setValue(rowParams[i].getParam("inputBarCode").getValue());
                }else if (part.getName().equalsIgnoreCase("deviceBoardType")) {
                    part.setValue(rowParams[i].getParam("deviceBoardType").getValue());
                }else if (part.getName().equalsIgnoreCase("deviceSlot")) {
                    part.setValue(rowParams[i].getParam("deviceSlot").getValue());
                }else if (part.getName().equalsIgnoreCase("deviceSubCard")) {
                    part.setValue(rowParams[i].getParam("deviceSubCard").getValue());
                }else if (part.getName().equalsIgnoreCase("deviceBoardPort")) {
                    part.setValue(rowParams[i].getParam("deviceBoardPort").getValue());
                }else if (part.getName().equalsIgnoreCase("localBoardType")) {
                    part.setValue(rowParams[i].getParam("localBoardType").getValue());
                }else if (part.getName().equalsIgnoreCase("localSlot")) {
                    part.setValue(rowParams[i].getParam("localSlot").getValue());
                }else if (part.getName().equalsIgnoreCase("localSubCard")) {
                    part.setValue(rowParams[i].getParam("localSubCard").getValue());
                }else if (part.getName().equalsIgnoreCase("localBoardPort")) {
                    part.setValue(rowParams[i].getParam("localBoardPort").getValue());
                }
            }
            // A clone is stored because the template itself is refilled for the next row.
            operationList.add((Operation) operation.clone());
        }
        // Zero by default, so a null result from sendCommand takes the success path into
        // handleMessage.
        int retCode = 0;
        // All rows go out in one call, limited by the inherited TIME_OUT.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        
        // 处理返回
        if (retCode == 0) {
            handleMessage(neid, operationList, subFunc);
        }else {
            // The non-zero code is stored in outputData, where writeLog later reads and parses it.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        
        // 写操作日志
        writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        
        // Returns the outputData that handleMessage or the error branch filled and that writeLog
        // logged.
        return outputData;
    }
    
    /**
     * Runs the inherited handling first, because the loop below reads the row results from
     * outputData afterwards.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // 将行错误中的deviceid重新作为参数添加到该行错误中
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Null rows and null row errors are skipped rather than processed.
            if (null != rowParams) {
                int errorCount = rowParams.getRowErrorsCount();
                for (int j = 0; j < errorCount; j++) {
                    RowErrors rowErrors = rowParams.getRowErrors(j);
                    if (null != rowErrors) {
                        // Each row error's existing deviceid value is read and added again as a
                        // new Param with the same name and value, e.g. deviceid 7 gives a second
                        // Param("deviceid","7") on that error.
                        String currentDeviceId = rowErrors.getParam("deviceid").getValue();
                        Param param = new Param("deviceid",currentDeviceId);
                        rowErrors.addParam(param);
                    }
                }
            }
        }
    }

    /**
     * Builds operation log entries from outputData's error code; any exception in the try, such as
     * a non-numeric code or a missing deviceid, is caught and logged, so the delete result is
     * still returned.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ip,
            Datainterface output) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
        try {
            // This single code is tested on the raw string before parsing and ends the method with
            // nothing logged.
            if (output.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
                // 该错误码时不记录操作日志
                return;
            }
            // Entries are gathered first and written only after the branch on the code is decided.
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo singleLogInstance = new TELogInfo();
            singleLogInstance.setCmdID(subfunc.getCode());
            singleLogInstance.setLocation(ip);
            singleLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
            singleLogInstance.setOperateObject("");
            // Uses the NE name when the NE is found, otherwise neid as text, e.g. "12".
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                singleLogInstance.setOperateObject(String.valueOf(neid));
            } else {
                singleLogInstance.setOperateObject(neObj.getNEName());
            }
            // 操作描述
            String desc = subfunc.getSubFuncDes(neid);
            singleLogInstance.setOperateName(desc);
            
            // Only the first input row supplies the deviceid shown, even when several devices are
            // deleted.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            // 获取操作输入参数
            String deviceid = rowParams.getParam("deviceid").getValue();
            StringBuffer descStr = new StringBuffer();
            // Example: desc Delete, label D and deviceid 7 give "Delete,D:7".
            descStr.append(desc).append(",").append(resourceUtil.getString("deviceid")).append(":").append(deviceid);
            singleLogInstance.setOperateDesc(descStr.toString());
            
            // A non-numeric code string throws here and lands in the catch.
            int errorCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            // Code zero logs exactly one success entry with result 0 and error code 0.
            if (errorCode == 0) {
                // 成功
                singleLogInstance.setResult(0);
                singleLogInstance.setErrCode(0);
                singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(singleLogInstance);
            }else {
                // Result 2 marks failure on the shared entry, which is added only in the final
                // branch.
                singleLogInstance.setResult(2);
                if (errorCode == 1090646019) {
                    // 该错误码时不记录操作日志
                    return;
                }

                // 错误码为2或1时，按行错误记录日志
                if (errorCode == 2 || errorCode == 1) {
                    // With zero result rows only the code is set on the shared entry; this branch
                    // never adds it, so nothing is logged.
                    if (null == output.getBussinessParams()
                            || output.getBussinessParams().getRowParamsCount() == 0) {
                        singleLogInstance.setErrCode(errorCode);
                    }
                    int len = output.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        RowErrors[] rowErrors = output.getBussinessParams().getRowParams(i).getRowErrors();
                        int size = rowErrors.length;
                        // Every row error adds its own TELogInfo object, filled with that
                        // error's code and text.
                        for (int j = 0; j < size; j++) {
                            TELogInfo rowLogInstance = new TELogInfo();
                            rowLogInstance.setCmdID(subfunc.getCode());
                            rowLogInstance.setLocation(ip);
                            rowLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
                            // Chooses the NE name or neid text with the same rule as the shared
                            // entry.
                            rowLogInstance.setOperateObject(null == neObj ? String.valueOf(neid) : neObj.getNEName());
                            rowLogInstance.setOperateName(desc);
                            rowLogInstance.setOperateDesc(descStr.toString());
                            rowLogInstance.setResult(2);
                            // Parses each row error's own code; a non-numeric code ends the method
                            // through the catch.
                            rowLogInstance.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                            rowLogInstance.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            loginfoList.add(rowLogInstance);
                        }
                    }
                } else {
                    // Any other non-zero code gives a single failure entry with that code and its
                    // resource text.
                    singleLogInstance.setErrCode(errorCode);
                    singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(singleLogInstance);
                }
            }
            
            // Writes each collected entry with its own TELogMgr.writeLog call, in insertion order.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // 记录操作日志
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            logManager.error("Writer Log Fault:\n", e);
        }
        
    }
    
    /**
     * Returns true, marking this bean as needing an operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
}
