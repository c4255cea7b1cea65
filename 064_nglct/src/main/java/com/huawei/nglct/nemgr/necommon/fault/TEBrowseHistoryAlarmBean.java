/*
 * Handles one history-alarm query for a network element and returns a single page of sorted,
 * filtered alarms with paging totals. performBussinessProcess first checks that the element exists
 * and is logged in. It then reads the filter, sort and paging parameters from the input rows into
 * a new TEHistoryAlarmFilter. It gets the alarm list through filterAlarmData, which can first
 * re-query the element, then filters, sorts and slices the list. Sort direction, sort column, page
 * settings, isFromNE and the returned Datainterface are instance fields, so they carry over
 * between calls on the same instance. Every exit writes an operation log through writeLog.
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

/**
 * 描述 : 该类对应一个web服务功能，查询、排序及过滤历史告警。<br>
 * 过程 : 根据输入的过滤条件查询历史告警，并按照输入的排序方式对告警表进行排序，并以Datainterface包装返回输出结果（包含告警信息数据）。<br>
 * 
 */
public class TEBrowseHistoryAlarmBean implements TENEMgrInterface
{
    
    /**
     * 升序。
     */
    private static final String SORT_BY_ASC = "asc";
    
    /**
     * 降序。
     */
    private static final String SORT_BY_DES = "des";
    
    /**
     * 排序列索引字段。
     */
    private static final String SORT_BY_COL = "sortParam";
    
    /**
     * 排序方式的key字段。
     */
    private static final String SORT_BY_PARAM = "sortby";
    
    /**
     * 告警源资源文件路径。
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_"
        + TENEListUtils.getLanguage() + ".ini";
    
    /**
     * 排序方式。
     */
    private String sortby = SORT_BY_ASC;
    
    /**
     * 排序列索引。
     */
    private int sortCol = 1;
    
    /**
     * 历史告警过滤器。
     */
    private TEHistoryAlarmFilter filter = null;
    
    /**
     * 是否从网元重新查询历史告警。
     */
    private boolean isFromNE = false;
    
    /**
     * 数据绑定对象。
     */
    private Datainterface filterAlmDataInterface = new Datainterface();
    
    /**
     * 网元对象。
     */
    private TENE ne = null;
    
    /**
     * 资源。
     */
    private TEResourceUtil res = null;
    
    /**
     * 当前页码。
     */
    private int pageNum = 1;
    
    /** 
     * 每页显示多少条历史结果信息。
     */
    private int resultNumPerPage = 40;

    /**
     * 分页开始的索引。
     */
    private int pageStartIndex = 0;
    
    /**
     * 分页结束的索引。
     */
    private int pageEndIndex = 40;
    
    /**
     * 时区时间处理实例。
     */
    private TimeZoneDateBean timeProccessor = null;
    
