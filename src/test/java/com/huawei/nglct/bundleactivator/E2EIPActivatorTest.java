package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.ip.e2e.url.TEE2EURLMgrTask;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.trans.asn.e2e.QAsnFuncResInfo;
import com.huawei.trans.asn.e2e.QAsnFuncURLInfo;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLReq;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLRsp;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The E2E IP bundle in the started program (stand-alone): its activator publishes its file registerer; its URL task
 * (registered by the activator only in an integrated deployment, so the test registers it as it would) answers a
 * function page URL request from the message bus, one entry per resource: an NE the NE list lacks gets a failed
 * entry with 0x41012e21 and no URL.
 */
class E2EIPActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void urlTaskAnswersAnUnknownNeWithAFailedEntry() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            assertTrue(TEServiceManager.getInstance().getServices(IFileRegisterer.class.getName()).stream()
                .anyMatch(E2EIPActivator.class::isInstance));
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEE2EURLMgrTask.class);
            QAsnGetFuncURLReq req = new QAsnGetFuncURLReq();
            req.u2100UserName = "admin".getBytes();
            req.u2100ServerIP = "127.0.0.1".getBytes();
            QAsnFuncResInfo res = new QAsnFuncResInfo();
            res.neID = 99;
            res.funcID = 7;
            req.funcResList.add(res);
            FStruEncoder enc = new FStruEncoder();
            req.serialize(enc);
            HttpResponse<byte[]> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
                .header("X-Cmd-Code", String.valueOf(0xb00820))
                .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
                .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
                .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray())).build(),
                HttpResponse.BodyHandlers.ofByteArray());
            assertEquals(200, reply.statusCode());
            QAsnGetFuncURLRsp rsp = new QAsnGetFuncURLRsp();
            rsp.deserialize(new FStruDecoder(reply.body()));
            assertEquals(1, rsp.urlList.size());
            QAsnFuncURLInfo url = rsp.urlList.get(0);
            assertEquals(99, url.funcRes.neID);
            assertFalse(url.result.isSuccess);
            assertEquals(0x41012e21, url.result.retCode.intValue());
            assertEquals(0, url.url.length);
        } finally {
            main.stop();
            controller.stop(0);
            for (String setting : SETTINGS) {
                System.clearProperty(setting);
            }
        }
    }
}
