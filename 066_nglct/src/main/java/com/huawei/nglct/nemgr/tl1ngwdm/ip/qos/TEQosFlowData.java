/*
 * Holds one QoS flow sample: slot id, flow id, velocity and a preformatted date string. toRowParam
 * converts it to a RowParams with the params slotId, flowId, flowVelocity and date, in that order.
 * A velocity equal to TEQosFlowCache.INVALIDVALUE is written as "/" instead of a number.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEQosFlowData
{
    /**
     * Stays -1 when the no-argument constructor is used and setSlotId is never called.
     */
    private int slotId = -1;

    private String flowId = "";

    private double flowVelocity;

    /**
     * Null until setDate is called. toRowParam copies it as is.
     */
    private String date;

    public TEQosFlowData()
    {
    }

    /**
     * 类构造子说明：
     * 
     * @param slotid
     *            单板ID
     * @param flowid
     *            流ID
     */
    public TEQosFlowData(int slotid, String flowid)
    {
        this.slotId = slotid;
        this.flowId = flowid;

    }

    /**
     * 获取单板ID
     * 
     * @return 单板ID
     */
    public int getSlotId()
    {
        return slotId;
    }

    /**
     * 设置单板ID
     * 
     * @param slotId
     *            单板ID
     */
    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }

    /**
     * 获取流ID
     * 
     * @return 流ID
     */
    public String getFlowId()
    {
        return flowId;
    }

    /**
     * 设置流ID
     * 
     * @param flowId
     *            流ID
     */
    public void setFlowId(String flowId)
    {
        this.flowId = flowId;
    }

    /**
     * 获取流量数据
     * 
     * @return 流量数据
     */
    public double getFlowVelocity()
    {
        return flowVelocity;
    }

    /**
     * 设置流量数据
     * 
     * @param flowVelocity
     *            流量数据
     */
    public void setFlowVelocity(double flowVelocity)
    {
        this.flowVelocity = flowVelocity;
    }

    /**
     * 获取时间字段
     * 
     * @return 时间字段
     */
    public String getDate()
    {
        return date;
    }

    /**
     * 设置时间字段
     * 
     * @param date
     *            时间字段
     */
    public void setDate(String date)
    {
        this.date = date;
    }

    public RowParams toRowParam()
    {
        // A new row and a new Param are built for each field, so the returned row shares no Param
        // objects with earlier calls.
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("slotId");
        param.setValue(String.valueOf(slotId));
        row.addParam(param);

        param = new Param();
        param.setName("flowId");
        // String concatenation turns a null flowId into the text "null" instead of leaving the
        // value null.
        param.setValue(flowId + "");
        row.addParam(param);

        param = new Param();
        param.setName("flowVelocity");
        // 无效数据显示为"/"
        if (Double.compare(flowVelocity, TEQosFlowCache.INVALIDVALUE) == 0)
            param.setValue("/");
        else
            param.setValue(flowVelocity + "");
        row.addParam(param);

        param = new Param();
        param.setName("date");
        param.setValue(date);
        row.addParam(param);

        return row;
    }

}
