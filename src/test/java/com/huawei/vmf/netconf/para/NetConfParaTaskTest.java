package com.huawei.vmf.netconf.para;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfReq;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfRsp;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the NETCONF parameter task; its commands come over the
 * message bus. The parameters are kept by the platform's NE resource service, reached through the
 * internal router: here a loopback HTTPS server keeps them in memory (with the id mapping service),
 * and a device service bean answers the charset of the devices. The activator's device listener drops
 * the parameters of deleted devices.
 */
class NetConfParaTaskTest {
    private static final String[] SETTINGS = {"ProcID", "ProcHandle", "PROCESS_NAME", "APP_CONF_FILE",
        "IR_TRUST_CERT", "CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 2150, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2151, (char) 1);

    private static final int SET_NE_NETCONF_PARA_LIST = 11537984;

    private static final int GET_NETCONF_PARA = 11537340;

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The NE resource service's NETCONF parameters, by native id ("NE=<devID>"). */
    private static final Map<String, JsonNode> STORE = new ConcurrentHashMap<>();

    private static volatile int storeStatus = 200;

    @TempDir
    static Path dir;

    private static HttpsServer router;

    private static HttpServer controller;

    private static Main main;

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void start() throws Exception {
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
        router = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.setHttpsConfigurator(new HttpsConfigurator(ssl));
        router.createContext("/rest/idmappingservice/v1/ids/actions/query", NetConfParaTaskTest::idMapping);
        router.createContext("/rest/neresmgmtservice/v1/necommuparams", NetConfParaTaskTest::commuParams);
        router.start();

        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":2150,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"paratest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + router.getAddress().getPort() + "\"}}}}");
        System.setProperty("ProcID", String.valueOf((int) SERVER.getProcID()));
        System.setProperty("ProcHandle", String.valueOf((int) SERVER.getProcHandle()));
        System.setProperty("PROCESS_NAME", "paratest");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            NetConfParaTaskTest::deviceService);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        router.stop(0);
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** The device service: every device speaks UTF-8. */
    private static IDeviceService deviceService() {
        return (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
            new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getDevSysInfo":
                        DevSysInfo info = new DevSysInfo();
                        info.setCharset("UTF-8");
                        return info;
                    case "getDevIDByIP":
                        return 0;
                    case "getAllDevices":
                        return Collections.emptyList();
                    default:
                        return null;
                }
            });
    }

    private static void idMapping(HttpExchange ex) throws java.io.IOException {
        ArrayNode mappings = JSON.createArrayNode();
        for (JsonNode nativeId : JSON.readTree(ex.getRequestBody()).get("nativeIds")) {
            mappings.addObject().put("id", UUID.nameUUIDFromBytes(nativeId.asText().getBytes()).toString())
                .put("nativeId", nativeId.asText()).put("sourceTag", "NE");
        }
        reply(ex, 200, JSON.createObjectNode().set("idMappings", mappings));
    }

    private static void commuParams(HttpExchange ex) throws java.io.IOException {
        if (storeStatus != 200) {
            reply(ex, storeStatus, JSON.createObjectNode());
            return;
        }
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode params = answer.putArray("neCommuParams");
        String query = ex.getRequestURI().getQuery();
        if ("GET".equals(ex.getRequestMethod()) || "DELETE".equals(ex.getRequestMethod())) {
            String nativeIds = query.substring("nativeids=".length(), query.indexOf('&'));
            for (String nativeId : nativeIds.split(",")) {
                JsonNode param = "GET".equals(ex.getRequestMethod()) ? STORE.get(nativeId) : STORE.remove(nativeId);
                if (null != param) {
                    params.add(param);
                }
            }
        } else {
            for (JsonNode param : JSON.readTree(ex.getRequestBody()).get("neCommuParams")) {
                STORE.put(param.get("neNativeId").asText(), param);
            }
        }
        reply(ex, 200, answer);
    }

    private static void reply(HttpExchange ex, int status, JsonNode body) throws java.io.IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static int send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        return MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 20);
    }

    /** Password and private key with its phrase (auth mode 3), encrypted as the client sends them. */
    private static QAsnNeNetConfPara para(int neID, String ip, int authMode) {
        QAsnNeNetConfPara para = new QAsnNeNetConfPara();
        para.neID = neID;
        para.devIP = ip.getBytes(StandardCharsets.UTF_8);
        para.loginTimeout = BigInteger.valueOf(20000);
        para.responseTimeout = BigInteger.valueOf(50000);
        para.authMode = BigInteger.valueOf(authMode);
        para.userName = "netconf".getBytes(StandardCharsets.UTF_8);
        para.password = FrameCihperTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        para.privateKey = FrameCihperTool.encrypt("private-key".getBytes(StandardCharsets.UTF_8));
        para.passwordPhrase = FrameCihperTool.encrypt("key-phrase".getBytes(StandardCharsets.UTF_8));
        para.port = BigInteger.valueOf(830);
        return para;
    }

    private static QAsnGetNetConfRsp get(int devID) {
        QAsnGetNetConfReq req = new QAsnGetNetConfReq();
        req.lstDevID.add(devID);
        QAsnGetNetConfRsp rsp = new QAsnGetNetConfRsp();
        assertEquals(0, send(GET_NETCONF_PARA, req, rsp));
        assertEquals(1, rsp.lstResult.size());
        return rsp;
    }

    @Test
    void parametersSetForADeviceAreReadBack() {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(101, "127.0.0.1", 3));
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
        assertEquals(0, rsp.result.result);
        // the NETCONF client logs in to the device with them
        CommunicateArg arg = CommunicationArgumentMgr.getCommunicateArg("127.0.0.1");
        assertEquals("netconf", arg.getUserName());
        assertEquals(830, arg.getPort());
        assertEquals(20000, arg.getLoginTimeout());

        com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara read =
            (com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara) get(101).lstResult.get(0);
        assertEquals(101, read.devID);
        assertEquals("127.0.0.1", new String(read.devIP, StandardCharsets.UTF_8));
        assertEquals(BigInteger.valueOf(3), read.authMode);
        assertEquals(BigInteger.valueOf(830), read.port);
        assertEquals(BigInteger.valueOf(50000), read.responseTimeout);
        assertEquals(BigInteger.ZERO, read.errorCode);
        assertArrayEquals("Dev1ce-pass".getBytes(StandardCharsets.UTF_8), FrameCihperTool.decrypt(read.password));
        assertArrayEquals("private-key".getBytes(StandardCharsets.UTF_8), FrameCihperTool.decrypt(read.privateKey));
    }

    @Test
    void deviceWhoseLoginCannotBeBuiltIsReportedAlone() {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(103, "127.0.0.3", 3));
        req.lstNetConfPara.add(para(104, "127.0.0.4", 9));
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
        // partly failed: only the device with the unknown auth mode is in the error list
        assertEquals(1107499879, rsp.result.result);
        assertEquals(1, rsp.result.errList.size());
        QAsnErrInfo err = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(104, ((Number) err.objID.get(0)).intValue());
        assertEquals(1107498880, err.errCode);
        assertEquals("netconf", CommunicationArgumentMgr.getCommunicateArg("127.0.0.3").getUserName());
        assertNull(CommunicationArgumentMgr.getCommunicateArg("127.0.0.4"));
    }

    @Test
    void parametersOfADeletedDeviceLeaveTheStore() throws Exception {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(106, "127.0.0.6", 3));
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, new QAsnSetNeNetConfParaRsp()));
        assertTrue(STORE.containsKey("NE=106"));

        DevSysInfo device = new DevSysInfo();
        device.setDevID(106);
        Context deleted = new Context();
        deleted.addChangeRecord(DevSysInfo.class).addDelete(device);
        MOChangePublisher.getInstance().notifyChanges(deleted);
        for (int i = 0; i < 100 && STORE.containsKey("NE=106"); i++) {
            Thread.sleep(100);
        }
        assertFalse(STORE.containsKey("NE=106"));
    }

    @Test
    void readFailsForEveryDeviceWhenTheParameterStoreFails() {
        storeStatus = 500;
        try {
            com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara read =
                (com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara) get(105).lstResult.get(0);
            assertEquals(105, read.devID);
            assertEquals(BigInteger.valueOf(-1), read.authMode);
            assertEquals(BigInteger.valueOf(-1), read.errorCode);
        } finally {
            storeStatus = 200;
        }
    }
}
