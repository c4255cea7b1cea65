/*
 * Serves a current-alarm browse request for one NE. parseInputData first turns the request into
 * sort, paging and filter fields. For the alarm-sync subfunction, the NE's alarms are queried over
 * TL1 first, and the method returns early on failure. After that, a copy of the NE's alarm list is
 * filtered, sorted with TEAlarmComparator and stored back on the NE. One page is then sliced out
 * and returned as a paging-metadata row followed by one row per alarm. The same Datainterface
 * object is reused and overwritten on every call.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

/**
 * {@link TEBrowseCurrentAlarmBean} 功能描述： 当前告警浏览及操作Bean
 *<br>
 */

public class TEBrowseCurrentAlarmBean extends TETL1NEExplorerBean
{

    /** SYNC_ALARM */
    protected static final int SYNC_ALARM = 2099235; // 同步网元告警

    /** SORT_BY_COL */
    protected static final String SORT_BY_COL = "sortParam"; // 排序列号即输入参数中sortParam列

    /** SORT_BY_PARAM */
    protected static final String SORT_BY_PARAM = "sortby"; // 排序方式即输入参数中sortby标记

    /** SORT_BY_DES */
    protected static final String SORT_BY_DES = "des"; // 降序方式即输入参数中sortby值为des时

    /** ALARM_SOURCE_FILE */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_"
            + TENEListUtils.getLanguage() + ".ini";

    /** currentAlarmVector */
    private Vector currentAlarmVector = null; // 当前告警

    /** sortby */
    protected String sortby = SORT_BY_DES; // 排序方式降序为标记

    /** sortCol */
    protected int sortCol = 1; // 当前告警默认初始按第一列即告警级别排序

    /** filter */
    protected TECurrentAlarmFilter filter = null; // 当前告警过滤条件

    /** filterAlmDataInterface */
    private Datainterface filterAlmDataInterface = new Datainterface();

    /** pageNum */
    protected int pageNum = 1; // 开始页pageNum

    /** resultNumPerPage */
    protected int resultNumPerPage = 40; // 每页记录数resultNumPerPage

    /** pageTl1EndIndex */
    private int pageTl1EndIndex = 0;

    /** pageTl1StartIndex */
    private int pageTl1StartIndex = 0;

    /** Fuc */
    private SubFunc Fuc = null;

