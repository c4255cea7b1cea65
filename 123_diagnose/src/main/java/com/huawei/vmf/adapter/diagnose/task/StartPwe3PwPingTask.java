/*
 * Starts a ping on a pseudowire and schedules it as a diagnostic test case. The pw key FDN is
 * parsed as a VPLS PW resource ID: an empty VSI name selects a PWE3 ping, and anything else
 * selects a VPLS ping. Both paths get a fresh resource ID and derive the test name from it. Each
 * then builds the ping MO through the pw ping conf-info translator and fills a TestCaseInfo
 * through the shared push helper. Finally it queues a scheduler message: on the no-reply cache
 * when replyType is 1, and on the normal cache otherwise. The response gets the resource ID as its
 * test case ID and is marked successful; only the PWE3 no-reply path also returns an LSR-ID-based
 * test key.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartPwe3PwPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPwPingConfInfoTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsPing;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;

public class StartPwe3PwPingTask extends AbstractQTask<QAsnStartPwe3PwPingReq,QAsnStartPwe3PwPingRsp>
{
	
	@Override
	protected void executeTask(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp, Task task)
	{
		// One translation context from the DiagCommon singleton is passed to both translators.
		IAsnTranslationContext asnTranslationCtx = DiagCommon.getInstance().getContext();
		
		VplsPwUniResIDParser vplsParser = new VplsPwUniResIDParser();
		// The same UTF-8 decoded FDN is later stored on both the MO and the TestCaseInfo.
		vplsParser.deserialize(new String(req.pwPingConf.pwKey.strFDN, StandardCharsets.UTF_8));
		if(vplsParser.getVsiName().isEmpty()){
			executePwe3Ping(req,rsp,asnTranslationCtx,task);
		}else{
			executeVplsPing(req,rsp,vplsParser,asnTranslationCtx,task);
		}
	}

	/**
	 * Allocates the resource ID before building anything, because the MO's test name, its no-reply
	 * test index and the test case key are all derived from it.
	 */
	private void executePwe3Ping(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp,
			IAsnTranslationContext asnTranslationCtx, Task task) {
		int iResID = DiagCommon.assignResID();
		//structure the pwe3ping mo
		StartPwe3Ping pwe3PingMo = setStartPwe3Ping(req, asnTranslationCtx, iResID);

		//setup info for testcaseinfo
		TestCaseInfo testCaseInfo = push(req, task, iResID);

		testCaseInfo.setMoPwe3Ping(pwe3PingMo);
		testCaseInfo.setTestType(14);

		DiagSchedulerMsg oDiagMsg = null;
		// A null replyType, or any value other than 1, sends the test to the normal scheduler
		// cache.
		if (null != req.pwPingConf.pingParam.replyType
				&& 1 == req.pwPingConf.pingParam.replyType.intValue())
		{
			oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
			DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
			// 无回文模式下，给上层返回测试id（lsrid+逗号+resid）。
			String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(req.pwPingConf.pwKey.neID);
			lsrid = lsrid + "," + iResID;
			rsp.poNepwkey = AsnUtil.getBytes(lsrid);
		}
		else
		{
			oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
			DiagSchedulerCache.getInstance().push(oDiagMsg);
		}
		rsp.testCaseID = iResID;
		// Translator errors are only logged earlier, so every request that reaches this point is
		// reported as successful.
		DiagCommon.getInstance().execSuccess(rsp.result);
	}

	/**
	 * Copies the device ID, FDN and test name into the MO, chooses the peer address, and sets the
	 * optional PW IDs and reply mode. The translator then fills the remaining fields from
	 * pwPingConf.
	 */
	private StartPwe3Ping setStartPwe3Ping(QAsnStartPwe3PwPingReq req, IAsnTranslationContext asnTranslationCtx,
											 int iResID) {
		StartPwe3Ping pwe3PingMo = new StartPwe3Ping();
		pwe3PingMo.setDevID(req.pwPingConf.pwKey.neID);
		pwe3PingMo.setFdn(new String(req.pwPingConf.pwKey.strFDN, StandardCharsets.UTF_8));
		pwe3PingMo.setTestName(DiagnoseUtil.combineTestName(iResID));
		if (CollectionUtils.isEmpty(req.pwPingConf.poExAttrList))
		{
			// 未支持poPeerLSRID字段，目的地址直接使用poDestinationAddress。
			pwe3PingMo.setPeerIpAddr(new String(req.pwPingConf.pingParam.destination, StandardCharsets.UTF_8));
		}
		else
		{
			// poExAttrList中名为poPeerLSRID的元素作为对端地址，destination作为远端地址。
			for (Object obj : req.pwPingConf.poExAttrList)
			{
				QAsnNameAndValueString keyValue = (QAsnNameAndValueString)obj;
				String name = new String(keyValue.name, StandardCharsets.UTF_8);
				if (name.equals("poPeerLSRID"))
				{
					pwe3PingMo.setPeerIpAddr(new String(keyValue.value, StandardCharsets.UTF_8));
					pwe3PingMo.setRemoteIpAddress(new String(req.pwPingConf.pingParam.destination, StandardCharsets.UTF_8));
				}
			}
		}
		if(null != req.pwPingConf.poPeerPwID){
			pwe3PingMo.setPwId(Long.valueOf(req.pwPingConf.poPeerPwID));
		}

		if (null != req.poPwe3PingConfInfo && null != req.poPwe3PingConfInfo.postrPWE3RemoteVcId)
		{
			// The remote VC ID is parsed as decimal text, and a non-numeric value makes
			// Long.valueOf throw NumberFormatException.
			pwe3PingMo.setRemotePwId(Long.valueOf(new String(req.poPwe3PingConfInfo.postrPWE3RemoteVcId, StandardCharsets.UTF_8)));
		}
		
		if (null != req.pwPingConf.pingParam.replyType)
		{
			pwe3PingMo.setReplyMode(req.pwPingConf.pingParam.replyType);
			if (StartPwe3Ping.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwPingConf.pingParam.replyType.intValue())
			{
				// 无回文模式下，testindex 使用resid。
				pwe3PingMo.setTestIndex(Long.valueOf(iResID));
			}
		}
		QAsnPwPingConfInfoTranslator translator = new QAsnPwPingConfInfoTranslator();

		try
		{
			// On a VMFException the partly filled MO is still returned and scheduled.
			translator.decode(req.pwPingConf, pwe3PingMo, asnTranslationCtx);
		}
		catch (VMFException e)
		{
			getLogger().error("StartPwe3Ping execute failed", e);
		}
		return pwe3PingMo;
	}

	/**
	 * Only builds and returns the TestCaseInfo; the callers queue it. Both ping paths use it, so
	 * PWE3 and VPLS tests get the same timing and identity fields.
	 */
	private TestCaseInfo push(QAsnStartPwe3PwPingReq req, Task task, int iResID) {

		TestCaseInfo  testCaseInfo = new TestCaseInfo();
		testCaseInfo.setTask(task);
		testCaseInfo.setDevID(req.pwPingConf.pwKey.neID);
		testCaseInfo.setProbeCount(req.pwPingConf.pingParam.echoRequest);
		testCaseInfo.setFdn(new String(req.pwPingConf.pwKey.strFDN, StandardCharsets.UTF_8));
		testCaseInfo.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
		testCaseInfo.setTestName(DiagnoseUtil.combineTestName(iResID));
		testCaseInfo.setResID(iResID);
		// The key ID is the resource ID as text, for example 57 becomes "57".
		testCaseInfo.setKeyID(String.valueOf(iResID));
		testCaseInfo.setPingOrTraceType(1);
		// In no-reply mode the timeout comes from the no-reply formula; otherwise the standard
		// ping timeout is used. Both are computed from the echo count, the send interval and the
		// reply timeout.
		if (null != req.pwPingConf.pingParam.replyType
					&& StartPwe3Ping.REPLY_MODE_ENUM.NO_REPLY.intValue() == req.pwPingConf.pingParam.replyType.intValue())
		{
			testCaseInfo.setiTimeOut(DiagCommon.getInstance().getNoReplyPingTimeOut(req.pwPingConf.pingParam.echoRequest,
					req.pwPingConf.pingParam.sendDistant, req.pwPingConf.pingParam.replyTimeOut));
		}
		else
		{
			testCaseInfo.setiTimeOut(DiagCommon.getInstance().getPingTimeOut(req.pwPingConf.pingParam.echoRequest,
					req.pwPingConf.pingParam.sendDistant, req.pwPingConf.pingParam.replyTimeOut));
		}
		testCaseInfo.setGetFirstTime(DiagCommon.getInstance().getFirstPingResultTime(
				req.pwPingConf.pingParam.echoRequest, req.pwPingConf.pingParam.sendDistant));
		testCaseInfo.setGetIntevalTime(DiagCommon.getInstance().getPingResultInterval(req.pwPingConf.pingParam.replyTimeOut));
		// The extra attributes here are read from pingParam.poExAttrList, a different list from
		// the pwPingConf.poExAttrList used for the peer address.
		DiagnoseUtil.setTestCaseByQAsn(req.pwPingConf.pingParam.poExAttrList, testCaseInfo);
		testCaseInfo.setUserID(req.userID);
		return testCaseInfo;
	}

	/**
	 * Follows the PWE3 path but sets no poNepwkey in no-reply mode. The test name is computed once
	 * for the MO, and push derives the same name again from the resource ID.
	 */
	private void executeVplsPing(QAsnStartPwe3PwPingReq req, QAsnStartPwe3PwPingRsp rsp, VplsPwUniResIDParser vplsParser,
			IAsnTranslationContext asnTranslationCtx, Task task) {
		int iResID = DiagCommon.assignResID();
		String testName = DiagnoseUtil.combineTestName(iResID);
		//structure vsiping mo
		StartVplsPing startVplsPingMo = setStartVplsPing(req, vplsParser, asnTranslationCtx, testName);
		//setup info for testcaseinfo
		TestCaseInfo testCaseInfo = push(req, task, iResID);
		testCaseInfo.setMoVplsPing(startVplsPingMo);
		testCaseInfo.setTestType(32);

		DiagSchedulerMsg oDiagMsg = null;
		if (null != req.pwPingConf.pingParam.replyType
				&& 1 == req.pwPingConf.pingParam.replyType.intValue())
		{
			oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, true);
			DiagNoReplyScheduleCache.getInstance().push(oDiagMsg);
		}
		else
		{
			oDiagMsg = new DiagSchedulerMsg(testCaseInfo.getDevID(), testCaseInfo, false);
			DiagSchedulerCache.getInstance().push(oDiagMsg);
		}
		rsp.testCaseID = iResID;
		DiagCommon.getInstance().execSuccess(rsp.result);
	}

	/**
	 * Sets only the test name, device ID, FDN and optional reply mode; decodeVplsPing fills the
	 * rest. No peer address, PW IDs or test index are set here, and a translator exception is
	 * logged while the MO is still returned.
	 */
	private StartVplsPing setStartVplsPing(QAsnStartPwe3PwPingReq req, VplsPwUniResIDParser vplsParser,
			IAsnTranslationContext asnTranslationCtx, String testName) {
		StartVplsPing startVplsPingMo = new StartVplsPing();
		startVplsPingMo.setTestName(testName);
		startVplsPingMo.setDevID(req.pwPingConf.pwKey.neID);
		startVplsPingMo.setFdn(new String(req.pwPingConf.pwKey.strFDN, StandardCharsets.UTF_8));
		if (null != req.pwPingConf.pingParam.replyType)
		{
			startVplsPingMo.setReplyMode(req.pwPingConf.pingParam.replyType);
		}

		QAsnPwPingConfInfoTranslator translator = new QAsnPwPingConfInfoTranslator();

		try
		{
			translator.decodeVplsPing(req.pwPingConf, startVplsPingMo, asnTranslationCtx);
		}
		catch (VMFException e)
		{
			getLogger().error("StartVplsPing execute failed", e);
		}
		return startVplsPingMo;
	}

}
