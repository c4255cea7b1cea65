package com.huawei.vmf.qat.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.huawei.vmf.qat.devicemgr.netconfmgr.impl.NetConfManagerImpl;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 009_huawei's query-and-config services as the pages reach them, over 141's JSON-RPC servlet: a device's
 * configuration is read from the device over NETCONF into the H2 cache, from which the next page is answered;
 * a change goes to the device as edit-config; a device the program does not manage is refused.
 */
class QatQueryConfigTest {
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "CIPHER_KEY_DIR",
        "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final String XSD = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns=\"urn:test:ifm\" targetNamespace=\"urn:test:ifm\" elementFormDefault=\"qualified\">"
        // the schema's annotation carries its namespace declarations
        + "<xsd:annotation><xsd:documentation>ifm</xsd:documentation></xsd:annotation>"
        + "<xsd:element name=\"ifm\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"interface\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>"
        + "<xsd:element name=\"ifName\" type=\"xsd:string\"><xsd:annotation><xsd:appinfo><key>true</key>"
        + "</xsd:appinfo></xsd:annotation></xsd:element>"
        + "<xsd:element name=\"ifMtu\" type=\"xsd:int\" minOccurs=\"0\"/>"
        + "</xsd:sequence></xsd:complexType></xsd:element>"
        + "</xsd:sequence></xsd:complexType></xsd:element></xsd:schema>";

    private static final String DEVICE = "{\"deviceIp\":\"%s\",\"devId\":\"%d\",\"deviceType\":\"ROUTERA\","
        + "\"deviceVersion\":\"V800R011\",\"viewType\":\"vmf\",\"type\":\"LR\",\"lrRole\":\"ADMIN\"}";

    private static final String FRAME = "{\"workspace\":false}";

    private static final String FEATURE = "{\"featureName\":\"ifm\",\"xpath\":\"/ifm/interface\",\"tabId\":\"ifm\"}";

    private static final String COLUMNS = "[{\"columnId\":\"ifName\",\"xpath\":\"/ifm/interface/ifName\"},"
        + "{\"columnId\":\"ifMtu\",\"xpath\":\"/ifm/interface/ifMtu\"}]";

    @TempDir
    static Path dir;

    private static HttpsServer sessions;

    private static HttpServer controller;

    private static NetconfDevice device;

    private static Main main;

    private static final AtomicInteger SESSIONS = new AtomicInteger();

