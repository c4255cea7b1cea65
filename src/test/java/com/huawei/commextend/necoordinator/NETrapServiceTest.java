package com.huawei.commextend.necoordinator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An NE moved to another trap server: its row goes to the data access service (DAM) over REST and the
 * trap dispatcher (process 0xB185 on the bus) is told of the delete and the add. A loopback HTTP server
 * stands in for DAM, a receiver for the dispatcher.
 */
class NETrapServiceTest {
    private static final String[] SETTINGS = {"roa.rest.host", "roa.rest.port"};

    /**
     * Each entry is "path body", so a whole REST call is compared as a single string.
     */
    private static final BlockingQueue<String> DAM = new LinkedBlockingQueue<>();

    private static final BlockingQueue<MSGPacketExt> DISPATCHER = new LinkedBlockingQueue<>();

    private static HttpServer dam;

    @BeforeAll
    static void start() throws Exception {
        dam = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The trailing slash makes this context catch every action under it, delete and regist
        // alike.
        dam.createContext("/rest/dam/v1/netrapserver/action/", ex -> {
            DAM.add(ex.getRequestURI().getPath() + " " + new String(ex.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8));
            // -1 means no response body; the 200 status alone answers the call.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        dam.start();
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(dam.getAddress().getPort()));
        ILiteReceiver dispatcher = new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                return DISPATCHER.add(msg);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
        // Listens as handle 1 of the dispatcher's process type, taken from the service's own
        // constant.
        ProcessInfo proc = new ProcessInfo(NETrapService.TRAP_DISPATCHER_PID, (char) 1);
        MsgProxy.getProxyService(proc).addMessageListener(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEDELETE,
            dispatcher);
        MsgProxy.getProxyService(proc).addMessageListener(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEADD, dispatcher);
    }

    @AfterAll
    static void stop() {
        dam.stop(0);
        for (String key : SETTINGS) {
            System.clearProperty(key);
        }
    }

    /**
     * Takes the next notice within 10 seconds, checks its command code and that it is addressed to
     * module TASKMGR_ID_U2K, and returns its body as UTF-8 text. On timeout msg is null and the
     * call to getCmdCode fails the test.
     */
    private static String notice(int cmdCode) throws InterruptedException {
        MSGPacketExt msg = DISPATCHER.poll(10, TimeUnit.SECONDS);
        assertEquals(cmdCode, msg.getCmdCode());
        assertEquals(NETrapService.TASKMGR_ID_U2K, msg.mheader.receiverModule);
        return new String(msg.getData(), StandardCharsets.UTF_8);
    }

    @Test
    void transferredNEIsStoredAndAnnouncedToTheTrapDispatcher() throws InterruptedException {
        // true is the success result the test requires.
        assertTrue(NETrapService.notifyNETransfer("10.1.1.5", 2));
        assertEquals(List.of("/rest/dam/v1/netrapserver/action/delete {\"neIP\":[\"10.1.1.5\"]}",
            "/rest/dam/v1/netrapserver/action/regist [{\"neIP\":\"10.1.1.5\",\"trapServerID\":2}]"),
            List.of(DAM.poll(10, TimeUnit.SECONDS), DAM.poll(10, TimeUnit.SECONDS)));
        assertEquals("10.1.1.5", notice(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEDELETE));
        assertEquals("10.1.1.5,2", notice(NETrapService.FRAMECMDCODE_NOTIFYTRAPDISPNEADD));
    }
}
