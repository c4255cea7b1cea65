package com.huawei.bsp.biz.auth.intercept;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * AuthorizeFilter in the started program, with local checking switched on by an enable_local file and
 * the patterns of an app_define.json; a loopback server stands in for the session/token service.
 * FilterSupport reads its settings once, so this must be the first use of it in the JVM.
 */
class AuthorizeFilterTest {
    /**
     * The system properties cleared again in stop.
     */
    private static final String[] SETTINGS = {"OSS_PUB_ROOT", "APP_ROOT", "roa.rest.host", "roa.rest.port"};

    @TempDir
    static Path dir;

    /**
     * Serves the two verify endpoints the filter calls; each reply body is "true" or "false".
     */
    private static HttpServer ssm;

    private static Main main;

    /**
     * One client for every request. By default it does not follow redirects, so a 302 is seen as
     * it is.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /** The servlet behind the guarded paths: echoes the user headers it sees. */
    public static class Echo extends HttpServlet {
        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse rsp) throws IOException {
            rsp.getWriter().write("ok " + req.getHeader("x-user-id") + " " + req.getHeader("x-user-role"));
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // The filter's files sit under Bus-1.0/pub below OSS_PUB_ROOT; enable_local is written
        // empty.
        Path pub = Files.createDirectories(dir.resolve("pub/Bus-1.0/pub"));
        Files.writeString(pub.resolve("enable_local"), "");
        Files.writeString(pub.resolve("login_define.json"), "{\"url\":\"/sso/login\"}");
        Path app = Files.createDirectories(dir.resolve("app/pub"));
        // A plain pattern marks an internal path, "!" an export path and "!!" a whitelisted one.
        Files.writeString(app.resolve("app_define.json"),
            "{\"process\":{\"patterns\":[\"/plat/data\",\"!/plat/portal\",\"!!/plat/portal/public\"]}}");

        ssm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Reports "true" only when the x-service-token header is exactly "good".
        ssm.createContext("/rest/plat/ssm/v1/authorization/verify",
            ex -> reply(ex, String.valueOf("good".equals(ex.getRequestHeaders().getFirst("x-service-token")))));
        // Valid only for the exact cookie bspsession=s1. In that case it also returns x-user-id
        // "admin", which is the header the servlet is expected to see.
        ssm.createContext("/rest/plat/ssm/v1/sessions/verify", ex -> {
            boolean valid = "bspsession=s1".equals(ex.getRequestHeaders().getFirst("Cookie"));
            if (valid) {
                ex.getResponseHeaders().add("x-user-id", "admin");
            }
            reply(ex, String.valueOf(valid));
        });
        ssm.start();

        System.setProperty("OSS_PUB_ROOT", dir.resolve("pub").toString());
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(ssm.getAddress().getPort()));
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the program pick a free port, which get reads back through main.getPort.
        settings.setProperty("http.port", "0");
        // this part's filter (as netmgr.properties lists it) without the other parts' filters
        settings.setProperty("parts", "024_auth,authtest");
        // The value is the servlet class name followed by the paths it serves.
        settings.setProperty("authtest.servlets", Echo.class.getName() + " /plat/* /rest/*");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        // main is null if start threw, so only a started program is stopped.
        if (main != null) {
            main.stop();
        }
        ssm.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /**
     * Answers 200 with the UTF-8 body and its exact byte length.
     */
    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The headers are name/value pairs in order. They are passed to the builder only when at least
     * one pair is given.
     */
    private static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + path));
        if (headers.length > 0) {
            req.headers(headers);
        }
        return CLIENT.send(req.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void internalPathNeedsValidServiceToken() throws Exception {
        HttpResponse<String> refused = get("/plat/data/items", "x-service-token", "forged");
        assertEquals(400, refused.statusCode());
        assertEquals("{\"exceptionId\":\"ssm.token.invalid\"}", refused.body());

        HttpResponse<String> passed = get("/plat/data/items", "x-service-token", "good");
        assertEquals(200, passed.statusCode());
    }

    @Test
    void exportPathNeedsSessionAndTakesUserHeadersOnlyFromSessionService() throws Exception {
        HttpResponse<String> browser = get("/plat/portal/home?a=1");
        assertEquals(302, browser.statusCode());
        // The login URL comes from login_define.json. The service parameter is the path plus
        // query, URL-encoded: "/" becomes %2F, "?" %3F and "=" %3D.
        assertEquals("/sso/login?service=%2Fplat%2Fportal%2Fhome%3Fa%3D1",
            browser.headers().firstValue("Location").orElse(""));
        // A request marked as XMLHttpRequest gets 401 instead of a redirect.
        assertEquals(401, get("/plat/portal/home", "X-Requested-With", "XMLHttpRequest").statusCode());
        // a service token does not open an export path
        assertEquals(302, get("/plat/portal/home", "x-service-token", "good").statusCode());

        // Both user headers from the client are forged. x-user-id is replaced by "admin" from the
        // session service, and x-user-role becomes null because that service sent none.
        HttpResponse<String> session = get("/plat/portal/home", "Cookie", "bspsession=s1",
            "x-user-id", "forged", "x-user-role", "forged");
        assertEquals(200, session.statusCode());
        assertEquals("ok admin null", session.body());
    }

    @Test
    void whitelistedBuiltInAndUnlistedPaths() throws Exception {
        // "!!" beats the shorter "!/plat/portal" prefix; the service's own verify paths stay open
        assertEquals(200, get("/plat/portal/public/logo").statusCode());
        // The verify paths must stay open, or the filter's own calls to the session service would
        // be blocked.
        assertEquals(200, get("/rest/plat/ssm/v1/sessions/verify").statusCode());
        // An unlisted path is answered 404.
        assertEquals(404, get("/plat/unlisted").statusCode());
        // fullwidth solidus folds to "/" before matching
        assertEquals("/plat/data", FilterSupport.getMatchPattern("\uff0fplat\uff0fdata").getPath());
    }
}
