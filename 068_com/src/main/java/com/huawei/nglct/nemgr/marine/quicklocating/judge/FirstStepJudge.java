/*
 * Reads the fault type from an alarm NE list and keeps it for later reads through getFaultType;
 * the constructor stores only the list.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;

public class FirstStepJudge {
	
	private AlarmNELists alarmNeLists = null;

	public FirstStepJudge(AlarmNELists alarmNeLists,
			QuickLocatingMainMgr mainMgr) {
		this.alarmNeLists = alarmNeLists;
	}
	
	/**
	 * Stays 0 until firstStepJudge reads a value from a non-empty list.
	 */
	private int faultType = 0;
 
	public int firstStepJudge(){
	    
	    // Returns -1 here without touching faultType.
	    if((null == this.alarmNeLists) || (this.alarmNeLists.isEmpty()))
	    {
	        TELogFactory.getNormalLogger().error("Error: alarmNeLists is null or empty!");
	        return -1;
	    }
		faultType = this.alarmNeLists.getFaultType();
		TELogFactory.getNormalLogger().debug("first step judge: fault type is case"+faultType);
        return faultType;
	}

	public AlarmNELists getAlarmNeLists() {
		return alarmNeLists;
	}
	
	public int getFaultType()
	{
		return faultType;
	}

}
