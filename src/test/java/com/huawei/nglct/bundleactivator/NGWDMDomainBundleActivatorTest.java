package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.nglct.neinterface.model.TEOtnAlarmModelItf;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.nglct.nemgr.cache.TEMODynAttrsServiceImpl;
import com.huawei.nglct.nemgr.cache.impl.TEV8AttrsAdapterForSingle;
import com.huawei.nglct.nemgr.model.path.TEOtnAlarmModelImpl;
import com.huawei.nglct.nemgr.ngwdm.TESNCPTask;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.trans.util.task.TaskHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM domain bundle in the started program (V8 status, stand-alone): its activator publishes the OTN alarm
 * model, the MO dynamic attribute service and the V8 attribute adapter; its SNCP task (registered by the activator
 * only in an integrated deployment, so the test registers it as it would) answers from the message bus.
 */
class NGWDMDomainBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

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
        TaskHelper.registryQTask(List.of(TESNCPTask.class));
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

    @Test
    void activatorPublishesItsServices() {
        BundleContext context = main.getFramework().getBundleContext();
        assertInstanceOf(TEOtnAlarmModelImpl.class,
            context.getService(context.getServiceReference(TEOtnAlarmModelItf.class)));
        assertInstanceOf(TEMODynAttrsServiceImpl.class,
            context.getService(context.getServiceReference(IMODynAttrsService.class)));
        assertInstanceOf(TEV8AttrsAdapterForSingle.class,
            context.getService(context.getServiceReference(ITEV8AttrsAdapter.class)));
    }

    @Test
    void sncpTaskAnswersACreateOfNoGroups() throws Exception {
        QAsnCreateOTNPGReq req = new QAsnCreateOTNPGReq();
        req.userID = 1;
        FStruEncoder enc = new FStruEncoder();
        req.serialize(enc);
        HttpResponse<byte[]> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(0x00b02ddb))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, reply.statusCode());
        QAsnGetOTNPGRsp rsp = new QAsnGetOTNPGRsp();
        rsp.deserialize(new FStruDecoder(reply.body()));
        assertEquals(0, rsp.errorInfo.result);
        assertTrue(rsp.pgList.isEmpty());
    }
}