    private static final List<OperLogInfo> LOGGED = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        INetconfClient seed = client();
        try {
            seed.editConfig(TargetType.RDB, "<ifm xmlns=\"urn:test:ifm\"><interface><ifName>GE0/0/1</ifName>"
                + "<ifMtu>1500</ifMtu></interface></ifm>", null);
        } finally {
            seed.close();
        }
        startSessionService();
        // the device's schema under the PnP directory of its type and version
        Path schema = Files.createDirectories(
            dir.resolve("home/data/etc/oss_cfg/nemgr/v8common/pnpp/ROUTERA_1_2/V800R011/schema"));
        Files.writeString(schema.resolve("ifm.xsd"), XSD);

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        // the platform's device service manages one device, 1 at 127.0.0.1
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> proxy(IDeviceService.class, QatQueryConfigTest::deviceService));
        // in place of the program's NETCONF client factory (079_trans's EQX): sessions to the stand-in
        main.getApplicationContext().getBean(NetConfManagerImpl.class).setNetconfClientFactory(
            proxy(INetconfClientFactory.class, (method, args) -> {
                SESSIONS.incrementAndGet();
                return client();
            }));
        // the right check and the operation log of the platform (later parts register them): rights on every
        // device, changes logged
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IIMapRightCheck.class,
            (IIMapRightCheck) (token, devID, cmdID) -> 0);
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ILoggerWriter.class,
            (ILoggerWriter) LOGGED::add);
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        sessions.stop(0);
        device.close();
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IIMapRightCheck.class, null);
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ILoggerWriter.class, null);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                : answer.answer(method.getName(), args)));
    }

    private static Object deviceService(String method, Object[] args) {
        switch (method) {
            case "getDevIDByIP":
                return "127.0.0.1".equals(args[0]) ? 1 : -1;
            case "getDevSysInfo":
                if ((Integer) args[0] != 1) {
                    return null;
                }
                DevSysInfo info = new DevSysInfo();
                info.setRealProductVersion("V800R011");
                return info;
            case "getDevTypeAndVersion":
                if ((Integer) args[0] != 1) {
                    return null;
                }
                DevTypeInfo type = new DevTypeInfo();
                type.setDevTypeName("ROUTERA");
                type.setDevTypeID(1);
                type.setDevVersionID(2);
                type.setDevSysOID("1.3.6.1.4.1.2011");
                type.setCompSysOID("1.3.6.1.4.1.2011");
                return type;
            default:
                return null;
        }
    }

    private static INetconfClient client() throws Exception {
        String password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", password,
            device.getPort(), "qat-test");
    }

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /** The platform's session service (as in QatWebTest): it confirms the token "good". */
    private static void startSessionService() throws Exception {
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
        ssl.init(kmf.getKeyManagers(), null, null);
        sessions = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sessions.setHttpsConfigurator(new HttpsConfigurator(ssl));
        sessions.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            byte[] reply = String.valueOf("good".equals(ex.getRequestHeaders().getFirst("x-service-token")))
                .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.getResponseHeaders().add("X-Terminal-IP", "127.0.0.1");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        sessions.start();
        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"qattest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "qattest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
    }

    private static JsonNode rpc(int id, String method, String params) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + main.getPort() + "/vmt/jsonrpc"))
            .header("Cookie", "bspsession=good; token=good").header("BROWSERID", "browser1")
            .POST(HttpRequest.BodyPublishers.ofString("{\"jsonrpc\":\"2.0\",\"id\":" + id + ",\"method\":\""
                + method + "\",\"params\":[" + params + "]}")).build(), HttpResponse.BodyHandlers.ofString());
        return JSON.readTree(response.body());
    }

    private static JsonNode queryData(String device) throws Exception {
        return rpc(1, "queryProcessor.queryData",
            device + "," + FEATURE + "," + FRAME + ",null," + COLUMNS + ",\"false\"");
    }

    @Test
    void queriedConfigurationComesFromTheDeviceAndItsPagesFromTheCache() throws Exception {
        int sessions = SESSIONS.get();
        JsonNode answer = queryData(String.format(DEVICE, "127.0.0.1", 1));
        assertEquals("OPER_OK", answer.path("result").path("resultType").asText(), answer.toString());
        assertTrue(answer.toString().contains("GE0/0/1"), answer.toString());
        assertEquals(sessions + 1, SESSIONS.get());

        JsonNode page = rpc(2, "queryProcessor.queryDataByPage", String.format(DEVICE, "127.0.0.1", 1) + "," + FEATURE
            + "," + FRAME + "," + COLUMNS + ",{\"pageIndex\":0}");
        assertEquals("OPER_OK", page.path("result").path("resultType").asText(), page.toString());
        assertTrue(page.toString().contains("GE0/0/1"), page.toString());
        assertEquals(sessions + 1, SESSIONS.get());
    }

    @Test
    void changedConfigurationIsSentToTheDeviceAndReadBack() throws Exception {
        String row = "\"_0ifm_0interface@xp_la@0\"";
        JsonNode answer = rpc(3, "modifyConfigProcessor.commitConfig", String.format(DEVICE, "127.0.0.1", 1) + ","
            + FEATURE + "," + FRAME + ",null,[{\"rowId\":" + row + ",\"operation\":\"merge\",\"attributes\":["
            + "{\"rowId\":\"_0ifm_0interface_0ifName@xp_la@0\",\"value\":\"GE0/0/1\"},"
            + "{\"rowId\":\"_0ifm_0interface_0ifMtu@xp_la@0\",\"value\":\"9000\"}]}],"
            + "[{\"xpath\":\"/ifm/interface\",\"labels\":[\"0\"]}],null," + COLUMNS);
        assertEquals("OPER_OK", answer.path("result").path("resultType").asText(), answer.toString());
        assertEquals(1, LOGGED.size());
        // read back from the device by the next query
        JsonNode readBack = queryData(String.format(DEVICE, "127.0.0.1", 1));
        assertTrue(readBack.toString().contains("9000"), readBack.toString());
    }

    @Test
    void aDeviceTheProgramDoesNotManageIsRefused() throws Exception {
        int sessions = SESSIONS.get();
        JsonNode answer = queryData(String.format(DEVICE, "127.0.0.2", 2));
        assertEquals(-32001, answer.path("error").path("code").asInt(), answer.toString());
        assertEquals(sessions, SESSIONS.get());
    }
}
