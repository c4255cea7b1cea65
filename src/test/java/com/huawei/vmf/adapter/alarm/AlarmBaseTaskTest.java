package com.huawei.vmf.adapter.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.ne.SnmpUdpNe;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataReq;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataRsp;
import com.huawei.vmf.adapter.framework.syncdata.impl.CheckSerialNumTimeTask;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quartz.JobKey;
import org.quartz.impl.StdSchedulerFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The alarm part's activator in the start registers AlarmBaseTask. Its fault listener, for an NE that
 * reports a cold start, finds the NE by its address with the program's device service, reads the NE's
 * SNMP settings from the platform's resource service, asks the NE's SNMP agent for its name (sysName)
 * and then has the platform's fault service synchronise the NE's alarms; an NE whose agent does not
 * answer is not synchronised. Its NE alarm sync, a command over the message bus, synchronises only NEs
 * the device service holds online: nemgr_vmf's device service (083's TEDeviceCache) loads every NE offline,
 * and the fault service's NE-online and NE-offline faults, which the fault listener takes, set the NE's
 * state; the adapter framework's serial-number check, too, takes only an NE held online. The NEs (7 at
 * 127.0.0.7, 8 at 127.0.0.8, of the stand-in type) are recorded as the NE manager records them, NE 7 with
 * its NETCONF parameters set and in the sync table the program's earlier syncs left; the platform's
 * services are the main controller and internal router stand-ins here. NE 7's NETCONF port is played on
 * the network: it takes a connection and closes it.
 */
