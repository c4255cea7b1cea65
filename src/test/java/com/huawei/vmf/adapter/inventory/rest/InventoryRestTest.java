package com.huawei.vmf.adapter.inventory.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The part's REST servlets in the start: the NE information resource answers the devices the device service knows,
 * in the order asked and without the unknown ones; a request without a body is refused. The device service is the
 * test's (it comes with a later part).
 */
class InventoryRestTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home", "roa.rest.host",
        "roa.rest.port"};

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
        DevSysInfo ne = new DevSysInfo();
        ne.setDevID(7);
        ne.setDevName("PE7");
        ne.setDevIP("10.1.1.7");
        main.getApplicationContext().registerBean("deviceServiceBean", IDeviceService.class,
            () -> (IDeviceService) Proxy.newProxyInstance(IDeviceService.class.getClassLoader(),
                new Class<?>[] {IDeviceService.class}, (proxy, method, args) -> "getDevices".equals(method.getName())
                    ? Collections.singletonList(ne) : null));
    }

    @AfterAll
    static void stop() {
        main.stop();
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<String> post(String path, String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort()
            + path)).POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void neInfoOfKnownDevicesIsAnswered() throws Exception {
        HttpResponse<String> rsp = post("/rest/inventory/v1/getneinfo", "{\"neids\":[{\"neid\":7},{\"neid\":8}]}");
        assertEquals(200, rsp.statusCode(), rsp.body());
        assertTrue(rsp.body().contains("\"devName\":\"PE7\""), rsp.body());
        assertTrue(rsp.body().contains("\"devIP\":\"10.1.1.7\""), rsp.body());
        assertTrue(!rsp.body().contains("\"devID\":8"), rsp.body());
    }

    @Test
    void requestWithoutBodyIsRefused() throws Exception {
        assertEquals(400, post("/rest/inventory/v1/getneinfo", "").statusCode());
    }
}
