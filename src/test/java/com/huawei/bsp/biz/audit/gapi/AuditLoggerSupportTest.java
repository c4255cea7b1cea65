/*
 * Starts a loopback HTTP server that records each request's path, lower-cased headers and JSON
 * body in a queue, and points the audit settings at it through system properties. It then sends
 * logs through AuditLoggerSupport and checks what arrived. Setup saves any earlier values of the
 * overridden properties, and stopAuditService restores or clears them. The tests poll the queue
 * with a timeout rather than expecting a request to be there when addAuditLog returns.
 */
package com.huawei.bsp.biz.audit.gapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.bsp.biz.audit.model.SecurityLog;
import com.huawei.bsp.biz.audit.model.SystemLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseSecurityLog;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Audit logs handed to the audit API are posted to the audit REST service at roa.rest.host and
 * roa.rest.port (here a loopback server), each kind of log to its own endpoint.
 */
class AuditLoggerSupportTest {
    /**
     * These are the system properties this class overrides. The share and key directories point
     * into the temporary directory.
     */
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port", "_APP_SHARE_DIR", "CIPHER_KEY_DIR"};

    /**
     * The server's handler fills this queue and the tests drain it, with poll waiting for a
     * request to arrive. It is shared by all tests, so each test must take every request it causes
     * or a later test will see leftovers.
     */
    private static final BlockingQueue<Request> RECEIVED = new LinkedBlockingQueue<>();

    @TempDir
    static Path dir;

    /**
     * Holds the values the properties had before this class ran. A name that is missing here was
     * unset, and it is cleared again afterwards.
     */
    private static final Properties SAVED = new Properties();

    private static HttpServer server;

    /**
     * One captured request: the URI path without the query, the first value of each header keyed
     * in lower case, and the body parsed as JSON.
     */
    private record Request(String path, Map<String, String> headers, JsonNode body) {
    }

    @BeforeAll
    static void startAuditService() throws IOException {
        for (String name : SETTINGS) {
            if (System.getProperty(name) != null) {
                SAVED.setProperty(name, System.getProperty(name));
            }
        }
        // Port 0 lets the OS pick a free port; the real port is read back from getAddress further
        // down.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> headers = new HashMap<>();
            // The server's header map may capitalise names, so they are lower-cased to make
            // lookups such as "content-type" exact.
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // readTree throws on a body that is not JSON, so such a post adds no entry to the
            // queue.
            RECEIVED.add(new Request(exchange.getRequestURI().getPath(), headers, new ObjectMapper().readTree(body)));
            // Every accepted request is answered 200 with the body "1".
            byte[] sn = "1".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, sn.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(sn);
            }
        });
        server.start();
        // The properties are set only after start, once the bound port is known.
        System.setProperty("roa.rest.host", server.getAddress().getHostString());
        System.setProperty("roa.rest.port", String.valueOf(server.getAddress().getPort()));
        System.setProperty("_APP_SHARE_DIR", dir.resolve("share").toString());
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
    }

    @AfterAll
    static void stopAuditService() {
        server.stop(0);
        for (String name : SETTINGS) {
            if (SAVED.getProperty(name) != null) {
                System.setProperty(name, SAVED.getProperty(name));
            } else {
                System.clearProperty(name);
            }
        }
    }

    @Test
    void operationLogReachesAuditService() throws Exception {
        OperationLog log = new OperationLog();
        // A fixed timestamp lets the body's dateTime be compared exactly.
        log.setDateTime(1700000000000L);
        log.setOperation("Delete NE");
        log.setLevel(LogSeverity.RISK);
        log.setResult(AuditResult.PARTIAL_SUCCESS);
        log.setUserId("admin");
        log.setTerminal("client-1");
        log.setSource("ne-service");
        log.setTargetObj("NE-7");
        log.setDetail("NE-7 deleted, its links kept");
        log.setDomainId("dom1");

        AuditLoggerSupport.addAuditLog(log);

        // Waits up to ten seconds; null means nothing arrived, and the next line fails with a
        // message.
        Request request = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(request, "no record reached the audit service");
        assertEquals("/rest/plat/audit/v1/logs", request.path());
        assertEquals("application/json", request.headers().get("content-type"));
        // The log's domainId travels as the x-org-id header.
        assertEquals("dom1", request.headers().get("x-org-id"));
        JsonNode body = request.body();
        assertEquals("Delete NE", body.get("operation").asText());
        // Enum fields are sent by their constant names.
        assertEquals("RISK", body.get("level").asText());
        assertEquals("PARTIAL_SUCCESS", body.get("result").asText());
        assertEquals("admin", body.get("userId").asText());
        assertEquals("client-1", body.get("terminal").asText());
        assertEquals("NE-7", body.get("targetObj").asText());
        assertEquals("NE-7 deleted, its links kept", body.get("detail").asText());
        assertEquals(1700000000000L, body.get("dateTime").asLong());
    }

    @Test
    void securitySystemAndEnterpriseLogsGoToTheirEndpoints() throws Exception {
        AuditLoggerSupport.addAuditLog(named(new SecurityLog(), "login"));
        AuditLoggerSupport.addAuditLog(named(new SystemLog(), "backup"));
        AuditLoggerSupport.addAuditLog(named(new EnterpriseSecurityLog(), "unlock"));

        // The three posts may arrive in any order, so they are keyed by operation rather than read
        // by position.
        Map<String, Request> byOperation = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            Request request = RECEIVED.poll(10, TimeUnit.SECONDS);
            assertNotNull(request, "a record did not reach the audit service");
            byOperation.put(request.body().get("operation").asText(), request);
        }
        assertEquals("/rest/plat/audit/v1/seculogs", byOperation.get("login").path());
        assertEquals("/rest/plat/audit/v1/systemlogs", byOperation.get("backup").path());
        // Security and enterprise security logs share the seculogs endpoint; only the
        // x-log-record-source header marks the enterprise one, and a plain security log sends no
        // such header.
        assertEquals("/rest/plat/audit/v1/seculogs", byOperation.get("unlock").path());
        assertEquals("enterprise", byOperation.get("unlock").headers().get("x-log-record-source"));
        assertEquals(null, byOperation.get("login").headers().get("x-log-record-source"));
    }

    /**
     * Sets the operation that the test uses as a key, plus a result, and returns the same object
     * so it can be passed straight to addAuditLog.
     */
    private static AuditLogBase named(AuditLogBase log, String operation) {
        log.setOperation(operation);
        log.setResult(AuditResult.SUCCESSFUL);
        return log;
    }
}
