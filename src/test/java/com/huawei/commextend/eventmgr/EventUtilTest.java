/*
 * Checks that an event posted by one process reaches the annotated handler that another process
 * registered. A loopback HTTP server answers the subscription query with one row, tying EVENT_ID
 * to process 3700, handle 1 and HANDLER_ID. Its port is passed on through the roa.rest.*
 * properties. The handler pushes each event's iID into a shared queue, and the test polls that
 * queue to see the delivery, which may happen on another thread.
 */
package com.huawei.commextend.eventmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.commextend.reliableevent.asn.AsnIntID;
import com.huawei.communicate.core.info.ProcessInfo;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Events between processes through their EventUtil: the subscriptions come from the main controller's
 * table over REST (a loopback HTTP server stands in for it), an event posted by one process reaches
 * the @EventTask method the subscribing process registered.
 */
class EventUtilTest {
    /**
     * stop clears both properties so the loopback address does not leak into other test classes.
     */
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port"};

    private static final int EVENT_ID = 5001;

    private static final int HANDLER_ID = 7;

    /**
     * A thread-safe queue, because the handler may run on a different thread from the test that
     * polls it.
     */
    private static final BlockingQueue<BigInteger> RECEIVED = new LinkedBlockingQueue<>();

    private static HttpServer controller;

    /** A subscriber's event handler. */
    public static class Handler {
        @EventTask(eventID = EVENT_ID, handlerID = HANDLER_ID)
        public void onEvent(AsnIntID event) {
            RECEIVED.add(event.iID);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back after start; a backlog of
        // 0 means the system default.
        controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request to this path gets the same fixed reply, whatever it asks.
        controller.createContext("/rest/mc/v1/subscibeevent/query", ex -> {
            byte[] reply = ("{\"ProcessEvent\":[{\"iEventID\":" + EVENT_ID + ",\"iProcID\":3700,\"iProcHandle\":1,"
                + "\"iHandlerID\":" + HANDLER_ID + ",\"iModule\":0,\"iPriority\":0}]}").getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of the reply, so close() ends the
            // exchange cleanly.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        controller.start();
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(controller.getAddress().getPort()));
    }

    @AfterAll
    static void stop() {
        controller.stop(0);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    @Test
    void postedEventReachesTheSubscribersHandler() throws InterruptedException {
        // Subscriber 3700/1 matches the iProcID 3700 and iProcHandle 1 of the served row.
        EventUtil.getEventUtil(new ProcessInfo((char) 3700, (char) 1)).registerEvent(Handler.class);
        AsnIntID event = new AsnIntID();
        event.iID = BigInteger.valueOf(42);
        // The poster 3701/1 is obtained with the extra true flag; a result of 0 from postEvent is
        // what the test accepts.
        assertEquals(0, EventUtil.getEventUtil(new ProcessInfo((char) 3701, (char) 1), true).postEvent(EVENT_ID, event));
        // poll returns null after 10 seconds without a delivery, and null then fails the
        // comparison.
        assertEquals(BigInteger.valueOf(42), RECEIVED.poll(10, TimeUnit.SECONDS));
    }
}
