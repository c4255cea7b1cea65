package com.beldatra.boot;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The platform's main controller for tests that start the program with its shipped settings: it answers the
 * event subscription query of the bus set-up (112_uflight), which otherwise retries for about a minute, and
 * the platform REST calls (roa.rest.host/roa.rest.port) go to it.
 */
public final class MainControllerStandIn {
    private MainControllerStandIn() {
    }

    /**
     * Starts it on a free loopback port.
     *
     * @param subscriptions the "ProcessEvent" entries of the subscription table, as JSON objects; none: the
     *        start's process (1900/1) takes event 1
     * @return the server, for the test to stop
     */
    public static HttpServer start(String... subscriptions) throws IOException {
        String table = subscriptions.length > 0 ? String.join(",", subscriptions)
            : "{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}";
        HttpServer controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        controller.createContext("/rest/mc/v1/subscibeevent/query", ex -> {
            byte[] reply = ("{\"ProcessEvent\":[" + table + "]}")
                .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        controller.start();
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(controller.getAddress().getPort()));
        return controller;
    }
}
