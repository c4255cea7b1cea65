/*
 * Handles LDP LSP ping no-reply notices. It builds a row tagged eventType "3" with the destination
 * IP and mask. It then finds the test's report buffer under the key
 * "<testType>:<neID>-<dPortIp>-<dPortMask>" and appends the row with ttl and orignalIP added.
 * getTestType is the hook the traceroute subclass overrides.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;

public class TELdpLspPingNoReplyHandler implements NoticeHandler{

	/**
	 * Overriding this changes only the key prefix. The eventType stays "3", which is also the
	 * traceroute no-reply code.
	 */
	protected String getTestType(){
		return TEDiagnoseUtil.PING_TEST;
	}
	@Override
	public void handleNotice(int cmdKey, int neID,Operation oper) {
		Output outPut = oper.getOutput(0);
		RowParams row = new RowParams();
		// The key is built in the same order and with the same separators as the other handlers,
		// for example "PING:12-<dPortIp>-<dPortMask>".
		StringBuilder key = new StringBuilder();
		key.append(getTestType()).append(":");
        key.append(neID).append("-");

		Param param = new Param("eventType", TEDiagnoseUtil.EVENT_PING_NOREPLY);
		row.addParam(param);

		//ping 或traceroute 的IP信息
		//for destination ip
		param = new Param("dstIpAddrPing", outPut.getPartValue("dPortIp"));
		row.addParam(param);
	    key.append(outPut.getPartValue("dPortIp")).append("-");
		//destination ip mask
		param = new Param("dstIpMaskPing", outPut.getPartValue("dPortMask"));
		row.addParam(param);
	    key.append(outPut.getPartValue("dPortMask"));

		// Without a registered buffer the notice is logged and dropped, and the row built so far
		// is discarded.
		TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
		if(null == repMgr)
		{
            TELogFactory.getNormalLogger().error("no cache data!");
			return;
		}
		//outPutVaule
		TEDiagnoseUtil.addParam(neID, outPut, "ttl", row);
		// orignalIP is stored as IP address text. It is omitted if the notice lacks it.
		TEDiagnoseUtil.addParamForIP(outPut, "orignalIP", row);

		// The row is appended only after all its params are set.
		repMgr.addRowParams(row);
        TELogFactory.getNormalLogger().info("enter a lsp noreply record: "+ Arrays.toString(row.getParam()));

	}

}
