package com.huawei.vmf.netconf.para;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfReq;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfRsp;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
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
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers the NETCONF parameter task; its commands come over the
 * message bus. The parameters are kept by the platform's NE resource service, reached through the
 * internal router (the stand-in, with its id mapping service and NE resource service; a test lets the latter
 * fail). The devices are those the NE manager recorded, whose charset the
 * program's device service gives. The activator's device listener drops the parameters of deleted devices.
 * The parameter templates are kept in the DAO's ucommonDB; their commands carry the platform's token (its session
 * service the router stand-in's, the user's rights the main controller stand-in's user management).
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
}
