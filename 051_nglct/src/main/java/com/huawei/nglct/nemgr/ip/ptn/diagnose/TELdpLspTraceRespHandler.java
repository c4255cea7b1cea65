/*
 * Handles LDP LSP traceroute response notices. It runs the ping response handling with a
 * TRACEROUTE key, so one row is appended to the traceroute buffer. It then fetches that row again
 * and adds the hop's node type name, downstream LSR ID as IP text, and downstream label.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TELdpLspTraceRespHandler extends TELdpLspPingRespHandler{
	@Override
    protected String getTestType()
    {
        return TEDiagnoseUtil.TRACEROUTE_TEST;
    }

    @Override
    public void handleNotice(int cmdKey, int neID,Operation oper)
    {
		// The parent appends the base row under the TRACEROUTE key. If it finds no buffer, the
		// lookup below fails in the same way and this method also returns.
		super.handleNotice(cmdKey, neID,oper);
		Output tepoutPut = oper.getOutput(0);
		
		// The key is rebuilt exactly as the parent builds it so that both find the same buffer.
		StringBuilder key = new StringBuilder();
		key.append(getTestType()).append(":");
        key.append(neID).append("-");
        key.append(tepoutPut.getPartValue("dPortIp")).append("-");
        key.append(tepoutPut.getPartValue("dPortMask"));
		TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
		if(null == repMgr)
		{
            TELogFactory.getNormalLogger().error("no cache data!");
			return;
		}
		// Index count-1 selects the row the parent appended just before.
		RowParams temprow = repMgr.getReportData().getBussinessParams()
				.getRowParams(
						repMgr.getReportData().getBussinessParams().getRowParamsCount()-1);
		
		//outPutVaule
		TEDiagnoseUtil.addParam(neID, tepoutPut, "nodetype", temprow);
		// downstreamlsrid is numeric in the notice and is stored as IP address text.
		TEDiagnoseUtil.addParamForIP(tepoutPut, "downstreamlsrid", temprow);
		TEDiagnoseUtil.addParam(neID, tepoutPut, "downstreamlabel", temprow);
	
			
	}
	

}
