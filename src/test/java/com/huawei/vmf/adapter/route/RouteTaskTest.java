package com.huawei.vmf.adapter.route;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnRoute;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisNEBySplitReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisNEBySplitRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnISISRouteNEInfo;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the route task and the IS-IS site task, whose commands come over
 * the message bus. The routing table query reads the route to a destination from the device over NETCONF; a
 * destination the device has no route to is answered as not found. The IS-IS site query (the PTN app's) lists the
 * public VPN's IS-IS sites stored in the database (MariaDB, through the shipped mapping) with their device names.
 * The device (NE 1, PE-1 to the NE manager, of the stand-in type, whose RM schema translation the mediation ships)
 * is the NETCONF device stand-in, reached through the program's device service and NETCONF client factory with the
 * NETCONF parameters set by the program's own command: a filter names the route's VPN instance, address family,
 * topology and prefix, the reply's route gives its mask, next hop and interface.
 */
@Tag("nemgr_vmf")
class RouteTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * The process the commands are sent through; setNetconf also runs as it.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2271, (char) 1);

    private static final int GET_ROUTING_TABLE = 11545772;

    private static final int GET_ISIS_SITE = 0xb02cef;

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Rows left by an earlier run would otherwise add sites to the IS-IS listing, whose size
        // is asserted.
        clear();
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());

        INetconfClient client = client();
        try {
            client.editConfig(TargetType.RDB, "<rm xmlns=\"http://www.huawei.com/netconf/vrp\"><uniAf>"
                + "<vrfName>_public_</vrfName><afType>0</afType><topology><topologyName>base</topologyName><route>"
                + "<prefix>10.2.0.0</prefix><maskLength>16</maskLength><nextHop>10.0.0.2</nextHop>"
                + "<ifName>GigabitEthernet0/1/0</ifName><protocolId>2</protocolId><frrType>0</frrType></route>"
                + "</topology></uniAf></rm>", null);
        } finally {
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        // Removes the sites this class inserted, after the device is closed.
        clear();
    }

    /** The IS-IS sites of NEs 1 and 2, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("DELETE FROM T_IsSite WHERE devID IN (?, ?)")) {
            sql.setInt(1, 1);
            sql.setInt(2, 2);
            sql.executeUpdate();
        }
    }

    private static INetconfClient client() throws Exception {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "route-test");
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnGetRoutingTableRsp routeTo(String destination) {
        QAsnGetRoutingTableReq req = new QAsnGetRoutingTableReq();
        req.neID = 1;
        req.vrfName = "_public_".getBytes(StandardCharsets.UTF_8);
        req.destination = destination.getBytes(StandardCharsets.UTF_8);
        QAsnGetRoutingTableRsp rsp = new QAsnGetRoutingTableRsp();
        send(GET_ROUTING_TABLE, req, rsp);
        return rsp;
    }

    @Test
    void routeToADestinationIsReadFromTheDeviceAndAnUnknownOneIsNotFound() {
        // The destination equals the seeded prefix, so the one route comes back with mask length
        // 16.
        QAsnGetRoutingTableRsp rsp = routeTo("10.2.0.0");
        assertEquals(0, rsp.result.result);
        assertEquals(1, rsp.routelist.size());
        QAsnRoute route = (QAsnRoute) rsp.routelist.get(0);
        assertEquals(16, route.maskLength);
        assertEquals("10.0.0.2", new String(route.nextHop, StandardCharsets.UTF_8));
        assertEquals("GigabitEthernet0/1/0", new String(route.ifName, StandardCharsets.UTF_8));

        // the device has no route to it: not found
        assertEquals(1107499878, routeTo("10.9.0.0").result.result);
    }

    @Test
    void publicIsisSitesAreListedWithTheirDeviceNames() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            // NE 1's site is in _public_, NE 2's in vpn1; only the public one is listed.
            sql.execute("INSERT INTO T_IsSite (devID, vrID, instanceId, vpnName) VALUES (1, 0, 7, '_public_'),"
                + " (2, 0, 8, 'vpn1')");
        }
        // the task answers for the PTN app
        System.setProperty("appName", "nemgr_v8ptn");
        QAsnGetIsisNEBySplitRsp rsp = new QAsnGetIsisNEBySplitRsp();
        try {
            send(GET_ISIS_SITE, new QAsnGetIsisNEBySplitReq(), rsp);
        } finally {
            // Restored in finally so a failed send cannot leave later commands answered as the PTN
            // app.
            System.setProperty("appName", "nemgr_vmf");
        }
        assertEquals(0, rsp.result.result);
        // Only NE 1's public site; NE 2's vpn1 site is left out.
        assertEquals(1, rsp.isisAllList.size());
        QAsnISISRouteNEInfo site = (QAsnISISRouteNEInfo) rsp.isisAllList.get(0);
        assertEquals(1, site.neID);
        // vpnName holds a JSON array of device name, VPN name and instance ID as a string: PE-1,
        // _public_ and 7 from the inserted row.
        assertEquals("[\"PE-1\",\"_public_\",\"7\"]", new String(site.vpnName, StandardCharsets.UTF_8));
    }
}