    /**
     * Builds the response in place in filterAlmDataInterface. Its first output row holds
     * totalPageNum, totalResultNum, pageNum and resultNumPerPage, and each following row is one
     * alarm of the requested page.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        // The time processor belongs to this element and must be fetched before parsing, because
        // it converts the request's time bounds to UTC and is later handed to TEAlarm for the
        // output rows.
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        
        // 获取网元
        TENE tempNE = TENEListMgr.getInstance().getNE(neID);
        // If the lookup fails, ne is null and the not-logged-in error is returned.
        ne = tempNE;
        if (null == ne || ne.getLogStatus() == 0)
        {
            // On this path only the error message is set on the shared Datainterface; its business
            // params are left as they were.
            filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
            if (isNeedOperationlog())
            {
                this.writeLog(neID, subFuc, inputData, user, ipAddress, this.filterAlmDataInterface);
            }
            return this.filterAlmDataInterface;
        }
        // These lists are always passed to the filter, even when empty, and an empty list adds no
        // restriction for that criterion.
        ArrayList<String> alarmName = new ArrayList<String>();
        ArrayList<Integer> alarmLevel = new ArrayList<Integer>();
        ArrayList<Integer> alarmType = new ArrayList<Integer>();
        String startFrom = null;
        String startTo = null;
        String endFrom = null;
        String endTo = null;
        
        // A fresh filter is built for each call. Sort and paging fields are not reset, so a
        // request that omits them keeps the values from the previous call on this instance.
        filter = new TEHistoryAlarmFilter();
        int size, len;
        Param param;
        Param[] params;
        String name;
        String value;
        
        // 得到输入的过滤条件，并设入filter
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        // 查询条件数组长度
        size = rParams.length;
        // A parameter is matched only by its name, so the same criterion may appear in any row.
        // For alarm names, levels and types every occurrence is collected, while for the other
        // settings the last occurrence wins.
        for (int i = 0; i < size; i++)
        {
            // 每个查询条件的元素个数
            len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                params = rParams[i].getParam();
                param = params[j];
                name = param.getName();
                value = param.getValue();
                // sortParam, pageNum and resultNumPerPage go through Integer.parseInt, so a
                // non-numeric value throws NumberFormatException and ends the call.
                if (name.equals(SORT_BY_PARAM))
                {
                    // 获取排序方式
                    sortby = value;
                }
                else if (name.equals(SORT_BY_COL))
                {
                    // 获取分页排序关键字
                    sortCol = Integer.parseInt(value);
                }
                else if (name.equals("pageNum"))
                {
                    // 第几页
                    pageNum = Integer.parseInt(value);
                }
                else if (name.equals("resultNumPerPage"))
                {
                    // 每一页显示的条数
                    resultNumPerPage = Integer.parseInt(value);
                }
                else if (name.equals("alarmName"))
                {
                    // The value "-1" adds nothing to the list, so sending only "-1" leaves that
                    // criterion unrestricted.
                    if (!value.equals("-1"))
                    {
                        alarmName.add(value);
                    }
                }
                else if (name.equals("alarmLevel"))
                {
                    if (!value.equals("-1"))
                    {
                        alarmLevel.add(Integer.valueOf(value));
                    }
                }
                else if (name.equals("alarmType"))
                {
                    if (!value.equals("-1"))
                    {
                        alarmType.add(Integer.valueOf(value));
                    }
                }
                else if (name.equals("isFromNE"))
                {
                    // Only the value "1" changes the flag, and it can only set it to true; any
                    // other value leaves it as it was.
                    if (value.equals("1"))
                    {
                        isFromNE = true;
                    }
                }
                // The time bounds use a separate if-chain. Each non-empty page time is parsed to a
                // Calendar, formatted back with calendarToStr, then converted with this element's
                // strToNewUTC. An empty or null value clears the bound.
                if (name.equals("startFrom"))
                {
                    if (value != null && value.length() > 0)
                    {
                        startFrom =
                            timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                .pageTimeToCal(value)));
                    }
                    else
                    {
                        startFrom = null;
                    }
                }
                else if (name.equals("startTo"))
                {
                    if (value != null && value.length() > 0)
                    {
                        startTo =
                            timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                .pageTimeToCal(value)));
                    }
                    else
                    {
                        startTo = null;
                    }
                }
                else if (name.equals("endFrom"))
                {
                    if (value != null && value.length() > 0)
                    {
                        endFrom =
                            timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                .pageTimeToCal(value)));
                    }
                    else
                    {
                        endFrom = null;
                    }
                }
                else if (name.equals("endTo"))
                {
                    if (value != null && value.length() > 0)
                    {
                        endTo =
                            timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                .pageTimeToCal(value)));
                    }
                    else
                    {
                        endTo = null;
                    }
                }
                // Matched case-insensitively and passed to the filter as the raw string.
                if (name.equalsIgnoreCase("slotId"))
                {
                    filter.setSlotId(value);
                }
            }
        }
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);
        // A bound reaches the filter only when it was supplied, so an omitted bound keeps the
        // filter's own default.
        if (null != startFrom)
        {
            filter.setStartFrom(startFrom);
        }
        if (null != startTo)
        {
            filter.setStartTo(startTo);
        }
        if (null != endFrom)
        {
            filter.setEndFrom(endFrom);
        }
        if (null != endTo)
        {
            filter.setEndTo(endTo);
        }
        
        // 获取网元的历史告警列表
        Vector<TEAlarm> historyAlarmList = filterAlarmData(ne);
        // 排序
        TEAlarmComparator alarmComp = new TEAlarmComparator();
        // Only "des" (any case) selects sort mode 1; any other sortby value, including a misspelt
        // one, falls back to mode 0.
        if (sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            alarmComp.setSortBy(1);
            alarmComp.setcolSort(sortCol);
        }
        else
        {
            alarmComp.setSortBy(0);
            alarmComp.setcolSort(sortCol);
        }
        // The list is filtered before sorting, so only matching alarms are sorted. The sorted
        // result is cloned onto the element as its last history query, kept separately from the
        // page built below.
        Vector<TEAlarm> filterAlarmList = filter.filter(historyAlarmList);
        Collections.sort(filterAlarmList, alarmComp);
        ne.setLastQueryHisAlarmList((Vector)filterAlarmList.clone());
        // 过滤后的告警总数
        int PageSize = filterAlarmList.size();
        // Example with 95 matches, 40 per page and pageNum 2: the start index is 40 and the end
        // index is 80. With pageNum 3 the end index would be 120, which the next step clips to 95.
        pageStartIndex = (pageNum - 1) * resultNumPerPage;
        pageEndIndex = pageStartIndex + resultNumPerPage;
        
        // 总页数等于查询结果除以每页显示多少条取整数,如果余数等于0取商,否则取商+1
        int totalPageNum = 0;
        if (pageEndIndex > PageSize)
        {
            pageEndIndex = PageSize;
        }
        // Rounds up: 95 / 40 gives 2 with remainder 15, so there are 3 pages. A resultNumPerPage
        // of 0 makes this modulo throw ArithmeticException.
        if ((PageSize % resultNumPerPage) == 0)
        {
            totalPageNum = PageSize / resultNumPerPage;
        }
        else
        {
            totalPageNum = PageSize / resultNumPerPage + 1;
        }
        // An empty result still reports one page.
        if (0 == totalPageNum)
        {
            totalPageNum = 1;
        }
        // 如果要查询的开始索引大于总的查询数量,显示最后一页信息
        if (pageStartIndex > PageSize)
        {
            // When the requested start lies past the last match, the response switches to the last
            // page. totalPageNum is at least 1 here, so the first branch is the one taken.
            pageNum = totalPageNum;
            if (pageNum != 0)
            {
                // 要查询的开始索引
                pageStartIndex = (pageNum - 1) * resultNumPerPage;
            }
            else
            {
                pageStartIndex = pageNum;
            }
        }
        // 将filterAlarmList中的结果取出最后结果
        Vector<TEAlarm> historyAlarmVector = new Vector<TEAlarm>();
        // Copies the half-open range [pageStartIndex, pageEndIndex) of the sorted list into the
        // page.
        for (int n = pageStartIndex; n < pageEndIndex; n++)
        {
            historyAlarmVector.add(filterAlarmList.get(n));
        }
        BussinessParams bParam = new BussinessParams();
        Param tempParam = null;
        // 设置行参数对象
        RowParams rtnRowParams = null;
        // 构造对象
        rtnRowParams = new RowParams();
        // The metadata row is added first, so the alarm rows always follow it in the output.
        bParam.addRowParams(rtnRowParams);
        // 存放总页数
        tempParam = new Param();
        tempParam.setName("totalPageNum");
        tempParam.setValue("" + totalPageNum);
        rtnRowParams.addParam(tempParam);
        // 存放总记录数
        tempParam = new Param();
        tempParam.setName("totalResultNum");
        tempParam.setValue(String.valueOf(PageSize));
        rtnRowParams.addParam(tempParam);
        // 存放当前页码
        tempParam = new Param();
        tempParam.setName("pageNum");
        tempParam.setValue("" + pageNum);
        rtnRowParams.addParam(tempParam);
        // 存放每页显示条数
        tempParam = new Param();
        tempParam.setName("resultNumPerPage");
        tempParam.setValue("" + resultNumPerPage);
        rtnRowParams.addParam(tempParam);
        // 保存当前页告警列表
        TEAlarm.iniTimeProccessor(timeProccessor);
        size = historyAlarmVector.size();
        TEAlarm tempAlarm;
        for (int i = 0; i < size; i++)
        {
            tempAlarm = historyAlarmVector.get(i);
            bParam.addRowParams(tempAlarm.toRowParam());
        }
        filterAlmDataInterface.setBussinessParams(bParam);
        // Error code 0 is set only after the business params have been filled.
        filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        // isNeedOperationlog returns true, so the log is written on both the early-exit path and
        // this one.
        if (isNeedOperationlog())
        {
            this.writeLog(neID, subFuc, inputData, user, ipAddress, this.filterAlmDataInterface);
        }
        return this.filterAlmDataInterface;
    }
    
    /**
     * 获取历史告警数据，需要时先从网元重新查询。<br>
     * 
     * @param tempNE  网元
     * @return 告警列表
     */
    public Vector<TEAlarm> filterAlarmData(TENE tempNE)
    {
        Vector<TEAlarm> alarmList = null;
        // When requested, re-queries the element's history alarms first. Either way, the list
        // returned is whatever getHistoryAlarmList holds afterwards.
        if (isFromNE)
        {
            tempNE.queryHistoryAlarm();
        }
        alarmList = tempNE.getHistoryAlarmList();
        return alarmList;
    }
    
    /**
     * Logs the query through an anonymous TEWriteLogCommonImpl whose operation name comes from a
     * language-specific resource file and whose description is empty.
     */
    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData)
    {
        final int hissneid = neid;
        TEWriteLogCommonImpl wIChimpl = new TEWriteLogCommonImpl()
        {
            public String getOperationName(int neid, SubFunc subfunc)
            {
                // Builds the path necommon/<resource profile
                // path>fault/stringsource_<language>.ini, with the language taken from the system
                // manager at log time.
                StringBuffer filePath = new StringBuffer(30);
                filePath.append("necommon").append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append(
                    "stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
                res = TEGetFilePath.getResource(hissneid, filePath);
                // The loaded resource is also stored in the outer res field before the key
                // query_his_alm is read.
                return res.getString("query_his_alm");
            }
            
            public String getOperationDescribtion()
            {
                return "";
            }
        };
        wIChimpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Fixed at true, so every call to performBussinessProcess writes a log entry.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
