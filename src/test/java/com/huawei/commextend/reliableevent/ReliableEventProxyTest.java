/*
 * Checks that a reliable event survives an unreachable broker and is then handled exactly once.
 * start places an empty mqclient.jar under APP_ROOT, writes the relevent database entry and drops
 * the proxy's buffer and received-event tables. It then initialises the proxy for 3100/1 and
 * subscribes it to EVENT_ID, both in the database and with a handler that counts each iID in
 * RECEIVED. The tests run in a fixed order. The first sends event 1 while no topic exists, expects
 * it buffered with Dispatched "1", then commits offset 0 and creates the topic. The second sends
 * event 2 with the topic in place.
 */
package com.huawei.commextend.reliableevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.impl.broker.Broker;
import com.huawei.commextend.reliableevent.asn.AsnIntID;
import com.huawei.commextend.reliableevent.kafka.Topic;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.wrap.WrapUtil;

import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reliable events of one process through its ReliableEventProxy: the event is buffered in the
 * process's database (MariaDB; database relevent, user netmgr/netmgr on 127.0.0.1:3306, made by
 * .ci/run), sent over the MQ API and handed to the handler subscribed to it. The broker first has
 * no topic for reliable events (unreachable for them) and gets it back in the first test.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ReliableEventProxyTest {
    /**
     * stop clears all three properties after the proxy is removed.
     */
    private static final String[] SETTINGS = {"APP_ROOT", "CIPHER_KEY_DIR", "APP_CONF_FILE"};

    private static final String DB = "relevent";

    private static final String JDBC = "jdbc:mysql://127.0.0.1:3306/" + DB + "?useSSL=false";

    private static final ProcessInfo PROC = new ProcessInfo((char) 3100, (char) 1);

    /**
     * The buffer table of this process, named by its type and handle.
     */
    private static final String BUFFER = DB + ".tbl_RelEventBuffer_3100_1";

    private static final int EVENT_ID = 11001;

    /**
     * Counts handler calls per event ID, so a duplicate delivery shows up as 2.
     */
    private static final Map<BigInteger, Integer> RECEIVED = new ConcurrentHashMap<>();

    @TempDir
    static Path dir;

    private static ReliableEventProxy proxy;

    @BeforeAll
    static void start() throws Exception {
        Path lib = Files.createDirectories(dir.resolve("app/rtsp/mqclient/lib"));
        // Creates an empty but valid jar at APP_ROOT/rtsp/mqclient/lib; only its presence at this
        // path is prepared here.
        try (OutputStream out = Files.newOutputStream(lib.resolve("mqclient.jar")); JarOutputStream jar =
            new JarOutputStream(out)) {
            jar.flush();
        }
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        String passwd = new String(WrapUtil.encryptByWorkingKey("netmgr".toCharArray()));
        Path conf = dir.resolve("app_version.json");
        Files.write(conf, ("{\"databases\":{\"" + DB + "\":[{\"dbName\":\"" + DB + "\",\"serverName\":\"127.0.0.1\","
            + "\"port\":3306,\"type\":\"mysql\",\"user\":\"netmgr\",\"passwd\":\"" + passwd + "\"}]}}")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty("APP_CONF_FILE", conf.toString());
        try (Connection conn = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement stmt = conn.createStatement()) {
            // Both tables are dropped so the buffer holds only this run's events, with event n as
            // the n-th row.
            stmt.execute("DROP TABLE IF EXISTS " + BUFFER);
            stmt.execute("DROP TABLE IF EXISTS " + DB + ".tbl_RelReceivedEvent_3100_1");
        }

        proxy = ReliableEventProxy.getInstance(PROC);
        proxy.init(DB);
        // Stores a subscription of EVENT_ID for this process's ID and handle, with the remaining
        // fields set to 0.
        proxy.subscribeEventToDB(Collections.singleton(new RegisterEntry(EVENT_ID, PROC.getProcID(),
            PROC.getProcHandle(), 0, 0, 0)), true);
        // The handler decodes the payload into an AsnIntID and returns 0 for every event.
        proxy.subscribeEvent((eventID, param) -> {
            AsnIntID event = new AsnIntID();
            param.getAsnEvent(event);
            // merge adds 1 per delivery, atomically on the concurrent map.
            RECEIVED.merge(event.iID, 1, Integer::sum);
            return 0;
        }, EVENT_ID, 0);
    }

    @AfterAll
    static void stop() {
        ReliableEventProxy.removeEventProxy(PROC);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    /**
     * Wraps id in an AsnIntID, sends it as EVENT_ID and returns the proxy's result; the tests
     * require 0.
     */
    private static int send(long id) {
        AsnIntID event = new AsnIntID();
        event.iID = BigInteger.valueOf(id);
        return proxy.send(new ReliableEvent(EVENT_ID, event));
    }

    private static void awaitReceived(long id) throws InterruptedException {
        // Polls every 500 ms for up to 120 rounds, about 60 s in all, and stops as soon as the id
        // has been seen.
        for (int i = 0; i < 120 && !RECEIVED.containsKey(BigInteger.valueOf(id)); i++) {
            Thread.sleep(500);
        }
        // The extra 3 s gives a second delivery of the same event time to be counted before the
        // check for exactly 1.
        Thread.sleep(3000);
        assertEquals(1, RECEIVED.getOrDefault(BigInteger.valueOf(id), 0), "times event " + id + " was handled");
    }

    /**
     * Returns the Dispatched value of the id-th row ordered by Serial, counting from 1, or null if
     * there are fewer rows; this relies on ids 1 and 2 being sent in that order.
     */
    private static String dispatched(long id) throws Exception {
        try (Connection conn = DriverManager.getConnection(JDBC, "netmgr", "netmgr");
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT Dispatched FROM " + BUFFER + " ORDER BY Serial")) {
            // For id 2, the loop passes row 1 and returns the value at row 2.
            for (long row = 1; rs.next(); row++) {
                if (row == id) {
                    return rs.getString(1);
                }
            }
            return null;
        }
    }

    @Test
    @Order(1)
    void eventSentWhileTheBrokerIsUnreachableIsKeptAndSentWhenItComesBack() throws Exception {
        assertEquals(0, send(1));
        // For 5 s with no topic, nothing may be handled and the event must stay in the buffer.
        Thread.sleep(5000);
        assertTrue(RECEIVED.isEmpty());
        assertEquals("1", dispatched(1));

        // the broker comes back with the topic and the process's consumer group as they were
        Broker.getInstance().commit("3100.1",
            Collections.singletonMap(new TopicPartition(Topic.RELIABLE_EVENT_PIPE.topicName(), 0), 0L));
        Broker.getInstance().createTopic(Topic.RELIABLE_EVENT_PIPE.topicName());
        awaitReceived(1);
        // Once the event has been delivered, its buffered row reads "0" in Dispatched.
        assertEquals("0", dispatched(1));
    }

    @Test
    @Order(2)
    void eventSentReliablyReachesItsReceiverOnce() throws Exception {
        // With the topic in place, event 2 takes the normal path and must be handled exactly once.
        assertEquals(0, send(2));
        awaitReceived(2);
    }
}
