/*
 * Drives SecurityTask's NE user, online-user and service-state jobs end to end: each test fills an
 * ASN request, sends it over the message bus through send, and checks both the per-NE results and
 * the configuration the local NETCONF device now holds, read back with running. start must run
 * before any test: it starts the application and the device, switches the deployment mode,
 * registers a responder for the security process, and records NETCONF parameters for both NEs.
 * stop closes the device, clears the mode and deletes the T_User rows the list job stores. All
 * tests share the one device and database.
 */
package com.huawei.trans.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnAddNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDelNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnForceNeUserLogoutReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeCommSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetSSHSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeIDListRelatedReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeSSHSvcState;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnOneCommSvcState;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserPwdReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelSubsystem;
import org.apache.sshd.client.channel.ClientChannelEvent;
import org.apache.sshd.client.session.ClientSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * SecurityTask's NE user and network service jobs in the start (integrated deployment), sent over the message bus,
 * against NE 10063 of the stand-in type, the NETCONF device stand-in, which keeps the users, SSH users and service
 * switches the jobs set, answers the users online from its open NETCONF sessions and its SSH server's settings from
 * its own; NE 10064 is recorded at 127.0.0.2, whose NETCONF port is closed. The platform's security process (bus
 * process 0x34) asks no secondary authentication.
 */
@Tag("nemgr_vmf")
class NeUserTaskTest {
    /**
     * Namespace of every feature root that running puts in its subtree filter; under NETCONF
     * subtree filtering the element's namespace must match the device's data for anything to be
     * selected.
     */
    private static final String VRP = "http://www.huawei.com/netconf/vrp";

    /**
     * Bus address the job requests are sent to, the destination of each message head send builds;
     * CLIENT is the sender, and the NETCONF parameters are set through it too.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2441, (char) 1);

    /**
     * NE whose NETCONF parameters point at the local device started in start, so its jobs succeed.
     */
    private static final int NE = 10063;

    /**
     * NE whose NETCONF parameters point at a port nothing listens on, so every job on it fails.
     */
    private static final int UNREACHABLE_NE = 10064;

    /**
     * Bus command codes of the jobs, each passed to send as the head's command code.
     */
    private static final int ADD_NE_USER = 2117649;

    private static final int SET_NE_USER_PWD = 2117651;

    private static final int DEL_NE_USER = 2117652;

    private static final int GET_NE_CONNECT = 2117696;

    private static final int FORCE_NE_USER_LOGOUT = 2117697;

    private static final int GET_ALL_NE_USER_FROM_NE = 2117906;

    private static final int QUERY_COMM_SVC_STATE = 2179998;

    private static final int SET_COMM_SVC_STATE = 2179999;

    private static final int QUERY_SSH_SVC_STATE = 2180000;

