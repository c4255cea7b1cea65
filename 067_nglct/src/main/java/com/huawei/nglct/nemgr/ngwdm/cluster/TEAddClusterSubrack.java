/*
 * Turns the per-operation results of adding a subrack to a cluster into a Datainterface reply,
 * then writes one operation-log entry per input row. handleMessage counts the operations whose
 * first output has fault code "0". Through getErrorData, handleErrorData and
 * addSubrackNameParameter it collects a RowErrors entry for every nonzero output fault, and it
 * sets an overall code of 0, 1 or 2. writeLog reads that overall code back from outputData to
 * choose how each row is logged, so it depends on the reply shape handleMessage builds.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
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
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * neid, outputData, getDetailStr, getOperResult and getOperateName are used here but declared on
 * TENEExplorerBean or its ancestors; handleErrorData and addSubrackNameParameter read the
 * inherited neid field, while handleMessage and writeLog use their own neid argument.
 */
public class TEAddClusterSubrack extends TENEExplorerBean {
    /**
     * Read once when the class is initialised, so a later language change does not switch the
     * resource file this class uses.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Built when the instance is constructed, from whatever the inherited neid holds at that
     * moment; changing neid afterwards does not reload it.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * Although declared after resourceUtil, this is a static field and is set during class
     * initialisation, after CURRENT_LANGUAGE, so it already holds the language suffix when any
     * instance field is built.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
            + "stringresource" + "_" + CURRENT_LANGUAGE + ".ini";

    /*
     * 根据Operation对象组装输出数据outputData
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The reply is reset first, so even the early return below leaves a reply with empty
        // business params and no error message.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // 调用过滤方法，产生错误数据
        ArrayList errorData = this.getErrorData(neid, operationList);
        // 对成功数据进行组装
        RowParams rowparams = null;
        if (null == operationList || 0 == operationList.size()) {
            return;
        }
        int successedCount = 0;
        Operation currentOperaion = null;
        Output[] currentOutputs = null;
        // An operation counts as successful only from its first output; getErrorData checks every
        // output, so outputs with codes "0" and "5" count as a success here yet still add an error
        // row.
        for (Object operationObj : operationList) {
            currentOperaion = (Operation) operationObj;
            currentOutputs = currentOperaion.getOutput();
            if (currentOutputs.length == 0 || currentOutputs[0].getFault(0).getCode().equals(String.valueOf(
                0))) {
                // 操作成功
                successedCount++;
            }
        }
        // 生成总错误码
        if (null != errorData && 0 != errorData.size()) {
            // All error rows go into a single RowParams, which is the row writeLog reads back in
            // its code 1 and code 2 branches.
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors((RowErrors) errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Example: with 3 operations, 3 successes give code 0, 0 successes give code 2, and 2
        // successes give code 1.
        if (successedCount == operationList.size()) {
            // 操作成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (successedCount == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            // 总错误码部分成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /*
     *遍历集合。如果错误码不为0，则认为该数据为失败数据
     * @param operationList 操作结果集合
     * @return ArrayList 返回错误数据结果
     */
    private ArrayList getErrorData(int neid, ArrayList operationList) {
        // Only operations with a nonzero fault on an output contribute rows; an operation with no
        // outputs contributes nothing.
        ArrayList errorDataList = new ArrayList();
        // 查找网元对象。可以从网元对象类中获取网元名称等信息
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        // 初始化Output对象
        Output curOutput = null;
        int faultCode = 0;
        // 增加对operationList是否为空或未null的判断
        if (null == operationList || 0 == operationList.size()) {
            return errorDataList;
        }
        for (Object operationObj : operationList) {
            Operation operation = (Operation) operationObj;
            // 遍历所有的output数据
            int ouputlen = operation.getOutputCount();
            for (int index = 0; index < ouputlen; index++) {
                curOutput = operation.getOutput(index);
                // 判断错误码
                faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                // The code is compared as an int, so "00" counts as zero here, though
                // handleMessage's string compare with "0" would not count it a success; a
                // non-numeric code makes parseInt throw out of handleMessage before any overall
                // code is set.
                if (0 != faultCode) {
                    // 组装错误数据
                    errorDataList.add(this.handleErrorData(currentNE, operation.getInput(), curOutput));
                }
            }
        }
        return errorDataList;
    }

