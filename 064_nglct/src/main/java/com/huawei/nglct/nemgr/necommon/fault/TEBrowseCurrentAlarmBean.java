/*
 * Serves one page of an NE's current alarms. The request is checked against the NE's presence and
 * log status, and filter, sort and paging settings are parsed into fields. For the sync
 * subfunction the NE is asked to re-query its alarms. A copy of the NE's alarm list is filtered,
 * sorted with TEAlarmComparator and stored back on the NE as the last query result, then cut to
 * the requested page. The reply holds one paging row followed by one row per alarm. Operation
 * logging happens only for the sync subfunction, through an anonymous TEWriteLogCommonImpl.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEBrowseCurrentAlarmBean implements TENEMgrInterface {
    /**
     * Subfunction code that triggers ne.queryAlarm, bypasses the unchanged-alarm early return and
     * enables operation logging.
     */
    private static final int SYNC_ALARM = 2099235;

    private static final String SORT_BY_COL = "sortParam";
    private static final String SORT_BY_PARAM = "sortby";
    private static final String SORT_BY_ASC = "asc";
    private static final String SORT_BY_DES = "des";

    /**
     * Path res/alarmsource_<language>.ini, built once when the class loads from the language
     * TENEListUtils reports at that time.
     */
    public static final String ALARM_SOURCE_FILE  = "res" + File.separator + "alarmsource_"
            + TENEListUtils.getLanguage() + ".ini";

    /**
     * Holds the cloned NE list first, then is replaced by just the page being returned.
     */
    private Vector<TEAlarm> currentAlarmVector = null;
    /**
     * Sort direction and column persist across calls on the same instance; parseInputData
     * overwrites them only when the input names them.
     */
    private String sortby = SORT_BY_ASC;
    private int sortCol = 1;
    private TECurrentAlarmFilter filter = null;
    /**
     * One output object per bean instance, reused by every call including the early-return error
     * paths.
     */
    private Datainterface filterAlmDataInterface = new Datainterface();

    private TENE ne = null;
    private TEResourceUtil res = null;

    private int pageNum = 1;

    /**
     * Page defaults; a resultNumPerPage of 0 from the input makes the page-count division throw
     * ArithmeticException.
     */
    private int resultNumPerPage = 40;

    private int pageEndIndex = 0;
    private int pageStartIndex  = 0;

    private TimeZoneDateBean timeProccessor = null;
    private SubFunc fuc = null;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress) {
        fuc = subFuc;
        // The NE's time processor is set before parseInputData, which needs it to convert the
        // start times to UTC.
        timeProccessor = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neID);
        TENE tempNE = TENEListMgr.getInstance().getNE(neID);

        // If the NE is not found, ne is null and the not-logged-in error is returned.
        ne = tempNE;
        // An unknown NE or log status 0 returns error 37926 without parsing the input.
        if (null == ne || ne.getLogStatus() == 0) {
            filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 37926));
            if (isNeedOperationlog()) {
                writeLog(neID, subFuc, inputData, user, ipAddress,
                		filterAlmDataInterface);
            }
            return filterAlmDataInterface;
        }

        parseInputData(inputData);

        int code = subFuc.getCode();
        // Only the sync code asks the NE to query its alarms, and only when its log status is 1.
        if (code == SYNC_ALARM && ne.getLogStatus() == 1) {
            ne.queryAlarm();
        }

        // firstFlag must be an integer in the first row. With flag 0 on a non-sync call and no
        // alarm change since the last read, the method returns early with the same 37926 code and
        // no new data.
        int firstFlag = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("firstFlag").getValue());
        if (code != SYNC_ALARM && !ne.isAlarmChanged() && firstFlag == 0) {
            filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 37926));
            if (isNeedOperationlog()) {
                writeLog(neID, subFuc, inputData, user, ipAddress,
                		filterAlmDataInterface);
            }
            return filterAlmDataInterface;
        }

        currentAlarmVector = getCurrentAlarmList(ne);
        // Clearing the flag after taking the snapshot makes the next non-first poll return early
        // unless the NE flags a change again.
        ne.setAlarmChanged(false);
        BussinessParams bParam = new BussinessParams();
        Param tempParam = new Param();

        TEAlarmComparator alarmComp = new TEAlarmComparator();

        // Only "des" (any case) sorts descending; "asc" or any other value sorts ascending.
        if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
            alarmComp.setSortBy(1);
            alarmComp.setcolSort(sortCol);
        } else {
            alarmComp.setSortBy(0);
            alarmComp.setcolSort(sortCol);
        }

        Vector<TEAlarm> filterAlarmList = filter
                .filter(currentAlarmVector);

        Collections.sort(filterAlarmList, alarmComp);

        // The NE keeps a shallow copy of the whole filtered, sorted list, not only the visible
        // page.
        ne.setLastQueryAlarmList((Vector<TEAlarm>) filterAlarmList.clone());

        int PageSize = filterAlarmList.size();

        // Example: 95 alarms at 40 per page and page 3 give start 80, end 120 clamped to 95, and 3
        // pages in total. Asking for page 5 gives start 160, which exceeds 95, so pageNum falls
        // back to 3 and start to 80 while end stays 95.
        pageStartIndex = (pageNum - 1) * resultNumPerPage;
        pageEndIndex = pageStartIndex + resultNumPerPage;

        int totalPageNum = 0;
        if (pageEndIndex > PageSize) {
            pageEndIndex = PageSize;
        }
        if (PageSize % resultNumPerPage == 0) {
            totalPageNum = PageSize / resultNumPerPage;
        } else {
            totalPageNum = PageSize / resultNumPerPage + 1;
        }
        // An empty result still reports one page.
        if (0 == totalPageNum) {
            totalPageNum = 1;
        }
        if (pageStartIndex > PageSize) {
            pageNum = totalPageNum;
            if (pageNum != 0) {
                pageStartIndex = (pageNum - 1) * resultNumPerPage;
            } else {
                pageStartIndex = pageNum;
            }
        }

        currentAlarmVector = new Vector<>();
        for (int n = pageStartIndex; n < pageEndIndex; n++) {
            currentAlarmVector.add(filterAlarmList.get(n));
        }

        // The first returned row carries totalPageNum, totalResultNum, pageNum and
        // resultNumPerPage, and the alarm rows follow it in sorted order.
        RowParams rtnRowParams = new RowParams();
        bParam.addRowParams(rtnRowParams);

        tempParam.setName("totalPageNum");
        tempParam.setValue("" + totalPageNum);
        rtnRowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("totalResultNum");
        tempParam.setValue(String.valueOf(PageSize));
        rtnRowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("pageNum");
        tempParam.setValue("" + pageNum);
        rtnRowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("resultNumPerPage");
        tempParam.setValue("" + resultNumPerPage);
        rtnRowParams.addParam(tempParam);

        // The static time processor on TEAlarm must be set to this NE's before toRowParam formats
        // the alarms.
        TEAlarm.iniTimeProccessor(timeProccessor);

        int size = currentAlarmVector.size();

        for (int i = 0; i < size; i++) {
            TEAlarm tempAlarm = currentAlarmVector.get(i);
            bParam.addRowParams(tempAlarm.toRowParam());
        }
        filterAlmDataInterface.setBussinessParams(bParam);
        // Error code 0 marks a filled page.
        filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 0));
        if (isNeedOperationlog()) {
            writeLog(neID, subFuc, inputData, user, ipAddress,
                    filterAlmDataInterface);
        }
        return filterAlmDataInterface;
    }

    /**
     * Only the sync subfunction is logged; fuc is assigned at the start of
     * performBussinessProcess, so calling this before then fails on null.
     */
    public boolean isNeedOperationlog() {

        if (SYNC_ALARM == fuc.getCode()) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Vector.clone gives a shallow copy, so filtering and sorting do not reorder the NE's own
     * list.
     */
    public Vector<TEAlarm> getCurrentAlarmList(TENE tempNE) {
        return (Vector<TEAlarm>) tempNE.getAlarmList().clone();
    }

     /**
        * parse the inputData to grab the filter  info
        * .
        * @param inputData Datainterface
        */
    @SuppressWarnings("unchecked")
    private void parseInputData(Datainterface inputData) {
        // Filter lists start empty each call and a new TECurrentAlarmFilter replaces the previous
        // one, while the sort and page fields are not reset.
        ArrayList<String> alarmName = new ArrayList<String>();
        ArrayList<Integer> alarmLevel = new ArrayList<Integer>();
        ArrayList<Integer> alarmType = new ArrayList<Integer>();
        String startFrom = null;
        String startTo = null;
        filter = new TECurrentAlarmFilter();

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++) {
                Param[] params = rParams[i].getParam();
                Param param = params[j];

                String name = param.getName();
                String value = param.getValue();
                // Every param of every row is checked; a repeated name keeps its last value for
                // the scalar settings, while alarmName, alarmLevel and alarmType accumulate.
                if (name.equals(SORT_BY_PARAM)) {
                    sortby = value;
                } else if (name.equals(SORT_BY_COL)) {
                    sortCol = Integer.parseInt(value);
                } else if (name.equals("pageNum")) {
                    pageNum = Integer.parseInt(value);
                } else if (name.equals("resultNumPerPage")) {
                    resultNumPerPage = Integer.parseInt(value);
                } else if (name.equals("alarmName") && !value.equals("-1")) {
                    alarmName.add(value);
                } else if (name.equals("alarmLevel") && !value.equals("-1")) {
                    alarmLevel.add(Integer.valueOf(value));
                } else if (name.equals("alarmType") && !value.equals("-1")) {
                    alarmType.add(Integer.valueOf(value));
                }

                // Times go from page format to Calendar to string to UTC through the NE's time
                // processor; an empty value clears a bound set by an earlier param.
                if (name.equals("startFrom")) {
                    if (value != null && value.length() > 0) {
                        startFrom = timeProccessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils
                                        .pageTimeToCal(value)));
                    } else {
                        startFrom = null;
                    }
                } else if (name.equals("startTo")) {
                    if (value != null && value.length() > 0) {
                        startTo = timeProccessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils.pageTimeToCal(value)));
                    } else {
                        startTo = null;
                    }
                }
                // Matched case-insensitively, unlike the other names, and the raw value goes to
                // the filter.
                if (name.equalsIgnoreCase("slotid")) {
                    filter.setSlotId(value); // Set slot id for comparing.
                }
            }
        }
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);

        // Bounds are set only when present, so an absent or empty bound is never passed to the
        // filter.
        if (startFrom != null) {
            filter.setStartFrom(startFrom);
        }

        if (startTo != null) {
            filter.setStartTo(startTo);
        }
    }

    /**
     * Logs through an anonymous TEWriteLogCommonImpl whose operation name is the localized
     * "asynchronize_alarm" string for the sync code and "query_current_alm" otherwise, read from
     * stringsource_<language>.ini under necommon.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // Final copies let the anonymous class read the NE id and subfunction inside its
        // overridden methods.
        final int sneid = neid;
        final SubFunc ssubfunc = subfunc;
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationName(int neid, SubFunc subfunc) {
                StringBuffer filePath = new StringBuffer();
                filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
                // The loaded resource is stored in the outer res field, replacing whatever an
                // earlier call left there.
                TEBrowseCurrentAlarmBean.this.res = TEGetFilePath.getResource(sneid, filePath);
                String des = "";
                if (ssubfunc.getCode() == SYNC_ALARM) {
                    des = TEBrowseCurrentAlarmBean.this.res.getString("asynchronize_alarm");
                } else {
                    des = TEBrowseCurrentAlarmBean.this.res.getString("query_current_alm");
                }
                return des;
            }

            public String getOperationDescribtion() {
                return getOperationName(sneid, ssubfunc);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
}
