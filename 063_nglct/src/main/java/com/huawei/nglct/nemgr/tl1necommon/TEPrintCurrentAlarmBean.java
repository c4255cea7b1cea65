/*
 * Builds a filtered, sorted view of an NE's current alarms for printing. performBussinessProcess
 * stores the sub-function first. parseInputData then turns the request rows into a
 * TECurrentAlarmFilter and sort settings. A copy of the NE's alarm list is filtered and sorted
 * with TEAlarmComparator, saved on the NE as its last query result, and turned into output rows.
 * The sub-function code is read twice: while parsing, where the history-print code forces a fixed
 * alarm-level filter, and afterwards to decide whether an operation log is written.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

public class TEPrintCurrentAlarmBean extends TETL1NEExplorerBean {

    private static final int SYNC_ALARM = 2099235;

    private static final int TECMDCODE_ALM_HISTORY_PRINT = 2555939;

    private static final String SORT_BY_COL = "sortParam";

    private static final String SORT_BY_PARAM = "sortby";

    private static final String SORT_BY_DES = "des";

    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_"
            + TENEListUtils.getLanguage() + ".ini";

    /**
     * Holds the filtered, sorted alarms of the latest call and is replaced on every call.
     */
    private Vector currentAlarmVector = null;

    /**
     * Sort direction taken from the "sortby" parameter. Any value other than "des" (compared
     * ignoring case) sorts ascending. A request that omits it keeps the value from an earlier call
     * on the same instance.
     */
    private String sortby = SORT_BY_DES;

    /**
     * Column index handed to the comparator, parsed from the "sortParam" parameter. Like sortby,
     * it keeps its earlier value when the request omits it.
     */
    private int sortCol = 1;

    private TECurrentAlarmFilter filter = null;

    /**
     * One output object reused across calls; each call replaces its business params and error
     * message.
     */
    private Datainterface filterAlmDataInterface = new Datainterface();

    /**
     * Sub-function of the current request. Both parseInputData and isNeedOperationlog read its
     * code, so it must be set before either runs.
     */
    private SubFunc Fuc = null;

    public TEPrintCurrentAlarmBean() {
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFuc, 
                                                 Datainterface inputData, 
                                                 Datainterface MemoryData, 
                                                 String user, 
                                                 String ipAddress) {
        // Stored first because parseInputData, called two lines below, already calls
        // Fuc.getCode().
        Fuc = subFuc;
        TENE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        // Empties the inherited operation list that is later passed to writeLog, so entries left
        // from an earlier call are not logged again.
        this.cloneTL1OperationList.clear();
        this.parseInputData(inputData);
        // Works on a copy so that filtering and sorting below do not reorder or shrink the NE's
        // own alarm list.
        this.currentAlarmVector = this.getCurrentAlarmList(ne);
        BussinessParams bParam = new BussinessParams();
        TEAlarmComparator alarmComp = new TEAlarmComparator();

        // The comparator gets sort flag 1 for descending when sortby is "des", otherwise 0; the
        // column is the same in both branches.
        if (this.sortby.equalsIgnoreCase(SORT_BY_DES)) {
            // 降序
            alarmComp.setSortBy(1);
            alarmComp.setcolSort(this.sortCol);
        } else {
            // 升序
            alarmComp.setSortBy(0);
            alarmComp.setcolSort(this.sortCol);
        }

        //根据过滤条件过滤告警列表
        Vector filterAlarmList = filter.filter(this.currentAlarmVector);
        //排序
        Collections.sort(filterAlarmList, alarmComp);
        //保存设备的最后一次查询当前告警列表
        ne.setLastQueryAlarmList((Vector)filterAlarmList.clone());

        //从原始告警列表中清除被过滤的告警
        this.currentAlarmVector = new Vector();
        // Copies the sorted, filtered alarms into a fresh vector, so currentAlarmVector ends up
        // holding only alarms that passed the filter, in sorted order.
        int size = filterAlarmList.size();
        for (int n = 0; n < size; n++) {
            this.currentAlarmVector.add(filterAlarmList.get(n));
        }
        int size1 = this.currentAlarmVector.size();
        for (int i = 0; i < size1; i++) {
            TETL1Alarm tempAlarm = (TETL1Alarm)this.currentAlarmVector.get(i);
            // Each alarm becomes one output row, keeping the sorted order.
            bParam.addRowParams(tempAlarm.toRowParam());
        }

        filterAlmDataInterface.setBussinessParams(bParam);
        // Attaches the message for code 0 of this NE to the result.
        filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        // An operation log is written only when the sub-function code equals SYNC_ALARM.
        if (this.isNeedOperationlog()) {
            super.writeLog(neid, subFuc, user, ipAddress, cloneTL1OperationList);
        }
        return filterAlmDataInterface;
    }

    /**
     * Returns true only for the SYNC_ALARM code; Fuc must already have been set by
     * performBussinessProcess.
     */
    public boolean isNeedOperationlog() {
        if ((SYNC_ALARM == Fuc.getCode())) {
            return true;
        }
        return false;
    }

    /**
     * Returns a shallow copy: the vector is new, but the alarm objects are shared with the NE.
     */
    public Vector getCurrentAlarmList(TENE tempNE) {
        Vector alarmVector = (Vector)tempNE.getAlarmList().clone();

        return alarmVector;
    }

    /**
     * Creates a new filter on each call from every parameter of every input row. An alarmName,
     * alarmLevel or alarmType value of "-1" adds no constraint. Level, type and sortParam are
     * parsed as integers, so a non-numeric value throws NumberFormatException. For sortby,
     * sortParam, startFrom, startTo and slotid, a later parameter with the same name overrides an
     * earlier one.
     */
    private void parseInputData(Datainterface inputData) {
        ArrayList alarmName = new ArrayList();
        ArrayList alarmLevel = new ArrayList();
        ArrayList alarmType = new ArrayList();
        String startFrom = null;
        String startTo = null;
        this.filter = new TECurrentAlarmFilter();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;

        for (int i = 0; i < size; i++) {
            int len = rParams[i].getParam().length;

            for (int j = 0; j < len; j++) {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();

                if (name.equals(SORT_BY_PARAM)) {
                    this.sortby = value;
                } else if (name.equals(SORT_BY_COL)) {
                    this.sortCol = Integer.valueOf(value).intValue();
                } else if (name.equals("alarmName") && !value.equals("-1")) {
                    alarmName.add(value);
                } else if (name.equals("alarmLevel") && !value.equals("-1")) {
                    alarmLevel.add(new Integer(value));
                } else if (name.equals("alarmType") && !value.equals("-1")) {
                    alarmType.add(new Integer(value));
                }

                // A start bound is parsed as "yyyy-MM-dd HH:mm:ss" and shifted by the millisecond
                // "offset" parameter of the same row. It is then converted with setUtcDateToNMTime
                // and formatted back to text. For example, an offset of 3600000 moves the bound
                // one hour later before conversion. An empty or null value clears the bound.
                if (name.equals("startFrom")) {
                    if (value != null && value.length() > 0) {
                        Calendar cal = Calendar.getInstance();
                        Param offsetParam = rParams[i].getParam("offset");
                        long offset = 0;
                        if (offsetParam != null && offsetParam.getValue() != null) {
                            offset = Long.parseLong(offsetParam.getValue());
                        }

                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss").getTimeInMillis() + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        startFrom = TEDateUtils.calendarToStr(cal);
                    } else {
                        startFrom = null;
                    }
                } else if (name.equals("startTo")) {
                    if (value != null && value.length() > 0) {
                        Calendar cal = Calendar.getInstance();
                        Param offsetParam = rParams[i].getParam("offset");
                        long offset = 0;
                        if (offsetParam != null && offsetParam.getValue() != null) {
                            offset = Long.parseLong(offsetParam.getValue());
                        }

                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss").getTimeInMillis() + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        startTo = TEDateUtils.calendarToStr(cal);
                    } else {
                        startTo = null;
                    }
                }
                // slotid is matched ignoring case and written to the filter at once, while the
                // lists and time bounds are set only after the loop.
                if (name.equalsIgnoreCase("slotid")) {
                    this.filter.setSoltId(value);
                }
            }
        }
        // For the history-print code, the requested alarm levels are discarded and only level 5 is
        // kept. Name, type and time bounds are applied the same way in both branches.
        if (this.Fuc.getCode() == TECMDCODE_ALM_HISTORY_PRINT) {
            alarmLevel.clear();
            alarmLevel.add(Integer.valueOf(5));
            this.filter.setAlarmLevel(alarmLevel);
            this.filter.setAlarmName(alarmName);
            this.filter.setAlarmType(alarmType);
            this.filter.setStartFrom(startFrom);
            this.filter.setStartTo(startTo);
        } else {
            this.filter.setAlarmLevel(alarmLevel);
            this.filter.setAlarmName(alarmName);
            this.filter.setAlarmType(alarmType);
            this.filter.setStartFrom(startFrom);
            this.filter.setStartTo(startTo);

        }
    }
}
