/*
 * Builds the log text for a line compensation setting. It starts with the port name resolved by
 * TEClockUtility, then adds the optional direction, mode and value attributes with labels from the
 * localized clock_ptp resources.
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
 * <p>线路补偿参数类</p>
 */
public class TESetLineWarpBean extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String LINEWAR_RES = "sdh" + File.separator + "res" + File.separator + "clock_ptp" + File.separator + "clockptp"
			+ "_" + LANGUAGE + ".ini";
	
    @Override
    public String getDetailStr(RowParams rowParams)
    {
    	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, LINEWAR_RES);
    	
    	StringBuffer operDescLineWar = new StringBuffer();
    	
    	// All three ids must be present and decimal. Subslot handling is left to TEClockUtility
    	// rather than checked here.
    	int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
    	int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
    	int portId = Integer.parseInt(rowParams.getParam("port").getValue());
    	
    	String portName = TEClockUtility.getBoradPortName(neid, slotId, subslotId, portId);
    	operDescLineWar.append(portName).append(" ");

    	// Direction and mode are translated through keys of the form "<name>_<value>", so warpmode
    	// 2 reads "warpmode_2". Absent params add nothing.
    	Param param = rowParams.getParam("warpdirection");
		if (null != param)
		{
			operDescLineWar
				.append(resourceUtil.getString("warpdirection"))
				.append(":")
				.append(resourceUtil.getString("warpdirection" + "_" + param.getValue()))
				.append(" ");
		}
    	
		param = rowParams.getParam("warpmode");
		if (null != param)
		{
			operDescLineWar
					.append(resourceUtil.getString("warpmode"))
					.append(":")
					.append(resourceUtil.getString("warpmode" + "_" + param.getValue()))
					.append(" ");
		}
		
		// The compensation value is appended exactly as sent, with no resource lookup.
		param = rowParams.getParam("warpvalue");
		if (null != param)
		{
			operDescLineWar
					.append(resourceUtil.getString("warpvalue"))
					.append(":")
					.append(param.getValue())
					.append(" ");
		}
		
        return operDescLineWar.toString();
    }

}
