/*
 * Integration tests that send MPLS tunnel queries as bus messages from a client process to the
 * server process, then check the replies against a NETCONF test device and the test database. The
 * one-time start boots the application and starts the device. It registers NE 1 at the device's
 * port and NE 2 at a freed port, stores down tunnels for both NEs, and pushes one up tunnel and
 * two PWs riding it into the device configuration. Each test builds keys with the shared key and
 * FDN helpers, sends them through send, and reads the result code and lists.
 */
package com.huawei.vmf.adapter.mpls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.PwswUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The MPLS task, registered with the command dispatcher by the part's activator in the start, takes
 * its commands over the message bus. The run status query reads the tunnels' states from the device
 * over NETCONF, keeps them in the database (MariaDB, through the shipped mapping) and answers with
 * them. The tunnel relations of PWs and the VPNs by tunnel are the device's PWs (its L2VPN data) whose
 * tunnel infos name the tunnel, which the database holds; the SR-TE tunnel query reads the database. The
 * device (NE 1, of the stand-in type, whose MPLS and L2VPN schema translations the mediation ships: one
 * tunnel element per tunnel with its name and states, the PWs with the tunnels they ride) is the NETCONF
 * device stand-in, reached through the program's device service and NETCONF client factory with the
 * NETCONF parameters set by the program's own command; NE 2 is recorded at an address where nothing
 * answers.
 */
