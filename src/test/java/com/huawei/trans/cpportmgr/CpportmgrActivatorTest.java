package com.huawei.trans.cpportmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.security.WebLogin;
import com.huawei.trans.cpportmgr.impl.netconf.TENetconfProcForSingleV8;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TESubrackServiceImpl;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The control-plane port manager in the started program: its activator publishes the CP, port and subrack services
 * and the single-NE NETCONF operator (the part's Spring bean, its client factory the program's) with TEServiceManager;
 * its NE boards servlet answers behind 060's login.
 */
class CpportmgrActivatorTest {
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
        TEServiceManager services = TEServiceManager.getInstance();
        assertInstanceOf(TECPServiceImpl.class, services.getService(ICPService.class));
        assertInstanceOf(TEPortServiceImpl.class, services.getService(IPortService.class));
        assertInstanceOf(TESubrackServiceImpl.class, services.getService(ISubrackService.class));
        assertInstanceOf(TENetconfProcForSingleV8.class, services.getService(Iv8NetconfOperForSingle.class));
    }

    @Test
    void neBoardsServletRefusesARequestWithoutNe() throws Exception {
        String weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";
        HttpClient client = WebLogin.login(weblct);

        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(weblct + "getNEBoardsServlet"))
            .build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("<resultType resType=\"OPER_NOK\"/>"), response.body());
    }
}
