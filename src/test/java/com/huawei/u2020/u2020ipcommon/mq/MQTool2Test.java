/*
 * Sends messages through MQTool2's producer and consumer and checks the behaviour around them.
 * Before any test an empty jar is written to the SDK library directory under a temporary root, and
 * APP_ROOT is pointed there. The consumer receives each message as an instance of the class its
 * action names for the topic. The producer refuses unknown topics and collection bodies. Message
 * and JsonUtil map JSON bodies to a requested type, ignoring unknown fields. BlockingExecutor
 * holds up a submitter while all of its threads are busy.
 */
package com.huawei.u2020.u2020ipcommon.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Messages go through the MQ API (030) to the SDK found via {app root}/rtsp/mqclient/lib.
 */
class MQTool2Test {
    @TempDir
    static Path appRoot;

    @BeforeAll
    static void sdkLib() throws Exception {
        Path lib = Files.createDirectories(appRoot.resolve("rtsp").resolve("mqclient").resolve("lib"));
        // The jar is closed with no entries written, which still leaves a valid empty archive at
        // the path the SDK lookup expects.
        try (OutputStream out = Files.newOutputStream(lib.resolve("mqclient.jar"));
            JarOutputStream jar = new JarOutputStream(out)) {
            jar.flush();
        }
        // APP_ROOT must be set before any producer or consumer is created, because the SDK
        // location is derived from it.
        System.setProperty("APP_ROOT", appRoot.toString());
    }

    @AfterAll
    static void clear() {
        System.clearProperty("APP_ROOT");
    }

    /**
     * The fields are public so the JSON mapping can fill them directly when the consumer builds
     * the message.
     */
    public static class Alarm {
        public String text;

        public int level;
    }

    @Test
    void producedMessageIsConsumedAsTypedBody() throws Exception {
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        MQTool2.MTConsumer consumer = MQTool2.createConsumer(new MQTool2.ConsumAction() {
            public String getGroup() {
                return "alarm-group";
            }

            public String[] getTopics() {
                return new String[] {"alarm.topic"};
            }

            public Class<?> getMsgClass(String topic) {
                return Alarm.class;
            }

            // The topic is queued before the message, so the two polls below read them in that
            // order.
            public void consum(String topic, Object msg) {
                received.add(topic);
                received.add(msg);
            }
        }, 2);
        // The consumer is started before anything is produced, so the alarm is sent after it has
        // subscribed.
        consumer.start();
        try (MQTool2.MTProducer producer = MQTool2.createProducer()) {
            assertTrue(producer.topicExist("alarm.topic"));
            Alarm alarm = new Alarm();
            alarm.text = "link down";
            alarm.level = 3;
            producer.produce("alarm.topic", alarm, 1000);

            // poll gives null after 5 seconds with nothing received, which fails the assertion
            // instead of hanging the test.
            assertEquals("alarm.topic", received.poll(5, TimeUnit.SECONDS));
            Alarm got = (Alarm) received.poll(5, TimeUnit.SECONDS);
            assertEquals("link down", got.text);
            assertEquals(3, got.level);
        } finally {
            // The consumer is stopped in finally, so its threads end even when an assertion fails.
            consumer.stop();
        }
    }

    @Test
    void producingToMissingTopicOrCollectionIsRefused() throws Exception {
        try (MQTool2.MTProducer producer = MQTool2.createProducer()) {
            // An unknown topic is refused with a ServiceException and this id, not sent.
            ServiceException e = assertThrows(ServiceException.class, () -> producer.produce("no.such.topic", "x"));
            assertEquals("Frame.MQTool2.sendMsg_topicNotExist", e.getId());
            // A collection body is refused with IllegalArgumentException even though alarm.topic
            // exists.
            assertThrows(IllegalArgumentException.class, () -> producer.produce("alarm.topic", List.of("a")));
            // A null topic yields false rather than an exception.
            assertFalse(producer.topicExist(null));
        }
    }

    @Test
    void messageBodyIsMappedToTheAskedTypeIgnoringUnknownFields() {
        // The extra field inside the body element and the other field at the top level are both
        // ignored, and a null tags value becomes an empty array.
        Message msg = JsonUtil.fromJson(
            "{\"body\":[{\"text\":\"a\",\"level\":1,\"extra\":true}],\"tags\":null,\"other\":1}", Message.class);
        // The anonymous TypeReference subclass keeps the generic type List<Alarm>, so each element
        // is built as an Alarm rather than a map.
        List<Alarm> alarms = msg.getTypedBody(new TypeReference<List<Alarm>>() { });

        assertEquals("a", alarms.get(0).text);
        assertEquals(0, msg.getTags().length);
        // A malformed document raises IllegalArgumentException from fromJson.
        assertThrows(IllegalArgumentException.class, () -> JsonUtil.fromJson("{", Message.class));
    }

    @Test
    void executorBlocksCallerWhileAllThreadsAreBusy() throws Exception {
        // The executor has one thread, so one long task is enough to occupy all of it.
        BlockingExecutor executor = new BlockingExecutor(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch secondRan = new CountDownLatch(1);
        // The first task keeps the single thread busy until release is counted down.
        executor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The second execute is made from its own thread because it is expected to block, which
        // would otherwise stall the test thread.
        Thread submitter = new Thread(() -> executor.execute(secondRan::countDown));
        submitter.start();
        // After 200 ms the submitter is expected to be still alive, which shows execute waits
        // instead of queuing the task or rejecting it.
        submitter.join(200);
        assertTrue(submitter.isAlive(), "second execute must wait for a free thread");

        // Freeing the thread lets the blocked execute return and the second task run, which
        // secondRan records.
        release.countDown();
        submitter.join(5000);
        assertFalse(submitter.isAlive());
        assertTrue(secondRan.await(5, TimeUnit.SECONDS));
        executor.shutdown();
    }
}
