/*
 * Describes a PTP enable change as the port name from TEClockUtility followed by the localized
 * enable state.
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
 * <p>设置PTP使能操作类</p>
 */
public class TESetPTPEnableBean extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	private static final String CLOCKPTP_RES = "sdh" + File.separator + "res" + File.separator + "clock_ptp" + File.separator + "clockptp" + "_" + LANGUAGE
			+ ".ini";
	
    @Override
    public String getDetailStr(RowParams rowParams)
    {
    	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
    	
    	StringBuffer operDescPtp = new StringBuffer();
    	
    	int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
    	int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
    	int portId = Integer.parseInt(rowParams.getParam("port").getValue());
    	
    	// Port naming is delegated entirely to TEClockUtility, which takes slot, subslot and port,
    	// so no subslot check happens in this class.
    	String portName = TEClockUtility.getBoradPortName(neid, slotId, subslotId, portId);
    	operDescPtp.append(portName).append(" ");

    	
        // The parameter is optional. A present value selects the key "ptpEnable_<value>", for
        // example "ptpEnable_1".
        Param param = rowParams.getParam("ptpEnable");
        if(null != param)
        {
        	operDescPtp
        			.append(resourceUtil.getString("ptpEnable"))
        			.append(":")
        			.append(resourceUtil.getString("ptpEnable" + "_" + param.getValue()))
        			.append(" ");
        }
        
        return operDescPtp.toString();
    }
}
