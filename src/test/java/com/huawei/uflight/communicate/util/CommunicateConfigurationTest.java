/*
 * Starts the server with Main.start and checks that one MRB REST group registration reaches a
 * loopback HTTPS server. Before the tests a key pair and certificate are made with the JDK
 * keytool, the router is served over TLS with that key, and the certificate is exported as PEM for
 * the client to trust. An HTTP server answers the event subscription query. imap.cfg, the app conf
 * file and the process properties are written or set for the start to read. The test compares the
 * group name, proc id and handle in the recorded body with the environment and properties.
 */
package com.huawei.uflight.communicate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.Main;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The communication set-up of 112_uflight joined to the start: Main.start runs
 * CommunicateConfiguration.initConfiguration, which configures the bus client from the process
 * identity (ProcID/ProcHandle) and ${APP_ROOT}/conf/imap.cfg, then registers the process's MRB REST
 * group (named by the environment's PROCESS_INSTANCE_ID) with the router the app conf file names, a
 * loopback HTTPS server here.
 */
class CommunicateConfigurationTest {
    /**
     * All of these are cleared after the tests, not restored to earlier values.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "ProcID",
        "ProcHandle", "roa.rest.host", "roa.rest.port", "ds.AllowSystemExit"};

    @TempDir
    static Path dir;

    private static HttpsServer router;

    private static HttpServer controller;

    /**
     * The router thread fills the queue while the test thread waits on it with a timeout.
     */
    private static final BlockingQueue<String> REGISTRATIONS = new LinkedBlockingQueue<>();

    /**
     * keytool is run from the running JDK's java.home, and its error output is merged into
     * standard output. A nonzero exit fails the set-up at once.
     */
    private static void keytool(String... args) throws Exception {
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
        // -rfc writes the certificate as PEM text, which is the file IR_TRUST_CERT later names.
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are given: the router presents its certificate and asks nothing of the
        // client; the null arguments select the default trust managers and random source.
        ssl.init(kmf.getKeyManagers(), null, null);

        router = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One context catches every path. Only the registration path is recorded, but every
        // request gets a 200 with {} so other calls made during the start do not fail.
        router.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("/rest/mrb/v1/regrestgroupinfo".equals(ex.getRequestURI().getPath())) {
                REGISTRATIONS.add(body);
            }
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        router.start();

        // the platform's main controller gives the event subscriptions the set-up loads (else it waits for them)
        controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The event entry carries proc id 1300 and handle 5, the same values as the ProcID and
        // ProcHandle properties set below.
        controller.createContext("/rest/mc/v1/subscibeevent/query", ex -> {
            byte[] reply = ("{\"ProcessEvent\":[{\"iEventID\":5001,\"iProcID\":1300,\"iProcHandle\":5,"
                + "\"iHandlerID\":7,\"iModule\":0,\"iPriority\":0}]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        controller.start();
        // roa.rest.host and roa.rest.port point the platform REST calls of the start at the
        // controller server.
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(controller.getAddress().getPort()));

        int closedPort;
        // The socket is closed as soon as its port is read, so imap.cfg points both MDP ports at a
        // port with nothing listening.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = probe.getLocalPort();
        }
        // createDirectories returns app/conf, so getParent gives the app directory, which becomes
        // APP_ROOT.
        Path appRoot = Files.createDirectories(dir.resolve("app/conf")).getParent();
        Files.write(appRoot.resolve("conf/imap.cfg"), ("SSLMode=0\nMDPTrustPort=" + closedPort + "\nMDPSSLPort="
            + closedPort + "\n").getBytes(StandardCharsets.UTF_8));
        Path appConf = dir.resolve("app_version.json");
        // The process key commtest matches PROCESS_NAME, and the port is written as a JSON string,
        // not a number.
        Files.write(appConf, ("{\"processes\":{\"commtest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + router.getAddress().getPort() + "\"}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_ROOT", appRoot.toString());
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "commtest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("ProcID", "1300");
        System.setProperty("ProcHandle", "5");
    }

    @AfterAll
    static void stopRouter() {
        router.stop(0);
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    @Test
    void theStartRegistersTheProcessRestGroupWithTheRouter() throws Exception {
        String group = System.getenv("PROCESS_INSTANCE_ID");
        assertNotNull(group, "the environment gives no PROCESS_INSTANCE_ID (the group name)");
        // Unlike the other properties, this one is set inside the test, just before the start.
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        Main main = Main.start(settings);
        try {
            // The registration comes asynchronously from the start, so the test waits up to 15
            // seconds. A null result means nothing arrived in time.
            String registration = REGISTRATIONS.poll(15, TimeUnit.SECONDS);
            assertNotNull(registration, "no registration reached the router");
            JsonNode body = new ObjectMapper().readTree(registration);
            // Each field is checked against its source: the group against the environment
            // variable, and proc id and handle against the ProcID and ProcHandle properties.
            assertEquals(group, body.get("serverGroupName").textValue());
            assertEquals(1300, body.get("serverProcid").intValue());
            assertEquals(5, body.get("serverProcHandle").intValue());
        } finally {
            main.stop();
        }
    }
}
