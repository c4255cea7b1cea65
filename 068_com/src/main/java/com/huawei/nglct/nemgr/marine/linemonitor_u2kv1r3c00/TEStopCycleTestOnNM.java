/*
 * Stops a line's periodic test and clears its stored schedule. handleMessage converts the device
 * reply, passing along the codes from getFilterErrorCodeList, and on success deletes the line's
 * intermediate data. It then resets the line's database record to no test. If that update succeeds
 * and a timer is registered for the line in TEMarineLineCycleTestTaskInstance, it cancels and
 * unregisters that timer. getDetailStr builds the localized request description the same way as in
 * the non-NM variant.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class TEStopCycleTestOnNM extends TENEExplorerBean {
	
	private TEResourceUtil res = null;

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, getFilterErrorCodeList());

		if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
			// 0代表成功
			RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);

			int lineID = Integer.parseInt(rowParams.getParam("lineID").getValue());

			TESLMOTDRDataMgr.deleteMidFile(neid, lineID);
		}
		
		// This block runs whatever the conversion result was, so the record is reset even when the
		// device reported an error; a missing line record ends the method without logging.
		try {
			// 更新线路PO的周期测试类型为：无测试
			RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
			// 取出相应线路的线路ID
			int lineID = Integer.parseInt(rowParams.getParam("lineID").getValue());
			List<Object> linePOs = TESLMLineUtil.getTESLMLineFromdb(neid, lineID);
			if (null == linePOs || linePOs.isEmpty()) {
				return;
			}
			
			TESLMLinePO linePO = (TESLMLinePO) linePOs.get(0);
			
			// Setting period, type and mode to -1 and the start time to 0 marks the record as
			// having no cycle test.
			linePO.setTestPeriod(-1);
			linePO.setTestType(-1);
			linePO.setTestMode(-1);
			linePO.setTestStartTime(0L);
			
			TEDaoOperationResult dbResult = TECommonDaoService.update(new int[] { neid }, linePO);
			// A non-zero result means the update failed; the method returns before touching the
			// timer, so any timer for the line stays registered.
			if (0 != dbResult.getResult()) {
				TELogFactory.getNormalLogger().error("Save LinePO failed!");
				return;
			} else {
				// Timers are keyed by neid and lineID joined as text, e.g. neid 12 and lineID 3
				// give "123"; the lineIdMap removal below builds the same key.
				Timer task = TEMarineLineCycleTestTaskInstance.getInstance()
						.getTaskInstanceById(neid + "" +lineID);
				
				if(task != null)
				{
					HashMap<String, int[]> lineIdMap = (HashMap<String, int[]>) TEMarineLineCycleTestTaskInstance.getInstance().getLineIdMap();
					
					lineIdMap.remove(String.valueOf(neid)+String.valueOf(lineID));
					
					// The line's map entry is dropped first, then the timer is cancelled and its
					// registry entry removed, so none of the three structures still refers to the
					// line.
					task.cancel();
					
					TEMarineLineCycleTestTaskInstance.getInstance().removeInstanceById(neid + "" +lineID);

				}
			}
			
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Update LinePO Cycle Test failed!", e);
		}
		
	}
	
	/*
	 * 获取过滤错误码列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// Starts from the sub-function's own filter codes when subfunc is set, then always adds
		// two more codes; duplicates are kept.
		ArrayList errcodeList = new ArrayList();
		if(null != this.subfunc){
			errcodeList.addAll(this.subfunc.getFilterErrCodeList());
		}
		
		errcodeList.add(Integer.valueOf(42795));
		errcodeList.add(Integer.valueOf(43014));
        	
		return errcodeList;
	}
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		StringBuffer filePath = new StringBuffer();
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_").append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(this.neid, filePath);
		
		StringBuffer strBuf = new StringBuffer();
		Param[] params = rowparams.getParam();
		if (0 == params.length) {
			strBuf.append(res.getString("start_test"));
			return strBuf.toString();
		}
		
		String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
		strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");
		
		return strBuf.toString();
	}
}
