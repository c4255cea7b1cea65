/*
 * Serves the abnormal-event browse page for one network element. A plain refresh gets back the
 * number of stored events; a sorted query gets back the matching event rows.
 * performBussinessProcess chooses the path by whether page parameters are present. On the query
 * path it sets the comparator, loads filter criteria through parasInput, filters and sorts the
 * stored list, saves the result as the element's last query, and turns it into rows through
 * filterEventData. The filter, comparator and input/output fields persist between calls, so
 * isNeedOperationlog only works after performBussinessProcess has stored the input.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TL1AbnormalEventFilter;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * <li>
 * <P>
 * 描述：异常事件的Bean类 封装查询Browse的界面上的信息
 * </p>
 * </li>
 */
public class TEAbNormalEventBean implements TENEMgrInterface
{

    private static final String EVENTID_PARAM = "eventID";
    
    private static final String STARTTIME_PARAM = "startTime";
    
    /**
     * These fallbacks replace a missing startTime or endTime parameter, so the filter always
     * receives a bounded range.
     */
    private static final String STARTTIME_DEFAULT = "1990-01-01 00:00:00";
    
    private static final String ENDTIME_DEFAULT = "2037-12-31 23:59:59";
    
    /**
     * Kept from the last performBussinessProcess call so that isNeedOperationlog can later read
     * the refresh flag from it.
     */
    private Datainterface inputData = null;

    /**
     * <li>
     * <p>
     * 描述： 输出
     * </p>
     * </li>
     */
    private Datainterface outputData = null;

    /**
     * <li>
     * <p>
     * 描述： 网元ID
     * </p>
     * </li>
     */
    private int neID = 0;

    /**
     * <li>
     * <P>
     * 事件过滤器对象
     * </p>
     * </li>
     */
    private TL1AbnormalEventFilter filter = new TL1AbnormalEventFilter();

    /**
     * <li>
     * <p>
     * 描述 异常事件比较器
     * </p>
     * </li>
     */
    private TETL1AbnormalComparator myComparator = new TETL1AbnormalComparator();

    /**
     * <li>
     * <P>
     * 完成业务执行的方法。包括传入参数的解析绑定。业务数据的读取和业务的具体执行。
     * </p>
     * </li>
     *
     * @param neID 网元ID
     * @param subFuc 子功能对象
     * @param inputData 输入
     * @param MemoryData 内存中的数据
     * @param user 用户名
     * @param ipAddress IP地址
     * @return Datainterface 输出
     */
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        // A fresh output object is built per call, and the error message set on it decides what
        // the page shows.
        outputData = new Datainterface();
        this.inputData = inputData;
        TENE ne = (TETL1NE)TENEListUtils.getNEObj(neID);
        this.neID = neID;
        
        // 如果页面有排序操作
        if (inputData.getPageParams() != null)
        {
            // Page parameters mean a sorted query, and the sort column and direction reach the
            // comparator before the sort below. On both paths a log status of 0 returns error
            // 37926 before any event data is read.
            String sortObject = Datainterface.getParam(inputData.getPageParams().getParam(), "sortParam").getValue();
            String sequense = Datainterface.getParam(inputData.getPageParams().getParam(), "sortBy").getValue();
            myComparator.setSortCol(sortObject);
            myComparator.setSortBy(sequense);
            if (ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
                return outputData;
            }
        }
        else
        {
            if (ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
                return outputData;
            }
            // 如果页面仅查询或刷新显示，直接获取当前记录数并返回
            int Size = TEEventBrowseMgr.getInstance().getAbNormalEventListSize(neID);
            BussinessParams bParam = new BussinessParams();
            RowParams rowParams = new RowParams();
            Param sizeparam = new Param();
            sizeparam.setName("eventCount");
            sizeparam.setValue(Size + "");
            rowParams.addParam(sizeparam);
            bParam.addRowParams(rowParams);
            outputData.setBussinessParams(bParam);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }

