/*
 * Runs the REST client classes against an in-process JDK HTTP server on a free loopback port,
 * published through the roa.rest.host and roa.rest.port properties. One handler serves every path:
 * it counts the hit, stores the request headers and raw query for that path, then answers with the
 * status and body a test put in ANSWERS, or 404 with no body. Each test stubs its own paths, then
 * asserts on both the client's result and what the server recorded. The maps are static and shared
 * by all tests, which is why no two tests use the same path.
 */
package com.huawei.bsp.biz.rest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.bsp.biz.util.SessionUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * REST client proxies of the biz module against a loopback HTTP server.
 */
class BizRestTest {
    private static HttpServer server;

    /** status and body answered per path */
    private static final Map<String, Object[]> ANSWERS = new ConcurrentHashMap<>();

    /** request headers (lower-case names) and query seen last per path */
    private static final Map<String, Map<String, String>> SEEN = new ConcurrentHashMap<>();

    /**
     * Incremented before any answer is written, so a test can tell how many times the client
     * actually called a path.
     */
    private static final Map<String, AtomicInteger> HITS = new ConcurrentHashMap<>();

    @BeforeAll
    static void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            HITS.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            Map<String, String> seen = new ConcurrentHashMap<>();
            // Names are lower-cased so lookups don't depend on the client's capitalisation; only
            // the first value of a repeated header is kept.
            exchange.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), v.get(0)));
            String query = exchange.getRequestURI().getRawQuery();
            // A '?' cannot occur in an HTTP header name, so this entry never clashes with a
            // header. A request without a query stores "" rather than nothing.
            seen.put("?query", query == null ? "" : query);
            SEEN.put(path, seen);
            Object[] answer = ANSWERS.getOrDefault(path, new Object[] {404, ""});
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            // In the JDK server a length of -1 means no body, while 0 would switch to chunked
            // encoding, so an empty body must be sent as -1.
            exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // Set only after start(), once the chosen port is known.
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(server.getAddress().getPort()));
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
        System.clearProperty("roa.rest.host");
        System.clearProperty("roa.rest.port");
    }

    @Test
    void restAdapterSendsCallWithQueryAndDefaultOrgId() throws ServiceException {
        ANSWERS.put("/svc/ok", new Object[] {200, "hello"});
        RestfulParametes params = new RestfulParametes();
        params.put("name", "a b");

        RestfulResponse rsp = new RestAdapter(RestfulProxy.getRestful()).get("/svc/ok", params);

        assertEquals(200, rsp.getStatus());
        assertEquals("hello", rsp.getResponseContent());
        // The call set no org header, yet the server saw this default value.
        assertEquals("default-organization-id", SEEN.get("/svc/ok").get("x-org-id"));
        // The space in "a b" travels as '+', form-style.
        assertEquals("name=a+b", SEEN.get("/svc/ok").get("?query"));
    }

    @Test
    void errorAnswerIsThrownAsParsedServiceException() {
        ANSWERS.put("/svc/missing",
            new Object[] {404, "{\"exceptionId\":\"svc.not_found\",\"descArgs\":[\"x\"],\"httpCode\":404}"});
        // A non-JSON error body, to check the fallback when it cannot be parsed.
        ANSWERS.put("/svc/broken", new Object[] {500, "<html>oops</html>"});

        ServiceException ex = assertThrows(ServiceException.class,
            () -> RestfulProxy.getRestful().get("/svc/missing", new RestfulParametes()));
        assertEquals("svc.not_found", ex.getId());
        assertEquals(404, ex.getHttpCode());
        assertArrayEquals(new String[] {"x"}, ex.getExceptionArgs().getDescArgs());

        ServiceException unknown = assertThrows(ServiceException.class,
            () -> RestfulProxy.getRestful().post("/svc/broken", null));
        // With an unparsable body, the generic id is expected and the HTTP status is still carried
        // over.
        assertEquals("com.huawei.bsp.roa.unknow.exception", unknown.getId());
        assertEquals(500, unknown.getHttpCode());
    }

    @Test
    void forbiddenCallIsRepeatedOnceByRestAdapter() {
        ANSWERS.put("/svc/forbidden", new Object[] {403, "{\"exceptionId\":\"no.right\"}"});

        ServiceException ex = assertThrows(ServiceException.class,
            () -> new RestAdapter(RestfulProxy.getRestful()).delete("/svc/forbidden", null));

        assertEquals(403, ex.getHttpCode());
        // Two hits: the first 403 and exactly one repeat, after which the exception reaches the
        // caller.
        assertEquals(2, HITS.get("/svc/forbidden").get());
    }

    @Test
    void asyncCallAnswersThroughCallback() throws Exception {
        ANSWERS.put("/svc/async", new Object[] {200, "later"});
        CompletableFuture<String> result = new CompletableFuture<>();

        RestfulProxy.getRestful().asyncGet("/svc/async", new RestfulParametes(), new RestfulAsyncCallback() {
            @Override
            public void callback(RestfulResponse response) {
                result.complete(response.getResponseContent());
            }

            @Override
            public void handleExcepion(Throwable e) {
                result.completeExceptionally(e);
            }
        });

        // The bounded wait makes a lost callback fail the test rather than hang it.
        assertEquals("later", result.get(10, TimeUnit.SECONDS));
    }

    @Test
    void sessionAttributesFollowTheRequestedKeys() throws ServiceException {
        ANSWERS.put("/i/unisess/v1/sessions/self", new Object[] {200, "{\"userName\":\"bob\",\"role\":\"admin\"}"});

        List<String> attrs = SessionUtil.getSessionAttr("sid-1", new String[] {"role", "absent", "userName"});

        // The result is positional, one entry per requested key, with null for "absent", which the
        // session JSON lacks.
        assertEquals(Arrays.asList("admin", null, "bob"), attrs);
        assertEquals("sid-1", SEEN.get("/i/unisess/v1/sessions/self").get("x-uni-session-id"));
    }

    @Test
    void serviceIdentityAddsTokenFetchedFromSia() throws ServiceException {
        ANSWERS.put("/rest/sia/v1/tokens/jwt/sia", new Object[] {200, "{\"token\":\"tk-1\"}"});
        ANSWERS.put("/rest/plat/priv/v1/check", new Object[] {200, "true"});
        // Cleared in finally so the flag cannot leak into later tests in the same JVM.
        System.setProperty("enableServiceIdentity", "true");
        try {
            new RestAdapter(RestfulProxy.getRestful()).get("/rest/plat/priv/v1/check", null);
        } finally {
            System.clearProperty("enableServiceIdentity");
        }

        // The value matches the token served on the sia path, so it was fetched there and added to
        // the second call.
        assertEquals("tk-1", SEEN.get("/rest/plat/priv/v1/check").get("x-access-token"));
    }
}
