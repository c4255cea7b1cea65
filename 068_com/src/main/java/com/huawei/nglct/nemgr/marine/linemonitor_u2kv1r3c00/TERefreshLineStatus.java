/*
 * Queries the line test state of the source and sink network elements named in each input row, and
 * turns each reply into one output row. operationNE reads the NE IDs per row and calls
 * sendCurNEMessage; that method builds the query with getQueryOperation, sends it and passes the
 * replies to handleMessage. For each reply without a fault, handleMessage writes the state and
 * time columns for the row and updates the cached line state in TESLMOTDRDataMgr. It then updates
 * the refresh record in TESLMRefreshTypeMgr before adding the row to the output.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.linemonitor.TELineRefreshInfo;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.slf4j.Logger;

/**
 * <code>TERefreshLineStatus</code> class.
 * <p>
 * refreshing optical line status
 * </p>
 */
public class TERefreshLineStatus extends TESLMLineGencfgBean {
    private static final Logger LOG = TELogFactory.getNormalLogger();

    /**
     * Built from the same factory call as LOG in the constructor; sendCurNEMessage logs its start
     * and end through this instance.
     */
    private Logger normalLogger = null;

    /**
     * Overwritten for each input row by operationNE, so after the loop it holds the last row's
     * value; 0 means that side is skipped.
     */
    private int srcNEID = 0;

    private int sinkNEID = 0;

    public TERefreshLineStatus() {
        this.normalLogger = TELogFactory.getNormalLogger();
    }

