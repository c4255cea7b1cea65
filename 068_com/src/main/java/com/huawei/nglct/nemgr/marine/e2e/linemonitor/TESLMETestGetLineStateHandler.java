/*
 * Answers a query for the state of SLM lines on one or more NEs. handleRequest passes the NE ID
 * list to getLineState, which expands a leading ID of 0 to the list from TEMarineLinePubFun. For
 * each NE it sends a one-row query through TENEExplorerBean and converts every returned row into
 * an AsnMarineLineState. For NEs that pass isR3C10Version, the stored line record can override the
 * NE's type, mode, start time and status, or trigger cancelling the line's cycle-test timer. NEs
 * with a nonzero error code go into detailRet, and constructErrInfo derives the overall result
 * from the failure count.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineLineState;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineLineStateErr;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryLineStateReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryLineStateRsp;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEMarineLineCycleTestTaskInstance;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class TESLMETestGetLineStateHandler {

    private TETaskInfo info = null;

    private String userID;

    /**
     * A testPeriod with this value in the stored line record means no valid cycle test, which
     * sends convertRowData down the timer-cancel branch.
     */
    private static final int R3_CYCLETEST_INVALID = -1;

    public TESLMETestGetLineStateHandler() {
        super();
    }

    public int handleRequest(AsnMarineQueryLineStateReq req, AsnMarineQueryLineStateRsp rsp, TaskMgr tm, TETaskInfo info) {

        this.info = info;
        AsnNEIDList asnNeIdList = req.neIDList;
        this.userID = String.valueOf(req.userID);
        int retCode = getLineState(asnNeIdList, rsp, this.userID, info);

        return retCode;
    }

    private int getLineState(AsnNEIDList asnNeIdList, AsnMarineQueryLineStateRsp rsp, String userID, TETaskInfo info) {
        int neID = -1;
        int retCode = -1;

        List<AsnMarineLineState> lineStateList = new ArrayList<AsnMarineLineState>();
        AsnMarineLineStateErr errorInfo = null;
        // Only the first ID is checked for 0, so for example [0, 5] expands to every NE and 5 is
        // not looked at separately.
        neID = asnNeIdList.get(0);
        Object neListSource;

        // Success is preset here, but constructErrInfo overwrites the result after the loop.
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);
        // NE ID 0 means all NEs
        if (0 == neID) {
            neListSource = TEMarineLinePubFun.getNeList();
        } else {
            neListSource = asnNeIdList;
        }

        // Both possible sources are cast to TIntArrayList, so the request's AsnNEIDList must be
        // one as well.
        int len = ((TIntArrayList) neListSource).size();
        for (int i = 0; i < len; i++) {
            neID = ((TIntArrayList) neListSource).get(i);
            // The same list is reused for every NE and cleared first, so each NE's rows are added
            // to the response once.
            lineStateList.clear();
            // Rows are added even when the NE returns an error; a nonzero code additionally
            // records a detailRet entry for that NE.
            retCode = getLineState(neID, lineStateList, userID, info);
            rsp.lineStateList.addAll(lineStateList);
            if (0 != retCode) {
                errorInfo = new AsnMarineLineStateErr();
                errorInfo.neID = BigInteger.valueOf(neID);
                errorInfo.errorCode = BigInteger.valueOf(retCode);
                rsp.detailRet.add(errorInfo);
            }
        }

        int neIDNum = ((TIntArrayList) neListSource).size();
        this.constructErrInfo(rsp, neIDNum);

        // The method always returns 0 here; per-NE failures reach the client only through rsp.
        return 0;
    }

    private int getLineState(int neID, List<AsnMarineLineState> lineStateList, String userID, TETaskInfo info) {
        Datainterface neReq = constructGetStateData(neID);

        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, 2555990);

        TENEExplorerBean bean = new TENEExplorerBean();

        Datainterface neRsp =
                bean.performBussinessProcess(neID, subFunc, neReq, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        // The version result decides whether convertRowData applies the stored-record adjustments
        // to each row.
        boolean isR3Device = TEMarineLinePubFun.isR3C10Version(neID);
        constructAsnLineStateList(neID, neRsp, lineStateList, isR3Device);

        // The error code is parsed after the rows are converted; a non-numeric code throws
        // NumberFormatException to the caller.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

    }

    private Datainterface constructGetStateData(int neID) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);

        RowParams rp = new RowParams();

        Param param = new Param("neid", String.valueOf(neID));
        rp.addParam(param);

        param = new Param("lineID", String.valueOf(0));
        rp.addParam(param);

        bus.addRowParams(rp);

        return data;
    }

    private void constructAsnLineStateList(int neID, Datainterface neRsp, List<AsnMarineLineState> lineStateList,
                                           boolean isR3) {
        AsnMarineLineState asnLineState = null;
        BussinessParams bus = neRsp.getBussinessParams();
        // Without business params no rows are added and the NE contributes nothing to
        // lineStateList.
        if (null != bus) {
            RowParams[] rows = bus.getRowParams();

            // Rows whose conversion fails come back as null and are skipped, so the remaining rows
            // of that NE are still reported.
            for (RowParams row : rows) {
                asnLineState = convertRowData(neID, row, isR3);
                if (null != asnLineState) {
                    lineStateList.add(asnLineState);
                }
            }
        }
    }

    private AsnMarineLineState convertRowData(int neId, RowParams row, boolean isR3) {
        try {
            AsnMarineLineState asnLineState = new AsnMarineLineState();
            // A missing param or a non-numeric value throws here; the catch below drops only this
            // row.
            int lineId = Integer.parseInt(row.getParam("lineID").getValue());
            int testMode = Integer.parseInt(row.getParam("testMode").getValue());
            int testType = Integer.parseInt(row.getParam("testType").getValue());
            int testState = Integer.parseInt(row.getParam("currentWorkStatus").getValue());
            int abortErrorCode = Integer.parseInt(row.getParam("abortErrorCode").getValue());
            if (isR3) {
                // Types 3, 4 and 5 become 4, 5 and 6, and every other type is kept.
                testType = testType >= 3 && testType <= 5 ? testType += 1 : testType;
                List<Object> linePOs = TESLMLineUtil.getTESLMLineFromdb(neId, lineId);
                if (linePOs != null && !linePOs.isEmpty()) {
                    Timer task = TEMarineLineCycleTestTaskInstance.getInstance().getTaskInstanceById(neId + "" + lineId);
                    int testPeriod = ((TESLMLinePO) linePOs.get(0)).getTestPeriod();
                    // The stored start time is in seconds, and multiplying by 1000L gives
                    // milliseconds without int overflow.
                    long testStartTime = ((TESLMLinePO) linePOs.get(0)).getTestStartTime() * 1000L;
                    // A cycle test counts as valid only when the period is not -1 and the start
                    // time is nonzero.
                    if (!(testPeriod == R3_CYCLETEST_INVALID || testStartTime == 0)) {
                        testType = ((TESLMLinePO) linePOs.get(0)).getTestType();
                        testMode = ((TESLMLinePO) linePOs.get(0)).getTestMode();
                        GregorianCalendar currDate = new GregorianCalendar();
                        int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neId).getTimeZone();
                        // timeZone is scaled by 60*1000, so it is taken in minutes; a value of 480
                        // moves the time back 8 hours.
                        currDate.setTimeInMillis(testStartTime - timeZone * 60 * 1000);
                        // The year is written back relative to 1990, for example 2020 becomes
                        // "30", and convertRowTimeInfo later adds nebaseyear to it.
                        row.getParam("startYear").setValue(String.valueOf(currDate.get(Calendar.YEAR) - 1990));
                        // Calendar months start at 0, so 1 is added to get 1 to 12.
                        row.getParam("startMonth").setValue(String.valueOf(currDate.get(Calendar.MONTH) + 1));
                        row.getParam("startDay").setValue(String.valueOf(currDate.get(Calendar.DAY_OF_MONTH)));
                        row.getParam("startHour").setValue(String.valueOf(currDate.get(Calendar.HOUR_OF_DAY)));
                        row.getParam("startMinute").setValue(String.valueOf(currDate.get(Calendar.MINUTE)));
                        row.getParam("startSecond").setValue(String.valueOf(currDate.get(Calendar.SECOND)));
                        // Status 1 becomes 3 and is written back into the row so that
                        // convertRowTimeInfo reads the adjusted value.
                        if (testState == 1) {
                            testState = 3;
                        }
                        row.getParam("currentWorkStatus").setValue(String.valueOf(testState));
                    } else {
                        // With no valid cycle test, any running timer is cancelled and its line is
                        // removed from both lineIdMap and the instance registry, using the same
                        // concatenated key.
                        if (task != null) {
                            HashMap<String, int[]> lineIdMap = (HashMap<String, int[]>) TEMarineLineCycleTestTaskInstance
                                    .getInstance().getLineIdMap();
                            lineIdMap.remove(String.valueOf(neId) + String.valueOf(lineId));
                            task.cancel();
                            TEMarineLineCycleTestTaskInstance.getInstance().removeInstanceById(neId + "" + lineId);
                        }
                    }
                }
            }
            asnLineState.neID = BigInteger.valueOf(neId);
            asnLineState.lineID = BigInteger.valueOf(lineId);
            asnLineState.testMode = BigInteger.valueOf(testMode);
            asnLineState.testType = BigInteger.valueOf(testType);
            asnLineState.testState = BigInteger.valueOf(testState);
            asnLineState.abortErrorCode = BigInteger.valueOf(abortErrorCode);
            asnLineState.midResultState = BigInteger.ZERO;

            convertRowTimeInfo(neId, row, asnLineState);
            return asnLineState;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("TESLMETestGetLineStateHandler convertRowData fail!");
            return null;
        }
    }

    private void convertRowTimeInfo(int neID, RowParams row, AsnMarineLineState asnLineState) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);

        String stringValue = row.getParam("startYear").getValue().trim();
        int startYear = Integer.parseInt(stringValue);
        // The NE reports the year as an offset from nebaseyear.
        startYear = startYear + timezonebean.nebaseyear;

        int currentWorkStatus = Integer.parseInt(row.getParam("currentWorkStatus").getValue());

        // A true result fills in the fixed values below; only status 2 with a year other than
        // nebaseyear or nebaseyear + 48 takes the real start time.
        if (isNETimeValid(neID, currentWorkStatus, startYear)) {

            AsnDateTimeType curDT = new AsnDateTimeType();
            curDT.year = -1;
            curDT.month = 1;
            curDT.day = 1;
            curDT.hour = 1;
            curDT.minute = 1;
            curDT.second = 1;

            asnLineState.startTime = curDT;
            asnLineState.timeToEnd = "-".getBytes();
            asnLineState.testProgress = BigInteger.ZERO;

        } else {
            stringValue = row.getParam("startMonth").getValue().trim();
            int startMonth = Integer.parseInt(stringValue);

            stringValue = row.getParam("startDay").getValue().trim();
            int startDay = Integer.parseInt(stringValue);

            stringValue = row.getParam("startHour").getValue().trim();
            int startHour = Integer.parseInt(stringValue);

            stringValue = row.getParam("startMinute").getValue().trim();
            int startMinute = Integer.parseInt(stringValue);

            stringValue = "1";
            int startSecond = Integer.parseInt(stringValue);

            // getBytes() encodes the remaining-time text with the platform default charset.
            String remainTime = row.getParam("remainTime").getValue().trim();

            int testProgress = Integer.parseInt(row.getParam("progress").getValue());

            AsnDateTimeType curDT = new AsnDateTimeType();
            curDT.year = startYear;
            curDT.month = startMonth;
            curDT.day = startDay;
            curDT.hour = startHour;
            curDT.minute = startMinute;
            curDT.second = startSecond;

            asnLineState.startTime = curDT;
            asnLineState.timeToEnd = remainTime.getBytes();

            asnLineState.testProgress = BigInteger.valueOf(testProgress);
        }
    }

    /**
     * Returns true when the status is not 2, or when startYear equals nebaseyear or nebaseyear +
     * 48. For example, status 2 with year nebaseyear + 30 returns false.
     */
    private boolean isNETimeValid(int neID, int currentWorkStatus, int startYear) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);

        final int dummyDay = 48;

        boolean isValid = false;

        if ((currentWorkStatus != 2) || (startYear == (dummyDay + timezonebean.nebaseyear))
                || (startYear == timezonebean.nebaseyear)) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Example with 3 NEs: 0 failures gives success and code 0, 3 failures gives code 2, and 1
     * failure gives code 1. An empty NE list counts as success.
     */
    private void constructErrInfo(AsnMarineQueryLineStateRsp rsp, int neIDNum) {
        int errorNum = rsp.detailRet.size();

        if (0 == errorNum || 0 == neIDNum) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0);
        } else if (neIDNum == errorNum) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(2);
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1);
        }
    }
}
