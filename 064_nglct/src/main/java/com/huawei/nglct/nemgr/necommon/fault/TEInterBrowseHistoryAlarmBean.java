/*
 * Serves a history-alarm browse request for one network element and returns one page-summary row
 * followed by one row per alarm. sendAsnMsg first fetches the element's time-zone processor,
 * because setAlarmFilter uses it to turn page times into UTC. setAlarmFilter reads the input rows
 * into the filter and the paging fields. queryHistoryAlarm turns that filter into a key-to-list
 * map for TEAlarmUtil. getPageParams reads totalCount, pageNum and resultNumPerPage, so totalCount
 * must be set from the query result before it runs. The alarms are sorted by their natural order,
 * and those with an empty name get no row.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 浏览历史告警的组要管理类
 */
public class TEInterBrowseHistoryAlarmBean extends TEInterNEExplorerBean {
    
    /**
     * Input parameter name whose integer value is parsed into sortCol.
     */
    private static final String SORT_BY_COL = "sortParam";
    
    /**
     * 排序顺序
     */
    private static final String SORT_BY = "sortby";
    
    /**
     *the ways of sortting alarms
     */
    private String sortby = "asc";
    
    /**
     * the colomn which will be sorted
     */
    private int sortCol = 1;
    
    /**
     * the current page number
     */
    protected int pageNum = 1;
    
    /**
     * the number of results which will be calculated in one page
     */
    protected int resultNumPerPage = 40;
    
    /**
     * pageEndIndex = pageNum * resultNumPerPage
     */
    protected int pageEndIndex = 0;
    
    /**
     * pageStartIndex = (pageNum - 1) * resultNumPerPage
     */
    protected int pageStartIndex = 0;
    
    /**
     * total count of alarms has been found
     */
    protected int totalCount = 0;
    
    /**
     * id used when building the FDNs of the queried objects
     */
    protected int oneID = -1;
    
    /**
     * the filter object to filter historical alarms
     */
    private TEHistoryAlarmFilter filter = null;
    
    /**
     * historical alarm list
     */
    List<TEAlarmObj> alarmObjList = new ArrayList<TEAlarmObj>();
    
    /**
     * time proccessor
     */
    private TimeZoneDateBean timeProcessor = null;
    
    public TEInterBrowseHistoryAlarmBean() {
        super();
    }
    