@Tag("nemgr_vmf")
class MplsTaskTest {
    /**
     * Process every request is addressed to; send builds each message head for it.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    /**
     * Process the requests leave from; the NETCONF parameters of NEs 1 and 2 are also set through
     * it in start.
     */
    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2241, (char) 1);

    private static final int QUERY_TUNNEL_RUN_STATUS = 0xB0061B;

    private static final int QUERY_SVR_TUNNEL_RELATION = 11535968;

    private static final int QUERY_VPN_BY_TUNNEL_KEY = 11535967;

    private static final int QUERY_SR_TE = 0xB00FBD;

    private static final int QUERY_TUNNEL_IS_USED = 11536018;

    /**
     * Opened directly with JDBC by clear and storedOperStatus, beside the application's own DAO
     * writes, so the stored-status assertions only hold if both reach this schema.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The device no NETCONF server answers for. */
    private static final int UNREACHABLE_DEVICE = 2;

    /**
     * Started once in start and closed in stop; its port is where NE 1 and every helper client
     * connect.
     */
    private static NetconfDevice device;

    /**
     * Encrypted form of the device password, made with PlatformCipherTool and passed to
     * getNetconfClientBySSH by client.
     */
    private static String password;

    /** VPWS PW 100 of type 4 and VPLS PW 200 to 10.0.0.3 of VSI vsi1, both riding Tunnel1 on the device. */
    private static String vpwsPw;

    private static String vplsPw;

    /**
     * The order matters: the application runs before the NETCONF parameters are set and the DAO is
     * used, and the device is started before its port can be registered or configured.
     */
    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Runs before anything is stored, so rows an earlier run left for NEs 1 and 2 don't mix
        // with the tunnels merged below.
        clear();
        // Binding port 0 gets a free port from the system, and closing the socket releases it, so
        // nothing listens there afterwards; NE 2 is registered at it so its NETCONF connections
        // are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        // the tunnels the device sync stored, both down; the device has Tunnel1 up
        Context synced = new Context();
        // Both rows start at oper status 2: the run status tests then see Tunnel1 become 1 from
        // the device, while Tunnel2 of the silent NE stays 2.
        synced.addChangeRecord(RsvpTeTunnel.class).addCreate(List.of(tunnel(1, "Tunnel1", 2),
            tunnel(UNREACHABLE_DEVICE, "Tunnel2", 2)));
        // Written through the application's DAO so the rows land in T_MplsRsvpTeTunnel, where
        // storedOperStatus reads them and clear deletes them.
        DaoFactory.getInstance().getDefaultVmfDao(synced).merge(false, RsvpTeTunnel.class);
        // Serialized by the application's own parsers so they can be compared as strings with the
        // service keys in the replies; the PW id, type, peer and VSI match the device
        // configuration below.
        vpwsPw = new PwUniResIDParser(1, 0, 100L, 4, null, null).serialize();
        vplsPw = new VplsPwUniResIDParser(1, 0, 200L, "10.0.0.3", "vsi1").serialize();
        // Closed in finally so a failed edit doesn't leave the SSH session open.
        INetconfClient client = client();
        try {
            // Tunnel1 gets oper status 1, the value the run status test expects both in the reply
            // and in the stored row.
            client.editConfig(TargetType.RDB, "<mpls xmlns=\"http://www.huawei.com/netconf/vrp\"><tunnel>"
                + "<name>Tunnel1</name><admin-status>1</admin-status>"
                + "<oper-status>1</oper-status></tunnel></mpls>", null);
            // Each PW carries a tunnel entry naming Tunnel1, which the relation and VPN-by-tunnel
            // queries find; no PW 102 and no switch PW exist here, which the inconsistency tests
            // rely on.
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><instance>"
                + "<name>vsi1</name><pw><id>200</id><peer>10.0.0.3</peer><encapsulateType>5</encapsulateType>"
                + "<tunnel><key>1</key><type>3</type><name>Tunnel1</name><nextHop>10.0.0.3</nextHop></tunnel></pw>"
                + "</instance><vpws><name>vpws1</name><pw><role>1</role><id>100</id><type>4</type><peer>10.0.0.2</peer>"
                + "<tunnel><key>1</key><type>3</type><name>Tunnel1</name><nextHop>10.0.0.2</nextHop></tunnel></pw>"
                + "</vpws></l2vpn>", null);
        } finally {
            client.close();
        }
    }

    /**
     * Also removes Tunnel3 and the protection group the is-used test stores, since clear covers
     * both tables.
     */
    @AfterAll
    static void stop() throws Exception {
        device.close();
        clear();
    }

    /** The RSVP-TE tunnels and tunnel protection groups of NEs 1 and 2, which the start and the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr")) {
            for (String table : List.of("T_MplsRsvpTeTunnel", "T_PtnTunnelGroup")) {
                // Deletes by devID alone, so every row of NEs 1 and 2 in both tables goes,
                // whichever test wrote it; the table name comes from the fixed list, and the IDs
                // are bound.
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID IN (?, ?)")) {
                    sql.setInt(1, 1);
                    sql.setInt(2, UNREACHABLE_DEVICE);
                    sql.executeUpdate();
                }
            }
        }
    }

    /**
     * Opens a new SSH NETCONF session to the test device on each call; each caller closes it.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "mpls-test");
    }

    /**
     * Tunnel of VR 0 with admin status 1; operStatus may be null when only the FDN is needed, as
     * in tunnelFdn.
     */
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
     * Asserts only that the send itself returned 0 within the timeout of 30; the command's own
     * result sits in the response and is checked by the callers.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        // Set on the head after it is built, for every command these tests send.
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    /**
     * Strings go in as UTF-8 bytes; the tests use the MOCs TUNNEL, PW and PWSW.
     */
    private static QAsnUniResID key(int devID, String fdn, String moc) {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        key.strMOC = moc.getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static String tunnelFdn(int devID, String name) {
        // Lets the tests compare reply keys with an expected tunnel by plain string equality.
        return new RsvpTeTunnelFdnParser().getFdn(tunnel(devID, name, null));
    }

    /** The services of the relations, each of the tunnel. */
    private static Set<String> services(List<?> relations, String tunnelFdn) {
        // Collected as a set, so the order and any repeats of relations in the reply don't affect
        // the comparisons.
        Set<String> services = new HashSet<>();
        for (Object relation : relations) {
            QAsnTunnelSvrRelationInfo info = (QAsnTunnelSvrRelationInfo) relation;
            assertEquals(tunnelFdn, new String(info.oTunnelKey.strFDN, StandardCharsets.UTF_8));
            services.add(new String(info.serviceKey.strFDN, StandardCharsets.UTF_8));
        }
        return services;
    }

    /**
     * One key of MOC TUNNEL per request, so the reply's status list is expected to hold a single
     * entry.
     */
    private static QAsnQueryTnlRunStatusFromNERsp queryRunStatus(int devID, String name) {
        QAsnQueryTnlRunStatusFromNEReq req = new QAsnQueryTnlRunStatusFromNEReq();
        req.lstTunnelKey.add(key(devID, tunnelFdn(devID, name), "TUNNEL"));
        QAsnQueryTnlRunStatusFromNERsp rsp = new QAsnQueryTnlRunStatusFromNERsp();
        send(QUERY_TUNNEL_RUN_STATUS, req, rsp);
        return rsp;
    }

    /**
     * Matches on the tunnel name alone, across all devices, so Tunnel1 and Tunnel2 are expected to
     * exist only for this class's NEs.
     */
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

    /**
     * Tunnel1 is stored at 2 but configured at 1 on the device; a reply of 1 and a row updated to
     * 1 show the status came from the device and was written back.
     */
    @Test
    void runStatusReadFromTheDeviceIsAnsweredAndStored() throws Exception {
        QAsnQueryTnlRunStatusFromNERsp rsp = queryRunStatus(1, "Tunnel1");
        assertEquals(0, rsp.oResult.result);
        assertEquals(1, rsp.lstTunnelStatusInfo.size());
        assertEquals(1, ((QAsnTunnelRunStatusInfo) rsp.lstTunnelStatusInfo.get(0)).iRunStatus);
        assertEquals(1, storedOperStatus("Tunnel1"));
    }

    /**
     * NE 2's connection is refused, so the query fails with the asserted code and the stored 2
     * from start is left as it was.
     */
    @Test
    void anUnreachableDeviceFailsTheQueryAndKeepsTheStoredStatus() throws Exception {
        QAsnQueryTnlRunStatusFromNERsp rsp = queryRunStatus(UNREACHABLE_DEVICE, "Tunnel2");
        assertEquals(1107499878, rsp.oResult.result);
        assertEquals(2, storedOperStatus("Tunnel2"));
    }

    /**
     * Puts one PW key per FDN, all of the same NE, into a single request.
     */
    private static QAsnQuerySvrTunnelRelationRsp tunnelsOf(int devID, String... pwFdns) {
        QAsnQuerySvrTunnelRelationReq req = new QAsnQuerySvrTunnelRelationReq();
        for (String fdn : pwFdns) {
            req.lstServiceKey.add(key(devID, fdn, "PW"));
        }
        QAsnQuerySvrTunnelRelationRsp rsp = new QAsnQuerySvrTunnelRelationRsp();
        send(QUERY_SVR_TUNNEL_RELATION, req, rsp);
        return rsp;
    }

    @Test
    void theTunnelOfAVpwsAndAVplsPwIsTheOneTheyRideOnTheDevice() {
        // One request holds a PW of each kind; both resolve to Tunnel1 in the same reply.
        QAsnQuerySvrTunnelRelationRsp rsp = tunnelsOf(1, vpwsPw, vplsPw);
        assertEquals(0, rsp.oResult.result);
        assertEquals(Set.of(vpwsPw, vplsPw), services(rsp.lstTunnelVrfRelationInfo, tunnelFdn(1, "Tunnel1")));

        // VPWS PW 102: the device has none, so the PW data disagree
        String missing = new PwUniResIDParser(1, 0, 102L, 4, null, null).serialize();
        assertEquals(603980386, tunnelsOf(1, missing).oResult.result);
        // a PW of a device that doesn't answer
        assertEquals(1107495873,
            tunnelsOf(UNREACHABLE_DEVICE, new PwUniResIDParser(UNREACHABLE_DEVICE, 0, 100L, 4, null, null).serialize())
                .oResult.result);
    }

    /**
     * Switch PW with left PW 300 and right PW 301; neither appears in the device configuration,
     * and the key goes out with MOC PWSW.
     */
    @Test
    void aSwitchPwTheDeviceLacksIsReportedAsInconsistent() {
        PwswUniResIDParser pwsw = new PwswUniResIDParser();
        pwsw.setDevID(1);
        pwsw.setLeftPwID(300L);
        pwsw.setLeftPeerIP("10.0.0.4");
        pwsw.setRightPwID(301L);
        pwsw.setRightPeerIP("10.0.0.5");
        pwsw.setPwType(4);
        QAsnQuerySvrTunnelRelationReq req = new QAsnQuerySvrTunnelRelationReq();
        req.lstServiceKey.add(key(1, pwsw.serialize(), "PWSW"));
        QAsnQuerySvrTunnelRelationRsp rsp = new QAsnQuerySvrTunnelRelationRsp();
        send(QUERY_SVR_TUNNEL_RELATION, req, rsp);
        // the device's data has no switch PWs, so the PW data disagree
        assertEquals(603980386, rsp.oResult.result);
    }

    /**
     * Asks for the services riding one tunnel, keyed like the run status query.
     */
    private static QAsnQueryVpnByTnlKeyRsp vpnsOf(int devID, String tunnelName) {
        QAsnQueryVpnByTnlKeyReq req = new QAsnQueryVpnByTnlKeyReq();
        req.lstTnlKey.add(key(devID, tunnelFdn(devID, tunnelName), "TUNNEL"));
        QAsnQueryVpnByTnlKeyRsp rsp = new QAsnQueryVpnByTnlKeyRsp();
        send(QUERY_VPN_BY_TUNNEL_KEY, req, rsp);
        return rsp;
    }

    @Test
    void theVpnsOfATunnelAreTheDevicesPwsRidingIt() {
        // Tunnel1 of NE 1: the reply should list exactly the two PWs configured on it in start.
        QAsnQueryVpnByTnlKeyRsp rsp = vpnsOf(1, "Tunnel1");
        assertEquals(0, rsp.oResult.result);
        assertEquals(Set.of(vpwsPw, vplsPw), services(rsp.lstServiceKey, tunnelFdn(1, "Tunnel1")));

        // the tunnel of a device that doesn't answer: its lookup's failure, and no PW known to ride it
        QAsnQueryVpnByTnlKeyRsp none = vpnsOf(UNREACHABLE_DEVICE, "Tunnel2");
        assertEquals(1107499878, none.oResult.result);
        assertTrue(none.lstServiceKey.isEmpty());
    }

    /** The FDNs of the keys. */
    private static Set<String> fdns(List<?> keys) {
        Set<String> fdns = new HashSet<>();
        for (Object key : keys) {
            fdns.add(new String(((QAsnUniResID) key).strFDN, StandardCharsets.UTF_8));
        }
        return fdns;
    }

    /**
     * Works on Tunnel3 so the tunnels other tests rely on are left alone; clear deletes the rows
     * stored here after the class.
     */
    @Test
    void aTunnelThatIsTheWorkTunnelOfAProtectionGroupIsInUse() throws Exception {
        // Tunnel3, deployed, which no PW rides, is the work tunnel of a protection group
        PtnTunnelGroup group = new PtnTunnelGroup();
        group.setDevID(1);
        group.setVrID(0);
        group.setWorkTnlName("Tunnel3");
        Context stored = new Context();
        stored.addChangeRecord(RsvpTeTunnel.class).addCreate(List.of(tunnel(1, "Tunnel3", 1)));
        stored.addChangeRecord(PtnTunnelGroup.class).addCreate(List.of(group));
        // One merge writes the tunnel and the group together, from the two change records of the
        // same context.
        DaoFactory.getInstance().getDefaultVmfDao(stored).merge(false, RsvpTeTunnel.class, PtnTunnelGroup.class);

        QAsnQueryTunnelISUsedReq req = new QAsnQueryTunnelISUsedReq();
        req.lstTunnelKey.add(key(1, tunnelFdn(1, "Tunnel3"), "TUNNEL"));
        QAsnQueryTunnelISUsedRsp rsp = new QAsnQueryTunnelISUsedRsp();
        // The group row is what marks Tunnel3 as used: its key must come back in the fail list,
        // and the success list must stay empty.
        send(QUERY_TUNNEL_IS_USED, req, rsp);
        assertEquals(Set.of(tunnelFdn(1, "Tunnel3")), fdns(rsp.lstFailTunnelKey));
        assertTrue(rsp.lstSucTunnelKey.isEmpty());
    }

    /**
     * Always NE 1; the FDN is passed unchanged, so a test can send a key cut short.
     */
    private static QAsnQuerySRTERsp querySrTe(String fdn) {
        QAsnQuerySRTEReq req = new QAsnQuerySRTEReq();
        req.lstTunnelKey.add(key(1, fdn, "TUNNEL"));
        QAsnQuerySRTERsp rsp = new QAsnQuerySRTERsp();
        send(QUERY_SR_TE, req, rsp);
        return rsp;
    }

    /**
     * SrTe1 is never stored, so a well-formed key gives result 0 with an empty tunnel list rather
     * than an error.
     */
    @Test
    void anSrTeTunnelTheDatabaseLacksIsNoneAndAKeyWithoutATunnelNameIsRefused() {
        SrTeTunnel srTe = new SrTeTunnel();
        srTe.setDevID(1);
        srTe.setVrID(0);
        srTe.setTunnelName("SrTe1");
        // Built with the ROUTER variant of the SR-TE parser; the truncation below cuts this string
        // at its first "|7|".
        String fdn = new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER).getFdn(srTe);
        QAsnQuerySRTERsp rsp = querySrTe(fdn);
        assertEquals(0, rsp.oResult.result);
        assertTrue(rsp.lstSRTETunnel.isEmpty());

        // the FDN cut before the tunnel name
        assertEquals(1107499878, querySrTe(fdn.substring(0, fdn.indexOf("|7|") + 3)).oResult.result);
    }
}
