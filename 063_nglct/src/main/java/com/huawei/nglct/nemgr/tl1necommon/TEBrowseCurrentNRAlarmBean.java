/*
 * Reuses the parent's browse, sort and paging flow but replaces the input parsing so that the
 * level criterion is fixed to 5. Any alarmLevel values in the request have no effect. Sort,
 * paging, name, type, start-time and slot-id parsing follow the parent's rules and write into the
 * same inherited fields. The parent's performBussinessProcess calls this override before
 * filtering, so only level-5 alarms can reach the page.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * {@link TEBrowseCurrentNRAlarmBean} 功能描述： 当前告警浏览Bean，只浏览级别为5的告警
 *<br>
 */

public class TEBrowseCurrentNRAlarmBean extends TEBrowseCurrentAlarmBean
{

    /**
     * 解析输入参数，告警级别过滤条件固定为5
     * 
     * @param inputData
     */
    @Override
    protected void parseInputData(Datainterface inputData)
    {
        ArrayList nralarmName = new ArrayList();
        ArrayList nralarmLevel = new ArrayList();
        ArrayList nralarmType = new ArrayList();
        String nrstartFrom = null;
        String nrstartTo = null;

        // 每次都初始化过滤条件初始化为空，表示不过滤
        filter = new TECurrentAlarmFilter();
        // Walks every param of every row; the offset for a time bound is looked up in the same row
        // as that bound.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String nrname = param.getName();
                String value = param.getValue();
                // This chain has no alarmLevel branch, so alarmLevel params fall through without
                // effect.
                if (nrname.equals(TEBrowseCurrentAlarmBean.SORT_BY_PARAM))
                {
                    sortby = value;
                }
                else if (nrname.equals(TEBrowseCurrentAlarmBean.SORT_BY_COL))
                {
                    // Non-numeric text makes Integer.valueOf throw NumberFormatException, which
                    // ends the request; the same applies to pageNum, resultNumPerPage and
                    // alarmType.
                    sortCol = Integer.valueOf(value).intValue();
                }
                else if (nrname.equals("pageNum"))
                {
                    pageNum = Integer.valueOf(value).intValue();
                }
                else if (nrname.equals("resultNumPerPage"))
                {
                    resultNumPerPage = Integer.valueOf(value).intValue();
                }
                else if (nrname.equals("alarmName") && !value.equals("-1"))
                {
                    // A value of "-1" adds nothing for name or type, leaving that list
                    // unrestricted if no other value is given.
                    nralarmName.add(value);
                }
                else if (nrname.equals("alarmType") && !value.equals("-1"))
                {
                    nralarmType.add(new Integer(value));
                }
                
                // Time conversion matches the parent: parse the text, add the offset in
                // milliseconds (3600000 shifts it one hour), convert from UTC to
                // network-management time and format it back to text.
                if (nrname.equals("startFrom"))
                {
                    if (value != null && value.length() > 0)
                    {
                        // 加上偏移后将UTC时间转换为网管时间
                        Calendar cal = Calendar.getInstance();
                        Param offsetFromParam = rParams[i].getParam("offset");
                        long offset = 0;
                        if ((offsetFromParam != null) && (offsetFromParam.getValue() != null))
                        {
                            offset = Long.parseLong(offsetFromParam.getValue());
                        }
                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss")
                                .getTimeInMillis()
                                + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        nrstartFrom = TEDateUtils.calendarToStr(cal);
                    }
                    else
                    {
                        // An empty value clears a bound set by an earlier row.
                        nrstartFrom = null;
                    }
                }
                else if (nrname.equals("startTo"))
                {
                    if (value != null && value.length() > 0)
                    {
                        // 加上偏移后将UTC时间转换为网管时间
                        Calendar cal = Calendar.getInstance();
                        Param offsetToParam = rParams[i].getParam("offset");
                        long offset = 0;
                        if ((offsetToParam != null) && (offsetToParam.getValue() != null))
                        {
                            offset = Long.parseLong(offsetToParam.getValue());
                        }
                        cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss")
                                .getTimeInMillis()
                                + offset);
                        cal = TEDateUtils.setUtcDateToNMTime(cal.getTimeInMillis());
                        nrstartTo = TEDateUtils.calendarToStr(cal);
                    }
                    else
                    {
                        nrstartTo = null;
                    }
                }
                
                // Matched case-insensitively and written straight into the filter, so the last
                // slot id seen wins.
                if (nrname.equalsIgnoreCase("slotid"))
                {
                    filter.setSoltId(value);

                }
            }

        }
        // Added after the loop, so the level list holds exactly one entry, 5, whatever the request
        // contained.
        nralarmLevel.add(Integer.valueOf(5));
        filter.setAlarmLevel(nralarmLevel);
        // Empty name and type lists are passed through when the request carries no values for
        // them.
        filter.setAlarmName(nralarmName);
        filter.setAlarmType(nralarmType);
        filter.setStartFrom(nrstartFrom);
        filter.setStartTo(nrstartTo);
    }
}
