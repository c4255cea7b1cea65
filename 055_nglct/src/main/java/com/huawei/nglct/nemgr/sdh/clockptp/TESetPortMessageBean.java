/*
 * Describes a change to a PTP port's message rates. It starts with the port name from
 * TEClockUtility, then adds each present attribute as a localized "label:value". The four cycle
 * attributes share the "cycle_<value>" keys, so one set of resource entries serves all of them.
 * The announce timeout is shown raw.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <p>设置PTP端口消息率</p>
 */
public class TESetPortMessageBean extends TENEExplorerBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String PRTMSG_RES = "sdh" + File.separator + "res" + File.separator + "clock_ptp"
			+ File.separator + "clockptp" + "_" + LANGUAGE + ".ini";
	
	private static final int INVALID_VALUE = 255;
	
    @Override
    public String getDetailStr(RowParams rowParams)
    {
    	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, PRTMSG_RES);
    	
    	StringBuffer operDescPrtMsg = new StringBuffer();
    	
    	int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
    	int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
    	int portId = Integer.parseInt(rowParams.getParam("port").getValue());
    	
    	String portName = TEClockUtility.getBoradPortName(neid, slotId, subslotId, portId);
    	operDescPrtMsg.append(portName).append(" ");
 
   	    // pemode uses its own keys, "pemode_<value>".
   	    Param param = rowParams.getParam("pemode");
	    if (null != param)
	    {
	   		operDescPrtMsg
	    			.append(resourceUtil.getString("pemode"))
			   		.append(":")
			   		.append(resourceUtil.getString("pemode" + "_" + param.getValue()))
			   		.append(" ");
	    }

		// The value key uses the shared "cycle_" prefix rather than "syncycle_", so syncycle 3
		// reads "cycle_3". The delay, peer-delay and announce cycles below follow the same rule.
		param = rowParams.getParam("syncycle");
		if (null != param)
		{
			operDescPrtMsg
					.append(resourceUtil.getString("syncycle"))
					.append(":")
					.append(resourceUtil.getString("cycle" + "_" + param.getValue()))
					.append(" ");
		}
	    
		param = rowParams.getParam("delaycycle");
		if (null != param)
		{
			operDescPrtMsg
					.append(resourceUtil.getString("delaycycle"))
					.append(":")
					.append(resourceUtil.getString("cycle" + "_" + param.getValue()))
					.append(" ");
		}
		
		param = rowParams.getParam("pdelaycycle");
		if (null != param)
		{
			operDescPrtMsg
					.append(resourceUtil.getString("pdelaycycle"))
					.append(":")
					.append(resourceUtil.getString("cycle" + "_" + param.getValue()))
					.append(" ");
		}
			
		param = rowParams.getParam("anncycle");
		if (null != param)
		{
			operDescPrtMsg
					.append(resourceUtil.getString("anncycle"))
					.append(":")
					.append(resourceUtil.getString("cycle" + "_" + param.getValue()))
					.append(" ");
		}
		
		// The announce timeout is appended exactly as sent, with no resource lookup.
		param = rowParams.getParam("anntimeout");
		if (null != param)
		{
			operDescPrtMsg
					.append(resourceUtil.getString("anntimeout"))
					.append(":")
					.append(param.getValue())
					.append(" ");
		}
        
        return operDescPrtMsg.toString();
    }
    
}
