/*
 * Finishes a request that stops a line monitor's cycle test. handleMessage converts the device
 * reply into outputData and, only on success, passes the requested line to
 * TESLMOTDRDataMgr.deleteMidFile. getDetailStr builds the request's localized description from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStopCycleTest extends TENEExplorerBean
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
		
		// The converter reports success as error code "0"; any other code leaves the line's data
		// in place.
		if (this.outputData.getErrorMessage().getErrorcode()
				.equals(String.valueOf(0)))
		{
			// 0代表成功
			RowParams rowParams = this.inputData.getBussinessParams()
					.getRowParams(0);

			// lineID comes from the first row of inputData, which must already be set and hold a
			// numeric value, or parseInt throws NumberFormatException.
			int lineID = Integer.parseInt(rowParams.getParam("lineID")
					.getValue());

			TESLMOTDRDataMgr.deleteMidFile(neid, lineID);
		}
		
	}
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		StringBuffer filePath = new StringBuffer();
		// The path runs marine, the profile path and linemonitor_u2kv1r3c00, then ends in
		// linemonitor_ followed by the current language and .ini; the loaded resource is kept in
		// res.
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(this.neid, filePath);
		
		StringBuffer strBuf = new StringBuffer();
		Param[] params = rowparams.getParam();
		// An empty row yields only the start_test text; otherwise the result is the localized
		// lmuSlotId label, the slot value and a trailing comma and space.
		if (0 == params.length) {
			strBuf.append(res.getString("start_test"));
			return strBuf.toString();
		}
		
		String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
		strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");
		
		return strBuf.toString();}
}
