/*
 * Handles LDP LSP traceroute timeout notices. It runs the ping timeout handling with a TRACEROUTE
 * key, so a row with eventType "1" and serialNo is appended. It then fetches that last row from
 * the same buffer and adds ttl to it.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TELdpLspTraceTimeoutHandler extends TELdpLspPingTimeoutHandler{
	@Override
	protected String getTestType(){
		return TEDiagnoseUtil.TRACEROUTE_TEST;
	}

    @Override
	public void handleNotice(int cmdKey,int neID,Operation oper){
		// The parent appends the timeout row under the TRACEROUTE key before it is fetched again
		// below.
		super.handleNotice(cmdKey,neID,oper);
		Output outPut = oper.getOutput(0);

		StringBuilder key = new StringBuilder();
		key.append(getTestType()).append(":");
        key.append(neID).append("-");
        key.append(outPut.getPartValue("dPortIp")).append("-");
        key.append(outPut.getPartValue("dPortMask"));

		// Same key as the parent's, so a missing buffer there means a missing buffer here.
		TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
		if(null == repMgr)
		{
            TELogFactory.getNormalLogger().error("no cache data!");
			return;
		}
		// Index count-1 is the row the parent just appended, and ttl is written into that row.
		RowParams row = repMgr.getReportData().getBussinessParams()
				.getRowParams(
						repMgr.getReportData().getBussinessParams().getRowParamsCount()-1);
		
		//outPutVaule
		TEDiagnoseUtil.addParam(neID, outPut, "ttl", row);
		
	}
}
