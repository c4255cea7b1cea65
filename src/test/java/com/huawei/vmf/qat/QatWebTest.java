/*
 * Starts a loopback HTTPS session service with a fresh EC certificate and writes an app config
 * pointing the router address at it. It then boots Main with two test servlets added as a
 * "qattest" part, and registers the xpath and method-listing services on JsonRpcServerRegister.
 * Each test sends plain HTTP requests to Main's dynamic port with cookies whose token the session
 * service confirms ("good") or refuses ("forged"). Setup sets system properties that stop() clears
 * by name after all tests.
 */
package com.huawei.vmf.qat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.vmf.qat.common.advice.VMTSecurityInterceptor;
import com.huawei.vmf.qat.common.json.JsonRpcServerListMethod;
import com.huawei.vmf.qat.common.json.JsonRpcServerListMethodImpl;
import com.huawei.vmf.qat.common.json.JsonRpcServerRegister;
import com.huawei.vmf.qat.common.xpath.IQueryXpath;
import com.huawei.vmf.qat.common.xpath.QueryXpathImpl;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpServer;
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
import java.util.LinkedHashMap;
import java.util.Map;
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
 * 141_qat at the start: its JSON-RPC servlet answers calls to the services registered through
 * JsonRpcServerRegister, its xpath servlet answers from the xpath files, and its filters guard the VMT
 * pages (060's V8 token check in front): no token is refused (404), a dynamic request whose token the platform's session service does
 * not confirm (a loopback HTTPS server at the router address) gets the session-overtime answer, one it
 * confirms reaches the page.
 */
class QatWebTest {
    /**
     * stop() clears every name here, whether or not this class set it; a property newly set in
     * setup must be added here or it outlives the tests.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "_APP_SHARE_DIR", "APP_CONF_FILE", "PROCESS_NAME",
        "IR_TRUST_CERT", "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home", "roa.rest.host",
        "roa.rest.port"};

    /**
     * Parses the JSON-RPC response bodies in the tests.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Static, so one folder serves all tests: keystore, PEM certificate, app config, and the app
     * and share roots with their xpath files.
     */
    @TempDir
    static Path dir;

    /**
     * The session service; it exists only after startSessionService has run, hence the null check
     * in stop().
     */
    private static HttpsServer sessions;

    private static HttpServer controller;

    /**
     * Stays null if setup fails before Main.start; stop() checks for that.
     */
    private static Main main;

    /** A dynamic VMT page behind the filters. */
    public static class PageServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // The filter test compares this exact body, so seeing it proves the request passed the
            // filters.
            resp.getWriter().write("page served");
        }
    }

    /** A VMT request that answers the user it is made for. */
    public static class UserServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // The tests expect "7" here for a confirmed session (the user the session service
            // names) and "-1" for a forged one.
            resp.getWriter().write(HttpReqUtil.getUserId(req, resp));
        }
    }

    private static void keytool(String... args) throws Exception {
        // The command is keytool's path followed by the arguments shifted by one: 10 arguments
        // give an 11-slot array.
        String[] cmd = new String[args.length + 1];
        // Uses the keytool of the running JDK, so no keytool on the PATH is needed.
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        // Stderr is merged into stdout; only the exit code is checked, and any non-zero exit fails
        // setup.
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /**
     * Must run before Main.start, since it sets APP_CONF_FILE, PROCESS_NAME and IR_TRUST_CERT that
     * the started app is launched with.
     */
    private static void startSessionService() throws Exception {
        Path store = dir.resolve("ir.p12");
        Path pem = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.toString(),
            "-storepass", "changeit");
        // Exports the certificate as PEM (-rfc); IR_TRUST_CERT points at this file.
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", store.toString(), "-storepass", "changeit",
            "-file", pem.toString());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the JDK defaults; only the key managers
        // matter for a server.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Port 0 takes a free ephemeral port, read back when the app config is written; backlog 0
        // means the system default.
        sessions = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sessions.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // the session service confirms the token "good" (user 7)
        sessions.createContext("/rest/plat/ssm/v1/authorization/verify", ex -> {
            // Only the token "good" is valid; any other token still gets status 200, with the body
            // "false".
            boolean valid = "good".equals(ex.getRequestHeaders().getFirst("x-service-token"));
            // The body is "true" (4 bytes) or "false" (5 bytes), and the length sent matches it.
            byte[] reply = String.valueOf(valid).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-User-Id", "7");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        sessions.start();
        Path appConf = dir.resolve("app_version.json");
        // The process key "qattest" must equal PROCESS_NAME below, and the port is written as a
        // JSON string.
        Files.writeString(appConf, "{\"processes\":{\"qattest\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + sessions.getAddress().getPort() + "\"}}}}");
        System.setProperty("APP_CONF_FILE", appConf.toString());
        System.setProperty("PROCESS_NAME", "qattest");
        System.setProperty("IR_TRUST_CERT", pem.toString());
    }

    @BeforeAll
    static void start() throws Exception {
        // Runs first so the session service and its properties exist before the app is booted.
        startSessionService();
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("_APP_SHARE_DIR", dir.resolve("share").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        // the common xpath file under the CBB root, and one of a device type and version under the pnp root
        Path common = Files.createDirectories(dir.resolve("app/rtsp/CBBIPV8Common/cbb/nemgr/v8common/conf/pnpconfig"));
        // The common file maps both keys, while the device file below maps only neName; the
        // fallback test relies on portName being absent there.
        Files.writeString(common.resolve("xpath_mapping.properties"), "neName=/ne/name\nportName=/ports/port/name\n");
        Path device = Files.createDirectories(
            dir.resolve("share/etc/oss_cfg/nemgr/v8common/pnpp/ROUTERA/V800R011/default/guicustom"));
        Files.writeString(device.resolve("xpath_mapping.properties"), "neName=/device/ne-name\n");

        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets Main pick a free port, which at() reads back through main.getPort().
        settings.setProperty("http.port", "0");
        // Each servlet entry is a class name, a space and a path, and entries are comma-separated.
        settings.setProperty("parts", settings.getProperty("parts") + ",qattest");
        settings.setProperty("qattest.servlets", PageServlet.class.getName() + " /vmt/page.do,"
            + UserServlet.class.getName() + " /vmt/user");
        // the platform's main controller gives the bus set-up its event subscriptions (else it waits for them)
        controller = MainControllerStandIn.start();
        main = Main.start(settings);

        // a part offering services over JSON-RPC registers them as "name:interface"
        Map<String, Object> services = new LinkedHashMap<>();
        services.put("xpath:" + IQueryXpath.class.getName(), new QueryXpathImpl());
        services.put("system:" + JsonRpcServerListMethod.class.getName(), new JsonRpcServerListMethodImpl());
        JsonRpcServerRegister register = new JsonRpcServerRegister();
        register.setServices(services);
        register.setVmtSecurityInterceptor(new VMTSecurityInterceptor());
        // Called only after the services and the interceptor are set.
        register.init();
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        if (sessions != null) {
            sessions.stop(0);
        }
        if (controller != null) {
            controller.stop(0);
        }
        // Runs even when setup failed part way, so no property leaks into later test classes.
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // A new default client per call keeps no cookies, so each request carries only the headers
        // set on it.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpRequest.Builder at(String path) {
        return HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + main.getPort() + path));
    }

    private static HttpResponse<String> rpc(String body) throws Exception {
        // Always sends the confirmed cookies; the session refusal test builds its own request
        // instead.
        return send(at("/vmt/jsonrpc").header("Cookie", "bspsession=good; token=good")
            .POST(HttpRequest.BodyPublishers.ofString(body)));
    }

    private static HttpResponse<String> xpath(String query) throws Exception {
        return send(at("/vmt/queryxpath?" + query).header("Cookie", "bspsession=good; token=good"));
    }

    @Test
    void jsonRpcCallReturnsTheResultOfTheServiceMethod() throws Exception {
        HttpResponse<String> response =
            rpc("{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"xpath.queryXpath\",\"params\":[\"neName\",\"invariable\",null,null]}");
        assertEquals(200, response.statusCode());
        JsonNode answer = JSON.readTree(response.body());
        assertEquals(1, answer.get("id").asInt());
        assertEquals("/ne/name", answer.get("result").get("returnObj").asText());
        assertEquals("OPER_OK", answer.get("result").get("resultType").asText());
    }

    @Test
    void badJsonRpcCallsGetTheJsonRpcError() throws Exception {
        HttpResponse<String> unknown = rpc("{\"jsonrpc\":\"2.0\",\"id\":2,\"method\":\"xpath.nosuch\",\"params\":[]}");
        assertEquals(404, unknown.statusCode());
        // -32601 is the JSON-RPC standard code for an unknown method, and -32600 below is the
        // standard code for an invalid request.
        assertEquals(-32601, JSON.readTree(unknown.body()).get("error").get("code").asInt());

        HttpResponse<String> noId = rpc("{\"jsonrpc\":\"2.0\",\"method\":\"xpath.queryXpath\",\"params\":[]}");
        assertEquals(400, noId.statusCode());
        assertEquals(-32600, JSON.readTree(noId.body()).get("error").get("code").asInt());

        // the method throws (no xpath type): the call's error, not a result
        HttpResponse<String> failing =
            rpc("{\"jsonrpc\":\"2.0\",\"id\":3,\"method\":\"xpath.queryXpath\",\"params\":[\"neName\",null,null,null]}");
        assertEquals(500, failing.statusCode());
        JsonNode error = JSON.readTree(failing.body());
        // The error keeps the request's id 3, so the caller can match it to its call.
        assertEquals(3, error.get("id").asInt());
        assertEquals(-32001, error.get("error").get("code").asInt());
    }

    @Test
    void listResultsComeTaggedWithTheirJavaClass() throws Exception {
        // The call carries no params at all; the list comes wrapped in an object with its
        // javaClass.
        JsonNode result = JSON.readTree(
            rpc("{\"jsonrpc\":\"2.0\",\"id\":4,\"method\":\"system.listMethods\"}").body()).get("result");
        assertEquals("java.util.ArrayList", result.get("javaClass").asText());
        assertTrue(result.get("list").toString().contains("\"xpath.queryXpath\""), result.toString());
    }

    @Test
    void xpathQueryAnswersFromTheDeviceFileThenTheCommonFile() throws Exception {
        HttpResponse<String> common = xpath("keys=neName&xpathType=invariable");
        assertEquals(200, common.statusCode());
        assertEquals("/ne/name", common.body());
        // With type pnp, the device file under ROUTERA/V800R011 answers neName, and portName,
        // which that file lacks, falls back to the common file.
        assertEquals("/device/ne-name", xpath("keys=neName&xpathType=pnp&devType=ROUTERA&devVersion=V800R011").body());
        assertEquals("/ports/port/name",
            xpath("keys=portName&xpathType=pnp&devType=ROUTERA&devVersion=V800R011").body());
    }

    @Test
    void xpathQueryWithAnInvalidParameterIsAnsweredWithAnError() throws Exception {
        // a device version that is a path is refused before any xpath file is looked up
        HttpResponse<String> refused = xpath("keys=neName&xpathType=pnp&devType=ROUTERA&devVersion=..%2F..");
        assertEquals(500, refused.statusCode());
    }

    @Test
    void requestWithoutAValidSessionIsRefusedByTheFilters() throws Exception {
        // A request without cookies never reaches the page.
        assertEquals(404, send(at("/vmt/page.do")).statusCode());

        // The session service answers "false" for the token "forged", so the filters reply with
        // the overtime body instead of the page.
        HttpResponse<String> unconfirmed = send(at("/vmt/page.do").header("Cookie", "bspsession=forged; token=forged"));
        assertEquals("<response><operResultType resultType=\"system_overtime\"/></response>", unconfirmed.body());

        HttpResponse<String> confirmed = send(at("/vmt/page.do").header("Cookie", "bspsession=good; token=good"));
        assertEquals(200, confirmed.statusCode());
        assertEquals("page served", confirmed.body());
    }

    @Test
    void jsonRpcCallWithoutAValidSessionIsRefused() throws Exception {
        // Same call as in the success test but with forged cookies; the refusal uses the same
        // error code as a throwing method.
        HttpResponse<String> refused = send(at("/vmt/jsonrpc").header("Cookie", "bspsession=forged; token=forged")
            .POST(HttpRequest.BodyPublishers.ofString(
                "{\"jsonrpc\":\"2.0\",\"id\":5,\"method\":\"xpath.queryXpath\",\"params\":[\"neName\",\"invariable\",null,null]}")));
        assertEquals(500, refused.statusCode());
        assertEquals(-32001, JSON.readTree(refused.body()).get("error").get("code").asInt());
    }

    @Test
    void userOfAnUnconfirmedSessionIsNotTakenFromTheUserCookie() throws Exception {
        assertEquals("7", send(at("/vmt/user").header("Cookie", "bspsession=good; token=good")).body());
        // A forged session with a USER=1 cookie still gives "-1", not 1.
        assertEquals("-1", send(at("/vmt/user").header("Cookie", "bspsession=forged; token=forged; USER=1")).body());
    }
}
