/*
 * Checks that BaseOper accepts the HTTPS service on loopback port 13302 only when the trusted
 * certificate names the loopback IP. The system properties point the key, app and SSL directories
 * into a JUnit temporary directory. A manifest listing trust.cer is written under ssl/internal.
 * Each run of service makes a fresh self-signed EC key pair with the running JDK's keytool,
 * exports its certificate as trust.cer and serves a fixed body. The test calls getIsUUID against a
 * certificate without a subject alternative name, then against one that has it, and stops each
 * server before the next one binds the same port.
 */
package com.huawei.trans.devicemgr.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The platform's integration service as BaseOper asks it (https://127.0.0.1:13302), trusted through the internal
 * certificates: ${SSL_ROOT}/internal's manifest.json and trust.cer; no SSL option file, so the options' defaults apply.
 */
class BaseOperTest {
    /**
     * Every property set in certificates is listed here, so stop can clear each one.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "APP_ROOT", "SSL_ROOT"};

    /**
     * A PKCS12 store written by keytool must be reopened with the same password, so one constant
     * serves keytool, KeyStore.load and KeyManagerFactory.init.
     */
    private static final String PASSWORD = "changeit";

    @TempDir
    static Path dir;

    @BeforeAll
    static void certificates() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("SSL_ROOT", dir.resolve("ssl").toString());
        // createDirectories returns the directory it made, so the manifest lands inside
        // ssl/internal; the manifest's only file entry is trust.cer, with empty options.
        Files.write(Files.createDirectories(dir.resolve("ssl").resolve("internal")).resolve("manifest.json"),
            "{\"filelist\":{\"trust.cer\":{}}}".getBytes(StandardCharsets.UTF_8));
    }

    @AfterAll
    static void stop() {
        // Clearing the properties keeps later test classes in the same JVM from seeing the deleted
        // temporary paths.
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    @Test
    void theServiceIsTakenOnlyUnderTheAddressItsCertificateNames() throws Exception {
        // a trusted certificate made out to another host than the 127.0.0.1 asked
        HttpsServer service = service("other", "-dname", "CN=ne-access");
        try {
            assertEquals("", BaseOper.getIsUUID());
        } finally {
            // Stopping in finally frees port 13302 even when the assertion fails; the second
            // server could not bind otherwise.
            service.stop(0);
        }
        // The subject is unchanged; only the SAN extension with the loopback IP is added.
        service = service("own", "-dname", "CN=ne-access", "-ext", "SAN=ip:127.0.0.1");
        try {
            assertEquals("is-uuid", BaseOper.getIsUUID());
        } finally {
            service.stop(0);
        }
    }

    /**
     * The service on 127.0.0.1:13302 with a key pair of its own (JDK keytool), its certificate the one trusted.
     */
    private static HttpsServer service(String name, String... names) throws Exception {
        // A separate store per name keeps the two key pairs apart.
        Path keys = dir.resolve(name + ".p12");
        // The caller's -dname and -ext options are appended after these arguments by keytool().
        // The certificate is valid for two days.
        keytool(names, "-genkeypair", "-alias", name, "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keys.toString(), "-storepass", PASSWORD);
        Path trust = dir.resolve("ssl").resolve("internal").resolve("trust.cer");
        // The previous server's certificate is removed so trust.cer holds only the current one.
        Files.deleteIfExists(trust);
        keytool(new String[0], "-exportcert", "-rfc", "-alias", name, "-keystore", keys.toString(), "-storepass",
            PASSWORD, "-file", trust.toString());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Passing null for the trust managers and the random source takes the JSSE defaults; only
        // the server's own key is configured.
        ssl.init(kmf.getKeyManagers(), null, null);
        // A backlog of 0 leaves the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 13302), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/svc/is/v2/abs/systems/local/uuid", ex -> {
            byte[] body = "is-uuid".getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, so the response is sent with a fixed
            // Content-Length rather than chunked.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    private static void keytool(String[] names, String... args) throws Exception {
        // keytool is taken from java.home's bin, so it matches the running JDK and needs no PATH.
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool")
            .toString()));
        command.addAll(Arrays.asList(args));
        command.addAll(Arrays.asList(names));
        // Stderr is merged into stdout and read to the end before waitFor. This keeps the child
        // from blocking on a full pipe, and keytool's messages become the assertion's failure
        // text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor(), new String(output, StandardCharsets.UTF_8));
    }
}
