/*
 * Handles LDP LSP ping statistics notices, one row per test with eventType "2". The row carries
 * the destination IP and mask plus the send and receive counts, loss percentage and minimum,
 * maximum and average time values. It is appended to the report buffer found under
 * "<testType>:<neID>-<dPortIp>-<dPortMask>". If no buffer is registered under that key, the notice
 * is logged and dropped.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;

public class TELdpLspPingStatHandler implements NoticeHandler{

	protected String getTestType(){
		return TEDiagnoseUtil.PING_TEST;
	}
	@Override
	public void handleNotice(int cmdKey, int neID ,Operation oper) {

		Output outPut = oper.getOutput(0);
		RowParams row = new RowParams();
		StringBuilder key = new StringBuilder();
		key.append(getTestType()).append(":");
        key.append(neID).append("-");

		// "2" is also EVENT_TRACE_END, so the ping key prefix is what marks this as a statistics
		// row.
		Param param = new Param("eventType", TEDiagnoseUtil.EVENT_PING_STAT);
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

		// The lookup uses the same key format as the other ping handlers, so all ping events for
		// one test land in one buffer.
		TEIReportMgr repMgr = TEReportDataCache.getInstance().getCahce(key.toString());
		if(null == repMgr)
		{
            TELogFactory.getNormalLogger().error("no cache data!");
			return;
		}
		//outPutVaule
		TEDiagnoseUtil.addParam(neID, outPut, "sendNum", row);
		TEDiagnoseUtil.addParam(neID, outPut, "revNum", row);
		TEDiagnoseUtil.addParam(neID, outPut, "lostPer", row);
		TEDiagnoseUtil.addParam(neID, outPut, "minTimeout", row);
		TEDiagnoseUtil.addParam(neID, outPut, "maxTimeout", row);
		TEDiagnoseUtil.addParam(neID, outPut, "averageTimeout", row);
		// Appended as the buffer's newest row only after all params are filled.
		repMgr.addRowParams(row);
        TELogFactory.getNormalLogger().info("enter a lsp ping static record: "+ Arrays.toString(row.getParam()));
	}

}
