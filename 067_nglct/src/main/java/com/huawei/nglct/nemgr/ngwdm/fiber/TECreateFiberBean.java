/*
 * Turns the reply to a fiber-creation operation into a Datainterface result and records an
 * operation log for it. handleMessage reads the first Operation in the list and asks getErrorData,
 * which calls handleErrorData, for one RowErrors per output whose first fault code is non-zero. It
 * then sets outputData's overall error message to code 0, 1 or 2 from success and fault flags.
 * writeLog reads that outputData, plus the source and sink params of the first input row, to build
 * a log entry for TELogMgr. handleErrorData and writeLog both read the first row of inputData, so
 * that row must exist.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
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
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 功能描述:<br>
 * 〈创建光纤信息〉.<br>
 */
public class TECreateFiberBean extends TENEExplorerBean {

    /**
     * The language is read once, when the class loads, so the resource path below stays fixed for
     * the life of the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * This is the relative path of the language-specific string file. TEGetFilePath resolves it
     * per NE in writeLog.
     */
    private static final String STRING_SOURCE =
            "ngwdm" + File.separator + "res" + File.separator + "stringresource_" + LANGUAGE + ".ini";

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * @return true 操作需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * 功能描述：操作日志记录
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // 根据neid获取对应设备的stringresource文件
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // 存放操作日志信息对象的列表
        ArrayList loginfoList = null;
        // Any exception in this block is caught and only logged, so a failure while logging never
        // reaches the caller. Examples are a missing error message, a non-numeric code or an input
        // with no first row.
        try {
            String errorInfo = outputData.getErrorMessage().getErrorcode();
            // When the reply's error code equals 1090646019, nothing is logged; the same check
            // appears again below once the code has been parsed.
            if (errorInfo.equals(String.valueOf(1090646019))) {
                return;
            }
            loginfoList = new ArrayList();
            // 操作日志对象
            TELogInfo loginfo = new TELogInfo();
            // 命令标识
            loginfo.setCmdID(subfunc.getCode());
            // 操作者地点
            loginfo.setLocation(ipAddress);
            // 操作员
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 操作者对象
            loginfo.setOperateObject("");
            // The operate object falls back to the numeric NE id when the NE is not in the list.
            // It is also reused as the prefix in the source and sink text.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else {
                loginfo.setOperateObject(neObj.getNEName());
            }
            String desc = subfunc.getSubFuncDes(neid);
            // 操作名称
            loginfo.setOperateName(desc);
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            String source = rowParams.getParam("source").getValue();
            String sink = rowParams.getParam("sink").getValue();
            // Example: with description D, NE name N, source 1 and sink 2, the text becomes
            // "D,<source label>[N-1],<sink label>[N-2]". The labels come from the NE's string
            // resource file.
            desc = desc + "," + resourceUtil.getString("source") + "[" + loginfo.getOperateObject() + "-" + source + "],"
                    + resourceUtil.getString("sink") + "[" + loginfo.getOperateObject() + "-" + sink + "]";
            // 操作描述
            loginfo.setOperateDesc(desc);
            // The code is parsed as an int here, so a non-numeric code throws and ends in the
            // catch without writing any log.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Result 0 marks success; every non-zero code marks the entry as failed with result 2.
            if (errorCode == 0) {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else {
                // 失败
                loginfo.setResult(2);
                if (errorCode == 1090646019) {
                    return;
                }
                else if (errorCode == 2 || errorCode == 1) {
                    // For codes 2 and 1 the detail comes from the per-row errors of the output.
                    // When there are no rows, only the code is set and no entry is added to the
                    // list.
                    if (null == outputData.getBussinessParams()
                            || outputData.getBussinessParams().getRowParamsCount() == 0) {
                        loginfo.setErrCode(errorCode);
                    }
                    // Each row's error entries are walked to take the error code and text for the
                    // log entry.
                    for (int j = 0, len = outputData
                            .getBussinessParams().getRowParamsCount(); j < len; j++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        for (int k = 0, size = rowErrors.length; k < size; k++) {
                            loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                            loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            loginfoList.add(loginfo);
                        }
                    }
                }
                else {
                    // Any other failure code is logged with its own text from the error resources.
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
            }
            // Entries are written only after the whole record is built, so an exception earlier in
            // the block leaves nothing written.
            for (int j = 0, size1 = loginfoList.size(); j < size1; j++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(j));
            }
        } catch (Exception e) {
            log.error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 功能描述：返回结果数据转换成接口样式
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Fault rows are collected before the empty-list check; getErrorData returns an empty list
        // for a null or empty input.
        ArrayList errorData = this.getErrorData(neid, operationList);
        Operation operation = null;
        if (null == operationList || 0 == operationList.size()) {
            // On an empty reply, outputData is left as it was and no error message is set.
            return;
        }
        else {
            RowParams rowparams = null;
            Output output = null;
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            // A fresh Datainterface replaces any earlier outputData, which writeLog later reads.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            operation = (Operation) operationList.get(0);
            // 特殊字符转换
            TEDataConverter.handleSpecialStr(operation);
            // An operation with no outputs counts as success.
            if (operation.getOutputCount() == 0) {
                succ = true;
            }
            for (int i = 0, size = operation.getOutputCount(); i < size; i++) {
                output = operation.getOutput(i);
                // succ becomes true once any output passes handleRowError. fault is set if such an
                // output has a non-empty, non-zero fault code, and the inner loop stops at the
                // first one.
                row_succ = TEDataConverter.handleRowError(output, null);
                if (row_succ) {
                    succ = true;
                    for (int j = 0, n = output.getFaultCount(); j < n; j++) {
                        String errorCode = output.getFault(j).getCode();
                        if (!"".equals(errorCode) && Integer.parseInt(errorCode) != 0) {
                            fault = true;
                            break;
                        }
                    }
                }
                row_succ = false;
            }
            // Any fault row from getErrorData also sets fault, and all of these rows go into one
            // RowParams.
            if (null != errorData && 0 != errorData.size()) {
                fault = true;
                rowparams = new RowParams();
                for (int i = 0, size1 = errorData.size(); i < size1; i++) {
                    rowparams.addRowErrors((RowErrors) errorData.get(i));
                }
                // 给Datainterface对象添加RowParams对象
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            // This is a placeholder message that each branch below replaces.
            outputData.setErrorMessage(new ErrorMessage());
            // succ without fault gives code 0, fault without succ gives 2, and both or neither
            // give 1. Example: two outputs, one passing cleanly and one with fault code 5, set
            // both flags, so the result is code 1.
            if (succ && !fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (!succ && fault) {
                outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else {
                outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            return;
        }
    }

    /**
     * 功能描述：构建错误数据对象RowErrors
     * @param neid
     * @param operationList
     * @return ArrayList
     */
    private ArrayList getErrorData(int neid, ArrayList operationList) {
        // The returned list is never null; it is empty when there is nothing to report.
        ArrayList errorDataList = new ArrayList();
        Operation operation = null;
        Output curOutput = null;
        int faultCode = 0;
        if (null == operationList || 0 == operationList.size()) {
            return errorDataList;
        }
        else {
            // Only the first operation in the list is examined.
            operation = (Operation) operationList.get(0);
            for (int j = 0, ouputlen = operation.getOutputCount(); j < ouputlen; j++) {
                curOutput = operation.getOutput(j);
                // Only the first fault of each output is checked, and an output with no faults or
                // an empty code is skipped. A non-zero code adds one RowErrors for that output.
                if (0 == curOutput.getFaultCount() || "".equals(curOutput.getFault(0).getCode())) {
                    continue;
                }
                // A non-numeric code makes parseInt throw out to handleMessage, which has no
                // catch.
                faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                if (0 != faultCode) {
                    errorDataList.add(handleErrorData(neid, curOutput));
                }
            }
            return errorDataList;
        }
    }

    /**
     * Builds one RowErrors from the output's first fault: the code and its text, the neid and NE
     * name, and the source and sink params from the first input row. Error rows therefore name the
     * fiber ends the same way writeLog does.
     */
    private RowErrors handleErrorData(int neid, Output output) {
        String errorCode = "";
        String errorinfo = "";
        errorCode = output.getFault(0).getCode();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        // A non-empty code gets its text from the error resources; an empty code keeps empty error
        // text.
        if (!errorCode.equals("")) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }
        else {
            errorMessage.setErrorinfo(errorinfo);
        }
        rowError.setErrorMessage(errorMessage);
        // 设置neid参数
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        // 设置nename参数
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null != rowError.getParam("neid")) {
            errorparam = new Param("nename", neObj.getNEName());
            rowError.addParam(errorparam);
        }
        // Source and sink are copied only when present in the first input row, so a missing param
        // is simply left out of the error row.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        if (null != rowParams.getParam("source")) {
            errorparam = rowParams.getParam("source");
            rowError.addParam(errorparam);
        }
        if (null != rowParams.getParam("sink")) {
            errorparam = rowParams.getParam("sink");
            rowError.addParam(errorparam);
        }
        return rowError;
    }
}
