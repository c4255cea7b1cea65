package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.ason.ngwdm.task.TEOspfIpTask;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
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
 * The NG-WDM ASON bundle in the started program (V8 status, stand-alone): its activator publishes its file
 * registerer; its OSPF IP task (registered by the activator only in an integrated deployment, so the test registers
 * it as it would) answers from the message bus; the TE link delay measurement resource rejects a request without
 * its link.
 */
class NGWDMAsonBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static Main main;

    private static HttpServer controller;

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEOspfIpTask.class);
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
            .anyMatch(ref -> context.getService(ref) instanceof NGWDMAsonBundleActivator));
    }

    @Test
    void ospfIpQuerySkipsAnNeWithoutCommands() throws Exception {
        QAsnGetWDMPortAttrReq req = new QAsnGetWDMPortAttrReq();
        QAsnPathIndex path = new QAsnPathIndex();
        path.neID = 99;
        path.pathID = BigInteger.ONE;
        req.pathIndexList.add(path);
        QAsnErrInfoReturn rsp = send(11537751, req, new QAsnErrInfoReturn());
        assertEquals(0, rsp.result);
        assertTrue(rsp.errList.isEmpty());
    }

    @Test
    void delayMeasurementWithoutLinkIsRejected() throws Exception {
        HttpResponse<String> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
            "http://127.0.0.1:" + main.getPort() + "/rest/nemgr_v8trans/v1/link/timedelay-measurement"))
            .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(400, reply.statusCode());
        assertEquals("{\"errCode\":2}", reply.body());
    }
}
