/*
 * Exercises the BFD task end to end. Once per class, start boots the application, starts the
 * NETCONF device stub, removes NE 1's stored sessions and points NE 1 at the stub. The tests then
 * do three things: send requests over the message bus through send, read the stub's running
 * configuration through a new NETCONF client, and post JSON to the SBFD REST path. The tests share
 * the static app, device and encrypted password, so every helper depends on start having run
 * first.
 */
package com.huawei.vmf.adapter.bfd;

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
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyRsp;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the BFD task, whose commands come over the message bus,
 * and its SBFD configuration servlet. A session created goes to the device over NETCONF and into the
 * database (MariaDB, through the shipped mapping), which the query by key reads; an SBFD configuration
 * posted over HTTP goes to the device. The device (NE 1, of the stand-in type, whose supported features
 * and BFD schema translation the mediation ships: each MO an element of its own) is the NETCONF device
 * stand-in, reached through the program's device service and NETCONF client factory with the NETCONF
 * parameters set by the program's own command.
 */
@Tag("nemgr_vmf")
class BfdTaskTest {
    /**
     * SERVER is the process each request head is built for; CLIENT is the process whose proxy
     * sends the requests and under which NE 1's NETCONF parameters are set.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    /**
     * Command codes that send writes into the message head, one for session creation and one for
     * the query by key.
     */
    private static final int CREATE_BFD = 0xb0062b;

    private static final int GET_BFD_BY_KEY = 0xb00627;

    private static VmfApp app;

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        // The client factory is given the password in encrypted form, so it is encrypted once here
        // and reused by every client() call, while the stub receives the plain one.
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        // Rows left from an earlier run are removed before any test, so the query by key reads
        // only what this run created.
        clear();
        // The stub's port is known only after it starts, so NE 1's NETCONF parameters are set
        // last.
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
        // Runs after the stub is closed, leaving tempdb without this class's NE 1 sessions.
        clear();
    }

    /** NE 1's BFD sessions, which the tests store. */
    private static void clear() throws Exception {
        // Both session tables are emptied for devID 1. The table name is concatenated into the SQL
        // because a placeholder cannot name a table; the device id is bound as a parameter. Each
        // statement and the connection are closed by try-with-resources.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr")) {
            for (String table : new String[] {"T_BfdCfgSession", "T_BfdAllSession"}) {
                try (PreparedStatement sql = db.prepareStatement("DELETE FROM " + table + " WHERE devID = ?")) {
                    sql.setInt(1, 1);
                    sql.executeUpdate();
                }
            }
        }
    }

    /**
     * Each call opens a new SSH NETCONF session to the stub with the encrypted password, and the
     * caller must close it, as deviceConfig does.
     */
    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "bfd-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // The reply's content comes back as one string, which the tests search with contains
            // for exact XML fragments.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            // Closing in finally releases the session even when the read throws.
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        // The head is built for SERVER with the given command code, and its receiving module is
        // then set before sending.
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // The send must return 0, so a transport failure fails the test here; on success the reply
        // is decoded into rsp for the caller to check.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID key(int devID, String name) {
        // Creation and query both build their key here from the same device id and session name,
        // so key(1, "bfd1") yields the same MOC "BFD" and serialized FDN in both requests.
        QAsnUniResID key = new QAsnUniResID();
        key.neID = devID;
        key.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        key.strFDN = new BfdKeyParser(devID, name).serialize().getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static HttpResponse<String> postSbfd(String body) throws Exception {
        // A new HttpClient is built per call and targets the app's own HTTP port; status and body
        // are left for the caller to assert.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + app.main.getPort()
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
        // Reading the device checks that the session reached it, separately from the stored copy
        // read by key below.
        String config = deviceConfig();
        // The fragment requires sessName and destAddr to be adjacent, holding the session name and
        // the bound remote IP.
        assertTrue(config.contains("<sessName>bfd1</sessName><destAddr>10.1.1.2</destAddr>"), config);

        QAsnGetBfdInfoByKeyReq query = new QAsnGetBfdInfoByKeyReq();
        query.lstBfdKey.add(key(1, "bfd1"));
        QAsnGetBfdInfoByKeyRsp found = new QAsnGetBfdInfoByKeyRsp();
        send(GET_BFD_BY_KEY, query, found);
        assertTrue(found.oResult.isSuccess);
        // The first entry is taken as the stored bfd1 session; the clear in start leaves no other
        // NE 1 rows.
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
        // The initiator has no peerIP. The HTTP status is still 200, and the refusal appears only
        // in the body as errorCode -1 with its message. The last check confirms that remote
        // discriminator 500 never reached the device.
        HttpResponse<String> rsp = postSbfd("{\"input\":[{\"initiator\":{\"devId\":1,\"remoteDiscr\":500}}]}");
        assertEquals(200, rsp.statusCode());
        assertTrue(rsp.body().contains("\"errorCode\":-1,\"errorInfo\":\"peerIp is null\""), rsp.body());
        assertFalse(deviceConfig().contains("<remoteDiscr>500</remoteDiscr>"));
    }
}
