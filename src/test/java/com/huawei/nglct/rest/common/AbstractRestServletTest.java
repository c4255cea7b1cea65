package com.huawei.nglct.rest.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.security.WebLogin;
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
 * A REST servlet of the start (the DAS port state resource, behind 060's login) refuses a request for an NE the NE
 * list does not hold with 400 and the error as JSON, before any business process. The login is a first login
 * of the shipped first user through TSLoginCheck (WebLogin).
 */
class AbstractRestServletTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void missingNeIsRefused() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            String weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";
            HttpClient client = WebLogin.login(weblct);
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(
                URI.create(weblct + "portStateRestServlet?neid=99")).build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(400, response.statusCode());
            assertEquals("\"error:\\\"The ne is null, neid:99\\\"\"", response.body());
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
