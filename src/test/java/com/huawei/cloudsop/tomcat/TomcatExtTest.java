/*
 * Starts embedded Tomcat with custom connector protocols and one servlet that answers "hello "
 * plus the request URI on every path. The unix socket test sends raw HTTP/1.1 to the socket file
 * derived from UDS_ROOT and PROCESS_NAME. The TLS test generates a PKCS12 key pair with the JDK
 * keytool, writes ssl.tomcat.properties with the store password encrypted, and gives the process
 * an address in app_version.json. It then makes an HTTPS request that trusts only the generated
 * certificate. Both tests set system properties and clear them and stop Tomcat in finally blocks.
 */
package com.huawei.cloudsop.tomcat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.StandardProtocolFamily;
import java.net.URL;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class TomcatExtTest {
    @TempDir
    Path dir;

    /**
     * Uses the given connector for the service and as Tomcat's connector, and adds a root context
     * ("") whose only servlet handles every path. The caller must start the instance and later
     * stop and destroy it.
     */
    private static Tomcat tomcat(Path base, Connector connector) {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(base.toString());
        tomcat.getService().addConnector(connector);
        tomcat.setConnector(connector);
        Context ctx = tomcat.addContext("", base.toString());
        Tomcat.addServlet(ctx, "hello", new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.getWriter().print("hello " + req.getRequestURI());
            }
        });
        ctx.addServletMappingDecoded("/*", "hello");
        return tomcat;
    }

    @Test
    @Timeout(30)
    void unixSocketConnectorServesHttp() throws Exception {
        // These two properties decide the socket path opened below: uds/udstest/http.sock under
        // the temp dir.
        System.setProperty("UDS_ROOT", dir.resolve("uds").toString());
        System.setProperty("PROCESS_NAME", "udstest");
        Tomcat tomcat = null;
        try {
            Connector connector = new Connector("com.huawei.cloudsop.tomcat.uds.UnixSocketNioProtocol");
            // the socket path is the listening address; the port only has to be valid
            connector.setPort(0);
            tomcat = tomcat(dir, connector);
            tomcat.start();
            Path sock = dir.resolve("uds/udstest/http.sock");
            try (SocketChannel ch = SocketChannel.open(StandardProtocolFamily.UNIX)) {
                ch.connect(UnixDomainSocketAddress.of(sock));
                // Connection: close makes the server close after replying, so readAll stops at end
                // of stream.
                ch.write(ByteBuffer.wrap("GET /ping HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n"
                    .getBytes(StandardCharsets.US_ASCII)));
                String response = readAll(Channels.newInputStream(ch));
                assertTrue(response.startsWith("HTTP/1.1 200"), response);
                // The body is the last thing before the close, so endsWith checks it without
                // parsing the headers.
                assertTrue(response.endsWith("hello /ping"), response);
            }
        } finally {
            if (tomcat != null) {
                tomcat.stop();
                tomcat.destroy();
            }
            System.clearProperty("UDS_ROOT");
            System.clearProperty("PROCESS_NAME");
        }
    }

    /**
     * TLS connector whose key and trust stores and encrypted store passwords come from
     * conf/ssl.tomcat.properties, bound to the address and port the app conf file gives the process.
     */
    @Test
    @Timeout(60)
    void tlsConnectorUsesStoresFromSslSettings() throws Exception {
        Path conf = Files.createDirectories(dir.resolve("conf"));
        Path store = conf.resolve("server.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit").redirectErrorStream(true).start();
        // A non-zero exit means the key store was not created, so the test stops here.
        assertEquals(0, keytool.waitFor());

        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        // CIPHER_KEY_DIR is set before encrypting and stays set until the finally block, past
        // tomcat.start().
        String pass = new String(CipherManager.getInstance().encrypt("changeit".toCharArray(), KeyType.LOCAL,
            "common_local"));
        // Stores are named by file name only and sit in conf beside this file; key and trust store
        // are the same PKCS12 file.
        Files.write(conf.resolve("ssl.tomcat.properties"), ("keyStore=server.p12\nkeyStoreValue=" + pass
            + "\ntrustStore=server.p12\ntrustStoreType=PKCS12\ntrustStoreValue=" + pass
            + "\nprotocols=TLSv1.3,TLSv1.2\n").getBytes(StandardCharsets.UTF_8));
        int port;
        // Binding to port 0 yields a free loopback port, which is released again before Tomcat
        // binds it.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Path appConf = dir.resolve("app_version.json");
        // The port is written as a JSON string under processes.tlstest.local, keyed by the
        // PROCESS_NAME set below.
        Files.write(appConf, ("{\"processes\":{\"tlstest\":{\"local\":{\"ip\":\"127.0.0.1\",\"port\":\"" + port
            + "\"}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "tlstest");
        Tomcat tomcat = null;
        try {
            Connector connector = new Connector("com.huawei.cloudsop.tomcat.api.ssl.Http11NioProtocolExt");
            // The request goes to the port from app_version.json, not this one, so the connector
            // must take its address from that file.
            connector.setPort(0);
            connector.setScheme("https");
            connector.setSecure(true);
            connector.setProperty("SSLEnabled", "true");
            connector.setProperty("sslImplementationName", "com.huawei.cloudsop.tomcat.api.ssl.JSSEImplementationExt");
            tomcat = tomcat(dir, connector);
            tomcat.start();

            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                trust.load(in, "changeit".toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // No key managers are passed, since the client presents no certificate; trust is
            // limited to the generated one.
            ctx.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection https = (HttpsURLConnection) new URL("https://127.0.0.1:" + port + "/tls")
                .openConnection();
            // The socket factory is set on this connection only, leaving the JVM default
            // untouched.
            https.setSSLSocketFactory(ctx.getSocketFactory());
            assertEquals(200, https.getResponseCode());
            assertEquals("hello /tls", readAll(https.getInputStream()));
        } finally {
            if (tomcat != null) {
                tomcat.stop();
                tomcat.destroy();
            }
            for (String key : new String[] {"CIPHER_KEY_DIR", "APP_CONF_FILE", "PROCESS_NAME"}) {
                System.clearProperty(key);
            }
        }
    }

    /**
     * Reads until end of stream and decodes the bytes as UTF-8.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
