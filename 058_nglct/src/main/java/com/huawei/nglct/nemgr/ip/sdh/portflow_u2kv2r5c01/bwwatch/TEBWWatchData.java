/*
 * Holds one bandwidth sample for a slot and port, with its in and out rates and time string, and
 * flattens it into a RowParams for display. Both rates are public fields and also have accessors.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEBWWatchData
{
    //槽道号
    private int slotid=-1;
    //端口号
    private int port=-1;
    //入口带宽
    public double flowVelocity_in;
    //出口带宽
    public double flowVelocity_out;
    //查询的时间
    private String date;

    /*
     * 空的构造方法
     */
    public TEBWWatchData()
    {
    }
    
    public TEBWWatchData(int slotid,int port)
    {
    	this.slotid = slotid;
    	this.port = port;
    }
    
    public int getSlotId()
    {
        return slotid;
    }

    public void setSlotId(int slotId)
    {
        this.slotid = slotId;;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;

    }

    public double getFlowVelocityIn()
    {
        return flowVelocity_in;
    }

    public void setFlowVelocityIn(double flowVelocity_in)
    {
        this.flowVelocity_in = flowVelocity_in;
    }

    public double getFlowVelocityOut()
    {
        return flowVelocity_out;
    }

    public void setFlowVelocityOut(double flowVelocity_out)
    {
        this.flowVelocity_out = flowVelocity_out;
    }
    
    public String getDate()
    {
        return date;
    }
    
    public void setDate(String date)
    {
        this.date = date;
    }
    
    /**
     * Adds five params in a fixed order (slotid, port, flowVelocity_in_bw, flowVelocity_out_bw,
     * time), with a new Param for each field.
     */
    public RowParams toRowParam()
    {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("slotid");
        param.setValue(String.valueOf(slotid));
        row.addParam(param);

        param = new Param();
        param.setName("port");
        param.setValue(port+"");
        row.addParam(param);

        param = new Param();
        param.setName("flowVelocity_in_bw");
        //如果入口流量值为‘4294967295’
        if(Double.compare(flowVelocity_in, TEBWWatchCache.INVALIDVALUE)==0){
        	param.setValue("/");
        }else{
        	// Double concatenation formats the value, so 125.5 gives "125.5" and 100 gives
        	// "100.0".
        	param.setValue(flowVelocity_in+"");
        }
        row.addParam(param);

        param = new Param();
        param.setName("flowVelocity_out_bw");
        //如果出口流量值为‘4294967295’
        if(Double.compare(flowVelocity_out, TEBWWatchCache.INVALIDVALUE)==0){
        	param.setValue("/");
        }else{
        	param.setValue(flowVelocity_out+"");
        }
        row.addParam(param);

        param = new Param();
        param.setName("time");
        // date is null when setDate was never called, and it is passed through unchanged.
        param.setValue(date);
        row.addParam(param);

        return row;
    }
}
