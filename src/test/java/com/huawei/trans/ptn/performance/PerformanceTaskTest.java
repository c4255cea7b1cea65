package com.huawei.trans.ptn.performance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.ne.SnmpUdpNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMReq;
import com.huawei.network.qasn.m_q_performance_pms.QAsnGetHisPMRsp;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilter;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMMonObj;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriod;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoReq;
import com.huawei.network.qasn.m_q_pms_server_collector.QAsnSetPmsCustPeriodInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPStreamInfo;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.SnmpMessageParser;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The part's activator in the start registers its tasks on task manager 8 (shipped in conf/taskmgr.xml); their
 * commands come over the message bus. A port's history is looked up in the inventory through the resource providers
 * (080's and the part's own): a port the inventory lacks gives neither records nor a device read. Device writes go
 * through the MO service with feature PM: NE 1 (of the stand-in type, whose supported features and PM schema
 * translation the mediation ships) is the NETCONF device stand-in, reached through the program's device service and
 * NETCONF client factory with the NETCONF parameters set by the program's own command, so a change of its custom
 * period lands in its statistics task; NE 2 isn't reachable (its NETCONF port closed), so its change is refused,
 * answered per NE. SNMP messages carried in a request go to the NE over its Qx connection (NE 94, the Qx NE
 * stand-in) with the community the start configures (036's, none shipped: empty), and the NE's answers come back as
 * the request's streams.
 */
@Tag("nemgr_vmf")
class PerformanceTaskTest {
    /**
     * The process every command is addressed to; CLIENT is the sender, both for these commands and
     * for the NETCONF parameter commands in start.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int GET_HIS_PM = 11536026;

    private static final int SET_CUST_PERIOD = 11537299;

    private static final int SNMP_OVER_QX = 11537291;

    /**
     * Logical ID of the Qx NE; start maps PHYSICAL_NEID onto it, and the SNMP-over-Qx request
     * names the NE by it.
     */
    private static final int NEID = 94;

    private static final long PHYSICAL_NEID = 0x0009005EL;

    private static final int VERSION = 0x05010000;

    /** ifHCInOctets and ifHCOutOctets of interface 17. */
    private static final OID IN_OCTETS = new OID("1.3.6.1.2.1.31.1.1.1.6.17");

    private static final OID OUT_OCTETS = new OID("1.3.6.1.2.1.31.1.1.1.10.17");

    /**
     * NE 1's device, which client connects to in start, deviceConfig and the custom-period test.
     */
    private static NetconfDevice device;

    /**
     * The Qx NE, whose SNMP agent setCounters writes and which answers the SNMP carried over its
     * Qx link.
     */
    private static QxNe ne;

    private static NeStandIn qx;

    @BeforeAll
    static void start() throws Exception {
        // The application starts first, so its tasks are registered before any command or NETCONF
        // parameter is sent.
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        int closedPort;
        // The second device is closed when this block ends, and only its port number is kept for
        // NE 2's parameters.
        try (NetconfDevice gone = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD)) {
            closedPort = gone.getPort();
        }
        // NE 1's first modifiable-cycle task counts every 15 minutes
        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<pm xmlns=\"http://www.huawei.com/netconf/vrp\"><statisticsTasks>"
                + "<statisticsTask><taskName>mon_modifiablecycle_first</taskName><taskPeriod>900</taskPeriod>"
                + "</statisticsTask></statisticsTasks></pm>", null);
        } finally {
            client.close();
        }
        // NE 1 points at the live device on loopback, and NE 2 at the closed port.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, 2, "127.0.0.2", closedPort);
        ne = new QxNe(PHYSICAL_NEID, VERSION, "");
        qx = new NeStandIn(ne);
        // The listener is registered before createConect, so a grant for NEID that arrives as soon
        // as the connection is made still counts the latch down.
        CountDownLatch nmPort = new CountDownLatch(1);
        // Maps the physical NE ID to logical NE 94 before the connection is made.
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo connect = new QxNEConnectInfo();
        connect.setLogicNeID(NEID);
        connect.setPort(qx.getPort());
        connect.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        connect.setCommType(1);
        connect.setNeVersion(VERSION);
        // createConect answers 0 on success; start then waits at most 10 s for the grant and fails
        // the whole class if it never comes.
        assertEquals(0, TENECommMgr.getInstance().createConect(connect));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));
    }

    /**
     * Opens a new SSH NETCONF session on each call, passing the password through
     * PlatformCipherTool.encrypt; the caller must close it.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "pm-test");
    }

    @AfterAll
    static void stop() throws Exception {
        // qx is null when start failed before creating it.
        if (qx != null) {
            qx.close();
        }
        device.close();
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        // Builds the header for SERVER, and receiverModule 8 sends it to task manager 8; a nonzero
        // return from sendMessage fails the test before rsp is read.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 8;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    @Test
    void historyOfAPortOutsideTheInventoryHasNoRecords() {
        // The port is on NE 1 but its FDN isn't in the inventory, so the query must return neither
        // records nor failures.
        QAsnPMMonObj port = new QAsnPMMonObj();
        port.monObj.neID = 1;
        port.monObj.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        port.monObj.strFDN = "NE=1,PP=GigabitEthernet0/2/0/1".getBytes(StandardCharsets.UTF_8);
        QAsnPMFilter filter = new QAsnPMFilter();
        filter.neID = 1;
        filter.periodList.add("30s".getBytes(StandardCharsets.UTF_8));
        filter.monObj.add(port);
        QAsnGetHisPMReq req = new QAsnGetHisPMReq();
        req.queryMode = 0;
        req.filterList.add(filter);
        // A one-hour window: 1700003600 − 1700000000 = 3600 s.
        req.startTime = 1700000000;
        req.endTime = 1700003600;
        QAsnGetHisPMRsp rsp = new QAsnGetHisPMRsp();
        send(GET_HIS_PM, req, rsp);
        assertTrue(rsp.recordList.isEmpty());
        assertTrue(rsp.failedList.isEmpty());
    }

    @Test
    void customPeriodChangeIsDeployedAndTheOneTheDeviceRefusesIsAnsweredPerNe() throws Exception {
        QAsnSetPmsCustPeriodInfoReq req = new QAsnSetPmsCustPeriodInfoReq();
        // Both NEs get the same change of period 1 from 15 to 30, so any difference in their
        // answers comes from reaching the device.
        for (int neId : new int[] {1, 2}) {
            AsnSetPmsPeriod period = new AsnSetPmsPeriod();
            period.neID = neId;
            period.iPeriodId = BigInteger.ONE;
            period.iOldPeriodValue = BigInteger.valueOf(15);
            period.iNewPeriodValue = BigInteger.valueOf(30);
            req.lstCustPeriod.add(period);
        }
        QAsnSetPmsCustPeriodInfoRsp rsp = new QAsnSetPmsCustPeriodInfoRsp();
        send(SET_CUST_PERIOD, req, rsp);
        // The overall result is −1 because one entry succeeded and one was refused.
        assertEquals(-1, rsp.result.result);
        // NE 1's task now counts every 30 minutes (the period in seconds)
        assertNull(rsp.lstCustPeriod.get(0).poReturn);
        // 30 minutes is 30 × 60 = 1800 s, against the 900 s seeded in start. deviceConfig runs
        // again for the failure message and opens a second session.
        assertTrue(deviceConfig().contains("<statisticsTask><taskName>mon_modifiablecycle_first</taskName>"
            + "<taskPeriod>1800</taskPeriod></statisticsTask>"), deviceConfig());
        // Entries come back in request order, so index 1 is NE 2.
        QAsnSingleReturn refused = rsp.lstCustPeriod.get(1).poReturn;
        assertFalse(refused.isSuccess);
        // the NETCONF client's connection error
        assertEquals(1107495873, refused.retCode);
    }

    /** The running configuration of NE 1. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // With a subtree filter type but null filter content, the whole running configuration
            // is read.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    @Test
    void snmpGetCarriedInQxReadsTheNesCounters() throws Exception {
        // The counters are written first, so the GET carried over Qx has known values to read
        // back.
        setCounters(new Counter64(1234567890123L), new Counter64(987654321L));
        PDU get = new PDU();
        get.setType(PDU.GET);
        get.add(new VariableBinding(IN_OCTETS));
        get.add(new VariableBinding(OUT_OCTETS));
        Integer32 version = new Integer32(SnmpConstants.version2c);
        OctetString community = new OctetString("");
        // Content length of the message SEQUENCE. The buffer adds one tag byte plus the
        // length-of-length bytes; for example, a content length of 60 needs one length byte, so 62
        // bytes are allocated.
        int length = version.getBERLength() + community.getBERLength() + get.getBERLength();
        BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1));
        // The SEQUENCE header comes first, then version, community and PDU, in SNMP message order.
        BER.encodeHeader(out, BER.SEQUENCE, length);
        version.encodeBER(out);
        community.encodeBER(out);
        get.encodeBER(out);
        QAsnSNMPStreamInfo stream = new QAsnSNMPStreamInfo();
        // The request ID is echoed in the answer, which matches the answer to this stream.
        stream.requestID = 5;
        stream.snmpStream = IOStreamConvertor.hexChangToString(out.getBuffer().array()).getBytes();
        QAsnSNMPOverQxReq req = new QAsnSNMPOverQxReq();
        req.neID = NEID;
        req.lstSnmpStream.add(stream);
        QAsnSNMPOverQxRsp rsp = new QAsnSNMPOverQxRsp();
        send(SNMP_OVER_QX, req, rsp);

        assertEquals(0, rsp.result.result);
        QAsnSNMPStreamInfo answer = (QAsnSNMPStreamInfo) rsp.lstSnmpStream.get(0);
        assertEquals(5, answer.requestID);
        assertTrue(answer.poReturn.isSuccess);
        PDU response = SnmpMessageParser.parse(IOStreamConvertor.getByteArrayFromString(new String(answer.snmpStream)))
            .getSnmpPDU();
        assertEquals(new Counter64(1234567890123L), response.getVariable(IN_OCTETS));
        assertEquals(new Counter64(987654321L), response.getVariable(OUT_OCTETS));
    }

    /** Gives the NE its interface counters, as a manager sets them on the NE's SNMP agent. */
    private static void setCounters(Counter64 in, Counter64 out) throws Exception {
        // listen must run before send, or the agent's response is never received; getResponse is
        // null if no answer comes in time.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        // SnmpUdpNe exposes the Qx NE's agent on a UDP port and is closed when the block ends. The
        // finally block then closes the Snmp session.
        try (SnmpUdpNe agent = new SnmpUdpNe(ne)) {
            snmp.listen();
            CommunityTarget target = new CommunityTarget(new UdpAddress(InetAddress.getLoopbackAddress(),
                agent.getPort()), new OctetString(""));
            target.setVersion(SnmpConstants.version2c);
            PDU set = new PDU();
            set.setType(PDU.SET);
            set.add(new VariableBinding(IN_OCTETS, in));
            set.add(new VariableBinding(OUT_OCTETS, out));
            assertNotNull(snmp.send(set, target).getResponse());
        } finally {
            snmp.close();
        }
    }
}