    /*
     * 对错误数据的组装
     * @param output Output 需要重新组装的错误数据对象
     * @return RowErrors 组装后的错误数据
     */
    private RowErrors handleErrorData(TENE currentNE, Input input, Output output) {
        // 错误码
        String errorCode = "";
        // 错误信息
        String errorinfo = "";
        // 组装错误码
        errorCode = output.getFault(0).getCode();
        // 增加rowErrors
        RowErrors rowError = new RowErrors();
        // 增加errorMessage
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        // 通过国际化资源文件获取错误码，公共的错误码需要在公共资源文件中添加
        errorMessage.setErrorcode(errorCode);
        // An empty code leaves the error text empty; otherwise the text is looked up by the
        // numeric code, so a non-numeric code throws NumberFormatException.
        if (!errorCode.equals("")) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        } else {
            errorMessage.setErrorinfo(errorinfo);
        }
        rowError.setErrorMessage(errorMessage);
        // This neid is the inherited field, because this method receives no neid argument.
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", currentNE.getNEName());
        rowError.addParam(errorparam);
        // 增加入参数据参数
        for (Part currentPart : input.getPart()) {
            // Every input part is copied as a parameter, so the error row carries the request
            // values, including the logicalsubrackid read in the next step.
            rowError.addParam(new Param(currentPart.getName(), currentPart.getValue()));
        }
        // Must run after the input parts are copied, since it looks up logicalsubrackid among the
        // params just added.
        addSubrackNameParameter(rowError);
        return rowError;
    }
    //添加Logicalsubrackname字段
    private void addSubrackNameParameter(RowErrors currentRowErrors){
        // A readable name is added only when the row has a logicalsubrackid param with a non-null
        // value; that value must parse as an int, or NumberFormatException propagates to
        // handleMessage.
        Param subrackParam = currentRowErrors.getParam("logicalsubrackid");
        if(subrackParam != null) {
            if(subrackParam.getValue() != null) {
                Param subrackNameParam = new Param("logicalsubrackname", TEBoardUtil.getSubrackNameFromSubrackID(
                        neid, Integer.parseInt(subrackParam.getValue())));
                currentRowErrors.addParam(subrackNameParam);
            }
        }
    }
    /**
     * Builds one TELogInfo per input row in the first loop and writes them only in the second, so
     * an exception while building, caught below, leaves nothing logged for the request.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            // A missing error message or code is treated as overall success (0); a non-numeric
            // code throws and lands in the outer catch.
            int errorCode = null == outputData.getErrorMessage() || null == outputData.getErrorMessage()
                    .getErrorcode() ? 0 : Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // 判断系统模式，如果为单独模式，则userID保持为0
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                // 系统模式为集中式
                try {
                    // 从user中获取userID
                    if (null != user && !user.isEmpty()) {
                        // Example: user "12" gives 12; an empty user with a TaskContext id of 357
                        // falls to the super user; user "abc" throws, and the inner catch also
                        // picks the super user.
                        userID = Integer.parseInt(user);
                    } else if (TaskContext.getUserID() != 357) {
                        // 从多线程中获取userID，357视为无效的userID
                        userID = TaskContext.getUserID();
                    } else {
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // 通过neid获取操作对象名
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric neid as text when the NE is not found in the list.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            String operationDescribe = null;
            // errorCode是总错误码
            int temporyErrorCode = 0;
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                operationDescribe = this.getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                //特殊处理入参的描述
                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                // These four params are required: if getParam yields null for a missing key, the
                // resulting exception reaches the outer catch and no entry is written.
                String clusterid = rowParams.getParam("clusterid").getValue();
                String clustersubrackid = rowParams.getParam("clustersubrackid").getValue();
                String logicalsubrackid = rowParams.getParam("logicalsubrackid").getValue();
                String logicalbandwidth = rowParams.getParam("logicalbandwidth").getValue();
                // clustersubrackid is shown by its localized text under the key
                // "clustersubrackid_" plus the value, for example "clustersubrackid_1", and
                // logicalsubrackid is shown as a subrack name rather than a number.
                descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":")
                        .append(clusterid).append(",")
                        .append(resourceUtil.getString("clustersubrackid")).append(":")
                        .append(resourceUtil.getString("clustersubrackid" + "_" + clustersubrackid)).append(",")
                        .append(resourceUtil.getString("logicalsubrackid")).append(":")
                        .append(TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(logicalsubrackid)))
                        .append(",")
                        .append(resourceUtil.getString("logicalbandwidth")).append(":")
                        .append(logicalbandwidth);
                loginfo.setOperateDesc(descBuffer.toString());
                // Any overall code outside 0, 1 and 2 is logged as a failure (result 2) carrying
                // that code itself.
                if (errorCode != 0 && errorCode != 2
                        && errorCode != 1) {
                    // 错误码不为0、1、2，则表示请求中某项数据非法或者是实例化失败的情况
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 0) {
                    // 操作成功的情况
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else if (errorCode == 1) {
                    // 取输出中每行的首条错误生成日志
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    RowErrors rowError = null;
                    // Each row that has errors replaces loginfo, so only the entry from the last
                    // such output row is added for this input row; if no output row has errors,
                    // the entry keeps the extended description and no result is set for it.
                    for (int j = 0; j < jLen; j++) {
                        errorRowParams = outputData.getBussinessParams().getRowParams(j);
                        RowErrors[] errorss = errorRowParams.getRowErrors();
                        if (errorss.length > 0) {
                            rowError = errorss[0];
                            loginfo = new TELogInfo();
                            // 需要具体参数的入参数值
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // An empty per-row code leaves the entry's error code unset, but the
                            // error text is still copied.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage()
                                        .getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                } else {
                    // 根据最后一个输出行参数计算本条记录的结果
                    int outputRowCount = (outputData.getBussinessParams().getRowParamsCount());
                    // Code 2 judges the row against the last output row; with handleMessage's
                    // reply, that is the single RowParams holding every error row.
                    errorRowParams = outputData.getBussinessParams().getRowParams(
                        outputRowCount - 1);
                    temporyErrorCode = this.getOperResult(rowparams, errorRowParams);
                    // Any nonzero result from getOperResult marks the row as failed (2); zero
                    // marks it successful.
                    if (temporyErrorCode != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                loginfoList.add(loginfo);
            }
            // 为每条日志补充公共信息并写入
            int size = loginfoList.size();
            // Common fields are stamped only here, after every entry is built, and getOperateName
            // is called once per entry.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
                loginfo.setOperateObject(operationObject);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {
            // 此下类中使用组装的错误码写日志，涉及复杂的遍历逻辑，需要捕获异常
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
