/*
 * Holds one bandwidth reading for a slot and port, with inbound and outbound values and a local
 * time string, and turns it into a display row.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEBWUSWatchData
{
	
    /**
     * Slot and port stay at -1 when the object is built with the no-argument constructor and no
     * setter is called.
     */
    private int slotid = -1;

    private int port = -1;

    public double flowVelocity_in;

    public double flowVelocity_out;

    private String date;

    public TEBWUSWatchData(){
    	
    }
    
   public int getSlotId() {
		return slotid;
	}

	public TEBWUSWatchData(int slotid, int port) {
		this.slotid = slotid;
		this.port = port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setSlotId(int slotId) {
		this.slotid = slotId;
	}

	public int getPort() {
		return port;
	}

	public double getFlowVelocityIn() {
		return flowVelocity_in;
	}

	public double getFlowVelocityOut() {
		return flowVelocity_out;
	}

	public void setFlowVelocityIn(double flowVelocity_in) {
		this.flowVelocity_in = flowVelocity_in;
	}

	public void setFlowVelocityOut(double flowVelocity_out) {
		this.flowVelocity_out = flowVelocity_out;
	}

	public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Builds a row with the params slotid, port, flowVelocity_in_bwus, flowVelocity_out_bwus and
     * time, in that order. A rate equal to the cache sentinel is written as "/", and any other
     * rate as its double text; for example, 12.5 becomes "12.5".
     */
    public RowParams toRowParam()
    {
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
        param.setName("flowVelocity_in_bwus");
        if(Double.compare(flowVelocity_in, TEBWUSWatchCache.INVALIDVALUE) == 0)
        {
            param.setValue("/");
        }
        else
        {
            param.setValue(this.flowVelocity_in + "");
        }
        
        row.addParam(param);

        param = new Param();
        param.setName("flowVelocity_out_bwus");
        if(Double.compare(flowVelocity_out, TEBWUSWatchCache.INVALIDVALUE) == 0)
        {
            param.setValue("/");
        }
        else
        {
            param.setValue(this.flowVelocity_out + "");
        }
        
        row.addParam(param);       

        param = new Param();
        param.setName("time");
        // The time is the local string already converted by the cache, passed through unchanged.
        param.setValue(this.date);
        row.addParam(param);
        return row;
    }

}
