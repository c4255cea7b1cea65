package com.huawei.nglct.teneexplorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.security.WebLogin;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * 053's servlets in the started program (V8 status, stand-alone), behind 060's login, for an NE that the NE list
 * holds: the NE explorer serves a function of the NE from the shipped common function description, the dispatch
 * servlet sends an FDN's port to the Ethernet interface page, and the web-trans process group resource answers as
 * JSON. The NE list service of the V8 trans instance (of a later part) is the test's own, as in 060's tests.
 */
class TEExplorerServletsTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final int NEID = 53;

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
        // the platform's owner service: the owner groups of the web-trans processes (4045)
        controller.createContext("/rest/svc/neam/v2/owner/ownertype/4045", ex -> {
            byte[] body = "[{\"ownerhandle\":\"1\",\"ownergroup\":\"group-a\"}]".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        main = Main.start(settings);
        weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";

        DevSysInfo info = new DevSysInfo();
        info.setDevID(NEID);
        info.setDevPhyID(0x00090053);
        info.setDevName("ne-53");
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

    private static HttpResponse<String> get(String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(weblct + path)).build(),
            HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void explorerServesAFunctionOfTheNe() throws Exception {
        HttpResponse<String> response = get("neExlorerServlet?sfid=65537&neid=" + NEID + "&inputdata="
            + URLEncoder.encode("<datainterface/>", StandardCharsets.UTF_8));
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<error-message errorcode=\"0\"")
            && response.body().contains("name=\"never\" value=\"5.21.17.1\""), response.body());
    }

    @Test
    void explorerRefusesAnNeTheListLacks() throws Exception {
        HttpResponse<String> response = get("neExlorerServlet?sfid=65537&neid=99&inputdata="
            + URLEncoder.encode("<datainterface/>", StandardCharsets.UTF_8));
        assertTrue(response.body().contains("<error-message errorcode=\"1090629639\""), response.body());
    }

    @Test
    void dispatchSendsThePortToTheEthernetInterfacePage() throws Exception {
        HttpResponse<String> response = get("dispatchServlet?neid=" + NEID + "&fdn="
            + URLEncoder.encode("NE=53,FR=1,S=3,PP=||2|", StandardCharsets.UTF_8));
        assertEquals(302, response.statusCode());
        assertTrue(response.headers().firstValue("Location").orElse("")
            .contains("/nemgr/ip/e2e/page/ethinterface/ethinterface.html?&neid=53&slotid=3&portid=2"));
    }

    @Test
    void processGroupOfTheNeIsJson() throws Exception {
        HttpResponse<String> response = get("neWebtransProcGroupRestServlet?neID=" + NEID);
        assertEquals(200, response.statusCode());
        assertEquals("{\"procID\":4045,\"procHandle\":1,\"group\":\"group-a\"}", response.body());
    }
}
