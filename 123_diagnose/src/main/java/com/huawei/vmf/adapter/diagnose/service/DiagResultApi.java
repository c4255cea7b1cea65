/*
 * Builds ASN report objects from diagnostic ping and trace results held in a query context and
 * sends each report to the peer. notifyTestCaseResult switches on the test case's type and hands
 * off to a per-type builder. That builder reads the matching result rows and fills statistics,
 * per-packet entries or per-TTL hop entries, plus a success flag and return code.
 * notifyTestCaseError switches the same way to builders that report only an error code, an
 * optional reason and identifiers. Most builders send the finished report twice: first without
 * reliability through the shared DiagCommon instance, then as a reliable event through a message
 * session, where a VMFException is only logged. Trace builders group detail rows by TTL and derive
 * the minimum, maximum and average delay for each group.
 */
package com.huawei.vmf.adapter.diagnose.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPing;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingPingRet;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSPRingTracertRet;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracert;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracertList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnEvpnMacPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnSPRingPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnSPRingTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnVrfFrrPingRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnMacPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnPingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsPingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsTraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4TraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6PingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6TraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspPingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspTraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3PingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3TraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingPingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingTraceResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsPingResultDetail;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsTraceResultDetail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 诊断测量结果对外接口
 *
 */

public class DiagResultApi {
    private static final Logger LOGGER = LoggerFactory.getLogger(DiagResultApi.class);

    /**
     * Shared DiagCommon instance, fetched once per DiagResultApi object. The builders use it for
     * two things: to look up the value that queryLsrIDByDevID returns for a device, which is
     * joined into report keys, and to send the non-reliable copy of each report.
     */
    DiagCommon diagCommon = DiagCommon.getInstance();

    /**
     * 通知对端测量完成
     *
     * @param queryContext 查询返回给管理面的结果数据
     * @param testCase 测量实例信息
     * @return 测量结果码，0表示成功
     */
    public int notifyTestCaseResult(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCase) {
        // Returns 555798760 when either argument is null. Otherwise it returns the code from the
        // chosen builder, or 0 for test types the switch does not list. The builders read their
        // rows from queryContext, so the context must already hold the query result for the type
        // being reported.
        LOGGER.info("Enter into notifyTestCaseResult.");
        // 校验入参
        if ((null == queryContext) || (null == testCase)) {
            LOGGER.info("notifyTestCaseResult() queryContext or testCase is NULL.");
            return 555798760;
        }

        // Starts at 0 and is replaced only by builders whose return value is assigned. The return
        // values of the builders for types 40, 41 and 42 are discarded, and the builders for 1009
        // and 1010 return nothing. So this method returns 0 for those five types even when the
        // report carries a failure code.
        int iRet = 0;
        // 根据不同的测量内容分别处理
        switch (testCase.getTestType()) {
            // Types 6 and 100 fall through to one builder, so both produce the same report built
            // from IPv4 ping rows.
            case 6:
            case 100: {
                // L3VPN/IP Ping测量回应消息
                iRet = sendL3vpnPingRpt(queryContext, testCase);
                break;
            }
            case 101: {
                // L3VPN tracert测量回应消息
                iRet = sendL3vpnTraceRpt(queryContext, testCase);
                break;
            }
            // LSP Ping
            case 9: {
                // LSP ping测量回应消息
                iRet = sendLspPingRpt(queryContext, testCase);
                break;
            }
            // LSP Trace
            case 10: {
                // LSP trace测量回应消息
                iRet = sendLspTraceRpt(queryContext, testCase);
                break;
            }
            // PW3 Ping
            case 14: {
                // PWE3 ping测量回应消息
                iRet = sendPwe3PingRpt(queryContext, testCase);
                break;
            }
            // PW3 Trace
            case 15: {
                // PWE3 trace测量回应消息
                iRet = sendPwe3TraceRpt(queryContext, testCase);
                break;
            }
            // VPLS
            case 32: {
                // VPLS ping 测量回应消息
                iRet = sendVplsPingRpt(queryContext, testCase);
                break;
            }
            // VPLS
            case 33: {
                // VPLS trace 测量回应消息
                iRet = sendVplsTraceRpt(queryContext, testCase);
                break;
            }
            // EVPN Mac-ping
            case 40: {
                // EVPN Mac-ping 测量回应消息
                sendEvpnMacPingRpt(queryContext, testCase);
                // The builder's code is not stored, so an EVPN MAC ping failure still leaves iRet
                // at 0.
                break;
            }
            case 41: {
                // EVPN VPWS ping 测量回应消息
                sendEvpnVpwsPingRpt(queryContext, testCase);
                // As with type 40, the returned code is dropped and iRet stays 0.
                break;
            }
            case 42:
            {
                // EVPN VPWS trace路由测量回复消息
                sendEvpnVpwsTraceRpt(queryContext,testCase);
                break;
            }
            // L3VPN IPv6
            case 43: {
                // L3VPN IPv6 测量回应消息
                iRet = sendL3vpnIpv6PingRpt(queryContext, testCase);
                break;
            }
            case 44: {
                iRet = sendL3vpnIpv6TraceRpt(queryContext, testCase);
                break;
            }
            case 1009: {
                // Ring Ping测量回应消息
                sendRingPingRpt(queryContext, testCase);
                break;
            }
            case 1010: {
                // Ring Trace测量回应消息
                sendRingTraceRpt(queryContext, testCase);
                break;
            }
            // Unknown test types send nothing and return 0.
            default:
                break;
        }
        return iRet;
    }

