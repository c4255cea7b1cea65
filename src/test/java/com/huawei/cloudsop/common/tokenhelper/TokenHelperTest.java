/*
 * Tests the token helper's request filter and the rules behind it: the method-and-path trie that
 * picks a rule, the permission expressions, CMS-signed tokens and their expiry. setUp points the
 * helper at a temporary config through system properties, writes one rights file and one policy
 * file, and uses the openssl command to make a CA and a signing certificate; signToken then turns
 * JSON into tokens with the same key. program() starts the application lazily, with an extra part
 * serving EchoUserServlet and a controller that answers permission queries, and only the HTTP
 * tests use it. The openssl executable must be on the PATH.
 */
package com.huawei.cloudsop.common.tokenhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.AccessCheckerImpl;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.TokenCheckerImpl;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.NoAuth;
import com.huawei.cloudsop.common.tokenhelper.model.AbstracAuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigTrieLeaf;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.impl.TokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The token helper's filters in the start's servlet container, and the rules they rest on: the
 * auth config trie, permission expressions, token verification with openssl and token expiry.
 * Certificates and tokens are made here with the openssl command, as the code verifies them.
 */
class TokenHelperTest {
    /**
     * The properties the helper reads its paths from; tearDown puts back any earlier values.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "_APP_SHARE_DIR"};

    @TempDir
    static Path dir;

    /**
     * Holds only the properties that had a value before setUp; tearDown restores those and clears
     * the rest.
     */
    private static Properties saved = new Properties();

    /**
     * Directory of the IAM CA and signer certificates, used by setUp, signToken and the token
     * manager test.
     */
    private static Path certs;

    private static HttpServer controller;

    private static Main main;

    /**
     * The helper reads its config and certificate paths from APP_ROOT and _APP_SHARE_DIR once, when
     * its classes load, so they are set before any of them is used.
     */
    @BeforeAll
    static void setUp() throws Exception {
        // Saved before they are overwritten, because other classes in the JVM may rely on their
        // earlier values.
        for (String name : SETTINGS) {
            if (System.getProperty(name) != null) {
                saved.setProperty(name, System.getProperty(name));
            }
        }
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("_APP_SHARE_DIR", dir.resolve("share").toString());

        Path auth = Files.createDirectories(dir.resolve("app/etc/authconf/auth"));
        // Each rule maps a method and URI to an action; policy.json maps each action to an
        // expression, so items needs role admin and orders needs a nested permission test.
        Files.writeString(auth.resolve("right.json"),
            "[{\"uriPattern\": \"/rest/w1c/v1/items\", \"method\": \"GET\", \"action\": \"items.read\"},"
            + "{\"uriPattern\": \"/rest/w1c/v1/orders\", \"method\": \"GET\", \"action\": \"orders.read\"}]");
        Files.writeString(auth.resolve("policy.json"), "{\"items.read\": \"role:admin\", \"orders.read\": "
            + "\"permission:orders.list and (permission:orders.edit or permission:orders.admin)\"}");

        certs = Files.createDirectories(dir.resolve("share/etc/authconf/iam_cer"));
        Path work = Files.createDirectories(dir.resolve("keys"));
        // A self-signed CA valid for one day; -nodes leaves ca.key unencrypted in the work
        // directory so later steps need no password.
        openssl(work, "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", "ca.key", "-out",
            certs.resolve("caCert.pem").toString(), "-subj", "/CN=test-ca", "-days", "1");
        // The signer's key and certificate request, both written in the work directory.
        openssl(work, "req", "-newkey", "rsa:2048", "-nodes", "-keyout", "sign.key", "-out", "sign.csr",
            "-subj", "/CN=test-signer");
        // The CA signs the request; -CAcreateserial writes the serial file this first signing
        // needs.
        openssl(work, "x509", "-req", "-in", "sign.csr", "-CA", certs.resolve("caCert.pem").toString(),
            "-CAkey", "ca.key", "-CAcreateserial", "-out", certs.resolve("signCert.pem").toString(), "-days", "1");
        // OM tokens (X-User-Token) are signed by the same signer
        Path omCerts = Files.createDirectories(dir.resolve("share/etc/authconf/om_cer"));
        // The same two certificates serve as the OM trust set, so one signing key makes valid
        // tokens of both kinds.
        Files.copy(certs.resolve("caCert.pem"), omCerts.resolve("caCert.pem"));
        Files.copy(certs.resolve("signCert.pem"), omCerts.resolve("signCert.pem"));
    }

