package com.huawei.uflight.view.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The view filters at the uflight pages of the start: a page request without a security token is
 * refused (404) by SecurityTokenFilter, one whose token the platform's session service confirms (a loopback
 * HTTPS server at the router address) is served; static resources pass without a token and get cache headers.
 */
class SecurityTokenFilterTest {
    /**
     * Cleared one by one in stop, after the servers have been shut down.
     */
    private static final String[] SETTINGS = {"APP_CONF_FILE", "PROCESS_NAME", "IR_TRUST_CERT", "ds.AllowSystemExit",
        "imap.home", "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};

    @TempDir
    static Path dir;

    private static HttpsServer sessions;

    private static Main main;

    private static HttpServer controller;

    /** The pages and resources under /uflight/. */
    public static class PageServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // Echoes the path after the servlet mapping, so /uflight/index.html gives "content of
            // /index.html".
            resp.getWriter().write("content of " + req.getPathInfo());
        }
    }

    /**
     * Runs keytool from the running JDK's bin directory with stderr merged into stdout; any
     * nonzero exit fails setup.
     */
    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @BeforeAll
    static void start() throws Exception {
        Path store = dir.resolve("ir.p12");
        Path pem = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit");
        // Exports the certificate alone as PEM, which becomes the file named by IR_TRUST_CERT.
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are set; null trust managers and a null random source fall back to the
        // JDK defaults.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port, which is read back when app_version.json is written.
        sessions = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sessions.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // the session service confirms the token "good" of the terminal 127.0.0.1
        sessions.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            boolean valid = "good".equals(ex.getRequestHeaders().getFirst("x-service-token"))
                && "127.0.0.1".equals(ex.getRequestHeaders().getFirst("x-terminal"));
            byte[] reply = String.valueOf(valid).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        sessions.start();

        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"uflighttest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "uflighttest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
        System.setProperty("ds.AllowSystemExit", "true");
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 makes the start bind a free port, which get reads back through main.getPort.
        settings.setProperty("http.port", "0");
        // Removes every ",114_uflight" and appends it once, followed by uflighttest; for example
        // "a,114_uflight,b" becomes "a,b,114_uflight,uflighttest".
        settings.setProperty("parts",
            settings.getProperty("parts").replace(",114_uflight", "") + ",114_uflight,uflighttest");
        settings.setProperty("114_uflight.servlets", "com.huawei.uflight.mrb.MrbServlet /rest/mrb/v1/*");
        settings.setProperty("114_uflight.filters", "com.huawei.uflight.view.filter.TalcSrvTrackerFilter /*,"
            + "com.huawei.uflight.view.filter.SecurityTokenFilter /uflight/*,"
            + "com.huawei.uflight.view.filter.CacheFilter /uflight/*");
        settings.setProperty("uflighttest.servlets", PageServlet.class.getName() + " /uflight/*");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        // Null when Main.start threw, so stop skips it and still shuts down the servers.
        if (main != null) {
            main.stop();
        }
        sessions.stop(0);
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + path));
        // headers takes name-value pairs and rejects an empty array, hence the guard.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void pageWithoutTokenIsRefusedAndWithAConfirmedTokenServed() throws Exception {
        // A request without a token is refused with 404, not 401 or 403.
        assertEquals(404, get("/uflight/index.html").statusCode());
        assertEquals(404, get("/uflight/index.html", "token", "forged").statusCode());

        HttpResponse<String> served = get("/uflight/index.html", "token", "good");
        assertEquals(200, served.statusCode());
        // The body shows that PageServlet ran with path /index.html.
        assertEquals("content of /index.html", served.body());
    }

    @Test
    void pageIsCheckedAgainstTheAddressItComesFromAndNotAForwardingHeader() throws Exception {
        assertEquals(200, get("/uflight/index.html", "token", "good", "x-forwarded-for", "10.0.0.9").statusCode());
    }

    @Test
    void staticResourcesPassWithoutTokenAndAreCached() throws Exception {
        // No token is sent; the 200 also relies on PageServlet answering any path under /uflight/.
        HttpResponse<String> script = get("/uflight/jse/jse.js");
        assertEquals(200, script.statusCode());
        // 86400 seconds is one day.
        assertEquals("max-age=86400", script.headers().firstValue("Cache-Control").orElse(null));
        // The ETag is the request path in double quotes.
        assertEquals("\"/uflight/jse/jse.js\"", script.headers().firstValue("ETag").orElse(null));
    }
}
