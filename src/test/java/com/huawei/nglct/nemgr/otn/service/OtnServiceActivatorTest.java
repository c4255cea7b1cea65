/*
 * Starts the program stand-alone with a local main controller and a local HTTPS endpoint for the
 * platform's NE inventory, then connects a Qx NE under logical ID 71 and logs in to the web
 * interface; both tests share this state. The order in start matters: platform() sets the trust
 * store properties before Main.start runs, and the Qx connection is only used once its NM-ID
 * listener has fired. One test feeds an SNMP trap through the trap-over-Qx service and polls the
 * cached PRBS record. The other reads from and posts to the port-type servlet with the logged-in
 * client.
 */
package com.huawei.nglct.nemgr.otn.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.parser.hwitut.event.HWItutEventParserCreator;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.alarm.overqx.task.TrapProcessTask;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSCache;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSData;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSUtility;
import com.huawei.nglct.security.WebLogin;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;

/**
 * The OTN services in the started program (V8 status, stand-alone): the PRBS result event that the NE reports over
 * Qx reaches the handler the activator registers and advances the running test; the port-type servlet of the OTN
 * interface configuration, behind 060's login, finds the NE through the platform, reads its port modes and takes a
 * port-type change, answering as JSON. The trap
 * processing thread and the event trap parser run only in integrated deployment, so the test starts them as 036's
 * integrated branch does.
 */
class OtnServiceActivatorTest {
    /**
     * System properties that stop clears so they don't leak into later tests in the same JVM; they
     * include every property that start and platform() set.
     */
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"};

    private static final int VERSION = 0x05010000;

    private static final int NEID = 71;

    /**
     * The physical ID that putLogicNEID maps to NEID and that the servlet is asked with; the
     * platform endpoint answers NEID whatever the request body is.
     */
    private static final long PHYSICAL_NEID = 0x00090071L;

    /**
     * Event ID carried in the trap's EVENT_ID_OID binding, so that the trap is parsed as the PRBS
     * result event.
     */
    private static final int PRBS_EVENT_ID = 166596624;

    /**
     * JUnit makes one directory for the whole class; it holds the program's home and the generated
     * key and trust stores.
     */
    @TempDir
    static Path dir;

    private static HttpServer controller;

    private static HttpsServer platform;

    private static Main main;

    private static NeStandIn ne;

    private static HttpClient client;

    private static String weblct;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the server take a free port, which main.getPort() reads back to build
        // weblct.
        settings.setProperty("http.port", "0");
        platform = platform();
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // The platform endpoint listens on an ephemeral port, so the program's REST port is
        // pointed at whichever port it got.
        System.setProperty("roa.rest.port", String.valueOf(platform.getAddress().getPort()));
        weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";

