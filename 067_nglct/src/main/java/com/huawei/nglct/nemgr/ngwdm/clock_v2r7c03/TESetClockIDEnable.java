/*
 * Builds the log text for enabling or disabling a clock's ID, as name, clockid label and state,
 * followed by a space. A clockidenable of "0" maps to the forbit label and any other value to
 * enable.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetClockIDEnable extends TENEClockWriteLogBean{
	
	public String getDetailStr(RowParams rowparams){
		String des = "";
		String clockname = rowparams.getParam("clockname").getValue();
		String clockidenable = rowparams.getParam("clockidenable").getValue();
		String temp = "";
		if(clockidenable.equals("0")){
			temp = resourceUtil.getString("forbit");
		} else {
			temp = resourceUtil.getString("enable");
		}
		des = des + clockname +":"+resourceUtil.getString("clockid")+":"
		+ temp + " ";
		return des;
	}

}
