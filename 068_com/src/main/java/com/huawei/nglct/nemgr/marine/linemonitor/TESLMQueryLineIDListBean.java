/*
 * Returns the list of event line IDs for a test mode, taking "testMode" from the first input row
 * and asking TESLMReportInf for the physical NE that backs the given logical NE id. Failures are
 * logged and answered with null.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.report.TESLMReportInf;

public class TESLMQueryLineIDListBean extends TENEExplorerBean{
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		try {
			// The inherited fields are set first so writeLog and other base-class code see this
			// request.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			// The report lookup needs the physical NE id, not the id passed in.
			int phyNEID = TEConfigurationDataMgr.getInstance().getNEID(neid);
			RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
			int testMode = Integer.parseInt(rowParams.getParam("testMode").getValue());
			outputData = TESLMReportInf.getEventLineIDList(phyNEID, testMode);
			// With this class's override returning false, the write is skipped.
			if(this.isNeedOperationlog()){
				this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);						
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	/**
	 * 是否需要记入操作日志
	 * 
	 * @return 是否需要记入操作日志boolean
	 */
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}

}
