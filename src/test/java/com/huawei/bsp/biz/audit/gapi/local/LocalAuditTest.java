/*
 * A loopback server answers every request with 503 and counts them, so a log sent through
 * AuditLoggerSupport is refused and must be kept in the local store under the share directory. One
 * test follows a refused log from that store through a LocalAudit replay. The other records a log
 * directly, changes one stored byte, and checks that the replay drops it. Properties are saved and
 * restored around the class, and files are read only once they end in a digest.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.gapi.AuditLoggerSupport;
import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Audit logs that the audit service refuses are kept in local files whose record batches are
 * signed with an HMAC, and are replayed from there; a batch whose bytes were changed is not.
 */
class LocalAuditTest {
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port", "_APP_SHARE_DIR", "CIPHER_KEY_DIR"};

    @TempDir
    static Path dir;

    private static final Properties SAVED = new Properties();

    /**
     * Shared by both tests. The first test expects exactly one refusal, which holds because the
     * other test writes to the store directly and never calls the service.
     */
    private static final AtomicInteger REFUSED = new AtomicInteger();

    private static HttpServer server;

    @BeforeAll
    static void startRefusingAuditService() throws IOException {
        for (String name : SETTINGS) {
            if (System.getProperty(name) != null) {
                SAVED.setProperty(name, System.getProperty(name));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is drained before replying. A length of -1 sends the 503 with no body, and
            // close ends the exchange.
            exchange.getRequestBody().readAllBytes();
            REFUSED.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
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
    void logRefusedByServiceIsKeptSignedAndReplayed() throws Exception {
        AuditLoggerSupport.addAuditLog(operationLog("Create user"));

        // The store path is the share dir, then localAuditLog, the log-type folder and the store
        // name. "cbbLocalLog" must match the name passed to LocalAudit.create below so the replay
        // reads this same folder.
        File store = dir.resolve("share/localAuditLog/operationLog/cbbLocalLog").toFile();
        waitForSignedFile(store);
        // Checked only after the file is signed, by which point the single send attempt has been
        // made.
        assertEquals(1, REFUSED.get());

        LocalAudit replay = LocalAudit.create("cbbLocalLog");
        List<AuditLogBase> replayed = consume(replay);
        assertEquals(1, replayed.size());
        // The cast holds because the operation consumer is the one driven in consume.
        OperationLog log = (OperationLog) replayed.get(0);
        assertEquals("Create user", log.getOperation());
        assertEquals("admin", log.getUserId());
        // These values come from the operationLog helper, showing that the fields survive the
        // round trip through the file.
        assertEquals(LogSeverity.MINOR, log.getLevel());
        assertTrue(Utils.listDataFiles(store).isEmpty(), "a replayed file is removed");
    }

    @Test
    void changedRecordIsNotReplayed() throws Exception {
        LocalAudit audit = LocalAudit.create("changed");
        // record writes straight to the store without contacting the service.
        audit.record(new LocalAudit.Item(operationLog("Modify user")));
        File file = waitForSignedFile(dir.resolve("share/localAuditLog/operationLog/changed").toFile());

        byte[] data = Files.readAllBytes(file.toPath());
        // ISO-8859-1 maps each byte to one char, so the string index equals the byte offset.
        // Replacing the 'M' of "Modify user" with 'N' makes the stored bytes no longer match their
        // digest.
        int at = new String(data, StandardCharsets.ISO_8859_1).indexOf("Modify user");
        data[at] = 'N';
        Files.write(file.toPath(), data);

        // The changed batch yields no records, and its file is left in place.
        assertEquals(0, consume(audit).size());
        assertTrue(file.exists(), "a file that fails its check is kept");
    }

    private static OperationLog operationLog(String operation) {
        OperationLog log = new OperationLog(operation, LogSeverity.MINOR, "admin", "user-service", "client-1",
            "user-9", AuditResult.SUCCESSFUL);
        log.setHostName("host-1");
        return log;
    }

    /**
     * Registers a collecting consumer, then drives one pass of the operation-log consumer. The
     * list is read right after, so the test relies on that pass having handed over every record it
     * accepts. CopyOnWriteArrayList tolerates adds from another thread.
     */
    private static List<AuditLogBase> consume(LocalAudit audit) {
        List<AuditLogBase> consumed = new CopyOnWriteArrayList<>();
        audit.registerConsumer(consumed::add);
        audit.getConsumerMap().get(AuditType.OPERATION).consume();
        return consumed;
    }

    /**
     * Waits until the store holds a data file that ends in a digest flag and its digest.
     */
    private static File waitForSignedFile(File store) throws InterruptedException {
        // A signed file ends with the flag bytes followed by the digest, so the flag starts at
        // data.length − tail.
        int tail = Utils.DIGEST_FLAG.length + Utils.getDigestLength();
        // 200 tries 50 ms apart give about ten seconds before giving up.
        for (int i = 0; i < 200; i++) {
            Collection<File> files = Utils.listDataFiles(store);
            for (File file : files) {
                try {
                    byte[] data = Files.readAllBytes(file.toPath());
                    // The file must be longer than the tail so some record bytes come before it,
                    // and the bytes at data.length − tail must equal the flag.
                    if (data.length > tail && Arrays.equals(Utils.DIGEST_FLAG,
                        Arrays.copyOfRange(data, data.length - tail, data.length - tail + Utils.DIGEST_FLAG.length))) {
                        return file;
                    }
                } catch (IOException e) {
                    // not written yet
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no signed record file in " + store);
    }
}
