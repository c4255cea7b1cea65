package com.huawei.vmf.adapter.tpoam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.IVpwsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the TP-OAM task, whose commands come over the message bus. A
 * TP-OAM of a PW created undeployed goes into the database (MariaDB, through the shipped mapping): its MEG and
 * its MEP, which the query by the PW's key reads back; creating the same MEG again is refused. The device (NE 1,
 * of the stand-in type) is known to the program's device service from the NE manager's records. The PW key's
 * parsing and the VPLS service are the test's: they belong to the VPWS and VPLS features, which no part of the
 * project brings (the PW's peer comes from the VPWS feature's records, not from its key).
 */
class TpoamTaskTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int MODIFY_TPOAM = 11536300;

    private static final int GET_TPOAM_INFO = 11536261;

    private static final String PW_FDN = "PW=100";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement()) {
            sql.execute("DROP TABLE IF EXISTS T_TpoamMeg, T_TpoamPwMe");
        }
        VmfDevice.record(1, "127.0.0.1");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        main.getApplicationContext().registerBean("vplsServiceBean", IVplsService.class,
            () -> proxy(IVplsService.class, (method, args) -> "isVplsPw".equals(method) ? false : null));
        // the PW key's parsing (the VPWS part's): PW 100 of type 4 to 10.0.0.2
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVpwsPwFdnParserExtPoint.class,
            proxy(IVpwsPwFdnParserExtPoint.class, (method, args) -> {
                VpwsPw pw = new VpwsPw();
                pw.setPwId(100L);
                pw.setPwType(4);
                pw.setPeerIp("10.0.0.2");
                return pw;
            }));
    }

    @AfterAll
    static void stop() throws Exception {
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IVpwsPwFdnParserExtPoint.class, null);
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private interface Answer {
        Object answer(String method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                : answer.answer(method.getName(), args)));
    }

    private static void send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30));
    }

    private static QAsnUniResID pwKey() {
        QAsnUniResID key = new QAsnUniResID();
        key.neID = 1;
        key.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
        key.strFDN = PW_FDN.getBytes(StandardCharsets.UTF_8);
        return key;
    }

    private static QAsnModifyTPOamRsp create(String megName) {
        QAsnTPOamInfo oam = new QAsnTPOamInfo();
        oam.iDeployStatus = 0;
        oam.poOperType = 1;
        oam.oKey.oResKey = pwKey();
        oam.oMeg.oIndex.neID = 1;
        oam.oMeg.oIndex.strMegName = megName.getBytes(StandardCharsets.UTF_8);
        QAsnTPOamMeCfg mep = new QAsnTPOamMeCfg();
        mep.iMepId = 11;
        mep.iRmepId = 12;
        mep.iDirection = 1;
        oam.oMeg.lstMep.add(mep);
        QAsnModifyTPOamReq req = new QAsnModifyTPOamReq();
        req.lstTPOamInfo.add(oam);
        QAsnModifyTPOamRsp rsp = new QAsnModifyTPOamRsp();
        send(MODIFY_TPOAM, req, rsp);
        return rsp;
    }

    @Test
    void tpOamCreatedUndeployedIsQueriedByThePwKeyAndNotCreatedTwice() {
        assertEquals(0, create("meg1").result.result);

        QAsnGetTPOamInfoReq query = new QAsnGetTPOamInfoReq();
        QAsnTPOamResKey key = new QAsnTPOamResKey();
        key.oResKey = pwKey();
        query.lstServiceKey.add(key);
        QAsnGetTPOamInfoRsp found = new QAsnGetTPOamInfoRsp();
        send(GET_TPOAM_INFO, query, found);
        assertEquals(0, found.oResult.result);
        QAsnTPOamInfo stored = (QAsnTPOamInfo) found.lstTPOamInfo.get(0);
        assertEquals("meg1", new String(stored.oMeg.oIndex.strMegName, StandardCharsets.UTF_8));
        QAsnTPOamMeCfg mep = (QAsnTPOamMeCfg) stored.oMeg.lstMep.get(0);
        assertEquals(11, mep.iMepId);
        assertEquals(12, mep.iRmepId);

        // the same MEG again: refused as existing
        assertEquals(1107499878, create("meg1").result.result);
    }
}
