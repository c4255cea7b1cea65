/*
 * Answers polling for script-run progress: when the first row's "isQueryProcess" value is "true",
 * it replies from TENECamCacheMgr and does not call the base class. All other requests go to the
 * base class.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * <p>Description: Query Download Mml Log</p>
 */
public class TEQueryDownloadMMLLogBean extends TENEExplorerBean {

	private static final String IS_PROCESS = "true";
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		Param param = inputData.getBussinessParams().getRowParams(0)
				.getParam("isQueryProcess");
		// Only the exact lowercase string "true" selects the polling branch.
		if(param != null && IS_PROCESS.equals(param.getValue())) {
			TECamEvent event = TENECamCacheMgr.getInstance().getCamEvent(neid);
			Datainterface outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			if(event != null)
			{
				// The event's rows are copied into the reply and must be an ArrayList for this
				// cast to hold.
				outputData.getBussinessParams().setRowParams((ArrayList<RowParams>)event.toRowParams());
				if(event.isTimeout()) {
					// A timed-out event is reported with 1090650120; otherwise the code is 0.
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
				} else {
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				}
				// An event is removed once it yields more than one row or has timed out, so the
				// next poll gets 1092092178. With a single row it stays for later polls.
				if(outputData.getBussinessParams().getRowParamList().size() > 1
						|| event.isTimeout()) {
					TENECamCacheMgr.getInstance().delCamEvent(neid);
				}
			}
			else
			{
				// 1092092178 means no event is stored for this element.
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1092092178));
			}
			return outputData;

	    }
		
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

}
