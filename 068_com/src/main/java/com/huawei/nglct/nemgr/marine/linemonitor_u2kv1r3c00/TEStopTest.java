/*
 * Stops an active line test. On a successful device reply, handleMessage tells the refresh
 * manager's entry for the line to stop status updates, then deletes the line's intermediate data.
 * getDetailStr renders the request as localized line and direction text.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.linemonitor.TELineRefreshInfo;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStopTest extends TENEExplorerBean
{
	private TEResourceUtil res = null;
	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc)
	{
		this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);
		
		if (this.outputData.getErrorMessage().getErrorcode()
				.equals(String.valueOf(0)))
		{
			// 0代表成功
			RowParams rowParams = this.inputData.getBussinessParams()
					.getRowParams(0);
			
			int lineID = Integer.parseInt(rowParams.getParam("lineID")
					.getValue());
			// 通知刷新管理器停止刷新
			TELineRefreshInfo lineRefreshInfo = TESLMRefreshTypeMgr
					.getInstance().getRefreshInfo(neid, lineID);
			// A line with no refresh entry skips the stop call but still has its data deleted.
			if (null != lineRefreshInfo)
			{
				lineRefreshInfo.stopStatusUpdate();
			}
			
			TESLMOTDRDataMgr.deleteMidFile(neid, lineID);
			
		}
		
	}
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		
		StringBuffer filePath = new StringBuffer();

		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");

		res = TEGetFilePath.getResource(this.neid, filePath);
		
		StringBuffer strBuf = new StringBuffer();
		Param[] params = rowparams.getParam();
		// With no parameters the text stop_test itself is returned, without a resource lookup.
		if (0 == params.length) {
			strBuf.append("stop_test");
			return strBuf.toString();
		}
		
		String lineID = Datainterface.getParam(params, "lineID").getValue();
		strBuf.append(res.getString("lineID")).append(": ").append(lineID).append(", ");
		
		int lineDirection = Integer.parseInt(
				Datainterface.getParam(params, "lineDirection").getValue());
		// lineDirection indexes a two-entry array, so it must be 0 or 1; any other number throws
		// ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException
		// first. E.g. lineID 5, direction 1 gives the lineID label, ": 5, ", then the Direction
		// label and the Direction_1 text.
		String[] LINE_DIRECTION = { res.getString("Direction_0"), res.getString("Direction_1") };
		strBuf.append(res.getString("Direction")).append(": ").append(LINE_DIRECTION[lineDirection]);
		
		return strBuf.toString();
	}
}