    @AfterAll
    static void tearDown() {
        // Each part is checked for null, since the program and its controller start only if some
        // test called program().
        if (main != null) {
            main.stop();
        }
        if (controller != null) {
            controller.stop(0);
        }
        for (String name : SETTINGS) {
            if (saved.getProperty(name) != null) {
                System.setProperty(name, saved.getProperty(name));
            } else {
                System.clearProperty(name);
            }
        }
    }

    /**
     * The start with the echo servlet on /rest/w1c/*, made at first use and shared by the cases that need it: a
     * second start in one JVM fails (an executor of the first start's parts is shut down by its stop).
     */
    private static Main program() throws Exception {
        // main is static, so the first test needing the application starts it and the others reuse
        // it.
        if (main == null) {
            System.setProperty("ds.AllowSystemExit", "true");
            Properties settings = Main.settings();
            settings.setProperty("imap.home", dir.resolve("home").toString());
            settings.setProperty("http.port", "0");
            // Adds a part named w1ctest to the configured list; its servlets setting pairs the
            // servlet class with the path it serves.
            settings.setProperty("parts", settings.getProperty("parts") + ",w1ctest");
            settings.setProperty("w1ctest.servlets", EchoUserServlet.class.getName() + " /rest/w1c/*");
            // the platform's main controller gives the bus set-up its event subscriptions (else it waits for them)
            controller = MainControllerStandIn.start();
            // and, in this class, the platform's permission service: user u1 holds orders.list only
            controller.createContext("/rest/plat/uam/v1/operations/auth/u1", ex -> {
                // Reads a JSON array of credit objects and replies with a boolean list in the same
                // order, true only where accessId is orders.list: for [orders.list, orders.edit]
                // it answers [true, false].
                List<?> asked = JsonUtil.unMarshal(new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), List.class);
                byte[] body = JsonUtil.marshal(asked.stream().map(credit -> "orders.list".equals(((Map<?, ?>) credit)
                    .get("accessId"))).collect(Collectors.toList())).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            main = Main.start(settings);
        }
        return main;
    }

    @Test
    void authFilterRefusesRequestsWithoutTokenAndPassesValidIamToken() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        URI items = URI.create("http://127.0.0.1:" + program().getPort() + "/rest/w1c/v1/items");

        HttpResponse<String> refused = client.send(HttpRequest.newBuilder(items).build(),
            HttpResponse.BodyHandlers.ofString());
        // With no token header at all, the filter answers 403 before the servlet runs.
        assertEquals(403, refused.statusCode());

        // The admin role meets items.read's role:admin policy; the echo body "alice@dom1" shows
        // the filter put the token's user and domain names into headers.
        String token = signToken(iamToken("admin", Instant.now().plus(1, ChronoUnit.HOURS)));
        HttpResponse<String> passed = client.send(HttpRequest.newBuilder(items).header("X-Auth-Token", token)
            .build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, passed.statusCode());
        assertEquals("alice@dom1", passed.body());
    }

