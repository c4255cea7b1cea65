package com.huawei.vmf.adapter.mpls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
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
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MPLS task, registered with the command dispatcher by the part's activator in the start, takes
 * its commands over the message bus. The run status query reads the tunnels' states from the device
 * over NETCONF, keeps them in the database (MariaDB, through the shipped mapping) and answers with
 * them. The device (NE 1, of the stand-in type, whose MPLS schema translation the mediation ships: one
 * tunnel element per tunnel with its name and states) is the NETCONF device stand-in, reached through
 * the program's device service and NETCONF client factory with the NETCONF parameters set by the
 * program's own command; NE 2 is recorded at an address where nothing answers.
 */
class MplsTaskTest {
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home", "roa.rest.host", "roa.rest.port", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    private static final int QUERY_TUNNEL_RUN_STATUS = 0xB0061B;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device no NETCONF server answers for. */
    private static final int UNREACHABLE_DEVICE = 2;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static String password;

    private static Main main;

    private static HttpServer controller;

    private static HttpsServer router;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_MplsRsvpTeTunnel");
        }
        VmfDevice.record(1, "127.0.0.1");
        VmfDevice.record(UNREACHABLE_DEVICE, "127.0.0.2");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        main = Main.start(settings);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        // the tunnels the device sync stored, both down; the device has Tunnel1 up
        Context synced = new Context();
        synced.addChangeRecord(RsvpTeTunnel.class).addCreate(List.of(tunnel(1, "Tunnel1", 2),
            tunnel(UNREACHABLE_DEVICE, "Tunnel2", 2)));
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, RsvpTeTunnel.class);
        INetconfClient client = client();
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
        router.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        device.close();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "mpls-test");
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
    void anUnreachableDeviceFailsTheQueryAndKeepsTheStoredStatus() throws Exception {
        QAsnQueryTnlRunStatusFromNERsp rsp = queryRunStatus(UNREACHABLE_DEVICE, "Tunnel2");
        assertEquals(1107499878, rsp.oResult.result);
        assertEquals(2, storedOperStatus("Tunnel2"));
    }
}
