/*
 * Checks that a flow ID change report given to the topic message service reaches a consumer
 * subscribed to the same topic, wrapped in a map with a time stamp and the report as JSON. A
 * one-time setup writes an empty client jar under a temporary application root, then sets the
 * APP_ROOT and MQ_TOPICS system properties before any test runs; the teardown clears both. The
 * test starts a consumer, sends one report and waits on a queue that the consumer fills.
 */
package com.huawei.vmf.netconf.rpt.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.u2020.u2020ipcommon.mq.MQTool2;
import com.huawei.vmf.netconf.rpt.model.FlowIDChangeRpt;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Flow ID change reports go out on their topic through the MQ API (030) to the build's MQ.
 */
class TopicMessageServiceTest
{
    private static final String TOPIC = "topic_nemgrvmf_flowid_chg";
    
    @TempDir
    static Path appRoot;
    
    @BeforeAll
    static void mq() throws Exception
    {
        // The jar goes to rtsp/mqclient/lib/mqclient.jar under the temporary root. It is a valid
        // archive with no entries, and the test puts no classes in it.
        Path lib = Files.createDirectories(appRoot.resolve("rtsp").resolve("mqclient").resolve("lib"));
        try (OutputStream out = Files.newOutputStream(lib.resolve("mqclient.jar"));
            JarOutputStream jar = new JarOutputStream(out))
        {
            jar.flush();
        }
        // Both properties are set only after the jar file exists. MQ_TOPICS names the single topic
        // the consumer below subscribes to.
        System.setProperty("APP_ROOT", appRoot.toString());
        System.setProperty("MQ_TOPICS", TOPIC);
    }
    
    @AfterAll
    static void clear()
    {
        // Cleared so later test classes in the same JVM do not see a root that JUnit deletes after
        // this class.
        System.clearProperty("APP_ROOT");
        System.clearProperty("MQ_TOPICS");
    }
    
    @Test
    void reportReachesTheTopicsConsumers() throws Exception
    {
        // The consumer's thread fills this queue and the test thread drains it, so the blocking
        // queue carries the message across threads.
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        // The action declares the group, the single topic and Map as the class to read each
        // message into; consum only queues what arrives.
        MQTool2.MTConsumer consumer = MQTool2.createConsumer(new MQTool2.ConsumAction()
        {
            public String getGroup()
            {
                return "flowid-group";
            }
            
            public String[] getTopics()
            {
                return new String[] {TOPIC};
            }
            
            public Class<?> getMsgClass(String topic)
            {
                return Map.class;
            }
            
            public void consum(String topic, Object msg)
            {
                received.add(msg);
            }
        }, 1);
        consumer.start();
        try
        {
            FlowIDChangeRpt rpt = new FlowIDChangeRpt();
            rpt.setDevID(7);
            rpt.setFlowID(42L);
            TopicMessageService.getInstance().sendTopic(rpt);
            
            // Waits up to five seconds. If nothing arrives, poll returns null and assertNotNull
            // fails instead of blocking the test.
            Map<?, ?> msg = (Map<?, ?>) received.poll(5, TimeUnit.SECONDS);
            assertNotNull(msg);
            assertNotNull(msg.get("time_stamp"));
            // The rpt field holds the report as a JSON string, so it is parsed a second time.
            // Jackson reads small whole numbers as Integer, which is why the long 42L is compared
            // with the int 42.
            Map<?, ?> sent = new ObjectMapper().readValue((String) msg.get("rpt"), Map.class);
            assertEquals(7, sent.get("devID"));
            assertEquals(42, sent.get("flowID"));
        }
        finally
        {
            // Stopped in finally so that a failed assertion still stops the consumer.
            consumer.stop();
        }
    }
}
