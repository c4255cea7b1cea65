/*
 * Sets up three loopback servers and points FingerprintUtil at them through system properties and
 * a generated app config file. The first is an Apache SSHD server limited to one key exchange,
 * signature, cipher and MAC. The second is an HTTPS server that answers the user-config query with
 * operation mode 1. The third is an HTTP server that returns one stored fingerprint and records
 * every non-GET request. Each test sets `known` before connecting, then calls isFingerprintValid
 * with the ConnectionInfo Trilead got from the server's real RSA host key. All servers and fields
 * are static: start() runs once and stop() clears every property it set. The refusal test clears
 * `updates`, so the other test sees an empty list whichever runs first.
 */
package com.huawei.uflight.trilead.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.trilead.ssh2.ChannelCondition;
import com.trilead.ssh2.Connection;
import com.trilead.ssh2.ConnectionInfo;
import com.trilead.ssh2.Session;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.cipher.BuiltinCiphers;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.digest.BuiltinDigests;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.common.mac.BuiltinMacs;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SSH through Trilead to an Apache SSHD server on loopback (password login, commands run as processes),
 * with the host key checked by FingerprintUtil: the operation mode comes from the main controller over
 * the internal router (an HTTPS server on loopback, mode 1: fingerprints are checked), the known
 * fingerprints from the data access service (an HTTP server on loopback).
 */
class FingerprintUtilTest {
    /**
     * These are exactly the properties start() sets; stop() clears each of them.
     */
    private static final String[] SETTINGS =
        {"PROCESS_NAME", "APP_CONF_FILE", "IR_TRUST_CERT", "roa.rest.host", "roa.rest.port"};

    /**
     * IPv4 literal used to bind the SSH server, in the data service's query match and response,
     * and in the app config.
     */
    private static final String HOST = "127.0.0.1";

    @TempDir
    static Path dir;

    private static SshServer sshd;

    private static HttpsServer controller;

    private static HttpServer dam;

    /** fingerprint the data access service holds for HOST (device 7) */
    private static volatile String known;

    /** bodies of the updates the data access service got */
    private static final List<String> updates = new CopyOnWriteArrayList<>();

    /**
     * Colon-separated MD5 hex of the host key without its "MD5:" prefix; this is the form compared
     * with `known` and expected in the PUT body.
     */
    private static String hostFingerprint;

    /**
     * Runs the keytool of the running JDK, found under java.home, with stderr merged into stdout;
     * any non-zero exit fails the setup.
     */
    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /**
     * A length of -1 tells HttpServer that there is no body, whereas 0 would start a chunked body.
     * Empty replies therefore send -1 and write zero bytes.
     */
    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @BeforeAll
    static void start() throws Exception {
        KeyPair hostKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // KeyUtils prefixes the digest name, so the first "MD5:".length() characters are cut off
        // to leave the bare hex pairs.
        hostFingerprint = KeyUtils.getFingerPrint(BuiltinDigests.md5, hostKey.getPublic()).substring("MD5:".length());
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost(HOST);
        // Port 0 lets the OS pick a free port; tests read it back with getPort().
        sshd.setPort(0);
        sshd.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
        // what Trilead speaks
        sshd.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false, List.of(BuiltinDHFactories.dhg14),
            ServerBuilder.DH2KEX));
        sshd.setSignatureFactories(List.of(BuiltinSignatures.rsa));
        sshd.setCipherFactories(List.of(BuiltinCiphers.aes128ctr));
        sshd.setMacFactories(List.of(BuiltinMacs.hmacsha1));
        // Only user "nm" with password "s3cret" is accepted.
        sshd.setPasswordAuthenticator((user, password, session) -> "nm".equals(user) && "s3cret".equals(password));
        // Commands run as local processes, so "echo hello" prints through the host's own echo.
        sshd.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        sshd.start();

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
        // Null trust managers and random source select the defaults; the server asks for no client
        // certificate.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port, and backlog 0 uses the system default.
        controller = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        controller.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Answers every request on this path with OPERATION_MODE 1, whatever the query.
        controller.createContext("/rest/mc/v1/usercfg/quary_usercfg", ex -> reply(ex,
            "{\"UserCfgInfoList\":[{\"UserCfgInfo\":[{\"strItemName\":\"OPERATION_MODE\",\"strItemValue\":\"1\"}]}]}"));
        controller.start();

        dam = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dam.createContext("/rest/dam/v1/fingerprint", ex -> {
            if ("GET".equals(ex.getRequestMethod())) {
                reply(ex, ("DevIP=" + HOST).equals(ex.getRequestURI().getQuery())
                    ? "{\"DevID\":7,\"DevIP\":\"" + HOST + "\",\"Fingerprint\":\"" + known + "\"}" : "");
            } else {
                updates.add(ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply(ex, "");
            }
        });
        dam.start();

        Path appConf = dir.resolve("app_version.json");
        // Maps process "sshtest" to the HTTPS server's loopback IP and port, written as a string.
        // PROCESS_NAME is set to the same name so the lookup finds this entry.
        Files.write(appConf, ("{\"processes\":{\"sshtest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + controller.getAddress().getPort() + "\"}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("PROCESS_NAME", "sshtest");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("roa.rest.host", HOST);
        // The data access service is reached at HOST on the HTTP server's chosen port.
        System.setProperty("roa.rest.port", String.valueOf(dam.getAddress().getPort()));
    }

    @AfterAll
    static void stop() throws Exception {
        sshd.stop(true);
        controller.stop(0);
        dam.stop(0);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    @Test
    void commandRunsOnAHostWithTheKnownFingerprint() throws Exception {
        // `known` equals the server's real fingerprint, so the check passes and no update should
        // be sent.
        known = hostFingerprint;
        Connection conn = new Connection(HOST, sshd.getPort());
        try {
            ConnectionInfo info = conn.connect();
            // The fingerprint is checked on the ConnectionInfo from the key exchange, before any
            // password is sent.
            assertTrue(FingerprintUtil.isFingerprintValid(info, HOST));
            assertTrue(conn.authenticateWithPassword("nm", "s3cret"));
            Session session = conn.openSession();
            session.execCommand("echo hello");
            // Reads stdout to end of stream before waiting up to 5000 ms for the exit status.
            String out = new String(session.getStdout().readAllBytes(), StandardCharsets.UTF_8);
            session.waitForCondition(ChannelCondition.EXIT_STATUS, 5000);
            assertEquals("hello\n", out);
            assertEquals(0, session.getExitStatus());
            session.close();
        } finally {
            conn.close();
        }
        // A matching fingerprint leads to no write to the data access service.
        assertEquals(List.of(), updates);
    }

    @Test
    void aChangedHostKeyIsRefusedAndRecordedAsTheNewFingerprint() throws Exception {
        // Any value that differs from the host key's real fingerprint.
        known = "00:11:22:33:44:55:66:77:88:99:aa:bb:cc:dd:ee:ff";
        Connection conn = new Connection(HOST, sshd.getPort());
        try {
            assertFalse(FingerprintUtil.isFingerprintValid(conn.connect(), HOST));
        } finally {
            conn.close();
        }
        // A refused key produces exactly one PUT carrying the host's actual fingerprint as
        // NewFingerprint.
        assertEquals(List.of("PUT {\"DevIP\":\"" + HOST + "\",\"NewFingerprint\":\"" + hostFingerprint + "\"}"), updates);
        // Empties the shared list so the other test's no-update check holds if it runs later.
        updates.clear();
    }
}
