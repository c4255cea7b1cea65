/*
 * Runs CommonUtil's router and bus calls against local servers. An HTTPS server with a freshly
 * generated certificate takes the REST registrations and group lookups, records each request and
 * answers with the body and status the test has set. A plain HTTP server, started inside one test,
 * answers the process-list query. System properties give CommonUtil the process name, the router's
 * address through an app conf file, the certificate to trust and the bus address. An extra log4j
 * appender catches error logs, because some failures show only there. Each test starts from empty
 * queues, status 200 and the router's real port.
 */
package com.huawei.communicate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.asn.AsnMoniAllProcInfo;
import com.huawei.communicate.util.asn.AsnMoniGetAllProcInfoAck;
import com.huawei.network.intf.plat.AsnMoniOneProcInfo;
import com.huawei.network.intf.plat.AsnMoniOneSvrProcInfo;
import com.huawei.network.intf.plat.AsnMoniUserID;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CommonUtil against a loopback HTTPS server standing in for the internal router (MRB REST groups)
 * and a loopback HTTP server standing in for the message bus (process list).
 */
class CommonUtilTest {
    /**
     * System properties the tests set; all are cleared after the class so later test classes do
     * not see them.
     */
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "MDPIP", "MDPPort"};

    @TempDir
    static Path dir;

    private static HttpsServer router;

    /**
     * Filled by the router's handler thread and drained by the tests; requests from a retrying
     * registration can still arrive here during later tests.
     */
    private static final BlockingQueue<Request> REQUESTS = new LinkedBlockingQueue<>();

    /**
     * Reply body per request path; a path with no entry gets an empty JSON object.
     */
    private static final Map<String, String> BODIES = new ConcurrentHashMap<>();

    /**
     * Volatile because the test thread sets it while the router and bus handler threads read it
     * for each reply.
     */
    private static volatile int status = 200;

    /**
     * Formatted messages of error events; the appender may add to it from other threads while
     * awaitError reads it.
     */
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();

    private static AbstractAppender appender;

    /**
     * Copies the checked values out of an exchange while the handler still holds it, since the
     * exchange is closed right after the reply.
     */
    private static final class Request {
        final String method;
        final String path;
        final String contentType;
        final String filter;
        final String body;

        Request(HttpExchange ex, String body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            this.filter = ex.getRequestHeaders().getFirst("XX-Forward-Filter");
            this.body = body;
        }
    }

    private static void keytool(String... args) throws Exception {
        // Runs the keytool of the running JDK and asserts exit code 0, so a failed key generation
        // stops the set-up at once.
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void startRouter() throws Exception {
        Path store = dir.resolve("ir.p12");
        Path pem = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit");
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source leave the defaults; the server only needs
        // its own key.
        ssl.init(kmf.getKeyManagers(), null, null);

        // Port 0 lets the system pick a free port; pointRouterAt reads the real port back from the
        // server.
        router = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.setHttpsConfigurator(new HttpsConfigurator(ssl));
        router.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            REQUESTS.add(new Request(ex, body));
            // Each request is recorded before the reply is built, so a test sees even requests
            // that get an error status.
            byte[] reply = BODIES.getOrDefault(ex.getRequestURI().getPath(), "{}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(status, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        router.start();

        // PROCESS_NAME must match the process key in the app conf file, and IR_TRUST_CERT is the
        // PEM exported above.
        System.setProperty("PROCESS_NAME", "commtest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        pointRouterAt(router.getAddress().getPort());

        appender = new AbstractAppender("CommonUtilTest", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                // isMoreSpecificThan(ERROR) keeps ERROR and FATAL events and drops the rest.
                if (event.getLevel().isMoreSpecificThan(Level.ERROR)) {
                    ERRORS.add(event.getMessage().getFormattedMessage());
                }
            }
        };
        appender.start();
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        // Attached to the root logger at ERROR; updateLoggers makes loggers that already exist
        // pick it up.
        ctx.getConfiguration().getRootLogger().addAppender(appender, Level.ERROR, null);
        ctx.updateLoggers();
    }

    /** The app conf file gives this process the router (role "ir") at 127.0.0.1:port. */
    private static void pointRouterAt(int port) throws Exception {
        Path appConf = dir.resolve("app_version.json");
        // Rewritten at the same path on every call, so a test can point the router role at another
        // port and reset can point it back.
        Files.write(appConf, ("{\"processes\":{\"commtest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\"" + port
            + "\"}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", appConf.toString());
    }

    @AfterAll
    static void stopRouter() {
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        ctx.getConfiguration().getRootLogger().removeAppender("CommonUtilTest");
        ctx.updateLoggers();
        // A delay of 0 stops the router at once, without waiting for exchanges in progress.
        router.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @BeforeEach
    void reset() throws Exception {
        REQUESTS.clear();
        BODIES.clear();
        ERRORS.clear();
        status = 200;
        // Restores the router address, which the refused-registration test points at a closed
        // port.
        pointRouterAt(router.getAddress().getPort());
    }

    private static void awaitError(String message) throws InterruptedException {
        // Waits up to 10 seconds, checking every 20 ms, since the error can be logged after the
        // call under test has returned.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!ERRORS.contains(message) && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        assertTrue(ERRORS.contains(message), () -> "no error log \"" + message + "\" in " + ERRORS);
    }

    /** The next lookup request; registrations left retrying by another test are skipped. */
    private static Request nextGet() throws InterruptedException {
        Request req;
        do {
            // A null after 5 seconds ends the loop and is returned; POSTs from earlier
            // registrations are dropped along the way.
            req = REQUESTS.poll(5, TimeUnit.SECONDS);
        } while (req != null && !"GET".equals(req.method));
        return req;
    }

    @Test
    void registerMRBRestGroupPostsTheGroupToTheRouter() throws Exception {
        // Returns 0 for process id 3003 and handle 7; the request itself is then checked as the
        // router received it.
        assertEquals(0, CommonUtil.registerMRBRestGroup(3003, 7, "grp-reg"));

        Request req = REQUESTS.poll(10, TimeUnit.SECONDS);
        assertNotNull(req, "no registration request arrived");
        assertEquals("POST", req.method);
        assertEquals("/rest/mrb/v1/regrestgroupinfo", req.path);
        assertEquals("application/json", req.contentType);
        // Registrations carry the group filter header with value test, while the lookups below use
        // value mrbservice.
        assertEquals("filter=group,value=test,policy=prefer", req.filter);
        JsonNode body = new ObjectMapper().readTree(req.body);
        assertEquals("grp-reg", body.get("serverGroupName").textValue());
        assertEquals(3003, body.get("serverProcid").intValue());
        assertEquals(7, body.get("serverProcHandle").intValue());
    }

    @Test
    void registrationLogsARefusedStatusAndAnUnreachableRouter() throws Exception {
        // First case: the router answers 500, and that status ends up in the error log.
        status = 500;
        CommonUtil.registerMRBRestGroup(3003, 8, "grp-refused");
        assertNotNull(REQUESTS.poll(10, TimeUnit.SECONDS), "no registration request arrived");
        awaitError("registerMRBRestGroup failed and response satuts is 500");

        int closedPort;
        // Binds a free loopback port and closes it when the try ends, so nothing listens there
        // when the registration dials it.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = probe.getLocalPort();
        }
        pointRouterAt(closedPort);
        CommonUtil.registerMRBRestGroup(3003, 9, "grp-down");
        awaitError("registerMRBRestGroup failed ,and retry registerMRBRestGroup");
    }

    @Test
    void groupLookupLoadsGroupsAndHandleRangesFromTheRouter() throws Exception {
        // groupmap is keyed by process id and then by handle; handlerange maps a group name to a
        // handle.
        BODIES.put("/rest/mrb/v1/getrestgroupinfo", "{\"groupmap\":{\"3100\":{\"5\":\"grp-x\",\"6\":\"grp-y\"}}}");
        BODIES.put("/rest/mrb/v1/mrbmetadata", "{\"handlerange\":{\"grp-x\":\"4096\"}}");

        // The first miss reloads from the router: the group-map GET comes first, then the metadata
        // GET.
        assertEquals("grp-y", CommonUtil.getRestGroupByMRBProcHandle(3100, 6));
        Request first = nextGet();
        assertEquals("/rest/mrb/v1/getrestgroupinfo", first.path);
        assertEquals("filter=group,value=mrbservice,policy=prefer", first.filter);
        assertEquals("/rest/mrb/v1/mrbmetadata", nextGet().path);
        // the reload filled both caches, so these are answered without asking the router again
        assertEquals("grp-x", CommonUtil.getMRBRestGroupByHandleRange(4096));
        assertEquals("grp-x", CommonUtil.getRestGroupByMRBProcHandle(3100, 5));
        // nextGet has already taken both GETs off the queue, so any GET left here would mean a
        // cache miss.
        assertTrue(REQUESTS.stream().noneMatch(r -> "GET".equals(r.method)));
    }

    @Test
    void groupLookupGivesInvalidNameOnARefusedOrMalformedReply() {
        status = 503;
        // A 503 gives INVALID_NAME after a single GET, with no retry.
        assertEquals(CommonUtil.INVALID_NAME, CommonUtil.getRestGroupByMRBProcHandle(3200, 1));
        assertEquals(1, REQUESTS.stream().filter(r -> "GET".equals(r.method)).count());

        status = 200;
        // A 200 reply without groupmap is also read as no groups, so the list holds only
        // INVALID_NAME.
        BODIES.put("/rest/mrb/v1/getrestgroupinfo", "{\"groups\":{}}");
        assertEquals(List.of(CommonUtil.INVALID_NAME), CommonUtil.getRestGroupsByMRBProcID(3200));
    }

    @Test
    void queryAllProcessesAsksTheBusForTheProcessList() throws Exception {
        // One process record for id 1200 with handle 3 and name NeMgrService; the other fields get
        // empty or zero values.
        AsnMoniOneProcInfo proc = new AsnMoniOneProcInfo();
        proc.strProFuncDesc = new byte[0];
        proc.iProcState = BigInteger.ONE;
        proc.iProcStartMode = BigInteger.ZERO;
        proc.iProcReRunNum = BigInteger.ZERO;
        proc.strProcStartTime = new byte[0];
        proc.strCpuUsedPercent = new byte[0];
        proc.strServiceName = "NeMgrService".getBytes(StandardCharsets.UTF_8);
        proc.iMemoUsed = BigInteger.ZERO;
        proc.iStaticProcID = BigInteger.valueOf(1200);
        proc.iStaticProcHandle = BigInteger.ZERO;
        proc.iOperatable = BigInteger.ONE;
        proc.strProcName = new byte[0];
        proc.strProcGroupName = new byte[0];
        proc.iProcHandle = BigInteger.valueOf(3);
        AsnMoniOneSvrProcInfo server = new AsnMoniOneSvrProcInfo();
        server.strServerName = "node1".getBytes(StandardCharsets.UTF_8);
        server.strIP = "127.0.0.1".getBytes(StandardCharsets.UTF_8);
        server.bMainMoni = BigInteger.ONE;
        server.oMoniOneProcInfoList.add(proc);
        AsnMoniGetAllProcInfoAck ack = new AsnMoniGetAllProcInfoAck();
        ack.ulResult = BigInteger.ZERO;
        ack.oMoniAllProcInfo = new AsnMoniAllProcInfo();
        ack.oMoniAllProcInfo.add(server);
        FStruEncoder enc = new FStruEncoder();
        ack.serialize(enc);
        // These encoded ack bytes are what the bus sends back for every request, with whatever
        // status the test currently holds.
        byte[] reply = enc.toByteArray();

        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        HttpServer bus = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bus.createContext("/mrb/v1/message", ex -> {
            AsnMoniUserID req = new AsnMoniUserID();
            try {
                // The request body must decode as a user-id struct; a decoding failure is thrown
                // from the handler rather than recorded.
                req.deserialize(new FStruDecoder(ex.getRequestBody().readAllBytes()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Records the command code, receiver process id and handle, sender id and user id as
            // one line per request.
            seen.add(ex.getRequestHeaders().getFirst("X-Cmd-Code") + " to "
                + ex.getRequestHeaders().getFirst("X-Receiver-ProcID") + "/"
                + ex.getRequestHeaders().getFirst("X-Receiver-ProcHandle") + " from "
                + ex.getRequestHeaders().getFirst("X-Sender-ProcID") + " user '"
                + new String(req.strUserID, StandardCharsets.UTF_8) + "'");
            ex.sendResponseHeaders(status, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        bus.start();
        // MDPIP and MDPPort point CommonUtil's bus client at this server.
        System.setProperty("MDPIP", "127.0.0.1");
        System.setProperty("MDPPort", String.valueOf(bus.getAddress().getPort()));
        ProcessInfo self = new ProcessInfo((char) 1200, (char) 1, "self");
        try {
            List<ProcessInfo> list = CommonUtil.queryAllProcessess(self);
            // The sender id is the 1200 given to self; the rest of the line pins what CommonUtil
            // puts in the headers.
            assertEquals("4193202 to 3000/0 from 1200 user ''", seen.poll(5, TimeUnit.SECONDS));
            assertEquals(1, list.size());
            assertEquals(1200, list.get(0).getProcID().charValue());
            assertEquals(3, list.get(0).getProcHandle().charValue());
            assertEquals("NeMgrService", list.get(0).getProcName());

            // A 500 from the bus gives an empty list rather than an exception.
            status = 500;
            assertTrue(CommonUtil.queryAllProcessess(self).isEmpty());
        } finally {
            bus.stop(0);
        }
        // bus down
        assertTrue(CommonUtil.queryAllProcessess(self).isEmpty());
    }
}
