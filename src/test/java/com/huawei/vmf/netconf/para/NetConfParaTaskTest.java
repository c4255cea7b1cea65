package com.huawei.vmf.netconf.para;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.InternalRouterStandIn;
import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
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
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's activator in the start registers the NETCONF parameter task; its commands come over the
 * message bus. The parameters are kept by the platform's NE resource service, reached through the
 * internal router (the stand-in, with its id mapping service and NE resource service; a test lets the latter
 * fail). The devices are those the NE manager recorded, whose charset the
 * program's device service gives. The activator's device listener drops the parameters of deleted devices.
 */
class NetConfParaTaskTest {
    private static final String[] SETTINGS = {"PROCESS_NAME", "APP_CONF_FILE", "IR_TRUST_CERT", "CIPHER_KEY_DIR",
        "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2151, (char) 1);

    private static final int SET_NE_NETCONF_PARA_LIST = 11537984;

    private static final int GET_NETCONF_PARA = 11537340;

    private static final String NE_RESOURCE_SERVICE = "/rest/neresmgmtservice/v1/necommuparams";

    @TempDir
    static Path dir;

    private static HttpsServer router;

    private static HttpServer controller;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
        for (int devID : new int[] {101, 103, 104, 106}) {
            VmfDevice.record(devID, ip(devID));
        }
        router = InternalRouterStandIn.start(dir, "nemgr_vmf");
        controller = MainControllerStandIn.start();
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        router.stop(0);
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** The devices' addresses (none another test's device has). */
    private static String ip(int devID) {
        return "127.0.2." + devID;
    }

    private static int send(int cmdCode, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = 5;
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
        router.removeContext(NE_RESOURCE_SERVICE);
        router.createContext(NE_RESOURCE_SERVICE, ex -> {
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
            router.removeContext(NE_RESOURCE_SERVICE);
            router.createContext(NE_RESOURCE_SERVICE, InternalRouterStandIn::commuParams);
        }
    }
}