    @Test
    void authFilterRefusesOmTokenForPolicyWithNestedOrWhenUserHoldsOnlyLeftPermission() throws Exception {
        // orders.read is "permission:orders.list and (permission:orders.edit or permission:orders.admin)"
        String token = signToken(JsonUtil.marshal(Map.of("expires_at",
            Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(),
            "user", Map.of("id", "u1", "name", "alice", "domain", Map.of("id", "d1", "name", "dom1")))));
        URI orders = URI.create("http://127.0.0.1:" + program().getPort() + "/rest/w1c/v1/orders");
        HttpResponse<String> refused = HttpClient.newHttpClient().send(HttpRequest.newBuilder(orders)
            .header("X-User-Token", token).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(403, refused.statusCode());
    }

    @Test
    void trieMatchesMethodPathPlaceholdersAndNoAuth() throws Exception {
        // An empty anonymous subclass gives an instance to load the test rules into.
        AbstracAuthConfigurations configurations = new AbstracAuthConfigurations() {
        };
        // The first reader holds the rules, the second the policies keyed by action.
        configurations.init(new BufferedReader(new StringReader("["
            + "{\"uriPattern\": \"/rest/a/v1/items/{id}\", \"method\": \"GET\", \"action\": \"read\"},"
            + "{\"uriPattern\": \"/rest/a/v1/items/special\", \"method\": \"GET\", \"action\": \"special\"},"
            + "{\"uriPattern\": \"/rest/a/v1/open?x=1\", \"method\": \"POST\", \"action\": \"open\"}]")),
            new BufferedReader(new StringReader(
                "{\"read\": \"role:op | role:admin & domain:d1\", \"special\": \"!role:guest\", \"open\": \"@@@\"}")));

        // The trie key is the lower-case method followed by the path; "42" matches the {id}
        // placeholder.
        AuthConfigTrieLeaf read = configurations.getAuthConfigTrie().searchLeafNode("get/rest/a/v1/items/42");
        assertEquals("/rest/a/v1/items/{id}", read.getRight().getUriPattern());
        // The literal segment "special" is chosen over the {id} placeholder for the same position.
        AuthConfigTrieLeaf special = configurations.getAuthConfigTrie().searchLeafNode("get/rest/a/v1/items/special");
        assertEquals("special", special.getRight().getAction());
        // An unknown method or an unmatched path gives null rather than a leaf.
        assertNull(configurations.getAuthConfigTrie().searchLeafNode("delete/rest/a/v1/items/42"));
        assertNull(configurations.getAuthConfigTrie().searchLeafNode("get/rest/a/v1/other"));
        // The rule's pattern has a query part, yet the path without it matches, and the "@@@"
        // policy gives NoAuth.
        assertTrue(configurations.getAuthConfigTrie().searchAuthExpression("post/rest/a/v1/open") instanceof NoAuth);

        // AND binds tighter than OR: op alone passes, admin needs domain d1
        BooleanExpression expression = read.getBooleanExpression();
        // Parsed as role:op OR (role:admin AND domain:d1): op with d9 passes, admin with d9 fails,
        // admin with d1 passes.
        assertTrue(expression.interpret(Map.of("role", List.of("role:op"), "domain", List.of("domain:d9"))));
        assertFalse(expression.interpret(Map.of("role", List.of("role:admin"), "domain", List.of("domain:d9"))));
        assertTrue(expression.interpret(Map.of("role", List.of("role:admin"), "domain", List.of("domain:d1"))));
        // "!" negates: a guest fails "!role:guest".
        assertFalse(special.getBooleanExpression().interpret(Map.of("role", List.of("role:guest"))));

        // An expression ending in an operator is rejected when the leaf is built, with this
        // message start.
        AuthServiceException bad = assertThrows(AuthServiceException.class, () -> new AuthConfigTrieLeaf("role:a |"));
        assertTrue(bad.getMessage().startsWith("Expression not supported"));
    }

    @Test
    void tokenVerificationRoleCheckAndExpiry() throws Exception {
        // The manager verifies tokens against the given signer certificate and CA certificate
        // paths.
        TokenManagerImpl manager = new TokenManagerImpl(new CertFileHolder(
            certs.resolve("signCert.pem").toString(), certs.resolve("caCert.pem").toString()));

        String valid = signToken(iamToken("guest", Instant.now().plus(1, ChronoUnit.HOURS)));
        // Verifies the signature and parses the JSON; the user id comes from token.user.id.
        TokenMapObj token = manager.getTokenJsonObj(valid);
        assertEquals("u1", token.getUserID());
        new TokenCheckerImpl().checkToken(token);
        // A verified, unexpired token still fails the access check when its only role, guest, does
        // not meet role:admin.
        AuthServiceException denied = assertThrows(AuthServiceException.class, () -> new AccessCheckerImpl()
            .checkAccess(token, new AuthConfigTrieLeaf("role:admin").getBooleanExpression()));
        assertEquals("authentication.roles_not_access", denied.getExceptionId());

        // a changed signature byte fails openssl verification
        int at = valid.length() - 10;
        String tampered = valid.substring(0, at) + (valid.charAt(at) == 'A' ? 'B' : 'A') + valid.substring(at + 1);
        assertEquals("authentication.cert_file_error",
            assertThrows(AuthServiceException.class, () -> manager.getTokenJsonObj(tampered)).getExceptionId());

        // An expired token still parses because its signature is good; only checkToken rejects it,
        // so verification and expiry are separate steps.
        TokenMapObj expired = manager.getTokenJsonObj(signToken(iamToken("admin", Instant.now().minusSeconds(60))));
        assertEquals("authentication.expires_at_time_out",
            assertThrows(AuthServiceException.class, () -> new TokenCheckerImpl().checkToken(expired)).getExceptionId());
    }

    private static String iamToken(String role, Instant expiresAt) throws IOException {
        // Expiry is cut to whole seconds, so Instant.toString gives ISO-8601 text without
        // fractions.
        return JsonUtil.marshal(Map.of("token", Map.of(
            "expires_at", expiresAt.truncatedTo(ChronoUnit.SECONDS).toString(),
            "user", Map.of("id", "u1", "name", "alice", "domain", Map.of("id", "d1", "name", "dom1")),
            "roles", List.of(Map.of("id", "r1", "name", role)))));
    }

    /**
     * Signs the JSON as a PEM CMS message with the test signer and writes it in token form: the
     * base64 body on one line with '/' turned into '-'.
     */
    private static String signToken(String json) throws Exception {
        // The temporary payload goes in the work directory, where the relative sign.key path also
        // resolves.
        Path work = dir.resolve("keys");
        Path payload = Files.createTempFile(work, "token", ".json");
        Files.writeString(payload, json);
        // -nodetach embeds the JSON in the message, -nocerts leaves the signer certificate out so
        // the verifier must use its configured one, and -noattr and -binary sign the bytes exactly
        // as written.
        String pem = openssl(work, "cms", "-sign", "-in", payload.toString(), "-signer",
            certs.resolve("signCert.pem").toString(), "-inkey", "sign.key", "-outform", "PEM", "-nodetach",
            "-nocerts", "-noattr", "-binary");
        // Drops the BEGIN and END lines and joins the base64 lines into one, then replaces '/'
        // with '-'.
        return pem.lines().filter(line -> !line.startsWith("-----")).collect(Collectors.joining()).replace('/', '-');
    }

    private static String openssl(Path work, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "openssl";
        System.arraycopy(args, 0, command, 1, args.length);
        // Runs in the work directory so relative key, request and serial file names land there;
        // stderr is discarded.
        Process process = new ProcessBuilder(command).directory(work.toFile())
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stdout is read to its end before waitFor, so a full pipe cannot stall the process.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any non-zero exit fails the test, with the openssl arguments in the message.
        assertEquals(0, process.waitFor(), "openssl " + String.join(" ", args));
        return out;
    }

    /**
     * Stands for the guarded REST service: answers with the identity headers the filter set.
     */
    public static class EchoUserServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            // Echoes the identity headers the filter added; if the filter set neither, the body
            // reads "null@null".
            response.getWriter().write(request.getHeader("X-User-Name") + "@" + request.getHeader("X-Domain-Name"));
        }
    }
}
