/*
 * Handles LDP LSP traceroute end notices. It appends a row with eventType "2" and the destination
 * IP and mask to the buffer registered under "TRACEROUTE:<neID>-<dPortIp>-<dPortMask>". If no
 * buffer exists for that key, it logs the notice and drops it.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;

public class TELdpLspTraceEndHandler implements NoticeHandler{
	
	@Override
	public void handleNotice(int cmdKey, int neID, Operation oper) {
		Output outPut = oper.getOutput(0);
		RowParams row = new RowParams();
		StringBuilder key = new StringBuilder();
		// The prefix is fixed to TRACEROUTE, with no getTestType hook to override.
		key.append(TEDiagnoseUtil.TRACEROUTE_TEST).append(":");
        key.append(neID).append("-");
		
		// "2" marks the end of the traceroute. The row carries no output values beyond the
		// destination.
		Param param = new Param("eventType", TEDiagnoseUtil.EVENT_TRACE_END);
		row.addParam(param);
		
		//更新trace destination ip
		param = new Param("dstIpAddrPing", outPut.getPartValue("dPortIp"));
		row.addParam(param);
        key.append(outPut.getPartValue("dPortIp")).append("-");
		param = new Param("dstIpMaskPing", outPut.getPartValue("dPortMask"));
		row.addParam(param);
        key.append(outPut.getPartValue("dPortMask"));

		TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
		if(null == repMgr)
		{
            TELogFactory.getNormalLogger().error("no cache data!");
			return;
		}
		
		// Only the event type, destination IP and mask are stored for the end event.
		repMgr.addRowParams(row);
        TELogFactory.getNormalLogger().info("enter a traceroute end record: "+ Arrays.toString(row.getParam()));
	}

}