class AlarmBaseTaskTest {
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port", "ds.AllowSystemExit", "imap.home",
        "imap.config", "ds.config.home", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2161, (char) 1);

    private static final int SYNC_DEV_ALARM = 11538098;

    private static final int CLEAR_DYING_GASP_ALARM = 2179823;

    private static final int ANSWERING_NE = 7;

    private static final int REFUSING_NE = 8;

    private static final String ANSWERING_IP = "127.0.0.7";

    private static final String REFUSING_IP = "127.0.0.8";

    private static final int COLD_START = 1;

    private static final int NE_OFFLINE = 7;

    private static final int NE_ONLINE = 8;

    /** A connection of the program's NETCONF client reached NE 7. */
    private static final CountDownLatch NETCONF_CONNECTED = new CountDownLatch(1);

    private static final BlockingQueue<String> FAULT_SYNCS = new LinkedBlockingQueue<>();

    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static HttpServer router;

    private static ServerSocket netconfPort;

    private static SnmpUdpNe answering;

    private static SnmpUdpNe refusing;

    private static ProcessInfo server;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
        answering = new SnmpUdpNe(new QxNe(ANSWERING_NE, 0, "public"), InetAddress.getByName(ANSWERING_IP), 0);
        refusing = new SnmpUdpNe(new QxNe(REFUSING_NE, 0, "private"), InetAddress.getByName(REFUSING_IP), 0);
        setSysName(answering.getPort(), "ne-seven");
        VmfDevice.record(ANSWERING_NE, ANSWERING_IP);
        VmfDevice.record(REFUSING_NE, REFUSING_IP);
        try (SessionFactory db = new Configuration().configure("boot/home/app/nemgr/nemgr_vmf/conf/vmfdb.cfg.xml")
            .buildSessionFactory(); Session session = db.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(new DataSyncSNNode(ANSWERING_NE));
            session.getTransaction().commit();
        }
        netconfPort = new ServerSocket(0, 50, InetAddress.getByName(ANSWERING_IP));
        Thread device = new Thread(() -> {
            while (!netconfPort.isClosed()) {
                try (Socket connection = netconfPort.accept()) {
                    NETCONF_CONNECTED.countDown();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        device.setDaemon(true);
        device.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");

        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        // the resource service's SNMP settings of the NEs asked
        Map<String, String> snmpParas = Map.of("NE=" + ANSWERING_NE, snmpPara(ANSWERING_NE, answering),
            "NE=" + REFUSING_NE, snmpPara(REFUSING_NE, refusing));
        controller.createContext("/rest/resource/v2/nes/devsnmpparams/action/batch-query", ex -> reply(ex,
            "{\"objList\":[" + JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONArray("nativeIds").toJavaList(String.class).stream().map(snmpParas::get)
                .filter(Objects::nonNull).collect(Collectors.joining(",")) + "],\"isTruncated\":false,\"marker\":\"\"}"));
        controller.createContext("/rest/system-access/v1/accesspoint/nativeid/system",
            ex -> reply(ex, "{\"data\":[{\"instanceId\":100}]}"));
        controller.createContext("/rest/fault/v1/action", ex -> {
            FAULT_SYNCS.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(ex, "{}");
        });
        System.setProperty("ds.AllowSystemExit", "true");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        server = new ProcessInfo((char) Integer.parseInt(settings.getProperty("system.ProcID")),
            (char) Integer.parseInt(settings.getProperty("system.ProcHandle")));
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, ANSWERING_NE, ANSWERING_IP, netconfPort.getLocalPort());
    }

    @AfterAll
    static void stop() throws IOException {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(server);
        controller.stop(0);
        router.stop(0);
        netconfPort.close();
        answering.close();
        refusing.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * The NE's SNMP settings as the resource service keeps them: SNMPv2c, community public (encrypted with the
     * working key), 1 s timeout, no retry.
     */
    private static String snmpPara(int neID, SnmpUdpNe ne) throws WrapCipherException {
        return "{\"nativeId\":\"NE=" + neID + "\",\"version\":1,\"getCommunity\":\""
            + new String(WrapUtil.encryptByWorkingKey("public".toCharArray())) + "\",\"port\":" + ne.getPort()
            + ",\"timeout\":1,\"retries\":0}";
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void setSysName(int port, String name) throws IOException {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget target = new CommunityTarget(new UdpAddress(ANSWERING_IP + "/" + port),
                new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            PDU set = new PDU();
            set.setType(PDU.SET);
            set.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(name)));
            assertNotNull(snmp.send(set, target).getResponse());
        } finally {
            snmp.close();
        }
    }

    private static AsnSynNEAlmRet sync(int neID) {
        AsnSynNEAlmReq req = new AsnSynNEAlmReq();
        req.userID = BigInteger.ONE;
        req.objList.add(BigInteger.valueOf(neID));
        MSGHead head = MSGHeadBuilder.buildMSGHead(SYNC_DEV_ALARM, server);
        head.receiverModule = 5;
        AsnSynNEAlmRetList rsp = new AsnSynNEAlmRetList();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        assertEquals(1, rsp.size());
        return (AsnSynNEAlmRet) rsp.get(0);
    }

    /** The fault service forwards a fault of the NE at the address to the listener of the fault's group. */
    private static void fault(int faultID, String ip) {
        FaultGroup group = FaultConfiguration.getDefaultConfiguration().getFaultGroupByFaultID(faultID).iterator()
            .next();
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        fault.sFaultID = BigInteger.valueOf(faultID);
        fault.strHostIP = ip.getBytes(StandardCharsets.UTF_8);
        group.getListener().handle(Collections.singletonList(fault));
    }

    private static void assertRefused(AsnSynNEAlmRet ret) throws InterruptedException {
        assertFalse(ret.retStru.isSuccess);
        assertEquals(BigInteger.valueOf(547408794L), ret.retStru.retCode);
        assertEquals("PE-7", new String(ret.objTreeData, StandardCharsets.UTF_8));
        assertNull(FAULT_SYNCS.poll(1, TimeUnit.SECONDS));
    }

    @Test
    void neIsSynchronisedAndSerialCheckedOnlyWhileTheFaultServiceReportsItOnline() throws Exception {
        assertRefused(sync(ANSWERING_NE));

        fault(NE_ONLINE, ANSWERING_IP);
        // the listener's own sync of the NE
        assertNotNull(FAULT_SYNCS.poll(5, TimeUnit.SECONDS));
        AsnSynNEAlmRet ret = sync(ANSWERING_NE);
        assertTrue(ret.retStru.isSuccess);
        String request = FAULT_SYNCS.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.contains("{\\\"100\\\":[\\\"NE=7\\\"]}"), request);
        // the serial-number check, when its time comes, queries the online NE over NETCONF
        StdSchedulerFactory.getDefaultScheduler()
            .triggerJob(new JobKey(CheckSerialNumTimeTask.class.getName(), "VMFDataSyncGroup"));
        assertTrue(NETCONF_CONNECTED.await(20, TimeUnit.SECONDS));

        fault(NE_OFFLINE, ANSWERING_IP);
        assertNotNull(FAULT_SYNCS.poll(5, TimeUnit.SECONDS));
        assertRefused(sync(ANSWERING_NE));
    }

    /** Clearing the dying-gasp alarms of two NEs, with no error on either, answers a success row for each NE. */
    @Test
    void clearingDyingGaspAlarmsOfTwoNesAnswersASuccessRowForEachNe() {
        // the platform's session service confirms the token, its user management grants the command
        MainControllerStandIn.hostSignIn();
        router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> reply(ex, "true"));
        AsnCheckNEDataReq req = new AsnCheckNEDataReq();
        req.userID = BigInteger.ONE;
        req.neidList.add(BigInteger.valueOf(ANSWERING_NE));
        req.neidList.add(BigInteger.valueOf(REFUSING_NE));
        MSGHead head = MSGHeadBuilder.buildMSGHead(CLEAR_DYING_GASP_ALARM, server);
        head.receiverModule = 5;
        head.setToken(MainControllerStandIn.issueToken(CLEAR_DYING_GASP_ALARM).getBytes(StandardCharsets.UTF_8));
        AsnCheckNEDataRsp rsp = new AsnCheckNEDataRsp();
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20));
        assertTrue(rsp.errorCode.isSuccess, String.valueOf(rsp.errorCode.retCode));
        List<String> rows = rsp.resultList.stream()
            .map(row -> row.neID + ":" + row.errorCode.isSuccess + "/" + row.errorCode.retCode)
            .collect(Collectors.toList());
        assertEquals(List.of(ANSWERING_NE + ":true/0", REFUSING_NE + ":true/0"), rows);
    }

    @Test
    void coldStartOfAnNeHasTheFaultServiceSynchroniseIt() throws Exception {
        fault(COLD_START, ANSWERING_IP);
        String request = FAULT_SYNCS.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.contains("{\\\"100\\\":[\\\"NE=7\\\"]}"), request);
    }

    @Test
    void coldStartOfAnNeWhoseAgentDoesNotAnswerIsNotSynchronised() throws Exception {
        fault(COLD_START, REFUSING_IP);
        assertNull(FAULT_SYNCS.poll(1, TimeUnit.SECONDS));
    }
}
