package com.huawei.vmf.adapter.inventory.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.boot.VmfDevice;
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
 * The part's REST servlets in the start: the NE information resource answers the devices the program's device
 * service knows (NE 7, of the stand-in type, as the NE manager records it), in the order asked and without the
 * unknown ones (NE 999: none); a request without a body is refused.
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
        VmfDevice.record(7, "127.0.0.2");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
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
        HttpResponse<String> rsp = post("/rest/inventory/v1/getneinfo", "{\"neids\":[{\"neid\":7},{\"neid\":999}]}");
        assertEquals(200, rsp.statusCode(), rsp.body());
        assertTrue(rsp.body().contains("\"devName\":\"PE-7\""), rsp.body());
        assertTrue(rsp.body().contains("\"devIP\":\"127.0.0.2\""), rsp.body());
        assertTrue(!rsp.body().contains("\"devID\":999"), rsp.body());
    }

    @Test
    void requestWithoutBodyIsRefused() throws Exception {
        assertEquals(400, post("/rest/inventory/v1/getneinfo", "").statusCode());
    }
}
