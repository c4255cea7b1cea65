package com.huawei.uflight.necomm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.uflight.necomm.ssl.Configurator;
import com.huawei.uflight.necomm.ssl.Context;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.PortType;
import com.huawei.wrap.WrapUtil;

/**
 * A Qx exchange with the NE stand-in over TLS (comm type 4): the NM's key store, trusted NE
 * certificate and SSL options come from the certificate directory set on TECommunicationMgr.
 */
class TESSLTCPConnectorTest {
    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * Comm type code passed both in the connection info and to closeConnect.
     */
    private static final int SSL = 4;

    private static final int VERSION = 0x05010000;

    private static final int NEID = 9;

    /**
     * Password for both key stores and their keys; it is also encrypted into the manifest.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();

    @TempDir
    static Path dir;

    private static NeStandIn ne;

    @BeforeAll
    static void certificates() throws Exception {
        // Set first and cleared in stop; the working-key encryption below runs after it.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        Path nm = Files.createDirectories(dir.resolve("nm"));
        keyPair("nm", nm.resolve("server.p12"), dir.resolve("nm.cer"));
        keyPair("ne", dir.resolve("ne.p12"), nm.resolve("trust.cer"));

        String password = new String(WrapUtil.encryptByWorkingKey(PASSWORD.clone()));
        // Only server.p12 carries a store type and passwords; trust.cer is listed with no
        // attributes.
        Files.write(nm.resolve("manifest.json"), ("{\"filelist\":{"
            + "\"server.p12\":{\"storeType\":\"PKCS12\",\"keyPass\":\"" + password + "\",\"storePass\":\"" + password + "\"},"
            + "\"trust.cer\":{}}}").getBytes(StandardCharsets.UTF_8));
        Files.write(nm.resolve("option.xml"), ("<CONFIG><AREADESC areaname=\"ssl\"><DESC descname=\"options\">"
            + "<PARA name=\"version\" value=\"TLSv1.2\"/><PARA name=\"enableAuthPeer\" value=\"true\"/>"
            + "<PARA name=\"enableSSL\" value=\"true\"/><PARA name=\"encryptLevel\" value=\"high\"/>"
            + "<PARA name=\"enableSessionReuse\" value=\"true\"/><PARA name=\"sessionTimeout\" value=\"300\"/>"
            + "<PARA name=\"enableSSLPortAutoAdapt\" value=\"false\"/><PARA name=\"loadADHCiphers\" value=\"false\"/>"
            + "</DESC></AREADESC></CONFIG>").getBytes(StandardCharsets.UTF_8));
        // The manager is pointed at the directory only after all its files exist.
        TECommunicationMgr.instance().setCertPath(nm.toString());

        ne = new NeStandIn(new QxNe(0x00090009L, VERSION, "public"), neContext(dir.resolve("ne.p12"), dir.resolve("nm.cer")));
    }

    @AfterAll
    static void stop() throws Exception {
        TENECommMgr.getInstance().closeConnect(NEID, ne.getPort(), LOCALHOST, SSL);
        ne.close();
        System.clearProperty("CIPHER_KEY_DIR");
    }

    @Test
    void qxCommandsTravelOverTls() throws Exception {
        CountDownLatch nmPort = new CountDownLatch(1);
        TENECommMgr.getInstance().putLogicNEID(0x00090009L, NEID);
        // The listener counts down the latch; after connecting, the test waits up to 10 seconds
        // for it before any command is sent.
        TENECommMgr.getInstance().registerNENMIDListener(NEID, (id, granted) -> nmPort.countDown());
        QxNEConnectInfo info = new QxNEConnectInfo();
        info.setLogicNeID(NEID);
        info.setPort(ne.getPort());
        info.setIpAddress(LOCALHOST);
        info.setCommType(SSL);
        info.setNeVersion(VERSION);
        // A return of 0 from createConect means the connection succeeded.
        assertEquals(0, TENECommMgr.getInstance().createConect(info));
        assertTrue(nmPort.await(10, TimeUnit.SECONDS));

        // Sets the name part to east. The second command then reads it back, and sendCommand
        // writes the result into the Operation objects it was given, which is why get is kept and
        // read afterwards.
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, operations(
            "<operation cmdid='4660'><input><part name='name' type='VAR' value='east'/></input>"
                + "<output><fault/></output></operation>"), 10).retCode);
        List<Operation> get = operations(
            "<operation cmdid='4660'><output><part name='name' type='VAR'/><fault/></output></operation>");
        assertEquals(0, TENECommMgr.getInstance().sendCommand(NEID, get, 10).retCode);
        assertEquals("east", get.get(0).getOutput(0).getPartValue("name"));
    }

    @Test
    void withoutAnOptionFileTheContextStillReachesTheNeOverTls12() throws Exception {
        // the certificate directory holds no option file of this name, so the options' defaults apply
        Context context = new Context();
        // Uses the same certificate directory as the manager; only the option file name differs.
        context.init(new Configurator(dir.resolve("nm").toString(), "absent.xml"));
        try (SSLSocket socket = (SSLSocket) context.createSocketFactory().createSocket(LOCALHOST, ne.getPort())) {
            socket.startHandshake();
            // Checks the negotiated protocol, not only that the handshake completed.
            assertEquals("TLSv1.2", socket.getSession().getProtocol());
        }
    }

    private static List<Operation> operations(String operation) throws Exception {
        // Wraps the fragment in a portType element so PortType can unmarshal it. The list returned
        // is fixed-size, but its Operation objects are the ones that sendCommand later fills in.
        return Arrays.asList(PortType.unmarshal(new StringReader("<portType name='test'>" + operation + "</portType>")).getOperation());
    }

    /**
     * A self-signed key pair made with the JDK's keytool, and its certificate.
     */
    private static void keyPair(String name, Path keyStore, Path certificate) throws Exception {
        // Uses the keytool of the JDK running the test.
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        // Two days of validity is enough for a single run.
        run(keytool, "-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + name,
            "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
            "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD));
        run(keytool, "-exportcert", "-rfc", "-alias", name, "-keystore", keyStore.toString(),
            "-storepass", new String(PASSWORD), "-file", certificate.toString());
    }

    private static void run(String... command) throws Exception {
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // block the child process. keytool's output becomes the failure message on a nonzero exit.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor(), new String(output, StandardCharsets.UTF_8));
    }

    private static SSLContext neContext(Path keyStoreFile, Path trustedCertificate) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        // A fresh in-memory store. load(null, null) is required before entries can be set, and
        // afterwards the store holds only the NM certificate.
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        try (InputStream in = Files.newInputStream(trustedCertificate)) {
            trust.setCertificateEntry("nm", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        // A null SecureRandom lets init use the default source.
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }
}
