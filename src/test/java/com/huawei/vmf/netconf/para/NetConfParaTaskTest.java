package com.huawei.vmf.netconf.para;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.FtpServiceStandIn;
import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.UnitedDeviceManagerStandIn;
import com.beldatra.boot.VmfApp;
import com.beldatra.boot.VmfDevice;
import com.beldatra.stub.netconf.NetconfDevice;
import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfReq;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.model.NeSyncStatusEnum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnDelTemplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplate;
import com.huawei.vmf.nemgr.asn.netconf.AsnNullMsgReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.service.NetconfClientCommonFactory;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the NETCONF parameter task; its commands come over the
 * message bus. The parameters are kept by the platform's NE resource service, reached through the
 * internal router (the stand-in, with its id mapping service and NE resource service; a test lets the latter
 * fail). The devices are those the NE manager recorded, whose charset the
 * program's device service gives. The activator's device listener drops the parameters of deleted devices.
 * The parameter templates are kept in the DAO's ucommonDB; their commands carry the platform's token (its session
 * service the router stand-in's, the user's rights the main controller stand-in's user management).
 * Parameters set with autosync start the device's full sync of the features its type lists (NE 1 of the stand-in
 * type at the NETCONF device stand-in; NE 2, also recorded, doesn't answer): the device uploads its data over SFTP
 * to the platform's (S)FTP service (the mode the main controller's settings give), the sync stores it in the DAO's
 * database (MariaDB from .ci/run) and keeps each NE's sync record there; the platform's united device manager is told
 * the NE's used IPs.
 */
