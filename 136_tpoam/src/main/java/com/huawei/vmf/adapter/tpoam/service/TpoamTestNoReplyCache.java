/*
 * Tracks no-reply L2/L3 tests by key and turns no-reply PTN reports into LB or LT no-reply events.
 * It also accumulates per-test delay statistics and maps NE IDs to LSR IDs. Both maps are instance
 * fields of the singleton and are guarded by the single INSTANCE_OBJECT lock. push stamps the
 * test's begin and last-receive times before caching it, and isInCache and remove find it by the
 * same getStrKeyMsg key. The event builders use a fixed session ID and the caller's key as
 * poTestCase, then send through MsgService as non-reliable events with the codes that
 * TpoamNoReplyResultApi's single reports use.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnL2L3NoReplyPTNRpt;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public final class TpoamTestNoReplyCache {
	private static final Logger LOGGER = RunLogger
			.getLogger(TpoamTestNoReplyCache.class);

	private static final TpoamTestNoReplyCache INSTANCE = new TpoamTestNoReplyCache();
	
	/**
	 * A single lock covers both maps, so no lock ordering can arise between them.
	 */
	private static final Object INSTANCE_OBJECT = new Object();

	private final Map<String, TpoamTestMsg> MAPMSP = new HashMap<String, TpoamTestMsg>();
	
	private final Map<Integer, String> mapLsrId = new HashMap<Integer, String>();

	private TpoamTestNoReplyCache() {

	}

	public static TpoamTestNoReplyCache getInstance() {
		return INSTANCE;
	}

	public void push(TpoamTestMsg oDiagMsg) {
		if (null == oDiagMsg) {
			return;
		}
		if (null == oDiagMsg.getTestInfo()) {
			return;
		}
		final String strKeyMsg = oDiagMsg.getStrKeyMsg();
		// Both times start equal, at the moment of caching, and are written before the entry is
		// published under the lock.
		oDiagMsg.getTestInfo().setiExecBeginTime(System.currentTimeMillis());
		oDiagMsg.getTestInfo().setiLastRecTime(oDiagMsg.getTestInfo().getiExecBeginTime());
		synchronized (INSTANCE_OBJECT) {
			MAPMSP.put(strKeyMsg, oDiagMsg);
		}
		LOGGER.info("Enter into TpoamTestCache"
				+ " L2L3 noreply push(), The strKeyMsg is " + strKeyMsg);
	}

	public void remove(TpoamTestMsg oDiagMsg) {
		if (null == oDiagMsg) {
			return;
		}

		if (null == oDiagMsg.getTestInfo()) {
			return;
		}

		final String strKeyMsg = oDiagMsg.getStrKeyMsg();
		synchronized (INSTANCE_OBJECT) {
			MAPMSP.remove(strKeyMsg);
		}
		LOGGER.info("Enter into TpoamTestCache"
				+ " L2L3 remove(), The strKeyMsg is " + strKeyMsg);
	}
	
	public void upadteL2L3Result(QAsnL2L3NoReplyPTNRpt rpt,String strKey){
		// rpt must not be null here because its type is read first; iDiagType 1 goes to the LB
		// builder, 2 to the LT builder, and any other value sends nothing.
		if (rpt.iDiagType == 1){
            updateL2L3LBResult(rpt,strKey);
		}
		
		if (rpt.iDiagType == 2){
            updateL2L3LTResult(rpt,strKey);
		}
	}
	
	public void updateL2L3LBResult(QAsnL2L3NoReplyPTNRpt rpt,String strKey){
		LOGGER.info("Enter into "
                + TpoamTestNoReplyCache.class.getSimpleName()
                + " updateL2L3LBResult(), The QAsnL2L3NoReplyPTNRpt is "
                + rpt);
		if (null == rpt) {
			return;
		}
		final QAsnL2L3LBNoReplyRpt testRpt = new QAsnL2L3LBNoReplyRpt();
		AsnUtil.setDefaultAsnValue(testRpt);
		AsnUtil.setDefaultAsnValue(testRpt.mep);
		try {
			testRpt.ttl = rpt.iTtl;
			// The event carries a fixed session ID and the caller's strKey as its test case,
			// instead of values from a cached TestInfo.
			testRpt.sessionID = AsnUtil.getBytes("--");
			// The mep's IP and vuni parts are set inline to the same values
			// TpoamNoReplyResultApi.setDefault writes, while base and service come from the reply.
			testRpt.mep.mepIp.address = "".getBytes(StandardCharsets.UTF_8);
			testRpt.mep.mepIp.isMaster = 0;
			testRpt.mep.mepIp.mask = "".getBytes(StandardCharsets.UTF_8);
			testRpt.mep.vuni.neID = 0;
			testRpt.mep.vuni.strFDN = "".getBytes(StandardCharsets.UTF_8);
			testRpt.mep.vuni.strMOC = "".getBytes(StandardCharsets.UTF_8);
			testRpt.mep.base.mepid = rpt.iReplyMepID;
			testRpt.mep.base.neID = rpt.iReplyNeID;
			testRpt.mep.base.mepType = rpt.iReplySrvType;
			testRpt.mep.service = rpt.oReplySrvFDN;
			testRpt.poTestCase = AsnUtil.getBytes(strKey);
			// Sent with code 69869, the same code TpoamNoReplyResultApi.sendL2L3LBSingleRpt uses;
			// failures are logged, not thrown.
			MsgService.getInstance().sendNoReliableEvent(
                    69869, testRpt);
			LOGGER.info("pase LBNoReplayAlarm success, begin send NoReplyEvent to E2E" + testRpt);
		} catch (Exception e) {
			LOGGER.error("pase LBNoReplayAlarm success, send NoReplyEvent to E2E error. Msg:", e);
		}
	}
	
	public void updateL2L3LTResult(QAsnL2L3NoReplyPTNRpt rpt,String strKey){ 
		LOGGER.info("Enter into "
                + TpoamTestNoReplyCache.class.getSimpleName()
                + " updateL2L3LTResult(), The QAsnL2L3NoReplyPTNRpt is "
                + rpt);
		if (null == rpt) {
			return;
		}
		final QAsnL2L3LTNoReplyRpt ltRpt = new QAsnL2L3LTNoReplyRpt();
		AsnUtil.setDefaultAsnValue(ltRpt);
		try {
			ltRpt.sessionID = AsnUtil.getBytes("--");
			ltRpt.mep.mepIp.address = "".getBytes(StandardCharsets.UTF_8);
			ltRpt.mep.mepIp.isMaster = 0;
			ltRpt.mep.mepIp.mask = "".getBytes(StandardCharsets.UTF_8);
			ltRpt.mep.vuni.neID = 0;
			ltRpt.mep.vuni.strFDN = "".getBytes(StandardCharsets.UTF_8);
			ltRpt.mep.vuni.strMOC = "".getBytes(StandardCharsets.UTF_8);
			ltRpt.mep.base.mepid = rpt.iReplyMepID;
			ltRpt.mep.base.neID = rpt.iReplyNeID;
			ltRpt.mep.base.mepType = rpt.iReplySrvType;
			ltRpt.mep.service = rpt.oReplySrvFDN;
			ltRpt.ttl = rpt.iTtl;
			ltRpt.poTestCase = AsnUtil.getBytes(strKey);
			// Uses code 69873, shared with TpoamNoReplyResultApi.sendL2L3LTSingleRpt.
			MsgService.getInstance().sendNoReliableEvent(
					69873, ltRpt);
			LOGGER.info("pase LTNoReplayAlarm success, begin send NoReplyEvent to E2E" + ltRpt);
		} catch (Exception e) {
			LOGGER.error("pase LTNoReplayAlarm success, send NoReplyEvent to E2E error. Msg:", e);
		}
	}
	
	/**
	 * Folds one reply delay, truncated to int, into the TestInfo counters that
	 * TpoamNoReplyResultApi.sendL2L3LBStaticRpt later reads for the statistic report.
	 */
	public void calcDelayAndRecNum(long iTimeDelay, TpoamTestMsg oTestMsg){
		final int recPackNum = oTestMsg.getTestInfo().getRecPackNum();
		// The first reply seeds every figure, so min is set even when that delay is zero.
		if (0 == recPackNum){
			oTestMsg.getTestInfo().setRecPackNum(1);
			oTestMsg.getTestInfo().setMaxDelay((int)iTimeDelay);
			oTestMsg.getTestInfo().setMinDelay((int)iTimeDelay);
			oTestMsg.getTestInfo().setTotalDelay((int)iTimeDelay);
		}else{
			// With delays 5, 0 and 3, the first seeds max, min and total at 5. The 0 raises the
			// count but leaves min at 5, because only positive delays can lower it. The 3 then
			// sets min to 3 and total to 8, over a count of 3.
			oTestMsg.getTestInfo().setRecPackNum(recPackNum + 1);
			//算出最大延时
			if (iTimeDelay > oTestMsg.getTestInfo().getMaxDelay()){
				oTestMsg.getTestInfo().setMaxDelay((int)iTimeDelay);
			}
			//算出最小延时
			if (iTimeDelay < oTestMsg.getTestInfo().getMinDelay() && iTimeDelay > 0){
				oTestMsg.getTestInfo().setMinDelay((int)iTimeDelay);
			}
			//算出总延时
			oTestMsg.getTestInfo().setTotalDelay(oTestMsg.getTestInfo().getTotalDelay() + (int)iTimeDelay);
		}
	}
	
	/**
	 * Overwrites any earlier LSR ID for the same NE ID; a null lsrId can be stored, but
	 * getLsrIDByNeID treats it as missing.
	 */
	public void putLsrID(Integer neId, String lsrId){
		synchronized (INSTANCE_OBJECT) {
			mapLsrId.put(neId, lsrId);
		}
	}
	
	/**
	 * Returns an empty string, never null, when the NE ID has no entry or maps to an empty string.
	 */
	public String getLsrIDByNeID(Integer neId){
		String lsrId = "";
		synchronized (INSTANCE_OBJECT) {
			if (null != mapLsrId.get(neId) && !mapLsrId.get(neId).isEmpty()){
				lsrId = mapLsrId.get(neId);
			}
		}
		return lsrId;
	}

	/**
	 * False for a null message or missing TestInfo; otherwise the key is checked under the lock.
	 */
	public boolean isInCache(TpoamTestMsg oDiagMsg) {
		boolean isInCache = false;
		if (null == oDiagMsg) {
			return isInCache;
		}
		if (null == oDiagMsg.getTestInfo()) {
			return isInCache;
		}
		final String strKeyMsg = oDiagMsg.getStrKeyMsg();
		synchronized (INSTANCE_OBJECT) {
			isInCache = MAPMSP.containsKey(strKeyMsg);
		}
		return isInCache;
	}
}