        // Criteria are reloaded from this request before filtering; criteria absent from the
        // request keep their earlier values, because the filter is a field.
        parasInput(inputData);
        ArrayList EventList = TEEventBrowseMgr.getInstance().getAbNormalEventList(neID);
        ArrayList filteredList = filter.filter(EventList);
        Collections.sort(filteredList, myComparator);
        // Stores the sorted, filtered list so the print bean can later render exactly this result
        // without querying again.
        TEEventBrowseMgr.getInstance().setLastQueryAbnormalEvent(neID, filteredList);
        filterEventData(filteredList);
        return outputData;
    }

    /**
     * <li>
     * <P>
     * 实现对是否需要写运行日志
     * </p>
     * </li>
     *
     * @return 为true则写日志
     */
    public boolean isNeedOperationlog()
    {
        // True only when row 0 carries an isRefresh parameter whose value is exactly "true"; it
        // reads the inputData stored by performBussinessProcess.
        return "true".equals(inputData.getBussinessParams().getRowParams(0).getParam("isRefresh").getValue());
    }

    /**
     * <li>
     * <P>
     * 解析输入的查询参数，设置到事件过滤器中
     * </p>
     * </li>
     *
     * @param inputData 输入
     */
    private void parasInput(Datainterface inputData)
    {

        // Each row's kind is decided by the name of its first parameter. A startTime row supplies
        // the time range and offset, an eventID row supplies the event list, and any other row is
        // ignored.
        int count = inputData.getBussinessParams().getRowParams().length;
        for (int i = 0; i < count; i++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams()[i];
            if (STARTTIME_PARAM.equalsIgnoreCase(rowParams.getParam()[0].getName()))
            {
                Param startTimeParam = rowParams.getParam(STARTTIME_PARAM);
                Param endTimeParam = rowParams.getParam("endTime");
                Param offsetParam = rowParams.getParam("offset");
                String startTime = "";
                String endTime = "";
                long offset = 0;
                if (startTimeParam != null && startTimeParam.getValue() != null)
                {
                    startTime = startTimeParam.getValue();
                }
                else
                {
                    startTime = STARTTIME_DEFAULT;
                }
                
                if (endTimeParam != null && endTimeParam.getValue() != null)
                {
                    endTime = endTimeParam.getValue();
                }
                else
                {
                    endTime = ENDTIME_DEFAULT;
                }
                // A missing or empty offset means 0; the offset counts in milliseconds, since it
                // is added directly to getTimeInMillis.
                if (offsetParam != null && !"".equals(offsetParam.getValue()))
                {
                    offset = Long.parseLong(offsetParam.getValue());
                }
                
                // Each bound is parsed, shifted by the offset and converted to server time before
                // formatting. For example, the default start with offset 0 is parsed, passed
                // through setUtcDateToNMTime and stored as the filter start; the end time repeats
                // the same steps on its own.
                Calendar cal = Calendar.getInstance();
                
                //把终端时间转换成服务器时间
                cal.setTimeInMillis(TEDateUtils.strToCalendar(startTime, "yyyy-MM-dd HH:mm:ss").getTimeInMillis() + offset);
                cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis()); 
                startTime = TEDateUtils.calendarToStr(cal);
                filter.setStartTime(startTime);

                //把终端时间转换成服务器时间
                cal.setTimeInMillis(TEDateUtils.strToCalendar(endTime, "yyyy-MM-dd HH:mm:ss").getTimeInMillis() + offset);
                cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis()); 
                endTime = TEDateUtils.calendarToStr(cal);
                filter.setEndTime(endTime);

            }
            if (EVENTID_PARAM.equalsIgnoreCase(rowParams.getParam()[0].getName()))
            {
                // Every parameter of the row is parsed as an int event ID, so values "3" and "7"
                // give events {3, 7}. A non-numeric value throws NumberFormatException.
                int len = inputData.getBussinessParams().getRowParams(i).getParam().length;
                int[] events = new int[len];
                for (int j = 0; j < len; j++)
                {
                    Param param = inputData.getBussinessParams().getRowParams()[i].getParam()[j];
                    events[j] = Integer.valueOf(param.getValue());
                }
                filter.setEvents(events);
            }

        }
    }
    
    /**
     * <li>
     * <P>
     * 过滤和输出前台所需的事件列表
     * </p>
     * </li>
     *
     * @param supportEventList ArrayList
     */
    public void filterEventData(ArrayList supportEventList)
    {
        BussinessParams bParam = new BussinessParams();
        // A null or empty list still yields an empty BussinessParams with success code 0, so the
        // page shows no rows rather than an error.
        if (null == supportEventList || 0 == supportEventList.size())
        {
            outputData.setBussinessParams(bParam);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return;
        }
        int size = supportEventList.size();
        for (int i = 0; i < size; i++)
        {
            TETL1AbNormalEvent event = (TETL1AbNormalEvent)supportEventList.get(i);
            // Rows keep the list's sorted order; the false flag marks browse rows, while the print
            // bean passes true.
            bParam.addRowParams(event.toRowParam(neID, false));
        }
        outputData.setBussinessParams(bParam);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
    }
}