    // L3VPN Ping测量回应消息
    private int sendL3vpnPingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCase) {
        // Builds one report for all IPv4 ping rows and returns its retCode. Defaults are applied
        // to the report and to its statistic block before any field is written. Fields that the
        // code below never writes keep those defaults.
        QAsnL3vpnPingRpt l3vpnPingRpt = new QAsnL3vpnPingRpt();
        AsnUtil.setDefaultAsnValue(l3vpnPingRpt);
        AsnUtil.setDefaultAsnValue(l3vpnPingRpt.statistic);

        // 从查询结果IPV4诊断表中读取内容
        Collection<Ipv4PingResult> ipPingResults = queryContext.getQueryResult(Ipv4PingResult.class);
        // A null collection means the context holds no result of this class: nothing is sent and
        // 555798760 is returned. An empty collection instead skips the loop and still sends the
        // default-filled report.
        if (null == ipPingResults) {
            return 555798760;
        }
        // Each row overwrites the same identifier, statistic, result and finished fields, so with
        // several rows the last row's values are sent. The per-packet entries of all rows
        // accumulate in pingList.
        for (Ipv4PingResult eachIpPingResult : ipPingResults) {
            // 设置测量资源标识
            l3vpnPingRpt.testCaseID = testCase.getResID();
            l3vpnPingRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            // The OID key is the looked-up value and the resource ID joined by a comma. For a
            // lookup value X and resource ID 7, the string X,7 is converted by AsnUtil.getBytes.
            String strkey = lsrid + "," + testCase.getResID();
            l3vpnPingRpt.testCaseOID = AsnUtil.getBytes(strkey);

            // 统计
            l3vpnPingRpt.statistic.neID = (AsnUtil.intValue(testCase.getDevID()));
            l3vpnPingRpt.statistic.txNum = (AsnUtil.intValue(eachIpPingResult.getPacketSend()));
            l3vpnPingRpt.statistic.rxNum = (AsnUtil.intValue(eachIpPingResult.getPacketRecv()));
            // The three failure counters are sent as -1 rather than derived from the row.
            l3vpnPingRpt.statistic.txFailNum = -1;
            l3vpnPingRpt.statistic.timeoutNum = -1;
            l3vpnPingRpt.statistic.initFailNum = -1;
            // The row's loss ratio, after AsnUtil.intValue, is multiplied by 100. A converted
            // ratio of 1 gives lossRate 100, and 0 gives 0.
            l3vpnPingRpt.statistic.lossRate = (AsnUtil.intValue(eachIpPingResult.getLossRatio()) * 100);
            l3vpnPingRpt.statistic.minDelay = (AsnUtil.intValue(eachIpPingResult.getRttMin()));
            l3vpnPingRpt.statistic.avgDelay = (AsnUtil.intValue(eachIpPingResult.getAverageRtt()));
            l3vpnPingRpt.statistic.maxDelay = (AsnUtil.intValue(eachIpPingResult.getRttMax()));
            // 测量结果
            if ((null != eachIpPingResult.getErrorType()) && (0 == eachIpPingResult.getErrorType())) {
                l3vpnPingRpt.result.isSuccess = true;
                l3vpnPingRpt.result.retCode = 0;
                if (0 == eachIpPingResult.getPacketRecv()) {
                    l3vpnPingRpt.result.isSuccess = false;
                    l3vpnPingRpt.result.retCode = 555798761;
                }
            } else {
                l3vpnPingRpt.result.isSuccess = false;
                l3vpnPingRpt.result.retCode = 555798665;
            }
            // 测试完成
            if ((null != eachIpPingResult.getStatus()) && (Ipv4PingResult.STATUS_ENUM.FINISHED.intValue() == eachIpPingResult.getStatus())) {
                l3vpnPingRpt.finished = Ipv4PingResult.STATUS_ENUM.FINISHED;
            } else {
                l3vpnPingRpt.finished = Ipv4PingResult.STATUS_ENUM.PROCESSING;
            }
            // 查询IPv4Ping详细表
            Collection<Ipv4PingResultDetail> ipPingDeatils = eachIpPingResult.getIpv4PingResultDetails();
            if (null != ipPingDeatils) {
                for (Ipv4PingResultDetail eachIpPingResultDetail : ipPingDeatils) {
                    // One ping entry per detail row. neID comes from the test case rather than the
                    // detail, and destination is the detail's address converted to bytes.
                    QAsnPing oping = new QAsnPing();
                    oping.neID = AsnUtil.intValue(testCase.getDevID());
                    oping.destination = AsnUtil.getBytes(eachIpPingResultDetail.getIpAddr());
                    oping.pktLen = AsnUtil.intValue(eachIpPingResultDetail.getPacketSize());
                    oping.pktSeq = AsnUtil.intValue(eachIpPingResultDetail.getIndex());
                    oping.ttl = AsnUtil.intValue(eachIpPingResultDetail.getTtl());
                    oping.delay = AsnUtil.intValue(eachIpPingResultDetail.getRtt());
                    l3vpnPingRpt.pingList.add(oping);
                }
            }

        }
        // Logs whether the test name contains Smart. getTestName must not be null, both here and
        // in the branch below.
        LOGGER.info("{}", testCase.getTestName().contains("Smart"));
        // Test names containing Smart route the non-reliable copy to event 69935 instead of 65728.
        // The reliable copy below always goes to 65728.
        if (testCase.getTestName().contains("Smart")) {
            LOGGER.info("send smartping rpt");
            diagCommon.sendNoReliableEvent(69935, l3vpnPingRpt);
            LOGGER.info("rpt{}", l3vpnPingRpt);
        } else {
            // 发送L3VPN诊断Ping回复消息
            diagCommon.sendNoReliableEvent(65728, l3vpnPingRpt);
        }


        // The reliable send is independent of the non-reliable one above. A VMFException from
        // getting the session or from sending is logged and does not change the returned code.
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65728, l3vpnPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        // The code reflects only the last processed row, or whatever default remained when the
        // collection was empty.
        return l3vpnPingRpt.result.retCode;
    }

    /**
     * Fills statistic, result, finished and pingList of an existing report from IPv6 ping rows,
     * using the same rules as the IPv4 builder. neID is passed in rather than read from a test
     * case. Later rows overwrite earlier scalar fields, while ping entries accumulate. Identifiers
     * are left to the caller.
     */
    private void parseIpv6PingResults(int neID, Collection<Ipv6PingResult> ipPingResults,
                                      QAsnL3vpnPingRpt l3vpnPingRpt) {
        for (Ipv6PingResult eachIpPingResult : ipPingResults) {

            // 统计
            l3vpnPingRpt.statistic.neID = (AsnUtil.intValue(neID));
            l3vpnPingRpt.statistic.txNum = (AsnUtil.intValue(eachIpPingResult.getPacketSend()));
            l3vpnPingRpt.statistic.rxNum = (AsnUtil.intValue(eachIpPingResult.getPacketRecv()));
            l3vpnPingRpt.statistic.txFailNum = -1;
            l3vpnPingRpt.statistic.timeoutNum = -1;
            l3vpnPingRpt.statistic.initFailNum = -1;
            l3vpnPingRpt.statistic.lossRate = (AsnUtil.intValue(eachIpPingResult.getLossRatio()) * 100);
            l3vpnPingRpt.statistic.minDelay = (AsnUtil.intValue(eachIpPingResult.getRttMin()));
            l3vpnPingRpt.statistic.avgDelay = (AsnUtil.intValue(eachIpPingResult.getAverageRtt()));
            l3vpnPingRpt.statistic.maxDelay = (AsnUtil.intValue(eachIpPingResult.getRttMax()));
            // 测量结果
            if ((null != eachIpPingResult.getErrorType()) && (0 == eachIpPingResult.getErrorType())) {
                l3vpnPingRpt.result.isSuccess = true;
                l3vpnPingRpt.result.retCode = 0;
                // Same outcome table as IPv4. Error type 0 with 0 packets received yields
                // 555798761, and error type 0 with any reply yields 0. A null or non-zero error
                // type yields 555798665.
                if (0 == eachIpPingResult.getPacketRecv()) {
                    l3vpnPingRpt.result.isSuccess = false;
                    l3vpnPingRpt.result.retCode = 555798761;
                }
            } else {
                l3vpnPingRpt.result.isSuccess = false;
                l3vpnPingRpt.result.retCode = 555798665;
            }
            // 测试完成
            if ((null != eachIpPingResult.getStatus())
                    && (Ipv6PingResult.STATUS_ENUM.FINISHED.intValue() == eachIpPingResult.getStatus())) {
                l3vpnPingRpt.finished = Ipv6PingResult.STATUS_ENUM.FINISHED;
            } else {
                l3vpnPingRpt.finished = Ipv6PingResult.STATUS_ENUM.PROCESSING;
            }
            // 查询IPv6Ping详细表
            Collection<Ipv6PingResultDetail> ipPingDeatils = eachIpPingResult.getIpv6PingResultDetails();
            if (null != ipPingDeatils) {
                for (Ipv6PingResultDetail eachIpPingResultDetail : ipPingDeatils) {
                    QAsnPing oping = new QAsnPing();
                    oping.neID = AsnUtil.intValue(neID);
                    // The IPv6 detail exposes its address through getDestIpAddr, whereas the IPv4
                    // detail uses getIpAddr.
                    oping.destination = AsnUtil.getBytes(eachIpPingResultDetail.getDestIpAddr());
                    oping.pktLen = AsnUtil.intValue(eachIpPingResultDetail.getPacketSize());
                    oping.pktSeq = AsnUtil.intValue(eachIpPingResultDetail.getIndex());
                    oping.ttl = AsnUtil.intValue(eachIpPingResultDetail.getTtl());
                    oping.delay = AsnUtil.intValue(eachIpPingResultDetail.getRtt());
                    l3vpnPingRpt.pingList.add(oping);
                }
            }
        }
    }


    // L3VPN IPv6 Ping测量回应消息
    private int sendL3vpnIpv6PingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCase) {
        // Same report type and event numbers as the IPv4 ping builder, but the rows are IPv6
        // results. The identifiers are written once after parsing rather than inside a row loop.
        QAsnL3vpnPingRpt l3vpnPingRpt = new QAsnL3vpnPingRpt();
        AsnUtil.setDefaultAsnValue(l3vpnPingRpt);
        AsnUtil.setDefaultAsnValue(l3vpnPingRpt.statistic);

        // 从查询结果IPV6诊断表中读取内容
        Collection<Ipv6PingResult> ipPingResults = queryContext.getQueryResult(Ipv6PingResult.class);
        if (null == ipPingResults) {
            return 555798760;
        }

        // Parsing runs before the identifiers are set. The parser never writes testCaseID,
        // sessionID or testCaseOID, so this order does not change what is sent.
        parseIpv6PingResults(testCase.getDevID(), ipPingResults, l3vpnPingRpt);

        // 设置测量资源标识
        l3vpnPingRpt.testCaseID = testCase.getResID();
        l3vpnPingRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strkey = lsrid + "," + testCase.getResID();
        l3vpnPingRpt.testCaseOID = AsnUtil.getBytes(strkey);

        LOGGER.info("testcase name is : {}", testCase.getTestName());

        // The Smart name test picks 69935 over 65728 for the non-reliable copy, exactly as in the
        // IPv4 builder.
        if (testCase.getTestName().contains("Smart")) {
            LOGGER.info("send smartping rpt");
            diagCommon.sendNoReliableEvent(69935, l3vpnPingRpt);
        } else {
            // 发送L3VPN诊断Ping回复消息
            diagCommon.sendNoReliableEvent(65728, l3vpnPingRpt);
        }


        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65728, l3vpnPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        // Returned as it is. Unlike the trace builders, a null or -1 code is not mapped to 0 here.
        return l3vpnPingRpt.result.retCode;
    }

    // L3VPN Tracert测量回应消息
    private int sendL3vpnTraceRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCase) {
        // Builds one trace report from IPv4 trace rows. Hop entries and the result come from
        // l3vpnTraceSumTTL, and the method turns an unset or -1 code into 0 before returning.
        QAsnL3vpnTracertRpt l3vpnTraceRpt = new QAsnL3vpnTracertRpt();
        AsnUtil.setDefaultAsnValue(l3vpnTraceRpt);
        // 从查询结果IPV4诊断表中读取内容
        Collection<Ipv4TraceResult> ipTraceResults = queryContext.getQueryResult(Ipv4TraceResult.class);
        if (null == ipTraceResults) {
            return 555798760;
        }
        // Identifiers and finished are rewritten for every row. The hop entries from every row are
        // appended to the same tracertList, and the result written by the last aggregated row
        // wins.
        for (Ipv4TraceResult eachIpTrace : ipTraceResults) {
            l3vpnTraceRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
            l3vpnTraceRpt.testCaseID = testCase.getResID();
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strkey = lsrid + "," + testCase.getResID();
            l3vpnTraceRpt.testCaseOID = AsnUtil.getBytes(strkey);
            if ((null != eachIpTrace.getStatus())
                && (Ipv4TraceResult.STATUS_ENUM.FINISHED.intValue() == eachIpTrace
                .getStatus())) {
                l3vpnTraceRpt.finished = Ipv4TraceResult.STATUS_ENUM.FINISHED;
            } else {
                l3vpnTraceRpt.finished = Ipv4TraceResult.STATUS_ENUM.PROCESSING;
            }
            Collection<Ipv4TraceResultDetail> traceDetails = eachIpTrace.getIpv4TraceResultDetails();
            // A row with null details leaves the result untouched. If no row has details, the
            // returned code falls to the null or -1 check at the end.
            if (null != traceDetails) {
                // 以TTL重新获取数据
                l3vpnTraceSumTTL(traceDetails, l3vpnTraceRpt);
            }
        }
        // 发送L3VPN诊断tracert回复消息
        diagCommon.sendNoReliableEvent(65729, l3vpnTraceRpt);

        // The report goes out on event 65729, first non-reliably above and then reliably here; a
        // session error is only logged.
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65729, l3vpnTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
        // A retCode that is null or -1 is returned to the caller as 0. This affects only the
        // return value, not what was sent.
        if ((null == l3vpnTraceRpt.result.retCode) || (-1 == l3vpnTraceRpt.result.retCode)) {
            return 0;
        }
        return l3vpnTraceRpt.result.retCode;
    }

    // L3VPN IPv6 Tracert测量回应消息
    private int sendL3vpnIpv6TraceRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCase) {
        // IPv6 counterpart of the IPv4 trace builder: same report type and event 65729, with hops
        // built by l3vpnIpv6TraceSumTTL.
        QAsnL3vpnTracertRpt l3vpnTraceRpt = new QAsnL3vpnTracertRpt();
        AsnUtil.setDefaultAsnValue(l3vpnTraceRpt);
        // 从查询结果IPV6诊断表中读取内容
        Collection<Ipv6TraceResult> ipTraceResults = queryContext.getQueryResult(Ipv6TraceResult.class);
        if (null == ipTraceResults) {
            return 555798760;
        }
        for (Ipv6TraceResult eachIpTrace : ipTraceResults) {
            l3vpnTraceRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
            l3vpnTraceRpt.testCaseID = testCase.getResID();
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strkey = lsrid + "," + testCase.getResID();
            l3vpnTraceRpt.testCaseOID = AsnUtil.getBytes(strkey);
            if ((null != eachIpTrace.getStatus())
                    && (Ipv6TraceResult.STATUS_ENUM.FINISHED.intValue() == eachIpTrace.getStatus())) {
                l3vpnTraceRpt.finished = Ipv6TraceResult.STATUS_ENUM.FINISHED;
            } else {
                l3vpnTraceRpt.finished = Ipv6TraceResult.STATUS_ENUM.PROCESSING;
            }
            Collection<Ipv6TraceResultDetail> traceDetails = eachIpTrace.getIpv6TraceResultDetails();
            // Details are aggregated only when the collection is non-null. An empty collection
            // still reaches the aggregator, which adds no hops and sets 555798761.
            if (null != traceDetails) {
                // 以TTL重新获取数据
                l3vpnIpv6TraceSumTTL(traceDetails, l3vpnTraceRpt);
            }
        }
        // 发送L3VPN诊断tracert回复消息
        diagCommon.sendNoReliableEvent(65729, l3vpnTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65729, l3vpnTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
        // Same null or -1 to 0 mapping as the IPv4 trace builder.
        if ((null == l3vpnTraceRpt.result.retCode) || (-1 == l3vpnTraceRpt.result.retCode)) {
            return 0;
        }
        return l3vpnTraceRpt.result.retCode;
    }

    private void l3vpnTraceSumTTL(Collection<Ipv4TraceResultDetail> ipTraceResults, QAsnL3vpnTracertRpt l3vpnTraceRpt) {
        // Groups the details into lists keyed by TTL, creating a list with the first detail of
        // each TTL. Every list therefore holds at least one element, and the average below never
        // divides by zero.
        HashMap<Integer, ArrayList<Ipv4TraceResultDetail>> hm = new HashMap<Integer, ArrayList<Ipv4TraceResultDetail>>();
        /* 以TTL分类 */
        for (Ipv4TraceResultDetail traceResultDetail : ipTraceResults) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<Ipv4TraceResultDetail> arr = new ArrayList<>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<Ipv4TraceResultDetail>>> itertor =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<Ipv4TraceResultDetail>> entry = itertor.next();
            ArrayList<Ipv4TraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert otracert = new QAsnTracert();
            // -1 marks a delay that no detail has set yet. A group whose details all lack an RTT
            // still gets values, because a missing RTT counts as 0.
            otracert.maxDelay = -1;
            otracert.minDelay = -1;
            otracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            // pktSeq is the running entry number, not the TTL key. With only TTLs 3 and 5 present,
            // the two entries get 1 and 2.
            otracert.pktSeq = ittlNms;
            boolean isFirstPkt = true;
            for (Ipv4TraceResultDetail rDetail : detailList) {
                // neID and midIp are overwritten by each detail in the group, so the hop entry
                // carries the last detail's device and address.
                otracert.neID = AsnUtil.intValue(rDetail.getDevID());
                otracert.midIp = AsnUtil.getBytes(rDetail.getDsIpAddr());
                if (!rDetail.getDsIpAddr().equals("0.0.0.0")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                // The first detail that has an RTT seeds both max and min, replacing the -1
                // markers. Earlier details without an RTT have already been counted as 0.
                if ((null != (rDetail.getRtt())) && (isFirstPkt)) {
                    tmpRtt = rDetail.getRtt().intValue();
                    otracert.maxDelay = tmpRtt;
                    otracert.minDelay = tmpRtt;
                    isFirstPkt = false;
                }
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }

                if (tmpRtt > otracert.maxDelay) {
                    otracert.maxDelay = tmpRtt;
                }
                // The -1 test lets a first detail with no RTT set min to 0. Example for one TTL
                // with RTTs 10, none, 30: max goes from 10 to 30, min from 10 to 0, total is 40,
                // and avg is 40/3 = 13 by integer division.
                if ((-1 == otracert.minDelay) || (tmpRtt < otracert.minDelay)) {
                    otracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            otracert.avgDelay = (totle / detailList.size());
            // Each TTL group adds exactly one hop entry to the shared tracertList.
            l3vpnTraceRpt.tracertList.add(otracert);
        }
        if (0 == iResultCode) {
            if (0 == count) {
                l3vpnTraceRpt.result.isSuccess = true;
                l3vpnTraceRpt.result.retCode = 0;
            } else {
                l3vpnTraceRpt.result.isSuccess = false;
                l3vpnTraceRpt.result.retCode = 603980441;
            }
        } else {
            l3vpnTraceRpt.result.isSuccess = false;
            l3vpnTraceRpt.result.retCode = 555798761;
        }
    }

    private void l3vpnIpv6TraceSumTTL(Collection<Ipv6TraceResultDetail> ipTraceResults,
                                      QAsnL3vpnTracertRpt l3vpnTraceRpt) {
        // Same TTL grouping and outcome codes as the IPv4 aggregator. The empty address here is
        // ::, and there is no first-RTT seeding, so min relies only on its -1 test.
        HashMap<Integer, ArrayList<Ipv6TraceResultDetail>> hm = new HashMap<Integer, ArrayList<Ipv6TraceResultDetail>>();
        /* 以TTL分类 */
        for (Ipv6TraceResultDetail traceResultDetail : ipTraceResults) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<Ipv6TraceResultDetail> arr = new ArrayList<Ipv6TraceResultDetail>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<Ipv6TraceResultDetail>>> itertor =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<Ipv6TraceResultDetail>> entry = itertor.next();
            ArrayList<Ipv6TraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert otracert = new QAsnTracert();
            otracert.maxDelay = -1;
            otracert.minDelay = -1;
            otracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            otracert.pktSeq = ittlNms;
            for (Ipv6TraceResultDetail rDetail : detailList) {
                otracert.neID = AsnUtil.intValue(rDetail.getDevID());
                otracert.midIp = AsnUtil.getBytes(rDetail.getDestIpAddr());
                // An address of :: counts as no reply and increments count; getDestIpAddr must be
                // non-null.
                if (!rDetail.getDestIpAddr().equals("::")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }
                // Without seeding, max starts at -1, so the first RTT (or 0 for a missing one)
                // always replaces it. RTTs 20 and 10 give max 20, min 20 then 10, total 30 and avg
                // 15.
                if (tmpRtt > otracert.maxDelay) {
                    otracert.maxDelay = tmpRtt;
                }
                if ((-1 == otracert.minDelay) || (tmpRtt < otracert.minDelay)) {
                    otracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            otracert.avgDelay = totle / detailList.size();
            l3vpnTraceRpt.tracertList.add(otracert);
        }
        if (0 == iResultCode) {
            if (0 == count) {
                l3vpnTraceRpt.result.isSuccess = true;
                l3vpnTraceRpt.result.retCode = 0;
            } else {
                l3vpnTraceRpt.result.isSuccess = false;
                l3vpnTraceRpt.result.retCode = 603980441;
            }
        } else {
            l3vpnTraceRpt.result.isSuccess = false;
            l3vpnTraceRpt.result.retCode = 555798761;
        }
    }

    /**
     * Builds an LSP ping report on event 65730. Unlike most builders, it does not call
     * setDefaultAsnValue on the report. When the context has no LSP ping collection, it logs an
     * error and returns 555798760 without sending.
     */
    private int sendLspPingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        Collection<LspPingResult> lspPingResults = queryContext.getQueryResult(LspPingResult.class);
        if (null == lspPingResults) {
            LOGGER.error("The lspPingResults is null");
            return 555798760;
        }
        QAsnLspPingRpt lspPingRpt = new QAsnLspPingRpt();
        for (LspPingResult eachlspPingResult : lspPingResults) {
            // setLspPingRpt writes identifiers, statistics and the result for each row,
            // overwriting the previous row's values.
            setLspPingRpt(lspPingRpt, testCaseInfo, eachlspPingResult);
            // finished is a boolean here: true only for a non-null FINISHED status.
            lspPingRpt.finished =
                (null != eachlspPingResult.getStatus())
                    && LspPingResult.STATUS_ENUM.FINISHED.intValue() == eachlspPingResult
                    .getStatus();
            Collection<LspPingResultDetail> pingResultDetails =
                eachlspPingResult.getLspPingResultDetails();
            if (null != pingResultDetails) {
                for (LspPingResultDetail lspPingResultDetail : pingResultDetails) {
                    QAsnPing ping = new QAsnPing();
                    // Unlike the L3VPN ping entries, neID is taken from each detail row.
                    ping.neID = AsnUtil.intValue(lspPingResultDetail.getDevID());
                    ping.destination =
                        AsnUtil.getBytes(lspPingResultDetail.getDestIpAddr());
                    ping.pktLen = AsnUtil.intValue(lspPingResultDetail.getPacketSize());
                    ping.pktSeq = AsnUtil.intValue(lspPingResultDetail.getIndex());
                    ping.ttl = AsnUtil.intValue(lspPingResultDetail.getTtl());
                    ping.delay = AsnUtil.intValue(lspPingResultDetail.getRtt());
                    lspPingRpt.pingList.add(ping);
                }
            }
        }
        // The service FDN block is built after the loop from the test case alone, with MOC TUNNEL,
        // so it is present even when there are no rows.
        lspPingRpt.serviceFDN = new QAsnUniResID();
        lspPingRpt.serviceFDN.strFDN = AsnUtil.getBytes(testCaseInfo.getFdn());
        lspPingRpt.serviceFDN.neID = testCaseInfo.getDevID();
        lspPingRpt.serviceFDN.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);

        // 发送ping回复消息
        diagCommon.sendNoReliableEvent(65730,
            lspPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65730,
                lspPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        // Returns the code as set by the last row; this builder does not map null or -1 to 0.
        return lspPingRpt.result.retCode;
    }

    /**
     * Copies the test case identifiers and one row's statistics into the report and derives the
     * result. Error type 0 with replies gives 0, and error type 0 with 0 received gives 555798761.
     * Any other error type gives 555798665.
     */
    private void setLspPingRpt(QAsnLspPingRpt lspPingRpt, TestCaseInfo testCaseInfo,
                               LspPingResult eachlspPingResult) {
        // 设置测量资源标识
        lspPingRpt.testCaseID = testCaseInfo.getResID();
        lspPingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
        // 统计
        lspPingRpt.statistic.neID = AsnUtil.intValue(eachlspPingResult.getDevID());
        lspPingRpt.statistic.txNum = AsnUtil.intValue(eachlspPingResult.getPacketSend());
        lspPingRpt.statistic.rxNum = AsnUtil.intValue(eachlspPingResult.getPacketRecv());
        lspPingRpt.statistic.txFailNum = -1;
        lspPingRpt.statistic.timeoutNum = -1;
        lspPingRpt.statistic.initFailNum = -1;
        lspPingRpt.statistic.lossRate =
            (AsnUtil.intValue(eachlspPingResult.getLossRatio()) * 100);
        lspPingRpt.statistic.minDelay = (AsnUtil.intValue(eachlspPingResult.getRttMin()));
        lspPingRpt.statistic.avgDelay =
            (AsnUtil.intValue(eachlspPingResult.getRttAverage()));
        lspPingRpt.statistic.maxDelay = (AsnUtil.intValue(eachlspPingResult.getRttMax()));
        // 测量结果
        if (0 == eachlspPingResult.getErrorType()) {
            lspPingRpt.result.isSuccess = true;
            lspPingRpt.result.retCode = 0;
            if (0 == eachlspPingResult.getPacketRecv()) {
                lspPingRpt.result.isSuccess = false;
                lspPingRpt.result.retCode = 555798761;
            }
        } else {
            lspPingRpt.result.isSuccess = false;
            lspPingRpt.result.retCode = 555798665;
        }
    }

    /**
     * Builds an EVPN MAC ping report on event 11545717. Per-row fields come from
     * setEvpnMacPingResult, and ping entries from all rows go into oMacPingResult.pingList. The
     * returned code is the last row's, though notifyTestCaseResult discards it.
     */
    private int sendEvpnMacPingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        Collection<EvpnMacPingResult> evpnMacPingResults =
            queryContext.getQueryResult(EvpnMacPingResult.class);
        if (null == evpnMacPingResults) {
            LOGGER.error("The evpnMacPingResults is null");
            return 555798760;
        }

        QAsnEvpnMacPingRpt evpnMacPingRpt = new QAsnEvpnMacPingRpt();
        for (EvpnMacPingResult evpnMacPingResult : evpnMacPingResults) {
            setEvpnMacPingResult(evpnMacPingRpt, testCaseInfo, evpnMacPingResult);
            Collection<EvpnPingResultDetail> pingResultDetails = evpnMacPingResult.getEvpnPingResultDetails();
            if (null != pingResultDetails) {
                for (EvpnPingResultDetail evpnPingResultDetail : pingResultDetails) {
                    QAsnPing ping = new QAsnPing();
                    ping.neID = AsnUtil.intValue(evpnPingResultDetail.getDevID());
                    ping.destination = AsnUtil.getBytes(evpnPingResultDetail.getDestIpAddr());
                    ping.pktLen = AsnUtil.intValue(evpnPingResultDetail.getPacketSize());
                    ping.pktSeq = AsnUtil.intValue(evpnPingResultDetail.getIndex());
                    // Entries are sent with ttl -1 rather than a value from the detail.
                    ping.ttl = -1;
                    ping.delay = AsnUtil.intValue(evpnPingResultDetail.getRtt());
                    evpnMacPingRpt.oMacPingResult.pingList.add(ping);
                }
            }
            //MO分解网元对象ID
            String lsrid = diagCommon.queryLsrIDByDevID(testCaseInfo.getDevID());
            // The OID key is rebuilt inside the loop from test case values only, so every
            // iteration writes the same key. With no rows, this assignment never runs.
            String strkey = lsrid + "," + testCaseInfo.getResID();
            evpnMacPingRpt.testCaseOID = AsnUtil.getBytes(strkey);
        }

        // 发送EVPN Mac ping回复消息
        diagCommon.sendNoReliableEvent(11545717,
            evpnMacPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545717,
                evpnMacPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        return evpnMacPingRpt.result.retCode;
    }

    /**
     * Writes identifiers, the EVPN key with MOC BD, statistics, result and finished from one row.
     * Error type 0 with at least one reply gives 0, and with none gives 555798761. Any other error
     * type gives 555798665.
     */
    private void setEvpnMacPingResult(QAsnEvpnMacPingRpt evpnMacPingRpt, TestCaseInfo testCaseInfo,
                                      EvpnMacPingResult evpnMacPingResult) {
        // 设置测量资源标识
        evpnMacPingRpt.testCaseID = testCaseInfo.getResID();
        // The EVPN key takes neID and FDN from the test case; getFdn must be non-null for
        // getBytes.
        evpnMacPingRpt.oMacPingResult.evpnKey.neID = testCaseInfo.getDevID();
        evpnMacPingRpt.oMacPingResult.evpnKey.strFDN = testCaseInfo.getFdn()
                                                                   .getBytes(StandardCharsets.UTF_8);
        evpnMacPingRpt.oMacPingResult.evpnKey.strMOC = "BD".getBytes(StandardCharsets.UTF_8);
        evpnMacPingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
        // 统计
        evpnMacPingRpt.oMacPingResult.statistic.neID = AsnUtil.intValue(evpnMacPingResult.getDevID());
        evpnMacPingRpt.oMacPingResult.statistic.txNum = AsnUtil.intValue(evpnMacPingResult.getPacketSend());
        evpnMacPingRpt.oMacPingResult.statistic.rxNum = AsnUtil.intValue(evpnMacPingResult.getPacketRecv());
        evpnMacPingRpt.oMacPingResult.statistic.txFailNum = -1;
        evpnMacPingRpt.oMacPingResult.statistic.timeoutNum = -1;
        evpnMacPingRpt.oMacPingResult.statistic.initFailNum = -1;
        evpnMacPingRpt.oMacPingResult.statistic.lossRate = (AsnUtil.intValue(evpnMacPingResult.getLossRatio()) * 100);
        evpnMacPingRpt.oMacPingResult.statistic.minDelay = (AsnUtil.intValue(evpnMacPingResult.getRttMin()));
        evpnMacPingRpt.oMacPingResult.statistic.avgDelay = (AsnUtil.intValue(evpnMacPingResult.getAverageRtt()));
        evpnMacPingRpt.oMacPingResult.statistic.maxDelay = (AsnUtil.intValue(evpnMacPingResult.getRttMax()));
        // 测量结果
        if (0 == evpnMacPingResult.getErrorType()) {
            evpnMacPingRpt.result.isSuccess = true;
            evpnMacPingRpt.result.retCode = 0;
            if (0 == evpnMacPingResult.getPacketRecv()) {
                evpnMacPingRpt.result.isSuccess = false;
                evpnMacPingRpt.result.retCode = 555798761;
            }
        } else {
            evpnMacPingRpt.result.isSuccess = false;
            evpnMacPingRpt.result.retCode = 555798665;
        }
        // 测试完成
        evpnMacPingRpt.finished = (null != evpnMacPingResult.getStatus())
                && (EvpnMacPingResult.STATUS_ENUM.FINISHED.intValue() == evpnMacPingResult.getStatus());
    }

    /**
     * Builds a PW ping report from EVPN VPWS rows on event 11545734. Statistics, the key with MOC
     * EVPL and the ping entries come from setEvpnVpwsPingRpt, while the result and finished are
     * decided here per row. A null or -1 code is returned as 0.
     */
    private int sendEvpnVpwsPingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        Collection<EvpnVpwsPingResult> evpnVpwsPingResults = queryContext.getQueryResult(EvpnVpwsPingResult.class);
        if (null == evpnVpwsPingResults) {
            LOGGER.error("The evpnVpwsPingResults is null");
            return 555798760;
        }
        //结构体赋值
        QAsnPwe3PwPingRpt evpnVpwsPingRpt = new QAsnPwe3PwPingRpt();
        for (EvpnVpwsPingResult eachEvpnVpwsPingResult : evpnVpwsPingResults) {
            setEvpnVpwsPingRpt(evpnVpwsPingRpt, testCaseInfo, eachEvpnVpwsPingResult);
            //错误码
            if ((null != eachEvpnVpwsPingResult.getErrorType()) && (0 == eachEvpnVpwsPingResult.getErrorType())) {
                // The reply test is nested inside the error-type test. Error type 0 with 0
                // received gives 555798761, and error type 0 with replies gives 0. A null or other
                // error type gives 555798665.
                if (0 == eachEvpnVpwsPingResult.getPacketRecv()) {
                    evpnVpwsPingRpt.result.isSuccess = false;
                    evpnVpwsPingRpt.result.retCode = 555798761;
                } else {
                    evpnVpwsPingRpt.result.isSuccess = true;
                    evpnVpwsPingRpt.result.retCode = 0;
                }
            } else {
                evpnVpwsPingRpt.result.isSuccess = false;
                evpnVpwsPingRpt.result.retCode = 555798665;
            }
            // 测试完成
            evpnVpwsPingRpt.finished = null != eachEvpnVpwsPingResult.getStatus()
                    && EvpnVpwsPingResult.STATUS_ENUM.FINISHED.intValue() == eachEvpnVpwsPingResult.getStatus();

            // poNepwkey uses the same comma-joined key shape as the L3VPN OID, rebuilt on each row
            // from test case values only.
            String lsrid = diagCommon.queryLsrIDByDevID(testCaseInfo.getDevID());
            String strPwkey = lsrid + "," + testCaseInfo.getResID();
            evpnVpwsPingRpt.poNepwkey = AsnUtil.getBytes(strPwkey);
        }
        diagCommon.sendNoReliableEvent(11545734, evpnVpwsPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545734, evpnVpwsPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        if ((null == evpnVpwsPingRpt.result.retCode) || (evpnVpwsPingRpt.result.retCode == -1)) {
            return 0;
        }

        return evpnVpwsPingRpt.result.retCode;
    }

    /**
     * Fills identifiers and the PW key, copies statistics, and appends one ping entry per detail.
     * It never writes result or finished; the caller sets those after it returns.
     */
    private void setEvpnVpwsPingRpt(QAsnPwe3PwPingRpt evpnVpwsPingRpt, TestCaseInfo testCaseInfo, EvpnVpwsPingResult eachEvpnVpwsPingResult) {
        // 设置测量资源标识
        evpnVpwsPingRpt.testCaseID = testCaseInfo.getResID();
        evpnVpwsPingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
        // 统计
        evpnVpwsPingRpt.pwPingResult.pwKey.neID = testCaseInfo.getDevID();
        evpnVpwsPingRpt.pwPingResult.pwKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
        // MOC is EVPL here, whereas the PWE3 and VPLS builders write PW into the same key field.
        evpnVpwsPingRpt.pwPingResult.pwKey.strMOC = "EVPL".getBytes(StandardCharsets.UTF_8);
        evpnVpwsPingRpt.pwPingResult.pingStatistic.neID = AsnUtil.intValue(eachEvpnVpwsPingResult.getDevID());
        evpnVpwsPingRpt.pwPingResult.pingStatistic.txNum = AsnUtil.intValue(eachEvpnVpwsPingResult.getPacketSend());
        evpnVpwsPingRpt.pwPingResult.pingStatistic.rxNum = AsnUtil.intValue(eachEvpnVpwsPingResult.getPacketRecv());
        evpnVpwsPingRpt.pwPingResult.pingStatistic.txFailNum = -1;
        evpnVpwsPingRpt.pwPingResult.pingStatistic.timeoutNum = -1;
        evpnVpwsPingRpt.pwPingResult.pingStatistic.initFailNum = -1;
        evpnVpwsPingRpt.pwPingResult.pingStatistic.lossRate = AsnUtil.intValue(eachEvpnVpwsPingResult.getLossRatio()) * 100;
        evpnVpwsPingRpt.pwPingResult.pingStatistic.minDelay = AsnUtil.intValue(eachEvpnVpwsPingResult.getRttMin());
        evpnVpwsPingRpt.pwPingResult.pingStatistic.avgDelay = AsnUtil.intValue(eachEvpnVpwsPingResult.getRttAverage());
        evpnVpwsPingRpt.pwPingResult.pingStatistic.maxDelay = AsnUtil.intValue(eachEvpnVpwsPingResult.getRttMax());
        //详细信息
        Collection<EvpnVpwsPingResultDetail> evpnVpwsPingResultDetails = eachEvpnVpwsPingResult.getEvpnVpwsPingResultDetails();
        if (null != evpnVpwsPingResultDetails) {
            for (EvpnVpwsPingResultDetail evpnVpwsPingResultDetail : evpnVpwsPingResultDetails) {
                QAsnPing ping = new QAsnPing();
                ping.neID = AsnUtil.intValue(evpnVpwsPingResultDetail.getDevID());
                ping.destination = AsnUtil.getBytes(evpnVpwsPingResultDetail.getDestIpAddr());
                ping.pktLen = AsnUtil.intValue(evpnVpwsPingResultDetail.getPacketSize());
                ping.pktSeq = AsnUtil.intValue(evpnVpwsPingResultDetail.getIndex());
                // As with EVPN MAC ping, entries carry ttl -1.
                ping.ttl = -1;
                ping.delay = AsnUtil.intValue(evpnVpwsPingResultDetail.getRtt());
                evpnVpwsPingRpt.pwPingResult.pingList.add(ping);
            }
        }
    }

    /**
     * Builds a PW trace report from EVPN VPWS trace rows on event 11545740. Hop entries and the
     * result come from evpnVpwsTraceSumTTL, and a null or empty detail collection is reported as
     * 555798761.
     */
    private int sendEvpnVpwsTraceRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        QAsnPwe3PwTracertRpt evpnVpwsTraceRpt = new QAsnPwe3PwTracertRpt();
        AsnUtil.setDefaultAsnValue(evpnVpwsTraceRpt);

        // 从查询结果EVPN诊断表中读取内容
        Collection<EvpnVpwsTraceResult> evpnVpwsTraceResults = queryContext.getQueryResult(EvpnVpwsTraceResult.class);
        if (null == evpnVpwsTraceResults) {
            return 555798760;
        }

        for (EvpnVpwsTraceResult evpnVpwsTrace : evpnVpwsTraceResults) {
            evpnVpwsTraceRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            evpnVpwsTraceRpt.testCaseID = testCaseInfo.getResID();
            //测试完成
            evpnVpwsTraceRpt.finished = null != evpnVpwsTrace.getStatus()
                    && EvpnVpwsTraceResult.STATUS_ENUM.FINISHED.intValue() == evpnVpwsTrace.getStatus();
            evpnVpwsTraceRpt.pwTracertResult.pwKey.neID = testCaseInfo.getDevID();
            evpnVpwsTraceRpt.pwTracertResult.pwKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
            evpnVpwsTraceRpt.pwTracertResult.pwKey.strMOC = "EVPL".getBytes(StandardCharsets.UTF_8);

            //trace详细信息
            Collection<EvpnVpwsTraceResultDetail> evpnVpwsTraceDetails = evpnVpwsTrace.getEvpnVpwsTraceResultDetails();
            // CollectionUtils.isEmpty covers both null and empty, so the aggregator only receives
            // collections with at least one detail.
            if (CollectionUtils.isEmpty(evpnVpwsTraceDetails)) {
                evpnVpwsTraceRpt.result.isSuccess = false;
                evpnVpwsTraceRpt.result.retCode = 555798761;
            } else {
                evpnVpwsTraceSumTTL(evpnVpwsTraceDetails, evpnVpwsTraceRpt);
            }

            // poNepwkey is the looked-up value and the resource ID joined by a comma, rewritten
            // identically for each row.
            String lsrid = diagCommon.queryLsrIDByDevID(testCaseInfo.getDevID());
            String strPwkey = lsrid + "," + testCaseInfo.getResID();
            evpnVpwsTraceRpt.poNepwkey = AsnUtil.getBytes(strPwkey);
        }
        // 发送EVPN VPWS诊断Trace回复消息
        diagCommon.sendNoReliableEvent(11545740, evpnVpwsTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545740, evpnVpwsTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
        // Null or -1 codes are returned as 0, as in the other trace builders.
        if (null == evpnVpwsTraceRpt.result.retCode || evpnVpwsTraceRpt.result.retCode == -1) {
            return 0;
        }
        return evpnVpwsTraceRpt.result.retCode;
    }

    /**
     * Builds an LSP trace report on event 65731, with hop entries from lspTraceSumTTL and a
     * service FDN with MOC TUNNEL. Returns 555798760 when the context has no LSP trace collection,
     * and maps an unset or -1 code to 0.
     */
    private int sendLspTraceRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        QAsnLspTracertRpt lspTraceRpt = new QAsnLspTracertRpt();
        AsnUtil.setDefaultAsnValue(lspTraceRpt);
        // 从查询结果LSP诊断表中读取内容
        Collection<LspTraceResult> lspTraceResults = queryContext.getQueryResult(LspTraceResult.class);
        if (null == lspTraceResults) {
            return 555798760;
        }
        for (LspTraceResult lspTraceResult : lspTraceResults) {
            lspTraceRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            lspTraceRpt.testCaseID = testCaseInfo.getResID();
            lspTraceRpt.finished = (null != lspTraceResult.getStatus())
                    && (LspTraceResult.STATUS_ENUM.FINISHED.intValue() == lspTraceResult.getStatus());
            // tracertList is replaced with a new list for each row, so only the last row's hops
            // are sent. This differs from the L3VPN and PW trace builders, which append across
            // rows.
            lspTraceRpt.tracertList = new QAsnTracertList();
            //trace详细信息
            Collection<LspTraceResultDetail> lspTraceResultDetails = lspTraceResult.getLspTraceResultDetails();
            // A row without details sets 555798761 directly; otherwise the aggregator sets the
            // result.
            if (CollectionUtils.isEmpty(lspTraceResultDetails)) {
                lspTraceRpt.result.isSuccess = false;
                lspTraceRpt.result.retCode = 555798761;
            } else {
                // 以TTL重新获取数据
                lspTraceSumTTL(lspTraceResultDetails, lspTraceRpt);
            }
        }
        // The service FDN is filled after the loop and is present even for an empty result
        // collection.
        lspTraceRpt.serviceFDN = new QAsnUniResID();
        lspTraceRpt.serviceFDN.strFDN = AsnUtil.getBytes(testCaseInfo.getFdn());
        lspTraceRpt.serviceFDN.neID = testCaseInfo.getDevID();
        lspTraceRpt.serviceFDN.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);

        // 发送LSP诊断Trace回复消息
        diagCommon.sendNoReliableEvent(65731, lspTraceRpt);
        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65731, lspTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("DiagResultApi session.sendReliableEvent sendRpt error. Msg:", e);
        }
        // Null or -1 codes become 0 for the caller only; the sent report keeps its value.
        if ((null == lspTraceRpt.result.retCode) || (-1 == lspTraceRpt.result.retCode)) {
            return 0;
        }
        return lspTraceRpt.result.retCode;
    }

    /**
     * Groups LSP trace details by TTL, creating each list with its first detail, so no list is
     * empty. Two details with TTL 1 and one with TTL 2 give a map of TTL 1 to two details and TTL
     * 2 to one.
     */
    private HashMap<Integer, ArrayList<LspTraceResultDetail>> getLspTraceSumTTLMap(Collection<LspTraceResultDetail>
                                                                                       lspTraceResultDetails) {
        HashMap<Integer, ArrayList<LspTraceResultDetail>> hm = new HashMap<Integer, ArrayList<LspTraceResultDetail>>();
        /* 以TTL分类 */
        for (LspTraceResultDetail traceResultDetail : lspTraceResultDetails) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<LspTraceResultDetail> arr = new ArrayList<LspTraceResultDetail>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }
        return hm;
    }

    /**
     * Turns each TTL group into one hop entry holding delays and the last detail's device, address
     * and label. It then hands the reply flag and the zero-address count to fillLspTraceErrorCode.
     */
    private void lspTraceSumTTL(Collection<LspTraceResultDetail> lspTraceResultDetails,
                                QAsnLspTracertRpt lspTraceRpt) {
        HashMap<Integer, ArrayList<LspTraceResultDetail>> hm = getLspTraceSumTTLMap(lspTraceResultDetails);

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<LspTraceResultDetail>>> itertor =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<LspTraceResultDetail>> entry = itertor.next();
            ArrayList<LspTraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert otracert = new QAsnTracert();
            otracert.maxDelay = -1;
            otracert.minDelay = -1;
            otracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            otracert.pktSeq = ittlNms;
            boolean isFirstPkt = true;
            for (LspTraceResultDetail rDetail : detailList) {
                otracert.neID = AsnUtil.intValue(rDetail.getDevID());
                otracert.midIp = AsnUtil.getBytes(rDetail.getDsIpAddr());

                // The label is carried as a BigInteger parsed from its string form, and a null
                // label leaves poDsLabel null. Each detail overwrites it, so the last detail's
                // label wins.
                otracert.poDsLabel = null != rDetail.getDsLabel() ? new BigInteger(rDetail.getDsLabel().toString()) : null;
                if (!rDetail.getDsIpAddr().equals("0.0.0.0")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                // Same first-RTT seeding as the IPv4 L3VPN aggregator.
                if ((null != (rDetail.getRtt())) && (isFirstPkt)) {
                    tmpRtt = rDetail.getRtt().intValue();
                    otracert.maxDelay = tmpRtt;
                    otracert.minDelay = tmpRtt;
                    isFirstPkt = false;
                }
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }
                if (tmpRtt > otracert.maxDelay) {
                    otracert.maxDelay = tmpRtt;
                }
                // Min has no -1 test here, so a detail without an RTT that comes before the first
                // RTT cannot lower it. RTTs none then 20 give max 0 then 20, min 20, total 20 and
                // avg 20/2 = 10.
                if (tmpRtt < otracert.minDelay) {
                    otracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            otracert.avgDelay = totle / detailList.size();
            lspTraceRpt.tracertList.add(otracert);
        }
        fillLspTraceErrorCode(iResultCode, count, lspTraceRpt);
    }

    private void fillLspTraceErrorCode(int iResultCode, int count, QAsnLspTracertRpt lspTraceRpt) {
        if (0 == iResultCode) {
            if (0 == count) {
                lspTraceRpt.result.isSuccess = true;
                lspTraceRpt.result.retCode = 0;
            } else {
                lspTraceRpt.result.isSuccess = false;
                lspTraceRpt.result.retCode = 603980441;
            }
        } else {
            lspTraceRpt.result.isSuccess = false;
            lspTraceRpt.result.retCode = 555798665;
        }
    }

    /**
     * Builds a PW ping report from PWE3 ping rows on event 65726, without setDefaultAsnValue. Key,
     * statistics, result and finished are written per row, so the last row wins, while every row's
     * ping entries are appended. Returns the last row's code.
     */
    private int sendPwe3PingRpt(final QuerySchemaTranslatorContext queryContext,
                                final TestCaseInfo testCaseInfo) {
        QAsnPwe3PwPingRpt pwe3PingRpt = new QAsnPwe3PwPingRpt();

        // 从查询结果PW诊断表中读取内容
        Collection<Pwe3PingResult> pwe3PingResults = queryContext.getQueryResult(Pwe3PingResult.class);
        if (null == pwe3PingResults) {
            return 555798760;
        }

        for (Pwe3PingResult pwe3Ping : pwe3PingResults) {
            pwe3PingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            pwe3PingRpt.testCaseID = testCaseInfo.getResID();
            pwe3PingRpt.pwPingResult.pwKey.neID = testCaseInfo.getDevID();
            pwe3PingRpt.pwPingResult.pwKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
            pwe3PingRpt.pwPingResult.pwKey.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
            pwe3PingRpt.pwPingResult.pingStatistic.neID = AsnUtil.intValue(pwe3Ping.getDevID());
            pwe3PingRpt.pwPingResult.pingStatistic.txNum = AsnUtil.intValue(pwe3Ping.getPacketSend());
            pwe3PingRpt.pwPingResult.pingStatistic.rxNum = AsnUtil.intValue(pwe3Ping.getPacketRecv());
            pwe3PingRpt.pwPingResult.pingStatistic.txFailNum = -1;
            pwe3PingRpt.pwPingResult.pingStatistic.timeoutNum = -1;
            pwe3PingRpt.pwPingResult.pingStatistic.initFailNum = -1;
            pwe3PingRpt.pwPingResult.pingStatistic.lossRate = (AsnUtil.intValue(pwe3Ping.getLossRatio()) * 100);
            pwe3PingRpt.pwPingResult.pingStatistic.minDelay = (AsnUtil.intValue(pwe3Ping.getRttMin()));
            pwe3PingRpt.pwPingResult.pingStatistic.avgDelay = (AsnUtil.intValue(pwe3Ping.getRttAverage()));
            pwe3PingRpt.pwPingResult.pingStatistic.maxDelay = (AsnUtil.intValue(pwe3Ping.getRttMax()));

            // 测量结果
            if ((null != pwe3Ping.getErrorType()) && (0 == pwe3Ping.getErrorType())) {
                pwe3PingRpt.result.isSuccess = true;
                pwe3PingRpt.result.retCode = 0;
                // Error type 0 with 0 received turns the success just set into 555798761.
                if (0 == pwe3Ping.getPacketRecv()) {
                    pwe3PingRpt.result.isSuccess = false;
                    pwe3PingRpt.result.retCode = 555798761;
                }
            } else {
                pwe3PingRpt.result.isSuccess = false;
                pwe3PingRpt.result.retCode = 555798665;
            }

            // 测试完成
            pwe3PingRpt.finished = (null != pwe3Ping.getStatus())
                    && (Pwe3PingResult.STATUS_ENUM.FINISHED.intValue() == pwe3Ping.getStatus());
            // 查询PWPing详细表
            Collection<Pwe3PingResultDetail> pwe3PingDetails = pwe3Ping.getPwe3PingResultDetails();
            if (null != pwe3PingDetails) {
                for (Pwe3PingResultDetail pingDetail : pwe3PingDetails) {
                    QAsnPing ping = new QAsnPing();
                    // Ping entries take neID from the test case device, not from the detail row.
                    ping.neID = testCaseInfo.getDevID();
                    ping.destination = AsnUtil.getBytes(pingDetail.getDestIpAddr());
                    ping.pktLen = AsnUtil.intValue(pingDetail.getPacketSize());
                    ping.pktSeq = AsnUtil.intValue(pingDetail.getIndex());
                    ping.ttl = AsnUtil.intValue(pingDetail.getTtl());
                    ping.delay = AsnUtil.intValue(pingDetail.getRtt());
                    pwe3PingRpt.pwPingResult.pingList.add(ping);
                }
            }
        }

        // 发送PW ping回复消息
        diagCommon.sendNoReliableEvent(65726, pwe3PingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65726, pwe3PingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        return pwe3PingRpt.result.retCode;
    }

    /**
     * Builds a PW ping report from VPLS ping rows and sends it only through diagCommon, on event
     * 65726, the same event as the PWE3 ping report. It writes statistics, ping entries,
     * identifiers and the key, but neither the result nor finished. The code returned is whatever
     * the report holds, with null or -1 mapped to 0.
     */
    private int sendVplsPingRpt(final QuerySchemaTranslatorContext queryContext,
                                final TestCaseInfo testCaseInfo) {
        QAsnPwe3PwPingRpt vplsPingRpt = new QAsnPwe3PwPingRpt();

        // 从查询结果VPLS诊断表中读取内容
        Collection<VplsPingResult> vplsPingResults = queryContext.getQueryResult(VplsPingResult.class);
        if (null == vplsPingResults) {
            return 555798760;
        }

        for (VplsPingResult vplsPing : vplsPingResults) {
            //统计信息
            vplsPingRpt.pwPingResult.pingStatistic.avgDelay = AsnUtil.intValue(vplsPing.getRttAverage());
            // Loss rate is scaled by 100 as elsewhere; the three failure counters are not written
            // by this builder.
            vplsPingRpt.pwPingResult.pingStatistic.lossRate = AsnUtil.intValue(vplsPing.getLossRatio()) * 100;
            vplsPingRpt.pwPingResult.pingStatistic.maxDelay = AsnUtil.intValue(vplsPing.getRttMax());
            vplsPingRpt.pwPingResult.pingStatistic.minDelay = AsnUtil.intValue(vplsPing.getRttMin());
            vplsPingRpt.pwPingResult.pingStatistic.neID = AsnUtil.intValue(vplsPing.getDevID());
            vplsPingRpt.pwPingResult.pingStatistic.rxNum = AsnUtil.intValue(vplsPing.getPacketRecv());
            vplsPingRpt.pwPingResult.pingStatistic.txNum = AsnUtil.intValue(vplsPing.getPacketSend());
            //ping详细信息
            Collection<VplsPingResultDetail> vplsPingDetails = vplsPing.getVplsPingResultDetails();
            if (null != vplsPingDetails) {
                for (VplsPingResultDetail pingDetail : vplsPingDetails) {
                    QAsnPing ping = new QAsnPing();
                    ping.delay = AsnUtil.intValue(pingDetail.getRtt());
                    ping.destination = AsnUtil.getBytes(pingDetail.getDestIpAddr());
                    ping.neID = AsnUtil.intValue(pingDetail.getDevID());
                    ping.pktLen = AsnUtil.intValue(pingDetail.getPacketSize());
                    ping.pktSeq = AsnUtil.intValue(pingDetail.getIndex());
                    ping.ttl = AsnUtil.intValue(pingDetail.getTtl());

                    vplsPingRpt.pwPingResult.pingList.add(ping);
                }
            }
            // Identifiers and the PW key with MOC PW are written after each row's details,
            // overwriting the previous row's values.
            vplsPingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            vplsPingRpt.testCaseID = testCaseInfo.getResID();
            vplsPingRpt.pwPingResult.pwKey.neID = testCaseInfo.getDevID();
            vplsPingRpt.pwPingResult.pwKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
            vplsPingRpt.pwPingResult.pwKey.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
        }

        // 发送vpls ping回复消息
        diagCommon.sendNoReliableEvent(65726, vplsPingRpt);

        if ((null == vplsPingRpt.result.retCode) || (vplsPingRpt.result.retCode == -1)) {
            return 0;
        }

        return vplsPingRpt.result.retCode;
    }

    /**
     * Builds a PW trace report from PWE3 trace rows on event 65727. For each row it writes
     * identifiers, finished and the PW key, then either the empty-detail failure or the aggregated
     * hops.
     */
    private int sendPwe3TraceRpt(QuerySchemaTranslatorContext queryContext,
                                 TestCaseInfo testCaseInfo) {
        QAsnPwe3PwTracertRpt pwe3TraceRpt = new QAsnPwe3PwTracertRpt();
        AsnUtil.setDefaultAsnValue(pwe3TraceRpt);

        // 从查询结果PWE3诊断表中读取内容
        Collection<Pwe3TraceResult> pwe3TraceResults = queryContext.getQueryResult(Pwe3TraceResult.class);
        if (null == pwe3TraceResults) {
            return 555798760;
        }

        for (Pwe3TraceResult pwe3Trace : pwe3TraceResults) {
            pwe3TraceRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            pwe3TraceRpt.testCaseID = testCaseInfo.getResID();

            //测试完成
            pwe3TraceRpt.finished = null != pwe3Trace.getStatus()
                    && Pwe3TraceResult.STATUS_ENUM.FINISHED.intValue() == pwe3Trace.getStatus();
            //Trace结果
            pwe3TraceRpt.pwTracertResult.pwKey.neID = testCaseInfo.getDevID();
            pwe3TraceRpt.pwTracertResult.pwKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
            pwe3TraceRpt.pwTracertResult.pwKey.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
            //trace详细信息
            Collection<Pwe3TraceResultDetail> pwe3TraceDetails = pwe3Trace.getPwe3TraceResultDetails();
            // Null or empty details give 555798761 for this row, which a later row can overwrite.
            if (CollectionUtils.isEmpty(pwe3TraceDetails)) {
                pwe3TraceRpt.result.isSuccess = false;
                pwe3TraceRpt.result.retCode = 555798761;
            } else {
                pwe3TraceSumTTL(pwe3TraceDetails, pwe3TraceRpt);
            }
        }

        // 发送PWE3 trace回复消息
        diagCommon.sendNoReliableEvent(65727, pwe3TraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65727,
                pwe3TraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }

        // Null or -1 codes are returned as 0.
        if ((null == pwe3TraceRpt.result.retCode) || (pwe3TraceRpt.result.retCode == -1)) {
            return 0;
        }

        return pwe3TraceRpt.result.retCode;
    }

    /**
     * Same grouping, first-RTT seeding and min rule as the LSP aggregator. Hop entries go into
     * pwTracertResult.tracertList and accumulate across rows, and the all-zero-address outcome is
     * 555798665.
     */
    private void pwe3TraceSumTTL(Collection<Pwe3TraceResultDetail> pwe3TraceResultDetails,
                                 QAsnPwe3PwTracertRpt pwe3TraceRpt) {
        HashMap<Integer, ArrayList<Pwe3TraceResultDetail>> hm = new HashMap<Integer, ArrayList<Pwe3TraceResultDetail>>();
        /* 以TTL分类 */
        for (Pwe3TraceResultDetail traceResultDetail : pwe3TraceResultDetails) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<Pwe3TraceResultDetail> arr = new ArrayList<Pwe3TraceResultDetail>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<Pwe3TraceResultDetail>>> iterator =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (iterator.hasNext()) {
            HashMap.Entry<Integer, ArrayList<Pwe3TraceResultDetail>> entry = iterator.next();
            ArrayList<Pwe3TraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert otracert = new QAsnTracert();
            otracert.maxDelay = -1;
            otracert.minDelay = -1;
            otracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            otracert.pktSeq = ittlNms;
            boolean isFirstPkt = true;
            for (Pwe3TraceResultDetail rDetail : detailList) {
                otracert.neID = AsnUtil.intValue(rDetail.getDevID());
                otracert.midIp = AsnUtil.getBytes(rDetail.getDsIpAddr());
                if (!rDetail.getDsIpAddr().equals("0.0.0.0")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                if ((null != (rDetail.getRtt())) && (isFirstPkt)) {
                    tmpRtt = rDetail.getRtt().intValue();
                    otracert.maxDelay = tmpRtt;
                    otracert.minDelay = tmpRtt;
                    isFirstPkt = false;
                }
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }

                if (tmpRtt > otracert.maxDelay) {
                    otracert.maxDelay = tmpRtt;
                }
                if (tmpRtt < otracert.minDelay) {
                    otracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            otracert.avgDelay = (totle / detailList.size());
            // One hop entry per TTL group, appended to the list shared by every row of the report.
            pwe3TraceRpt.pwTracertResult.tracertList.add(otracert);
        }
        if (0 == iResultCode) {
            if (0 == count) {
                pwe3TraceRpt.result.isSuccess = true;
                pwe3TraceRpt.result.retCode = 0;
            } else {
                pwe3TraceRpt.result.isSuccess = false;
                pwe3TraceRpt.result.retCode = 603980441;
            }
        } else {
            pwe3TraceRpt.result.isSuccess = false;
            pwe3TraceRpt.result.retCode = 555798665;
        }
    }

    /**
     * Builds a PW trace report from VPLS trace rows, also on event 65727, and sends it only
     * through diagCommon. It stores the test name in poTestCaseNameInfo but sets neither finished
     * nor a PW key.
     */
    private int sendVplsTraceRpt(QuerySchemaTranslatorContext queryContext,
                                 TestCaseInfo testCaseInfo) {
        QAsnPwe3PwTracertRpt vplsTraceRpt = new QAsnPwe3PwTracertRpt();
        AsnUtil.setDefaultAsnValue(vplsTraceRpt);

        // 从查询结果VPLS诊断表中读取内容
        Collection<VplsTraceResult> vplsTraceResults = queryContext.getQueryResult(VplsTraceResult.class);
        if (null == vplsTraceResults) {
            return 555798760;
        }

        for (VplsTraceResult vplsTrace : vplsTraceResults) {
            vplsTraceRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            vplsTraceRpt.testCaseID = testCaseInfo.getResID();
            // getTestName must be non-null; the name is stored as UTF-8 bytes.
            vplsTraceRpt.poTestCaseNameInfo.strTestCaseName = testCaseInfo.getTestName().getBytes(StandardCharsets.UTF_8);
            //trace详细信息
            Collection<VplsTraceResultDetail> vplsTraceDetails = vplsTrace.getVplsTraceResultDetails();
            if (CollectionUtils.isEmpty(vplsTraceDetails)) {
                vplsTraceRpt.result.isSuccess = false;
                vplsTraceRpt.result.retCode = 555798761;
            } else {
                vplsTraceSumTTL(vplsTraceDetails, vplsTraceRpt);
            }
        }

        // 发送Vpls Trace回复消息
        diagCommon.sendNoReliableEvent(65727, vplsTraceRpt);

        // Null or -1 codes are returned as 0.
        if (null == vplsTraceRpt.result.retCode || vplsTraceRpt.result.retCode == -1) {
            return 0;
        }

        return vplsTraceRpt.result.retCode;
    }

    /**
     * Same algorithm as pwe3TraceSumTTL, except that the hop address and the no-reply test use
     * getDestIpAddr instead of getDsIpAddr.
     */
    private void vplsTraceSumTTL(Collection<VplsTraceResultDetail> vplsTraceDetails, QAsnPwe3PwTracertRpt vplsTraceRpt) {
        HashMap<Integer, ArrayList<VplsTraceResultDetail>> hm = new HashMap<Integer, ArrayList<VplsTraceResultDetail>>();
        /* 以TTL分类 */
        for (VplsTraceResultDetail traceResultDetail : vplsTraceDetails) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<VplsTraceResultDetail> arr = new ArrayList<VplsTraceResultDetail>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<VplsTraceResultDetail>>> itertor =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<VplsTraceResultDetail>> entry = itertor.next();
            ArrayList<VplsTraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert tracert = new QAsnTracert();
            tracert.maxDelay = -1;
            tracert.minDelay = -1;
            tracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            tracert.pktSeq = ittlNms;
            boolean isFirstPkt = true;
            for (VplsTraceResultDetail rDetail : detailList) {
                tracert.midIp = AsnUtil.getBytes(rDetail.getDestIpAddr());
                tracert.neID = AsnUtil.intValue(rDetail.getDevID());

                if (!rDetail.getDestIpAddr().equals("0.0.0.0")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                if ((null != (rDetail.getRtt())) && (isFirstPkt)) {
                    tmpRtt = rDetail.getRtt().intValue();
                    tracert.maxDelay = tmpRtt;
                    tracert.minDelay = tmpRtt;
                    isFirstPkt = false;
                }
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }

                if (tmpRtt > tracert.maxDelay) {
                    tracert.maxDelay = tmpRtt;
                }
                if (tmpRtt < tracert.minDelay) {
                    tracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            tracert.avgDelay = (totle / detailList.size());
            vplsTraceRpt.pwTracertResult.tracertList.add(tracert);
        }
        if (0 == iResultCode) {
            if (0 == count) {
                vplsTraceRpt.result.isSuccess = true;
                vplsTraceRpt.result.retCode = 0;
            } else {
                vplsTraceRpt.result.isSuccess = false;
                vplsTraceRpt.result.retCode = 603980441;
            }
        } else {
            vplsTraceRpt.result.isSuccess = false;
            vplsTraceRpt.result.retCode = 555798665;
        }
    }

    /**
     * Builds a ring ping report on event 11536629 from ring ping rows. It returns nothing, so its
     * outcome never reaches notifyTestCaseResult's return value. A null result collection ends it
     * silently without sending.
     */
    private void sendRingPingRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        QAsnSPRingPingRpt ringPingRpt = new QAsnSPRingPingRpt();
        AsnUtil.setDefaultAsnValue(ringPingRpt);

        // 从查询结果Ring诊断表中读取内容
        Collection<RingPingResult> ringPingResults = queryContext.getQueryResult(RingPingResult.class);
        if (null == ringPingResults) {
            return;
        }

        for (RingPingResult ringPing : ringPingResults) {
            ringPingRpt.testCaseID = testCaseInfo.getResID();
            ringPingRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);

            // 测量结果
            if ((null != ringPing.getErrorType()) && (0 == ringPing.getErrorType())) {
                ringPingRpt.result.isSuccess = true;
                ringPingRpt.result.retCode = 0;
                // As elsewhere, error type 0 with no reply becomes 555798761.
                if (0 == ringPing.getPacketRecv()) {
                    ringPingRpt.result.isSuccess = false;
                    ringPingRpt.result.retCode = 555798761;
                }
            } else {
                ringPingRpt.result.isSuccess = false;
                ringPingRpt.result.retCode = 555798665;
            }

            ringPingRpt.finished = null != ringPing.getStatus()
                    && RingPingResult.STATUS_ENUM.FINISHED.intValue() == ringPing.getStatus();

            // 统计
            ringPingRpt.statistic.neID = AsnUtil.intValue(ringPing.getDevID());
            ringPingRpt.statistic.txNum = AsnUtil.intValue(ringPing.getPacketSend());
            ringPingRpt.statistic.rxNum = AsnUtil.intValue(ringPing.getPacketRecv());
            // Unlike the other ping builders, txFailNum is packets sent minus packets received: 10
            // sent and 7 received gives 3. timeoutNum and initFailNum are not written.
            ringPingRpt.statistic.txFailNum = AsnUtil.intValue(ringPing.getPacketSend() - ringPing.getPacketRecv());
            ringPingRpt.statistic.lossRate = AsnUtil.intValue(ringPing.getLossRatio()) * 100;
            ringPingRpt.statistic.minDelay = AsnUtil.intValue(ringPing.getRttMin());
            ringPingRpt.statistic.avgDelay = AsnUtil.intValue(ringPing.getRttAverage());
            ringPingRpt.statistic.maxDelay = AsnUtil.intValue(ringPing.getRttMax());

            // 查询RingPing详细表
            Collection<RingPingResultDetail> ringPingDetails = ringPing.getRingPingResultDetails();
            if (null != ringPingDetails) {
                for (RingPingResultDetail ringResultDetail : ringPingDetails) {
                    QAsnSPRingPingRet pingRet = new QAsnSPRingPingRet();
                    // Direction and both node IDs come from the parent row and are repeated in
                    // each entry. Length, sequence, TTL, delay and device come from the detail.
                    pingRet.direction = AsnUtil.intValue(ringPing.getRingDirect());
                    pingRet.srcNodeID = AsnUtil.intValue(ringPing.getSrcNodeId());
                    pingRet.destNodeID = AsnUtil.intValue(ringPing.getDstNodeId());
                    pingRet.pktLen = AsnUtil.intValue(ringResultDetail.getPacketSize());
                    pingRet.pktSeq = AsnUtil.intValue(ringResultDetail.getIndex());
                    pingRet.ttl = AsnUtil.intValue(ringResultDetail.getTtl());
                    pingRet.delay = AsnUtil.intValue(ringResultDetail.getRtt());
                    pingRet.ringKey.neID = AsnUtil.intValue(ringResultDetail.getDevID());
                    // Each entry carries a ring key with the test case FDN and MOC RING.
                    pingRet.ringKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
                    pingRet.ringKey.strMOC = "RING".getBytes(StandardCharsets.UTF_8);

                    ringPingRpt.pingList.add(pingRet);
                }
            }
        }
        // Sent on event 11536629, first non-reliably and then reliably below.
        diagCommon.sendNoReliableEvent(11536629, ringPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11536629, ringPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Builds a ring trace report on event 11536630. Each row's details are aggregated by
     * ringTraceSumTTL with that row's direction, and hop entries from every row accumulate in
     * tracertList.
     */
    private void sendRingTraceRpt(QuerySchemaTranslatorContext queryContext, TestCaseInfo testCaseInfo) {
        QAsnSPRingTracertRpt ringTraceRpt = new QAsnSPRingTracertRpt();
        AsnUtil.setDefaultAsnValue(ringTraceRpt);

        // 从查询结果Ring诊断表中读取内容
        Collection<RingTraceResult> ringTraceResults = queryContext.getQueryResult(RingTraceResult.class);
        if (null == ringTraceResults) {
            LOGGER.error("sendRingTraceRpt() ringTraceResults is null");
            return;
        }

        for (RingTraceResult ringTrace : ringTraceResults) {
            ringTraceRpt.sessionID = testCaseInfo.getSessionID().getBytes(StandardCharsets.UTF_8);
            ringTraceRpt.testCaseID = testCaseInfo.getResID();
            ringTraceRpt.finished = null != ringTrace.getStatus()
                    && RingTraceResult.STATUS_ENUM.FINISHED.intValue() == ringTrace.getStatus();

            Collection<RingTraceResultDetail> ringTraceDetails = ringTrace.getRingTraceResultDetails();
            if (null != ringTraceDetails) {
                // 以TTL重新获取数据
                int iDirection = (null == ringTrace.getRingDirect()) ? -1 : ringTrace.getRingDirect();
                ringTraceSumTTL(ringTraceDetails, ringTraceRpt, iDirection, testCaseInfo);
            }
        }
        // 发送Ring Trace回复消息
        diagCommon.sendNoReliableEvent(11536630, ringTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11536630,
                ringTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Groups ring trace details by TTL like the other aggregators. A reply is recognised by a
     * responding node ID other than -1 rather than by address. Each hop also carries the
     * destination node, node type, direction and ring key of the last detail in its group.
     */
    private void ringTraceSumTTL(Collection<RingTraceResultDetail> ringTraceDetails,
                                 QAsnSPRingTracertRpt ringTraceRpt, int iDirection, TestCaseInfo testCaseInfo) {
        HashMap<Integer, ArrayList<RingTraceResultDetail>> hm = new HashMap<Integer, ArrayList<RingTraceResultDetail>>();
        /* 以TTL分类 */
        for (RingTraceResultDetail traceResultDetail : ringTraceDetails) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<RingTraceResultDetail> arr = new ArrayList<RingTraceResultDetail>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<RingTraceResultDetail>>> itertor =
            hm.entrySet().iterator();
        int ittlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<RingTraceResultDetail>> entry = itertor.next();
            ArrayList<RingTraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnSPRingTracertRet tracert = new QAsnSPRingTracertRet();
            tracert.maxDelay = -1;
            tracert.minDelay = -1;
            tracert.avgDelay = -1;
            int totle = 0;
            ittlNms++;
            // The ttl field receives the running entry number, not the group's TTL key.
            tracert.ttl = ittlNms;
            boolean isFirstPkt = true;
            for (RingTraceResultDetail rDetail : detailList) {
                tracert.destNodeID = AsnUtil.intValue(rDetail.getDstNodeId());
                tracert.rspNodeID = AsnUtil.intValue(rDetail.getRspNodeId());
                tracert.nodeType = AsnUtil.intValue(rDetail.getType());
                tracert.direction = iDirection;
                tracert.ringKey.neID = AsnUtil.intValue(rDetail.getDevID());
                tracert.ringKey.strFDN = testCaseInfo.getFdn().getBytes(StandardCharsets.UTF_8);
                tracert.ringKey.strMOC = "RING".getBytes(StandardCharsets.UTF_8);
                // The test reads rspNodeID after AsnUtil.intValue conversion; -1 counts as no
                // reply and increments count.
                if (-1 != tracert.rspNodeID) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                if ((null != (rDetail.getRtt())) && (isFirstPkt)) {
                    tmpRtt = rDetail.getRtt().intValue();
                    tracert.maxDelay = tmpRtt;
                    tracert.minDelay = tmpRtt;
                    isFirstPkt = false;
                }
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }

                if (tmpRtt > tracert.maxDelay) {
                    tracert.maxDelay = tmpRtt;
                }
                if (tmpRtt < tracert.minDelay) {
                    tracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }
            tracert.avgDelay = (totle / detailList.size());
            ringTraceRpt.tracertList.add(tracert);
        }
        // All nodes responding gives 0, some -1 responders give 603980441, and none responding
        // gives 555798665.
        if (0 == iResultCode) {
            if (0 == count) {
                ringTraceRpt.result.isSuccess = true;
                ringTraceRpt.result.retCode = 0;
            } else {
                ringTraceRpt.result.isSuccess = false;
                ringTraceRpt.result.retCode = 603980441;
            }
        } else {
            ringTraceRpt.result.isSuccess = false;
            ringTraceRpt.result.retCode = 555798665;
        }
    }

    /**
     * 测量出错通知
     *
     * @param testCase 测量实例信息
     * @param iErrorCode 错误码，用于区分具体错误类型
     * @param errorMsg 错误原因描述信息
     */
    public void notifyTestCaseError(TestCaseInfo testCase, final int iErrorCode, final byte[]
            errorMsg) {
        // A null test case is ignored without logging or sending. Types 6, 100 and 43 share the
        // L3VPN ping error report, and 44 and 101 share the trace error report. Types 14 and 32
        // share the PWE3 ping error report, and 15 and 33 share the PWE3 trace error report.
        if (null == testCase) {
            return;
        }
        LOGGER.error("testCase {}", testCase.getTestType());
        // 根据不同的测量内容分别处理
        switch (testCase.getTestType()) {
            case 100:
            case 6: {
                // L3VPN\IPV4 没有资源返回，使用notify通道上报结果
                sendL3vpnPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            // 针对Ipv6的应答结果
            case 43: {
                // IPV6 没有资源返回，使用notify通道上报结果
                sendL3vpnPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            // ipv6 trace
            case 44:
                // 针对Tracert的应答结果
            case 101: {
                // Tracert 没有资源返回，使用notify通道上报结果
                sendL3vpnTraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 9: {
                // Lsp Ping 没有资源返回，使用notify通道上报结果
                sendLspPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 40: {
                // EVPN MacPing 没有资源返回，使用notify通道上报结果
                sendEvpnMacPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 41: {
                sendEvpnVpwsPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 42: {
                sendEvnpVpwsTraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 10: {
                // Lsp  Trace 没有资源返回，使用notify通道上报结果
                sendLspTraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 14: {
                // PW Ping 没有资源返回，使用notify通道上报结果
                sendPwe3PingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 32: {
                // VPLS Ping 没有资源返回，使用notify通道上报结果
                sendPwe3PingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 33: {
                // VPLS Trace 没有资源返回，使用notify通道上报结果
                sendPwe3TraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 15: {
                // PW Trace 没有资源返回，使用notify通道上报结果
                sendPwe3TraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            // Type 1008 has an error builder here but no case in notifyTestCaseResult.
            case 1008: {
                sendVpnFrrPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 1009: {
                // Ring Ping 没有资源返回，使用notify通道上报结果
                sendRingPingError(testCase, iErrorCode, errorMsg);
                break;
            }
            case 1010: {
                // Ring Trace 没有资源返回，使用notify通道上报结果
                sendRingTraceError(testCase, iErrorCode, errorMsg);
                break;
            }
            // Other test types are ignored.
            default:
                break;
        }
    }

    /**
     * Sends a VRF FRR ping report on event 11537771, marked finished and successful with retCode
     * 0. iErrorCode is not read; only errorMsg is passed on as the reason. Afterwards the matching
     * key is removed from DiagNoReplyScheduleCache. getMoLspPing must be non-null.
     */
    private void sendVpnFrrPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnVrfFrrPingRpt vpnFrrPingRpt = new QAsnVrfFrrPingRpt();
        AsnUtil.setDefaultAsnValue(vpnFrrPingRpt);
        vpnFrrPingRpt.finished = true;
        vpnFrrPingRpt.result.retCode = 0;
        vpnFrrPingRpt.result.isSuccess = true;
        if (null != errorMsg) {
            vpnFrrPingRpt.result.reason = errorMsg;
        }
        vpnFrrPingRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        // The mask length from the LSP ping object is converted to dotted form by IpAddressUtil
        // and combined with the looked-up value, resource ID and destination into the resource
        // key.
        String mask = IpAddressUtil.intMask2DotMask(testCase.getMoLspPing()
                                                            .getMaskLen());
        String resKey = diagCommon.generateResKey(lsrid, testCase.getResID(),
            testCase.getDestIP(), mask);
        vpnFrrPingRpt.poResKey = AsnUtil.getBytes(resKey);

        diagCommon.sendNoReliableEvent(11537771,
            vpnFrrPingRpt);
        LOGGER.info("The QAsnVrfFrrPingRpt detail is:" + vpnFrrPingRpt);

        // The cache key uses the same looked-up value plus the VRF name and destination address of
        // the LSP ping object, and is removed only after the report has been sent.
        String frrPingKey = diagCommon.generateFrrPingKey(lsrid, testCase.getMoLspPing()
                                                  .getVrfName(), testCase.getMoLspPing()
                                                  .getDestIpAddr());
        // 该测量实例对应的备用路由检测请求从缓存中清除
        DiagNoReplyScheduleCache.getInstance().removeVrfFrrPingKey(frrPingKey);
    }

    /**
     * Sends an L3VPN ping report with no statistics or entries. It carries only finished, the
     * given error code, isSuccess false, the optional reason and the identifiers. The event choice
     * follows the same Smart name rule as the result builder.
     */
    private void sendL3vpnPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnL3vpnPingRpt l3vpnPingRpt = new QAsnL3vpnPingRpt();
        AsnUtil.setDefaultAsnValue(l3vpnPingRpt);
        // finished is set to the integer 1 here, whereas the LSP, PW, ring and EVPN error builders
        // use true.
        l3vpnPingRpt.finished = 1;
        l3vpnPingRpt.result.retCode = iErrorCode;
        l3vpnPingRpt.result.isSuccess = false;
        if (null != errorMsg) {
            l3vpnPingRpt.result.reason = errorMsg;
        }
        l3vpnPingRpt.testCaseID = testCase.getResID();
        l3vpnPingRpt.sessionID = testCase.getSessionID().getBytes(StandardCharsets.UTF_8);
        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strkey = lsrid + "," + testCase.getResID();
        l3vpnPingRpt.testCaseOID = AsnUtil.getBytes(strkey);

        if (testCase.getTestName().contains("Smart")) {
            diagCommon.sendNoReliableEvent(69935, l3vpnPingRpt);
        } else {
            // 发送L3VPN诊断Ping回复消息
            diagCommon.sendNoReliableEvent(65728, l3vpnPingRpt);
        }


        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65728, l3vpnPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Trace counterpart for types 44 and 101. It fills the same fields as the ping error report
     * and sends on event 65729, both non-reliably and reliably, with no Smart routing.
     */
    private void sendL3vpnTraceError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnL3vpnTracertRpt l3vpnTraceRpt = new QAsnL3vpnTracertRpt();
        AsnUtil.setDefaultAsnValue(l3vpnTraceRpt);
        l3vpnTraceRpt.finished = 1;
        l3vpnTraceRpt.result.retCode = iErrorCode;
        l3vpnTraceRpt.result.isSuccess = false;
        if (null != errorMsg) {
            l3vpnTraceRpt.result.reason = errorMsg;
        }
        l3vpnTraceRpt.testCaseID = testCase.getResID();
        l3vpnTraceRpt.sessionID = testCase.getSessionID()
                                          .getBytes(StandardCharsets.UTF_8);
        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strkey = lsrid + "," + testCase.getResID();
        l3vpnTraceRpt.testCaseOID = AsnUtil.getBytes(strkey);
        // 发送L3VPN 回复Tracert消息
        diagCommon.sendNoReliableEvent(65729, l3vpnTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65729, l3vpnTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends an LSP ping error report on event 65730 with a service FDN of MOC TUNNEL.
     */
    private void sendLspPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnLspPingRpt lspPingRpt = new QAsnLspPingRpt();
        AsnUtil.setDefaultAsnValue(lspPingRpt);
        lspPingRpt.finished = true;
        lspPingRpt.result.retCode = iErrorCode;
        lspPingRpt.result.isSuccess = false;
        if (null != errorMsg) {
            // The reason is a copy of errorMsg, so later changes to the caller's array do not
            // reach the report. Most other error builders store the caller's array itself.
            lspPingRpt.result.reason = Arrays.copyOf(errorMsg, errorMsg.length);
        }
        lspPingRpt.testCaseID = testCase.getResID();
        lspPingRpt.sessionID = testCase.getSessionID()
                                        .getBytes(StandardCharsets.UTF_8);
        lspPingRpt.serviceFDN = new QAsnUniResID();
        lspPingRpt.serviceFDN.strFDN = AsnUtil.getBytes(testCase.getFdn());
        lspPingRpt.serviceFDN.neID = testCase.getDevID();
        lspPingRpt.serviceFDN.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);

        // The tunnel key is attached only when the LSP ping object exists, has a reply mode, and
        // that mode is 1.
        if ((null != testCase.getMoLspPing())
                && (null != testCase.getMoLspPing().getReplyMode())
                && (1 == testCase.getMoLspPing().getReplyMode())) {
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strNetunnelkey = lsrid + "," + testCase.getResID();
            lspPingRpt.poNetunnelkey = AsnUtil.getBytes(strNetunnelkey);
        }

        // 发送ping回复消息
        diagCommon.sendNoReliableEvent(65730,
            lspPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65730,
                lspPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Same as the LSP ping error report, but on event 65731, with the reply-mode check on the LSP
     * trace object.
     */
    private void sendLspTraceError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnLspTracertRpt lspTraceRpt = new QAsnLspTracertRpt();
        AsnUtil.setDefaultAsnValue(lspTraceRpt);
        lspTraceRpt.finished = true;
        lspTraceRpt.result.retCode = iErrorCode;
        lspTraceRpt.result.isSuccess = false;
        if (null != errorMsg) {
            lspTraceRpt.result.reason = Arrays.copyOf(errorMsg, errorMsg.length);
        }
        lspTraceRpt.testCaseID = testCase.getResID();
        lspTraceRpt.sessionID = testCase.getSessionID()
                                        .getBytes(StandardCharsets.UTF_8);
        lspTraceRpt.serviceFDN = new QAsnUniResID();
        lspTraceRpt.serviceFDN.strFDN = AsnUtil.getBytes(testCase.getFdn());
        lspTraceRpt.serviceFDN.neID = testCase.getDevID();
        lspTraceRpt.serviceFDN.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);

        if ((null != testCase.getMoLspTrace())
                && (null != testCase.getMoLspTrace().getReplyMode())
                && (1 == testCase.getMoLspTrace().getReplyMode())) {
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strNetunnelkey = lsrid + "," + testCase.getResID();
            lspTraceRpt.poNetunnelkey = AsnUtil.getBytes(strNetunnelkey);
        }

        // 发送trace回复消息
        diagCommon.sendNoReliableEvent(65731,
            lspTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65731,
                lspTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends a PW ping error report on event 65726 for types 14 and 32. It writes no PW key, and
     * poNepwkey only when the PWE3 ping object has reply mode 1.
     */
    private void sendPwe3PingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnPwe3PwPingRpt pwe3PingRpt = new QAsnPwe3PwPingRpt();
        AsnUtil.setDefaultAsnValue(pwe3PingRpt);
        pwe3PingRpt.finished = true;
        pwe3PingRpt.result.retCode = iErrorCode;
        pwe3PingRpt.result.isSuccess = false;
        if (null != errorMsg) {
            pwe3PingRpt.result.reason = errorMsg;
        }
        pwe3PingRpt.testCaseID = testCase.getResID();
        pwe3PingRpt.sessionID = testCase.getSessionID()
                                        .getBytes(StandardCharsets.UTF_8);

        if ((null != testCase.getMoPwe3Ping())
                && (null != testCase.getMoPwe3Ping().getReplyMode())
                && (1 == testCase.getMoPwe3Ping().getReplyMode())) {
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strNepwkey = lsrid + "," + testCase.getResID();
            pwe3PingRpt.poNepwkey = AsnUtil.getBytes(strNepwkey);
        }

        // 发送ping回复消息
        diagCommon.sendNoReliableEvent(65726, pwe3PingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65726,
                pwe3PingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends a PW trace error report on event 65727 for types 15 and 33. poNepwkey is set only when
     * the PWE3 trace object has reply mode 1.
     */
    private void sendPwe3TraceError(TestCaseInfo testCase, int iErrorCode,
                                    byte[] errorMsg) {
        QAsnPwe3PwTracertRpt pwe3TraceRpt = new QAsnPwe3PwTracertRpt();
        AsnUtil.setDefaultAsnValue(pwe3TraceRpt);
        pwe3TraceRpt.finished = true;
        pwe3TraceRpt.result.retCode = iErrorCode;
        pwe3TraceRpt.result.isSuccess = false;
        if (null != errorMsg) {
            pwe3TraceRpt.result.reason = errorMsg;
        }
        pwe3TraceRpt.testCaseID = testCase.getResID();
        pwe3TraceRpt.sessionID = testCase.getSessionID()
                                         .getBytes(StandardCharsets.UTF_8);
        if ((null != testCase.getMoPwe3Trace())
                && (null != testCase.getMoPwe3Trace().getReplyMode())
                && (1 == testCase.getMoPwe3Trace()
                .getReplyMode())) {
            String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
            String strNepwkey = lsrid + "," + testCase.getResID();
            pwe3TraceRpt.poNepwkey = AsnUtil.getBytes(strNepwkey);
        }

        // 发送trace回复消息
        diagCommon.sendNoReliableEvent(65727,
            pwe3TraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(65727,
                pwe3TraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends a ring ping error report on event 11536629 with only finished, the code, the reason
     * and the identifiers; no key or list is set.
     */
    private void sendRingPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnSPRingPingRpt ringPingRpt = new QAsnSPRingPingRpt();
        AsnUtil.setDefaultAsnValue(ringPingRpt);
        ringPingRpt.finished = true;
        ringPingRpt.result.retCode = iErrorCode;
        ringPingRpt.result.isSuccess = false;
        if (null != errorMsg) {
            ringPingRpt.result.reason = errorMsg;
        }
        ringPingRpt.testCaseID = testCase.getResID();
        ringPingRpt.sessionID = testCase.getSessionID()
                                        .getBytes(StandardCharsets.UTF_8);

        // 发送ping回复消息
        diagCommon.sendNoReliableEvent(11536629, ringPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11536629,
                ringPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Ring trace error report on event 11536630, built the same way as the ring ping error report.
     */
    private void sendRingTraceError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnSPRingTracertRpt ringTraceRpt = new QAsnSPRingTracertRpt();
        AsnUtil.setDefaultAsnValue(ringTraceRpt);
        ringTraceRpt.finished = true;
        ringTraceRpt.result.retCode = iErrorCode;
        ringTraceRpt.result.isSuccess = false;
        if (null != errorMsg) {
            ringTraceRpt.result.reason = errorMsg;
        }
        ringTraceRpt.testCaseID = testCase.getResID();
        ringTraceRpt.sessionID = testCase.getSessionID()
                                         .getBytes(StandardCharsets.UTF_8);

        // 发送trace回复消息
        diagCommon.sendNoReliableEvent(11536630,
            ringTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11536630,
                ringTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends an EVPN MAC ping error report on event 11545717. Like the result builder, it carries
     * the EVPN key with MOC BD and the comma-joined OID key, but no statistics.
     */
    private void sendEvpnMacPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnEvpnMacPingRpt evpnMacPingRpt = new QAsnEvpnMacPingRpt();
        AsnUtil.setDefaultAsnValue(evpnMacPingRpt);
        evpnMacPingRpt.finished = true;
        evpnMacPingRpt.result.retCode = iErrorCode;
        evpnMacPingRpt.result.isSuccess = false;
        if (null != errorMsg) {
            evpnMacPingRpt.result.reason = errorMsg;
        }
        evpnMacPingRpt.testCaseID = testCase.getResID();
        evpnMacPingRpt.sessionID = testCase.getSessionID()
                                           .getBytes(StandardCharsets.UTF_8);
        evpnMacPingRpt.oMacPingResult.evpnKey.neID = testCase.getDevID();
        evpnMacPingRpt.oMacPingResult.evpnKey.strFDN = testCase.getFdn()
                                                                   .getBytes(StandardCharsets.UTF_8);
        evpnMacPingRpt.oMacPingResult.evpnKey.strMOC = "BD".getBytes(StandardCharsets.UTF_8);
        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strkey = lsrid + "," + testCase.getResID();
        evpnMacPingRpt.testCaseOID = AsnUtil.getBytes(strkey);

        // 发送ping回复消息
        diagCommon.sendNoReliableEvent(11545717, evpnMacPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545717, evpnMacPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * Sends a PW ping error report for EVPN VPWS on event 11545734. poNepwkey is always set here,
     * whereas in the PWE3 error builders it depends on reply mode; no PW key is written.
     */
    private void sendEvpnVpwsPingError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnPwe3PwPingRpt evpnVpwsPingRpt = new QAsnPwe3PwPingRpt();
        AsnUtil.setDefaultAsnValue(evpnVpwsPingRpt);
        evpnVpwsPingRpt.testCaseID = testCase.getResID();
        evpnVpwsPingRpt.sessionID = testCase.getSessionID()
                .getBytes(StandardCharsets.UTF_8);
        evpnVpwsPingRpt.finished = true;
        evpnVpwsPingRpt.result.isSuccess = false;
        evpnVpwsPingRpt.result.retCode = iErrorCode;
        if (null != errorMsg) {
            evpnVpwsPingRpt.result.reason = errorMsg;
        }

        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strPwkey = lsrid + "," + testCase.getResID();
        evpnVpwsPingRpt.poNepwkey = AsnUtil.getBytes(strPwkey);

        // 发送vpws ping回复消息
        diagCommon.sendNoReliableEvent(11545734, evpnVpwsPingRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545734, evpnVpwsPingRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    /**
     * EVPN VPWS trace error report on event 11545740, with poNepwkey always set, as in the VPWS
     * ping error report.
     */
    private void sendEvnpVpwsTraceError(TestCaseInfo testCase, int iErrorCode, byte[] errorMsg) {
        QAsnPwe3PwTracertRpt evpnVpwsTraceRpt = new QAsnPwe3PwTracertRpt();
        AsnUtil.setDefaultAsnValue(evpnVpwsTraceRpt);
        evpnVpwsTraceRpt.finished = true;
        evpnVpwsTraceRpt.result.retCode = iErrorCode;
        evpnVpwsTraceRpt.result.isSuccess = false;
        if (null != errorMsg) {
            evpnVpwsTraceRpt.result.reason = errorMsg;
        }
        evpnVpwsTraceRpt.testCaseID = testCase.getResID();
        evpnVpwsTraceRpt.sessionID = testCase.getSessionID()
                .getBytes(StandardCharsets.UTF_8);

        String lsrid = diagCommon.queryLsrIDByDevID(testCase.getDevID());
        String strPwkey = lsrid + "," + testCase.getResID();
        evpnVpwsTraceRpt.poNepwkey = AsnUtil.getBytes(strPwkey);

        // 发送EVPN VPWS trace 回复消息
        diagCommon.sendNoReliableEvent(11545740, evpnVpwsTraceRpt);

        try {
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(11545740, evpnVpwsTraceRpt);
        } catch (VMFException e) {
            LOGGER.error("session.sendReliableEvent sendRpt error. Msg:", e);
        }
    }

    private void evpnVpwsTraceSumTTL(Collection<EvpnVpwsTraceResultDetail> evpnVpwsTraceDetails, QAsnPwe3PwTracertRpt evpnVpwsTraceRpt) {
        HashMap<Integer, ArrayList<EvpnVpwsTraceResultDetail>> hm = new HashMap<>();
        /* 以TTL分类 */
        for (EvpnVpwsTraceResultDetail traceResultDetail : evpnVpwsTraceDetails) {
            int ittl = traceResultDetail.getTtl();
            if (hm.containsKey(ittl)) {
                hm.get(ittl).add(traceResultDetail);
            } else {
                ArrayList<EvpnVpwsTraceResultDetail> arr = new ArrayList<>();
                arr.add(traceResultDetail);
                hm.put(ittl, arr);
            }
        }

        /* 分析结果 */
        int iResultCode = 555798761;
        Iterator<HashMap.Entry<Integer, ArrayList<EvpnVpwsTraceResultDetail>>> itertor = hm.entrySet().iterator();
        int ttlNms = 0;
        int count = 0;
        while (itertor.hasNext()) {
            HashMap.Entry<Integer, ArrayList<EvpnVpwsTraceResultDetail>> entry = itertor.next();
            ArrayList<EvpnVpwsTraceResultDetail> detailList = entry.getValue();
            // 取最大最小延迟
            QAsnTracert tracert = new QAsnTracert();
            tracert.maxDelay = -1;
            tracert.minDelay = -1;
            tracert.avgDelay = -1;
            int totle = 0;
            ttlNms++;
            tracert.pktSeq = ttlNms;
            for (EvpnVpwsTraceResultDetail rDetail : detailList) {
                tracert.neID = AsnUtil.intValue(rDetail.getDevID());
                tracert.midIp = AsnUtil.getBytes(rDetail.getDestIpAddr());
                if (!rDetail.getDestIpAddr().equals("0.0.0.0")) {
                    iResultCode = 0;
                } else {
                    count++;
                }
                int tmpRtt = 0;
                if (null != rDetail.getRtt()) {
                    tmpRtt = rDetail.getRtt().intValue();
                }
                if (tmpRtt > tracert.maxDelay) {
                    tracert.maxDelay = tmpRtt;
                }
                // A missing RTT counts as 0, so a group with RTTs none and 12 ends with min 0 and
                // max 12.
                if ((-1 == tracert.minDelay) || (tmpRtt < tracert.minDelay)) {
                    tracert.minDelay = tmpRtt;
                }
                totle = totle + tmpRtt;
            }

            // Each group holds at least one detail, so the integer division is defined. RTTs 5 and
            // 8 give avg 13/2 = 6.
            tracert.avgDelay = totle / detailList.size();
            evpnVpwsTraceRpt.pwTracertResult.tracertList.add(tracert);
        }

        if (0 == iResultCode) {
            if (0 == count) {
                evpnVpwsTraceRpt.result.isSuccess = true;
                evpnVpwsTraceRpt.result.retCode = 0;
            } else {
                evpnVpwsTraceRpt.result.isSuccess = false;
                evpnVpwsTraceRpt.result.retCode = 603980441;
            }
        } else {
            evpnVpwsTraceRpt.result.isSuccess = false;
            evpnVpwsTraceRpt.result.retCode = 555798665;
        }
    }
}
