/*
 * Answers PRBS test queries for one port on a network element and writes an operation log for each
 * request. getOperation builds the device operations, adding an NE date-time operation and
 * converting the path ID in input part 2 to NE numbering. handleMessage checks each output's fault
 * code, builds and caches a TEPRBSProData from the first output, and passes each output to
 * dealOutData, which adds query results and, for global queries, appends a display row to
 * outputData. writeLog uses dealParam and checkStatus to build one TELogInfo per logged input row,
 * then stamps shared user, command and target fields on each entry.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPRBSQueryBean extends TENEExplorerBean
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSQueryBean.class);

    /**
     * Sole error code given to convertToDatainterface when an output reports a non-zero fault
     * other than 38662.
     */
    private static final int RESULT_NULL = 37898;

    /**
     * The increment is parsed from its first EIGHT characters in base SIXTEEN, e.g. "0000002AFF"
     * gives "0000002A", which is 42.
     */
    private static final int EIGHT = 8;

    private static final int SIXTEEN = 16;

    private static final int TWENTY_FIVE = 25;

    private static final int NINE_HUNDRED = 900;
    /**
     * Progress value stored when a test is complete; getSaveData shows it as "100%".
     */
    private static final int PROGRESS = 100;
    private static final int TWO = 2;

    private static final String SLOTID = "slotid";
    private static final String PORT = "port";
    private static final String OTNPATH = "otnpath";
    private static final String OTNPROPATH = "otnproPath";

    /**
     * 日志写入
     * 
     * @param neid
     *            网元ID
     * @param subfunc
     *            子功能
     * @param inputData
     *            入参
     * @param user
     *            用户ID
     * @param ipAddress
     *            IP地址
     * @param outputData
     *            返回出参
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // errorCode stays 0 when there is no error message or no code; a non-numeric code makes
        // parseInt throw.
        int errorCode = 0;
        if ((null != outputData.getErrorMessage())
                && (null != outputData.getErrorMessage().getErrorcode()))
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        TELogInfo loginfo = null;
        int userID = 0;
        // The user ID is resolved only outside single status; in single status it stays 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            if ((null != user) && (!user.isEmpty()))
            {
                userID = Integer.parseInt(user);
            }
            else
            {
                // A task-context user ID of 357 is logged as an error and replaced by the super
                // user ID.
                if (TaskContext.getUserID() != 357)
                {
                    userID = TaskContext.getUserID();
                }
                else
                {
                    LOGGER.error("nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
        }
        
	    // dealParam fills loginfoList and returns the NE name, which becomes the operate object of
	    // every entry.
	    String operObj = dealParam(neid, inputData, outputData, errorCode,
	            loginfoList);
	    int size = loginfoList.size();
	    for (int i = 0; i < size; i ++)
	    {
	    	loginfo = loginfoList.get(i);
	    	loginfo.setCmdID(subfunc.getCode());
	    	loginfo.setLocation(ipAddress);
	    	loginfo.setUserID(userID);
	    	loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
	    	// getOperateName is called again for each entry, with the same arguments each time.
	    	loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
	    	loginfo.setOperateObject(operObj);
	    	TELogMgr.writeLog(loginfoList.get(i));
	    }
    }

    private String dealParam(int neid, Datainterface inputData, Datainterface outputData,
            int errorCode, ArrayList<TELogInfo> loginfoList)
    {
        // 操作对象为网元名称
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Falls back to the numeric neid as text when the NE list has no entry for it.
        String operObj = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            TELogInfo loginfo = new TELogInfo();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);

            // 标记为不记录日志的行跳过
            Param logFlag = rowparams.getParam("isNoLog");
            String value = null;
            // The value is assigned inside the condition; rows whose isNoLog is "1" add no log
            // entry.
            if ((logFlag != null) && (null != (value = logFlag.getValue()))
                    && value.equals("1"))
            {
                continue;
            }
            // getOperaStr always reads input row 0, so every entry gets the same description
            // whatever i is.
            loginfo.setOperateDesc(getOperaStr());
            // checkStatus can return a different TELogInfo than it received (errorCode 1), so the
            // result is what gets added to the list.
            loginfo = checkStatus(outputData, errorCode, loginfo, rowparams);
            loginfoList.add(loginfo);
        }
        return operObj;
    }

    private TELogInfo checkStatus(Datainterface outputData, int errorCode,
            TELogInfo loginfo, RowParams rowparams)
    {
    	TELogInfo logInfo = loginfo;
        // Any code other than 0, 1 or 2 is logged as result 2 with that code and its resource
        // text.
        if ((errorCode != 0) && (errorCode != 2) && (errorCode != 1))
        {
            logInfo.setResult(2);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 0)
        {
            logInfo.setResult(0);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 1)
        {
            // For errorCode 1, each row error builds a fresh TELogInfo with result 1 and that
            // error's code and info; the entry returned is the one built for the last error, or
            // the passed-in entry if there are no row errors.
            int jLen = outputData.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < jLen; j++)
            {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j)
                        .getRowErrors();
                for (RowErrors rowError : rowErrors)
                {
                    logInfo = new TELogInfo();
                    logInfo.setOperateDesc(getOperaStr());
                    logInfo.setResult(errorCode);
                    // An empty error code string leaves errCode unset; any other non-numeric value
                    // makes parseInt throw.
                    if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                    {
                        logInfo.setErrCode(Integer.parseInt(rowError.getErrorMessage()
                                .getErrorcode()));
                    }
                    logInfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                }
            }
        }
        else
        {
            // For errorCode 2, the last output row is taken as the error row, so outputData needs
            // at least one row; getOperResult gives this input row's code, and a non-zero code
            // maps to result 2, zero to result 0.
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            RowParams errorRowParams = outputData.getBussinessParams().getRowParams(
                    outputRowCount - 1);
            int tmpErrorCode = getOperResult(rowparams, errorRowParams);
            if (tmpErrorCode != 0)
            {
                logInfo.setResult(2);
            }
            else
            {
                logInfo.setResult(0);
            }
            logInfo.setErrCode(tmpErrorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
        }
        return logInfo;
    }

    // 拼装操作描述
    private String getOperaStr()
    {
        StringBuffer filePath1 = new StringBuffer("ngwdm").append(File.separator)
                .append("res").append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath1);

        String dese = "";
        // Reads slot, port, otnpath and otnproPath from the bean's input row 0; each must be
        // present and numeric or parseInt throws.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam(SLOTID);
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam(PORT);
        int portid = Integer.parseInt(para.getValue());
        int otnpath = Integer.parseInt(rowpara.getParam(OTNPATH).getValue());
        int otnproPath = Integer.parseInt(rowpara.getParam(OTNPROPATH).getValue());

        // 完整的端口名
        String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid, otnpath)
                + "-OSUFlex:" + otnproPath;
        // The description is the localized string under key "port" followed by the full port name.
        dese = resourceUtil.getString(PORT) + fullPortName;

        return dese;
    }

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam(SLOTID);
        int slotid = Integer.parseInt(para.getValue());
        Param port = rowpara.getParam(PORT);
        // The result is stored in the operationList field; the appended date-time operation is
        // what getNEDateTime reads in handleMessage.
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid,
                TEDataConverter.convertToOperation(subFunc, inputData, neid));

        // The path ID in input part 2 of the first operation, given in management numbering, is
        // rewritten in NE numbering using slot and port from input row 0.
        Operation operation = (Operation) operationList.get(0);
        Part part = operation.getInput().getPart(2);
        int ontpath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid,
                Integer.parseInt(port.getValue()), Integer.parseInt(part.getValue()));
        part.setValue(String.valueOf(ontpath));
        return operationList;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // NE time is used in dealData to compute the offset between NE and NMS clocks.
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);

        Operation operation = operationList.get(0);

        Output[] outputArr = operation.getOutput();

        int slotID = Integer.valueOf(operation.getInput().getPartValue("slotid"));
        // Configured directions for this slot's board; the first one is the fallback direction in
        // dealData.
        List<String> directionList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,
                slotID, "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_SUPPORT_DIRECTION");

        TEPRBSProData testdata = null;
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            // Only the first fault of each output is checked; its code must be numeric.
            int retCode = Integer.valueOf(output.getFault()[0].getCode());
            // Fault 38662 ends handling at once with the code-0 message; outputs already handled
            // keep their effects.
            if (retCode == 38662)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            }
            else if (retCode != 0)
            {
                // Any other non-zero fault replaces outputData with data carrying RESULT_NULL and
                // stops the loop.
                ArrayList<Integer> errCodeList = new ArrayList<Integer>();
                errCodeList.add(RESULT_NULL);
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                        operationList, errCodeList);
                return;
            }
            int teststatus = Integer.parseInt(output.getPart("testStatus").getValue());

            // 根据此前上报数据入参,寻找上次记录的数据值
            if (j == 0)
            {
                testdata = dealData(neid, neTime, directionList, new TEPRBSProData(neid), j,
                        output, teststatus);
            }
            Part part = output.getPart("timeNum");
            long prbslosNum = 0;
            // A missing or empty timeNum counts as zero.
            if ((null != part) && (!part.getValue().equals("")))
            {
                prbslosNum = Long.parseLong(part.getValue());
            }

            // A non-zero status starts a listener for this port's key, built from the test data's
            // slot, port and paths.
            if (teststatus != 0)
            {
                if (testdata != null)
                {
                    TEPRBSUtility.registerListener(
                            neid,
                            TEPRBSUtility.getValue(neid, testdata.getSlotid(),
                                    testdata.getPortid(), testdata.getOtnpath(),
                                    testdata.getOtnproPath()));
                }
            }

            part = output.getPart("increment");
            // The increment value must have at least EIGHT characters or substring throws.
            String value = part.getValue().substring(0, EIGHT);
            long increment = Long.parseLong(value, SIXTEEN);

            // periodNumTested is passed to addQueryResult as the first point of this result.
            int firstpoint = Integer.parseInt(output.getPart("periodNumTested")
                    .getValue());
            testdata = dealOutData(neid, testdata, teststatus, firstpoint, increment,
                    prbslosNum);
        }
        // Reached only when no output reported a fault.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    private TEPRBSProData dealOutData(int neid, TEPRBSProData testdata, int teststatus,
            int firstpoint, long increment, long prbslosNum)
    {
    	// Adds the status and the query result to the test data only when it is non-null.
    	TEPRBSProData testData = testdata;
        if (testData != null)
        {
            testData.setTeststatus(teststatus);
            testData.addQueryResult(increment, firstpoint, prbslosNum);
        }

        // A display row is added only when input row 0 has isGlobal equal to "1".
        if (inputData.getBussinessParams() != null)
        {
            RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
            if (rowpara.getParam("isGlobal") != null)
            {
                boolean isGloabl = "1".equals(rowpara.getParam("isGlobal").getValue());

                if (isGloabl)
                {

                    int slotid = Integer.parseInt(rowpara.getParam(SLOTID).getValue());
                    int port = Integer.parseInt(rowpara.getParam(PORT).getValue());
                    int otnpath = Integer.parseInt(rowpara.getParam(OTNPATH).getValue());
                    int otnproPath = Integer.parseInt(rowpara.getParam(OTNPROPATH)
                            .getValue());

                    if (testData != null)
                    {
                        testData.setSlotid(slotid);
                        testData.setPortid(port);
                    }
                    // This key uses otnpath as given in the input row, while dealData's key uses
                    // the path converted to NE numbering.
                    String hashvalue = TEPRBSUtility.getValue(neid, slotid, port, otnpath,
                            otnproPath);
                    // From here on, testData is the cached entry for the key, or null, and that is
                    // what the method returns.
                    testData = TEPRBSCache.getInstance().getCahce(hashvalue);

                    RowParams rowdata;
                    // A blank row is used when no cached entry exists for this port key.
                    if (testData == null)
                    {
                        rowdata = getBlankData(port);
                    }
                    else
                    {
                        rowdata = getSaveData(testData);
                    }
                    // Both row kinds also carry the slot as bigslotid.
                    rowdata.addParam("bigslotid", String.valueOf(slotid));
                    TEPRBSProData tmpData = new TEPRBSProData(neid);
                    // The row's starttime is replaced by the global start time from
                    // TEPRBSStartBean, formatted through a temporary TEPRBSProData.
                    tmpData.setStartTime(TEPRBSStartBean.getStartTimeForVRPGlobal());
                    rowdata.getParam("starttime").setValue(tmpData.getStartTime());

                    // Creates the business params on first use, so the row can be added to an
                    // empty outputData.
                    if (outputData.getBussinessParams() == null)
                    {
                        outputData.setBussinessParams(new BussinessParams());
                    }
                    outputData.getBussinessParams().addRowParams(rowdata);
                }

            }

        }
        return testData;
    }

    @SuppressWarnings("unused")
    private TEPRBSProData dealData(int neid, long neTime, List<String> directionList,
            TEPRBSProData testdata, int j, Output output, int teststatus)
    {
        // The caller passes j as 0 only, so this block runs once per handleMessage call.
        if (j == 0)
        {
            int slotid = Integer.parseInt(output.getPart(SLOTID).getValue());
            testdata.setSlotid(slotid);

            int port = Integer.parseInt(output.getPart(PORT).getValue());
            testdata.setPortid(port);

            int otnpath = Integer.parseInt(output.getPart(OTNPATH).getValue());
            testdata.setOtnpath(otnpath);
            int otnproPath = Integer.parseInt(output.getPart(OTNPROPATH).getValue());
            testdata.setOtnproPath(otnproPath);

            int timeunit = Integer.parseInt(output.getPart("timeWay").getValue());
            testdata.setTimeUnit(timeunit);

            // A start time that parses to null leaves the start time unset unless the system is in
            // V8 status.
            Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("startTime")
                    .getValue());

            // In V8 status the start time comes from TEPRBSStartBean, not from the device's
            // reported startTime.
            if (TESysManagerBean.getInstance().isV8Status())
            {
                testdata.setStartTime(TEPRBSStartBean.getStartTimeForVRP());
            }
            else if (null != startTime)
            {
                testdata.setStartTime(startTime.getTimeInMillis());
            }
            int testtime = Integer.parseInt(output.getPart("totalPeriodNum").getValue());

            // 上报的测试时间为0时按1处理
            if (testtime == 0)
            {
                testtime = 1;
            }
            testdata.setTestTime(testtime);
            // 设置neToNmsTime
            testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
            // Status 0 marks a finished test, so progress is set to 100.
            if (teststatus == 0)
            {
                testdata.setProgress(PROGRESS);
            }
            testdata.setTeststatus(teststatus);

            // The cache key uses the path converted to NE numbering.
            String hashvalue = TEPRBSUtility.getValue(neid, slotid, port,
                    TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid, port, otnpath),
                    otnproPath);
            TEPRBSProData historyTestData = TEPRBSCache.getInstance().getCahce(hashvalue);
            // Direction priority: the previously cached entry, then the first configured
            // direction, else 0.
            if (historyTestData != null)
            {
                testdata.setDirection(historyTestData.getDirection());
            }
            else if ((directionList != null) && (!directionList.isEmpty()))
            {
                testdata.setDirection(Integer.valueOf(directionList.get(0)));
            }
            else
            {
                testdata.setDirection(0);
            }
            // The new data replaces any cached entry for this key.
            TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
        }
        return testdata;
    }

    private RowParams getBlankData(int port)
    {
        // Placeholder row for a port with no cached test; supportshowprbs 0 tells the front end
        // there are no error figures to show.
        RowParams param = new RowParams();
        param.addParam(PORT, String.valueOf(port));
        param.addParam("direction", "0");
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");
        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        // 支持展示误码信息
        param.addParam("supportshowprbs", "0");
        return param;
    }

    private RowParams getSaveData(TEPRBSProData testdata)
    {
        // 此处对缓存的数据也要进行更改，每次加载数据页面时，要重新处理前台显示字段。
        handledata(testdata);

        RowParams param = new RowParams();
        // The port name shown is the same string used as the cache key.
        String portname = TEPRBSUtility.getValue(neid, testdata.getSlotid(),
                testdata.getPortid(), testdata.getOtnpath(), testdata.getOtnproPath());

        param.addParam("portid", String.valueOf(testdata.getPortid()));
        param.addParam("portname", portname);
        param.addParam("direction", String.valueOf(testdata.getDirection()));
        param.addParam(OTNPATH, String.valueOf(testdata.getOtnpath()));
        param.addParam(OTNPROPATH, String.valueOf(testdata.getOtnproPath()));
        param.addParam("timeunit", String.valueOf(testdata.getTimeUnit()));
        param.addParam("testtime", String.valueOf(testdata.getTestTime()));
        param.addParam("starttime", String.valueOf(testdata.getStartTime()));
        // Progress is shown as a percentage string, e.g. 40 becomes "40%".
        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalNum", String.valueOf(testdata.getTotalNum()));
        param.addParam("isaccu", String.valueOf(testdata.getAccumulation()));
        param.addParam("teststate", String.valueOf(testdata.getTeststatus()));
        // 支持展示误码信息
        param.addParam("supportshowprbs", "1");
        return param;
    }

    // 超过测试所需时间则置为测试完成; 尚无上报数据则置为测试中
    private void handledata(TEPRBSProData testdata)
    {
        // Tests already finished (status 0) are left unchanged.
        if (testdata.getTeststatus() == 0)
        {
            return;
        }

        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        // Grace period after the planned end: 25000 ms when timeUnit is 1, 900000 ms otherwise.
        if (timeUnit == 1)
        {
            abletime = 25000;
        }
        else
        {
            abletime = 900000;
        }
        // 当前网元时间(估算)
        long currenttime = TENETimeUtility.getNmsUTCTime() + testdata.getNeToNmsTime();
        long starttime = testdata.getStartTimeToLong();
        // 测试总时长(毫秒)
        long totaltesttime = testdata.getTotalTesttimeInMillisecond();

        // For example, start 1000000, total 60000 and timeUnit 1 give 1085000; once the estimated
        // NE time passes that, the test is marked finished at 100%.
        if (starttime + totaltesttime + abletime < currenttime)
        {
            testdata.setProgress(PROGRESS);
            testdata.setTeststatus(0);
            return;
        }

        long lastreporttime = testdata.getLastreportTime();
        // No report time and no query results yet means the test is shown as running (status 1).
        if ((lastreporttime == 0) && (testdata.getQueryList().size() <= 0))
        {
            testdata.setTeststatus(1);
            return;
        }
    }
}
