package com.huawei.vmf.adapter.bfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyRsp;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdDiscrMap;
import com.huawei.vmf.adapter.fservice.bfd.model.SbfdRefDiscrInt;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the BFD task, whose commands come over the message bus,
 * and its SBFD configuration servlet. A session created goes to the device over NETCONF and into the
 * database (MariaDB, through the shipped mapping), which the query by key reads; an SBFD configuration
 * posted over HTTP goes to the device. The device is the NETCONF device stand-in, reached through a
 * client factory and a device service of the test; the BFD schema translator (the feature's protocol
 * adapter), which a later part brings, is the test's too: each MO an element of its own.
 */
class BfdTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int CREATE_BFD = 0xb0062b;

    private static final int GET_BFD_BY_KEY = 0xb00627;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static String password;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        System.setProperty("ds.AllowSystemExit", "true");
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_BfdCfgSession, T_BfdAllSession");
        }

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> proxy(IDeviceService.class, (method, args) -> "getDevIPByID".equals(method) ? "127.0.0.1" : null));
        // in place of the program's NETCONF client factory (079_trans's)
        main.getApplicationContext().registerBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class,
            () -> proxy(INetconfClientFactory.class, (method, args) -> "getNetconfClient".equals(method)
                ? client() : null));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, BfdTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // the devices' supported features (the mediation part's): BFD
        main.getApplicationContext().registerBean("syncFeatureInfoMgrBean", ISyncFeatureInfoMgr.class,
            () -> proxy(ISyncFeatureInfoMgr.class,
                (method, args) -> "getSupportFeatures".equals(method) ? Set.of(FeatureName.BFD) : null));
    }

    @AfterAll
    static void stop() throws Exception {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        device.close();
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

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", password,
            device.getPort(), "bfd-test");
    }

    /**
     * The BFD schema translator: a session is a bfdCfgSession element (name, destination, discriminators),
     * an SBFD initiator a discrMap element, a reflector a reflector element; a reply's sessions give the
     * sessions' discriminators.
     */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            StringBuilder xml = new StringBuilder("<bfd>");
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    if (mo instanceof BfdCfgSession) {
                        BfdCfgSession session = (BfdCfgSession) mo;
                        xml.append("<bfdCfgSession><sessName>").append(session.getSessName())
                            .append("</sessName><destAddr>").append(session.getDestAddr()).append("</destAddr>")
                            .append("<localDiscr>").append(session.getLocalDiscr()).append("</localDiscr>")
                            .append("<remoteDiscr>").append(session.getRemoteDiscr()).append("</remoteDiscr>")
                            .append("</bfdCfgSession>");
                    } else if (mo instanceof BfdAllSession) {
                        xml.append("<bfdCfgSession><sessName>").append(((BfdAllSession) mo).getSessName())
                            .append("</sessName></bfdCfgSession>");
                    } else if (mo instanceof SbfdDiscrMap) {
                        SbfdDiscrMap map = (SbfdDiscrMap) mo;
                        xml.append("<discrMap><peerIP>").append(map.getPeerIP()).append("</peerIP><remoteDiscr>")
                            .append(map.getRemoteDiscr()).append("</remoteDiscr></discrMap>");
                    } else {
                        xml.append("<reflector><discrInt>").append(((SbfdRefDiscrInt) mo).getDiscrInt())
                            .append("</discrInt></reflector>");
                    }
                }
            }
            return new ReqMsg(NodeFactory.parse(xml.append("</bfd>").toString(), XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode bfd : (Collection<INode>) args[0]) {
                for (INode node : bfd.getNodes("bfdCfgSession")) {
                    BfdAllSession key = new BfdAllSession();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setSessName(node.getNode("sessName").getText());
                    BfdAllSession found = (BfdAllSession) ctx.findPersistObject(key, node, ctx);
                    found.setLocalDiscr(Long.valueOf(node.getNode("localDiscr").getText()));
                    found.setRemoteDiscr(Long.valueOf(node.getNode("remoteDiscr").getText()));
                }
            }
        }
        return null;
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID key(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        key.strFDN = new BfdKeyParser(devID, name).serialize().getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static HttpResponse<String> postSbfd(String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort()
            + "/rest/bfd/v1/sbfdconfig")).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void sessionCreatedOnTheDeviceIsQueriedByKey() throws Exception {
        QAsnBfdInfo session = new QAsnBfdInfo();
        session.neID = 1;
        session.bfdFdn = key(1, "bfd1");
        session.strName = "bfd1".getBytes(StandardCharsets.UTF_8);
        session.strDescription = "to PE2".getBytes(StandardCharsets.UTF_8);
        session.iSessionType = 1;
        session.iLocalID = 10;
        session.iRemoteID = 20;
        session.iMinTxInterval = 100;
        session.poBfdBindService = new QAsnBfdBindService();
        session.poBfdBindService.iBindServiceType = 1;
        session.poBfdBindService.poBfdBindIpLink = new QAsnBfdBindIpLink();
        session.poBfdBindService.poBfdBindIpLink.poRemoteIp = "10.1.1.2".getBytes(StandardCharsets.UTF_8);
        QAsnCreateBfdReq create = new QAsnCreateBfdReq();
        create.lstBfdDetailInfo.add(session);
        QAsnCreateBfdRsp created = new QAsnCreateBfdRsp();
        send(CREATE_BFD, create, created);
        assertTrue(created.oResult.isSuccess);
        assertEquals(0, created.oResult.retCode);
        String config = deviceConfig();
        assertTrue(config.contains("<sessName>bfd1</sessName><destAddr>10.1.1.2</destAddr>"), config);

        QAsnGetBfdInfoByKeyReq query = new QAsnGetBfdInfoByKeyReq();
        query.lstBfdKey.add(key(1, "bfd1"));
        QAsnGetBfdInfoByKeyRsp found = new QAsnGetBfdInfoByKeyRsp();
        send(GET_BFD_BY_KEY, query, found);
        assertTrue(found.oResult.isSuccess);
        QAsnBfdInfo stored = (QAsnBfdInfo) found.lstBfdInfo.get(0);
        assertEquals("bfd1", new String(stored.strName, StandardCharsets.UTF_8));
        assertEquals("to PE2", new String(stored.strDescription, StandardCharsets.UTF_8));
        assertEquals(10, stored.iLocalID);
        assertEquals(20, stored.iRemoteID);
        assertEquals(100, stored.iMinTxInterval);
        assertEquals(1, stored.poBfdBindService.iBindServiceType);
        assertEquals("10.1.1.2", new String(stored.poBfdBindService.poBfdBindIpLink.poRemoteIp, StandardCharsets.UTF_8));
    }

    @Test
    void sbfdConfigurationPostedOverHttpGoesToTheDevice() throws Exception {
        HttpResponse<String> rsp = postSbfd("{\"input\":[{\"reflector\":{\"devId\":1,\"discrInt\":300},"
            + "\"initiator\":{\"devId\":1,\"peerIP\":\"10.2.2.2\",\"remoteDiscr\":400}}]}");
        assertEquals(200, rsp.statusCode());
        assertTrue(rsp.body().contains("\"errorCode\":0"), rsp.body());
        String config = deviceConfig();
        assertTrue(config.contains("<reflector><discrInt>300</discrInt></reflector>"), config);
        assertTrue(config.contains("<discrMap><peerIP>10.2.2.2</peerIP><remoteDiscr>400</remoteDiscr></discrMap>"),
            config);
    }

    @Test
    void anInitiatorWithoutPeerIpIsRefused() throws Exception {
        HttpResponse<String> rsp = postSbfd("{\"input\":[{\"initiator\":{\"devId\":1,\"remoteDiscr\":500}}]}");
        assertEquals(200, rsp.statusCode());
        assertTrue(rsp.body().contains("\"errorCode\":-1,\"errorInfo\":\"peerIp is null\""), rsp.body());
        assertFalse(deviceConfig().contains("<remoteDiscr>500</remoteDiscr>"));
    }
}
