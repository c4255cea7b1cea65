package com.huawei.uflight.mrb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.frameutil.asn.AsnGetHostInfoRsp;
import com.huawei.commextend.frameutil.asn.AsnNullReq;
import com.huawei.commextend.impl.frameutil.NemgrStateEventTask;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MrbServlet at the MRB path of the start: a message the bus router forwards over HTTP reaches the task
 * registered for its command in the addressed process, and the task's reply is the HTTP response. The
 * app's authorization rules (028's AuthFilter guards /rest/*) let the router's messages in without a token.
 */
class MrbServletTest {
    private static final String[] SETTINGS = {"APP_ROOT", "ds.AllowSystemExit", "imap.home", "imap.config",
        "ds.config.home"};

    private static final ProcessInfo SERVER = new ProcessInfo((char) 2100, (char) 1);

    @TempDir
    static Path dir;

    private static Main main;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        Path auth = Files.createDirectories(dir.resolve("app/etc/authconf/auth"));
        Files.writeString(auth.resolve("right.json"),
            "[{\"uriPattern\": \"/rest/mrb/v1/message\", \"method\": \"POST\", \"action\": \"mrb.message\"}]");
        Files.writeString(auth.resolve("policy.json"), "{\"mrb.message\": \"@@@\"}");

        Path config = Files.writeString(dir.resolve("taskmgr.xml"),
            "<TaskMgrs><TaskMgr id=\"0\" name=\"FrameTask\" threadnum=\"2\"/></TaskMgrs>");
        TaskDispatcherMgr.getInstance(SERVER).init(config.toString());
        CommonUtil.addNEMgrStateListener(SERVER);

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        settings.setProperty("parts", settings.getProperty("parts").replace(",114_uflight", "") + ",114_uflight");
        settings.setProperty("114_uflight.servlets", "com.huawei.uflight.mrb.MrbServlet /rest/mrb/v1/*");
        settings.setProperty("114_uflight.filters", "com.huawei.uflight.view.filter.TalcSrvTrackerFilter /*,"
            + "com.huawei.uflight.view.filter.SecurityTokenFilter /uflight/*,"
            + "com.huawei.uflight.view.filter.CacheFilter /uflight/*");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        TaskDispatcherMgr.removeTaskMgr(SERVER);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<byte[]> post(int cmdCode, byte[] body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101")
            .header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", String.valueOf((int) SERVER.getProcID()))
            .header("X-Receiver-ProcHandle", String.valueOf((int) SERVER.getProcHandle()))
            .POST(HttpRequest.BodyPublishers.ofByteArray(body))
            .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void commandReachesItsTaskAndTheTaskReplyIsTheResponse() throws Exception {
        AsnNullReq req = new AsnNullReq();
        req.userID = BigInteger.ONE;
        FStruEncoder enc = new FStruEncoder();
        req.serialize(enc);

        HttpResponse<byte[]> response = post(NemgrStateEventTask.FRAMECMDCODE_GET_HOST_NAME, enc.toByteArray());
        assertEquals(200, response.statusCode());
        assertEquals("0", response.headers().firstValue("X-Result").orElse(null));
        AsnGetHostInfoRsp rsp = new AsnGetHostInfoRsp();
        rsp.deserialize(new FStruDecoder(response.body()));
        assertEquals(BigInteger.ZERO, rsp.result);
        assertArrayEquals(InetAddress.getLocalHost().getHostName().getBytes(StandardCharsets.UTF_8), rsp.hostName);
    }

    @Test
    void undeliverableCommandGetsTheServletError() throws Exception {
        assertEquals(501, post(0x7FFF0001, new byte[0]).statusCode());
    }
}
