/*
 * Boots the application against prepared files and an embedded ActiveMQ broker, then checks the
 * core util activator's services, event routing, cache and jar resources. Before the start, the
 * setup writes the part's jar with its cache configuration and a resource, the event client
 * configuration that points at the broker, and the process identity properties, because the start
 * reads all of them. Events published by another event manager go to ASYNC_TOPIC on the broker. A
 * consumer there re-sends them on ASYNC_TOPIC + "/3/7", the topic for this process's id 3 and
 * handle 7, where the annotated handler receives them. Paths created outside the temporary
 * directory are recorded in CREATED and deleted after the run, together with the system
 * properties.
 */
package com.huawei.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.appmanager.service.IAppManager;
import com.huawei.core.util.appmanager.service.impl.AppManagerImpl;
import com.huawei.core.util.cache.TECommonCache;
import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.EventManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.resource.FileResourceUtil;
import com.huawei.uflight.event.EventManagerHolder;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.TextEvent;
import com.huawei.uflight.event.client.impl.EventManagerImp;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.cache.CacheManager;

/**
 * The part's activator in the start (TEServiceManager a bean of the start's context, as it gets that
 * context from Spring): its services by name, by class and from the start's context; its jar package,
 * <APP_ROOT>/weblct/plugins/<name of the jar or class directory of the part>.jar (APP_ROOT read from the
 * environment as the code does, when its class loads: here before the start sets it, so the code names
 * /null/...), and the cache that
 * conf/ehcache-setting.xml in it configures (with -Dcache.dir); its event manager handing events to the
 * handlers annotated for their topic, in this process and from another over the event client's broker
 * (process 3/7, a forwarder on the broker playing the platform's event server, as in
 * EventManagerHolderTest).
 */
public class CoreUtilActivatorTest {
    /**
     * Topic of AsyncHandler and OtherTopicHandler, and the topic the broker-side forwarder listens
     * on.
     */
    private static final String ASYNC_TOPIC = "CORE_UTIL_TEST_ASYNC";

    private static final String SYNC_TOPIC = "CORE_UTIL_TEST_SYNC";

