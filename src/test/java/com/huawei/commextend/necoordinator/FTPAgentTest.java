package com.huawei.commextend.necoordinator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.communicate.asn1.AsnNameList;
import com.huawei.communicate.asn1.AsnNameValue;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.wrap.WrapUtil;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The FTP account queries of the FTP agent: asked of the data access service (DAM, process 3000 on the
 * bus; a receiver in the test stands in for it, passwords encrypted under the working key), with the
 * NAT table from the main controller over the internal router (an HTTPS server on loopback).
 */
class FTPAgentTest {
    /**
     * stop clears all four properties after the class.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "PROCESS_NAME", "APP_CONF_FILE", "IR_TRUST_CERT"};

    /**
     * The command code the listener registers for; requests with this code are answered by
     * answer(req).
     */
    private static final int GET_FTP_INFO = 4193197;

    @TempDir
    static Path dir;

    private static HttpsServer controller;

    /**
     * Runs the JDK's own keytool from java.home, so no PATH lookup is involved, and fails setup
     * unless it exits with 0. Its stderr is merged into stdout.
     */
    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /**
     * Builds one name/value entry with both parts as UTF-8 bytes.
     */
    private static AsnNameValue pair(String name, String value) {
        AsnNameValue pair = new AsnNameValue();
        pair.name = name.getBytes(StandardCharsets.UTF_8);
        pair.value = value.getBytes(StandardCharsets.UTF_8);
        return pair;
    }

    /**
     * Encrypts with the working key from CIPHER_KEY_DIR; the tests expect FTPAgent to return these
     * values as plain text.
     */
    private static String enc(String plain) throws Exception {
        return new String(WrapUtil.encryptByWorkingKey(plain.toCharArray()));
    }

    /** DAM's answer: by NE IP the FTP server of that NE, by app name its accounts. */
    private static AsnNameList answer(AsnNameList req) throws Exception {
        AsnNameList rsp = new AsnNameList();
        String[] values;
        // Branches on the first entry's name only: "neip" selects the by-NE-IP reply of 8 values,
        // and any other name selects the by-app-name reply of 18 values.
        if ("neip".equals(new String(req.get(0).name, StandardCharsets.UTF_8))) {
            // Positional values: the first test reads back the user, the decrypted password, the
            // path, the comma-separated IP list, location 1 and port 21.
            values = new String[] {"0", "ftpuser", enc("secret"), "/ftp/ne", "192.0.2.10,192.0.2.11", "1", "21", "0"};
        } else {
            values = new String[] {"0", "1", "neAccount", "ftpsvr", "192.0.2.10", "ftpuser", enc("secret"), "sftpuser",
                enc("sftpsecret"), "password", enc(""), "", "21", "22", "/ftp", "/ftp/work", "true", "false"};
        }
        // Names are left empty, so the reply is read only by position.
        for (String value : values) {
            rsp.add(pair("", value));
        }
        return rsp;
    }

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        // The listener is registered for process 3000 in this JVM, so bus requests addressed to
        // that process reach it.
        ProcessInfo dam = new ProcessInfo((char) 3000, (char) 1);
        MsgProxy.getProxyService(dam).addMessageListener(GET_FTP_INFO, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnNameList req = new AsnNameList();
                // Fills req from the raw message bytes before the reply is chosen.
                AsnCoder.deserialize(msg.getData(), req);
                try {
                    // The reply header is derived from the request's header so the response goes
                    // back to the waiting sender.
                    MsgProxy.getProxyService(dam).sendResponseMessage(
                        MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), answer(req));
                } catch (Exception e) {
                    // Checked exceptions from encryption or sending are wrapped because
                    // receiveMessage cannot declare them.
                    throw new IllegalStateException(e);
                }
                return true;
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });

        Path store = dir.resolve("ir.p12");
        Path pem = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit");
        // Exports only the certificate, as PEM text, for IR_TRUST_CERT.
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No trust managers or random source are given, so the server presents its key and uses
        // the defaults for the rest.
        ssl.init(kmf.getKeyManagers(), null, null);
        controller = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        controller.setHttpsConfigurator(new HttpsConfigurator(ssl));
        controller.createContext("/rest/mc/v1/getnatinfolist", ex -> {
            byte[] reply = ("{\"NatInfoList\":[{\"beginNEIP\":\"10.2.0.1\",\"endNEIP\":\"10.2.0.254\","
                + "\"nmsip\":\"10.9.0.10\",\"natip\":\"192.0.2.10\"}]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        controller.start();
        Path appConf = dir.resolve("app_version.json");
        // The port is written as a JSON string.
        Files.write(appConf, ("{\"processes\":{\"ftptest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + controller.getAddress().getPort() + "\"}}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("PROCESS_NAME", "ftptest");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("IR_TRUST_CERT", pem.toString());
    }

    @AfterAll
    static void stop() {
        controller.stop(0);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    @Test
    void ftpServerOfAnNEComesWithItsNatAddresses() {
        FTPSvcInfo info = new FTPSvcInfo();
        assertEquals(0, FTPAgent.getFTPSvcByNEIP(info, "10.2.0.9"));
        assertEquals("ftpuser", info.user);
        assertArrayEquals("secret".getBytes(StandardCharsets.UTF_8), info.password);
        assertEquals("/ftp/ne", info.path);
        assertEquals(List.of("192.0.2.10", "192.0.2.11"), info.ipAddressList);
        assertEquals(List.of("10.9.0.10,192.0.2.10", ",192.0.2.11"), info.nmsip2NatipList);
        assertEquals(21, info.port);
        assertEquals(1, info.location);
    }

    @Test
    void accountsOfAnApplication() {
        List<FTPAccountInfo> accounts = new ArrayList<>();
        // Expects result 0 and exactly one account built from the 18 answered values.
        assertEquals(0, FTPAgent.getFTPAccountInfoByAppName("ipCommonApp_Ne", accounts));
        assertEquals(1, accounts.size());
        FTPAccountInfo account = accounts.get(0);
        assertEquals("192.0.2.10", account.serverIP);
        assertEquals("sftpuser", account.sftpUserName);
        assertArrayEquals("sftpsecret".getBytes(StandardCharsets.UTF_8), account.sftpPassword);
        assertEquals(22, account.sftpPort);
        assertEquals("/ftp/work", account.workPath);
        assertEquals(true, account.localServer);
    }
}
