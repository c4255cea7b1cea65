package com.huawei.vmf.adapter.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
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
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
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
 * The alarm part's activator in the start registers AlarmBaseTask. Its NE alarm sync, a command over
 * the message bus, reads the NEs' SNMP settings from the platform's resource service, asks each NE's
 * SNMP agent for its name (sysName) and then has the platform's fault service synchronise the NE's
 * alarms; its fault listener does the same for an NE that reports a cold start. The platform's
 * services are the main controller stand-in here, the device service (its part is not in the build
 * yet) a bean of the test.
 */
class AlarmBaseTaskTest {
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port", "ds.AllowSystemExit", "imap.home",
        "imap.config", "ds.config.home"};

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2161, (char) 1);

    private static final int SYNC_DEV_ALARM = 11538098;

    private static final int ANSWERING_NE = 7;

    private static final int REFUSING_NE = 8;

    private static final int COLD_START = 1;

    private static final BlockingQueue<String> FAULT_SYNCS = new LinkedBlockingQueue<>();

    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static SnmpUdpNe answering;

    private static SnmpUdpNe refusing;

    private static ProcessInfo server;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
        answering = new SnmpUdpNe(new QxNe(ANSWERING_NE, 0, "public"));
        refusing = new SnmpUdpNe(new QxNe(REFUSING_NE, 0, "private"));
        setSysName(answering.getPort(), "ne-seven");

        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        String snmpParas = "{\"objList\":[" + snmpPara(ANSWERING_NE, answering) + "," + snmpPara(REFUSING_NE, refusing)
            + "],\"isTruncated\":false,\"marker\":\"\"}";
        controller.createContext("/rest/resource/v2/nes/devsnmpparams/action/batch-query", ex -> reply(ex, snmpParas));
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
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            AlarmBaseTaskTest::devices);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(server);
        controller.stop(0);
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
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            PDU set = new PDU();
            set.setType(PDU.SET);
            set.add(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(name)));
            assertNotNull(snmp.send(set, target).getResponse());
        } finally {
            snmp.close();
        }
    }

    /** The device service: online NEs named ne-&lt;id&gt; on this machine. */
    private static IDeviceService devices() {
        return (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
            new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> {
                if ("getDevSysInfo".equals(method.getName())) {
                    DevSysInfo info = new DevSysInfo();
                    info.setDevID((Integer) args[0]);
                    info.setDevName("ne-" + args[0]);
                    info.setDevIP("127.0.0.1");
                    info.setOperStatus(1);
                    return info;
                }
                if ("getDevIDByIP".equals(method.getName())) {
                    return ANSWERING_NE;
                }
                return "getDevIPByID".equals(method.getName()) ? "127.0.0.1" : null;
            });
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

    @Test
    void syncOfAnAnsweringNeHasTheFaultServiceSynchroniseIt() throws Exception {
        AsnSynNEAlmRet ret = sync(ANSWERING_NE);
        assertTrue(ret.retStru.isSuccess);
        assertEquals(BigInteger.ZERO, ret.retStru.retCode);
        assertEquals("ne-7", new String(ret.objTreeData, StandardCharsets.UTF_8));
        String request = FAULT_SYNCS.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.contains("{\\\"100\\\":[\\\"NE=7\\\"]}"), request);
    }

    @Test
    void coldStartOfAnNeHasTheFaultServiceSynchroniseIt() throws Exception {
        FaultGroup group = FaultConfiguration.getDefaultConfiguration().getFaultGroupByFaultID(COLD_START).iterator()
            .next();
        AsnForwardFaultRptStrc fault = new AsnForwardFaultRptStrc();
        fault.sFaultID = BigInteger.valueOf(COLD_START);
        fault.strHostIP = "127.0.0.1".getBytes(StandardCharsets.UTF_8);
        group.getListener().handle(Collections.singletonList(fault));
        String request = FAULT_SYNCS.poll(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.contains("{\\\"100\\\":[\\\"NE=7\\\"]}"), request);
    }

    @Test
    void anNeWhoseAgentDoesNotAnswerIsNotSynchronised() throws Exception {
        AsnSynNEAlmRet ret = sync(REFUSING_NE);
        assertFalse(ret.retStru.isSuccess);
        assertEquals(BigInteger.valueOf(547408794L), ret.retStru.retCode);
        assertNull(FAULT_SYNCS.poll(1, TimeUnit.SECONDS));
    }
}
