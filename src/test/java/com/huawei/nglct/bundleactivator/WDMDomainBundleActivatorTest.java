package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.nemgr.wdm.TEWDMDomainFileProvider;
import com.huawei.nglct.security.WebLogin;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * The WDM domain bundle in the started program (V8 status, stand-alone): its activator publishes its file provider
 * and its file registerer; behind 060's login its bit-test picture servlet answers the PRBS chart of a port of an NE
 * that the NE list holds, and its report servlet the PRBS test report as a PDF (the NE list service of the V8
 * trans instance, of a later part, is the test's own, as in 053's tests).
 */
class WDMDomainBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int NEID = 50;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static HttpClient client;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);

        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(0x00090050);
        info.setDevName("ne-50");
        info.setDevTypeID(1992);
        info.setDevProductName("OSN 1800");
        info.setDevProductVersion("5.21.17.10");
        TETransNE ne = new TETransNE(info);
        BundleContext context = main.getFramework().getBundleContext();
        Object neList = Proxy.newProxyInstance(INEListService.class.getClassLoader(),
            new Class<?>[] {INEListService.class},
            (proxy, method, args) -> "getNE".equals(method.getName()) && Integer.valueOf(NEID).equals(args[0]) ? ne : null);
        context.registerService(INEListService.class.getName(), neList,
            FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, 100)));

        client = WebLogin.login("http://127.0.0.1:" + main.getPort() + "/weblct/");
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
    void activatorPublishesItsFileProviderAndRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TEWDMDomainFileProvider));
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof WDMDomainBundleActivator));
    }

    @Test
    void bitTestPictureOfAPortOfTheNe() throws Exception {
        HttpResponse<byte[]> response = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + main.getPort() + "/weblct/wdmDownLoadBitPic?neid=" + NEID + "&slotid=3&port=1")).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, response.statusCode());
        assertEquals("attachment;filename=prbs.jpg", response.headers().firstValue("Content-disposition").orElse(""));
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(response.body()));
        assertNotNull(picture);
    }

    @Test
    void prbsReportOfAPortOfTheNeAsPdf() throws Exception {
        HttpResponse<byte[]> response = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:"
            + main.getPort() + "/weblct/wdmPrbsRptExportServlet?neid=" + NEID + "&slotid=3&port=1")).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, response.statusCode());
        assertEquals("application/pdf", response.headers().firstValue("Content-Type").orElse(""));
        assertTrue(new String(response.body(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
