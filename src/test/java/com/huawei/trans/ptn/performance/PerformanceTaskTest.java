package com.huawei.trans.ptn.performance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.ne.SnmpUdpNe;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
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
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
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
 * (080's and the part's own): a port the inventory lacks gives neither records nor a device read. Device reads and
 * writes go through the MO service, which has no PM schema translators, so a change of an NE's custom period fails
 * with the mediation's error (no PM translator for the NE's type), answered per NE. SNMP messages carried in a
 * request go to the NE over its Qx connection (NE 94, the Qx NE stand-in) with the community the start configures
 * (036's, none shipped: empty), and the NE's answers come back as the request's streams.
 */
class PerformanceTaskTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int GET_HIS_PM = 11536026;

    private static final int SET_CUST_PERIOD = 11537299;

    private static final int SNMP_OVER_QX = 11537291;

    private static final int NEID = 94;

    private static final long PHYSICAL_NEID = 0x0009005EL;

    private static final int VERSION = 0x05010000;

    /** ifHCInOctets and ifHCOutOctets of interface 17. */
    private static final OID IN_OCTETS = new OID("1.3.6.1.2.1.31.1.1.1.6.17");

    private static final OID OUT_OCTETS = new OID("1.3.6.1.2.1.31.1.1.1.10.17");

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static QxNe ne;

    private static NeStandIn qx;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
                new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> device(method.getName(), proxy)));
        ne = new QxNe(PHYSICAL_NEID, VERSION, "");
        qx = new NeStandIn(ne);
        CountDownLatch nmPort = new CountDownLatch(1);
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo connect = new QxNEConnectInfo();
        connect.setLogicNeID(NEID);
        connect.setPort(qx.getPort());
        connect.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        connect.setCommType(1);
        connect.setNeVersion(VERSION);
        assertEquals(0, TENECommMgr.getInstance().createConect(connect));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));
    }

    /** The device service: NE 1 is a PTN 7900 V100R006C00. */
    private static Object device(String method, Object proxy) {
        if ("getDevSysInfo".equals(method)) {
            DevSysInfo info = new DevSysInfo();
            info.setRealProductVersion("V100R006C00");
            return info;
        }
        if ("getDevTypeAndVersion".equals(method)) {
            DevTypeInfo type = new DevTypeInfo();
            type.setDevTypeName("PTN 7900");
            type.setCompDevTypeName("PTN 7900");
            return type;
        }
        return "hashCode".equals(method) ? System.identityHashCode(proxy) : null;
    }

    @AfterAll
    static void stop() throws Exception {
        if (qx != null) {
            qx.close();
        }
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 8;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    @Test
    void historyOfAPortOutsideTheInventoryHasNoRecords() {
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
        req.startTime = 1700000000;
        req.endTime = 1700003600;
        QAsnGetHisPMRsp rsp = new QAsnGetHisPMRsp();
        send(GET_HIS_PM, req, rsp);
        assertTrue(rsp.recordList.isEmpty());
        assertTrue(rsp.failedList.isEmpty());
    }

    @Test
    void customPeriodChangeTheDeviceRefusesIsAnsweredPerNe() {
        AsnSetPmsPeriod period = new AsnSetPmsPeriod();
        period.neID = 1;
        period.iPeriodId = BigInteger.ONE;
        period.iOldPeriodValue = BigInteger.valueOf(15);
        period.iNewPeriodValue = BigInteger.valueOf(30);
        QAsnSetPmsCustPeriodInfoReq req = new QAsnSetPmsCustPeriodInfoReq();
        req.lstCustPeriod.add(period);
        QAsnSetPmsCustPeriodInfoRsp rsp = new QAsnSetPmsCustPeriodInfoRsp();
        send(SET_CUST_PERIOD, req, rsp);
        assertEquals(-1, rsp.result.result);
        QAsnSingleReturn refused = rsp.lstCustPeriod.get(0).poReturn;
        assertFalse(refused.isSuccess);
        // the mediation has no PM schema translation for the device's type
        assertEquals(1107499871, refused.retCode);
    }

    @Test
    void snmpGetCarriedInQxReadsTheNesCounters() throws Exception {
        setCounters(new Counter64(1234567890123L), new Counter64(987654321L));
        PDU get = new PDU();
        get.setType(PDU.GET);
        get.add(new VariableBinding(IN_OCTETS));
        get.add(new VariableBinding(OUT_OCTETS));
        Integer32 version = new Integer32(SnmpConstants.version2c);
        OctetString community = new OctetString("");
        int length = version.getBERLength() + community.getBERLength() + get.getBERLength();
        BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1));
        BER.encodeHeader(out, BER.SEQUENCE, length);
        version.encodeBER(out);
        community.encodeBER(out);
        get.encodeBER(out);
        QAsnSNMPStreamInfo stream = new QAsnSNMPStreamInfo();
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
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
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
