/*
 * Runs the route task's commands end to end from JUnit. Each test builds a request struct and
 * sends it over the message bus from CLIENT to SERVER through send(), then checks the response's
 * result code. Where a change should reach the device or the database, the test reads it back
 * through a NETCONF session, a query command or JDBC. start() must run first: it starts the
 * application, launches the NETCONF device, empties the route and BGP tables, records the NETCONF
 * parameters of NEs 1 and 2, and seeds the device's routes. Tests share the database and the
 * device, so each test that stores vpn1 or vpn2 rows removes them in a finally block, and stop()
 * clears the public rows.
 */
package com.huawei.vmf.adapter.route;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnFIB;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetFIBRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpIpAddrInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.route.fdn.BgpVrfFdnParser;
import com.huawei.vmf.adapter.fservice.route.fdn.SrRouteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The route task's static route, BGP and FIB jobs, registered by 013's activator in the start, take their commands
 * over the message bus and reach the device: NE 1 (of the stand-in type, whose STATICRT, BGP and FIB supported
 * features and schema translations the mediation ships) is the NETCONF device stand-in, reached through the
 * program's device service and NETCONF client factory with the NETCONF parameters set by the program's own command;
 * NE 2 is recorded at an address where nothing answers. The device holds an RM route to 10.2.0.0/16 and a static
 * route to 10.5.0.0/16; it computes its BGP sessions (established to a peer one of its routes covers) and its FIB
 * from the routes it holds. The static routes the jobs store (T_SrRoute, keyed by the route's identity) are read back
 * by NE and by their keys (the by-VPN-instance query) and deployed and undeployed from the database.
 */
@Tag("nemgr_vmf")
class StaticRouteBgpTaskTest {
    /**
     * Passed to MSGHeadBuilder as the receiver process in the head of every command send() builds.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * The sending side: send() takes this process's proxy service, and start() records the NETCONF
     * parameters through it.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2421, (char) 1);

    /**
     * Command codes that callers pass to send(); each one is paired with the request and response
     * struct types the caller hands over with it.
     */
    private static final int SET_STATIC_ROUTES = 11536295;

    private static final int SET_NE_BGP_INFO = 11536307;

    private static final int GET_BGP_SESSION = 11535874;

    private static final int RESET_BGP_INFO = 11545907;

    private static final int GET_FIB_TABLE = 11536044;

    private static final int GET_STATIC_ROUTES_BY_NE = 11537456;

    /**
     * DEPLOY_ROUTE and UNDEPLOY_ROUTE share deploy() and its request type, so only the code
     * decides which way the stored route moves.
     */
    private static final int DEPLOY_ROUTE = 11537684;

    private static final int UNDEPLOY_ROUTE = 11537685;

    private static final int CREATE_STATIC_ROUTES = 11545976;

    private static final int GET_STATIC_ROUTES_BY_VRF = 11538000;

    /**
     * The database the test opens directly over JDBC to clear and seed tables that the application
     * also reads; the useSSL=false property turns off TLS for these connections.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device no NETCONF server answers for. */
    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * Set once by start(), read by client() for its port, and closed by stop().
     */
    private static NetconfDevice device;

    /**
     * Computed once in start() from the device password's UTF-8 bytes, then passed by client() to
     * the SSH client factory as the password.
     */
    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // The application has to be up before any message is sent or any NETCONF parameters are
        // recorded.
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        // Started before the setNetconf calls below, because they need its port.
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            // Empties each table completely so the queries answer only rows the tests store;
            // T_BgpVrfAF and T_BgpSite are cleared here but not in stop().
            for (String table : new String[] {"T_SrRoute", "T_BgpVrf", "T_BgpPeer", "T_BgpVrfAF", "T_PeerAF", "T_BgpSite"}) {
                sql.execute("DELETE FROM " + table);
            }
        }
        // Binding port 0 lets the system pick a free port, and closing the socket at the end of
        // the try leaves that port with no listener.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        // NE 2 gets a different loopback address and the closed port, which is what makes every
        // command addressed to UNREACHABLE_DEVICE find nothing answering.
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        INetconfClient client = client();
        try {
            // Seeds the RM route that the BGP test's first peer relies on; it is written with
            // TargetType.RDB, the same target deviceConfig() reads.
            client.editConfig(TargetType.RDB, "<rm xmlns=\"http://www.huawei.com/netconf/vrp\"><uniAf>"
                + "<vrfName>_public_</vrfName><afType>0</afType><topology><topologyName>base</topologyName><route>"
                + "<prefix>10.2.0.0</prefix><maskLength>16</maskLength><nextHop>10.0.0.2</nextHop>"
                + "<ifName>GigabitEthernet0/1/0</ifName><protocolId>2</protocolId><frrType>0</frrType></route>"
                + "</topology></uniAf></rm>", null);
            client.editConfig(TargetType.RDB, "<staticrt xmlns=\"http://www.huawei.com/netconf/vrp\"><srRoutes>"
                + "<srRoute><prefix>10.5.0.0</prefix><vrfName>_public_</vrfName><afType>1</afType>"
                + "<topologyName>base</topologyName><maskLength>16</maskLength><ifName>Invalid0</ifName>"
                + "<destVrfName>_public_</destVrfName><nexthop>10.0.0.5</nexthop></srRoute></srRoutes></staticrt>",
                null);
        } finally {
            // Closed in finally so that a failed edit still releases the SSH session.
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // Closed before the table cleanup, which touches only the database.
        device.close();
        // the public route, BGP instance, peers and peer address families the tests stored
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            // Only NE 1's public rows are removed here, unlike start(), which empties these tables
            // whole; the vpn1 and vpn2 rows the tests add are removed in the tests' own finally
            // blocks.
            for (String table : new String[] {"T_SrRoute", "T_BgpVrf", "T_BgpPeer", "T_PeerAF"}) {
                sql.execute("DELETE FROM " + table + " WHERE devID = 1 AND vrfName = '_public_'");
            }
        }
    }

    private static INetconfClient client() {
        // Opens a fresh SSH NETCONF session to the local device on each call; every caller closes
        // it in a finally block.
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "route-bgp-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // Reads the running configuration without filter content, so the tests check for an
            // element such as a prefix by plain substring search, which matches it anywhere in the
            // tree.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        // Builds a head addressed to SERVER for this command; receiverModule is set on it
        // afterwards.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // The assertion covers only the send itself; whether the task accepted the request is in
        // the response's result field, which each caller checks.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static byte[] bytes(String value) {
        // UTF-8 is used in both directions, so string(bytes(s)) gives back s for every value the
        // tests use.
        return value.getBytes(StandardCharsets.UTF_8);
    }

    private static String string(byte[] value) {
        return new String(value, StandardCharsets.UTF_8);
    }

    /**
     * Builds the FDN of a BGP instance from the device, virtual router 0 and the VPN instance
     * name; sessions() and setBgp() address the instance through it.
     */
    private static QAsnUniResID bgpInstance(int devID, String vrfName) {
        BgpVrf vrf = new BgpVrf();
        vrf.setDevID(devID);
        vrf.setVrID(0);
        vrf.setVrfName(vrfName);
        return new BgpVrfFdnParser().getUniResID(vrf);
    }

    /**
     * Always asks for the public instance's sessions and returns the response unchecked, so the
     * caller reads result and peerSessionList.
     */
    private static QAsnGetBgpSessionRsp sessions(int devID) {
        QAsnGetBgpSessionReq req = new QAsnGetBgpSessionReq();
        req.bgpInstKey = bgpInstance(devID, "_public_");
        QAsnGetBgpSessionRsp rsp = new QAsnGetBgpSessionRsp();
        send(GET_BGP_SESSION, req, rsp);
        return rsp;
    }

    private static QAsnResetBgpInfoRsp reset(String peer) {
        // A reset always targets NE 1's public instance with address family 0; only the peer
        // address varies between calls.
        QAsnResetBgpInfo info = new QAsnResetBgpInfo();
        info.neID = 1;
        info.ipAddrInfo = new QAsnResetBgpIpAddrInfo();
        info.ipAddrInfo.ipAddrAfType = 0;
        info.ipAddrInfo.ipAddrVrfName = bytes("_public_");
        info.ipAddrInfo.ipAddrRemoteAddress = bytes(peer);
        QAsnResetBgpInfoReq req = new QAsnResetBgpInfoReq();
        req.bgpInfoList.add(info);
        QAsnResetBgpInfoRsp rsp = new QAsnResetBgpInfoRsp();
        send(RESET_BGP_INFO, req, rsp);
        return rsp;
    }

    private static QAsnGetFIBRsp fib(int devID, String destination) {
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(devID);
        vrf.setVrID(0);
        vrf.setVrfName("_public_");
        QAsnGetRouteTableReq req = new QAsnGetRouteTableReq();
        req.vrfKeyList.add(new L3vpnInstanceFdnParser().getUniResID(vrf));
        req.condition.destination = bytes(destination);
        req.condition.mask = bytes("16");
        QAsnGetFIBRsp rsp = new QAsnGetFIBRsp();
        send(GET_FIB_TABLE, req, rsp);
        return rsp;
    }

    @Test
    void staticRoutesSetReachTheDevice() throws Exception {
        assertEquals(0, set(route("_public_", "10.4.1.0", "10.0.0.4")).result.result);
        // the destination set as its network
        assertTrue(deviceConfig().contains("<prefix>10.4.0.0</prefix>"));
    }

    /** A route of the VPN instance to destination/16 through the next hop, to be added. */
    private static QAsnStaticRoute route(String vrfName, String destination, String nextHop) {
        QAsnStaticRoute route = new QAsnStaticRoute();
        // Applied before the assignments below, so each explicit field keeps the value written
        // after it.
        AsnUtil.setDefaultAsnValue(route);
        // Only uuid's neID is set, which sends the route to NE 1; deploy() replaces the whole uuid
        // with the route's FDN.
        route.uuid.neID = 1;
        route.vrfName = bytes(vrfName);
        route.ipAddressType = 1;
        route.destAddr = bytes(destination);
        route.prefixLength = 16;
        route.nextHop = bytes(nextHop);
        route.preference = 60;
        // deploy() sets this to 0 on the same route; set requests built here keep 1.
        route.poOperMask = 1;
        return route;
    }

    private static QAsnSetStaticRoutesRsp set(QAsnStaticRoute... routes) {
        QAsnSetStaticRoutesReq set = new QAsnSetStaticRoutesReq();
        // All routes go in one request; the BFD test reads the answered route back from the
        // response's lstStaticRoutesInfo.
        set.lstStaticRoutesInfo.addAll(List.of(routes));
        QAsnSetStaticRoutesRsp rsp = new QAsnSetStaticRoutesRsp();
        send(SET_STATIC_ROUTES, set, rsp);
        return rsp;
    }

    /** NE 1's stored static routes as the by-NE query answers them, by destination. */
    private static Map<String, QAsnStaticRoute> storedRoutes() {
        QAsnGetAllStaticRoutesByNeIDReq req = new QAsnGetAllStaticRoutesByNeIDReq();
        // Asks for every stored static route of NE 1 in any VPN instance, so routes still stored
        // by other tests also appear.
        req.neID = 1;
        QAsnGetAllStaticRoutesByNeIDRsp rsp = new QAsnGetAllStaticRoutesByNeIDRsp();
        send(GET_STATIC_ROUTES_BY_NE, req, rsp);
        assertEquals(0, rsp.result.result);
        Map<String, QAsnStaticRoute> routes = new HashMap<>();
        for (Object route : rsp.staticRoutesList) {
            routes.put(string(((QAsnStaticRoute) route).destAddr), (QAsnStaticRoute) route);
        }
        return routes;
    }

    /** Takes out the rows the tests stored for NE 1's vpn1 routes and their BFD parameters. */
    private static void deleteVpn1Routes() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("DELETE FROM T_SrRoute WHERE devID = 1 AND vrfName = ?");
            PreparedStatement bfd =
                db.prepareStatement("DELETE FROM T_SrBfdPara WHERE devID = 1 AND destVrfName = ?")) {
            // Runs after every test that stores vpn1 routes, so a route stored before a failed
            // assertion is still removed before another test sets the same destination.
            sql.setString(1, "vpn1");
            sql.executeUpdate();
            bfd.setString(1, "vpn1");
            bfd.executeUpdate();
        }
    }

    @Test
    void routesOfOneVrfAreStoredAndReadBackByNe() throws Exception {
        // The outgoing interface is named by its FDN, built from NE 1, virtual router 0 and the
        // interface name.
        Interface outIf = new Interface();
        outIf.setDevID(1);
        outIf.setVrID(0);
        outIf.setIfName("GigabitEthernet0/1/0");
        // a route through an interface, with no next hop
        QAsnStaticRoute ifRoute = route("vpn1", "10.9.0.0", "");
        // ifRoute has an empty next hop and only poOutIf, so it is stored with an empty nextHop
        // and reached through its interface.
        ifRoute.poOutIf = new InterfaceFdnParser().getUniResID(outIf);
        try {
            QAsnSetStaticRoutesRsp rsp =
                set(route("vpn1", "10.6.1.0", "10.0.0.6"), route("vpn1", "10.7.1.0", "10.0.0.7"), ifRoute);
            assertEquals(0, rsp.result.result);
            Map<String, QAsnStaticRoute> stored = storedRoutes();
            assertEquals("10.0.0.6", string(stored.get("10.6.0.0").nextHop));
            assertEquals("10.0.0.7", string(stored.get("10.7.0.0").nextHop));
            // The empty next hop sent for the interface route comes back as an empty string.
            assertEquals("", string(stored.get("10.9.0.0").nextHop));
            // getIndexMo turns the answered FDN back into an Interface, so the check compares
            // interface names and not FDN bytes.
            assertEquals("GigabitEthernet0/1/0",
                new InterfaceFdnParser().getIndexMo(stored.get("10.9.0.0").poOutIf).getIfName());
        } finally {
            deleteVpn1Routes();
        }
    }

    @Test
    void bfdParametersSetWithoutIntervalsAreAnsweredAsUnset() throws Exception {
        // BFD parameters naming their next hop and its VPN instance, with no intervals and no multiplier
        QAsnStaticRoute bfdRoute = route("vpn1", "10.14.0.0", "10.0.0.14");
        // poExAttrList carries the BFD parameters as name and value pairs, and only nexthop and
        // destVrfName are given.
        bfdRoute.poExAttrList = new QAsnNVSList();
        for (String[] attribute : new String[][] {{"nexthop", "10.0.0.14"}, {"destVrfName", "vpn1"}}) {
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = bytes(attribute[0]);
            nv.value = bytes(attribute[1]);
            bfdRoute.poExAttrList.add(nv);
        }
        try {
            QAsnSetStaticRoutesRsp rsp = set(bfdRoute);
            assertEquals(0, rsp.result.result);
            Map<String, String> answered = new HashMap<>();
            // Collects the attributes of the route the set response answers, by name; a missing
            // name yields null and fails the comparison below.
            for (Object nv : ((QAsnStaticRoute) rsp.lstStaticRoutesInfo.get(0)).poExAttrList) {
                answered.put(string(((QAsnNameAndValueString) nv).name), string(((QAsnNameAndValueString) nv).value));
            }
            // Each of the three parameters that were not sent is answered as -1.
            assertEquals(List.of("-1", "-1", "-1"), List.of(answered.get("minRxInterval"),
                answered.get("minTxInterval"), answered.get("multiplier")));
        } finally {
            deleteVpn1Routes();
        }
    }

    @Test
    void routesThroughInterfacesOfAnotherVrfAllTakeItAsNextVrf() throws Exception {
        // Both interfaces are bound to vpn2 by rows in T_L3vpnIf, while the routes themselves
        // belong to vpn1.
        String[] ifNames = {"GigabitEthernet0/3/0", "GigabitEthernet0/3/1"};
        // both interfaces bound to vpn2
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql =
                db.prepareStatement("INSERT INTO T_L3vpnIf (devID, vrID, vrfName, ifName) VALUES (1, 0, ?, ?)")) {
            sql.setString(1, "vpn2");
            // One prepared statement serves both rows: vpn2 is bound once and the interface name
            // is rebound for each row.
            for (String ifName : ifNames) {
                sql.setString(2, ifName);
                sql.executeUpdate();
            }
        }
        QAsnStaticRoute[] routes = new QAsnStaticRoute[ifNames.length];
        for (int i = 0; i < ifNames.length; i++) {
            Interface outIf = new Interface();
            outIf.setDevID(1);
            outIf.setVrID(0);
            outIf.setIfName(ifNames[i]);
            // stored, not sent to the device
            routes[i] = route("vpn1", "10." + (12 + i) + ".0.0", "");
            routes[i].poOutIf = new InterfaceFdnParser().getUniResID(outIf);
            // deployStatus 0 keeps the routes off the device, so only their stored nextVrfName is
            // checked.
            routes[i].deployStatus = 0;
        }
        try {
            assertEquals(0, set(routes).result.result);
            Map<String, QAsnStaticRoute> stored = storedRoutes();
            // Each route's nextVrfName is the binding of its interface, vpn2, not the route's own
            // vpn1.
            assertEquals("vpn2", string(stored.get("10.12.0.0").nextVrfName));
            assertEquals("vpn2", string(stored.get("10.13.0.0").nextVrfName));
        } finally {
            deleteVpn1Routes();
            // Removes the interface bindings inserted above, after the routes that use them are
            // gone.
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                PreparedStatement sql = db.prepareStatement("DELETE FROM T_L3vpnIf WHERE devID = 1 AND vrfName = ?")) {
                sql.setString(1, "vpn2");
                sql.executeUpdate();
            }
        }
    }

    /** A vpn1 route to destination/16 through the next hop, to be created. */
    private static QAsnPublicStaticRoute publicRoute(String destination, String nextHop) {
        QAsnPublicStaticRoute route = new QAsnPublicStaticRoute();
        AsnUtil.setDefaultAsnValue(route);
        // Unlike route(), the NE and the mask have their own field names here (neId, mask), and
        // the VPN instance is fixed to vpn1.
        route.neId = 1;
        route.vrfName = bytes("vpn1");
        route.ipAddressType = 1;
        route.destAddr = bytes(destination);
        route.mask = 16;
        route.nextHop = bytes(nextHop);
        return route;
    }

    @Test
    void routesOfOneVrfAreCreatedAndReadBackByVrf() throws Exception {
        QAsnCreatePublicStaticRouteReq create = new QAsnCreatePublicStaticRouteReq();
        create.staticRouteList.add(publicRoute("10.10.0.0", "10.0.0.10"));
        create.staticRouteList.add(publicRoute("10.11.0.0", "10.0.0.11"));
        QAsnGetStaticRouteByVRFReq query = new QAsnGetStaticRouteByVRFReq();
        // The query keys use the prefixes and next hops of the routes created above; key() fixes
        // the rest: NE 1, vpn1, IPv4 unicast and /16.
        query.lstStaticRouteKey.add(key("10.10.0.0", "10.0.0.10"));
        query.lstStaticRouteKey.add(key("10.11.0.0", "10.0.0.11"));
        try {
            QAsnCreatePublicStaticRouteRsp created = new QAsnCreatePublicStaticRouteRsp();
            send(CREATE_STATIC_ROUTES, create, created);
            assertEquals(0, created.result.result);
            QAsnGetStaticRouteByVRFRsp rsp = new QAsnGetStaticRouteByVRFRsp();
            send(GET_STATIC_ROUTES_BY_VRF, query, rsp);
            // The by-VRF response keeps its result in oResult, not in result.
            assertEquals(0, rsp.oResult.result);
            Map<String, String> nextHops = new HashMap<>();
            for (Object route : rsp.lstStaticRoute) {
                nextHops.put(string(((QAsnStaticRoute) route).destAddr), string(((QAsnStaticRoute) route).nextHop));
            }
            // Map equality also fails if any extra route is answered for these keys.
            assertEquals(Map.of("10.10.0.0", "10.0.0.10", "10.11.0.0", "10.0.0.11"), nextHops);
        } finally {
            deleteVpn1Routes();
        }
    }

    @Test
    void routesCreatedOnTwoNesAreStoredForTheNeThatAnswers() throws Exception {
        QAsnCreatePublicStaticRouteReq create = new QAsnCreatePublicStaticRouteReq();
        create.staticRouteList.add(publicRoute("10.12.0.0", "10.0.0.12"));
        QAsnPublicStaticRoute unreachable = publicRoute("10.13.0.0", "10.0.0.13");
        // Only this route's NE changes; NE 2 has NETCONF parameters but nothing listening, so its
        // create fails while NE 1's goes through.
        unreachable.neId = UNREACHABLE_DEVICE;
        create.staticRouteList.add(unreachable);
        QAsnGetStaticRouteByVRFReq query = new QAsnGetStaticRouteByVRFReq();
        // Only NE 1's key is queried.
        query.lstStaticRouteKey.add(key("10.12.0.0", "10.0.0.12"));
        try {
            QAsnCreatePublicStaticRouteRsp created = new QAsnCreatePublicStaticRouteRsp();
            send(CREATE_STATIC_ROUTES, create, created);
            // only NE 2's route failed: some failed, and only it is echoed back
            assertEquals(1107499879, created.result.result);
            assertEquals(1, created.staticRouteList.size());
            // NE 1's route, on the device, is stored
            QAsnGetStaticRouteByVRFRsp rsp = new QAsnGetStaticRouteByVRFRsp();
            send(GET_STATIC_ROUTES_BY_VRF, query, rsp);
            assertEquals(0, rsp.oResult.result);
            // Exactly one route answers the key: the one created on NE 1.
            assertEquals(1, rsp.lstStaticRoute.size());
            assertEquals("10.0.0.12", string(((QAsnStaticRoute) rsp.lstStaticRoute.get(0)).nextHop));
        } finally {
            deleteVpn1Routes();
        }
    }

    @Test
    void aStoredRouteIsDeployedAndUndeployed() throws Exception {
        try {
            // set undeployed: stored, not sent to the device
            QAsnStaticRoute undeployed = route("vpn1", "10.8.0.0", "10.0.0.8");
            // This stores the route without touching the device; the check for the prefix in
            // deviceConfig() shows that nothing reached it.
            undeployed.deployStatus = 0;
            assertEquals(0, set(undeployed).result.result);
            assertEquals(0, storedRoutes().get("10.8.0.0").deployStatus);
            assertFalse(deviceConfig().contains("<prefix>10.8.0.0</prefix>"));

            // deploy() names the stored route by its FDN, so the command acts on the row set
            // above: the prefix appears on the device and deployStatus becomes 1.
            assertEquals(0, deploy(DEPLOY_ROUTE).result.result);
            assertTrue(deviceConfig().contains("<prefix>10.8.0.0</prefix>"));
            assertEquals(1, storedRoutes().get("10.8.0.0").deployStatus);

            // Undeploy removes the prefix from the device and brings deployStatus back to 0, while
            // the row stays stored for storedRoutes() to find.
            assertEquals(0, deploy(UNDEPLOY_ROUTE).result.result);
            assertFalse(deviceConfig().contains("<prefix>10.8.0.0</prefix>"));
            assertEquals(0, storedRoutes().get("10.8.0.0").deployStatus);
        } finally {
            deleteVpn1Routes();
        }
    }

    /** The FDN of NE 1's vpn1 route to prefix/16 through the next hop. */
    private static QAsnUniResID key(String prefix, String nextHop) {
        // The tests expect this FDN to find the routes they stored, so vrfName, destVrfName,
        // address family and mask length mirror what route() and publicRoute() send; only the
        // prefix and the next hop vary.
        SrRoute key = new SrRoute();
        key.setDevID(1);
        key.setVrID(0);
        key.setVrfName("vpn1");
        key.setAfType(SrRoute.AF_TYPE_ENUM.IPV4UNICAST);
        key.setPrefix(prefix);
        key.setMaskLength(16L);
        key.setDestVrfName("vpn1");
        key.setNexthop(nextHop);
        return new SrRouteFdnParser().getUniResID(key);
    }

    /** Deploys or undeploys NE 1's vpn1 route to 10.8.0.0/16 through 10.0.0.8, named by its FDN. */
    private static QAsnDeployRouteRsp deploy(int cmdCode) {
        // Starts from the same route that aStoredRouteIsDeployedAndUndeployed set, then replaces
        // its uuid with the full FDN and sets poOperMask to 0.
        QAsnStaticRoute route = route("vpn1", "10.8.0.0", "10.0.0.8");
        route.uuid = key("10.8.0.0", "10.0.0.8");
        route.poOperMask = 0;
        QAsnDeployRouteReq req = new QAsnDeployRouteReq();
        req.routeList.add(route);
        QAsnDeployRouteRsp rsp = new QAsnDeployRouteRsp();
        send(cmdCode, req, rsp);
        return rsp;
    }

    @Test
    void bgpPeersSetOnTheDeviceHaveSessionsAndAreReset() throws Exception {
        // the public BGP instance the device sync stored
        BgpVrf synced = new BgpVrf();
        synced.setDevID(1);
        synced.setVrID(0);
        synced.setVrfName("_public_");
        Context sync = new Context();
        sync.addChangeRecord(BgpVrf.class).addCreate(List.of(synced));
        // The BGP instance row is written through the DAO with this Context's create record, so
        // setBgp("_public_") finds an instance while vpn9, with no row, is refused.
        DaoFactory.getInstance().getDefaultVmfDao(sync).merge(false, BgpVrf.class);

        // Adds both peers to the public instance; afterwards the device's configuration lists each
        // of them by peerAddr.
        assertEquals(0, setBgp("_public_").result.result);
        String config = deviceConfig();
        assertTrue(config.contains("<peerAddr>10.2.0.7</peerAddr>"));
        assertTrue(config.contains("<peerAddr>10.9.0.1</peerAddr>"));

        QAsnGetBgpSessionRsp rsp = sessions(1);
        assertEquals(0, rsp.result.result);
        Map<String, QAsnBgpPeer> sessions = new HashMap<>();
        // Sessions are keyed by peer address, so the size check confirms exactly the two peers
        // that were set.
        for (Object session : rsp.peerSessionList) {
            sessions.put(string(((QAsnBgpPeer) session).peerAddr), (QAsnBgpPeer) session);
        }
        assertEquals(2, sessions.size());
        // the RM route to 10.2.0.0/16 reaches the first peer: established, the device's two routes advertised
        assertEquals(6, sessions.get("10.2.0.7").poPeerSessionInfo.state);
        assertEquals(2, sessions.get("10.2.0.7").poPeerSessionInfo.outUpdateMsgs);
        assertEquals(1, sessions.get("10.9.0.1").poPeerSessionInfo.state);

        assertEquals(0, reset("10.2.0.7").result.result);
        // a peer the device doesn't hold: refused
        assertEquals(0x42031B66, reset("10.8.8.8").result.result);
        // an instance the device sync didn't store: refused
        assertEquals(1107499878, setBgp("vpn9").result.result);
    }

    private static QAsnSetNeBgpInfoRsp setBgp(String vrfName) {
        QAsnBgpInstance instance = new QAsnBgpInstance();
        // Applied before the key, the router ID and the peers are set.
        AsnUtil.setDefaultAsnValue(instance);
        instance.bgpInstKey = bgpInstance(1, vrfName);
        instance.routerID = bytes("1.1.1.1");
        // The instance is sent with poOperMask 0 and each peer with 1.
        instance.poOperMask = 0;
        instance.bgpPeerList.add(peer("10.2.0.7"));
        instance.bgpPeerList.add(peer("10.9.0.1"));
        QAsnNeBgpInfo info = new QAsnNeBgpInfo();
        // The instance list sits inside per-NE info, so one request could carry several NEs; here
        // it carries only NE 1.
        info.neID = 1;
        info.bgpInstList.add(instance);
        QAsnSetNeBgpInfoReq set = new QAsnSetNeBgpInfoReq();
        set.bgpInfoList.add(info);
        QAsnSetNeBgpInfoRsp rsp = new QAsnSetNeBgpInfoRsp();
        send(SET_NE_BGP_INFO, set, rsp);
        return rsp;
    }

    private static QAsnBgpPeer peer(String address) {
        QAsnBgpPeer peer = new QAsnBgpPeer();
        AsnUtil.setDefaultAsnValue(peer);
        peer.peerAddr = bytes(address);
        // The AS number is sent as text bytes, the same as the addresses.
        peer.asNumber = bytes("100");
        peer.poOperMask = 1;
        return peer;
    }

    @Test
    void theFibIsReadFromTheDevicesRoutes() {
        QAsnGetFIBRsp rsp = fib(1, "10.5.0.0");
        assertEquals(0, rsp.result.result);
        // Exactly one entry, because the RM route seeded in start() is for a different
        // destination.
        assertEquals(1, rsp.fibList.size());
        QAsnL3vpnFIB entry = (QAsnL3vpnFIB) rsp.fibList.get(0);
        assertEquals("10.0.0.5", string(entry.nextHop));
        assertEquals("255.255.0.0", string(entry.mask));

        // a destination the device has no route to
        assertTrue(fib(1, "10.7.0.0").fibList.isEmpty());
        // an NE that doesn't answer: no entry (the task answers what the poll found)
        assertTrue(fib(UNREACHABLE_DEVICE, "10.5.0.0").fibList.isEmpty());
    }

    @Test
    void theFibOfTwoVrfsOfOneNeHoldsTheRoutesOfBoth() throws Exception {
        // vpn1's RM route to 10.5.0.0/16, beside the public static route there
        INetconfClient client = client();
        try {
            // Adds an RM route in vpn1 to the same prefix as the public static route, with a
            // different next hop, so each entry shows which VRF it came from.
            client.editConfig(TargetType.RDB, "<rm xmlns=\"http://www.huawei.com/netconf/vrp\"><uniAf><vrfName>vpn1"
                + "</vrfName><afType>0</afType><topology><topologyName>base</topologyName><route><prefix>10.5.0.0"
                + "</prefix><maskLength>16</maskLength><nextHop>10.0.0.15</nextHop><ifName>GigabitEthernet0/1/0"
                + "</ifName><protocolId>2</protocolId><frrType>0</frrType></route></topology></uniAf></rm>", null);
            QAsnGetRouteTableReq req = new QAsnGetRouteTableReq();
            // One request carries both VRF keys; the vrfKey on each answered entry tells them
            // apart.
            for (String vrfName : new String[] {"_public_", "vpn1"}) {
                L3vpnInstance vrf = new L3vpnInstance();
                vrf.setDevID(1);
                vrf.setVrID(0);
                vrf.setVrfName(vrfName);
                req.vrfKeyList.add(new L3vpnInstanceFdnParser().getUniResID(vrf));
            }
            req.condition.destination = bytes("10.5.0.0");
            req.condition.mask = bytes("16");
            QAsnGetFIBRsp rsp = new QAsnGetFIBRsp();
            send(GET_FIB_TABLE, req, rsp);
            assertEquals(0, rsp.result.result);
            Map<String, String> nextHops = new HashMap<>();
            for (Object entry : rsp.fibList) {
                // Turns each entry's vrfKey back into its VPN instance name, so the map is keyed
                // by VRF.
                nextHops.put(new L3vpnInstanceFdnParser().getIndexMo(((QAsnL3vpnFIB) entry).vrfKey).getVrfName(),
                    string(((QAsnL3vpnFIB) entry).nextHop));
            }
            // Map equality requires both VRFs to be answered, each with its own next hop.
            assertEquals(Map.of("_public_", "10.0.0.5", "vpn1", "10.0.0.15"), nextHops);
        } finally {
            // Deletes the whole vpn1 uniAf from the device before the client is closed, so the
            // vpn1 route does not stay on the device for later tests.
            client.editConfig(TargetType.RDB, "<rm xmlns=\"http://www.huawei.com/netconf/vrp\"><uniAf operation="
                + "\"delete\"><vrfName>vpn1</vrfName></uniAf></rm>", null);
            client.close();
        }
    }
}
