package com.huawei.trans.inv_qlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetAllCardCfgInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnBatchDelCPRpt;
import com.huawei.nglct.security.WebLogin;
import com.huawei.trans.asn.config.power.AsnNEPowerSave;
import com.huawei.trans.asn.config.power.AsnQueryNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnQueryNePowerRsp;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveRsp;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.extendpoint.framework.ISubMessageMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The inventory Q layer in the started program (stand-alone): its activator registers its tasks with the command
 * dispatcher, its event handlers with the NE manager's event service, and its lifespan servlets join the start
 * behind 060's login. The NE reads and writes (board versions, power use, board lifespans) need the NE type's Qx
 * descriptions, which no part ships: the NE is not asked, and the answers carry what the code gives then.
 */
class InvQLayerTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2252, (char) 1);

    private static final int NEID = 90;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpClient client;

    private static String weblct;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);

        weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";
        client = WebLogin.login(weblct);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static int send(int cmdCode, int taskMgr, FStruct req, FStruct rsp) {
        MSGHead head = MSGHeadBuilder.buildMSGHead(cmdCode, SERVER);
        head.receiverModule = (byte) taskMgr;
        return MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 30);
    }

    @Test
    void cardConfigurationOfABoardTheInventoryLacksIsRefused() {
        QAsnGetAllCardCfgInfoReq req = new QAsnGetAllCardCfgInfoReq();
        req.userID = 1;
        QAsnCPIndex board = new QAsnCPIndex();
        board.neID = NEID;
        board.shelfID = 0;
        board.slotID = 3;
        req.cpIndexList.add(board);
        QAsnGetAllCardCfgInfoRsp rsp = new QAsnGetAllCardCfgInfoRsp();
        assertEquals(0, send(2622165, 5, req, rsp));

        // the board rows are not mapped in this deployment's DAO: no card, and the board's index in the errors
        assertEquals(1107329313, rsp.result.result);
        assertEquals(0, rsp.cardCfgInfoList.size());
        QAsnErrInfo error = (QAsnErrInfo) rsp.result.errList.get(0);
        assertEquals(List.of(NEID, 0, 3), List.copyOf(error.objID));
    }

    @Test
    void powerSaveSettingIsTakenAndReadBack() {
        AsnSetNePowSaveReq set = new AsnSetNePowSaveReq();
        set.userID = 1;
        AsnNEPowerSave ne = new AsnNEPowerSave();
        ne.neID = NEID;
        set.nePowerSaveList.add(ne);
        AsnSetNePowSaveRsp setRsp = new AsnSetNePowSaveRsp();
        assertEquals(0, send(0x2126DA, 1, set, setRsp));
        // only NEs the operator may not change come back
        assertEquals(0, setRsp.nePowerSaveList.size());

        AsnQueryNePowSaveReq query = new AsnQueryNePowSaveReq();
        query.userID = 1;
        query.neNeIDList.add(BigInteger.valueOf(NEID));
        AsnQueryNePowerRsp queryRsp = new AsnQueryNePowerRsp();
        assertEquals(0, send(0x2126D9, 1, query, queryRsp));
        // one package; the NE, not reached, is left out
        assertEquals(BigInteger.ONE, queryRsp.totalPackageNo);
        assertEquals(0, queryRsp.nePowerList.size());
    }

    @Test
    void deletedBoardEventIsReportedByItsHandler() {
        Map<Integer, FStruct> reports = new ConcurrentHashMap<>();
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubMessageMgr.class, new ISubMessageMgr() {
            @Override
            public void sendNoReliableEvent(int eventID, FStruct content) {
            }

            @Override
            public void sendReliableEvent(int eventID, FStruct content) {
                reports.put(eventID, content);
            }
        });
        try {
            MapEvent event = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_BOARD_TOPIC", NEID);
            event.setObject(List.class.getName(), List.of(new TETransBoard(NEID, 1, 3)));
            event.setObject("userid", 7);
            ((NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class))
                .sendSyncEvent(event);
        } finally {
            FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubMessageMgr.class, null);
        }

        QAsnBatchDelCPRpt report = (QAsnBatchDelCPRpt) reports.get(2191373);
        assertEquals(7, report.userID);
        QAsnCPIndex board = (QAsnCPIndex) report.cpIndexList.get(0);
        assertEquals(NEID, board.neID);
        assertEquals(1, board.shelfID);
        assertEquals(3, board.slotID);
    }

    @Test
    void lifespanOfABoardIsAnsweredOverRest() throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(weblct + "queryLifespanServlet"))
            .POST(HttpRequest.BodyPublishers.ofString("{\"resInfos\":[{\"nativeId\":\"NE=90,S=3,CP=1\"}]}")).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        assertTrue(response.body().startsWith("{\"lifespans\":[{\"nativeId\":\"NE=90,S=3,CP=1\""), response.body());
    }

    @Test
    void lifespanSetOverRestAnswersTheBoardsNotSet() throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(weblct + "setLifespanServlet"))
            .POST(HttpRequest.BodyPublishers.ofString("{\"lifespans\":[{\"nativeId\":\"NE=90,S=3,CP=1\","
                + "\"startPointDate\":\"2020-05-01\",\"lifespan\":10}]}")).build(),
            HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        // the NE is not asked (see above): the board comes back with the code's own failure
        assertEquals("{\"errors\":[{\"nativeId\":\"NE=90,S=3,CP=1\",\"errorCode\":\"2\",\"errorDesc\":\"fail\"}]}",
            response.body());
    }
}
