package com.huawei.u2020.u2020ipcommon.cbb.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The licence filter in the start's servlet container: a request on the paths it guards asks the
 * platform's licence service for the sold licences and is refused, since the service (a path of the
 * main controller stand-in here) never reports the required one. The token filter before it lets the
 * request through by a no-auth rule in its rule files.
 */
class LicenseFilterTest {
    /**
     * These properties are changed by the tests. Their earlier values are saved in setUp and put
     * back in tearDown, and any that were unset before are cleared again.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "roa.rest.host", "roa.rest.port", "ds.AllowSystemExit"};

    @TempDir
    static Path dir;

    /**
     * Properties cannot hold nulls, so an unset property is simply absent here; tearDown reads
     * that absence as "clear it".
     */
    private static final Properties SAVED = new Properties();

    /**
     * The licence handler runs on server threads while the test reads the list, so a copy-on-write
     * list is used.
     */
    private static final List<String> ASKED = new CopyOnWriteArrayList<>();

    private static HttpServer licenceService;

    @BeforeAll
    static void setUp() throws Exception {
        for (String name : SETTINGS) {
            if (System.getProperty(name) != null) {
                SAVED.setProperty(name, System.getProperty(name));
            }
        }
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        // The rule files must exist under APP_ROOT before Main.start reads them. right.json ties
        // GET on the items path to the action items.read, and policy.json gives that action its
        // rule.
        Path auth = Files.createDirectories(dir.resolve("app/etc/authconf/auth"));
        Files.writeString(auth.resolve("right.json"),
            "[{\"uriPattern\": \"/rest/ipcommon/v1/items\", \"method\": \"GET\", \"action\": \"items.read\"}]");
        Files.writeString(auth.resolve("policy.json"), "{\"items.read\": \"@@@\"}");

        // at the platform's main controller, which also gives the bus set-up its event subscriptions (else it waits
        // for them)
        licenceService = MainControllerStandIn.start();
        // Every path under /rest/plat/license/ gets a 200 with an empty JSON object, so no sold
        // licence is ever reported and the filter must refuse.
        licenceService.createContext("/rest/plat/license/", exchange -> {
            ASKED.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] noSales = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, noSales.length);
            exchange.getResponseBody().write(noSales);
            exchange.close();
        });
        System.setProperty("ds.AllowSystemExit", "true");
    }

    @AfterAll
    static void tearDown() {
        licenceService.stop(0);
        for (String name : SETTINGS) {
            if (SAVED.getProperty(name) != null) {
                System.setProperty(name, SAVED.getProperty(name));
            } else {
                System.clearProperty(name);
            }
        }
        // These three properties are not in SETTINGS, so they are not restored; they are cleared
        // here so they do not carry into later test classes.
        for (String name : new String[] {"imap.home", "imap.config", "ds.config.home"}) {
            System.clearProperty(name);
        }
    }

    @Test
    void guardedRequestIsRefusedWithoutTheLicence() throws Exception {
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 gives a free port; the actual one is read back with main.getPort() to build the
        // request URL.
        settings.setProperty("http.port", "0");
        settings.setProperty("parts", settings.getProperty("parts") + ",ipcommontest");
        settings.setProperty("ipcommontest.servlets", ItemsServlet.class.getName() + " /rest/ipcommon/*");
        Main main = Main.start(settings);
        try {
            HttpResponse<String> refused = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + main.getPort() + "/rest/ipcommon/v1/items")).build(),
                HttpResponse.BodyHandlers.ofString());

            // The refusal comes back as a 500 whose body names no_license. The absence of items
            // shows the servlet never wrote its body.
            assertEquals(500, refused.statusCode());
            assertTrue(refused.body().contains("no_license"), refused.body());
            assertFalse(refused.body().contains("items"), refused.body());
            // Exactly one licence lookup is made for this request: a GET on the sales path.
            assertEquals(List.of("GET /rest/plat/license/v1/sales"), ASKED);
        } finally {
            // The server is stopped even when an assertion fails, so its port and threads do not
            // outlive the test.
            main.stop();
        }
    }

    @Test
    void excludedPathsByMethodAndPattern() {
        // Entries are separated by commas, and an optional method comes before the pattern,
        // separated by a space. The empty entry between the two commas is skipped, which leaves
        // two entries.
        List<UriMethod> excluded = UriMethod.build("GET /rest/ipcommon/v1/open/.*,,/rest/ipcommon/v1/health");
        assertEquals(2, excluded.size());
        // The method is compared without regard to case, and the path is matched as a regular
        // expression, here open/.* matching open/a.
        assertTrue(excluded.get(0).match("get", "/rest/ipcommon/v1/open/a"));
        assertFalse(excluded.get(0).match("POST", "/rest/ipcommon/v1/open/a"));
        assertFalse(excluded.get(0).match("GET", "/rest/ipcommon/v1/items"));
        // An entry with no method matches the path under any method.
        assertTrue(excluded.get(1).match("DELETE", "/rest/ipcommon/v1/health"));
    }

    /**
     * Stands for a licensed REST service of the IP parts.
     */
    public static class ItemsServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            // This body text is what the refused response must not contain.
            response.getWriter().write("items");
        }
    }
}
