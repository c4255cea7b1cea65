/*
 * Checks whether a set of SNMP agents answer, sending one GET per target per round and re-sending
 * to unanswered targets over several rounds. ping seeds per-host retry counters and parameters,
 * then loops: pings splits the remaining targets into a v1/v2c group and a v3 group, binds one
 * local UDP port per group from a configured range, and runs pingWtihSNMPv3 and then pingWtihSNMP.
 * The listeners in those methods write host→true into a shared map while the method waits on a
 * latch whose timeout grows with the group size. addressResult then settles the hosts that
 * answered or have no rounds left. The port range and timeouts are read once from frame.cfg under
 * APP_ROOT when the class loads.
 */
package com.huawei.uflight.ping.snmp;

import com.huawei.uflight.ping.IpingReceiver;
import com.huawei.uflight.ping.snmp4j.PrivateAES128;
import com.huawei.uflight.ping.snmp4j.PrivateAES192;
import com.huawei.uflight.ping.snmp4j.PrivateAES256;
import com.huawei.uflight.util.SecurityUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class Snmp4jPing {
    /** 默认请求超时时间，单位ms */
    private static final int TIMEOUT = 1000;
    /** 默认重发次数 */
    private static final int RETRY_CNTS = 3;
    /** 应用环境变量 */
    private static final String APP_ROOT = "APP_ROOT";
    /** frame.cfg配置文件路径 */
    private static final String FRAME_PATH = File.separator + "rtsp" + File.separator + "CBBFrame" + File.separator
            + "cbb" + File.separator + "frame" + File.separator + "conf" + File.separator + "frame.cfg";
    /** Snmp Ping logger */
    private static final Logger log = LoggerFactory.getLogger(Snmp4jPing.class);

    static {
        // 增加aes_192算法支持
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES192());
        // 增加aes_256算法支持
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES256());
        // Each privacy protocol is registered once per class load in SNMP4J's process-wide
        // SecurityProtocols, so that USM can find it when a v3 user names it.
        SecurityProtocols.getInstance().addPrivacyProtocol(new PrivateAES128());
    }

        /** 对端协议类型标识_snmp协议 */
    private static final int PROTOCOL_FLAG_SNMP = 0;
    /** 对端协议类型标识_snmpv3协议 */
    private static final int PROTOCOL_FLAG_SNMPV3 = 1;
    /** 对端协议类型标识_snmp协议，snmpv3协议 */
    private static final int PROTOCOL_FLAG_SNMP_AND_SNMPV3 = 2;
    /** 最大UDP Transport 数 */
    private static final int MAX_UDP_TRANSPORT_SIZE = 2;

    private static final String SNMPV3_OID = "1.3.6";
    private static final int SNMP_PORT_BEGIN = 15800;
    private static final int SNMP_PORT_END = 15900;
    private static final int SNMP_TIMEOUT = 100;
    /**
     * Recomputed by initSnmpParaArray in every round and then read by pings and
     * createSnmpTransports, so a round with only v3 hosts left switches to the v3-only path.
     */
    private int snmpProtocolFlag = PROTOCOL_FLAG_SNMP;
    /**
     * Host → rounds left, keyed by TargetHost. It exists only during one ping call:
     * initSnmpParasCache creates it and clearSnmpParasCache nulls it.
     */
    private Map<String, AtomicInteger> snmpRetry;
    /**
     * Host → parameters for the hosts still unsettled. It is kept in step with snmpRetry, and each
     * round sends only to what is still in it.
     */
    private Map<String, SnmpPara> snmpParas;
    /**
     * Request ids already handled by the v3 listener in the current round, so a second callback
     * for the same request is ignored. It is emptied when each v3 round ends.
     */
    private final Set<Integer32> requestIdSet = new HashSet<>();
    private Snmp4jProctol snmp4jProctol;
    /**
     * These five timeouts and ports are set only in the static block at the end of the class, from
     * frame.cfg with the constants above as defaults.
     */
    private static final int TIMEOUT_SNMP;
    private static final int TIMEOUT_SNMPV3;
    private static final int TIMEOUT_GET_ENGINEID;

    private static final int SNMP_BEGIN_PORT;
    private static final int SNMP_END_PORT;

    /**
     * Logs the effective port range and timeouts so a deployment can confirm which values were
     * picked up.
     */
    public Snmp4jPing() {
        snmp4jProctol = new Snmp4jProctol();
        log.info("init port:{} to {}; timeout:snmpv3={},snmp={},get engine id={}.",
            SNMP_BEGIN_PORT, SNMP_END_PORT, TIMEOUT_SNMPV3, TIMEOUT_SNMP, TIMEOUT_GET_ENGINEID);
    }

    /**
     * Returns host → true for hosts that answered in some round, and host → false for hosts whose
     * RetryCnts ran out. If a round throws, the loop stops and only the hosts settled so far are
     * returned.
     */
    public Map<String, Boolean> ping(SnmpPara[] snmpParaArray) {
        log.info("execute ping(SnmpPara[] snmpParaArray)");
        int count = 1;
        Map<String, Boolean> result = new HashMap<>();
        initSnmpParasCache(snmpParaArray);
        // Worked example: host A answers in round 1 and is settled true at once. Host B has
        // RetryCnts 3 and never answers, so its counter goes 2, 1, 0 over rounds 1 to 3 and it is
        // recorded false after round 3. Both maps are then empty and the loop ends.
        while (!snmpRetry.isEmpty() && !snmpParas.isEmpty()) {
            try {
                log.info("Send snmp ping on the {} times.", count++);
                // The values are copied into an array first because addressResult removes settled
                // hosts from snmpParas.
                result.putAll(addressResult(pings(snmpParas.values().toArray(new SnmpPara[snmpParas.size()]))));
            } catch (Exception e) {
                log.info("snmp snmpParas is {}.", snmpParas);
                log.error("ping fail, ", e);
                break;
            }
        }
        clearSnmpParasCache();
        return result;
    }

    /**
     * Same round loop as the other ping, but each round's settled hosts are pushed to the receiver
     * instead of being collected. The finally block means the receiver also gets an empty map for
     * a round that threw, just before the loop stops.
     */
    public void ping(SnmpPara[] snmpParaArray, final IpingReceiver receiver) {
        log.info("execute ping(SnmpPara[] snmpParaArray, final IpingReceiver receiver).");
        int count = 1;
        initSnmpParasCache(snmpParaArray);
        while (!snmpRetry.isEmpty() && !snmpParas.isEmpty()) {
            Map<String, Boolean> result = new HashMap<>();
            try {
                log.info("Send snmp ping on the {} times", count++);
                result.putAll(addressResult(pings(snmpParas.values().toArray(new SnmpPara[snmpParas.size()]))));
            } catch (Exception e) {
                log.info("snmp snmpParas is {}.", snmpParas);
                log.error("ping fail, ", e);
                break;
            } finally {
                receiver.receiverData(result);
            }
        }
        clearSnmpParasCache();
    }

    /**
     * With duplicate TargetHost values, the later entry replaces the earlier one in both maps. The
     * retry count defaults to RETRY_CNTS when RetryCnts is absent.
     */
    private void initSnmpParasCache(SnmpPara[] snmpParaArray) {
        snmpRetry = new HashMap<String, AtomicInteger>();
        snmpParas = new HashMap<String, SnmpPara>();

        // 保存公共信息
        for (SnmpPara snmpPara : snmpParaArray) {
            snmpRetry.put(snmpPara.getStringPara("TargetHost"),
                    new AtomicInteger(snmpPara.getIntPara("RetryCnts", RETRY_CNTS)));
            snmpParas.put(snmpPara.getStringPara("TargetHost"), snmpPara);
        }
        log.info("Init snmp Paras,snmpRetry size={},snmpParas size ={}.", snmpRetry.size(), snmpParas.size());
    }

    private void clearSnmpParasCache() {
        snmpRetry.clear();
        snmpParas.clear();
        snmpRetry = null;
        snmpParas = null;
        log.info("Clear snmp paras.");
    }

    /**
     * Every key in result was seeded false by initSnmpParaArray, so every host sent this round is
     * considered. A host leaves the caches only when it succeeds or when its decremented counter
     * drops below 1. A RetryCnts of 0 or 1 therefore allows exactly one round.
     */
    private Map<String, Boolean> addressResult(Map<String, Boolean> result) {
        Map<String, Boolean> pingresult = new HashMap<String, Boolean>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            // 成功则移除缓存，储存结果
            if (entry.getValue()) { 
                pingresult.put(entry.getKey(), true);
                snmpRetry.remove(entry.getKey());
                snmpParas.remove(entry.getKey());
            } else if (snmpRetry.get(entry.getKey()).decrementAndGet() < 1) {
                pingresult.put(entry.getKey(), entry.getValue());
                snmpRetry.remove(entry.getKey());
                snmpParas.remove(entry.getKey());
            }
        }
        log.info("snmp pingresult size is {}.", pingresult);
        return pingresult;
    }

    private Map<String, Boolean> pings(SnmpPara[] snmpParaArray) {
        // A ConcurrentHashMap is used because the response listeners write into it from SNMP4J's
        // transport threads while this thread is waiting.
        Map<String, Boolean> result = new ConcurrentHashMap<String, Boolean>(snmpParaArray.length);
        List<SnmpPara> snmpParaList = new ArrayList<SnmpPara>();
        List<SnmpPara> snmpv3ParaList = new ArrayList<SnmpPara>();
        initSnmpParaArray(snmpParaArray, snmpParaList, snmpv3ParaList, result);
        try {
            log.info("snmpParaArray={}.", snmpParaList);
            log.info("snmpv3ParaList={}.", snmpv3ParaList);
            Map<Integer, DefaultUdpTransportMapping> transports = createSnmpTransports();
            // Either transport can be null when no port in the range could be bound. The pingWith
            // methods then count down and return without sending.
            DefaultUdpTransportMapping transportSnmp = transports.get(PROTOCOL_FLAG_SNMP);
            DefaultUdpTransportMapping transportSnmpv3 = transports.get(PROTOCOL_FLAG_SNMPV3);
            // 保证完整执行，赋初值为1
            CountDownLatch doneSignal = new CountDownLatch(snmpProtocolFlag == PROTOCOL_FLAG_SNMP ? 1 : snmpProtocolFlag);
            if(PROTOCOL_FLAG_SNMP != snmpProtocolFlag) 
                pingWtihSNMPv3(snmpv3ParaList, transportSnmpv3, result, doneSignal);
            
            if(PROTOCOL_FLAG_SNMPV3 != snmpProtocolFlag) 
                pingWtihSNMP(snmpParaList, transportSnmp, result, doneSignal);
            
            // Both helpers run on this thread and count the latch down before they return, in
            // every path. The latch is therefore already at zero here, and the whole round takes
            // the v3 wait plus the v1/v2c wait.
            doneSignal.await();
        } catch (Exception e) {
            log.error("Ping Exception: ", e);
        }
        return result;
    }
    
    /**
     * One instance is shared by all v1/v2c targets of a round. Each callback, whether a reply or a
     * timeout, counts the latch down by exactly one.
     */
    private static class MyResponseListener implements ResponseListener {
        private final CountDownLatch doneSignalSnmp;

        private final Map<String, Boolean> result;

        public MyResponseListener(final CountDownLatch doneSignalSnmp, final Map<String, Boolean> result) {
            this.doneSignalSnmp = doneSignalSnmp;
            this.result = result;
        }
        
        @Override
        public void onResponse(ResponseEvent event) {
            try {
                // The latch reaches zero only after as many callbacks as there are targets, so any
                // further callbacks are ignored.
                if(0 == doneSignalSnmp.getCount()) {
                    return;
                }
                PDU response = event.getResponse();
                if (response != null) {
                    // The result key is the peer's host address string. It overwrites the false
                    // seeded for that target only when TargetHost was given in the same textual
                    // form.
                    IpAddress address = (IpAddress)event.getPeerAddress();
                    String peerAddress = address.getInetAddress().getHostAddress();
                    result.put(peerAddress, true);
                    log.info("SNMP Ping success, peerAddress is {} ", peerAddress);
                } else {
                    log.error("SNMP Ping failed, response pdu is null. {}", toString());
                }
            } catch (Exception e) {
                log.error("SNMP Ping failed, response exception: ", e);
            } catch (Throwable ex) {
                log.error("SNMP Ping failed, response throwable exception: ", ex);
            } finally {
                doneSignalSnmp.countDown();
            }
        }
        
    }
    
    /**
     * 本地释放资源
     * @param snmp
     * @param transport
     * 
     */
    private void releaseSnmpConnection(Snmp snmp, DefaultUdpTransportMapping transport) {
        log.info("release snmp connection.");
        try {
            // Each close has its own try block, so a failure closing the transport does not skip
            // closing the Snmp.
            if(null != transport) transport.close();
        } catch (Exception e) {
            log.error("close transport error: ", e);
        }
        try {
            if(null != snmp) snmp.close();
        } catch (Exception e) {
            log.error("close snmp error: ", e);
        }
    }
    
    /**
     * 按SNMP版本拆分对端参数并计算协议标识
     * @param snmpParaArray 对端参数数组
     * @param snmpParaList snmp协议对端参数集合
     * @param snmpv3ParaList snmpv3协议对端参数集合
     * @param result 返回结果
     * 
     */
    private void initSnmpParaArray(SnmpPara[] snmpParaArray, List<SnmpPara> snmpParaList, List<SnmpPara> snmpv3ParaList, Map<String, Boolean> result) {
        // Reset in every round so that the flag reflects only this round's targets. An empty array
        // leaves it at PROTOCOL_FLAG_SNMP, and pingWtihSNMP then returns at once on the empty
        // list.
        snmpProtocolFlag = PROTOCOL_FLAG_SNMP;
        for(SnmpPara para : snmpParaArray) {
            if(null == para) {
                log.warn("there is a SnmpPara is null.");
            } else {
                // Every non-null target starts as false, so a host that gets no reply before the
                // wait ends still shows up as a failure in this round.
                result.put(para.getStringPara("TargetHost"), false);
                // Version 3 matches SnmpConstants.version3. Any other value goes to the
                // community-based path and is passed to the target as its version.
                if (3 == para.getSnmpVersion()) {
                    snmpv3ParaList.add(para);
                    snmpProtocolFlag = PROTOCOL_FLAG_SNMPV3;
                } else {
                    snmpParaList.add(para);
                }
            }
        }
        // Both groups are non-empty, so the latch in pings needs 2 and createSnmpTransports must
        // bind two ports.
        if (!snmpParaList.isEmpty() && !snmpv3ParaList.isEmpty()) {
            snmpProtocolFlag = PROTOCOL_FLAG_SNMP_AND_SNMPV3;
        }
        log.info("the size of snmpParaList is {}, the size of snmpv3ParaList is {}, snmpProtocolFlag={}",
                snmpParaList.size(), snmpv3ParaList.size(), snmpProtocolFlag);
    }
    
    /**
     * 根据PROTOCOL_FLAG创建SnmpTransport列表
     * @return 协议标识与UDP Transport的映射
     * 
     */
    private Map<Integer, DefaultUdpTransportMapping> createSnmpTransports() {
        // Scans the configured port range upward and skips ports that fail to bind. Example with
        // the default range 15800–15900 and both protocols: if 15800 is busy, 15801 becomes the
        // v1/v2c port and 15802 the v3 port. The map is empty if no port binds.
        Map<Integer, DefaultUdpTransportMapping> transports = new HashMap<>();
        for(int iPort = SNMP_BEGIN_PORT; iPort <= SNMP_END_PORT; iPort++) {
            DefaultUdpTransportMapping transport = initUdpTransport(iPort);
            boolean isSingleProtocol = false;
            if(null != transport) {
                switch (snmpProtocolFlag) {
                    case PROTOCOL_FLAG_SNMP:
                    case PROTOCOL_FLAG_SNMPV3:
                        isSingleProtocol = true;
                        transports.put(snmpProtocolFlag, transport);
                        break;
                    case PROTOCOL_FLAG_SNMP_AND_SNMPV3:
                        if(transports.containsKey(PROTOCOL_FLAG_SNMP)) {
                            transports.put(PROTOCOL_FLAG_SNMPV3, transport);
                        } else {
                            transports.put(PROTOCOL_FLAG_SNMP, transport);
                        }
        
                        break;
                    default:
                        log.error("unkown snmpProtocolFlag is {}.", snmpProtocolFlag);
                        break;
                }
            } else {
                continue;
            }
            // A single protocol stops after the first bound port, and two protocols stop once both
            // keys are filled.
            if(MAX_UDP_TRANSPORT_SIZE == transports.size() || isSingleProtocol) {
                break;
            }
        }
        return transports;
    }
    
    /**
     * Returns null instead of throwing, so the callers can count their latch down and give up on
     * the round.
     */
    private Snmp createUdpSnmp(DefaultUdpTransportMapping transport) {
        if(null == transport) {
            log.warn("the transport is null, can not create Snmp.");
            return null;
        }
        Snmp snmp = null;
        try {
            snmp = new Snmp(transport);
        } catch (Exception e) {
            log.error("create Snmp error: ", e);
        }
        return snmp;
    }
    
    /**
     * 在指定端口上创建UDP Transport并开始监听
     * @param port 端口号
     * @return UDP Transport
     * 
     */
    private DefaultUdpTransportMapping initUdpTransport(int port) {
        DefaultUdpTransportMapping transport =  null;
        try {
            UdpAddress oUdpAddress = new UdpAddress(port);
            transport = new DefaultUdpTransportMapping(oUdpAddress);
            // 执行监听操作
            transport.listen();
            log.info("init UdpTransport success, port is {}.", port);
        } catch (Exception e) {
            // On a bind failure the partly built transport is closed, and null is returned.
            releaseSnmpConnection(null, transport);
            // A null return tells createSnmpTransports to try the next port.
            transport = null;
            log.info("init UdpTransport error, port is {}, Maybe the address or port is already in used.", port);
        }
        return transport;
    }
    
    /**
     * Sends one GET per target and then waits for replies up to a bounded time. It counts
     * doneSignal down exactly once on every path, which pings relies on.
     */
    private void pingWtihSNMP(final List<SnmpPara> snmpParaList, final DefaultUdpTransportMapping transport, final Map<String, Boolean>  result, final CountDownLatch doneSignal) {
        if(null == snmpParaList || snmpParaList.isEmpty()) {
            log.error("SNMP SnmpParas is empty.");
            doneSignal.countDown();
            return;
        }
        if(null == transport) {
            log.error("SNMP transport is null.");
            doneSignal.countDown();
            return;
        }
        
        Snmp snmp = createUdpSnmp(transport);
        if(null == snmp) {
            log.error("SNMP snmp is null.");
            doneSignal.countDown();
            return;
        }
        
        final int snmpv2Size = snmpParaList.size();
        final CountDownLatch doneSignalSnmp = new CountDownLatch(snmpv2Size);
        
        ResponseListener listener = new MyResponseListener(doneSignalSnmp, result);
        log.info("SNMP start send snmp. {}", toString());
        Address targetAddress = null;
        try {
            for (SnmpPara snmpPara : snmpParaList) {
                // Builds an address of the form udp:host/port. TargetPort is read without a
                // default.
                targetAddress = GenericAddress.parse("udp:" + snmpPara.getStringPara("TargetHost") + "/" + snmpPara.getIntPara("TargetPort"));
                sendWithSNMP(targetAddress, snmpPara, snmp, listener);
            }
            
            // Worked example with TIMEOUT_SNMP at 100 ms: 5 targets give max(500, 1000) = 1000 ms,
            // and 20 targets give 2000 ms. Targets that have not answered by then stay false for
            // this round.
            int awaitTime = Math.max(snmpv2Size * TIMEOUT_SNMP, TIMEOUT);
            doneSignalSnmp.await(awaitTime, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            log.error("SNMP Ping done signal await error: ", e);
        } finally {
            // The transport and Snmp are closed after the wait, so replies that arrive later are
            // not recorded.
            releaseSnmpConnection(snmp, transport);
            doneSignal.countDown();
        }
    }
    
    /**
     * Same shape as pingWtihSNMP, but it adds USM setup, per-target engine discovery and
     * request-id de-duplication. doneSignal is counted down once on every path.
     */
    private void pingWtihSNMPv3(final List<SnmpPara> snmpv3ParaList, final DefaultUdpTransportMapping transport, final Map<String, Boolean>  result, final CountDownLatch doneSignal) {
        if(null == snmpv3ParaList || snmpv3ParaList.isEmpty()) {
            log.error("SNMPv3 SnmpParas is empty.");
            doneSignal.countDown();
            return;
        }
        if(null == transport) {
            log.error("SNMPv3 transport is null.");
            doneSignal.countDown();
            return;
        }
        
        Snmp snmp = createUdpSnmp(transport);
        if(null == snmp) {
            log.error("SNMPv3 snmp is null.");
            doneSignal.countDown();
            return;
        }
        int snmpv3Size = snmpv3ParaList.size();
        final CountDownLatch doneSignalSnmp = new CountDownLatch(snmpv3Size);
        
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(ResponseEvent event) {
                // A null event is logged and does not count the latch down, so the wait then ends
                // on its timeout.
                if(null == event) {
                    log.error("SNMPv3 Ping failed: sent pdu is an unconfirmed PDU.");
                } else {
                    Integer32 requestID = event.getRequest().getRequestID();
                    // The check and the add happen under one lock, so only the first callback for
                    // a request id counts the latch down and updates the result.
                    synchronized (requestIdSet) {
                        if(requestIdSet.contains(requestID)) {
                            log.warn("repeat invalid response.reuqest-id is {}.", requestID);
                            return;
                        } else {
                            requestIdSet.add(requestID);
                        }
                    }
                    try {
                        if(0 == doneSignalSnmp.getCount()) {
                            return;
                        }
                        parseResponse(event, result);
                    } catch (Exception e) {
                        log.error("SNMP Ping failed, response exception: ", e);
                    } catch (Throwable ex) {
                        log.error("SNMP Ping failed, response throwable exception: ", ex);
                    } finally {
                        doneSignalSnmp.countDown();
                    }
                }
            }
        };
        log.info("SNMPv3 start send snmp. {}", toString());
        Address targetAddress = null;
        try {
            // 设置安全选项
            USM usm = new USM(SecurityProtocols.getInstance(),
                    new OctetString(MPv3.createLocalEngineID()), 0);
            // Registers a USM that has a fresh local engine ID and 0 engine boots in SNMP4J's
            // process-wide SecurityModels, and does so on every v3 round.
            SecurityModels.getInstance().addSecurityModel(usm);
            for (SnmpPara snmpPara : snmpv3ParaList) {
                try {
                    targetAddress = GenericAddress.parse("udp:" + snmpPara.getStringPara("TargetHost") + "/" + snmpPara.getIntPara("TargetPort"));
                    // Each target has its own try block, so a bad address or failed send for one
                    // target does not stop the others. That target simply never counts down.
                    sendWithSNMPv3(targetAddress, snmpPara, snmp, listener);
                } catch (Exception e) {
                    log.error("SNMPv3 Ping Exception: ", e);
                }
            }
            // Worked example: 3 targets at the default 100 ms give max(300, 1000) = 1000 ms.
            // Engine discovery in the send loop comes before this and is not included in the wait.
            int awaitTime = Math.max(snmpv3Size * TIMEOUT_SNMPV3, TIMEOUT);
            doneSignalSnmp.await(awaitTime, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            log.info("SNMPv3 Ping done signal await error: ", e);
        } finally {
            releaseSnmpConnection(snmp, transport);
            doneSignal.countDown();
            // Cleared after the wait, so the next round starts with no remembered request ids.
            requestIdSet.clear();
        }
    }
    
    /**
     * Registers the target's user with the Snmp's USM, discovers the agent's engine ID, and sends
     * an authenticated and encrypted GET. Any early return sends nothing, and that target then
     * only times out in the caller's wait.
     */
    private void sendWithSNMPv3(final Address targetAddress, final SnmpPara snmpPara, final Snmp snmp, final ResponseListener listener) {
        // 鉴权
        USM usm = snmp.getUSM();
        if(usm == null) {
            log.error("SNMPv3 Ping get usm is null, return");
            return;
        }
        
        String userName = snmpPara.getStringPara("strUserName");
        String userPwd = SecurityUtil.decryptByBlowfish(snmpPara.getStringPara("userAuthPassword"));
        String userPrivatePwd = SecurityUtil.decryptByBlowfish(snmpPara.getStringPara("userAuthPrivatePassword"));
        // All three values are needed because the target is set to AUTH_PRIV below, which uses
        // both the authentication password and the privacy password.
        if (userName == null || userPwd == null || userPrivatePwd == null) {
            log.error("strUserName or userAuthPrivateProtocal or userAuthPassword is null. " +
                    "Check SnmpPara is correct");
            return;
        }
        OctetString securityName = new OctetString(userName);
        
        // The integer protocol codes from the parameters are mapped to SNMP4J OIDs by
        // Snmp4jProctol, and the user is registered under its security name.
        OID procOid = snmp4jProctol.getAuthProtocol(snmpPara.getIntPara("userAuthProtocal"));
        OID priOid = snmp4jProctol.getAuthPrivateProtocol(snmpPara.getIntPara("userAuthPrivateProtocal"));
        usm.addUser(securityName,
            new UsmUser(securityName, procOid, new OctetString(userPwd), priOid, new OctetString(userPrivatePwd)));
        
        // 创建 UserTarget 对象
        UserTarget target = new UserTarget();
        target.setAddress(targetAddress);
        target.setVersion(SnmpConstants.version3);
        // The per-target TimeOut defaults to 1000 ms. Retries are 0 because re-sending is left to
        // the round loop in ping.
        target.setTimeout(snmpPara.getIntPara("TimeOut", TIMEOUT));
        target.setRetries(0);
        target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
        target.setSecurityName(securityName);
        // 调用discoverAuthoritativeEngineID来获取EngineID
        byte[] engineID = snmp.discoverAuthoritativeEngineID(targetAddress, TIMEOUT_GET_ENGINEID);
        if(null != engineID) {
            target.setAuthoritativeEngineID(engineID);
        } else {
            log.error("engineID is null.");
        }
        
        // 创建 Pdu 对象
        PDU pdu = new ScopedPDU();
        // parsePDU later accepts a reply only if it carries this same OID.
        pdu.add(new VariableBinding(new OID(SNMPV3_OID)));
        pdu.setType(PDU.GET);
        try {
            log.debug("start send ping message to {}.", target.getAddress());
            // The call is asynchronous: the reply or the timeout reaches the listener on an SNMP4J
            // thread.
            snmp.send(pdu, target, null, listener);
        } catch (Exception e) {
            log.error("SNMPv3 Ping Exception: {}.", e.toString());
        }
    }
    
    private void sendWithSNMP(final Address targetAddress, final SnmpPara snmpPara, final Snmp snmp, final ResponseListener listener) {
        // 创建CommunityTarget对象
        CommunityTarget target = new CommunityTarget();
        String readCommunity = SecurityUtil.decryptByBlowfish(snmpPara.getStringPara("ReadCommunity"));
        // If the community cannot be obtained, the target keeps CommunityTarget's default
        // community.
        if (readCommunity != null) {
            target.setCommunity(new OctetString(readCommunity));
        }
        target.setAddress(targetAddress);
        // The version number is taken straight from the parameters, so it must be one of
        // SnmpConstants' version codes.
        target.setVersion(snmpPara.getSnmpVersion());
        target.setTimeout(snmpPara.getIntPara("TimeOut", TIMEOUT));
        // Retries are 0 for the same reason as in v3: re-sending happens in the next round.
        target.setRetries(0);
        
        // The request is for sysUpTime.0. Any non-null reply counts as success, and its content is
        // not examined.
        PDU pdu = new PDU();
        // 该oid为获取节点的systime
        pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0")));
        // 设置请求的 SNMP 操作类型为GET，获取指定对象标识符（OID）的值。
        pdu.setType(PDU.GET);
        try {
            snmp.send(pdu, target, null, listener);
        } catch (Exception e) {
            log.error("SNMP Ping Exception: {} ", e.toString());
        }
    }

    /**
     * Marks the peer reachable only for a reply that has a peer address, no error status and the
     * requested OID. In every other case the false seeded for that target stays.
     */
    private void parseResponse(ResponseEvent response, Map<String, Boolean> result) {
        PDU responsePDU = response.getResponse();
        if (null == responsePDU) {
            log.error("SNMPv3 Ping failed, response timeout, request-id is {}.", response.getRequest().getRequestID());
            return;
        }
        Address peerAddress = response.getPeerAddress();
        if (null == peerAddress) {
            log.error("SNMPv3 Ping failed, response address is null.");
            return;
        }
        if (responsePDU.getErrorStatus() != PDU.noError) {
            log.error("SNMPv3 Ping failed, response error code: {},response address is {}.",
                    responsePDU.getErrorStatus(), peerAddress);
            return;
        }
        
        if (!parsePDU(responsePDU)) {
            log.error("SNMPv3 Ping failed, the response is error, response address is {}.", peerAddress);
            return;
        }
        // The peer address prints as ip/port, so element 0 is the IP string, which is used as the
        // key. For example, "…/161" keeps the part before the slash.
        String[] addressArray = peerAddress.toString().split("/");
        result.put(addressArray[0], true);
        log.info("SNMPv3 Ping success, response address is {},request-id is {}.", peerAddress, response.getRequest().getRequestID());
    }
    
    /**
     * Returns true as soon as any binding carries exactly the requested OID, and false for an
     * empty list or when no binding matches.
     */
    private boolean parsePDU(PDU pdu) {
        List<? extends VariableBinding> vbs = pdu.getVariableBindings();
        if (null == vbs || vbs.isEmpty()) {
            log.error("PDU VariableBindings is null.");
            return false;
        }
        for (VariableBinding vb : vbs) {
            OID oid = vb.getOid();
            if(null != oid && SNMPV3_OID.equals(oid.toString())) {
                return true;
            } else {
                log.debug("PDU VariableBinding is wrong.");
            }
        }
        return false;
    }
    
    private static Properties getProperties(String path) {
        Properties versionPro = new Properties();
        File conf = new File(path);
        // A missing file gives empty Properties, so every setting falls back to its default.
        if(!conf.exists()) {
            return versionPro;
        }
        // try-with-resources closes the stream even when load fails.
        try(InputStream is = Files.newInputStream(Paths.get(path))) {
            versionPro.load(is);
        } catch (FileNotFoundException e) {
            log.error("File frame.cfg is not found.");
        } catch (IOException e) {
            log.error("Close stream fail!", e);
        }
        return versionPro;
    }
    
    private static int getAttributeValue(String attributeName, int defaultValue) {
        int attributeValue = defaultValue;
        try {
            // If APP_ROOT is unset, string concatenation makes the path start with "null". The
            // file is read only if such a path exists.
            Properties frameCfg = getProperties(System.getenv(APP_ROOT) + FRAME_PATH);
            String attrValueStr = frameCfg.getProperty(attributeName);
            if (attrValueStr != null && !attrValueStr.isEmpty()) {
                // A value that is not an integer throws here. The exception is caught below, and
                // the default is kept.
                attributeValue = Integer.parseInt(attrValueStr);
            }
        } catch (Exception e) {
            log.warn("getAttributeValue exception: ", e);
        }
        return attributeValue;
    }
    
    static {
        // This block comes after log, APP_ROOT and FRAME_PATH in the text, so those are already
        // initialized when getAttributeValue runs. The constants used as defaults are compile-time
        // values.
        SNMP_BEGIN_PORT = getAttributeValue("SNMP_PORT_BEGIN", SNMP_PORT_BEGIN);
        SNMP_END_PORT = getAttributeValue("SNMP_PORT_END", SNMP_PORT_END);
        TIMEOUT_SNMP = getAttributeValue("TIME_OUT_SNMP", SNMP_TIMEOUT);
        TIMEOUT_SNMPV3 = getAttributeValue("TIME_OUT_SNMPV3", SNMP_TIMEOUT);

        // 获取EngineID的超时时间，默认1秒
        TIMEOUT_GET_ENGINEID = getAttributeValue("TIME_OUT_SNMP_ENGINEID", TIMEOUT);
    }
}
