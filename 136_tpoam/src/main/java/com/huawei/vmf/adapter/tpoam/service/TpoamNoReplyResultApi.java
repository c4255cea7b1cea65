/*
 * Builds ASN report objects for TPOAM L2/L3 LB and LT tests and sends them out with fixed message
 * codes. Session, base MEP and counters come from the TestInfo carried by a TpoamTestMsg.
 * Single-reply reports copy the replying MEP's IDs and TTL from a QAsnL2L3NoReplyPTNRpt into a
 * report whose nested mep was first defaulted by setDefault. The LB statistic report derives loss
 * rate and average delay from counters that TpoamNoReplyCache-side calcDelayAndRecNum accumulates.
 * The LT paths also emit a non-reliable event through a message session, and send failures are
 * logged rather than thrown.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LBStatisticRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTFinishRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL2L3LTNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnL2L3NoReplyPTNRpt;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

/**
 * Stateless singleton: each method builds a fresh report per call, so concurrent callers share
 * only the logger.
 */
public final class TpoamNoReplyResultApi {
	
	private static final Logger LOGGER = RunLogger
            .getLogger(TpoamNoReplyResultApi.class);

	private static final TpoamNoReplyResultApi INSTANCE = new TpoamNoReplyResultApi();

	private TpoamNoReplyResultApi() {

    }
	
	 public static TpoamNoReplyResultApi getInstance() {
	        return INSTANCE;
	    }
	
	 public void sendL2L3LBSingleRpt(TpoamTestMsg oTestMsg,QAsnL2L3NoReplyPTNRpt rpt){
		 	QAsnL2L3LBNoReplyRpt testRpt = new QAsnL2L3LBNoReplyRpt();
			// setDefault fills only the mep's mepIp and vuni parts, which leaves base and service
			// to the reply values copied below.
			AsnUtil.setDefaultAsnValue(testRpt);
			AsnUtil.setDefaultAsnValue(testRpt.mep);
			setDefault(testRpt.mep);
			final TestInfo testInfo = oTestMsg.getTestInfo();
			// These assignments sit outside the try, so a null TestInfo, base or session ID
			// reaches the caller as an exception instead of being logged.
			testRpt.poTestCase = testInfo.getoBase().poTestCase;
			testRpt.sessionID = testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
			testRpt.ttl = rpt.iTtl;
			try {
				testRpt.sourceMep = testInfo.getoBase().mep;
				// The mep describes the replying end taken from rpt, while sourceMep is the test's
				// own base MEP.
				testRpt.mep.base.mepid = rpt.iReplyMepID;
				testRpt.mep.base.neID = rpt.iReplyNeID;
				testRpt.mep.base.mepType = rpt.iReplySrvType;
				testRpt.mep.service = rpt.oReplySrvFDN;
				// Code 69869 is the same one TpoamTestNoReplyCache.updateL2L3LBResult uses for its
				// non-reliable event.
				MsgService.getInstance().sendAsysMessage(
						69869,
						oTestMsg.getTestInfo().getTask(), testRpt);
				LOGGER.info("StartTPOamL2L3LB sendAsysMessage noreplysingle lb. Msg:" + testRpt);
			} catch (Exception e) {
				LOGGER.error("StartTPOamL2L3LB sendAsysMessage noreplysingle lb error. Msg:", e);
			}
	 }
	 
	 public void sendL2L3LBStaticRpt(TpoamTestMsg oTestMsg){
		final QAsnL2L3LBStatisticRpt lbRpt = new QAsnL2L3LBStatisticRpt();
		final TestInfo testInfo = oTestMsg.getTestInfo();
		AsnUtil.setDefaultAsnValue(lbRpt);
		lbRpt.sessionID = testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
		lbRpt.mepTest = testInfo.getoBase();
		try {
			lbRpt.sendPack = testInfo.getoLBPara().sendPackNum;
			lbRpt.recvPack = testInfo.getRecPackNum();
			// Integer percentage, truncated: 10 sent and 7 received give (10 - 7) * 100 / 10 = 30,
			// while 3 sent and 2 received give 33.
			lbRpt.lostRate = (testInfo.getSendPackNum() - testInfo.getRecPackNum()) * 100  / testInfo.getSendPackNum();
			// The delay figures come from TpoamTestNoReplyCache.calcDelayAndRecNum; with replies
			// of 5, 0 and 3 the report carries max 5, min 3 and average 8 / 3 = 2.
			lbRpt.maxDelay = testInfo.getMaxDelay();
			lbRpt.minDelay = testInfo.getMinDelay();
			// no packet received: no average delay
			lbRpt.averDelay = testInfo.getRecPackNum() == 0 ? 0 : testInfo.getTotalDelay() / testInfo.getRecPackNum();
			MsgService.getInstance().sendAsysMessage(
					69872,
					oTestMsg.getTestInfo().getTask(), lbRpt);
			LOGGER.info("TPOAM LB is finished, sendAsysMessage to E2E." + lbRpt);
		} catch (Exception e) {
			LOGGER.error("StartTPOamLB sendAsysMessage error. Msg:", e);
		}
		
	 }
	 
