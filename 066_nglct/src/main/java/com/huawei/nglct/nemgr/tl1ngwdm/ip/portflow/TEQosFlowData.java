/*
 * Holds one timed rate sample for a slot and flow, and converts it into a RowParams row with the
 * keys slotId, flowId, flowVelocity and date.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEQosFlowData
{
	/**
	 * Stays -1 when the no-argument constructor is used and no setter runs.
	 */
	private int slotId = -1;
	
	private int flowId = -1;
	
	private double flowVelocity;
	
	private String date;
	
	public TEQosFlowData()
	{
	}
	
	public TEQosFlowData(int slotid , int flowid)
	{
		slotId = slotid;
		flowId = flowid;
	}

	public int getSlotId()
	{
		return slotId;
	}

	public void setSlotId(int slotId)
	{
		this.slotId = slotId;
	}

	public int getFlowId()
	{
		return flowId;
	}

	public void setFlowId(int flowId)
	{
		this.flowId = flowId;
	}
	
	public void setFlowVelocity(double flowVelocity)
	{
		this.flowVelocity = flowVelocity;
	}

	public double getFlowVelocity()
	{
		return flowVelocity;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getDate()
	{
		return date;
	}

	public RowParams toRowParam()
	{
		RowParams row = new RowParams();
		
		Param param = new Param();
		param.setName("slotId");
		param.setValue(String.valueOf(slotId));
		row.addParam(param);
		
		param = new Param();
		param.setName("flowId");
		param.setValue(flowId + "");
		row.addParam(param);
		
		param = new Param();
		param.setName("flowVelocity");
		// Writes "/" for the no-rate sentinel instead of its numeric value; any other rate is
		// written with Java's default double-to-text form.
		if(Double.compare(flowVelocity, TEQosFlowCache.INVALIDVALUE) == 0){
		    param.setValue("/");
		}else{
		    param.setValue(flowVelocity + "");
		}
		row.addParam(param);
		
		param = new Param();
		param.setName("date");
		param.setValue(date);
		row.addParam(param);
		
		return row;
	}

}
