package com.huawei.vmf.adapter.mpls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNERsp;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.task.MplsTask;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MPLS task, registered with the command dispatcher as the transport adapter registers it, takes
 * its commands over the message bus. The run status query reads the tunnels' states from the device
 * over NETCONF, keeps them in the database (MariaDB, through the shipped mapping) and answers with
 * them. The device is the NETCONF device stand-in, reached through a client factory and a device
 * service of the test; the MPLS schema translator, which a later part brings, is the test's too: one
 * tunnel element per tunnel with its name and states.
 */
class MplsTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    private static final int QUERY_TUNNEL_RUN_STATUS = 0xB0061B;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device whose NETCONF login the stand-in refuses. */
    private static final int REFUSING_DEVICE = 2;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static String password;

    private static Main main;


    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_MplsRsvpTeTunnel");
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
                ? client(((NetconfAccessInfo) args[0]).getDevId()) : null));
        IFeatureSchemaTranslator translator = proxy(IFeatureSchemaTranslator.class, MplsTaskTest::translate);
        main.getApplicationContext().registerBean("featureSchemaTranslatorServiceMgrBean",
            IFeatureSchemaTranslatorServiceMgr.class, () -> proxy(IFeatureSchemaTranslatorServiceMgr.class,
                (method, args) -> "getAdapterService".equals(method) ? translator : null));
        // as the transport adapter's TETransRegisterTask registers it
        TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo()).registerTask(MplsTask.class);

        // the tunnels the device sync stored, both down; the device has Tunnel1 up
        Context synced = new Context();
        synced.addChangeRecord(RsvpTeTunnel.class).addCreate(List.of(tunnel(1, "Tunnel1", 2),
            tunnel(REFUSING_DEVICE, "Tunnel2", 2)));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, RsvpTeTunnel.class);
        INetconfClient client = client(1);
        try {
            client.editConfig(TargetType.RDB, "<mpls xmlns=\"http://www.huawei.com/netconf/vrp\"><tunnel>"
                + "<name>Tunnel1</name><admin-status>1</admin-status>"
                + "<oper-status>1</oper-status></tunnel></mpls>", null);
        } finally {
            client.close();
        }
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

    /** A NETCONF client of the stand-in; the device that refuses logins is given a wrong password. */
    private static INetconfClient client(int devID) throws Exception {
        String pwd = devID == REFUSING_DEVICE
            ? PlatformCipherTool.encrypt("wrong".getBytes(StandardCharsets.UTF_8)) : password;
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", pwd, device.getPort(),
            "mpls-test");
    }

    private static RsvpTeTunnel tunnel(int devID, String name, Integer operStatus) {
        RsvpTeTunnel tunnel = new RsvpTeTunnel();
        tunnel.setDevID(devID);
        tunnel.setVrID(0);
        tunnel.setTunnelName(name);
        tunnel.setAdminStatus(1);
        tunnel.setOperStatus(operStatus);
        return tunnel;
    }

    /**
     * The MPLS schema translator: a query filter names each tunnel; a reply's tunnel elements give
     * the tunnels' states.
     */
    private static Object translate(String method, Object[] args) throws Exception {
        if ("encode".equals(method)) {
            StringBuilder xml = new StringBuilder("<mpls>");
            for (Collection<VmfMO> typed : ((Map<?, Collection<VmfMO>>) args[0]).values()) {
                for (VmfMO mo : typed) {
                    xml.append("<tunnel><name>").append(((RsvpTeTunnel) mo).getTunnelName()).append("</name></tunnel>");
                }
            }
            return new ReqMsg(NodeFactory.parse(xml.append("</mpls>").toString(), XMLInputFactory.newFactory()));
        }
        if ("decode".equals(method) && args[0] instanceof Collection) {
            ISchemaTranslationContext ctx = (ISchemaTranslationContext) args[1];
            for (INode mpls : (Collection<INode>) args[0]) {
                for (INode node : mpls.getNodes("tunnel")) {
                    RsvpTeTunnel key = new RsvpTeTunnel();
                    key.setDevID(ctx.getDevID());
                    key.setVrID(ctx.getVrID());
                    key.setTunnelName(node.getNode("name").getText());
                    RsvpTeTunnel found = (RsvpTeTunnel) ctx.findPersistObject(key, node, ctx);
                    found.setAdminStatus(Integer.valueOf(node.getNode("admin-status").getText()));
                    found.setOperStatus(Integer.valueOf(node.getNode("oper-status").getText()));
                }
            }
        }
        return null;
    }

    private static QAsnQueryTnlRunStatusFromNERsp queryRunStatus(int devID, String name) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strFDN = new RsvpTeTunnelFdnParser().getFdn(tunnel(devID, name, null)).getBytes(StandardCharsets.UTF_8);
        key.strMOC = "TUNNEL".getBytes(StandardCharsets.UTF_8);
        QAsnQueryTnlRunStatusFromNEReq req = new QAsnQueryTnlRunStatusFromNEReq();
        req.lstTunnelKey.add(key);
        QAsnQueryTnlRunStatusFromNERsp rsp = new QAsnQueryTnlRunStatusFromNERsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(QUERY_TUNNEL_RUN_STATUS, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
        return rsp;
    }

    private static int storedOperStatus(String name) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("SELECT operStatus FROM T_MplsRsvpTeTunnel WHERE tunnelName=?")) {
            sql.setString(1, name);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return row.getInt(1);
            }
        }
    }

    @Test
    void runStatusReadFromTheDeviceIsAnsweredAndStored() throws Exception {
        QAsnQueryTnlRunStatusFromNERsp rsp = queryRunStatus(1, "Tunnel1");
        assertEquals(0, rsp.oResult.result);
        assertEquals(1, rsp.lstTunnelStatusInfo.size());
        assertEquals(1, ((QAsnTunnelRunStatusInfo) rsp.lstTunnelStatusInfo.get(0)).iRunStatus);
        assertEquals(1, storedOperStatus("Tunnel1"));
    }

    @Test
    void aDeviceRefusingTheLoginFailsTheQueryAndKeepsTheStoredStatus() throws Exception {
        QAsnQueryTnlRunStatusFromNERsp rsp = queryRunStatus(REFUSING_DEVICE, "Tunnel2");
        assertEquals(1107499878, rsp.oResult.result);
        assertEquals(2, storedOperStatus("Tunnel2"));
    }
}
