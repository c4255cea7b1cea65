/*
 * Turns rows of a query result into lists of timed rate samples and keeps the latest list for each
 * NE id in one shared instance obtained through getInstance. parseFlowData walks every business
 * row. In rows that carry errors it clears begindate and enddate. Every other row expands into up
 * to datenum TEQosFlowData entries, spaced 15 minutes apart from the row's start date. Across all
 * calls it keeps the highest valid rate seen in maxVelocity, and it replaces the stored list for
 * that NE only when every row's date parses.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQosFlowCache
{
	/**
	 * Holds the latest parsed list per NE id; each complete parseFlowData call overwrites the
	 * entry for its neid.
	 */
	private Map<Integer , List<TEQosFlowData>> flowDatas = new HashMap<Integer , List<TEQosFlowData>>();
	
	private int numOfData = 20 ;
	
	private double maxVelocity = 0;
	
	private double minVelocity = 0;
		
	public int getNumOfData()
	{
		return numOfData;
	}

	public double getMaxVelocity()
	{
		return maxVelocity;
	}

	public double getMinVelocity()
	{
		return minVelocity;
	}

	public List<TEQosFlowData> getFlowDatas(int neid)
	{
		return flowDatas.get(neid);
	}

	private static final int OFFSET = 15;
	private static final int UNITOFFSET = 1;
    /**
     * Sentinel for a sample with no valid rate, equal to all 32 low bits set (4294967295). Such
     * samples are stored unchanged and shown as "/" by both row converters.
     */
    final static double INVALIDVALUE = 0xFFFFFFFFl;
	
	private static TEQosFlowCache instance = null;
	
	private TEQosFlowCache(){}

	/**
	 * Creates the single instance lazily; the method is synchronized so concurrent first calls
	 * still produce only one instance.
	 */
	public static synchronized TEQosFlowCache getInstance()
	{
		if(instance == null)
		{
			instance = new TEQosFlowCache();
		}
		return instance;
	}
	
	public List<TEQosFlowData> parseFlowData (int neid , Datainterface outputData)
	{
		BussinessParams bussiness = outputData.getBussinessParams();
		RowParams row = null;
		RowErrors rowerror = null;
		TimeZoneDateBean timezone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		Calendar calendar = null ;
		TEQosFlowData qosdata = null ;
		
		List<TEQosFlowData> list = new ArrayList<TEQosFlowData>();

		final int rowCount = bussiness.getRowParamsCount();
		
		for(int i=0 ; i<rowCount ; i++)
		{
			row = bussiness.getRowParams(i);			
			if(row.getRowErrorsCount() > 0) 
			{
				int errorCount = row.getRowErrorsCount();
				for(int j = 0 ; j < errorCount ; j++){
					rowerror = row.getRowErrors(j);
					if(rowerror.getParam("begindate") != null){
						rowerror.getParam("begindate").setValue("");
					}
					if(rowerror.getParam("enddate") != null){
						rowerror.getParam("enddate").setValue("");
					}
				}
			}
			else
			{
				// A missing or non-numeric slotid, flowid or datenum throws, so the row must be
				// error-free and complete.
				int slotid = Integer.parseInt(row.getParam("slotid").getValue());
			    int flowid = Integer.parseInt(row.getParam("flowid").getValue());
			    int datenum = Integer.parseInt(row.getParam("datenum").getValue());
				
				// If the start date cannot be parsed, the method returns the samples built so far
				// and leaves flowDatas untouched.
				calendar = TEDateUtils.byteStrToCalendar(row.getParam("date").getValue());
				if(calendar == null)
				{
					return list;
				}
				
				String values = row.getParam("daterate").getValue();
				
				for(int j = 0 ; j < datenum ; j++)
				{
					qosdata = new TEQosFlowData(slotid,flowid);
					
					// The calendar advances in place, so sample j is j*15 minutes after the start;
					// a clone is converted so the running calendar is not handed out.
					if(j>0)
					{
						calendar.add(Calendar.MINUTE, OFFSET);
					}
					qosdata.setDate(timezone.calendarToTime((Calendar)calendar.clone()));
					
					String value = "0";
					double dbvalue = 0;
					// each sample is an 8-character field in the rate string
					if(values.length() >= j*8 + 8)
					{
					    // Sample j reads characters j*8 to j*8+7, for example 16 to 23 for j=2. A
					    // rate string that is too short drops that sample, so the list can hold
					    // fewer than datenum entries.
					    value = values.substring(j*8, j*8+8);
					    dbvalue = Double.valueOf(IOStreamConvertor.readUnSignedPositiveLong(value.getBytes(), 0));
					    // The sentinel is kept as the sample value but never counts toward
					    // maxVelocity; dividing by UNITOFFSET (1) leaves a valid value unchanged.
					    if(Double.compare(dbvalue, INVALIDVALUE) != 0){
					        dbvalue /= UNITOFFSET;
					        if(Double.compare(maxVelocity, dbvalue) < 0)
					        {
					            maxVelocity = dbvalue;
					        }
					    }
					    qosdata.setFlowVelocity(dbvalue);
					    list.add(qosdata);
				    }
				}
			}
		}
		
		// Stores the list as built, including samples from every successful row, under this NE id.
		flowDatas.put(neid, list);
		return list;
	}
}
