package org.apache.jsp.e2e.multifeature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The precompiled multi-feature E2E page at the start: the page script gets the request's device values,
 * encoded for the page, the device type cut to word characters and hyphens.
 */
class MultifeatureHtmlJspTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void pageIsServedWithTheRequestValues() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
                "http://127.0.0.1:" + main.getPort() + "/e2e/multifeature/multifeaturehtml.jsp?primaryIP=10.1.1.1"
                    + "&devName=R%3Cb%3E&deviceType=NE40E%20X8%3B&featureName=ospf&preLoadFlag=true")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals(200, page.statusCode());
            String body = page.body();
            assertTrue(body.contains("var g_E2E_deviceIp = '10.1.1.1';"), body);
            assertTrue(body.contains("var devName = 'R&lt;b&gt;';"), body);
            assertTrue(body.contains("var g_E2E_deviceType = 'NE40EX8';"), body);
            assertTrue(body.contains("var g_E2E_featureName = 'ospf';"), body);
            assertTrue(body.contains("if(\"true\" == \"true\")"), body);
            // a value not given is written as null
            assertTrue(body.contains("var g_E2E_vrId = 'null';"), body);
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
