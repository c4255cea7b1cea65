/*
 * Holds one timed sample of inbound and outbound rate for a slot and port. toRowParam writes it as
 * a row with the keys slotid, port, flowVelocity_in, flowVelocity_out and time. These keys differ
 * in case and naming from the ones TEQosFlowData writes.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEQosPortFlowData {
    
    private int slotid = -1;
    private int port = -1;
    
    /**
     * The inbound and outbound rates may each hold TEQosFlowCache.INVALIDVALUE when no rate is
     * available.
     */
    private double flowVelocity_in;
    private double flowVelocity_out;
    private String date;
    
    
    public TEQosPortFlowData() {
        
    }
    
    public TEQosPortFlowData(int slotid, int port)
    {
        this.slotid = slotid;
        this.port = port;
    }

    public int getSlotId() {
        return slotid;
    }

    public void setSlotId(int slotId) {
        this.slotid = slotId;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public double getFlowVelocityIn() {
        return flowVelocity_in;
    }

    public void setFlowVelocityIn(double flowVelocityIn) {
        this.flowVelocity_in = flowVelocityIn;
    }
    
    public double getFlowVelocityOut() {
        return flowVelocity_out;
    }

    public void setFlowVelocityOut(double flowVelocityOut) {
        this.flowVelocity_out = flowVelocityOut;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    
    
    public RowParams toRowParam()
    {
        RowParams row = new RowParams();
        
        Param param = new Param();
        param.setName("slotid");
        param.setValue(String.valueOf(slotid));
        row.addParam(param);
        
        param = new Param();
        param.setName("port");
        param.setValue(port + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("flowVelocity_in");
        // Each direction is checked on its own: a valid inbound rate with a sentinel outbound rate
        // gives, for example, "12.0" and "/".
        if(Double.compare(flowVelocity_in, TEQosFlowCache.INVALIDVALUE) == 0){
            param.setValue("/");
        }else{
            param.setValue(flowVelocity_in + "");
        }
        row.addParam(param);
        
        param = new Param();
        param.setName("flowVelocity_out");
        if(Double.compare(flowVelocity_out, TEQosFlowCache.INVALIDVALUE) == 0){
            param.setValue("/");
        }else{
            param.setValue(flowVelocity_out + "");
        }
        row.addParam(param);
        
        param = new Param();
        // The date string is written under the key "time", not "date".
        param.setName("time");
        param.setValue(date);
        row.addParam(param);
        
        return row;
    }
    
}
