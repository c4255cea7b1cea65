/*
 * Starts an L3VPN ping test from an ASN request and answers at once, while the test itself runs
 * later through the diagnose scheduler. executeTask takes one resource ID, picks the IPv4 or IPv6
 * path from the request's address type, and builds a ping object from the VRF key and ping
 * parameters. It then wraps that object in a TestCaseInfo with timing values and queues it in the
 * shared DiagSchedulerCache. Finally it fills the response with the test case ID, an OID string
 * and a success result.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerCache;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;
import com.huawei.vmf.adapter.diagnose.translation.asn.QAsnPingParamTranslator;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.nio.charset.StandardCharsets;

public class StartL3vpnPingTask extends
		AbstractQTask<QAsnStartL3vpnPingReq, QAsnStartL3vpnPingRsp> {

	/**
	 * Every step runs before the response is filled, so the caller gets the test case ID only
	 * after the test case is already queued.
	 */
	@Override
	protected void executeTask(QAsnStartL3vpnPingReq req,
			QAsnStartL3vpnPingRsp rsp, Task task) {
	    IAsnTranslationContext asnTransContext = DiagCommon.getInstance().getContext();
		// The one ID is used in the test name, as the test case's resource ID, as rsp.testCaseID
		// and at the end of the OID, so all four refer to the same test.
		int iResID = DiagCommon.assignResID();
		String testName = DiagnoseUtil.combineTestName(iResID);
		VmfMO startPingMo = null;
		TestCaseInfo testCase = null;
        DiagSchedulerMsg oDiagMsg = null;
		// Any address type other than IPV6, null included, takes the IPv4 path; each path casts
		// back to its own concrete type so the matching push overload is chosen.
		if (DiagnoseUtil.AsnDiagIpAddrTypeEnum.IPV6.equals(req.param.poAddrType)) {
		    startPingMo = setStartIp6Ping(req, asnTransContext, testName);
            testCase = push(req, task, iResID, (StartIp6Ping)startPingMo);
		}
		else {
		    startPingMo = setStartIpPing(req, asnTransContext, testName);
		    testCase = push(req, task, iResID, (StartIpPing)startPingMo);
		}
        // The test case is built in full before it is queued, and is keyed by the same device ID
        // that the VRF key supplied.
        oDiagMsg = new DiagSchedulerMsg(testCase.getDevID(), testCase, false);
        DiagSchedulerCache.getInstance().push(oDiagMsg);
		rsp.testCaseID = iResID;
		// The OID is the device's LSR ID, a comma and the resource ID; with a lookup result of X
		// and ID 17 the bytes of "X,17" are returned.
		String lsrid = DiagCommon.getInstance().queryLsrIDByDevID(
				req.vrfKey.neID);
		lsrid += "," + iResID;
		rsp.testCaseOID = AsnUtil.getBytes(lsrid);
		DiagCommon.getInstance().execSuccess(rsp.result);
	}

	/**
	 * Sets the name and key fields first, then lets the translator fill the ping parameters into
	 * the same object.
	 */
	private StartIpPing setStartIpPing(QAsnStartL3vpnPingReq req, IAsnTranslationContext asnTransContext, String testName) {
		StartIpPing startIpPingMo = new StartIpPing();
        startIpPingMo.setTestName(testName);
		decodeKeyProperity(req, startIpPingMo);
		QAsnPingParamTranslator translator = new QAsnPingParamTranslator();
		try {
			translator.decode(req.param, startIpPingMo, asnTransContext);
		} catch (VMFException e) {
		    // A decode failure only logs the message; the partly filled object is still returned
		    // and the test is still queued.
		    getLogger().error("decode startIpPing failed", e.getMessage());
		}
		return startIpPingMo;
	}
	/**
	 * Same steps as the IPv4 builder, but the translator's IPv6 decode method fills the
	 * parameters.
	 */
	private StartIp6Ping setStartIp6Ping(QAsnStartL3vpnPingReq req, IAsnTranslationContext asnTransContext, String testName) {
	    StartIp6Ping startIp6PingMo = new StartIp6Ping();
        startIp6PingMo.setTestName(testName);
        decodeKeyProperity(req, startIp6PingMo);
        QAsnPingParamTranslator translator = new QAsnPingParamTranslator();
        try {
            translator.decodeStartIp6Ping(req.param, startIp6PingMo, asnTransContext);
        } catch (VMFException e) {
            getLogger().error("decode startIpPing failed", e.getMessage());
        }
        return startIp6PingMo;
	}

	/**
	 * Copies the device, the optional serial number and the FDN from the VRF key onto the ping
	 * object, and takes the VRF name from the FDN.
	 */
	private void decodeKeyProperity(QAsnStartL3vpnPingReq req,
			StartIpPing startIpPingMo) {
		startIpPingMo.setDevID(req.vrfKey.neID);
		if (null != req.vrfKey.poSerialNum) {
			startIpPingMo.setSerialNum(new String(req.vrfKey.poSerialNum,
					StandardCharsets.UTF_8));
		}
		// The FDN bytes are decoded as UTF-8; an empty FDN skips both the FDN field and the VRF
		// name.
		if (!(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8).isEmpty())) {
			startIpPingMo.setFdn(new String(req.vrfKey.strFDN,
					StandardCharsets.UTF_8));
			L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
			l3vpnVrfParse.deserialize(new String(req.vrfKey.strFDN,
					StandardCharsets.UTF_8));
			// A non-empty parsed VRF name is used first; if it is null or empty the VRF ID is used
			// as the name instead; if both are empty, no VRF name is set.
			if (null != l3vpnVrfParse.getVrfName()
					&& !(l3vpnVrfParse.getVrfName().isEmpty())) {
				startIpPingMo.setVrfName(l3vpnVrfParse.getVrfName());
			}
			else if (null != l3vpnVrfParse.getVrfID()
					&& !(l3vpnVrfParse.getVrfID().isEmpty())) {
				startIpPingMo.setVrfName(l3vpnVrfParse.getVrfID());
			}
		}

	}
	/**
	 * Same field mapping as the IPv4 overload, for the IPv6 ping object.
	 */
	private void decodeKeyProperity(QAsnStartL3vpnPingReq req,
	        StartIp6Ping startIp6PingMo) {
	    startIp6PingMo.setDevID(req.vrfKey.neID);
	    if (null != req.vrfKey.poSerialNum) {
	        startIp6PingMo.setSerialNum(new String(req.vrfKey.poSerialNum,
	                StandardCharsets.UTF_8));
	    }
	    if (!(new String(req.vrfKey.strFDN, StandardCharsets.UTF_8).isEmpty())) {
	        startIp6PingMo.setFdn(new String(req.vrfKey.strFDN,
	                StandardCharsets.UTF_8));
	        L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
	        l3vpnVrfParse.deserialize(new String(req.vrfKey.strFDN,
	                StandardCharsets.UTF_8));
	        if (null != l3vpnVrfParse.getVrfName()
	                && !(l3vpnVrfParse.getVrfName().isEmpty())) {
	            startIp6PingMo.setVrfName(l3vpnVrfParse.getVrfName());
	        }
	        else if (null != l3vpnVrfParse.getVrfID()
	                && !(l3vpnVrfParse.getVrfID().isEmpty())) {
	            startIp6PingMo.setVrfName(l3vpnVrfParse.getVrfID());
	        }
	    }
	}
	
	/**
	 * Only builds the test case; nothing is queued here, as executeTask queues it afterwards.
	 */
	private TestCaseInfo push(QAsnStartL3vpnPingReq req, Task task, int iResID, StartIpPing startIpPingMo) {
	    TestCaseInfo testCase = new TestCaseInfo();
	    testCase.setTask(task);
	    testCase.setTestName("NEDiag" + iResID);
	    testCase.setDevID(req.vrfKey.neID);
	    testCase.setProbeCount(req.param.echoRequest);
	    testCase.setResID(iResID);
	    testCase.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
	    // Type 6 marks the IPv4 ping test case; the IPv6 builder uses 43.
	    testCase.setTestType(6);
	    // The overall timeout, the delay before the first result and the interval between result
	    // fetches all come from DiagCommon, using the echo count, send interval and reply timeout.
	    testCase.setiTimeOut(DiagCommon.getInstance().getPingTimeOut(
	            req.param.echoRequest, req.param.sendDistant,
	            req.param.replyTimeOut));
	    testCase.setGetFirstTime(DiagCommon.getInstance()
	            .getFirstPingResultTime(req.param.echoRequest,
	                    req.param.sendDistant));
	    testCase.setGetIntevalTime(DiagCommon.getInstance()
	            .getPingResultInterval(req.param.replyTimeOut));
	    // The request's extended attribute list is applied after the fixed fields, so its values
	    // are written last.
	    DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCase);
	    testCase.setUserID(req.userID);
	    testCase.setMoIpPing(startIpPingMo);
	    return testCase;
	}
	/**
	 * Matches the IPv4 builder except for type code 43 and storing the object as the IPv6 ping.
	 */
	private TestCaseInfo push(QAsnStartL3vpnPingReq req, Task task, int iResID, StartIp6Ping startIp6PingMo) {
	    TestCaseInfo testCase = new TestCaseInfo();
	    testCase.setTask(task);
	    testCase.setTestName("NEDiag" + iResID);
	    testCase.setDevID(req.vrfKey.neID);
	    testCase.setProbeCount(req.param.echoRequest);
	    testCase.setResID(iResID);
	    testCase.setSessionID(new String(req.sessionID, StandardCharsets.UTF_8));
	    testCase.setTestType(43);
	    testCase.setiTimeOut(DiagCommon.getInstance().getPingTimeOut(
	            req.param.echoRequest, req.param.sendDistant,
	            req.param.replyTimeOut));
	    testCase.setGetFirstTime(DiagCommon.getInstance()
	            .getFirstPingResultTime(req.param.echoRequest,
	                    req.param.sendDistant));
	    testCase.setGetIntevalTime(DiagCommon.getInstance()
	            .getPingResultInterval(req.param.replyTimeOut));
	    DiagnoseUtil.setTestCaseByQAsn(req.param.poExAttrList, testCase);
	    testCase.setUserID(req.userID);
	    testCase.setMoIp6Ping(startIp6PingMo);
	    return testCase;
	}	
}