        ne = new NeStandIn(new QxNe(PHYSICAL_NEID, VERSION, "public"));
        // Released by the NM-ID listener on its first call, whatever the granted flag says; the
        // await below fails the setup if no call comes within 10 s.
        CountDownLatch nmPort = new CountDownLatch(1);
        // Registered before createConect so that traffic from the physical ID is attributed to
        // logical NE 71.
        TENECommMgr.getInstance().putLogicNEID(PHYSICAL_NEID, NEID);
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo info = new QxNEConnectInfo();
        info.setLogicNeID(NEID);
        info.setPort(ne.getPort());
        info.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
        info.setCommType(1);
        info.setNeVersion(VERSION);
        // createConect answers 0 when the connection is set up.
        assertEquals(0, TENECommMgr.getInstance().createConect(info));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));

        client = WebLogin.login(weblct);
    }

    /**
     * The platform's NE inventory (HTTPS, as the part asks it): the NE of a physical ID.
     */
    private static HttpsServer platform() throws Exception {
        Path store = dir.resolve("rest.p12");
        Path trust = dir.resolve("trust.p12");
        keytool("-genkeypair", "-alias", "rest", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-keystore", store.toString());
        String cert = dir.resolve("rest.cer").toString();
        keytool("-exportcert", "-alias", "rest", "-keystore", store.toString(), "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "rest", "-file", cert, "-keystore", trust.toString());
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Answers the physical-ID filter with a one-element JSON array naming NEID, whatever the
        // request asks for.
        server.createContext("/rest/svc/neam/v2/nes/filter/phid", ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = ("[{\"neid\":" + NEID + "}]").getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count of the body, so the response is sent
            // with a fixed length rather than chunked.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    /**
     * Adds the PKCS12 store type and store password to every call, and asserts that keytool exits
     * with 0 so that a failed key step stops the setup.
     */
    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("keytool"));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "changeit"));
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @AfterAll
    static void stop() throws Exception {
        // Each resource is null-checked because start can fail before it is assigned.
        if (platform != null) {
            platform.stop(0);
        }
        if (ne != null) {
            ne.close();
        }
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void prbsResultEventAdvancesTheRunningTest() throws Exception {
        ITrapOverQXService service =
            (ITrapOverQXService) TEServiceManager.getInstance().getService(ITrapOverQXService.class.getName());
        // The stand-alone start has neither the event trap parser nor the processing thread, so
        // both are set up here; the thread is a daemon so it doesn't keep the JVM alive.
        service.registerTrapParserCreator(TrapOIDDefine.EVENT_NOTIFY_OID, new HWItutEventParserCreator());
        Thread processing = new Thread(new TrapProcessTask());
        processing.setDaemon(true);
        processing.start();
        // a short PRBS test of 10 s running on slot 3, port 1, path 1
        TEPRBSData test = new TEPRBSData(NEID);
        test.setTeststate(1);
        test.setTimeUnit(1);
        test.setTesttime(10);
        // The cache key built from NEID, slot 3, port 1, path 1 must match the slot, port and path
        // in the trap, or the event finds no test to advance.
        TEPRBSCache.getInstance().addCahce(TEPRBSUtility.getPortName(NEID, 3, 1, 1), test);

        // parameters: vector length, two words, then slot, port, path, elapsed time, state, loss, errors
        ByteBuffer params = ByteBuffer.allocate(96).putInt(84).putInt(0).putInt(0);
        // Slot 3, port 1, path 1 and an elapsed time of 5 s.
        for (int value : new int[] {3, 1, 1, 5}) {
            params.putInt(2).putInt(4).putInt(value);
        }
        params.putInt(4).putInt(4).put("test".getBytes(StandardCharsets.US_ASCII));
        // Loss 0 and 7 errors.
        params.putInt(2).putInt(4).putInt(0).putInt(2).putInt(4).putInt(7);
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(100)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, TrapOIDDefine.EVENT_NOTIFY_OID));
        trap.add(new VariableBinding(TrapOIDDefine.EVENT_ID_OID, new Integer32(PRBS_EVENT_ID)));
        trap.add(new VariableBinding(TrapOIDDefine.EVENT_PARA_OID, new OctetString(params.array())));
        ne.report(trap);

        // Polls for up to 100 × 100 ms = 10 s and stops early once the handler has set a nonzero
        // progress.
        for (int i = 0; i < 100 && test.getProgress() == 0; i++) {
            Thread.sleep(100);
        }
        // 5 of 10 s
        assertEquals(50, test.getProgress());
    }

    @Test
    void portTypeOfThePlatformsNeIsReadAndChangedThroughTheServlet() throws Exception {
        // A GET with the physical ID: the servlet looks the NE up through the platform endpoint,
        // which gives logical ID 71, and that ID comes back in data.
        HttpResponse<String> read = client.send(HttpRequest.newBuilder(URI.create(weblct
            + "modifyPortTypeServlet?neId=" + PHYSICAL_NEID)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, read.statusCode());
        assertEquals("{\"errorCode\":1,\"msg\":\"The NE is offline.\",\"data\":" + NEID + "}", read.body());

        // A POST with a JSON array of port-type changes, each keyed by the physical NE ID, slot
        // and port.
        HttpResponse<String> change = client.send(HttpRequest.newBuilder(URI.create(weblct + "modifyPortTypeServlet"))
            .POST(HttpRequest.BodyPublishers.ofString("[{\"neId\":" + PHYSICAL_NEID
                + ",\"slotId\":3,\"portId\":1,\"portType\":10}]")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, change.statusCode());
        // the answer carries the update back (the NE list lacks the NE: its port can't be checked)
        assertTrue(change.body().endsWith(",\"data\":[{\"neId\":" + PHYSICAL_NEID
            + ",\"slotId\":3,\"portId\":1,\"portType\":10}]}"), change.body());
    }
}
