/*
 * Turns the no-reply diagnostic fault reports forwarded from network elements into diagnostic
 * result events for the management side. handle walks each fault, reads its parameter strings and
 * device id through FaultUtil, and dispatches by fault id to a parser for tunnel (LSP) ping or
 * tracert, PW ping or tracert, continuous ping, VPN FRR ping, or SR BE ping. Each parser converts
 * the string parameters into a report structure, fills the fields it has no data for with -1, and
 * passes it to DiagCommon.sendNoReliableEvent with an event code for that report kind. The tunnel
 * and SR BE parsers then call DiagNoReplyScheduleCache.endDiagTest with the handle string. The
 * class keeps no state besides its logger.
 */
package com.huawei.vmf.adapter.diagnose.nofaulttrap;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPing;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingResultInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPingResultList;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnTracert;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnContinuePingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnLspTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwPingRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnPwe3PwTracertRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnSrBePingNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnTunnelNoReplyRpt;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnVrfFrrPingRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.Activator;
import com.huawei.vmf.adapter.diagnose.common.DiagCommon;
import com.huawei.vmf.adapter.diagnose.scheduler.DiagNoReplyScheduleCache;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * NE诊断中无响应告警上报处理.<br>
 *
 */
public class NeDiagNoFaultTrap implements IFaultListener {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NeDiagNoFaultTrap.class);

    /**
     * 获取网管侧的网元告警处理
     *
     * @param alarms
     *            信息
     */
    public void handle(List<AsnForwardFaultRptStrc> alarms) {
        // The alarms list must be non-null, because size() is called before the empty check. An
        // empty list is logged and then returns at once.
        LOGGER.info("Enter into NeDiagNoFaultTrap handle(){}", alarms.size());
        if (alarms.isEmpty()) {
            return;
        }
        for (AsnForwardFaultRptStrc trap : alarms) {
            // The fault id alone picks the parser below. Ids that match no branch are only logged
            // and cause no event.
            int faultId = trap.sFaultID.intValue();
            List<String> paramList = FaultUtil.getParaList(trap);
            int iDevID = FaultUtil.getDevIdFromAlarm(trap);
            LOGGER.info("The NoreplyNeDiagAlarm detail is:{}", paramList);
            // A trap with no parameters is skipped whatever its id. The LSP, PW and SR BE parsers
            // read fixed indexes without a size check. An IndexOutOfBoundsException thrown there
            // leaves handle, and the traps after it in the list are not processed.
            if (paramList.isEmpty()) {
                continue;
            }
            /**
             * 首先判断隧道Ping和Tracert告警
             */
            if (153620558 == faultId || 153620557 == faultId) {
                // Both ids share one parser. parseLspAlarm uses faultId to tell 153620558 (Ping)
                // from 153620557 (Tracert).
                parseLspAlarm(faultId, paramList, iDevID);
            }
            else if (153620564 == faultId || 153620563 == faultId) {
                // PW Ping和Tracert告警
                parsePwAlarm(faultId, paramList, iDevID);
            }
            else if (153620585 == faultId) {
                // All results of a continuous ping arrive packed in the first parameter. The
                // parser unpacks them.
                parseContinuePingAlarm(faultId, paramList, iDevID);
            }
            else if (153620586 == faultId) {
                // The parser acts only when the trap carries exactly seven parameters. Otherwise
                // it does nothing.
                parseVpnFrrPingAlarm(faultId, paramList, iDevID);
            }
            /**
             * SR BE Ping告警
             */
            else if (153620611 == faultId) {
                // No fault id is passed, because SR BE has only a ping report.
                parseSrbeLspAlarm(paramList, iDevID);
            }
            else {
                LOGGER.info(String.format("ignore alarm-id %d", faultId));
            }
        }
    }

    /**
     * 字符串数据类型转换
     *
     * @param strValue
     *            String类型的数据
     * @return BigInteger 类型的数据，空字符串时为-1
     *
     */
    private BigInteger converString(String strValue) {
        // An empty string maps to -1. Any other string goes through Integer.parseInt: "12" gives
        // 12, while "abc" or a value beyond int range throws NumberFormatException. A null
        // strValue throws on isEmpty.
        int intValue = -1;
        if (!strValue.isEmpty()) {
            intValue = Integer.parseInt(strValue);
        }
        return BigInteger.valueOf(intValue);
    }

    /**
     * 处理告警TUNNEL PING类型的告警<br>
     *
     * @param faultId
     *            告警ID
     * @param paramList
     *            告警参数列表
     * @param iDevID
     *            NE id
     *
     */
    private void parseLspAlarm(int faultId, List<String> paramList, int iDevID) {
        // Tunnel ID
        String strTunnelID = "";
        // Source LSR ID
        String strSrcLsrID = "";
        // Destination LSR ID
        String strDestLsrID = "";
        // TTL
        String strTtl = "";
        // Handle ID
        String strHandleID = "";
        // The expected parameter order is tunnel id, source LSR id, destination LSR id, TTL,
        // handle. The list must hold at least five elements.
        strTunnelID = paramList.get(0);
        strSrcLsrID = paramList.get(1);
        strDestLsrID = paramList.get(2);
        strTtl = paramList.get(3);
        strHandleID = paramList.get(4);

        // Each address conversion has its own try. A bad address leaves only that field as the new
        // report had it and logs the error, and the other fields are still filled.
        QAsnTunnelNoReplyRpt rpt = new QAsnTunnelNoReplyRpt();
        try {
            rpt.dstlsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strDestLsrID));
        }
        catch (UnknownHostException e) {
            LOGGER.error("NeDiagNoFaultTrap error.", e);
        }
        try {
            rpt.srclsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strSrcLsrID));
        }
        catch (UnknownHostException e) {
            LOGGER.error("NeDiagNoFaultTrap error.", e);
        }
        rpt.srcTunnelID = converString(strTunnelID);
        rpt.iTtl = converString(strTtl);
        rpt.iIndex = converString(strHandleID);
        // The diag type is set directly to 1 for Ping or 2 for Tracert. sendTunnelNoReplyRpt later
        // branches on this value.
        if (153620558 == faultId) {
            // Ping
            rpt.iDiagType = BigInteger.valueOf(1L);
        }
        else if (153620557 == faultId) {
            // Tracert
            rpt.iDiagType = BigInteger.valueOf(2L);
            /*
             * 目的端取该NE的LsrID，需要另外调接口查询。
             */
            String strLsrID = queryLsrIDByDevID(iDevID);
            try {
                rpt.dstlsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strLsrID));
            }
            catch (UnknownHostException e) {
                LOGGER.error("NeDiagNoFaultTrap error.", e);
            }
        }
        // The send catches VMFException itself, so endDiagTest with the raw handle string still
        // runs after a failed send. Only an unchecked exception from the send would skip it.
        sendTunnelNoReplyRpt(rpt, iDevID);
        // 诊断总数减1.
        DiagNoReplyScheduleCache.getInstance().endDiagTest(strHandleID);
    }

    /**
     * 根据NE ID 获取LsrID.<br>
     *
     * @param iDevID
     *            NE id
     * @return NE对应的LsrID
     */
    private String queryLsrIDByDevID(int iDevID) {
        LOGGER.info("Enter into queryLsrIDByDevID and the DevID :" + iDevID);
        Collection<Integer> devIds = new ArrayList<Integer>();
        // The service lookup and its call both sit inside the try below, so an exception from
        // queryLsrIDByDevID is logged rather than thrown.
        IMplsService mplsService = Activator.getService(IMplsService.class);
        devIds.add(iDevID);
        // The map starts empty, so an exception leaves it empty and the lookup below yields null.
        // If the service returns null, the result stays "". If the map has no entry for the
        // device, the result is null.
        Map<Integer, String> mapDevIDLsrID = new HashMap<Integer, String>();
        try {
            mapDevIDLsrID = mplsService.queryLsrIDByDevID(devIds);
        }
        catch (Exception e) {
            LOGGER.error("NeDiagNoFaultTrap error.", e);
        }
        String strLsrID = "";
        if (null != mapDevIDLsrID) {
            strLsrID = mapDevIDLsrID.get(iDevID);
        }
        LOGGER.info("Enter into queryLsrIDByDevID and the LsrID :" + strLsrID);
        return strLsrID;
    }

    /**
     * 处理告警PW PING 类型的告警<br>
     *
     * @param faultId
     *            告警ID
     * @param paramList
     *            告警参数列表
     * @param iDevID
     *            NE id
     *
     */
    private void parsePwAlarm(int faultId, List<String> paramList, int iDevID) {
        // PPE IP
        String strPwSndPeAddr = "";
        // DPE IP
        String strPwRmtPeAddr = "";
        // Pw Type
        String strPwType = "";
        // Pw Ttl
        String strPwTtl = "";
        // Pw Handler
        String strPwHandle = "";
        // The expected PW parameter order is sending PE address at 0, remote PE at 1, type at 3,
        // TTL at 4 and handle at 5. Index 2 is not read, and six elements are needed.
        strPwSndPeAddr = paramList.get(0);
        strPwRmtPeAddr = paramList.get(1);
        strPwType = paramList.get(3);
        strPwTtl = paramList.get(4);
        strPwHandle = paramList.get(5);
        QAsnPwNoReplyRpt rpt = new QAsnPwNoReplyRpt();
        try {
            rpt.dstlsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strPwRmtPeAddr));
        }
        catch (UnknownHostException e) {
            LOGGER.error("NeDiagNoFaultTrap error.", e);
        }
        try {
            rpt.srclsrID = BigInteger.valueOf(IpAddressUtil.ipAsLong(strPwSndPeAddr));
        }
        catch (UnknownHostException e) {
            LOGGER.error("NeDiagNoFaultTrap error.", e);
        }
        rpt.iTtl = converString(strPwTtl);
        rpt.iIndex = converString(strPwHandle);
        // handle calls this method only with 153620564 or 153620563. So one of the branches below
        // always replaces this value with 1 or 2.
        rpt.iDiagType = converString(strPwType);

        if (153620564 == faultId) {
            // Ping
            rpt.iDiagType = BigInteger.valueOf(1L);
        }
        else if (153620563 == faultId) {
            // Tracert
            rpt.iDiagType = BigInteger.valueOf(2L);
            /*
             * 目的端取该NE的LsrID，需要另外调接口查询。
             */
            String strLsrID = queryLsrIDByDevID(iDevID);
            // If the LSR id lookup gives null, the destination parsed from parameter 1 is kept.
            // The conversion here uses DiagnoseUtil.ipToNumber, so no UnknownHostException is
            // caught on this path.
            if (null != strLsrID) {
                rpt.dstlsrID = BigInteger.valueOf(DiagnoseUtil.ipToNumber(strLsrID));
            }
        }
        LOGGER.info("The QAsnPwNoReplyRpt detail is:" + rpt);
        sendPwNoReplyRpt(rpt, iDevID);
    }

    /**
     * 发送告警(tunnel做PING tracert时的无响应情况)时mml返回的<br>
     *
     * @param rpt
     *            包含各种告警参数的结构体
     * @param iDevID
     *            NE ID
     */
    private void sendTunnelNoReplyRpt(QAsnTunnelNoReplyRpt rpt, int iDevID) {
        // The ping branch is meant for the diag type 1 set in parseLspAlarm. Every other value,
        // including Tracert's 2, takes the tracert report.
        try {
            if (BigInteger.valueOf(1L) == rpt.iDiagType) {
                sendTunnelNoReplyPing(rpt, iDevID);
            }
            else {
                sendTunnelNoReplyTracert(rpt, iDevID);
            }
        }
        catch (VMFException e) {
            // A VMFException from either sender is logged and not rethrown, so parseLspAlarm goes
            // on to endDiagTest.
            LOGGER.error("NeDiagNoFaultTrap handle() session.sendAyncMessage() error.", e);
        }
    }

    /**
     * 发送告警(Lsr Tracert做PING tracert时的无响应情况)时mml返回的<br>
     *
     * @param rpt
     *            包含各种告警参数的结构体
     * @param iDevID
     *            NE id
     * @throws VMFException
     *             异常
     */
    private void sendTunnelNoReplyTracert(QAsnTunnelNoReplyRpt rpt, int iDevID) throws VMFException {
        // The report carries one tracert hop built from the alarm. It is sent with event code
        // 65731.
        QAsnLspTracertRpt qAsnLspTracertRpt = new QAsnLspTracertRpt();

        if (null != rpt.srclsrID && null != rpt.iIndex) {
            String strNetunnelkey = IpAddressUtil.long2Ip(rpt.srclsrID.longValue()) + ","
                + rpt.iIndex.intValue();
            qAsnLspTracertRpt.poNetunnelkey = AsnUtil.getBytes(strNetunnelkey);
        }
        QAsnTracert qAsnTracert = new QAsnTracert();
        qAsnTracert.midIp = AsnUtil.getBytes(IpAddressUtil.long2Ip(rpt.dstlsrID.longValue()));
        // The alarm's TTL goes into pktSeq. The three delay fields are -1 because the alarm
        // carries no timing.
        qAsnTracert.pktSeq = rpt.iTtl.intValue();
        qAsnTracert.avgDelay = -1;
        qAsnTracert.maxDelay = -1;
        qAsnTracert.minDelay = -1;
        qAsnTracert.neID = iDevID;

        qAsnLspTracertRpt.tracertList.add(qAsnTracert);
        // The fixed header is testCaseID -1, an empty session id, not finished, and a successful
        // result with code 0. Every sender in this class repeats this pattern.
        qAsnLspTracertRpt.testCaseID = -1;
        qAsnLspTracertRpt.sessionID = "".getBytes(StandardCharsets.UTF_8);
        qAsnLspTracertRpt.finished = false;
        qAsnLspTracertRpt.result.isSuccess = true;
        qAsnLspTracertRpt.result.retCode = 0;
        DiagCommon.getInstance().sendNoReliableEvent(65731, qAsnLspTracertRpt);
        LOGGER.info("The QAsnLspTracertRpt detail is:{}", qAsnLspTracertRpt);
    }

    /**
     * 发送告警(tunnel做PING tracert时的无响应情况)时mml返回的<br>
     *
     * @param rpt
     *            包含各种告警参数的结构体
     * @param iDevID
     *            NE id
     * @throws VMFException
     *             异常
     */
    private void sendTunnelNoReplyPing(QAsnTunnelNoReplyRpt rpt, int iDevID) throws VMFException {
        QAsnLspPingRpt qAsnLspPingRpt = new QAsnLspPingRpt();

        // Unlike the tracert sender, this builds the key without a null check on srclsrID or
        // iIndex.
        String strNetunnelkey = IpAddressUtil.long2Ip(rpt.srclsrID.longValue()) + "," + rpt.iIndex.intValue();
        qAsnLspPingRpt.poNetunnelkey = AsnUtil.getBytes(strNetunnelkey);
        QAsnPing qAsnPing = new QAsnPing();
        // The destination text is built from srclsrID, the same value used in the key. dstlsrID is
        // not read in this report.
        qAsnPing.destination = AsnUtil.getBytes(IpAddressUtil.long2Ip(rpt.srclsrID.longValue()));

        qAsnPing.ttl = rpt.iTtl.intValue();
        qAsnPing.neID = iDevID;
        qAsnPing.delay = -1;
        qAsnPing.pktLen = -1;
        qAsnPing.pktSeq = -1;

        qAsnLspPingRpt.pingList.add(qAsnPing);
        qAsnLspPingRpt.testCaseID = -1;
        qAsnLspPingRpt.sessionID = "".getBytes(StandardCharsets.UTF_8);
        qAsnLspPingRpt.finished = false;
        qAsnLspPingRpt.result.isSuccess = true;
        qAsnLspPingRpt.result.retCode = 0;
        // Only neID in the statistics is real. Every counter and delay is set to -1.
        qAsnLspPingRpt.statistic.neID = iDevID;
        qAsnLspPingRpt.statistic.txNum = -1;
        qAsnLspPingRpt.statistic.rxNum = -1;
        qAsnLspPingRpt.statistic.txFailNum = -1;
        qAsnLspPingRpt.statistic.timeoutNum = -1;
        qAsnLspPingRpt.statistic.initFailNum = -1;
        qAsnLspPingRpt.statistic.lossRate = -1;
        qAsnLspPingRpt.statistic.minDelay = -1;
        qAsnLspPingRpt.statistic.maxDelay = -1;
        // The tunnel ping report uses event code 65730, which the SR BE ping report also uses.
        DiagCommon.getInstance().sendNoReliableEvent(65730, qAsnLspPingRpt);
        LOGGER.info("The QAsnLspPingRpt detail is:{}", qAsnLspPingRpt);

    }

    /**
     * 发送告警(PW做PING tracert时的无响应情况)时mml返回的<br>
     *
     * @param rpt
     *            包含各种告警参数的结构体
     * @param iDevID
     *            NE id
     */
    private void sendPwNoReplyRpt(QAsnPwNoReplyRpt rpt, int iDevID) {
        try {
            // The branch rests on the 1 or 2 that parsePwAlarm wrote. Any value other than the
            // Ping value builds the PW tracert report.
            if (BigInteger.valueOf(1L) == rpt.iDiagType) {
                QAsnPwe3PwPingRpt qAsnPwe3PwPingRpt = new QAsnPwe3PwPingRpt();

                // 用源IP和索引生成PW键
                String strNetunnelkey = IpAddressUtil.long2Ip(rpt.srclsrID.longValue()) + ","
                    + rpt.iIndex.toString();
                qAsnPwe3PwPingRpt.poNepwkey = AsnUtil.getBytes(strNetunnelkey);

                QAsnPing qAsnPing = new QAsnPing();
                qAsnPing.destination = AsnUtil.getBytes(IpAddressUtil.long2Ip(rpt.srclsrID.longValue()));
                qAsnPing.ttl = rpt.iTtl.intValue();
                qAsnPing.neID = iDevID;
                qAsnPing.delay = -1;
                qAsnPing.pktLen = -1;
                qAsnPing.pktSeq = -1;

                qAsnPwe3PwPingRpt.pwPingResult.pingList.add(qAsnPing);
                qAsnPwe3PwPingRpt.testCaseID = -1;
                qAsnPwe3PwPingRpt.sessionID = "".getBytes(StandardCharsets.UTF_8);
                // The PW key carries only the device id. FDN and MOC are empty byte arrays.
                qAsnPwe3PwPingRpt.pwPingResult.pwKey.neID = iDevID;
                qAsnPwe3PwPingRpt.pwPingResult.pwKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
                qAsnPwe3PwPingRpt.pwPingResult.pwKey.strMOC = "".getBytes(StandardCharsets.UTF_8);
                // All statistics except neID are -1, including avgDelay.
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.neID = iDevID;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.txNum = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.rxNum = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.txFailNum = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.timeoutNum = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.initFailNum = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.lossRate = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.minDelay = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.avgDelay = -1;
                qAsnPwe3PwPingRpt.pwPingResult.pingStatistic.maxDelay = -1;
                qAsnPwe3PwPingRpt.finished = false;
                qAsnPwe3PwPingRpt.result.isSuccess = true;
                qAsnPwe3PwPingRpt.result.retCode = 0;
                // The PW ping report uses event code 65726, and the tracert branch below uses
                // 65727.
                DiagCommon.getInstance().sendNoReliableEvent(65726, qAsnPwe3PwPingRpt);
                LOGGER.info("The QAsnPwe3PwPingRpt detail is:{}", qAsnPwe3PwPingRpt);

            }
            else {
                QAsnPwe3PwTracertRpt qAsnPwe3PwTracertRpt = new QAsnPwe3PwTracertRpt();

                // 用源IP和索引生成PW键
                String strNetunnelkey = IpAddressUtil.long2Ip(rpt.srclsrID.longValue()) + ","
                    + rpt.iIndex.toString();
                qAsnPwe3PwTracertRpt.poNepwkey = AsnUtil.getBytes(strNetunnelkey);

                QAsnTracert qAsnTracert = new QAsnTracert();
                // The hop address comes from dstlsrID, which for PW Tracert is the device's LSR id
                // when the lookup found one.
                qAsnTracert.midIp = AsnUtil.getBytes(IpAddressUtil.long2Ip(rpt.dstlsrID.longValue()));
                qAsnTracert.pktSeq = rpt.iTtl.intValue();
                qAsnTracert.avgDelay = -1;
                qAsnTracert.maxDelay = -1;
                qAsnTracert.minDelay = -1;
                qAsnTracert.neID = iDevID;
                qAsnPwe3PwTracertRpt.pwTracertResult.tracertList.add(qAsnTracert);
                qAsnPwe3PwTracertRpt.testCaseID = -1;
                qAsnPwe3PwTracertRpt.sessionID = "".getBytes(StandardCharsets.UTF_8);
                qAsnPwe3PwTracertRpt.pwTracertResult.pwKey.neID = iDevID;
                qAsnPwe3PwTracertRpt.pwTracertResult.pwKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
                qAsnPwe3PwTracertRpt.pwTracertResult.pwKey.strMOC = "".getBytes(StandardCharsets.UTF_8);
                qAsnPwe3PwTracertRpt.finished = false;
                qAsnPwe3PwTracertRpt.result.isSuccess = true;
                qAsnPwe3PwTracertRpt.result.retCode = 0;
                DiagCommon.getInstance().sendNoReliableEvent(65727,
                    qAsnPwe3PwTracertRpt);
                LOGGER.info("The QAsnPwe3PwTracertRpt detail is:{}", qAsnPwe3PwTracertRpt);
            }
        }
        catch (VMFException e) {
            // A send failure in either branch is only logged. parsePwAlarm returns normally
            // afterward.
            LOGGER.error("NeDiagNoFaultTrap handle() session.sendAyncMessage() error.", e);
        }
    }

    /**
     * 处理连续PING信息上报<br>
     *
     * @param faultId
     *            告警ID
     * @param paramList
     *            告警参数列表
     * @param iDevID
     *            NE id
     */
    private void parseContinuePingAlarm(int faultId, List<String> paramList, int iDevID) {
        String resultChangePacked = "";
        List<String> params;
        // handle already skips empty lists. This check also covers a null list.
        if (CollectionUtils.isEmpty(paramList)) {
            return;
        }
        QAsnContinuePingRpt qAsnContinuePingRpt = new QAsnContinuePingRpt();
        // The result object is replaced with a fresh one marked as success with code 0 before any
        // parsing.
        qAsnContinuePingRpt.result = new QAsnSingleReturn();
        qAsnContinuePingRpt.result.isSuccess = true;
        qAsnContinuePingRpt.result.retCode = 0;
        try {
            resultChangePacked = paramList.get(0);

            // Given "IP=a b c;IP=d e f;", the decoder returns "a b c" and "d e f". The empty
            // leading piece is dropped and each piece loses its last character.
            params = decodeContinuePingResult(resultChangePacked);
            // A null or empty decode returns from inside the try. In that case nothing is sent,
            // and the final detail log is skipped as well.
            if (CollectionUtils.isEmpty(params)) {
                return;
            }
            QAsnPingResultList lstPingResult = qAsnContinuePingRpt.lstPingResult;
            for (String para : params) {
                // Each entry holds space-separated fields: [0] "_diagEx." plus the suite id, [1]
                // case id, [2] destination IP, [3] VRF name, [4] not read, [5] exec time, [6]
                // result. Entries whose first field lacks that prefix are skipped.
                String[] eachPara = para.split(" ");
                if (!eachPara[0].startsWith("_diagEx.")) {
                    continue;
                }
                QAsnPingResultInfo pingResult = new QAsnPingResultInfo();
                pingResult.neID = iDevID;
                pingResult.iSuiteResID = Integer.parseInt(eachPara[0].substring("_diagEx.".length()));
                pingResult.iCaseResID = Integer.parseInt(eachPara[1]);
                pingResult.postrDestIp = AsnUtil.getBytes(eachPara[2]);
                pingResult.postrVrfName = AsnUtil.getBytes(eachPara[3]);
                pingResult.iExecTime = Integer.parseInt(eachPara[5]);
                pingResult.iResult = Integer.parseInt(eachPara[6]);
                lstPingResult.add(pingResult);
            }
            // A single event, code 69891, carries all collected results. It is still sent with an
            // empty list when no entry had the prefix. A parse error or a short entry jumps to the
            // catch before this line, so no partial report is sent.
            DiagCommon.getInstance().sendNoReliableEvent(69891, qAsnContinuePingRpt);
        }
        catch (Exception e) {
            LOGGER.error("NeDiagNoFaultTrap handle() parseContinuePingAlarm() error.", e);
        }

        // This runs after a send or after a caught exception, but not after the early returns
        // above.
        LOGGER.info("The QAsnContinuePingRpt detail is:{}", qAsnContinuePingRpt);

    }

    /**
     * 解析上报的连ping参数<br>
     * 按"IP="拆分组包好的字符串，并去掉每段的最后一个字符。
     *
     * @param message
     *            连ping包的参数内容
     * @return 解析后的连ping信息
     */
    private List<String> decodeContinuePingResult(String message) {
        // A null or empty message returns null rather than an empty list. The caller treats both
        // the same way.
        if (message == null || message.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        String[] paras = message.split("IP=");
        for (String s : paras) {
            // Pieces of length 0 or 1 are dropped, since cutting the last character would leave
            // nothing. This also removes the empty piece before the first "IP=".
            if (s == null || s.length() <= 1) {
                continue;
            }
            // The last character of each piece is removed. It is taken to be the separator before
            // the next "IP=".
            result.add(s.substring(0, s.length() - 1));
        }
        return result;
    }

    /**
     * 处理VPN FRR ping信息上报<br>
     *
     * @param faultId
     *            告警ID
     * @param paramList
     *            告警参数列表
     * @param iDevID
     *            NE id
     */
    private void parseVpnFrrPingAlarm(int faultId, List<String> paramList, int iDevID) {
        // Any parameter count other than seven is ignored without a log line.
        if (!CollectionUtils.isEmpty(paramList) && 7 == paramList.size()) {
            QAsnVrfFrrPingRpt qAsnVrfFrrPingRpt = new QAsnVrfFrrPingRpt();
            qAsnVrfFrrPingRpt.result = new QAsnSingleReturn();
            qAsnVrfFrrPingRpt.result.isSuccess = true;
            qAsnVrfFrrPingRpt.result.retCode = 0;

            try {
                // 只使用其中部分参数来生成信息传递给网管
                // 1.全局ID；2.隧道源IP, 3.目的IP, 4.目的掩码, 5.icmp seq, 6.TTL；7.hanlder id
                String hwLspIPv4VpnSrcAddr = paramList.get(1);
                // Of the seven parameters, index 0 (global id) and index 4 (icmp seq) are not
                // read. The source, destination, mask, TTL and handle come from indexes 1, 2, 3, 5
                // and 6.
                String hwLspIPv4VpnDstAddr = paramList.get(2);
                String hwLspIPv4VpnDstAddrMask = paramList.get(3);

                String hwLspTTL = paramList.get(5);
                String hwLspHandle = paramList.get(6);

                qAsnVrfFrrPingRpt.finished = false;
                qAsnVrfFrrPingRpt.sessionID = AsnUtil.getBytes("");
                // The handle must be an integer string. Integer.parseInt failing here is caught
                // below, and no event is sent.
                String resKey = DiagCommon.getInstance().generateResKey(hwLspIPv4VpnSrcAddr,
                    Integer.parseInt(hwLspHandle), hwLspIPv4VpnDstAddr, hwLspIPv4VpnDstAddrMask);
                qAsnVrfFrrPingRpt.poResKey = AsnUtil.getBytes(resKey);

                StringBuilder descSb = new StringBuilder();
                String colon = ":";
                // The four labels come from the resource manager, so the description text follows
                // its localized strings.
                String strResPingRsp = VMFResourceManger.getResString("PTN_VRF_FRR_PING_RSP");
                String strResSrcLsrID = VMFResourceManger.getResString("PTN_VRF_FRR_SOURCE_LSR_ID");
                String strResDestIP = VMFResourceManger.getResString("PTN_VRF_FRR_DESTINATION_IP");
                String strResTtl = VMFResourceManger.getResString("PTN_VRF_FRR_TTL");

                // The description is a header line "---- label ----", then three lines of the form
                // "label : <tab>value" for source, destination and TTL. The TTL line has two tabs,
                // and every line ends with CRLF.
                descSb.append("---- ").append(strResPingRsp).append(" ----\r\n").append(strResSrcLsrID).append(" ")
                    .append(colon).append(" \t").append(hwLspIPv4VpnSrcAddr).append("\r\n").append(strResDestIP)
                    .append(" ").append(colon).append(" \t").append(hwLspIPv4VpnDstAddr).append("\r\n")
                    .append(strResTtl).append(" ").append(colon).append(" \t\t").append(hwLspTTL).append("\r\n");

                qAsnVrfFrrPingRpt.pingRspDesc = AsnUtil.getBytes(descSb.toString());
                // The VRF FRR ping report is sent with event code 11537771.
                DiagCommon.getInstance().sendNoReliableEvent(11537771,
                    qAsnVrfFrrPingRpt);
            }
            catch (Exception e) {
                LOGGER.error("NeDiagNoFaultTrap handle() parseVpnFrrPingAlarm() error.", e);
            }

            // This logs whether or not the send succeeded, but only when there were exactly seven
            // parameters.
            LOGGER.info("The QAsnVrfFrrPingRpt detail is:" + qAsnVrfFrrPingRpt);
        }
    }

    /**
     * 处理告警SRBE PING 类型的告警<br>
     *
     * @param paramList
     *            告警参数列表
     * @param iDevID
     *            NE id
     *
     */
    private void parseSrbeLspAlarm(List<String> paramList, int iDevID) {
        // 目的地址
        String strSrBeIpAddress = "";
        // 掩码
        String strSrBeMaskLen = "";
        // 协议类型
        String strSrBeProtocol = "";
        // Handle ID
        String srBeHandle = "";
        // The expected SR BE parameter order is destination address, mask length, protocol and
        // handle. At least four elements are needed.
        strSrBeIpAddress = paramList.get(0);
        strSrBeMaskLen = paramList.get(1);
        strSrBeProtocol = paramList.get(2);
        srBeHandle = paramList.get(3);

        QAsnSrBePingNoReplyRpt rpt = new QAsnSrBePingNoReplyRpt();
        try {
            // A failed conversion is logged, and dstIpAddress is left as the new report had it.
            // sendSrbeLspNoReplyRpt then reads it without a check.
            rpt.dstIpAddress = BigInteger.valueOf(IpAddressUtil.ipAsLong(strSrBeIpAddress));
        }
        catch (UnknownHostException e) {
            LOGGER.error("dstIpAddress error.", e);
        }
        // Each numeric field goes through converString, so an empty mask, protocol or handle
        // becomes -1. A mask of "24" becomes 24.
        rpt.iSrBeMaskLen = converString(strSrBeMaskLen);
        rpt.iSrBeProtocolType = converString(strSrBeProtocol);
        rpt.iSrBeIndex = converString(srBeHandle);
        // The send catches VMFException itself, so endDiagTest with the raw handle string still
        // runs after a failed send.
        sendSrbeLspNoReplyRpt(rpt, iDevID);
        // 诊断总数减1.
        DiagNoReplyScheduleCache.getInstance().endDiagTest(srBeHandle);
    }

    /**
     * 发送告警(SRBE做PING时的无响应情况)时mml返回的<br>
     *
     * @param rpt
     *            包含各种告警参数的结构体
     * @param iDevID
     *            NE id
     */
    private void sendSrbeLspNoReplyRpt(QAsnSrBePingNoReplyRpt rpt, int iDevID)  {
        LOGGER.info("enter into sendSrbeLspNoReplyRpt,iDevID:{}",iDevID);
        try {
            QAsnLspPingRpt qAsnLspPingRpt = new QAsnLspPingRpt();
            // The key is the destination address text, a comma, then the handle. The SR BE report
            // has no source address to use.
            String strNetunnelkey = IpAddressUtil.long2Ip(rpt.dstIpAddress.longValue()) + ","
                + rpt.iSrBeIndex.intValue();
            qAsnLspPingRpt.poNetunnelkey = AsnUtil.getBytes(strNetunnelkey);
            QAsnPing qAsnPing = new QAsnPing();
            qAsnPing.destination = AsnUtil.getBytes(IpAddressUtil.long2Ip(rpt.dstIpAddress.longValue()));
            // The TTL is -1 because the SR BE alarm carries none. Mask length and protocol are not
            // copied into this report.
            qAsnPing.ttl = -1;
            qAsnPing.neID = iDevID;
            qAsnPing.delay = -1;
            qAsnPing.pktLen = -1;
            qAsnPing.pktSeq = -1;
            qAsnLspPingRpt.pingList.add(qAsnPing);
            // testCaseID is -5 here, unlike the -1 in the tunnel ping report that shares event
            // code 65730.
            qAsnLspPingRpt.testCaseID = -5;
            qAsnLspPingRpt.sessionID = "".getBytes(StandardCharsets.UTF_8);
            qAsnLspPingRpt.finished = false;
            qAsnLspPingRpt.result.isSuccess = true;
            qAsnLspPingRpt.result.retCode = 0;
            qAsnLspPingRpt.statistic.neID = iDevID;
            qAsnLspPingRpt.statistic.txNum = -1;
            qAsnLspPingRpt.statistic.rxNum = -1;
            qAsnLspPingRpt.statistic.txFailNum = -1;
            qAsnLspPingRpt.statistic.timeoutNum = -1;
            qAsnLspPingRpt.statistic.initFailNum = -1;
            qAsnLspPingRpt.statistic.lossRate = -1;
            qAsnLspPingRpt.statistic.minDelay = -1;
            qAsnLspPingRpt.statistic.maxDelay = -1;
            DiagCommon.getInstance().sendNoReliableEvent(65730, qAsnLspPingRpt);
            LOGGER.info("The srbe QAsnLspPingRpt detail is:{}", qAsnLspPingRpt);
        }
        catch (VMFException e) {
            // A send failure is only logged. parseSrbeLspAlarm still calls endDiagTest afterward.
            LOGGER.error("NeDiagNoFaultTrap handle() session.sendSrbeLspNoReplyRpt() error.", e);
        }

    }

}