    /**
     * System properties cleared after the run, so later test classes in the same JVM do not
     * inherit them.
     */
    private static final String[] SETTINGS = {"cache.dir", "ProcID", "ProcHandle", "ds.AllowSystemExit",
        "imap.home", "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};

    /**
     * Static because the handlers are registered by class, and static state is how the tests reach
     * what the handler instances received.
     */
    private static final BlockingQueue<IEvent> ASYNC_RECEIVED = new LinkedBlockingQueue<>();

    private static final BlockingQueue<IEvent> SYNC_RECEIVED = new LinkedBlockingQueue<>();

    @TempDir
    static Path dir;

    /** Files and the topmost directories the test created outside its temporary directory. */
    private static final List<Path> CREATED = new ArrayList<>();

    /**
     * Name of the jar or class directory holding CoreUtilActivator; it names the written jar and
     * the resource lookups.
     */
    private static String packageName;

    private static BrokerService broker;

    private static Connection eventServer;

    private static Main main;

    private static HttpServer controller;

    @EventHandlerAnnotation(type = NemgrEventType.ASYNC_EVENT, topic = ASYNC_TOPIC)
    public static class AsyncHandler implements IEventListener {
        @Override
        public EventResponse processEvent(IEvent event) {
            ASYNC_RECEIVED.add(event);
            return null;
        }
    }

    @EventHandlerAnnotation(type = NemgrEventType.SYNC_EVENT, topic = SYNC_TOPIC)
    public static class SyncHandler implements IEventListener {
        @Override
        public EventResponse processEvent(IEvent event) {
            SYNC_RECEIVED.add(event);
            return null;
        }
    }

    /**
     * Handles sync events on the async topic and writes to the sync queue, so it would show up as
     * a second entry if a sync event reached the handler of another topic.
     */
    @EventHandlerAnnotation(type = NemgrEventType.SYNC_EVENT, topic = ASYNC_TOPIC)
    public static class OtherTopicHandler implements IEventListener {
        @Override
        public EventResponse processEvent(IEvent event) {
            SYNC_RECEIVED.add(event);
            return null;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        packageName = TEClassUtil.getJarNameOfClass(CoreUtilActivator.class);
        // the code puts "/" before the root ("jar:file:/%s")
        Path jar = Paths.get("/", TEJarPackageManager.getWeblctJarBundleRootPath(), packageName + ".jar");
        // Creates the plugins directory and records its topmost new ancestor, so the cleanup also
        // removes directories that did not exist before.
        create(jar.getParent());
        CREATED.add(jar);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            // Defines the "shortLived" cache with a 500 ms lifetime and room for 100 entries; the
            // cache test waits past that lifetime.
            put(out, "conf/ehcache-setting.xml", "<config xmlns=\"http://www.ehcache.org/v3\">"
                + "<cache alias=\"shortLived\"><expiry><ttl unit=\"millis\">500</ttl></expiry>"
                + "<heap unit=\"entries\">100</heap></cache></config>");
            // Read back by the jar package test, byte for byte.
            put(out, "res/core.properties", "name=core\n");
        }

        // The broker keeps nothing on disk, does not use JMX and adds no shutdown hook; stop()
        // shuts it down.
        broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false);
        // Port 0 lets the system choose a free port, which is read back once the broker has
        // started.
        broker.addConnector("tcp://127.0.0.1:0");
        broker.start();
        broker.waitUntilStarted();
        int port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        eventServer = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
        Session session = eventServer.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // A producer with no fixed destination, so each send names its own topic.
        MessageProducer producer = session.createProducer(null);
        // Re-sends each message from the plain topic to the topic for process 3, handle 7. The
        // checked send exception is wrapped because a message listener cannot throw it.
        session.createConsumer(session.createTopic(ASYNC_TOPIC)).setMessageListener(msg -> {
            try {
                producer.send(session.createTopic(ASYNC_TOPIC + "/3/7"), msg);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The consumer gets no messages until the connection is started.
        eventServer.start();
        // the start's APP_ROOT
        Path conf = dir.resolve("home/app/conf/EventClientConfig.cfg");
        create(conf.getParent());
        CREATED.add(conf);
        // Points the event client at the embedded broker through the port read back above.
        Files.writeString(conf, "PROTOCOL=tcp\nIP=127.0.0.1\nPORT=" + port + "\nis_remote_dispatcher=true\n");

        System.setProperty("cache.dir", dir.resolve("cache").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        // this process's identity on the message and event buses
        System.setProperty("ProcID", "3");
        System.setProperty("ProcHandle", "7");
        // The controller is started with a registration whose iProcID 3 and iProcHandle 7 match
        // the properties above; stop() shuts it down.
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":3,\"iProcHandle\":7,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 so the start's HTTP server binds a free port.
        settings.setProperty("http.port", "0");
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() throws Exception {
        // main is null if the start failed, so teardown skips it and still frees the broker and
        // files.
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        // Stops the event manager the start created, which the holder returns as the interface
        // type.
        if (EventManagerHolder.getEventManager() != null) {
            ((EventManagerImp) EventManagerHolder.getEventManager()).stop();
        }
        if (eventServer != null) {
            eventServer.close();
        }
        if (broker != null) {
            broker.stop();
        }
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
        // Reversed so later entries go first. For example, with CREATED holding /null and then the
        // jar below it, the jar is deleted before /null's tree is walked.
        Collections.reverse(CREATED);
        for (Path path : CREATED) {
            // Skips a path already removed along with an earlier entry's tree.
            if (!Files.exists(path)) {
                continue;
            }
            try (var files = Files.walk(path)) {
                // Reverse path order puts children before their parents, so each directory is
                // already empty when it is deleted.
                files.sorted(Collections.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    @Test
    void servicesAreFoundByNameByClassAndInTheStartsContext() {
        TEServiceManager services = TEServiceManager.getInstance();

        // Lookup by class name gives the same instance as lookup by class.
        Object appManager = services.getService(IAppManager.class.getName());
        assertInstanceOf(AppManagerImpl.class, appManager);
        assertSame(appManager, services.getService(IAppManager.class));
        assertSame(EventManager.getInstance(), services.getService(NemgrEventManagerIF.class));
        // registered nowhere: the start's context gives its bean of that class
        Object activator = main.getApplicationContext().getBean(CoreUtilActivator.class.getName());
        assertSame(activator, services.getService(CoreUtilActivator.class));
        assertSame(activator, CoreUtilActivator.getService(CoreUtilActivator.class));
        // An unknown name gives null rather than an exception.
        assertNull(services.getService("com.huawei.core.util.NoSuchService"));
    }

    @Test
    void eventsReachTheHandlersAnnotatedForTheirTopic() throws Exception {
        NemgrEventManagerIF events = TEServiceManager.getInstance()
            .getService(NemgrEventManagerIF.class);
        // Registers all three handler classes under one bundle name; each class's annotation
        // selects its event type and topic.
        events.registerAllBundleHandler("core.util.test",
            List.of(AsyncHandler.class, SyncHandler.class, OtherTopicHandler.class));

        // The poll below does not wait, so it relies on the sync send having run the handler
        // before returning.
        events.sendSyncEvent(new TextEvent(SYNC_TOPIC));
        assertEquals(SYNC_TOPIC, SYNC_RECEIVED.poll().getTopic());
        // OtherTopicHandler writes to the same queue, so an empty queue shows that it was skipped.
        assertTrue(SYNC_RECEIVED.isEmpty(), "the handler of another topic got the event");

        // another process publishes; the event server routes it to this process's subscription
        EventManagerImp other = new EventManagerImp();
        other.init();
        try {
            IEvent received = null;
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
            // Publishes again every 500 ms for up to 15 seconds, because a topic message sent
            // before the subscription exists is lost.
            while (received == null && System.nanoTime() < end) {
                other.publishEvent(new TextEvent(ASYNC_TOPIC));
                received = ASYNC_RECEIVED.poll(500, TimeUnit.MILLISECONDS);
            }
            assertNotNull(received, "the published event did not reach the annotated handler");
            assertInstanceOf(TextEvent.class, received);
            assertEquals(ASYNC_TOPIC, received.getTopic());
        } finally {
            other.stop();
        }
    }

    @Test
    void cacheKeepsEntriesUntilTheyExpireAsConfigured() throws Exception {
        // The activator's cache manager is the one the service manager returns.
        assertSame(CoreUtilActivator.getCacheManager(), TEServiceManager.getInstance().getService(CacheManager.class));
        TECommonCache<String, String> cache = new TECommonCache<>("shortLived");

        cache.put("ne", "up");
        assertEquals("up", cache.get("ne"));
        // 800 ms is past the configured 500 ms lifetime, so the entry must be gone.
        Thread.sleep(800);
        assertNull(cache.get("ne"));
    }

    @Test
    void jarPackageFindsTheResourcesOfThePartsJar() throws Exception {
        JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(CoreUtilActivator.class);
        // the parts built into one class directory share its name: the last part registered under it answers
        assertEquals(packageName, jarPackage.getSymbolicName());

        // Given with a backslash, the path still finds the res/core.properties entry written in
        // start.
        URL url = FileResourceUtil.getFileURLInJar(packageName, "res\\core.properties");
        assertNotNull(url);
        try (InputStream in = url.openStream()) {
            assertEquals("name=core\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A resource missing from the jar gives null.
        assertNull(jarPackage.getResource("res/none.properties"));
    }

    /**
     * Writes one jar entry with the content in UTF-8.
     */
    private static void put(JarOutputStream out, String name, String content) throws Exception {
        out.putNextEntry(new JarEntry(name));
        out.write(content.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }

    /** Creates the directory and remembers the topmost one it had to create. */
    private static void create(Path directory) throws Exception {
        Path top = directory;
        // Climbs to the highest missing ancestor. For /null/weblct/plugins, with only "/"
        // existing, top ends at /null.
        while (!Files.exists(top.getParent())) {
            top = top.getParent();
        }
        // If the directory already existed, nothing is recorded and nothing of it is deleted
        // later.
        if (!Files.exists(top)) {
            CREATED.add(top);
        }
        Files.createDirectories(directory);
    }
}
