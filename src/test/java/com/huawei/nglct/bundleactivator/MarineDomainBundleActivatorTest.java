package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.TEMarineQuickFaultTask;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.security.WebLogin;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * The marine domain bundle in the started program (V8 status, stand-alone), for an NE the NE list holds: the OTDR
 * graph servlet answers with the data points and spans its code reads from a trace file, and refuses a file the NE
 * has not; the NE's current time is served; the quick fault task (registered by the activator only in an integrated deployment, so the test
 * registers it as it would) answers from the message bus.
 */
class MarineDomainBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int NEID = 68;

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
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineQuickFaultTask.class);

        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(0x00090068);
        info.setDevName("ne-68");
        info.setDevTypeID(61);
        info.setDevProductName("SLM");
        info.setDevProductVersion("5.61.01.10");
        TETransNE ne = new TETransNE(info);
        BundleContext context = main.getFramework().getBundleContext();
        Object neList = Proxy.newProxyInstance(INEListService.class.getClassLoader(),
            new Class<?>[] {INEListService.class},
            (proxy, method, args) -> "getNE".equals(method.getName()) && Integer.valueOf(NEID).equals(args[0]) ? ne : null);
        context.registerService(INEListService.class.getName(), neList,
            FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100)));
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

    private static HttpResponse<String> post(String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(weblct + path)).POST(HttpRequest.BodyPublishers.noBody())
            .build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof MarineDomainBundleActivator));
    }

    @Test
    void graphOfATraceFile() throws Exception {
        String fileName = "1_mid_test.sor";
        File folder = new File(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(NEID)));
        folder.mkdirs();
        File file = new File(folder, fileName);
        Files.write(file.toPath(), traceFile(new int[] {2000, 3000, 3000, 1000}));
        HttpResponse<String> response = post("xmldata?fileName=" + fileName + "&neID=" + NEID);
        file.delete();
        folder.delete();
        assertEquals(200, response.statusCode());
        // points -2000 -3000 -3000 -1000 in units of 1000: -2, then differences -1 . 1
        assertTrue(response.body().contains("<param name=\"totalPointCount\" value=\"4\"/>")
            && response.body().contains("<param name=\"curvinfo\" value=\"-2 -1 . 1\"/>")
            && response.body().contains("<param name=\"spanid\" value=\"0\"/><param name=\"spanLength\" value=\"50.000004\"/>"),
            response.body());
    }

    @Test
    void graphOfAMissingFileIsRefused() throws Exception {
        HttpResponse<String> response = post("xmldata?fileName=2_mid_none.sor&neID=" + NEID);
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("errorcode=\"1090781211\""), response.body());
    }

    @Test
    void currentTimeOfTheNe() throws Exception {
        HttpResponse<String> response = post("getCurrentTimeString?neID=" + NEID);
        assertEquals(200, response.statusCode());
        assertTrue(response.body().matches("(?s).*name=\"timeformatstr\" value=\"\\d{4}-\\d{2}-\\d{2} [0-9:]{8}\".*"),
            response.body());
    }

    @Test
    void quickFaultRunFlagOverTheBus() throws Exception {
        AsnGetMarineQuickFaultRunFlagReq req = new AsnGetMarineQuickFaultRunFlagReq();
        req.userID = BigInteger.ONE;
        AsnGetMarineQuickFaultRunFlagRsp rsp = send(2181239, req, new AsnGetMarineQuickFaultRunFlagRsp());
        assertTrue(rsp.result.isSuccess);
        // no stored configuration here (the NE manager's database service comes with an integrated deployment)
        assertEquals(BigInteger.ZERO, rsp.runFlag);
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

    /** A trace file (little-endian blocks): the map, the line monitoring block with one span, the data points. */
    private static byte[] traceFile(int[] points) {
        Le slm = new Le().str("SpecProp").chars("SL").chars("IN").i32(-100).i32(-200).i32(10).i32(1000)
            .chars("PN").i16(7).chars("AV").i32(1).i16(1)
            .i16(1).i32(50000).i16(200).i32(146800).str("G652").i32(0).i32(100).i32(50).i16(180);
        Le dpts = new Le().str("DataPts").i32(points.length).i16(1).i32(points.length).i16(1);
        for (int point : points) {
            dpts.i16(point);
        }
        Le map = new Le().str("Map").i16(100).i32(0).i16(3).str("SpecProp").i16(100).i32(slm.size())
            .str("DataPts").i16(100).i32(dpts.size());
        int mapSize = map.size();
        map = new Le().str("Map").i16(100).i32(mapSize).i16(3).str("SpecProp").i16(100).i32(slm.size())
            .str("DataPts").i16(100).i32(dpts.size());
        return new Le().bytes(map.out.toByteArray()).bytes(slm.out.toByteArray()).bytes(dpts.out.toByteArray())
            .out.toByteArray();
    }

    private static class Le {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Le i16(int value) {
            out.write(value);
            out.write(value >> 8);
            return this;
        }

        Le i32(int value) {
            return i16(value).i16(value >> 16);
        }

        Le chars(String text) {
            return bytes(text.getBytes(StandardCharsets.US_ASCII));
        }

        Le str(String text) {
            chars(text);
            out.write(0);
            return this;
        }

        Le bytes(byte[] data) {
            out.writeBytes(data);
            return this;
        }

        int size() {
            return out.size();
        }
    }
}