    /**
     * get datainterface
     * @return dataInterface : datainterface
     */
    public Datainterface sendAsnMsg() {
        // Must run before setAlarmFilter, which calls timeProcessor to convert the start and end
        // times; otherwise that call would use a null processor.
        timeProcessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        setAlarmFilter();
        Datainterface output = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        
        // query alarms
        TEAlarmQueryResponse queryResponse = queryHistoryAlarm();
        // Any code other than 200 is mapped to an error message and returned with no business
        // rows, after an optional operation log entry.
        int result = queryResponse.getMsgCode();
        if (result  != 200) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, output);
            }
            return output;
        }
        alarmObjList = queryResponse.getAlarmObjList();
        // get the page params, and add it into the bussiness parameter
        totalCount = alarmObjList.size();
        bussiness.addRowParams(getPageParams());
        // Sorts by TEAlarmObj's own compareTo, so the row order depends on that class rather than
        // on sortby or sortCol.
        Collections.sort(alarmObjList);
        
        // Convert the alarm to rowParams
        TEAlarmObj alarmObj = null;
        int size = alarmObjList.size();
        for (int i = 0; i < size; ++i) {
            alarmObj = alarmObjList.get(i);
            // Alarms whose name is empty are left out of the output rows.
            if (!TEStringUtils.isEmpty(alarmObj.alarmName)) {
                bussiness.addRowParams(convertAlmObjToRowParams(alarmObjList.get(i)));
            }
        }
        
        // set the bussiness params
        output.setBussinessParams(bussiness);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, output);
        }
        return output;
    }
    
    /**
     * query the historical alarms
     * @return query response
     */
    protected TEAlarmQueryResponse queryHistoryAlarm() {
        // Each criterion becomes a list of strings under a fixed key. An empty list is still put
        // into the map for criteria the user left unset.
        Map<String, List<String>> filterMap = new HashMap<String, List<String>>();
        // native MO DN
        List<String> fdnList = getFDNList();
        filterMap.put("nativeMoDn", fdnList);
        // alarm type
        ArrayList<Integer> alarmType = filter.getAlarmType();
        // Alarm type and level codes are kept as Integers in the filter but are sent as their
        // decimal string forms.
        List<String> alarmTypeList = alarmType.stream().map(Object::toString)
                .collect(Collectors.toList());
        filterMap.put("eventType", alarmTypeList);
        // alarm level
        ArrayList<Integer> alarmLevel = filter.getAlarmLevel();
        List<String> alarmLevelList = alarmLevel.stream().map(Object::toString)
                .collect(Collectors.toList());
        filterMap.put("severity", alarmLevelList);
        // alarm name
        ArrayList<String> alarmNameList = filter.getAlarmName();
        filterMap.put("alarmName", alarmNameList);
        // occurUtc
        List<String> occurUtcList = new ArrayList<String>();
        // A single value is taken as the start, so an end given alone is preceded by 0 as the
        // start.
        if (filter.getStartFrom() != null) {
            long startFrom = strToMillis(filter.getStartFrom());
            occurUtcList.add(String.valueOf(startFrom));
        } else if (filter.getStartTo() != null) {
            occurUtcList.add("0");
        }
        if (filter.getStartTo() != null) {
            long startTo = strToMillis(filter.getStartTo());
            occurUtcList.add(String.valueOf(startTo));
        }
        filterMap.put("occurUtc", occurUtcList);
        // query
        TEAlarmQueryResponse rsp = TEAlarmUtil.queryHistoryAlarm(filterMap);
        return rsp;
    }
    
    /**
     * transfered to millis
     * @param dateStr dateStr
     * @return millis
     */
    private static long strToMillis(String dateStr) {
        // Parses the UTC date string held by the filter into a Calendar and returns its epoch
        // milliseconds.
        Calendar calendar = TEDateUtils.strToCalendar(dateStr);
        return calendar.getTimeInMillis();
    }
    
    /**
     * get fdn list
     * @return fdnList
     */
    private List<String> getFDNList() {
        List<String> fdnList = new ArrayList<String>();
        // native MO DN
        if (filter.getSlotId().length > 0) {
            int size = filter.getSlotId().length;
            for (int i = 0; i < size; ++i) {
                String fdn = FDNUtil.getFdnStr(oneID, neid, filter.getSlotId()[i],
                        0, 0, null, null);
                fdnList.add(fdn);
            }
        } else {
            String fdn = FDNUtil.getFdnStr(oneID, neid, 0, 0, 0,
                    null, null);
            fdnList.add(fdn);
        }
        return fdnList;
    }
    
    /**
     * get the page params rowparams
     * @return rowParams
     */
    protected RowParams getPageParams() {
        // Example: pageNum 3 and 40 per page with totalCount 95 give start 80, end 120 clamped to
        // 95, and 95 % 40 = 15, so there are 95 / 40 + 1 = 3 pages.
        pageStartIndex = (pageNum - 1) * resultNumPerPage;
        pageEndIndex = pageStartIndex + resultNumPerPage;
        int totalPageNum = 0;
        
        if ((pageEndIndex) > totalCount) {
            pageEndIndex = totalCount;
        }
        
        // Ceiling division: a partly filled last page counts as a full page.
        if ((totalCount % resultNumPerPage) == 0) {
            totalPageNum = (int)(totalCount / resultNumPerPage);
        } else {
            totalPageNum = (int)(totalCount / resultNumPerPage) + 1;
        }
        
        // An empty result still reports one page, so the page count is never 0.
        if (0 == totalPageNum) {
            totalPageNum = 1;
        }
        
        // A request past the last page is moved back to it. With totalCount 95, pageNum 5 gives
        // start 200 > 95, so pageNum becomes 3 and start becomes 80.
        if (pageStartIndex > totalCount) {
            pageNum = totalPageNum;
            if (pageNum != 0) {
                pageStartIndex = (pageNum - 1) * resultNumPerPage;
            } else {
                pageStartIndex = pageNum;
            }
        }
        
        // The summary row holds totalPageNum, totalResultNum, pageNum and resultNumPerPage. It is
        // added before the alarm rows, so it is always the first row.
        RowParams rowParams = new RowParams();
        Param tempParam = new Param();
        tempParam.setName("totalPageNum");
        tempParam.setValue("" + totalPageNum);
        rowParams.addParam(tempParam);
        
        tempParam = new Param();
        tempParam.setName("totalResultNum");
        tempParam.setValue(String.valueOf(totalCount));
        rowParams.addParam(tempParam);
        
        tempParam = new Param();
        tempParam.setName("pageNum");
        tempParam.setValue("" + pageNum);
        rowParams.addParam(tempParam);
        
        tempParam = new Param();
        tempParam.setName("resultNumPerPage");
        tempParam.setValue("" + resultNumPerPage);
        rowParams.addParam(tempParam);
        return rowParams;
    }
    
    /**
     * convert alarm to rowParams
     * @param alarmObj alarmObj
     * @return RowParams
     */
    protected RowParams convertAlmObjToRowParams(TEAlarmObj alarmObj) {
        RowParams row = new RowParams();
        row.addParam(new Param("evtSerialNum", String.valueOf(alarmObj.serialNo)));
        row.addParam(new Param("groupID", String.valueOf(alarmObj.groupID)));
        row.addParam(new Param("alarmID", String.valueOf(alarmObj.alarmID)));
        row.addParam(new Param("alarmName", alarmObj.alarmName));
        row.addParam(new Param("location", alarmObj.location));
        // Type and level display texts are looked up as resource keys formed from a prefix plus
        // the numeric code, such as "alarmLevel" followed by the level.
        String alarmType = TENEListUtils.getString("inter_alarmType" + alarmObj.alarmType,
                TEAlarmUtil.ALARM_SOURCE_FILE);
        row.addParam(new Param("alarmType", alarmType));
        row.addParam(new Param("level", String.valueOf(alarmObj.level)));
        String alarmLevel = TENEListUtils.getString("alarmLevel" + alarmObj.alarmLevel,
                TEAlarmUtil.ALARM_SOURCE_FILE);
        row.addParam(new Param("alarmLevel", alarmLevel));
        
        // Start, acknowledge and end times are stored as UTC calendars and are formatted here in
        // the element's local time zone.
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean
                        .getTimeZoneDateInstance(neid);
        String startTime = timeProccessor.utcCalendarToTime(alarmObj.startTime);
        row.addParam(new Param("startTime", startTime));
        String ackTime = timeProccessor.utcCalendarToTime(alarmObj.ackTime);
        row.addParam(new Param("ackTime", ackTime));
        String endTime = timeProccessor.utcCalendarToTime(alarmObj.endTime);
        row.addParam(new Param("endTime", endTime));
        
        row.addParam(new Param("ackUserName", alarmObj.ackUserName));
        row.addParam(new Param("endUserName", alarmObj.endUserName));
        
        row.addParam(new Param("ackStatus", alarmObj.ackStatus));
        
        row.addParam(new Param("endStatus", alarmObj.endStatus));
        
        row.addParam(new Param("alarmDetail", alarmObj.alarmDetail));
        row.addParam(new Param("alarmReason", alarmObj.alarmReason));
        row.addParam(new Param("advice", alarmObj.advice));
        row.addParam(new Param("meaning", alarmObj.meaning));
        row.addParam(new Param("remark", alarmObj.remark));
        // fdn
        row.addParam(new Param("fdn", alarmObj.fdn));
        return row;
    }
    
    /**
     * build the filter which will be used in historical alarm querying
     */
    protected void setAlarmFilter() {
        // Walks every parameter of every input row. Later occurrences of sortby, pageNum and the
        // other scalar names overwrite earlier ones, while alarmName, alarmLevel and alarmType
        // values accumulate into lists.
        ArrayList<String> alarmName = new ArrayList<String>();
        ArrayList<Integer> alarmLevel = new ArrayList<Integer>();
        ArrayList<Integer> alarmType = new ArrayList<Integer>();
        String startFrom = null;
        String startTo = null;
        String endFrom = null;
        String endTo = null;
        filter = new TEHistoryAlarmFilter();
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; ++i) {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++) {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();
                if (name.equals(SORT_BY)) {
                    sortby = value;
                } else if (name.equals(SORT_BY_COL)) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric or empty
                    // value, and that exception ends the whole request.
                    sortCol = Integer.parseInt(value);
                } else if (name.equals("pageNum")) {
                    pageNum = Integer.parseInt(value);
                } else if (name.equals("resultNumPerPage")) {
                    resultNumPerPage = Integer.parseInt(value);
                } else if ((name.equals("alarmName")) && (! value.equals("-1"))) {
                    alarmName.add(value);
                } else if ((name.equals("alarmLevel")) && (! value.equals("-1"))) {
                    alarmLevel.add(Integer.valueOf(value));
                } else if ((name.equals("alarmType")) && (! value.equals("-1"))) {
                    alarmType.add(Integer.valueOf(value));
                } else if (name.equals("startFrom")) {
                    // Each page time is parsed into a Calendar, rewritten as a date string, then
                    // converted to UTC with the element's time zone. An empty value leaves any
                    // earlier startFrom in place.
                    if (null != value && value.length() > 0) {
                        startFrom = timeProcessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils.pageTimeToCal(value)));
                    }
                } else if (name.equals("startTo")) {
                    if (null != value && value.length() > 0) {
                        startTo = timeProcessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils.pageTimeToCal(value)));
                    }
                } else if (name.equals("endFrom")) {
                    if (null != value && value.length() > 0) {
                        endFrom = timeProcessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils.pageTimeToCal(value)));
                    } else {
                        endFrom = null;
                    }
                } else if (name.equals("endTo")) {
                    if (null != value && value.length() > 0) {
                        endTo = timeProcessor.strToNewUTC(TEDateUtils
                                .calendarToStr(TEDateUtils.pageTimeToCal(value)));
                    } else {
                        endTo = null;
                    }
                } else if (name.equalsIgnoreCase("slotid")) {
                    if (null != value && value.length() > 0) {
                        filter.setSlotId(value);
                    }
                }
            }
        }
        // The lists are set even when empty, so queryHistoryAlarm can stream them without a null
        // check.
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);
        
        // Only the bounds actually given are set, so the filter's getters return null for the rest
        // and queryHistoryAlarm skips them.
        if (null != startFrom) {
            filter.setStartFrom(startFrom);
        }
        if (null != startTo) {
            filter.setStartTo(startTo);
        }
        if (null != endFrom) {
            filter.setEndFrom(endFrom);
        }
        if (null != endTo) {
            filter.setEndTo(endTo);
        }
    }
}