@Tag("nemgr_vmf")
class NetConfParaTaskTest {
    private static VmfApp app;

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2151, (char) 1);

    private static final int SET_NE_NETCONF_PARA_LIST = 11537984;

    private static final int GET_NETCONF_PARA = 11537340;

    private static final int ADD_TEMPLATE = 11544831;

    private static final int MODIFY_TEMPLATE = 11544832;

    private static final int DELETE_TEMPLATES = 11544833;

    private static final int QUERY_TEMPLATES = 11544834;

    private static final String NE_RESOURCE_SERVICE = "/rest/neresmgmtservice/v1/necommuparams";

    private static final int QUERY_NE_SYNC_STATE = 11544958;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        MainControllerStandIn.hostSignIn();
        // the session service confirms the tokens (user 7)
        app.router.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, 4);
            ex.getResponseBody().write("true".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
    }

    @AfterAll
    static void stop() {
        app.router.removeContext("/rest/plat/ssm/v1/authorization/verify");
    }

    /** The devices' addresses (none another test's device has). */
    private static String ip(int devID) {
        return "127.0.2." + devID;
    }

    private static int send(int cmdCode, FStruct req, FStruct rsp) {
        return send(cmdCode, req, rsp, null);
    }

    private static int send(int cmdCode, FStruct req, FStruct rsp, String token) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        if (token != null) {
            head.setToken(token.getBytes(StandardCharsets.UTF_8));
        }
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

    /** A template (ID -1 on add) with the password, encrypted as the client sends it, or "---" to keep it. */
    private static AsnConfNetconfTmplReq template(int id, String name, int port, String password) {
        AsnConfNetconfTmplReq req = new AsnConfNetconfTmplReq();
        req.iUserID = BigInteger.valueOf(7);
        req.oNetconfTmpl.iTemplID = BigInteger.valueOf(id);
        req.oNetconfTmpl.strTemplName = name.getBytes(StandardCharsets.UTF_8);
        req.oNetconfTmpl.oNetconfBasePara.iAuthMode = BigInteger.ONE;
        req.oNetconfTmpl.oNetconfBasePara.strLoginUser = "netconf".getBytes(StandardCharsets.UTF_8);
        byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
        req.oNetconfTmpl.oNetconfBasePara.strLoginPwd = "---".equals(password) ? pwd : FrameCihperTool.encrypt(pwd);
        req.oNetconfTmpl.oNetconfBasePara.strUsePrivateKey = "---".getBytes(StandardCharsets.UTF_8);
        req.oNetconfTmpl.oNetconfBasePara.passwordPhrase = "---".getBytes(StandardCharsets.UTF_8);
        req.oNetconfTmpl.oNetconfBasePara.iLoginTimeout = BigInteger.valueOf(20000);
        req.oNetconfTmpl.oNetconfBasePara.iResponseTimeout = BigInteger.valueOf(50000);
        req.oNetconfTmpl.oNetconfBasePara.iPort = BigInteger.valueOf(port);
        return req;
    }

    private static AsnConfNetconfTmplResp configure(int cmdCode, AsnConfNetconfTmplReq req, String token) {
        AsnConfNetconfTmplResp rsp = new AsnConfNetconfTmplResp();
        assertEquals(0, send(cmdCode, req, rsp, token));
        return rsp;
    }

    /** The templates listed, by ID. */
    private static Map<Integer, AsnNetconfTemplate> templates(String token) {
        AsnNullMsgReq req = new AsnNullMsgReq();
        req.iUserID = BigInteger.valueOf(7);
        AsnNetconfTemplResp rsp = new AsnNetconfTemplResp();
        assertEquals(0, send(QUERY_TEMPLATES, req, rsp, token));
        assertEquals(BigInteger.ZERO, rsp.oResult.iCode);
        Map<Integer, AsnNetconfTemplate> templates = new HashMap<>();
        for (Object template : rsp.oNetconfTmplLst) {
            templates.put(((AsnNetconfTemplate) template).iTemplID.intValue(), (AsnNetconfTemplate) template);
        }
        return templates;
    }

    private static BigInteger delete(int templateID, String token) {
        AsnDelTemplReq req = new AsnDelTemplReq();
        req.iUserID = BigInteger.valueOf(7);
        req.lstTemplateID.add(BigInteger.valueOf(templateID));
        AsnResult rsp = new AsnResult();
        assertEquals(0, send(DELETE_TEMPLATES, req, rsp, token));
        return rsp.iCode;
    }

    /** The template's password as stored in ucommonDB, decrypted. */
    private static String storedPassword(int templateID) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/ucommonDB?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement(
                "select password from T_NetconfTemplate where templateID = ?")) {
            sql.setInt(1, templateID);
            try (ResultSet row = sql.executeQuery()) {
                row.next();
                return new String(PlatformCipherTool.decrypt(row.getString(1)), StandardCharsets.UTF_8);
            }
        }
    }

    @Test
    void templatesAreAddedListedModifiedAndDeleted() throws Exception {
        String token = MainControllerStandIn.issueUserToken(7, ADD_TEMPLATE, MODIFY_TEMPLATE, DELETE_TEMPLATES,
            QUERY_TEMPLATES);
        AsnConfNetconfTmplResp east = configure(ADD_TEMPLATE, template(-1, "para-test-east", 830, "East-pass1"), token);
        AsnConfNetconfTmplResp west = configure(ADD_TEMPLATE, template(-1, "para-test-west", 831, "West-pass1"), token);
        assertEquals(BigInteger.ZERO, east.oResult.iCode);
        assertEquals(BigInteger.ZERO, west.oResult.iCode);
        int eastID = east.iTemplID.intValue();
        int westID = west.iTemplID.intValue();
        assertNotEquals(eastID, westID);
        // listed with the secrets hidden; stored encrypted with the platform's key
        AsnNetconfTemplate listed = templates(token).get(eastID);
        assertEquals("para-test-east", new String(listed.strTemplName, StandardCharsets.UTF_8));
        assertEquals(BigInteger.valueOf(830), listed.oNetconfBasePara.iPort);
        assertArrayEquals("---".getBytes(StandardCharsets.UTF_8), listed.oNetconfBasePara.strLoginPwd);
        assertEquals("East-pass1", storedPassword(eastID));

        // a modify without a password keeps the stored one
        assertEquals(BigInteger.ZERO, configure(MODIFY_TEMPLATE, template(eastID, "para-test-east", 832, "---"), token)
            .oResult.iCode);
        assertEquals(BigInteger.valueOf(832), templates(token).get(eastID).oNetconfBasePara.iPort);
        assertEquals("East-pass1", storedPassword(eastID));

        assertEquals(BigInteger.ZERO, delete(westID, token));
        assertFalse(templates(token).containsKey(westID));
        // a template not stored is not modified
        assertEquals(BigInteger.valueOf(1107498867),
            configure(MODIFY_TEMPLATE, template(westID, "para-test-west", 833, "West-pass2"), token).oResult.iCode);
        assertFalse(templates(token).containsKey(westID));
        assertEquals(BigInteger.ZERO, delete(eastID, token));
    }

    @Test
    void parametersSetForADeviceAreReadBack() {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(101, ip(101), 3));
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
        assertEquals(0, rsp.result.result);
        // the NETCONF client logs in to the device with them
        CommunicateArg arg = CommunicationArgumentMgr.getCommunicateArg(ip(101));
        assertEquals("netconf", arg.getUserName());
        assertEquals(830, arg.getPort());
        assertEquals(20000, arg.getLoginTimeout());

        com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara read =
            (com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara) get(101).lstResult.get(0);
        assertEquals(101, read.devID);
        assertEquals(ip(101), new String(read.devIP, StandardCharsets.UTF_8));
        assertEquals(BigInteger.valueOf(3), read.authMode);
        assertEquals(BigInteger.valueOf(830), read.port);
        assertEquals(BigInteger.valueOf(50000), read.responseTimeout);
        assertEquals(BigInteger.ZERO, read.errorCode);
        assertArrayEquals("Dev1ce-pass".getBytes(StandardCharsets.UTF_8), FrameCihperTool.decrypt(read.password));
        assertArrayEquals("private-key".getBytes(StandardCharsets.UTF_8), FrameCihperTool.decrypt(read.privateKey));
    }

    @Test
    void privateKeyLoginWithoutAPasswordIsStoredWithAnEmptyOne() {
        // a new device's private key login (auth mode 2), its password not given ("---")
        QAsnNeNetConfPara para = para(107, ip(107), 2);
        para.password = "---".getBytes(StandardCharsets.UTF_8);
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para);
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        try {
            assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
            assertEquals(0, rsp.result.result);
            JsonNode stored = InternalRouterStandIn.NE_COMMU_PARAMS.get("NE=107").get("commuParamContent");
            assertEquals("PrivateKey", stored.get("authMode").asText());
            assertEquals("", stored.get("pwd").asText());
            assertEquals("private-key", stored.get("userPrivateKey").asText());
        } finally {
            InternalRouterStandIn.NE_COMMU_PARAMS.remove("NE=107");
            CommunicationArgumentMgr.delCommunicateArg(ip(107));
        }
    }

    @Test
    void deviceWhoseLoginCannotBeBuiltIsReportedAlone() {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(103, ip(103), 3));
        req.lstNetConfPara.add(para(104, ip(104), 9));
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
        // partly failed: only the device with the unknown auth mode is in the error list
        assertEquals(1107499879, rsp.result.result);
        assertEquals(1, rsp.result.errList.size());
        QAsnErrInfo err = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(104, ((Number) err.objID.get(0)).intValue());
        assertEquals(1107498880, err.errCode);
        assertEquals("netconf", CommunicationArgumentMgr.getCommunicateArg(ip(103)).getUserName());
        assertNull(CommunicationArgumentMgr.getCommunicateArg(ip(104)));
    }

    @Test
    void parametersOfADeletedDeviceLeaveTheStore() throws Exception {
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para(106, ip(106), 3));
        assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, new QAsnSetNeNetConfParaRsp()));
        assertTrue(InternalRouterStandIn.NE_COMMU_PARAMS.containsKey("NE=106"));

        DevSysInfo device = new DevSysInfo();
        device.setDevID(106);
        Context deleted = new Context();
        deleted.addChangeRecord(DevSysInfo.class).addDelete(device);
        MOChangePublisher.getInstance().notifyChanges(deleted);
        for (int i = 0; i < 100 && InternalRouterStandIn.NE_COMMU_PARAMS.containsKey("NE=106"); i++) {
            Thread.sleep(100);
        }
        assertFalse(InternalRouterStandIn.NE_COMMU_PARAMS.containsKey("NE=106"));
    }

    @Test
    void readFailsForEveryDeviceWhenTheParameterStoreFails() {
        // the NE resource service fails
        app.router.removeContext(NE_RESOURCE_SERVICE);
        app.router.createContext(NE_RESOURCE_SERVICE, ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        try {
            com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara read =
                (com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara) get(105).lstResult.get(0);
            assertEquals(105, read.devID);
            assertEquals(BigInteger.valueOf(-1), read.authMode);
            assertEquals(BigInteger.valueOf(-1), read.errorCode);
        } finally {
            app.router.removeContext(NE_RESOURCE_SERVICE);
            app.router.createContext(NE_RESOURCE_SERVICE, InternalRouterStandIn::commuParams);
        }
    }

    /** NE neID's parameters (password login) for the port at its address, with autosync. */
    private static QAsnNeNetConfPara autosync(int neID, int port) {
        QAsnNeNetConfPara para = para(neID, "127.0.0." + neID, 1);
        para.port = BigInteger.valueOf(port);
        QAsnNameAndValueString autosync = new QAsnNameAndValueString();
        autosync.name = "autosync".getBytes(StandardCharsets.UTF_8);
        autosync.value = "true".getBytes(StandardCharsets.UTF_8);
        para.poExAttrList = new QAsnNVSList();
        para.poExAttrList.add(autosync);
        return para;
    }

    /** Whether the NEs' syncs have all ended, as 125's sync state query answers. */
    private static boolean syncsEnded(int... neIDs) {
        QAsnGetNEStateReq req = new QAsnGetNEStateReq();
        for (int neID : neIDs) {
            req.neList.add(neID);
        }
        QAsnGetNEStateRsp rsp = new QAsnGetNEStateRsp();
        assertEquals(0, send(QUERY_NE_SYNC_STATE, req, rsp));
        return rsp.neStateList.stream()
            .allMatch(state -> ((QAsnNEState) state).syncState == NeSyncStatusEnum.FINISH.getStatus());
    }

    /** The NE's sync record of its VRP data: its last successful sync's time and its failed features. */
    private static Object[] syncRecord(int neID) throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("select lastSuccessSyncTime, processFailFeatureLst from "
                + "DataSyncSNNode where neID = ? and platformType = 'VRP'")) {
            sql.setInt(1, neID);
            try (ResultSet row = sql.executeQuery()) {
                return row.next() ? new Object[] {row.getLong(1), row.getString(2)} : new Object[] {0L, null};
            }
        }
    }

    /** The VPWS instance's tables: the instance, its ACs and its PWs. */
    private static final String[] VPWS_TABLES = {"T_VpwsInstance", "T_L2vpnAc", "T_VpwsPw"};

    /** The number a query of the values answers (its first row's first column), or the rows an update changes. */
    private static int number(Connection db, String query, Object... values) throws Exception {
        try (PreparedStatement sql = db.prepareStatement(query)) {
            for (int i = 0; i < values.length; i++) {
                sql.setObject(i + 1, values[i]);
            }
            if (!sql.execute()) {
                return sql.getUpdateCount();
            }
            try (ResultSet row = sql.getResultSet()) {
                row.next();
                return row.getInt(1);
            }
        }
    }

    private static int count(Statement sql, String query) throws Exception {
        try (ResultSet row = sql.executeQuery(query)) {
            row.next();
            return row.getInt(1);
        }
    }

    @Test
    void parametersSetWithAutosyncStartTheDevicesFullSync() throws Exception {
        NetconfDevice device = NetconfDevice.start(VmfDevice.USER, VmfDevice.PASSWORD);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // what the device holds: a static route, an NE user, a global VE group and a VPWS instance (one AC, one PW),
        // made without its type (the device gives it its own)
        INetconfClient client = new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", VmfDevice.USER,
            PlatformCipherTool.encrypt(VmfDevice.PASSWORD.getBytes(StandardCharsets.UTF_8)), device.getPort(),
            "para-test");
        try {
            client.editConfig(TargetType.RDB, "<staticrt xmlns=\"http://www.huawei.com/netconf/vrp\"><srRoutes><srRoute>"
                + "<prefix>10.5.0.0</prefix><vrfName>_public_</vrfName><afType>1</afType><topologyName>base"
                + "</topologyName><maskLength>16</maskLength><ifName>Invalid0</ifName><destVrfName>_public_"
                + "</destVrfName><nexthop>10.0.0.5</nexthop></srRoute></srRoutes></staticrt>", null);
            client.editConfig(TargetType.RDB, "<aaa xmlns=\"http://www.huawei.com/netconf/vrp\"><user><userName>ops9"
                + "</userName><userGroupName>admin</userGroupName></user></aaa>", null);
            client.editConfig(TargetType.RDB, "<gvegroup xmlns=\"http://www.huawei.com/netconf/vrp\"><gveGroupInstances>"
                + "<gveGroupInstance><veGroupId>7</veGroupId><l2veIfId>1</l2veIfId><l2vePortNum>1</l2vePortNum>"
                + "<l2veIfName>Global-VE1</l2veIfName></gveGroupInstance></gveGroupInstances></gvegroup>", null);
            client.editConfig(TargetType.RDB, "<l2vpn xmlns=\"http://www.huawei.com/netconf/vrp\"><vpws>"
                + "<name>vpws9</name><ac><interfaceName>GigabitEthernet0/0/9</interfaceName></ac><pw><role>1</role>"
                + "<id>900</id><type>4</type><peer>10.0.0.9</peer></pw></vpws></l2vpn>", null);
        } finally {
            client.close();
        }
        // the platform's (S)FTP service, to whose account's folder of the app's sync data the device uploads, and its
        // united device manager
        UnitedDeviceManagerStandIn.start();
        long start = System.currentTimeMillis();
        try (FtpServiceStandIn ftp = FtpServiceStandIn.start(dir.resolve("sftp/netmgr"), "ftpuser", "Ftp-pass1");
            Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            Files.createDirectories(dir.resolve("sftp/netmgr/nemgr_vmf/syncRsp"));
            QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
            req.lstNetConfPara.add(autosync(1, device.getPort()));
            req.lstNetConfPara.add(autosync(2, closedPort));
            QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
            assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, req, rsp));
            assertEquals(0, rsp.result.result);
            // NE 1's sync record is written as its processing ends
            for (int i = 0; i < 600 && (!syncsEnded(1, 2) || (long) syncRecord(1)[0] < start
                || syncRecord(1)[1] == null); i++) {
                Thread.sleep(100);
            }
            try {
                // NE 1's processing ended in success (its last successful sync) with no failed feature
                assertTrue((long) syncRecord(1)[0] >= start, "NE 1 synced");
                assertEquals("", syncRecord(1)[1]);
                // NE 2's sync failed: it has no successful sync
                assertTrue(syncsEnded(2));
                assertTrue((long) syncRecord(2)[0] < start, "NE 2 not synced");

                // the device's data is in the database
                assertEquals(1, count(sql, "select count(*) from T_SrRoute where devID = 1 and vrfName = '_public_'"
                    + " and afType = 1"));
                assertEquals(1, count(sql, "select count(*) from T_User where devID = 1 and userName = 'ops9' and "
                    + "userGroupName = 'admin'"));
                assertEquals(1, count(sql, "select count(*) from T_GveGroupInstance where devID = 1 and veGroupId = 7"
                    + " and l2veIfName = 'Global-VE1'"));
                // the VPWS instance of the device's type (0, local CCC) with its AC and its PW
                for (String table : VPWS_TABLES) {
                    assertEquals(1, number(db, "select count(*) from " + table + " where devID = ? and instanceName = ?"
                        + " and instanceType = ?", 1, "vpws9", 0), table);
                }

                // the same NE's parameters set again start its sync again, the device's data now stored: it ends in
                // success too (result 0, which alone moves the NE's synced serial number on to the sync's flow), with
                // no failed feature
                Object[] first = syncRecord(1);
                String serialNum = "select curNMSerialNum from DataSyncSNNode where neID = ? and platformType = ?";
                int firstSerialNum = number(db, serialNum, 1, "VRP");
                QAsnSetNeNetConfParaReq again = new QAsnSetNeNetConfParaReq();
                again.lstNetConfPara.add(autosync(1, device.getPort()));
                QAsnSetNeNetConfParaRsp againRsp = new QAsnSetNeNetConfParaRsp();
                assertEquals(0, send(SET_NE_NETCONF_PARA_LIST, again, againRsp));
                assertEquals(0, againRsp.result.result);
                for (int i = 0; i < 600 && (!syncsEnded(1) || number(db, serialNum, 1, "VRP") == firstSerialNum); i++) {
                    Thread.sleep(100);
                }
                assertNotEquals(firstSerialNum, number(db, serialNum, 1, "VRP"));
                assertTrue((long) syncRecord(1)[0] > (long) first[0], "NE 1 synced again");
                assertEquals("", syncRecord(1)[1]);
                assertEquals(1, number(db, "select count(*) from T_VpwsInstance where devID = ? and instanceName = ?",
                    1, "vpws9"));
            } finally {
                for (String table : new String[] {"T_SrRoute", "T_FibUniAf", "T_User", "T_AliveUserQry",
                    "T_GveGroupInstance"}) {
                    sql.executeUpdate("delete from " + table + " where devID = 1");
                }
                for (String table : VPWS_TABLES) {
                    number(db, "delete from " + table + " where devID = ? and instanceName = ?", 1, "vpws9");
                }
                sql.executeUpdate("delete from T_Interface where devID = 1 and ifName like 'Global-VE%'");
                sql.executeUpdate("delete from DataSyncSNNode where neID in (1, 2)");
            }
        } finally {
            device.close();
        }
    }
}
