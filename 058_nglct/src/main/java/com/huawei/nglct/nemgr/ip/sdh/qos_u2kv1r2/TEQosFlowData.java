/*
 * Holds one time-stamped flow-rate sample for a slot and flow, filled by TEQosFlowCache, and turns
 * it into a RowParams row for display.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEQosFlowData {
    /**
     * Both ids stay -1 when the no-argument constructor is used and no setter is called.
     */
    private int slotId = -1;

    private int flowId = -1;

    //流量速率
    private double flowVelocity;

    private String date;
    
    public TEQosFlowData() {
	}

    public TEQosFlowData(int slotid,int flowid)
    {
        this.slotId = slotid;
        this.flowId=flowid;
    }
    
    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public double getFlowVelocity() {
        return flowVelocity;
    }

    public void setFlowVelocity(double flowVelocity) {
        this.flowVelocity = flowVelocity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Builds a row with params slotId, flowId, flowVelocity and date, in that order.
     */
    public RowParams toRowParam() {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("slotId");
        param.setValue(String.valueOf(this.slotId));
        row.addParam(param);

        param = new Param();
        param.setName("flowId");
        param.setValue(this.flowId + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("flowVelocity");
        // The TEQosFlowCache invalid-sample value is shown as "/" instead of its number; any other
        // value uses Double's string form, so 12 appears as "12.0".
        if(Double.compare(this.flowVelocity, TEQosFlowCache.INVALIDVALUE)==0){
        	 param.setValue("/");
        }else{
        	 param.setValue(this.flowVelocity + "");
        }
        row.addParam(param);
        
        param = new Param();
        param.setName("date");
        param.setValue(this.date);
        row.addParam(param);
        
        return row;
    }

    
    
}