    /**
     * Handles rows in order, source before sink within a row. The return value of sendCurNEMessage
     * is not used, so a failed source query does not stop the sink query. A later successful send
     * sets the error message back to the text for code 0.
     */
    @Override
    public void operationNE() {
        int len = this.inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            // Integer.parseInt throws NumberFormatException if either ID is missing from the text
            // or not numeric, which ends the whole loop.
            srcNEID =
                    Integer.parseInt(this.inputData.getBussinessParams().getRowParams(i).getParam("srcNEID").getValue());
            sinkNEID =
                    Integer.parseInt(this.inputData.getBussinessParams().getRowParams(i).getParam("sinkNEID").getValue());
            // 源端网元
            if (0 != srcNEID) {
                sendCurNEMessage(srcNEID, subfunc, true, i);
            }

            // 宿端网元
            if (0 != sinkNEID) {
                sendCurNEMessage(sinkNEID, subfunc, false, i);
            }
        }
    }

    // send current NE message
    private int sendCurNEMessage(int neid, SubFunc subFunc, boolean isSource, int index) {

        // An empty list means the query could not be built (getQueryOperation swallows the
        // exception), so nothing is sent and 0 is returned as if the call had succeeded.
        ArrayList<Operation> operList = this.getQueryOperation(neid, this.inputData, index);
        if (operList == null || operList.isEmpty()) {
            return 0;
        }
        normalLogger.info("sendCurNEMessage start, and the current neid is -> " + neid);
        // A result of 0 means the send succeeded and the operations now carry their outputs, which
        // handleMessage reads back from the same list.
        int result = this.sendMessage(neid, operList);
        if (result == 0) {
            handleMessage(neid, operList, subFunc, getFilterErrorCodeList(), isSource);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            // On failure the NE's name is looked up so that the error text can name the element
            // that did not answer.
            String objName = TENEListMgr.getInstance().getNE(neid).getNEName();
            TESLMLineUtil.setErrorMessageInfo(this.outputData, this.neid, neid, objName, result);
        }

        normalLogger.info("sendCurNEMessage end, and the result is -> " + result);
        return result;
    }

    /**
     * Returns a list with one operation on success, or an empty list if any step throws, for
     * example when the NE's protocol description cannot be parsed. The lineID of row index is
     * copied into the operation's input.
     */
    public ArrayList getQueryOperation(int neid, Datainterface inputData, int index) {
        ArrayList optList = new ArrayList();
        RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_SLM_GET_LINESTATE");
            Input input = operation.getInput();
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            optList.add(operation);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return optList;
    }

    // handle operation message
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList,
            boolean isSource) {
        Operation tmpOper = null;
        Output output = null;
        int code = 0;

        // Walks every output of every operation; one operation can yield several rows, one per
        // fault-free output.
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);

            int size = tmpOper.getOutputCount();
            for (int j = 0; j < size; j++) {
                output = tmpOper.getOutput(j);

                // Only the first fault's code is read; a nonzero code skips that output without
                // adding any row.
                code = Integer.parseInt((output.getFault(0)).getCode());
                if (0 != code) {
                    continue;
                }
                // Add output part to the set
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);

                // Parsing and formatting again normalises the text, e.g. "007" becomes "7" in the
                // output row.
                int lineID = Integer.valueOf(output.getPart("lineID").getValue());
                rowparams.addParam("lineID", String.valueOf(lineID));
                // The columns are appended first; the cached line state and refresh record are
                // then updated from the same output, and the row is published last.
                appendTestState(neid, output, isSource, rowparams);
                refreshTestState(neid, output, isSource, rowparams);
                TESLMLineUtil.addRowParamsData(this.outputData, rowparams);
            }
        }
    }

    /**
     * Writes the status columns first, then the time columns, with a src or sink prefix chosen by
     * isSource.
     */
    private void appendTestState(int neid, Output output, boolean isSource, RowParams rowparams) {
        appendTestStateInfo(neid, output, isSource, rowparams);
        appendTestTimeInfo(neid, output, isSource, rowparams);
    }

    /**
     * Updates the stored line state and then the refresh-type record; both read from the same
     * output.
     */
    private void refreshTestState(int neid, Output output, boolean isSource, RowParams rowparams) {
        refreshLineState(neid, output, isSource, rowparams);
        handleStateInfo(neid, output, isSource, rowparams);
    }

    /**
     * Reads the four values from the output and passes them to the overload that writes them into
     * TESLMOTDRDataMgr.
     */
    private void refreshLineState(int neID, Output output, boolean isSource, RowParams rowparams) {
        int lineID = Integer.parseInt(output.getPartValue("lineID"));
        int testMode = Integer.parseInt(output.getPartValue("testMode"));
        int testType = Integer.parseInt(output.getPartValue("testType"));
        int currentWorkStatus = Integer.parseInt(output.getPartValue("currentWorkStatus"));

        refreshLineState(neID, lineID, testMode, testType, currentWorkStatus);
    }

    /**
     * Copies status, mode, type and abort code into the row as text, along with a localised abort
     * reason. The two branches differ only in the src/sink column prefix.
     */
    private void appendTestStateInfo(int neid, Output output, boolean isSource, RowParams rowparams) {
        int testMode = Integer.parseInt(output.getPartValue("testMode"));
        int testType = Integer.parseInt(output.getPartValue("testType"));
        int currentWorkStatus = Integer.parseInt(output.getPartValue("currentWorkStatus"));
        int abortErrorCode = Integer.parseInt(output.getPartValue("abortErrorCode"));

        String abortReason;
        String srcAbortReason = null;
        String sinkAbortReason = null;

        // The reason is looked up by a key built from the code, e.g. abort code 5 gives key
        // "OTDR_STOP_ABNORMAL_EVENT_5".
        abortReason = TENEListUtils.getString("OTDR_STOP_ABNORMAL_EVENT_" + abortErrorCode);
        if (isSource) {
            String[] paramNames =
                    {"srcTestStatus", "srcTestMode", "srcTestType", "srcAbortErrorCode", "srcAbortReason"};

            srcAbortReason = abortReason;
            addPartToOutput(output, paramNames[0], String.valueOf(currentWorkStatus), rowparams);
            addPartToOutput(output, paramNames[1], String.valueOf(testMode), rowparams);
            addPartToOutput(output, paramNames[2], String.valueOf(testType), rowparams);
            addPartToOutput(output, paramNames[3], String.valueOf(abortErrorCode), rowparams);
            addPartToOutput(output, paramNames[4], String.valueOf(srcAbortReason), rowparams);

        } else {
            String[] paramNames =
                    {"sinkTestStatus", "sinkTestMode", "sinkTestType", "sinkAbortErrorCode", "sinkAbortReason"};

            sinkAbortReason = abortReason;
            addPartToOutput(output, paramNames[0], String.valueOf(currentWorkStatus), rowparams);
            addPartToOutput(output, paramNames[1], String.valueOf(testMode), rowparams);
            addPartToOutput(output, paramNames[2], String.valueOf(testType), rowparams);
            addPartToOutput(output, paramNames[3], String.valueOf(abortErrorCode), rowparams);
            addPartToOutput(output, paramNames[4], String.valueOf(sinkAbortReason), rowparams);

        }
    }

    /**
     * Writes start time, remaining time and progress, or "-" in all three columns when
     * isNETimeValid returns true.
     */
    private void appendTestTimeInfo(int neid, Output output, boolean isSource, RowParams rowparams) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        String stringValue2 = output.getPart("startYear").getValue().trim();
        int startYear = Integer.parseInt(stringValue2);
        // The NE reports the year as an offset that is added to the NE's base year before the
        // check and the conversion.
        startYear += timezonebean.nebaseyear;

        int currentWorkStatus = Integer.parseInt(output.getPartValue("currentWorkStatus"));
        // The check is true when the work status is not 2, or when the raw year offset was 0 or
        // 48. In those cases only placeholders are written and the month to second parts are never
        // read.
        if (isNETimeValid(currentWorkStatus, startYear)) {
            if (isSource) {
                String[] paramNames = {"srcStartTime", "srcRemainingTime", "srcTestProgress"};

                addPartToOutput(output, paramNames[0], "-", rowparams);
                addPartToOutput(output, paramNames[1], "-", rowparams);
                addPartToOutput(output, paramNames[2], "-", rowparams);
            } else {
                String[] paramNames = {"sinkStartTime", "sinkRemainingTime", "sinkTestProgress"};

                addPartToOutput(output, paramNames[0], "-", rowparams);
                addPartToOutput(output, paramNames[1], "-", rowparams);
                addPartToOutput(output, paramNames[2], "-", rowparams);
            }
        } else {
            // Each part is trimmed before parsing, so padded values such as " 9" are accepted.
            stringValue2 = output.getPart("startMonth").getValue().trim();
            int startMonth = Integer.parseInt(stringValue2);

            stringValue2 = output.getPart("startDay").getValue().trim();
            int startDay = Integer.parseInt(stringValue2);

            stringValue2 = output.getPart("startHour").getValue().trim();
            int startHour = Integer.parseInt(stringValue2);

            stringValue2 = output.getPart("startMinute").getValue().trim();
            int startMinute = Integer.parseInt(stringValue2);

            stringValue2 = output.getPart("startSecond").getValue().trim();
            int startSecond = Integer.parseInt(stringValue2);

            // The six parts become a formatted time string in the server's time zone rather than
            // the NE's.
            String startTime = convertToServerTime(startYear, startMonth, startDay, startHour, startMinute, startSecond);

            String remainTime = output.getPartValue("remainTime");
            remainTime = remainTime.trim();
            // A remaining time of exactly "0" after trimming is shown as "-".
            if (remainTime.equals("0")) {
                remainTime = "-";
            }

            String srcTestProgress = output.getPartValue("progress");
            // Progress is compared with "0" without trimming.
            if (srcTestProgress.equals("0")) {
                srcTestProgress = "-";
            }

            if (isSource) {
                String[] paramNames = {"srcStartTime", "srcRemainingTime", "srcTestProgress"};

                addPartToOutput(output, paramNames[0], startTime, rowparams);
                addPartToOutput(output, paramNames[1], remainTime, rowparams);
                addPartToOutput(output, paramNames[2], srcTestProgress, rowparams);

            } else {
                String[] paramNames = {"sinkStartTime", "sinkRemainingTime", "sinkTestProgress",};

                addPartToOutput(output, paramNames[0], startTime, rowparams);
                addPartToOutput(output, paramNames[1], remainTime, rowparams);
                addPartToOutput(output, paramNames[2], srcTestProgress, rowparams);
            }
        }
    }

    /**
     * Uses the base year of this.neid, not of the NE passed to appendTestTimeInfo. With base year
     * B, adjusted years B and B+48 count as valid, and so does any year when the status is not 2.
     */
    private boolean isNETimeValid(int currentWorkStatus, int startYear) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        boolean isValid = (currentWorkStatus != 2)
                || ((startYear == (48 + timezonebean.nebaseyear))
                        || (startYear == timezonebean.nebaseyear));
        return isValid;
    }

    /**
     * Builds a Calendar from the NE's fields, logs it in the configured date format, and returns
     * the text produced by TESLMOTDRDataMgr for this.neid.
     */
    private String convertToServerTime(
                                       int startYear, int startMonth,int startDay,
                                       int startHour, int startMinute, int startSecond) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so a reported month of 3 is passed as 2. Milliseconds
        // are not set and keep those of the current time.
        calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);

        SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), 
                Locale.ENGLISH);
        LOG.info("Refresh Line Status Convert To Applet Time. calendar: " + formatter.format(calendar.getTime()));

        String startTime = TESLMOTDRDataMgr.convertCalendarToServerTime(calendar, neid);
        LOG.info("Refresh Line Status Convert To Applet Time. startTime: " + startTime);
        return startTime;
    }

    /**
     * Reads the stored state, overwrites its mode, type and test state, and stores it back. It
     * then reads the state again, so the returned object is whatever the data manager now holds.
     */
    private TESLMLineState refreshLineState(int neid, int lineID, int testMode,
            int testType, int currentWorkStatus) {
        // Make the original instance of line state,and add the refresh data.
        TESLMLineState state = TESLMOTDRDataMgr.getLineState(neid, lineID);
        state.setTestMode(testMode);
        state.setTestType(testType);
        state.setTestState(currentWorkStatus);
        TESLMOTDRDataMgr.refreshLineState(neid, lineID, state);
        state = TESLMOTDRDataMgr.getLineState(neid, lineID);

        return state;
    }

    /**
     * Only the row is written; the output argument is not read.
     */
    private void addPartToOutput(Output output, String partName, String partValue, RowParams outputRowParams) {
        outputRowParams.addParam(partName, partValue);
    }

    /**
     * 根据线路的刷新类型更新线路测试状态.
     *
     * @param neID 网元ID
     * @param output 查询输出
     * @param isSource true表示为源端，否则表示为宿端网元
     * @param outputRowParams 输出行参数
     */
    public void handleStateInfo(int neID, Output output, boolean isSource, RowParams outputRowParams) {
        // A refresh type of -1 means no refresh record exists for the line, and no update is made.
        final int INVALID_REFRESH_TYPE = -1;

        int lineID = Integer.parseInt(output.getPartValue("lineID"));

        // 获取当前线路的刷新方式
        if (0 <= lineID) {
            // The refresh type is looked up with this.neid, while the update below uses the neID
            // passed in.
            byte refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(this.neid, lineID);
            if (INVALID_REFRESH_TYPE != refreshType) {
                updateLineRefreshInfo(neID, lineID, refreshType, output);
            }
        }
    }

    /**
     * Acts only when the refresh type is 1, and the work status selects the step. Status 2 records
     * the refresh type again and sets the record's status to 2. Status 1 stops the line's timer.
     * Test type 3 with status 3 also puts a non-null record into its waiting state.
     */
    private void updateLineRefreshInfo(int neID, int lineID, byte refreshType, Output output) {
        if (null == output) {
            return;
        }

        final String testType = "testType";
        final String currentWorkStatus = "currentWorkStatus";

        int testType1 = Integer.parseInt(output.getPart(testType).getValue());
        int currentWorkStatus1 = Integer.parseInt(output.getPart(currentWorkStatus).getValue());

        TELineRefreshInfo refreshInfo = TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neID, lineID);

        if (1 == refreshType) {
            if (2 == currentWorkStatus1) {
                TESLMRefreshTypeMgr.getInstance().refreshType(neID, lineID, refreshType);
                if (null != refreshInfo) {
                    refreshInfo.setRefreshStatus(2);
                }
            } else if (1 == currentWorkStatus1) {
                TESLMRefreshTypeMgr.getInstance().stopTimer(neID, lineID);
            }

            // This check is separate from the status branches above, so it is evaluated even after
            // the status 2 or status 1 step has run.
            if ((3 == testType1) && (3 == currentWorkStatus1) && (null != refreshInfo)) {
                refreshInfo.waitingTestStatus(); // 将刷新测试状态为等待测试的状态
            }
        }
    }

    /**
     * Returns false for every call.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