    /** {@inheritDoc} */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress)
    {
        // Must be set before any call to isNeedOperationlog, which reads this subfunction's code.
        Fuc = subFuc;
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
        String neName = ne.getNEName();
        // Drops the TL1 operations kept from the previous call, so the log written for this
        // request covers only its own operations.
        cloneTL1OperationList.clear();
        // Must run before sorting and paging, which read the fields it sets. sortby, sortCol,
        // pageNum and resultNumPerPage are not reset, so a value missing from the input keeps the
        // previous request's value; only the filter is rebuilt.
        this.parseInputData(inputData);
        if (subFuc.getCode() == SYNC_ALARM)
        {
            // The sync query replaces the operation list, and the NE's isQueryAlarmSucc flag then
            // reports whether the query could run at all.
            cloneTL1OperationList = ne.queryTL1Alarm();

            if (!ne.isQueryAlarmSucc)
            {
                // Returns with only an error message set; no alarm list is read.
                filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                        1090646019));
                return filterAlmDataInterface;
            }
            // Only the first operation and its first output message are checked; a nonzero
            // completion code is treated as a failed sync.
            TL1Operation oper = (TL1Operation) cloneTL1OperationList.get(0);
            OutMsg[] out = oper.getOutMsg();
            if (0 != out.length)
            {
                RowParams rowparam = new RowParams();
                // The error row is built before the completion-code check but is used only on the
                // failure branch.
                RowErrors rowerror = handleErrorData(out[0], neName);

                if (out[0].getFault().getCompletionCode() != 0)
                {

                    oper.addCmdFault(out[0].getFault());

                    rowparam.addRowErrors(rowerror);

                    // A fresh BussinessParams replaces whatever the reused result object held, so
                    // this response carries only the error row.
                    filterAlmDataInterface.setBussinessParams(new BussinessParams());

                    filterAlmDataInterface.getBussinessParams().addRowParams(rowparam);
                    filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                  
                    if (isNeedOperationlog())
                    {
                        super.writeLog(neID, subFuc, user, ipAddress, cloneTL1OperationList);
                    }
                    return filterAlmDataInterface;
                }

            }
        }
        // Filtering and sorting work on this copy, so the NE's own alarm list keeps its order.
        currentAlarmVector = getCurrentAlarmList(ne);

        BussinessParams bTl1Param = new BussinessParams();
        Param tl1tempParam = new Param();

        // 对告警进行排序
        TEAlarmComparator alarmTl1Comp = new TEAlarmComparator();
        // Only "des", compared case-insensitively, gives descending order (sortBy 1, which makes
        // the comparator swap its operands); any other value gives ascending. With the defaults,
        // alarms are sorted by column 1, descending.
        if (sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            alarmTl1Comp.setSortBy(1);
            alarmTl1Comp.setcolSort(this.sortCol);
        }
        else
        {
            alarmTl1Comp.setSortBy(0);
            alarmTl1Comp.setcolSort(this.sortCol);
        }

        Vector filterAlarmList = filter.filter(currentAlarmVector);
        // Sorts the filtered list in place; the page slice below is taken from this sorted order.
        Collections.sort(filterAlarmList, alarmTl1Comp);
        // Stores a clone of the full filtered and sorted list, covering every page rather than
        // just the returned one.
        ne.setLastQueryAlarmList((Vector) filterAlarmList.clone()); // 备份过滤后的告警列表

        int pageTl1Size = filterAlarmList.size();
        // Clamping both values keeps the divisor nonzero and the start index from going negative.
        if (resultNumPerPage < 1)
        {
            resultNumPerPage = 1;
        }
        if (pageNum < 1)
        {
            pageNum = 1;
        }
        // 翻页
        long startTl1Index = (long) (pageNum - 1) * resultNumPerPage;
        // The start index is computed in long to avoid int overflow for a huge pageNum. For
        // example, with 95 alarms, 40 per page and page 3, the start is 80 and the end is min(120,
        // 95) = 95.
        pageTl1EndIndex = (int) Math.min(startTl1Index + resultNumPerPage, (long) pageTl1Size);
        int totalPageNumTl1 = 0;

        // Ceiling division: 95 alarms at 40 per page gives 2 remainder 15, so 3 pages; 80 alarms
        // gives exactly 2.
        if ((pageTl1Size % resultNumPerPage) == 0)
        {
            totalPageNumTl1 = pageTl1Size / resultNumPerPage;
        }
        else
        {
            totalPageNumTl1 = (pageTl1Size / resultNumPerPage) + 1;
        }
        // An empty result still reports one page.
        if (0 == totalPageNumTl1)
        {
            totalPageNumTl1 = 1;
        }
        // A page past the data snaps to the last page. For 95 alarms, 40 per page and page 5, the
        // start of 160 exceeds 95, so pageNum becomes 3 and the start becomes 80. The end index
        // computed earlier is already min(200, 95) = 95.
        if (startTl1Index > pageTl1Size)
        {
            pageNum = totalPageNumTl1;
            if (0 != pageNum)
            {
                pageTl1StartIndex = (pageNum - 1) * resultNumPerPage;
            }
            else
            {
                pageTl1StartIndex = pageNum;
            }

        }
        else
        {
            pageTl1StartIndex = (int) startTl1Index;
        }

        // From here on the field holds only the alarms of the requested page.
        currentAlarmVector = new Vector();
        for (int n = pageTl1StartIndex; n < pageTl1EndIndex; n++)
        {
            this.currentAlarmVector.add(filterAlarmList.get(n));
        }

        // The first row carries the four paging values; the alarm rows are added after it.
        RowParams tl1RowParams = new RowParams();
        bTl1Param.addRowParams(tl1RowParams);

        tl1tempParam.setName("totalPageNum");
        tl1tempParam.setValue("" + totalPageNumTl1); // 告警总页数
        tl1RowParams.addParam(tl1tempParam);

        tl1tempParam = new Param();
        tl1tempParam.setName("totalResultNum");
        tl1tempParam.setValue(String.valueOf(pageTl1Size)); // 所有告警数
        tl1RowParams.addParam(tl1tempParam);

        tl1tempParam = new Param();
        tl1tempParam.setName("pageNum");
        // Reports the page actually returned, which may differ from the requested page after
        // clamping.
        tl1tempParam.setValue("" + pageNum); // 刷新页面时页码
        tl1RowParams.addParam(tl1tempParam);

        tl1tempParam = new Param();
        tl1tempParam.setName("resultNumPerPage");
        tl1tempParam.setValue("" + resultNumPerPage); // 每页记录数
        tl1RowParams.addParam(tl1tempParam);

        int size = currentAlarmVector.size();
        for (int i = 0; i < size; i++)
        {
            TETL1Alarm tempAlarm = (TETL1Alarm) currentAlarmVector.get(i);
            // Each alarm on the page becomes its own row through its toRowParam conversion.
            bTl1Param.addRowParams(tempAlarm.toRowParam());
        }
        // Overwrites the params left in the reused result object by any earlier call.
        filterAlmDataInterface.setBussinessParams(bTl1Param);
        filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        // An operation log is written only for the sync subfunction.
        if (isNeedOperationlog())
        {
            super.writeLog(neID, subFuc, user, ipAddress, cloneTL1OperationList);
        }
        return filterAlmDataInterface;
    }

    /**
     * Builds one error row from the TL1 fault's error code and description, plus an "neObj" param
     * carrying the NE name.
     */
    private RowErrors handleErrorData(OutMsg output, String errorObj)
    {
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neObj", errorObj);
        rowError.addParam(errorparam);
        return rowError;
    }

    /**
     * 判断操作日志是否需要被记录，仅同步告警时记录.
     * @return boolean true表示需要记录
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Depends on Fuc being set first, which performBussinessProcess does at its start.
        if (SYNC_ALARM == Fuc.getCode())
        {
            return true;
        }
        return false;
    }

    /**
     * 获取当前告警列表的副本
     * @param tempNE 操作网元对象
     * @return Vector 当前告警列表
     */
    public Vector getCurrentAlarmList(TENE tempNE)
    {
        // Vector.clone is shallow: the list is new, but the alarm objects are shared with the NE.
        Vector alarmVector = (Vector) tempNE.getAlarmList().clone();
        return alarmVector;

    }

    /**
     * 解析输入参数，生成排序、翻页及过滤条件
     * 
     * @param inputData
     */
    protected void parseInputData(Datainterface inputData)
    {
        // Multi-valued criteria are collected across all rows and handed to the new filter only
        // after the whole input is read.
        ArrayList alarmName = new ArrayList();
        ArrayList alarmLevel = new ArrayList();
        ArrayList alarmType = new ArrayList();
        String startFrom = null;
        String startTo = null;

        // 每次都初始化过滤条件初始化为空，表示不过滤
        filter = new TECurrentAlarmFilter();
        // The offset used for a time bound is read from the same row as that startFrom or startTo
        // param.
        RowParams[] rTl1Params = inputData.getBussinessParams().getRowParams();
        int size = rTl1Params.length;
        for (int i = 0; i < size; i++)
        {
            int len = rTl1Params[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                Param[] params = rTl1Params[i].getParam();
                Param param = params[j];
                String tl1Name = param.getName();
                String value = param.getValue();

                // For alarmName, alarmLevel and alarmType, a value of "-1" adds nothing, leaving
                // that list unrestricted if no other value is given.
                if (tl1Name.equals(SORT_BY_PARAM))
                {
                    sortby = value;
                }
                else if (tl1Name.equals(SORT_BY_COL))
                {
                    // Integer.valueOf throws NumberFormatException for non-numeric text, and that
                    // propagates out of the request; the same holds for pageNum, resultNumPerPage,
                    // level and type.
                    sortCol = Integer.valueOf(value).intValue();
                }
                else if (tl1Name.equals("pageNum"))
                {
                    pageNum = Integer.valueOf(value).intValue();
                }
                else if (tl1Name.equals("resultNumPerPage"))
                {
                    this.resultNumPerPage = Integer.valueOf(value).intValue();
                }
                else if (tl1Name.equals("alarmName") && !value.equals("-1"))
                {
                    alarmName.add(value);
                }
                else if (tl1Name.equals("alarmLevel") && !value.equals("-1"))
                {
                    alarmLevel.add(new Integer(value));
                }
                else if (tl1Name.equals("alarmType") && !value.equals("-1"))
                {
                    alarmType.add(new Integer(value));
                }

                // Time bounds are checked in a separate chain. The text is parsed, shifted by the
                // row's offset in milliseconds (3600000 moves it one hour), converted from UTC to
                // network-management time and formatted back to text.
                if (tl1Name.equals("startFrom"))
                {
                    if (value != null && value.length() > 0)
                    {
                        // 加上偏移后将UTC时间转换为网管时间
                        Calendar cal = Calendar.getInstance();
                        Param offsetParam = rTl1Params[i].getParam("offset");
                        long offset = 0;
                        if ((offsetParam != null) && (offsetParam.getValue() != null))
                        {
                            offset = Long.parseLong(offsetParam.getValue());
                        }
                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss")
                                .getTimeInMillis()
                                + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        startFrom = TEDateUtils.calendarToStr(cal);
                    }
                    else
                    {
                        // An empty value clears a bound set by an earlier row.
                        startFrom = null;
                    }
                }
                else if (tl1Name.equals("startTo"))
                {
                    if (value != null && value.length() > 0)
                    {
                        // 加上偏移后将UTC时间转换为网管时间
                        Calendar cal = Calendar.getInstance();
                        Param offsetParam = rTl1Params[i].getParam("offset");
                        long offset = 0;
                        if ((offsetParam != null) && (offsetParam.getValue() != null))
                        {
                            offset = Long.parseLong(offsetParam.getValue());
                        }
                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss")
                                .getTimeInMillis()
                                + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        startTo = TEDateUtils.calendarToStr(cal);
                    }
                    else
                    {
                        startTo = null;
                    }
                }

                // Matched case-insensitively and set directly on the filter, so when several rows
                // carry a slot id, the last one wins.
                if (tl1Name.equalsIgnoreCase("slotid"))
                {
                    filter.setSoltId(value);

                }

            }

        }

        // When the input has no values for a criterion, empty lists and null bounds are passed,
        // since the filter is rebuilt on every call.
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);
        filter.setStartFrom(startFrom);
        filter.setStartTo(startTo);
    }
}
