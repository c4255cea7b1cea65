package com.huawei.trans.ptn.erps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.V8Trans;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.huawei.wrap.WrapUtil;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 051's ERPS ring creation (0xB008B9) in the integrated nemgr_v8trans start, taken by the VMF adapter's ErpsTask
 * (task manager 5): the ring goes to the mediation, which finds the device's supported features through the start's
 * device service (014's). A ring on an NE that service doesn't know is refused. (In this start it knows only the NEs
 * of the native NE manager's database: README, "The integrated deployment".) A ring on the NE the NE manager recorded
 * (of the stand-in NE type, created by the program, as in ClockTaskTest) is created on the device, the NETCONF device
 * stand-in, whose sessions the NE carries over EQX on its Qx link, reached with the NETCONF parameters set by the
 * program's own command.
 */
class ErpsRingCreationTest {
    /** The code's result of a configuration that failed for all its objects. */
    private static final int ALL_FAILED = 1107499878;

    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    /** The NE manager's transaction database */
    private static final String TRANS_DB = "jdbc:mysql://127.0.0.1:3306/nemgr_transDB_1?useSSL=false";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The NE transport process, which the main controller names the NE's owner. */
    private static final ProcessInfo TRANSPORT = new ProcessInfo((char) 0x0FB9, (char) 1);

    private static final int SET_NE_NETCONF_PARA_LIST = 11537984;

    private static final int PHYSICAL_NEID = 0x00090064;

    /** The NE manager's version of the NE: 5.76.06.10, STANDIN_NE V100R006C00 in 014's device service. */
    private static final int VERSION = 0x054C060A;

    @TempDir
    static Path dir;

    private static NetconfDevice device;

    private static HttpsServer router;

    private static NeStandIn ne;

    private static V8Trans app;

    private static int neId;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
        router = InternalRouterStandIn.start(dir, "nemgr_v8trans");
        // the install's app conf file: the router's address (the router stand-in's file) and the shipped MCDB entry,
        // its password written under the install's working key
        Path conf = Path.of(System.getProperty("APP_CONF_FILE"));
        ObjectNode install = (ObjectNode) JSON.readTree(conf.toFile());
        try (InputStream in = ErpsRingCreationTest.class.getResourceAsStream("/boot/home/app/etc/app_version.json")) {
            install.set("databases", JSON.readTree(in).get("databases"));
        }
        ((ObjectNode) install.get("databases").get("MCDB").get(0)).put("passwd",
            new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray())));
        JSON.writeValue(conf.toFile(), install);
        // the NE manager's record of the NE (NE ID 1, the one the creation gets)
        try (Connection db = DriverManager.getConnection(TRANS_DB, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("CREATE TABLE IF NOT EXISTS T_TransNE (neID BIGINT PRIMARY KEY, phyID BIGINT, "
                + "name VARCHAR(255), type INT, version BIGINT)");
            sql.execute("DELETE FROM T_TransNE");
            sql.execute("INSERT INTO T_TransNE (neID, phyID, name, type, version) VALUES (1, " + PHYSICAL_NEID
                + ", 'ne-erps', 1992, " + VERSION + ")");
        }
        // no rings stored yet
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_Erps");
        }
        QxNe qxNe = new QxNe(PHYSICAL_NEID, VERSION, "public",
            QxNe.class.getResource("/nemgr/device/ngwdm/conf/qxdescrib.xml"));
        qxNe.carry(device);
        ne = new NeStandIn(qxNe);
        app = V8Trans.start(dir);
        neId = V8Trans.createNe(ne, PHYSICAL_NEID, VERSION, "ne-erps");
        // the NE transport process, the NE's owner, which keeps its NE record as its NE login fills it
        NeTransStandIn transport = new NeTransStandIn(TRANSPORT);
        transport.addNe(neId, ne.getPort());
        transport.record(neId, PHYSICAL_NEID, "ne-erps", 1992, VERSION);
        setNetconf();
    }

    @AfterAll
    static void stop() throws Exception {
        if (app != null) {
            app.close();
        }
        router.stop(0);
        ne.close();
        device.close();
        try (Connection db = DriverManager.getConnection(TRANS_DB, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.execute("DELETE FROM T_TransNE");
        }
        for (String name : new String[] {"CIPHER_KEY_DIR", "APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT"}) {
            System.clearProperty(name);
        }
    }

    /** The NE's NETCONF parameters, for its address as the device service holds it; the sessions go over EQX. */
    private static void setNetconf() {
        QAsnNeNetConfPara para = new QAsnNeNetConfPara();
        para.neID = neId;
        para.devIP = ("0.0.0." + neId).getBytes(StandardCharsets.UTF_8);
        para.loginTimeout = BigInteger.valueOf(20000);
        para.responseTimeout = BigInteger.valueOf(50000);
        para.authMode = BigInteger.ONE;
        para.userName = "netconf".getBytes(StandardCharsets.UTF_8);
        para.password = FrameCihperTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        para.privateKey = new byte[0];
        para.passwordPhrase = new byte[0];
        para.port = BigInteger.valueOf(device.getPort());
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para);
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        V8Trans.send(SET_NE_NETCONF_PARA_LIST, 5, req, rsp);
        assertEquals(0, rsp.result.result);
    }

    private static QAsnUniResID port(int ne, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = ne;
        id.strFDN = ("NE=" + ne + ",S=3,PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        id.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        return id;
    }

    private static QAsnCreatERPSRsp create(int ne, int ringId) {
        QAsnERPSAttr ring = new QAsnERPSAttr();
        ring.neID = ne;
        ring.iERPSID = ringId;
        ring.eastPortIndex = port(ne, 1);
        ring.westPortIndex = port(ne, 2);
        ring.poRPLPortIndex = port(ne, 1);
        ring.iIsRPLOwner = 1;
        ring.iCtrlVlan = 100;
        ring.iHoldOffTime = 0;
        ring.iGuardTime = 200;
        ring.iPktTrsInterval = 5;
        ring.iEntityLevel = 7;
        ring.poWtrTime = 5;
        QAsnCreatERPSReq req = new QAsnCreatERPSReq();
        req.userID = 1;
        req.erpsAttrLst.add(ring);
        QAsnCreatERPSRsp rsp = new QAsnCreatERPSRsp();
        V8Trans.send(0xB008B9, 5, req, rsp);
        return rsp;
    }

    @Test
    void ringCreatedOnTheNeReachesTheDevice() throws Exception {
        assertEquals(0, create(neId, 7).result.result);
        String running = device.answer("<rpc message-id=\"1\" xmlns=\"urn:ietf:params:xml:ns:netconf:base:1.0\">"
            + "<get-config><source><running/></source></get-config></rpc>");
        assertTrue(running.contains("<ringID>7</ringID>"), running);
    }

    @Test
    void ringOnAnNeTheDeviceServiceDoesNotKnowIsRefused() {
        assertEquals(ALL_FAILED, create(4711, 1).result.result);
    }
}
