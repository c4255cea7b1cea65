/*
 * A single process-wide cache of parsed QoS flow history, keyed by NE id. parseFlowData walks the
 * rows of a query result. Rows that carry errors only have their begindate and enddate blanked.
 * Every other row becomes a TEQosFlowData whose timestamp is shifted forward by OFFSET minutes and
 * formatted by the NE's time zone bean. When every row parses, the new list replaces the cached
 * list for that NE. getFlowDatas returns the last stored list, or null if nothing has been stored
 * for that NE.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQosFlowCache
{
    /**
     * Each successful parse replaces the list for its NE id instead of appending to it.
     */
    private Map<Integer, List<TEQosFlowData>> flowDatas = new HashMap<Integer, List<TEQosFlowData>>();

    /**
     * This is fixed at 20 here and exposed only through getNumOfData.
     */
    private int numOfData = 20; // 流量数据的组数

    private double maxVelocity = 0.0;

    private double minVelocity = 0.0;

    /**
     * The number of minutes added to each sample's timestamp before it is stored.
     */
    private static final int OFFSET = 15;

    /**
     * A velocity exactly equal to this value is shown as "/" by TEQosFlowData.toRowParam. The
     * field is package-private so that class can compare against it.
     */
    static final double INVALIDVALUE = 4294967295.0;

    // 单例对象
    private static TEQosFlowCache instance = null;

    /**
     * 获取流量统计对象最小值
     * 
     * @return double minVelocity
     */
    public double getMinVelocity()
    {
        return minVelocity;
    }

    /**
     * 获取流量信息数据
     * 
     * @return List<TEQosFlowData> flowDatas
     */
    public List<TEQosFlowData> getFlowDatas(int neid)
    {
        return flowDatas.get(neid);
    }

    /**
     * 获取流量数据的组数
     * 
     * @return int numOfData
     */
    public int getNumOfData()
    {
        return numOfData;
    }

    /**
     * 获取流量统计对象最大值
     * 
     * @return double maxVelocity
     */
    public double getMaxVelocity()
    {
        return maxVelocity;
    }

    /**
     * cache缓存单例管理类，获取单例
     * 
     * @return cache缓存单例
     */
    public synchronized static TEQosFlowCache getInstance()
    {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (null == instance)
        {
            instance = new TEQosFlowCache();
        }

        return instance;

    }

    /**
     * 私有的构造函数
     */
    private TEQosFlowCache()
    {
    }

    /**
     * 解析查询出来的QOS历史流量数据
     * 
     * @param neid
     *            网元ID
     * @param outputData
     *            查询结果数据
     * @return TEQosFlowData对象列表
     */
    public List<TEQosFlowData> parseFlowData(int neid, Datainterface outputData)
    {
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowParams = null;
        RowErrors rowerror = null;
        // The NE's time zone bean is fetched once per parse and used to format every sample's
        // date.
        TimeZoneDateBean timezone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        List<TEQosFlowData> list = new ArrayList<TEQosFlowData>();

        int m = bussiness.getRowParamsCount();

        for (int i = 0; i < m; i++)
        {
            rowParams = bussiness.getRowParams(i);

            // 如果有错误码，表示已经查完或者发生故障
            if (rowParams.getRowErrorsCount() > 0)
            {
                int n = rowParams.getRowErrorsCount();
                for (int j = 0; j < n; j++)
                {
                    rowerror = rowParams.getRowErrors(j);
                    if (rowerror.getParam("begindate") != null)
                    {
                        // begindate and enddate in the error entries are set to empty strings.
                        // Errors without these params are skipped.
                        rowerror.getParam("begindate").setValue("");
                    }

                    if (rowerror.getParam("enddate") != null)
                    {
                        rowerror.getParam("enddate").setValue("");
                    }

                }

            }// 如果是合法数据，对数据进行处理
            else
            {
                // Data rows must carry slotid, flowid, date and daterate. A missing param causes a
                // NullPointerException, and a non-numeric slotid or daterate causes a
                // NumberFormatException.
                int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                String flowid = rowParams.getParam("flowid").getValue();
                Calendar calendar = TEDateUtils.byteStrToCalendar(rowParams.getParam("date").getValue());
                // An unparseable date stops the parse and returns the samples collected so far.
                // This exit skips the cache update, so the NE's previously stored list stays in
                // place.
                if (calendar == null)
                {
                    return list;
                }
                String values = rowParams.getParam("daterate").getValue();

                // 目前默认15分钟间隔，时间向后推15分钟
                TEQosFlowData qosdata = new TEQosFlowData(slotid, flowid);
                // 存储15分钟后的时间
                calendar.add(Calendar.MINUTE, OFFSET);
                //流量日期统一采用系统时间显示
                qosdata.setDate(timezone.calendarToTime((Calendar) calendar.clone()));
                qosdata.setFlowVelocity(Double.parseDouble(values));

                list.add(qosdata);

            }
        }

        // 流量数据映射cache
        flowDatas.put(neid, list);

        return list;
    }

}
