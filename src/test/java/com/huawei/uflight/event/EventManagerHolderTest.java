/*
 * Runs the event client end to end against an in-process ActiveMQ broker. Setup starts the broker
 * on a port the OS picks and opens a JMS connection that copies each message from the three test
 * topics onto the same topic with "/3/7" appended. It then writes a client config naming that port
 * and sets two system properties, and only after that fetches the holder's manager and builds the
 * receiving manager. The ordered tests publish, send and wait for a reply, and drop and restore
 * the broker. Each test observes results through a queue filled by a listener on the receiver. All
 * tests share the static broker, port, forwarder and receiver, and the third test replaces the
 * broker and forwarder, so the run order matters.
 */
package com.huawei.uflight.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.event.client.impl.EventManagerImp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The event client against an embedded ActiveMQ broker on a free loopback port, named by the client's
 * config file (${APP_ROOT}/conf/EventClientConfig.cfg, APP_ROOT read from the environment as the code
 * does). The manager of EventManagerHolder plays one process, a second EventManagerImp another
 * (process id 3, handle 7). Listeners subscribe on "topic/3/7" while events go out on "topic": the
 * platform's event server routes between the two, and a forwarder on the broker plays it here.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EventManagerHolderTest {
    /**
     * Each test listens on its own topic, so a listener added by one test never gets another
     * test's events on the shared receiver.
     */
    private static final String PUBLISH_TOPIC = "EVENT_TEST_PUBLISH";

    private static final String SEND_TOPIC = "EVENT_TEST_SEND";

    private static final String RECONNECT_TOPIC = "EVENT_TEST_RECONNECT";

    /**
     * The system properties that start sets to 3 and 7 and stop clears again.
     */
    private static final String[] SETTINGS = {"ProcID", "ProcHandle"};

    /**
     * Resolved once at class load from the APP_ROOT environment variable, so the variable must be
     * set before the class is loaded.
     */
    private static final Path CONF = Paths.get(System.getenv("APP_ROOT") + File.separator
        + "conf/EventClientConfig.cfg");

    /**
     * Topmost directory on the path to the config that did not exist before setup, or null when
     * the config directory already existed; stop deletes directories up to and including it.
     */
    private static Path createdDir;

    /**
     * Bytes of a config file that existed before setup, written back in stop; null means there was
     * none, so stop deletes the file setup wrote.
     */
    private static byte[] oldConf;

    private static BrokerService broker;

    /**
     * Port the OS assigned on the first start; the reconnect test restarts the broker on this same
     * port so the client's config still points at it.
     */
    private static int port;

    private static Connection eventServer;

    private static EventManagerImp receiver;

    /**
     * Non-persistent broker without JMX or a shutdown hook, listening on loopback at brokerPort (0
     * lets the OS choose); waitUntilStarted blocks so callers can connect right away.
     */
    private static BrokerService startBroker(int brokerPort) throws Exception {
        BrokerService service = new BrokerService();
        service.setPersistent(false);
        service.setUseJmx(false);
        service.setUseShutdownHook(false);
        service.addConnector("tcp://127.0.0.1:" + brokerPort);
        service.start();
        service.waitUntilStarted();
        return service;
    }

    /** Forwards what is sent on each topic to "topic/3/7", where process 3/7 listens. */
    private static Connection startEventServer() throws Exception {
        Connection conn = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
        Session session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // A producer with no fixed destination, so the one producer can send to each forwarded
        // topic.
        MessageProducer producer = session.createProducer(null);
        for (String topic : new String[] {PUBLISH_TOPIC, SEND_TOPIC, RECONNECT_TOPIC}) {
            // The listener captures the loop's topic, so a message on PUBLISH_TOPIC is resent to
            // PUBLISH_TOPIC + "/3/7", and likewise for the other two.
            session.createConsumer(session.createTopic(topic))
                .setMessageListener(msg -> {
                    try {
                        producer.send(session.createTopic(topic + "/3/7"), msg);
                    } catch (Exception e) {
                        // onMessage cannot throw checked exceptions, so a failed forward is
                        // rethrown unchecked.
                        throw new IllegalStateException(e);
                    }
                });
        }
        // Consumers get no messages until the connection is started.
        conn.start();
        return conn;
    }

    @BeforeAll
    static void start() throws Exception {
        broker = startBroker(0);
        // The real port is read back from the first connector's URI, since 0 was passed.
        port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        eventServer = startEventServer();

        // Made absolute so the walk up through getParent below ends at the filesystem root rather
        // than at null.
        Path dir = CONF.toAbsolutePath().getParent();
        if (Files.exists(CONF)) {
            oldConf = Files.readAllBytes(CONF);
        }
        createdDir = dir;
        // Climbs while the parent is missing: for a config directory /a/b/conf where only /a
        // exists, createdDir ends at /a/b.
        while (!Files.exists(createdDir.getParent())) {
            createdDir = createdDir.getParent();
        }
        // If even the config directory existed, nothing is created, so stop removes no directory.
        createdDir = Files.exists(createdDir) ? null : createdDir;
        Files.createDirectories(dir);
        // Written before the holder's manager is first fetched and before the receiver is built,
        // so both find the embedded broker's port.
        Files.write(CONF, ("PROTOCOL=tcp\nIP=127.0.0.1\nPORT=" + port + "\nis_remote_dispatcher=true\n")
            .getBytes(StandardCharsets.UTF_8));
        System.setProperty("ProcID", "3");
        System.setProperty("ProcHandle", "7");

        // First fetch of the holder's manager; setup fails here if it comes back null.
        assertNotNull(EventManagerHolder.getEventManager(), "the event manager did not start");
        // A second manager in the same JVM plays the other process; init runs before any listener
        // is added to it.
        receiver = new EventManagerImp();
        receiver.init();
    }

    @AfterAll
    static void stop() throws Exception {
        // Null checks let teardown run on when setup failed partway.
        if (receiver != null) {
            receiver.stop();
        }
        if (EventManagerHolder.getEventManager() != null) {
            ((EventManagerImp) EventManagerHolder.getEventManager()).stop();
        }
        eventServer.close();
        broker.stop();
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
        if (oldConf != null) {
            Files.write(CONF, oldConf);
        } else {
            Files.deleteIfExists(CONF);
        }
        if (createdDir != null) {
            // Deletes from the config directory upward while still inside createdDir: with
            // createdDir /a/b it removes /a/b/conf, then /a/b, and stops at /a.
            for (Path p = CONF.toAbsolutePath().getParent(); p.startsWith(createdDir); p = p.getParent()) {
                Files.deleteIfExists(p);
            }
        }
    }

    private static BlockingQueue<IEvent> listen(String topic) {
        BlockingQueue<IEvent> got = new LinkedBlockingQueue<>();
        // Each event is queued for the test and answered with result 42, which the send test
        // expects back.
        receiver.addEventListener(topic, ev -> {
            got.add(ev);
            return new EventResponse(ev, 42);
        });
        return got;
    }

    @Test
    @Order(1)
    void publishedEventReachesListenerOfAnotherProcessThroughTheBroker() throws Exception {
        BlockingQueue<IEvent> got = listen(PUBLISH_TOPIC);
        MapEvent event = new MapEvent(PUBLISH_TOPIC, 12);
        event.setInt("slot", 5);

        // 0 is the publish result these tests treat as success.
        assertEquals(0, EventManagerHolder.getEventManager().publishEvent(event));

        IEvent received = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(received, "the published event did not reach the listener");
        // A different object than the one sent, so the event crossed the broker instead of being
        // handed over in memory.
        assertNotSame(event, received);
        assertEquals(PUBLISH_TOPIC, received.getTopic());
        assertEquals(12, received.getNeID());
        assertEquals(5, ((MapEvent) received).getInt("slot"));
    }

    @Test
    @Order(2)
    void sentEventGetsTheResponseOfTheRemoteListener() {
        listen(SEND_TOPIC);

        // Returns null when no reply comes within the timeout of 10, which the assertion reports.
        EventResponse response = EventManagerHolder.getEventManager().sendEvent(new MapEvent(SEND_TOPIC), 10);

        assertNotNull(response, "no response within the timeout");
        assertEquals(42, response.getResult());
        assertEquals(SEND_TOPIC, response.getData().getTopic());
    }

    @Test
    @Order(3)
    void lostConnectionIsReportedAndTheClientReconnects() throws Exception {
        BlockingQueue<IEvent> got = listen(RECONNECT_TOPIC);
        IEventManager sender = EventManagerHolder.getEventManager();
        MapEvent event = new MapEvent(RECONNECT_TOPIC);

        // Closes the forwarder before stopping the broker and waits until the broker is down, so
        // the client's connection drops.
        eventServer.close();
        broker.stop();
        broker.waitUntilStopped();
        // -5: the exception listener has marked the connection lost
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Loss is noticed asynchronously, so publishing is retried every 50 ms for up to 10 s
        // until -5 appears.
        int result = sender.publishEvent(event);
        while (result != -5 && System.nanoTime() < end) {
            Thread.sleep(50);
            result = sender.publishEvent(event);
        }
        assertEquals(-5, result);

        // Same port as before, so the client reconnects with its unchanged config; the forwarder
        // is rebuilt because its old connection was closed.
        broker = startBroker(port);
        eventServer = startEventServer();
        // reconnects every 10 s, then subscribes its listeners again
        IEvent received = null;
        // 30 s spans several reconnect attempts; a publish that returns 0 waits up to 500 ms for
        // delivery, a failed one waits 1 s before trying again.
        end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (received == null && System.nanoTime() < end) {
            // A publish may succeed before the listeners are subscribed again and be lost, so the
            // loop keeps publishing until one event arrives.
            if (sender.publishEvent(event) == 0) {
                received = got.poll(500, TimeUnit.MILLISECONDS);
            } else {
                Thread.sleep(1000);
            }
        }
        assertNotNull(received, "no event reached the listener after the broker came back");
    }
}
