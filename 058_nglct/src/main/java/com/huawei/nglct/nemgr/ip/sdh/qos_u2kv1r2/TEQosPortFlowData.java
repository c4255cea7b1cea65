/*
 * Holds one time-stamped sample of a port's inbound and outbound flow rates and renders it as a
 * RowParams row. It follows TEQosFlowData but keys on slot and port and carries two directions,
 * each checked separately against the invalid-sample value of TEQosFlowCache.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEQosPortFlowData {
    /**
     * slotid and port stay -1 unless set; both rates are 0.0 until their setters run.
     */
    private int slotid = -1;

    private int port = -1;

    //输入方向流量速率
    private double flowVelocity_in;
    
    //输出方向流量速率
    private double flowVelocity_out;

    private String date;
    
    public TEQosPortFlowData() {
        
    }

    public TEQosPortFlowData(int slotid,int port)
    {
        this.slotid = slotid;
        this.port=port;
    }
    
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getSlotId() {
        return slotid;
    }

    public String getDate() {
        return date;
    }
    public void setSlotId(int slotId) {
        this.slotid = slotId;
    }

    //输入方向流量速率
    public double getFlowVelocityIn()
    {
        return this.flowVelocity_in;
    }
    
    //输出方向流量速率
    public double getFlowVelocityOut()
    {
        return this.flowVelocity_out;
    }
    
    //输入方向流量速率
    public void setFlowVelocityIn( double flowVelocity_in)
    {
        this.flowVelocity_in = flowVelocity_in;
    }
    
    //输出方向流量速率
    public void setFlowVelocityOut( double flowVelocity_out) 
    {
        this.flowVelocity_out = flowVelocity_out;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Param names differ from TEQosFlowData: this row uses slotid, port, flowVelocity_in,
     * flowVelocity_out and time, so readers must look up these keys.
     */
    public RowParams toRowParam() {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("slotid");
        param.setValue(String.valueOf(this.slotid));
        row.addParam(param);

        param = new Param();
        param.setName("port");
        param.setValue(this.port + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("flowVelocity_in");
        // Each direction maps the invalid-sample value to "/" on its own, so a row can show "/"
        // for input beside a number such as "3.0" for output.
        if(Double.compare(this.flowVelocity_in, TEQosFlowCache.INVALIDVALUE)==0){
            param.setValue("/");
        }else{
            param.setValue(this.flowVelocity_in + "");
        }
        row.addParam(param);
        
        param = new Param();
        param.setName("flowVelocity_out");
        if(Double.compare(this.flowVelocity_out, TEQosFlowCache.INVALIDVALUE)==0){
            param.setValue("/");
        }else{
            param.setValue(this.flowVelocity_out + "");
        }
        row.addParam(param);
        
        
        param = new Param();
        param.setName("time");
        param.setValue(this.date);
        row.addParam(param);
        return row;
    }
    
}