	 public void sendL2L3LTSingleRpt(TpoamTestMsg oTestMsg,QAsnL2L3NoReplyPTNRpt rpt){
		 	QAsnL2L3LTNoReplyRpt testRpt = new QAsnL2L3LTNoReplyRpt();
			AsnUtil.setDefaultAsnValue(testRpt);
			AsnUtil.setDefaultAsnValue(testRpt.mep);
			setDefault(testRpt.mep);
			final TestInfo testInfo = oTestMsg.getTestInfo();
			testRpt.poTestCase = testInfo.getoBase().poTestCase;
			testRpt.sessionID = testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
			testRpt.ttl = rpt.iTtl;
			try {
				testRpt.sourceMep = testInfo.getoBase().mep;
				testRpt.mep.base.mepid = rpt.iReplyMepID;
				testRpt.mep.base.neID = rpt.iReplyNeID;
				testRpt.mep.base.mepType = rpt.iReplySrvType;
				testRpt.ttl = rpt.iTtl;
				// LT reports go out twice with code 69873: bound to the test's task through
				// MsgService, then as a non-reliable event on a session from
				// MessageSessionFactory.
				MsgService.getInstance().sendAsysMessage(
						69873,
						oTestMsg.getTestInfo().getTask(), testRpt);
				final IMessageSession session = MessageSessionFactory
				        .getSession();
				session.sendNoReliableEvent(
				        69873, testRpt);
				LOGGER.info("StartTPOamL2L3LT sendAsysMessage noreplysingle LT. Msg:" + testRpt);
			} catch (Exception e) {
				LOGGER.error("StartTPOamL2L3LT sendAsysMessage noreplysingle LT error. Msg:", e);
			}
	 }
	 
	 public void sendL2L3LTFinishRpt(TpoamTestMsg oTestMsg){
		final QAsnL2L3LTFinishRpt l2l3ltFinishRpt = new QAsnL2L3LTFinishRpt();
		final TestInfo testInfo = oTestMsg.getTestInfo();
		l2l3ltFinishRpt.sessionID = testInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
		l2l3ltFinishRpt.mepTest = testInfo.getoBase();
		try {
			// Like the single LT report, the finish report is sent both to the task and as a
			// non-reliable event, here with code 69876.
			MsgService.getInstance().sendAsysMessage(
					69876,
					oTestMsg.getTestInfo().getTask(), l2l3ltFinishRpt);
			final IMessageSession session = MessageSessionFactory
			        .getSession();
			session.sendNoReliableEvent(
			        69876, l2l3ltFinishRpt);
			LOGGER.info("StartTPOamL2L3LT sendAsysMessage Finish LT. Msg:" + l2l3ltFinishRpt);
		} catch (Exception e) {
			LOGGER.error("getTPOamL2L3Lt sendAsysMessage Finish LT error. Msg:", e);
		}
	 }
	 
	 /**
	  * Assumes mepIp and vuni are non-null; both callers run AsnUtil.setDefaultAsnValue on the mep
	  * first. It writes empty byte arrays and zero IDs into those two parts only.
	  */
	 private void setDefault(QAsnL2L3Mep asnL2L3Mep)
		{
		    asnL2L3Mep.mepIp.address = "".getBytes(StandardCharsets.UTF_8);
		    asnL2L3Mep.mepIp.isMaster = 0;
		    asnL2L3Mep.mepIp.mask = "".getBytes(StandardCharsets.UTF_8);
		    asnL2L3Mep.vuni.neID = 0;
		    asnL2L3Mep.vuni.strFDN = "".getBytes(StandardCharsets.UTF_8);
		    asnL2L3Mep.vuni.strMOC = "".getBytes(StandardCharsets.UTF_8);
		}
}
