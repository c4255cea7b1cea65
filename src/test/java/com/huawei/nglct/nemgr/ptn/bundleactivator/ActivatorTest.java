package com.huawei.nglct.nemgr.ptn.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusRsp;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseReq;
import com.huawei.network.qasn.m_q_nml_y1564_op.QAsnStartY1564TestCaseRsp;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.nemgr.ptn.e2etask.bfd.TEBfdSessionMgrTask;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.task.TEY1564Task;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The PTN bundle in the started program (V8 status, stand-alone): its activator publishes its file registerer;
 * its BFD and Y.1564 tasks (registered by the activator only in an integrated deployment, so the test registers
 * them as it would) answer commands from the message bus, here for an NE that the NE list lacks.
 */
class ActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int NEID = 99;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEBfdSessionMgrTask.class);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEY1564Task.class);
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

    /** Posts a command to this process (1900/1) as the bus router forwards it and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) throws Exception {
        FStruEncoder enc = new FStruEncoder();
        req.serialize(enc);
        HttpResponse<byte[]> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, reply.statusCode());
        rsp.deserialize(new FStruDecoder(reply.body()));
        return rsp;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof Activator));
    }

    @Test
    void y1564StartOfACaseTheNesDataLacksIsRefused() throws Exception {
        TestCaseUniResIDParser parser = new TestCaseUniResIDParser();
        parser.setiDevID(NEID);
        parser.setTestCaseId(1);
        parser.setStrTestCaseName("case1");
        QAsnUniResID key = new QAsnUniResID();
        key.neID = NEID;
        key.strFDN = parser.serialize().getBytes();
        key.strMOC = parser.getMOType().getBytes();
        QAsnStartY1564TestCaseReq req = new QAsnStartY1564TestCaseReq();
        req.lstCaseKey.add(key);
        QAsnStartY1564TestCaseRsp rsp = send(11537710, req, new QAsnStartY1564TestCaseRsp());
        assertFalse(rsp.oReturn.isSuccess);
        assertEquals(1091674532, rsp.oReturn.retCode);
    }

    @Test
    void bfdStatusOfASessionOnAnUnknownNeFails() throws Exception {
        QAsnGetBfdSessionStatusReq req = new QAsnGetBfdSessionStatusReq();
        req.lstBfdKey.add(TEBFDPoOperationUtil.getInstance().getBfdFdn(NEID, 5));
        QAsnGetBfdSessionStatusRsp rsp = send(11537165, req, new QAsnGetBfdSessionStatusRsp());
        assertEquals(1, rsp.oResult.retCode);
        assertTrue(rsp.oBfdSessionStatusList.isEmpty());
    }
}
