/*
 * Sends Ethernet OAM notifications from static methods, each of which logs the event, picks a
 * fixed event ID and hands the event on. The six ping and performance-test methods send the event
 * twice with the same ID, first on the local EthE2E channel and then northbound to the network
 * manager. The two MP methods send through the reliable event manager instead. No state is kept
 * beyond the constants and the logger.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestOverTimeNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestRspNtf;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPFMtestStatisticsNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingOverTimeNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingRspNft;
import com.huawei.network.qasn.m_q_ipoam.QAsnEvtPingStatisticsNft;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Notice上报接口类
 */
public class TEE2EOAMNoticeMgr
{
	/**
	 * Event IDs for ping and performance-test results, timeouts and statistics; each send method
	 * passes one of them unchanged to both channels.
	 */
	private static final int QEVENT_REPORT_ETHOAM_PFMTEAST_RSP              = 11536545;
	private static final int QEVENT_REPORT_EOWOAM_PFMTEST_OVERTIME          = 11536546;
	private static final int QEVENT_REPORT_EOWOAM_PFMTEST_STATISTICS        = 11536547;
	private static final int QEVENT_REPORT_EOWOAM_PING_RSP                  = 11536548;
	private static final int QEVENT_REPORT_EOWOAM_PING_OVERTIME             = 11536549;
	private static final int QEVENT_REPORT_EOWOAM_PING_STATISTICS           = 11536550;
    
    //MP创建、删除的Notice事件ID
    private static final int QEVENT_MP_CREATE      = 69844;
    /**
     * Event IDs for MP creation and deletion, sent through the reliable event channel rather than
     * the two direct channels.
     */
    private static final int QEVENT_MP_DELETE      = 69845;
    
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger(); // 获取log的类实例

	/**
	 * Private so the class is used only through its static methods.
	 */
	private TEE2EOAMNoticeMgr()
	{}

	/**
	 * PFM测试结果Notice
	 */
	public static void sendPFMTeastRSPNtf(QAsnEvtPFMtestRspNtf event){
		// The full event is logged as ASN.1 text before sending and the ID afterwards, so the
		// second log line confirms that both sends returned.
		E2ELOGGER.info("Send EthOAM PFMTeast rsp notify. "+TEAsn1Util.getAsn1String(event));
		// The same ID goes to both sends, and every test method sends to the local side first,
		// then northbound.
		int eventID = QEVENT_REPORT_ETHOAM_PFMTEAST_RSP;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM PFMTeast rsp notify. eventID->"+eventID);
       
    }
	/**
	 * PFM测试超时Notice
	 */
	public static void sendPFMTeastOverTimeNtf(QAsnEvtPFMtestOverTimeNtf event){
		E2ELOGGER.info("Send EthOAM PFMTeast OverTime notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_REPORT_EOWOAM_PFMTEST_OVERTIME;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM PFMTeast OverTime notify. eventID->"+eventID);
      
    }
	/**
	 * PFM测试结果统计Notice
	 */
	public static void sendPFMTeastStatisticsNtf(QAsnEvtPFMtestStatisticsNft event){
		E2ELOGGER.info("Send EthOAM PFMTeast Statistics notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_REPORT_EOWOAM_PFMTEST_STATISTICS;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM PFMTeast Statistics notify. eventID->"+eventID);
       
    }
	/**
	 * PING测试结果Notice
	 */
	public static void sendPingRSPNtf(QAsnEvtPingRspNft event){
		// Ping results follow the same two-channel pattern as the PFM methods; only the event
		// class and the ID differ.
		E2ELOGGER.info("Send EthOAM Ping rsp notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_REPORT_EOWOAM_PING_RSP;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM Ping rsp notify. eventID->"+eventID);
       
    }
	/**
	 * Ping测试超时Notice
	 */
	public static void sendPingOverTimeNtf(QAsnEvtPingOverTimeNft event){
		E2ELOGGER.info("Send EthOAM Ping OverTime notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_REPORT_EOWOAM_PING_OVERTIME;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM Ping OverTime notify. eventID->"+eventID);
       
    }
	/**
	 * Ping测试结果统计Notice
	 */
	public static void sendPingStatisticsNtf(QAsnEvtPingStatisticsNft event){
		E2ELOGGER.info("Send EthOAM Ping Statistics notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_REPORT_EOWOAM_PING_STATISTICS;
        // 发送给本侧
        TEASN1CommMgr.sendEventEthE2E(event, eventID);
        // 发送给网管
        TEASN1CommMgr.sendEventNBI(event, eventID);
        E2ELOGGER.info("Send EthOAM Ping Statistics notify. eventID->"+eventID);
       
    }
	/**
	 * topoMgr  MP创建notice上报
	 */
	public static void sendMPCreateRpt(FStruct event)
	{
		// Accepts any FStruct, so the caller decides which MP-create structure is sent; the method
		// does not check its type.
		E2ELOGGER.info("Send QAsnMPCreateRpt notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_MP_CREATE;
		// 通过可靠事件上报
		int neID = -1;
		TEReliableEventMgr.getInstance().send(eventID, neID, event);
		E2ELOGGER.info("Send QAsnMPCreateRpt notify. eventID->"+eventID);
	} 
	/**
	 * topoMgr  MP删除notice上报
	 */
	public static void sendMPDeleteRpt(FStruct event)
	{
		E2ELOGGER.info("Send QAsnMPDeleteRpt notify. "+TEAsn1Util.getAsn1String(event));
		int eventID = QEVENT_MP_DELETE;
		// 通过可靠事件上报
		int neID = -1;
		// Same reliable path as MP creation, differing only in the event ID.
		TEReliableEventMgr.getInstance().send(eventID, neID, event);
		E2ELOGGER.info("Send QAsnMPDeleteRpt notify. eventID->"+eventID);
	}  
}
