/*
 * Builds diagnostic reports for LSP and PW ping and traceroute runs that ended without a reply,
 * and publishes each report twice: first through DiagCommon's non-reliable event send, then
 * through a reliable message session. Ping reports copy the tx and rx counts from a
 * NoReplyPingResultInfo and derive a loss rate. Trace reports group hop results by destination LSR
 * address with a private helper and add one QAsnTracert entry per distinct address. The single
 * stateless instance holds no shared state, so its methods can be called in any order.
 */
package com.huawei.vmf.adapter.diagnose.service;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPing;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracert;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwTracertRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.NoReplyPingResultInfo;
import com.huawei.vmf.adapter.diagnose.common.NoReplyTraceResultInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagSchedulerMsg;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diag没有reply应答上报给NMS的实现类
 */
public final class DiagNoReplyResultApi {
    private static final Logger LOGGER = LoggerFactory.getLogger(DiagResultApi.class);

    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way to
     * obtain it.
     */
    private static final DiagNoReplyResultApi INSTANCE = new DiagNoReplyResultApi();

    private DiagNoReplyResultApi() {
    }

    public static DiagNoReplyResultApi getInstance() {
        return INSTANCE;
    }

    /**
     * The overall result is a failure only when no packet came back; any received packet marks the
     * ping as successful.
     */
    public void sendLspPingRpt(DiagSchedulerMsg oDiagMsg, NoReplyPingResultInfo resultInfo) {
        QAsnLspPingRpt lspPingRpt = new QAsnLspPingRpt();

        lspPingRpt.sessionID = oDiagMsg.getTestCase().getSessionID().getBytes(StandardCharsets.UTF_8);
        lspPingRpt.testCaseID = oDiagMsg.getTestCase().getResID();

        // The failure code here is the same constant that the trace helpers put on hops that
        // received nothing.
        if (0 == resultInfo.getRxNum()) {
            lspPingRpt.result.isSuccess = false;
            lspPingRpt.result.retCode = 555798761;
            lspPingRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
        }else{
            lspPingRpt.result.isSuccess = true;
            lspPingRpt.result.retCode = 0;
            lspPingRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
        }

        lspPingRpt.finished = true;

        lspPingRpt.statistic.neID = oDiagMsg.getDevID();
        lspPingRpt.statistic.rxNum = resultInfo.getRxNum();
        lspPingRpt.statistic.txNum = resultInfo.getTxNum();

        // NoReplyPingResultInfo supplies no value for these counters here, so they are fixed at
        // -1.
        lspPingRpt.statistic.txFailNum = -1;
        lspPingRpt.statistic.timeoutNum = -1;
        lspPingRpt.statistic.initFailNum = -1;

        // The loss rate is in hundredths of a percent, using integer division; for example, tx 5
        // and rx 3 gives (2 * 10000) / 5 = 4000. When txNum is zero this method leaves lossRate
        // unset, which avoids a division by zero.
        if(0 != lspPingRpt.statistic.txNum){
            lspPingRpt.statistic.lossRate = ((lspPingRpt.statistic.txNum - lspPingRpt.statistic.rxNum) * 10000) / lspPingRpt.statistic.txNum;
        }

        // The same report goes out twice with the same event code. A VMFException from the
        // reliable send is only logged, so the caller is never told about it.
        DiagCommon.getInstance().sendNoReliableEvent(65730, lspPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65730, lspPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * The hop count to walk comes from ttlResultInfo, and the per-hop results come from
     * resultInfo.
     */
    public void sendLspTraceRpt(DiagSchedulerMsg oDiagMsg, NoReplyTraceResultInfo resultInfo, NoReplyPingResultInfo ttlResultInfo ) {
        QAsnLspTracertRpt lspTraceRpt = new QAsnLspTracertRpt();

        lspTraceRpt.sessionID = oDiagMsg.getTestCase().getSessionID().getBytes(StandardCharsets.UTF_8);
        lspTraceRpt.testCaseID = oDiagMsg.getTestCase().getResID();

        // The report as a whole is always marked successful; per-hop outcomes are carried only in
        // the tracert entries the helper adds.
        lspTraceRpt.result.isSuccess = true;
        lspTraceRpt.result.retCode = 0;
        lspTraceRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);

        lspTraceRpt.finished = true;

        // This must run before the sends, because it fills tracertList on the report object that
        // is then published.
        noReplyLspTraceSumTTL(oDiagMsg, resultInfo, ttlResultInfo, lspTraceRpt);

        DiagCommon.getInstance().sendNoReliableEvent(65731, lspTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65731, lspTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

    }

    /**
     * Works in two passes: it first buckets hop results by address, then turns each bucket into
     * one QAsnTracert appended to lspTraceRpt. Hops that share an address therefore produce a
     * single entry.
     */
    private void noReplyLspTraceSumTTL(DiagSchedulerMsg oDiagMsg, NoReplyTraceResultInfo resultInfo, NoReplyPingResultInfo ttlResultInfo, QAsnLspTracertRpt lspTraceRpt) {

        NoReplyPingResultInfo pingResult = null;
        HashMap< String, ArrayList<NoReplyPingResultInfo> > hm = new LinkedHashMap<String, ArrayList<NoReplyPingResultInfo>>();

        // group the per-hop results by destination LSR address
        String destIP = null;
        // Hops are numbered from 1 to the TTL inclusive; a TTL of zero or less leaves the tracert
        // list empty.
        for(int iHop = 1; iHop <= ttlResultInfo.getTTL(); iHop++){
            // Hop results are looked up by the decimal string of the hop number, such as "3".
            pingResult = (NoReplyPingResultInfo) resultInfo.getMapHotResult().get(String.valueOf(iHop));

            try {
                // The numeric LSR ID is turned into a dotted address string. If that throws
                // VMFException, the hop is logged and skipped, and the walk carries on with the
                // next hop.
                destIP = IpAddressUtil.long2Ip(pingResult.getDestLsrID());
                // Null or empty addresses are dropped, so such hops add nothing to the report.
                if(null != destIP && !destIP.isEmpty()){
                    if( hm.containsKey(destIP)){
                        hm.get(destIP).add(pingResult);
                    } else {
                        ArrayList<NoReplyPingResultInfo> arr = new ArrayList<NoReplyPingResultInfo>();
                        arr.add(pingResult);
                        hm.put(destIP, arr);
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("noReplyLspTraceSumTTL get destIP: ", e);
            }

        }

        // The map keeps insertion order, so entries come out in the order each address was first
        // reached. pktSeq therefore numbers the distinct destination addresses 1..n in that order,
        // following the path.
        Iterator<Map.Entry<String, ArrayList<NoReplyPingResultInfo>>> itertor = hm.entrySet().iterator();
        Map.Entry<String, ArrayList<NoReplyPingResultInfo>> entry = null;
        String destIpAddr;
        QAsnTracert qasnTracert = null;
        int ttlNMS = 0;

        while (itertor.hasNext()) {

            entry = itertor.next();
            destIpAddr = entry.getKey();

            ArrayList<NoReplyPingResultInfo> detailList = entry.getValue();

            qasnTracert = new QAsnTracert();

            // Delays are fixed at -1 on every entry, since these results record no reply timing.
            qasnTracert.maxDelay = -1;
            qasnTracert.minDelay = -1;
            qasnTracert.avgDelay = -1;

            // The sequence counts entries rather than TTL values. If hops 1 and 2 both resolve to
            // one address and hop 3 to another, the entries get pktSeq 1 and 2.
            ttlNMS++;
            qasnTracert.pktSeq = ttlNMS;

            // Each pass overwrites the same fields, so when several hops share an address, the
            // last hop in that bucket decides the counts and loss ratio reported.
            for (NoReplyPingResultInfo rDetail : detailList) {
                qasnTracert.neID = oDiagMsg.getDevID();
                qasnTracert.midIp = AsnUtil.getBytes(destIpAddr);
                qasnTracert.poiLossRatio = rDetail.getLossRate();
                qasnTracert.poiSentPackets = rDetail.getTxNum();
                qasnTracert.poiReceivedPackets = rDetail.getRxNum();
            }

            qasnTracert.poResult = new QAsnSingleReturn();

            // The entry's status follows the received count of that last hop: zero received is a
            // failure with the shared failure code.
            if(0 == qasnTracert.poiReceivedPackets){
                qasnTracert.poResult.isSuccess = false;
                qasnTracert.poResult.retCode = 555798761;
            }else{
                qasnTracert.poResult.isSuccess = true;
                qasnTracert.poResult.retCode = 0;
            }

            lspTraceRpt.tracertList.add(qasnTracert);
        }
    }

    /**
     * Builds a PW ping report. Unlike the LSP ping, it also carries delays, a single ping entry,
     * and a PW key.
     */
    public void sendPwPingRpt(DiagSchedulerMsg oDiagMsg, NoReplyPingResultInfo resultInfo) {
        QAsnPwe3PwPingRpt pwPingRpt = new QAsnPwe3PwPingRpt();

        pwPingRpt.testCaseID = oDiagMsg.getTestCase().getResID();
        pwPingRpt.sessionID = oDiagMsg.getTestCase().getSessionID().getBytes(StandardCharsets.UTF_8);

        if (0 == resultInfo.getRxNum()) {
            pwPingRpt.result.isSuccess = false;
            pwPingRpt.result.retCode = 555798761;
            pwPingRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
        }else{
            pwPingRpt.result.isSuccess = true;
            pwPingRpt.result.retCode = 0;
            pwPingRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);
        }

        pwPingRpt.finished = true;

        // The NE ID is taken from the test case and not from oDiagMsg.getDevID(), which the LSP
        // reports use; it is reused for the statistic, the ping entry and the PW key.
        int iDevID = oDiagMsg.getTestCase().getDevID();
        pwPingRpt.pwPingResult.pingStatistic.neID = iDevID;
        pwPingRpt.pwPingResult.pingStatistic.txNum = resultInfo.getTxNum();
        pwPingRpt.pwPingResult.pingStatistic.rxNum = resultInfo.getRxNum();

        pwPingRpt.pwPingResult.pingStatistic.txFailNum = -1;
        pwPingRpt.pwPingResult.pingStatistic.timeoutNum = -1;
        pwPingRpt.pwPingResult.pingStatistic.initFailNum = -1;

        // Uses the same hundredths-of-a-percent scale and zero-tx guard as the LSP ping.
        if(0 != pwPingRpt.pwPingResult.pingStatistic.txNum){
            pwPingRpt.pwPingResult.pingStatistic.lossRate =
                    ((pwPingRpt.pwPingResult.pingStatistic.txNum - pwPingRpt.pwPingResult.pingStatistic.rxNum) * 10000) / pwPingRpt.pwPingResult.pingStatistic.txNum;
        }

        // Unlike the loss counters, the delays are copied straight from the result info.
        pwPingRpt.pwPingResult.pingStatistic.avgDelay = resultInfo.getAvgDelay();
        pwPingRpt.pwPingResult.pingStatistic.maxDelay= resultInfo.getMaxDelay();
        pwPingRpt.pwPingResult.pingStatistic.minDelay= resultInfo.getMinDelay();

        // A single ping entry summarises the whole run; its delay is the maximum delay, and pktLen
        // and pktSeq are fixed at -1.
        QAsnPing pwPing = new QAsnPing();
        pwPing.neID = iDevID;
        pwPing.destination = resultInfo.getDestIP().getBytes(StandardCharsets.UTF_8);
        pwPing.pktLen = -1;
        pwPing.pktSeq = -1;
        pwPing.ttl = resultInfo.getTTL();
        pwPing.delay = resultInfo.getMaxDelay();

        pwPingRpt.pwPingResult.pingList.add(pwPing);

        // The PW key identifies the tested pseudowire by NE ID, the test case FDN, and the fixed
        // MOC "PW".
        pwPingRpt.pwPingResult.pwKey.neID  = iDevID;
        pwPingRpt.pwPingResult.pwKey.strFDN = oDiagMsg.getTestCase().getFdn().getBytes(StandardCharsets.UTF_8);
        pwPingRpt.pwPingResult.pwKey.strMOC = "PW".getBytes(StandardCharsets.UTF_8);

        DiagCommon.getInstance().sendNoReliableEvent(65726, pwPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65726, pwPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Same flow as sendLspTraceRpt, except that the hop entries are added to pwTracertResult next
     * to a PW key.
     */
    public void sendPwTracertRpt(DiagSchedulerMsg oDiagMsg, NoReplyTraceResultInfo resultInfo, NoReplyPingResultInfo ttlResultInfo) {
        QAsnPwe3PwTracertRpt pwTraceRpt = new QAsnPwe3PwTracertRpt();

        pwTraceRpt.sessionID = oDiagMsg.getTestCase().getSessionID().getBytes(StandardCharsets.UTF_8);
        pwTraceRpt.testCaseID = oDiagMsg.getTestCase().getResID();

        // As with the LSP trace, the top-level result is always success, whatever the hops
        // returned.
        pwTraceRpt.result.isSuccess = true;
        pwTraceRpt.result.retCode = 0;
        pwTraceRpt.result.reason = "".getBytes(StandardCharsets.UTF_8);

        pwTraceRpt.finished = true;

        pwTraceRpt.pwTracertResult.pwKey.neID  = oDiagMsg.getTestCase().getDevID();
        pwTraceRpt.pwTracertResult.pwKey.strFDN = oDiagMsg.getTestCase().getFdn().getBytes(StandardCharsets.UTF_8);
        pwTraceRpt.pwTracertResult.pwKey.strMOC = "PW".getBytes(StandardCharsets.UTF_8);

        // This must run before both sends, because it fills pwTracertResult.tracertList on the
        // report being published.
        noReplyPwe3TraceSumTTL(oDiagMsg, resultInfo, ttlResultInfo, pwTraceRpt);

        DiagCommon.getInstance().sendNoReliableEvent(65727, pwTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65727, pwTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Follows the same grouping and per-address entry logic as noReplyLspTraceSumTTL; only the
     * target list and the log text differ, so a change to one is likely needed in the other.
     */
    private void noReplyPwe3TraceSumTTL(DiagSchedulerMsg oDiagMsg, NoReplyTraceResultInfo resultInfo, NoReplyPingResultInfo ttlResultInfo, QAsnPwe3PwTracertRpt pwe3TraceRpt) {
        NoReplyPingResultInfo pingResult = null;
        HashMap< String, ArrayList<NoReplyPingResultInfo> > hm = new LinkedHashMap<String, ArrayList<NoReplyPingResultInfo>>();

        // group the per-hop results by destination LSR address
        String destIP = null;
        // Walks hops 1 to the TTL; a lookup or address failure skips only that hop.
        for(int iHop = 1; iHop <= ttlResultInfo.getTTL(); iHop++){
            pingResult = (NoReplyPingResultInfo) resultInfo.getMapHotResult().get(String.valueOf(iHop));

            try {
                destIP = IpAddressUtil.long2Ip(pingResult.getDestLsrID());
                if(null != destIP && !destIP.isEmpty()){
                    if( hm.containsKey(destIP)){
                        hm.get(destIP).add(pingResult);
                    } else {
                        ArrayList<NoReplyPingResultInfo> arr = new ArrayList<NoReplyPingResultInfo>();
                        arr.add(pingResult);
                        hm.put(destIP, arr);
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("noReplyPwe3TraceSumTTL get destIP: ", e);
            }

        }

        // The map keeps insertion order, so entries come out in the order each address was first
        // reached. pktSeq therefore numbers the distinct destination addresses 1..n in that order.
        Iterator<Map.Entry<String, ArrayList<NoReplyPingResultInfo>>> itertor = hm.entrySet().iterator();
        Map.Entry<String, ArrayList<NoReplyPingResultInfo>> entry = null;
        String destIpAddr;
        QAsnTracert qasnTracert = null;
        int ttlNMS = 0;

        while (itertor.hasNext()) {

            entry = itertor.next();
            destIpAddr = entry.getKey();

            ArrayList<NoReplyPingResultInfo> detailList = entry.getValue();

            qasnTracert = new QAsnTracert();

            qasnTracert.maxDelay = -1;
            qasnTracert.minDelay = -1;
            qasnTracert.avgDelay = -1;

            ttlNMS++;
            qasnTracert.pktSeq = ttlNMS;

            // As in the LSP helper, the last hop result for an address overwrites the earlier
            // ones.
            for (NoReplyPingResultInfo rDetail : detailList) {
                qasnTracert.neID = oDiagMsg.getDevID();
                qasnTracert.midIp = AsnUtil.getBytes(destIpAddr);
                qasnTracert.poiLossRatio = rDetail.getLossRate();
                qasnTracert.poiSentPackets = rDetail.getTxNum();
                qasnTracert.poiReceivedPackets = rDetail.getRxNum();
            }

            qasnTracert.poResult = new QAsnSingleReturn();

            if(0 == qasnTracert.poiReceivedPackets){
                qasnTracert.poResult.isSuccess = false;
                qasnTracert.poResult.retCode = 555798761;
            }else{
                qasnTracert.poResult.isSuccess = true;
                qasnTracert.poResult.retCode = 0;
            }

            // Entries are added in order of each address's first appearance, which matches their
            // pktSeq values.
            pwe3TraceRpt.pwTracertResult.tracertList.add(qasnTracert);
        }
    }
}
