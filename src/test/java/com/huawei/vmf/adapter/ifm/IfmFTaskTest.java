package com.huawei.vmf.adapter.ifm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnFDNOperatorResult;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnGveGroupInfo;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPathTDMeasureResult;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTDMeasureResult;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureRsp;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 129's interface tasks that reach the device's GVEGROUP and IFMTDM features, their commands over the message bus in
 * the start: a global VE group created on an NE (its ID one above the NE's stored ones, its VE ports the first free
 * ones) is configured on the device with its L2 and L3 VE interfaces, which the device makes with it and the job
 * stores, and deleted from it by the group's index; a TDM interface's delay measurement runs on the device, whose
 * result query reads the samples of the interface's main PW and the failure of its secondary PW, which isn't
 * configured. The device (NE 1, of the stand-in type, whose translations and features the mediation ships) is the
 * NETCONF device stand-in, reached with the NETCONF parameters set by the program's own command and seeded with the
 * VPWS instance of the TDM interface; NE 2's NETCONF port is closed, so its jobs fail.
 */
@Tag("nemgr_vmf")
class IfmFTaskTest {
    /**
     * Every message head is built with SERVER. Messages and NETCONF settings all go through
     * CLIENT's proxy.
     */
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2461, (char) 1);

    private static final int CREATE_VE_GROUP = 11545790;

    private static final int DELETE_VE_GROUP = 11545791;

    private static final int START_TD_MEASURE = 11545636;

    private static final int QUERY_TD_MEASURE_RESULT = 11545637;

    /** The device at 127.0.0.2, whose NETCONF port is closed. */
    private static final int UNREACHABLE_DEVICE = 2;

    private static final String TDM_PORT = "GigabitEthernet0/2/0";

    private static final String GLOBAL_VE = "Global-VE";

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static NetconfDevice device;

    private static String password;

    @BeforeAll
    static void start() throws Exception {
        // The program runs first, since the NETCONF settings and the messages below go to it.
        VmfApp.start();
        // client() hands the password to the NETCONF factory in the form PlatformCipherTool gives,
        // not as plain text.
        password = PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8));
        // The device accepts the same user and password the program's NE logins use.
        device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        VmfDevice.setNetconf(CLIENT, 1, "127.0.0.1", device.getPort());
        int closedPort;
        // Port 0 binds a free port. The socket closes at the end of the try, so nothing listens
        // there and NE 2's connections are refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"))) {
            closedPort = free.getLocalPort();
        }
        VmfDevice.setNetconf(CLIENT, UNREACHABLE_DEVICE, "127.0.0.2", closedPort);

        INetconfClient client = client();
        try {
            // This is the VPWS instance ces1 on TDM_PORT with one PW: role 1, ID 100, type 4. With
            // no second PW, the measurement's secondary path reports not configured.
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><vpws><name>ces1</name>"
                + "<ac><interfaceName>" + TDM_PORT + "</interfaceName></ac><pw><role>1</role><id>100</id><type>4</type>"
                + "<peer>10.0.0.2</peer></pw></vpws></l2vpn>", null);
        } finally {
            // The session is closed in finally, so a failed edit does not leave it open.
            client.close();
        }
    }

    @AfterAll
    static void stop() throws Exception {
        device.close();
    }

    private static INetconfClient client() {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER, password,
            device.getPort(), "ifmf-test");
    }

    /** The running configuration of the stand-in. */
    private static String deviceConfig() throws Exception {
        INetconfClient client = client();
        try {
            // This returns the whole configuration as text, unfiltered. The tests search it with
            // contains and a pattern.
            return client.getConfig(TargetType.RDB, FilterType.SUBTREE, null, null, false).getContent();
        } finally {
            client.close();
        }
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        // A nonzero send result fails the test before the answer is read. The fields of rsp are
        // therefore only checked after a send that went through.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID port(int devID, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setVrID(0);
        ifm.setIfName(ifName);
        // The port's resource ID comes from the same parser the program reads FDNs with, on VR 0.
        return new InterfaceFdnParser().getUniResID(ifm);
    }

    private static QAsnCreateGveGroupRsp createVeGroup(int devID) {
        QAsnCreateGveGroupReq req = new QAsnCreateGveGroupReq();
        // There is one NE per request, so the answer holds at most one group.
        req.lstBriDevID.add(devID);
        QAsnCreateGveGroupRsp rsp = new QAsnCreateGveGroupRsp();
        send(CREATE_VE_GROUP, req, rsp);
        return rsp;
    }

    private static QAsnStartTDMeasureRsp startMeasure(QAsnUniResID port) {
        QAsnStartTDMeasureReq req = new QAsnStartTDMeasureReq();
        req.lstCtpKey.add(port);
        QAsnStartTDMeasureRsp rsp = new QAsnStartTDMeasureRsp();
        send(START_TD_MEASURE, req, rsp);
        return rsp;
    }

    private static QAsnQueryTDMeasureResultRsp queryMeasure(QAsnUniResID port) {
        QAsnQueryTDMeasureResultReq req = new QAsnQueryTDMeasureResultReq();
        req.lstCtpKey.add(port);
        QAsnQueryTDMeasureResultRsp rsp = new QAsnQueryTDMeasureResultRsp();
        send(QUERY_TD_MEASURE_RESULT, req, rsp);
        return rsp;
    }

    /** The FDNs of the L2 and L3 VE ports a created group's answer names. */
    private static Set<String> ports(QAsnGveGroupInfo group) {
        // Set.of rejects duplicates. If the L2 and L3 ports had the same FDN, this would throw
        // IllegalArgumentException.
        return Set.of(new String(group.oVeInfo.srcPortIndex.strFDN, StandardCharsets.UTF_8),
            new String(group.oVeInfo.snkPortIndex.strFDN, StandardCharsets.UTF_8));
    }

    /** The FDNs of NE 1's Global-VE interfaces on the device. */
    private static Set<String> deviceVeInterfaces() throws Exception {
        Set<String> fdns = new HashSet<>();
        // This matches names made of Global-VE and digits or dots, so sub-interfaces count too.
        // Each is turned into an FDN to compare with the stored ones.
        Matcher names = Pattern.compile("<ifName>(" + GLOBAL_VE + "[0-9.]+)</ifName>").matcher(deviceConfig());
        while (names.find()) {
            fdns.add(new String(port(1, names.group(1)).strFDN, StandardCharsets.UTF_8));
        }
        return fdns;
    }

    /** The FDNs of the NE's Global-VE interfaces in the database. */
    private static Set<String> storedVeInterfaces(int devID) throws Exception {
        // LIKE with % matches every name that starts with Global-VE.
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("select fdn from T_Interface where devID = ? and ifName like ?")) {
            sql.setInt(1, devID);
            sql.setString(2, GLOBAL_VE + "%");
            Set<String> fdns = new HashSet<>();
            try (ResultSet rows = sql.executeQuery()) {
                while (rows.next()) {
                    fdns.add(rows.getString(1));
                }
            }
            return fdns;
        }
    }

    @Test
    void veGroupsAreCreatedOnTheDeviceWithTheirInterfacesStoredAndDeletedFromIt() throws Exception {
        // The cleanup in finally runs even on a failed assertion. Rows left in the database would
        // otherwise change the IDs and ports of the next run's groups.
        try {
            QAsnCreateGveGroupRsp created = createVeGroup(1);
            assertEquals(0, created.result.result);
            assertEquals(1, created.lstGveGroupInfo.size());
            QAsnGveGroupInfo group = (QAsnGveGroupInfo) created.lstGveGroupInfo.get(0);
            assertEquals(1, group.iDevID.intValue());
            String config = deviceConfig();
            // The group's ID, as the answer gives it, is found in the device's configuration.
            assertTrue(config.contains("<gveGroupInstance><veGroupId>" + group.iGroupID + "</veGroupId>"), config);
            assertTrue(config.contains("<l2veIfName>Global-VE"), config);
            // the L2 and L3 VE interfaces the device made with the group, read back from it: the ports the answer names
            assertEquals(ports(group), storedVeInterfaces(1));

            // a second group: the next ID and two other VE ports, by the stored interfaces' VE types and numbers
            QAsnCreateGveGroupRsp createdNext = createVeGroup(1);
            assertEquals(0, createdNext.result.result);
            QAsnGveGroupInfo next = (QAsnGveGroupInfo) createdNext.lstGveGroupInfo.get(0);
            // The second group's ID is one above the first.
            assertEquals(group.iGroupID.intValue() + 1, next.iGroupID.intValue());
            Set<String> ports = new HashSet<>(ports(group));
            ports.addAll(ports(next));
            // There are four distinct FDNs: the second group got two new VE ports, not the first
            // group's.
            assertEquals(4, ports.size());
            assertEquals(ports, storedVeInterfaces(1));
            assertEquals(ports, deviceVeInterfaces());

            QAsnDeleteGveGroupReq req = new QAsnDeleteGveGroupReq();
            // Both groups are deleted in one request by their indexes, and the answer lists both.
            req.lstGveGroupInfo.add(group.oVeInfo.veGroupIndex);
            req.lstGveGroupInfo.add(next.oVeInfo.veGroupIndex);
            QAsnDeleteGveGroupRsp deleted = new QAsnDeleteGveGroupRsp();
            send(DELETE_VE_GROUP, req, deleted);
            assertEquals(0, deleted.result.result);
            assertEquals(2, deleted.lstGveGroupInfo.size());
            config = deviceConfig();
            assertFalse(config.contains("<veGroupId>" + group.iGroupID + "</veGroupId>"));
            assertFalse(config.contains("<veGroupId>" + next.iGroupID + "</veGroupId>"));
            // the groups' interfaces, stored with their VE group IDs, are gone from the database and the device
            assertEquals(Set.of(), storedVeInterfaces(1));
            assertEquals(Set.of(), deviceVeInterfaces());

            QAsnCreateGveGroupRsp unreachable = createVeGroup(UNREACHABLE_DEVICE);
            // NE 2 can't be reached. The command answers with a nonzero code, the same one the
            // other failures give, and no group.
            assertEquals(1107499878, unreachable.result.result);
            assertEquals(0, unreachable.lstGveGroupInfo.size());
        } finally {
            // Only NE 1's rows are removed; the device's configuration is left as it is.
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                PreparedStatement sql = db.prepareStatement("delete from T_Interface where devID = ? and ifName like ?")) {
                sql.setInt(1, 1);
                sql.setString(2, GLOBAL_VE + "%");
                sql.executeUpdate();
            }
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                PreparedStatement sql = db.prepareStatement("delete from T_GveGroupInstance where devID = ?")) {
                sql.setInt(1, 1);
                sql.executeUpdate();
            }
        }
    }

    @Test
    void tdmMeasurementStartedOnTheDeviceIsReadBackPerPw() {
        QAsnUniResID port = port(1, TDM_PORT);
        // Before any start, the query answers for the port with the same failure code.
        QAsnTDMeasureResult notStarted = (QAsnTDMeasureResult) queryMeasure(port).lstTDMeasureResult.get(0);
        assertEquals(1107499878, notStarted.poResult.errCode);

        QAsnStartTDMeasureRsp started = startMeasure(port);
        assertEquals(0, started.result.result);
        assertEquals(0, ((QAsnFDNOperatorResult) started.lstCtpKeyResult.get(0)).result.errCode);

        QAsnQueryTDMeasureResultRsp rsp = queryMeasure(port);
        assertEquals(0, rsp.result.result);
        QAsnTDMeasureResult result = (QAsnTDMeasureResult) rsp.lstTDMeasureResult.get(0);
        // After the start, the measurement is finished and succeeded.
        assertEquals(1, result.isFinish.intValue());
        assertEquals(0, result.poResult.errCode);
        // Paths come in order: the main path (type 1) first with three delay samples, then the
        // secondary (type 2).
        QAsnPathTDMeasureResult main = (QAsnPathTDMeasureResult) result.lstPathTDResult.get(0);
        assertEquals(1, main.iPathType.intValue());
        assertEquals(0, main.poResult.errCode);
        assertEquals(3, main.lstTimeDelay.size());
        QAsnPathTDMeasureResult secondary = (QAsnPathTDMeasureResult) result.lstPathTDResult.get(1);
        assertEquals(2, secondary.iPathType.intValue());
        assertEquals(1107499878, secondary.poResult.errCode);
        // The secondary path, not configured in the instance set up in start(), reports maximum
        // delay -1 and a text saying so.
        assertEquals(-1, secondary.iMaxTimeDelay.intValue());
        assertTrue(new String(secondary.poResult.strOperDesc, StandardCharsets.UTF_8).contains("not configured"));

        // On NE 2 both commands fail, and the query's result stays unfinished.
        QAsnUniResID unreachable = port(UNREACHABLE_DEVICE, TDM_PORT);
        QAsnStartTDMeasureRsp refused = startMeasure(unreachable);
        assertEquals(1107499878, refused.result.result);
        assertNotEquals(0, ((QAsnFDNOperatorResult) refused.lstCtpKeyResult.get(0)).result.errCode);
        QAsnQueryTDMeasureResultRsp unread = queryMeasure(unreachable);
        assertEquals(1107499878, unread.result.result);
        assertEquals(0, ((QAsnTDMeasureResult) unread.lstTDMeasureResult.get(0)).isFinish.intValue());
    }
}
