/*
 * Sends requests through RestfulMethod to an HTTP server on loopback and records what arrives.
 * Before each test a new server on a free port records one line per request (verb, URI,
 * Content-Type, X-Mock header and body), and the client options are pointed at that port. The
 * tests compare those lines with what was sent. The second test first installs a served request in
 * HttpContextContainer so its X-Mock header is copied into the outgoing requests. After each test
 * the server is stopped and the context cleared.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The HTTP client helpers against a loopback server: the JSON request parameters, the verb each
 * method constant sends, and the X-Mock header taken from the request the thread serves.
 */
class RestfulMethodTest {
    /**
     * A new server is created for every test, so each test sees only its own requests.
     */
    private HttpServer server;

    /**
     * The handler runs on the server's threads while the assertions read from the test thread, so
     * the list must be one that is safe for concurrent use.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    private RestfulOptions options;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back from getAddress
        // when the options are set up.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rest/demo/v1/items", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each recorded line joins verb, URI, Content-Type, X-Mock and body with single
            // spaces. An empty body leaves a trailing space, and a missing header would appear as
            // the text null.
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                + exchange.getRequestHeaders().getFirst("X-Mock") + " " + body);
            byte[] answer = "{\"id\": 7}".getBytes(StandardCharsets.UTF_8);
            // The content length is given exactly, so the client reads the whole body {"id": 7}
            // and the status 201 it is asked to check.
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            // Closing the exchange ends the response; without it the client call would not
            // complete.
            exchange.close();
        });
        server.start();
        options = new RestfulOptions();
        options.setHost("127.0.0.1");
        options.setPort(server.getAddress().getPort());
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
        // The context is held outside the test instance, so it is cleared here to stop the served
        // request of one test from changing the X-Mock header of the next.
        HttpContextContainer.setContext(null);
    }

    @Test
    void postsJsonToLoopbackServer() throws Exception {
        RestfulResponse response = RestfulMethod.POST.method("/rest/demo/v1/items",
            RestfulParametesUtil.constructRestParameters(Map.of("name", "ne1")), options);

        assertEquals(201, response.getStatus());
        assertEquals("{\"id\": 7}", response.getResponseContent());
        // No served request context is set in this test, and in that case the client still sends
        // X-Mock with the value website. The map {name: ne1} is serialised as compact JSON.
        assertEquals(List.of("POST /rest/demo/v1/items application/json;charset=UTF-8 website {\"name\":\"ne1\"}"),
            received);
    }

    @Test
    void verbsAndMockHeaderOfServedRequest() throws Exception {
        // The proxy answers only getHeader("X-Mock"), with "tester"; every other call returns
        // null.
        HttpServletRequest served = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class},
            (proxy, method, args) -> "getHeader".equals(method.getName()) && "X-Mock".equals(args[0]) ? "tester" : null);
        // The served request goes into the container from which RestfulMethod takes the header;
        // the second HttpContext argument is left null.
        HttpContextContainer.setContext(new HttpContext(served, null));

        // Null parameters produce an empty body, so the GET and DELETE lines end in a space after
        // the header value.
        RestfulMethod.GET.method("/rest/demo/v1/items", RestfulParametesUtil.constructRestParameters(null), options);
        RestfulMethod.DELETE.method("/rest/demo/v1/items", RestfulParametesUtil.constructRestParameters(null), options);
        RestfulMethod.PUT.method("/rest/demo/v1/items", RestfulParametesUtil.constructRestParameters("[1,2]"), options);

        // The recorded order matches the call order because each call returns only after its
        // response, so the requests never overlap.
        assertEquals(List.of("GET /rest/demo/v1/items application/json;charset=UTF-8 tester ",
            "DELETE /rest/demo/v1/items application/json;charset=UTF-8 tester ",
            "PUT /rest/demo/v1/items application/json;charset=UTF-8 tester [1,2]"), received);
    }
}
