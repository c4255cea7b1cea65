/*
 * Parses an RTN history buffer into a HistoryDataHead and a list of PeriodHistoryData records.
 * buildRtnHistoryData builds the head, then walks the bytes after it. It hands each remainder,
 * together with the head's getProtolFlg value, to PeriodHistoryData.buildPeriodHistoryData and
 * moves forward by each period's length. The event and object filters passed in are kept in static
 * fields shared by all instances, so the static getters return whatever the latest build supplied.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * RTN历史数据库的类.
 * 
 */
public class RtnHistoryData
{
    /**
     * 历史数据头.
     */
    private HistoryDataHead head;

    /**
     * 事件过滤器.
     */
    private static EventFilter eventFilter;

    /**
     * 对象过滤器.
     */
    private static ObjectFilter objectFilter;

    /**
     * 周期数据.
     */
    private List<PeriodHistoryData> body;

    /**
     * 
     * 构建RtnHistoryData的构造函数.
     */
    private RtnHistoryData()
    {

    }

    

    /**
     * 以字符串形式返回POJO的对象.
     * 
     * @return 对象描述
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(50);
        sb.append("HistoryData Head:\n").append(head.toString());
        sb.append("\nHistoryData body:");
        // toString needs head and body to be set, as they are after buildRtnHistoryData.
        for (int i = 0; i < body.size(); i++)
        {
            sb.append(body.get(i).toString());
        }
        return sb.toString();
    }

    /**
     * 得到周期数据.
     * 
     * @return 周期数据
     */
    public List<PeriodHistoryData> getBody()
    {
        return body;
    }

    /**
     * 设置周期数据.
     * 
     * @param body
     *            周期历史数据
     */
    public void setBody(List<PeriodHistoryData> body)
    {
        this.body = body;

    }

    /**
     * 得到历史数据头.
     * 
     * @return 历史数据头
     */
    public HistoryDataHead getHead()
    {
        return head;
    }

    /**
     * 设置历史数据头.
     * 
     * @param head
     *            历史数据头
     */
    public void setHead(HistoryDataHead head)
    {
        this.head = head;
    }

   

    /**
     * 得到历史数据的函数.
     * 
     * @param data
     *            bytes数组
     * @param filter
     *            Q线过滤器
     * @param objectFilter
     *            对象过滤器
     * @return RtnHistoryData 历史数据
     */
    public synchronized static RtnHistoryData buildRtnHistoryData(byte[] data, EventFilter filter,
            ObjectFilter objectFilter)
    {
        // The filters are stored before any parsing starts. Because the method is static and
        // synchronized, two builds through it cannot swap filters under each other mid-parse.
        RtnHistoryData.eventFilter = filter;
        RtnHistoryData.objectFilter = objectFilter;
        RtnHistoryData rtnHisData = new RtnHistoryData();
        rtnHisData.head = HistoryDataHead.buildHistoryDataHead(data);

        // A null head stops the whole parse and returns null.
        if (null == rtnHisData.head)
        {
            return null;
        }

        rtnHisData.body = new ArrayList<PeriodHistoryData>();
        int pos = 0;
        for (int i = 0; i < rtnHisData.head.getPeriodNum(); i++)
        {
            // Periods start right after the head, at getHeadLength() + pos, and each gets a copy
            // of the remaining bytes.
            byte[] tempBytes = new byte[data.length - rtnHisData.head.getHeadLength() - pos];
            System.arraycopy(data, rtnHisData.head.getHeadLength() + pos, tempBytes, 0, tempBytes.length);
            PeriodHistoryData hisData = PeriodHistoryData.buildPeriodHistoryData(tempBytes,
                    rtnHisData.getHead().getProtolFlg());
            if (hisData == null)
            {
                // A null period stops the walk, and the periods parsed before it are kept.
                break;
            }
            // pos must grow by the exact period size, or the next slice would start in the middle
            // of a record.
            pos += hisData.getPeriodHistoryDataLength();
            if (rtnHisData != null)
            {
                rtnHisData.body.add(hisData);
            }
        }
        // Logs the full dump on every successful build; head and body are both set by this point,
        // as toString needs.
        TELogFactory.getNormalLogger().info(rtnHisData.toString());
        return rtnHisData;
    }

    /**
     * 得到Q线过滤器.
     * 
     * @return Q线过滤器
     */
    public static EventFilter getEventFilter()
    {
        return eventFilter;
    }

    /**
     * 得到对象过滤器.
     * 
     * @return 对象过滤器
     */
    public static ObjectFilter getObjectFilter()
    {
        return objectFilter;
    }
}
