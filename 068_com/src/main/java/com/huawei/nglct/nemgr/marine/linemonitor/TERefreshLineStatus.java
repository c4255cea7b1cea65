/*
 * Post-processes the reply to a line-status query for monitored lines. For each successful output,
 * handleMessage writes test mode, test type and work status into the cached line state. It then
 * adds parts for the view: the mid-result transfer state, a localised abort reason, and a start
 * time converted to server time, with remainTime shown as "-" when no test is running. After each
 * operation, handleStateInfo updates the per-line refresh records held by TESLMRefreshTypeMgr from
 * the reported test type and work status. The edited operations are finally converted into
 * outputData using the given error filter.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.slf4j.Logger;

/**
 * Marine: refresh line status for tested.<br>
 * 
 */
public class TERefreshLineStatus extends TENEExplorerBean {
    // 工作状态：测试中
    private static final int REFRESH_STATUS_TESTING = 2;
    
    private Logger log = TELogFactory.getNormalLogger();
    /**
     * Refresh operation的特殊处理
     * 
     * @param neid
     *            NeID
     * @param operationList
     *            operations
     * @param subfunc
     *            SubFunc
     * @param filterErrorCodeList
     *            errorcodeList that need to be filted
     * @return void
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {

    	// Supplies nebaseyear, the base that the device's year offset is added to.
    	TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    	
        // iterator thru the output list
        Operation tmpOper = null;
        int code = 0;
        Output output = null;
        String stringValue = null;

        int startYear = 0;

        int startMonth = 0;

        int startDay = 0;

        int startHour = 0;

        int startMinute = 0;

        int startSecond = 0;

        String startTime = "";

        String remainTime = "";
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);

            int size = tmpOper.getOutputCount();
            for (int j = 0; j < size; j++) {
                output = tmpOper.getOutput(j);

                // Only fault 0 is checked, and outputs with a non-zero code get no extra parts.
                code = Integer.parseInt(output.getFault(0).getCode());
                // check the status of the operation
                if (0 != code) {
                    continue;
                }

                // These four parts must hold decimal integers, or NumberFormatException ends the
                // whole handling.
                int lineID = Integer.parseInt(output.getPartValue("lineID"));
                int testMode =
                        Integer.parseInt(output.getPartValue("testMode"));
                int testType =
                        Integer.parseInt(output.getPartValue("testType"));
                int currentWorkStatus =
                        Integer.parseInt(output
                                .getPartValue("currentWorkStatus"));

                // The cached state is changed and stored back, then read again so that the
                // mid-result state comes from the stored copy.
                TESLMLineState state =
                        TESLMOTDRDataMgr.getLineState(neid, lineID);
                state.setTestMode(testMode);
                state.setTestType(testType);
                state.setTestState(currentWorkStatus);
                // 更新线路状态：测试模式、测试状态
                TESLMOTDRDataMgr.refreshLineState(neid, lineID, state);
                // 获取线路状态：测试模式、测试状态
                state = TESLMOTDRDataMgr.getLineState(neid, lineID);
                // add the value for mid-resualt transfer operation
                int midResultTransFinished = 0;
                // This value is passed to the view as the midResultTransFinished part.
                midResultTransFinished = state.getMidResultState();

                Part part = new Part();
                part.setName("midResultTransFinished");
                part.setValue(String.valueOf(midResultTransFinished));
                output.addPart(part);

                // 停止原因
                int abortErrorCode =
                        Integer.parseInt(output
                                .getPartValue("abortErrorCode"));
                // The reason text is looked up by key, so abortErrorCode 3 reads
                // OTDR_STOP_ABNORMAL_EVENT_3.
                String abortReason =
                        TENEListUtils.getString("OTDR_STOP_ABNORMAL_EVENT_"
                                + abortErrorCode);
                part = new Part();
                part.setName("abortReason");
                part.setValue(abortReason);
                output.addPart(part);

                // 开始测量的时间：非测试中或年份偏移为0、48时表示-
                stringValue = output.getPart("startYear").getValue().trim();
                startYear = Integer.parseInt(stringValue);
                
                // The device sends the year as an offset that is added to nebaseyear.
                startYear += timezonebean.nebaseyear;

                // A start time is built only while the work status is 2 and the offset is neither
                // 0 nor 48. The comparison adds nebaseyear to 48 and to 0 because startYear
                // already includes the base: with a base of 2000, an offset of 48 gives 2048,
                // which is rejected.
                if (2 == currentWorkStatus
                        && startYear != 48 + timezonebean.nebaseyear
                        && startYear != timezonebean.nebaseyear) {
                    stringValue =
                            output.getPart("startMonth").getValue().trim();
                    startMonth = Integer.parseInt(stringValue);

                    stringValue =
                            output.getPart("startDay").getValue().trim();
                    startDay = Integer.parseInt(stringValue);

                    stringValue =
                            output.getPart("startHour").getValue().trim();
                    startHour = Integer.parseInt(stringValue);

                    stringValue =
                            output.getPart("startMinute").getValue().trim();
                    startMinute = Integer.parseInt(stringValue);

                    stringValue =
                            output.getPart("startSecond").getValue().trim();
                    startSecond = Integer.parseInt(stringValue);

                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, hence startMonth - 1. Milliseconds keep the
                    // value from getInstance.
                    calendar.set(startYear, startMonth - 1, startDay,
                            startHour, startMinute, startSecond);
                    // The formatted value is only logged; the startTime part gets the server-time
                    // string.
                    SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
                    log.info("Refresh Line Status Convert To Applet Time. calendar: " + formatter.format(calendar.getTime()));
                    // 将时间转换为服务端的时区
                    startTime = TESLMOTDRDataMgr.convertCalendarToServerTime(
                            calendar, neid);
                    log.info("Refresh Line Status Convert To Applet Time. startTime: " + startTime);
                    part = new Part();
                    part.setName("startTime");
                    part.setValue(startTime);
                    output.addPart(part);

                    // 剩余测试时间：s
                    remainTime = output.getPartValue("remainTime");
                    remainTime = remainTime.trim();
                    // A remaining time of "0" is shown as "-", and other values keep their trimmed
                    // text.
                    if (remainTime.equals("0")) {
                        remainTime = "-";
                    }
                    // Edits the existing remainTime part rather than adding a new one.
                    part = output.getPart("remainTime");
                    part.setValue(remainTime);
                } else {

                    // Outside a running test, or with a rejected year, both times show "-".
                    part = new Part();
                    part.setName("startTime");
                    part.setValue("-");
                    output.addPart(part);

                    part = output.getPart("remainTime");
                    part.setValue("-");
                }

            }
            // 更新State信息
            handleStateInfo(tmpOper);

        }
        // Conversion sees every part added above.
        this.outputData =
                TEDataConverter.convertToDatainterface(neid, subfunc,
                        operationList, filterErrorCodeList);
    }

    /**
     * 状态信息的处理；修改状态信息
     * 
     * @param oper
     *            operation
     * @return void
     */
    public void handleStateInfo(Operation oper) {

        // iterator thru the outputs for this operation
        Output output = null;
        int code = -1;
        int lineID = -1;
        byte refreshType = -1;

        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            code = Integer.parseInt(output.getFault(0).getCode());

            // check the code of operation
            if (0 != code) {
                continue;
            }

            // find line id
            lineID = Integer.parseInt(output.getPartValue("lineID"));
            // Line ids of 0 or less are not looked up.
            if (0 >= lineID) {
                continue;
            }

            refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(
                    neid, lineID);
            // A refresh type of -1 from the manager is skipped.
            if (-1 == refreshType) {
                continue;
            }

            // Passes the bean's neid field, not a parameter of this method.
            updateLineRefreshInfo(neid, lineID, refreshType, output);
        }
    }

    /**
     * 更新状态刷新相关的信息
     * 
     * @param neID
     *            NE ID
     * @param lineID
     *            line id
     * @param refreshType
     *            refresh type
     * @param output
     *            operator output
     * @return void
     */
    private void updateLineRefreshInfo(int neID, int lineID, byte refreshType,
            Output output) {
        if (null == output) {
            return;
        }

        // Read with getPart, so both parts must exist and hold integers.
        int testType =
                Integer.parseInt(output.getPart("testType").getValue());
        int currentWorkStatus =
                Integer.parseInt(output.getPart("currentWorkStatus").getValue());

        // 获取线路刷新信息
        TELineRefreshInfo refreshInfo =
                TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neID, lineID);

        // 線路刷新類型與刷新類型不一致，不用處理
        if (TELineRefreshInfo.DEFAULT_REFRESH_TYPE == refreshType) {
            // Work status 2 is the same code as TELineMonitorMacro.WorkStatus_Test. The line is
            // handed to the manager's refreshType and its record is marked as testing.
            if (REFRESH_STATUS_TESTING == currentWorkStatus) {
                TESLMRefreshTypeMgr.getInstance().refreshType(neID, lineID,
                        refreshType);
                if (null != refreshInfo) {
                    refreshInfo
                            .setRefreshStatus(TELineRefreshInfo.REFRESH_STATUS_TESTING);
                }
            } else if (1 == currentWorkStatus) {
                // Work status 1, the idle code in TELineMonitorMacro, asks the manager to stop
                // this line's timer.
                TESLMRefreshTypeMgr.getInstance().stopTimer(neID, lineID);
            }

            // This is checked after the branch above. A periodic test reported as waiting (status
            // 3) resets the count and sets the waiting status.
            if (TELineMonitorMacro.TestType_Period == testType
                    && TELineMonitorMacro.WorkStatus_Waiting == currentWorkStatus
                    && null != refreshInfo) {
                refreshInfo.waitingTestStatus();
            }
        }

    }

    /**
     * Status refreshes are not written to the operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