    /**
     * Shared by every test and opened once in start; stop closes it.
     */
    private static NetconfDevice device;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD, "127.0.0.63");
        // Set after the application has started and before any job is sent; cleared in stop
        // because a system property is visible to everything else running in the same JVM.
        System.setProperty("deploymentMode", "integrated");
        // the platform's security process: no operation needs a secondary authentication
        IProxyService security = MsgProxy.getProxyService(new ProcessInfo((char) 0x34, (char) 1));
        // Answers each request of this command to the security process with result zero, which the
        // class comment reads as no secondary authentication needed.
        security.addMessageListener(0x0684, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                try {
                    // The request is decoded only to prove it parses; a malformed one throws
                    // instead of being answered, so the waiting job gets no response.
                    new AsnIsNeedSecondaryAuthReq().deserialize(new FStruDecoder(msg.getData()));
                } catch (FStruException e) {
                    throw new IllegalStateException(e);
                }
                AsnIsNeedSecondaryAuthRsp rsp = new AsnIsNeedSecondaryAuthRsp();
                rsp.result = BigInteger.ZERO;
                // Returns true only when the response was handed to the bus, which
                // sendResponseMessage signals with 0.
                return security.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp) == 0;
            }

            // This listener sends no request of its own, so there is nothing to do on a timeout.
            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        VmfDevice.setNetconf(CLIENT, NE, "127.0.0.63", device.getPort());
        int closedPort;
        // Binding port 0 lets the system choose a free port on that address; the socket closes at
        // once, so NETCONF connections to that port are refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_NE, "127.0.0.2", closedPort);
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        System.clearProperty("deploymentMode");
        // Removes the user rows the list-from-NE job stored, for both NEs, so a later run starts
        // with none.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_User where devID in (10063, 10064)");
        }
    }

    /**
     * Every job goes to module 5 of SERVER; the assertion fails the test unless sendMessage
     * returns 0 within its wait of 60, and the answer is decoded into rsp.
     */
    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
    }

    /** The device's running configuration of a feature, as a get-config of its root answers it. */
    private static String running(String root) throws Exception {
        // The filter holds just the empty root element, so the answer carries that feature's whole
        // running subtree; for "aaa" the filter is an empty aaa element in the VRP namespace.
        return device.answer("<rpc message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\"><get-config>"
            + "<source><running/></source><filter type=\"subtree\"><" + root + " xmlns=\"" + VRP + "\"/></filter>"
            + "</get-config></rpc>");
    }

    /** Each NE's result of a user job, by NE ID. */
    private static Map<Integer, Boolean> results(AsnNeUserBulkRet rsp) {
        // Keyed by NE ID, so comparing with Map.of ignores the answer's order; if one NE appeared
        // twice, only its last result would be kept.
        Map<Integer, Boolean> results = new HashMap<>();
        for (AsnNeUserOneRet one : rsp) {
            results.put(one.neId, one.ret.isSuccess);
        }
        return results;
    }

    /**
     * Only the NE and the user's name identify the user; neUserId is left at zero.
     */
    private static AsnNeUserType user(int ne, String name) {
        AsnNeUserType user = new AsnNeUserType();
        user.neId = BigInteger.valueOf(ne);
        user.neUserId = BigInteger.ZERO;
        user.neuser = name.getBytes(StandardCharsets.UTF_8);
        return user;
    }

    @Test
    void neUserIsAddedListedFromTheNeGivenAPasswordAndDeleted() throws Exception {
        AsnAddNeUserReq add = new AsnAddNeUserReq();
        add.userId = BigInteger.ONE;
        add.missionID = BigInteger.ZERO;
        add.neIdList.add(BigInteger.valueOf(NE));
        add.neIdList.add(BigInteger.valueOf(UNREACHABLE_NE));
        add.neUser = "ops1".getBytes(StandardCharsets.UTF_8);
        add.level = BigInteger.ONE;
        add.flag = BigInteger.ZERO;
        add.notes = new byte[0];
        // encrypted as a client sends it
        add.password = FrameCihperTool.encrypt("Ops-pass1".getBytes(StandardCharsets.UTF_8));
        AsnNeUserBulkRet added = new AsnNeUserBulkRet();
        send(ADD_NE_USER, add, added);
        // the NE that doesn't answer fails
        assertEquals(Map.of(NE, true, UNREACHABLE_NE, false), results(added));
        // the device holds the user with its group, password and services, and the SSH user beside it
        String aaa = running("aaa");
        // Level 1 requested above shows up on the device as group admin.
        assertTrue(aaa.contains("<userName>ops1</userName><userGroupName>admin</userGroupName>"
            + "<password>Ops-pass1</password>"), aaa);
        assertTrue(aaa.contains("<serviceSsh>true</serviceSsh>"), aaa);
        String sshs = running("sshs");
        assertTrue(sshs.contains("<sshUserCfg><userName>ops1</userName><authType>1</authType>"
            + "<sshServiceType>4</sshServiceType></sshUserCfg>"), sshs);

        // the list from the NE answers the device's users and stores them for the NE
        AsnGetAllNeUserReq list = new AsnGetAllNeUserReq();
        list.userInfo.userId = BigInteger.ONE;
        list.userInfo.neIdList.add(BigInteger.valueOf(NE));
        list.missionID = BigInteger.ZERO;
        AsnGetAllNeUserRsp users = new AsnGetAllNeUserRsp();
        send(GET_ALL_NE_USER_FROM_NE, list, users);
        AsnGetAllNeUserOneRsp ne = users.get(0);
        assertTrue(ne.oneRet.ret.isSuccess);
        List<String> names = new ArrayList<>();
        for (AsnGetNeUserOneRet user : ne.listNeUser) {
            names.add(new String(user.neUser, StandardCharsets.UTF_8));
        }
        assertEquals(List.of("ops1"), names);
        // Exactly one row must be stored for the NE: one next that succeeds, then none.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); ResultSet row = db.createStatement().executeQuery(
                "select userName from T_User where devID = 10063")) {
            assertTrue(row.next());
            assertEquals("ops1", row.getString(1));
            assertFalse(row.next());
        }

        // its password is set on the device (the job's edit of the user)
        AsnSetNeUserPwdReq pwd = new AsnSetNeUserPwdReq();
        pwd.userId = BigInteger.ONE;
        pwd.operType = BigInteger.ZERO;
        pwd.neUserList.add(user(NE, "ops1"));
        pwd.password = FrameCihperTool.encrypt("Ops-pass2".getBytes(StandardCharsets.UTF_8));
        AsnNeUserBulkRet set = new AsnNeUserBulkRet();
        send(SET_NE_USER_PWD, pwd, set);
        assertEquals(Map.of(NE, true), results(set));
        // The new password replaces the old one in the same user entry that was added above.
        assertTrue(running("aaa").contains("<password>Ops-pass2</password>"));

        // and it is deleted from the device
        AsnDelNeUserReq del = new AsnDelNeUserReq();
        del.userId = BigInteger.ONE;
        del.missionID = BigInteger.ZERO;
        del.neUserList.add(user(NE, "ops1"));
        AsnNeUserBulkRet deleted = new AsnNeUserBulkRet();
        send(DEL_NE_USER, del, deleted);
        assertEquals(Map.of(NE, true), results(deleted));
        // Deleting the user also removes its SSH user entry, checked separately in the sshs
        // subtree.
        assertFalse(running("aaa").contains("ops1"));
        assertFalse(running("sshs").contains("ops1"));
    }

    /**
     * Every state carries user admin with empty token and imtInfo; only NE, type and state vary
     * between calls.
     */
    private static AsnOneCommSvcState service(int ne, int type, int state) {
        AsnOneCommSvcState service = new AsnOneCommSvcState();
        service.neID = ne;
        service.serviceType = type;
        service.svcState = state;
        service.token = new byte[0];
        service.userName = "admin".getBytes(StandardCharsets.UTF_8);
        service.imtInfo = new byte[0];
        return service;
    }

    /** The services' states an answer lists, by service type, with -1 for an NE's error. */
    private static Map<Integer, Integer> states(Iterable<?> list, int ne) {
        // Both the set answer and the query answer list AsnOneCommSvcState, hence the cast;
        // entries of other NEs are skipped. A failed entry maps to -1, so the unreachable NE's
        // STelnet set gives {4=-1}; a type listed twice keeps its last state.
        Map<Integer, Integer> states = new HashMap<>();
        for (Object one : list) {
            AsnOneCommSvcState service = (AsnOneCommSvcState) one;
            if (service.neID == ne) {
                states.put(service.serviceType, service.result.isSuccess ? service.svcState : -1);
            }
        }
        return states;
    }

    @Test
    void communicationServicesAreSetOnTheNeAndReadFromIt() throws Exception {
        // Telnet (3) and STelnet (4) on, SFTP (99) off; STelnet on the NE that doesn't answer
        AsnSetNeCommSvcStateReq set = new AsnSetNeCommSvcStateReq();
        set.svcStateList.add(service(NE, 3, 1));
        set.svcStateList.add(service(NE, 4, 1));
        set.svcStateList.add(service(NE, 99, 0));
        set.svcStateList.add(service(UNREACHABLE_NE, 4, 1));
        AsnSetNeCommSvcStateRsp done = new AsnSetNeCommSvcStateRsp();
        send(SET_COMM_SVC_STATE, set, done);
        assertTrue(done.result.isSuccess);
        // Each state sent for the reachable NE comes back as set, SFTP's 0 included.
        assertEquals(Map.of(3, 1, 4, 1, 99, 0), states(done.svcStateList, NE));
        assertEquals(Map.of(4, -1), states(done.svcStateList, UNREACHABLE_NE));
        // Turning Telnet (type 3) on shows in the device's telnets configuration as the server
        // enabled.
        assertTrue(running("telnets").contains("<telnetSvrEnable>true</telnetSvrEnable>"));

        // read back from the NE
        AsnNeIDListRelatedReq query = new AsnNeIDListRelatedReq();
        query.neIDList.add(BigInteger.valueOf(NE));
        AsnGetNeCommSvcStateRsp read = new AsnGetNeCommSvcStateRsp();
        send(QUERY_COMM_SVC_STATE, query, read);
        // The query reads the device itself, so matching the set answer shows the states were
        // written, not only echoed.
        assertEquals(Map.of(3, 1, 4, 1, 99, 0), states(read.svcStateList, NE));

        // the SSH service: STelnet's state as set, the rest the device's SSH server's own
        AsnNeIDListRelatedReq ssh = new AsnNeIDListRelatedReq();
        ssh.neIDList.add(BigInteger.valueOf(NE));
        AsnGetSSHSvcStateRsp sshState = new AsnGetSSHSvcStateRsp();
        send(QUERY_SSH_SVC_STATE, ssh, sshState);
        AsnNeSSHSvcState server = sshState.neSSHSvcStateList.get(0);
        assertTrue(server.result.isSuccess);
        // State 1 is the STelnet state set above, while port, version, timeout and retry count
        // come from the device's SSH server.
        assertEquals(1, server.svcState);
        assertEquals(device.getPort(), server.svcPort);
        assertEquals("2.0", new String(server.serverVer, StandardCharsets.UTF_8));
        assertEquals(120, server.timeout);
        assertEquals(20, server.retryTimes);
    }

    /** The names of the users online an answer lists for the NE. */
    private static List<String> online() {
        AsnBulkRequest req = new AsnBulkRequest();
        req.userId = BigInteger.ONE;
        req.neIdList.add(BigInteger.valueOf(NE));
        AsnGetNeConnectRsp rsp = new AsnGetNeConnectRsp();
        send(GET_NE_CONNECT, req, rsp);
        AsnGetNeConnectOneRsp ne = rsp.get(0);
        assertTrue(ne.oneRet.ret.isSuccess);
        List<String> names = new ArrayList<>();
        for (AsnGetNeConnectOneRet user : ne.connectList) {
            names.add(new String(user.neUser, StandardCharsets.UTF_8));
        }
        return names;
    }

    private static Map<Integer, Boolean> logout(String name) {
        AsnForceNeUserLogoutReq req = new AsnForceNeUserLogoutReq();
        req.userId = BigInteger.ONE;
        req.neUserList.add(user(NE, name));
        AsnNeUserBulkRet rsp = new AsnNeUserBulkRet();
        send(FORCE_NE_USER_LOGOUT, req, rsp);
        return results(rsp);
    }

    @Test
    void usersOnlineAreTheNeSessionsAndAForcedLogoutEndsTheOthers() throws Exception {
        // Counted first because sessions already open on the device are listed too, so the check
        // below compares with this count rather than a fixed number.
        int before = online().size();
        // another NETCONF session of the NE's user
        try (SshClient client = SshClient.setUpDefaultClient()) {
            client.start();
            // Connects with the same user the NE's NETCONF parameters hold; each verify waits up
            // to 10000 milliseconds.
            try (ClientSession session = client.connect(VmfDevice.USER, "127.0.0.63", device.getPort()).verify(10000)
                .getSession()) {
                session.addPasswordIdentity(VmfDevice.PASSWORD);
                session.auth().verify(10000);
                ChannelSubsystem netconf = session.createSubsystemChannel("netconf");
                netconf.open().verify(10000);
                // its hello
                InputStream in = netconf.getInvertedOut();
                StringBuilder hello = new StringBuilder();
                while (hello.indexOf("]]>]]>") < 0) {
                    hello.append((char) in.read());
                }
                List<String> users = online();
                assertEquals(before + 1, users.size());
                // Every session listed belongs to the one user, the new one included.
                assertTrue(users.stream().allMatch(VmfDevice.USER::equals), users.toString());

                // a user without a session: refused
                assertEquals(Map.of(NE, false), logout("nobody"));
                // the user's other sessions end, the test's too
                assertEquals(Map.of(NE, true), logout(VmfDevice.USER));
                // The forced logout must close this test's channel, seen as the CLOSED event
                // within 10000 milliseconds.
                assertTrue(netconf.waitFor(EnumSet.of(ClientChannelEvent.CLOSED), 10000)
                    .contains(ClientChannelEvent.CLOSED));
            }
        }
        // One session of the user is still listed afterwards, since the logout ends the user's
        // other sessions and the job still reaches the NE to answer this query.
        assertEquals(List.of(VmfDevice.USER), online());
    }
}
