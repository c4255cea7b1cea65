/*
 * Produces one log description covering PTP enabling or disabling on several ports. The enable
 * state is read from row 1 only and printed once as a prefix. Every row from index 1 onward then
 * adds its location, with board, subboard and port names taken from configuration data. Row 0 is
 * never read.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/** 
 * <p>设置端口使能操作类</p>
 */
public class TESetPortEnableBean extends TECommonWriteLogBean {
	
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();
	
	private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
			+ File.separator + "clock_ptp" + File.separator + "clockptp" + "_"
			+ LANGUAGE + ".ini";
	
	private static final int INVALID_VALUE = 255;
	
	protected boolean isSingletonLog() {

		return true;
	}

	public String getDetailInfo(RowParams[] rowParamsArr) {
        
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		
		// Reading index 1 requires the array to hold at least two rows. The ptpEnable params on
		// later rows are not read.
		Param param = rowParamsArr[1].getParam("ptpEnable");
		if (null != param)
		{
			operDesc.append(resourceUtil.getString("ptpEnable" + "_" + param.getValue()))
			        .append(":");
		}
		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		
		int len = rowParamsArr.length;
		for (int i = 1; i < len; ++i)
		{
			RowParams rowParams = rowParamsArr[i];
			
			int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
			int boardType = configurDataMgr.getBoardType(neid, slotId);
			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			
			int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
			// Slot 4 with subslot 255 appends "4-<board>-<port> ". A valid subslot inserts
			// "<subslot>-<subboard>-" before the port.
			if (INVALID_VALUE != subslotId)
			{
				int subboardType = configurDataMgr.getSubboardType(neid, slotId, subslotId);
				String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
				
				String port = rowParams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType,
						Integer.parseInt(port));
				
				operDesc
						.append(slotId)
						.append("-")
						.append(boardName)
						.append("-")
						.append(subslotId)
						.append("-")
						.append(subboardName)
						.append("-")
						.append(portName).append(" ");
			} 
			else
			{
				String port = rowParams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType,
						Integer.parseInt(port));
				
				operDesc
						.append(slotId)
						.append("-")
						.append(boardName)
						.append("-")
						.append(portName).append(" ");
			}
			
		}
		
		return operDesc.toString();
	}

}
