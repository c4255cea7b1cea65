/*
 * Starts a PRBS test on one port path and records it. performBussinessProcess stores the call
 * arguments on inherited fields, validates the testaction, and builds the operations. In
 * getOperation, the NM path ID is converted to NE numbering and an NE date-time query is appended.
 * After a successful send, handleMessage converts the response. On success it caches a
 * TEPRBSProData under a key and registers a report listener for that key; on failure it
 * unregisters the listener and drops the cache entry. An operation log is written afterwards
 * unless logging is switched off. The two V8 start times are static, so they are shared by all
 * instances.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <PRBS启动bean>
 * <PRBS启动bean>
 * 
*/
public class TEPRBSStartBean extends TENEExplorerBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSStartBean.class);

    /**
     * The only code in the error list passed to TEDataConverter.convertToDatainterface.
     */
    private static final int RESULT_NULL = 0x940A;
    /**
     * Index of the otnpath part in the first operation's input.
     */
    private static final int TWO = 2;

    private static final String TIME_UNIT = "timeunit";
    private static final String PORT = "port";
    /** 用于存放记录是否写日志的标识 isLogFlag **/
    private boolean isLogFlag = true;
    /**
     * Key for the cache and report listener, set in handleData; it stays empty until then.
     */
    private String hashvalue = "";
    /**
     * V8状态下启动测试时的本地时间
     */
    private static long startTimeForVRP = 0;
    /**
     * V8状态下启动测试时的本地时间减去默认时区偏移
     */
    private static long startTimeForVRPGlobal = 0;
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // getOperaStr, handleData and the log helpers read these fields later, so they must be set
        // first.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        String actionName = "";
        // The first row with a non-null testaction wins, and the action is "" if no row has one.
        for (RowParams currentParam : rowParams) {
            if (currentParam.getParam("testaction") != null && currentParam.getParam("testaction").getValue() != null) {
                actionName = currentParam.getParam("testaction").getValue();
                break;
            }
        }
        // An invalid action returns an output with no error message set and no log written.
        if (!TEPRBSUtility.valiedateIsOk(actionName)) {
            LOGGER.error("TEPRBSStartBean input param is invalid !");
            return outputData;
        }
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // With no operations, the output carries the error message for code 0 and nothing is sent.
        if (null == operationList || 0 == operationList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A zero result means the send worked, so the response is handled; any other code becomes
        // the output error.
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // 处理是否记录日志的 逻辑
        Param logFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
        if ((null != logFlagParam) && (logFlagParam.getValue().equals("0"))) {
            isLogFlag = false;
        }
        if (isLogFlag) {
            // 记录操作日志
            // 根据是否有指令开关 判断是否记录日志
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        setNeIdParams();
        return outputData;
    }

    /**
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Only the first operation built by the base class is adjusted.
        ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        int slotID = Integer.valueOf(operationList.get(0).getInput().getPartValue("slotid"));
        int portid = Integer.valueOf(operationList.get(0).getInput().getPartValue("port"));
        // The part at index 2 holds otnpath in NM numbering and is replaced in place by the
        // board's numbering.
        String otnpath = operationList.get(0).getInput().getPart(TWO).getValue();
        // 将路径id的编号转化成板上的编号
        operationList.get(0).getInput().getPart(TWO).setValue(String.valueOf(
                TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotID, portid, Integer.parseInt(otnpath))));
        // The appended date-time operation lets handleMessage read the NE time.
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid, operationList);
        return operationList;
    }

    /**
     * 
     * 写操作日志
     * {@inheritDoc}
     * 
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        int errorCode = 0;
        // With no error message or code, errorCode stays 0.
        if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        TELogInfo loginfo = null;
        int userID = 0;
        // In single status the user ID is 0. Otherwise the user argument is parsed; if it is
        // empty, the task context ID is used, and a context ID of 357 is logged and replaced by
        // the super-user ID.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            userID = 0;
        } else {

            if (null != user && !user.isEmpty()) {
                userID = Integer.parseInt(user);
            } else {
                if (TaskContext.getUserID() != 357) {
                    userID = TaskContext.getUserID();
                } else {
                    LOGGER.error("nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
        }
        // Fills loginfoList with one entry per logged input row and returns the operation object
        // name.
        String operObj = dealData(neid, inputData, outputData, errorCode, loginfoList);

        // 根据从日志管理获取到的日志记录信息，写日志
        int size = loginfoList.size();
        // Every entry gets the same command code, location, user, operation name and object.
        for (int i = 0; i < size; i++) {
            loginfo = loginfoList.get(i);
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
            // 设置操作对象
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog(loginfoList.get(i));
        }
    }

    /**
     * 
     * 获取日志信息封装
     * @param neid int
     * @param inputData Datainterface
     * @param outputData Datainterface
     * @param errorCode int
     * @param loginfoList ArrayList<TELogInfo>
     * @return String
     */
    private String dealData(int neid, Datainterface inputData, Datainterface outputData, int errorCode,
            ArrayList<TELogInfo> loginfoList) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // An unknown NE is logged by its decimal neid.
        String operObj = null == neObj ? String.valueOf(neid) : neObj.getNEName();
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            TELogInfo loginfo = new TELogInfo();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            Param logFlag = rowparams.getParam("isNoLog");
            String value = null;
            // isNoLog为"1"的行不记录日志
            if ((logFlag == null) || (null == (value = logFlag.getValue())) || (!value.equals("1"))) {
                loginfo.setOperateDesc(getOperaStr());
                // The returned object may differ from the one passed in when the error code is 1.
                loginfo = checkStatus(outputData, errorCode, loginfo, rowparams);
                loginfoList.add(loginfo);
            }
        }
        return operObj;
    }
    
    /**
     * 
     * 检查执行状态
     * @param outputData Datainterface
     * @param errorCode int
     * @param loginfo TELogInfo
     * @param rowparams RowParams
     * @return TELogInfo
     */
    private TELogInfo checkStatus(Datainterface outputData, int errorCode, 
        TELogInfo loginfo, RowParams rowparams) {
        TELogInfo logInfo = loginfo;
        // Any code other than 0, 1 or 2 is logged as result 2 with that code; codes 0, 1 and 2 are
        // handled below.
        if ((errorCode != 0) && (errorCode != 2)
                && (errorCode != 1)) {
            logInfo.setResult(2);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else if (errorCode == 0) {
            logInfo.setResult(0);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else if (errorCode == 1) {
            // For code 1, a new entry is built for each RowErrors of every output row, and only
            // the last one is returned. With no row errors, the passed-in entry comes back
            // unchanged.
            int jLen = outputData.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < jLen; j++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    logInfo = new TELogInfo();
                    logInfo.setOperateDesc(getOperaStr());
                    logInfo.setResult(errorCode);
                    // An empty error code string leaves the error code unset.
                    if (!"".equals(rowError.getErrorMessage().getErrorcode())) {
                        logInfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                    }
                    logInfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                }
            }
        } else {
            // 以输出数据的最后一行作为该行操作的结果
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            // The last output row is compared with this input row, and a non-zero result is logged
            // as result 2.
            RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
            int tmpErrorCode = getOperResult(rowparams, errorRowParams);
            if (tmpErrorCode != 0) {
                logInfo.setResult(2);
            } else {
                logInfo.setResult(0);
            }
            logInfo.setErrCode(tmpErrorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
        }
        return logInfo;
    }

    /**
     * 
     * 获取操作描述
     * 
     * @return String
     */
    private String getOperaStr() {
        // 操作描述
        StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append("res")
                .append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // The resource path is ngwdm/res/prbs/prbsres_ followed by the system language and ".ini",
        // resolved for this neid.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);

        StringBuilder detailStr = new StringBuilder();// 操作内容
        // Reads this.inputData, so it must run after performBussinessProcess has set it.
        RowParams rowpara = this.inputData.getBussinessParams().getRowParams(0);
        // 默认批量操作已将公共信息放到第一条参数中
        Param para = rowpara.getParam("slotid");
        // slotid, port, otnpath and otnproPath must be present and numeric; resParam, timeunit and
        // testtime are optional.
        int slotid = Integer.parseInt(para.getValue());

        para = rowpara.getParam(PORT);
        int portid = Integer.parseInt(para.getValue());

        int otnpath = Integer.parseInt(rowpara.getParam("otnpath").getValue());
        int otnproPath = Integer.parseInt(rowpara.getParam("otnproPath").getValue());
        // With otnproPath 3, the port name is followed by "-OSUFlex:3".
        String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid, otnpath) + "-" + "OSUFlex:"
                + otnproPath;

        detailStr.append(resourceUtil.getString(PORT)).append(fullPortName).append(',');

        para = rowpara.getParam("resParam");
        if (null != para) {
            // The label key is "direction" plus the value, so resParam 1 looks up "direction1".
            int direction = Integer.parseInt(para.getValue());
            detailStr.append(resourceUtil.getString("direction")).
            append(resourceUtil.getString("direction" + direction)).append(',');
        }

        para = rowpara.getParam(TIME_UNIT);
        if (null != para) {
            // The label key is built the same way, so timeunit 2 looks up "timeunit2".
            int timeunit = Integer.parseInt(para.getValue());
            detailStr.append(resourceUtil.getString(TIME_UNIT)).
            append(resourceUtil.getString(TIME_UNIT + timeunit)).append(',');
        }

        para = rowpara.getParam("testtime");
        if (null != para) {
            int testtime = Integer.parseInt(para.getValue());
            // Test time is the last part and has no trailing comma; without it the text ends with
            // a comma.
            detailStr.append(resourceUtil.getString("testtime")).append(testtime);
        }
        return detailStr.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        // Read from the date-time operation appended in getOperation.
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        if (TESysManagerBean.getInstance().isV8Status()) {
            Calendar locCal = Calendar.getInstance();
            long currentTime = locCal.getTimeInMillis();
            // 减去默认时区的偏移
            startTimeForVRPGlobal = currentTime - TimeZone.getDefault().getRawOffset();
            // In V8 status the local clock replaces the NE time used for the cache.
            neTime = currentTime;
            startTimeForVRP = currentTime;
        }

        ArrayList<Integer> errCodeList = new ArrayList<Integer>();
        errCodeList.add(RESULT_NULL);
        // The output is replaced by the converted response, so the log that follows reports this
        // result.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, errCodeList);

        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        // The first fault of the first output of the first operation decides success or failure.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // 执行失败
        if (faultCode != 0) {
            // 取消消息监听
            TEPRBSUtility.unregisterListener(neid, hashvalue);
            TEPRBSCache.getInstance().delCahce(hashvalue);
        } else {
            // 存储缓存数据
            handleData(inputData, neTime);
        }
    }

    /**
     * Both values are 0 until a test is started in V8 status.
     */
    public static long getStartTimeForVRPGlobal() {
        return startTimeForVRPGlobal;
    }
    public static long getStartTimeForVRP() {
        return startTimeForVRP;
    }
    /**
     * 存储缓存数据
     * 
     * @param inputData
     *            输入参数
     * @param neTime
     *            网元时间
     */
    private void handleData(Datainterface inputData, long neTime) {
        // 下发指令，存储缓存数据
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        // neid is taken from the input row, not from the method argument.
        Param para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        
        TEPRBSProData testdata = new TEPRBSProData(neid);
        
        testdata.setNeid(neid);
        
        para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        testdata.setSlotid(slotid);
        
        para = rowpara.getParam(PORT);
        int portid = Integer.parseInt(para.getValue());
        testdata.setPortid(portid);
        
        para = rowpara.getParam("otnpath");
        int otnpath = Integer.parseInt(para.getValue());
        testdata.setOtnpath(otnpath);
        
        para = rowpara.getParam("otnproPath");
        int otnproPath = Integer.parseInt(para.getValue());
        testdata.setOtnproPath(otnproPath);
        
        para = rowpara.getParam(TIME_UNIT);
        // Unlike getOperaStr, timeunit, testtime and isaccu are required here and must be numeric.
        int timeunit = Integer.parseInt(para.getValue());
        testdata.setTimeUnit(timeunit);
        
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        testdata.setTestTime(testtime);
        testdata.setStartTime(neTime);
        // Stores the NE time minus the NMS UTC time.
        testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());

        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        testdata.setAccumulation(isaccu);
        // 未指定收发方向时默认为0
        para = rowpara.getParam("resParam"); 
        int direction = 0;
        if (null != para) {
            direction = Integer.parseInt(para.getValue());
        }
        testdata.setDirection(direction);
        
        // A started test is stored with status 1.
        testdata.setTeststatus(1);
        
        // The key uses the NE path numbering, matching the converted otnpath sent in getOperation.
        hashvalue = TEPRBSUtility.getValue(neid, slotid, portid, 
                TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid, portid, otnpath), otnproPath);
        
        // 注册上报
        TEPRBSUtility.registerListener(neid, hashvalue);
            
        // 存储缓存
        TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
        
    }
}
