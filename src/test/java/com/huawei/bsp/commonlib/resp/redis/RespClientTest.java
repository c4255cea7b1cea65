/*
 * Exercises the RESP clients over a unix domain socket, with a small RESP server run in test
 * threads at Constants.HOFS_UDS_SOCK. The path-root properties point into a temp dir and are set
 * before that constant is read. An acceptor thread hands each connection to its own daemon thread.
 * That thread parses RESP arrays of bulk strings, replies, and queues recorded commands in
 * RECEIVED, which tests poll with a timeout. The last two tests rewrite app_version.json and
 * expect client construction to fail with specific messages.
 */
package com.huawei.bsp.commonlib.resp.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.bsp.commonlib.resp.chain.ExecuteChain;
import com.huawei.bsp.commonlib.resp.exception.RespException;
import com.huawei.bsp.commonlib.resp.util.Constants;
import com.huawei.bsp.commonlib.resp.util.ResourceType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The clients talk RESP over the local agent's unix socket; a small RESP server stands in for the
 * agent: ECHO returns its argument, every other command gets +OK, and commands other than the
 * connection handshake are recorded.
 */
class RespClientTest {
    @TempDir
    static Path dir;

    /**
     * Unbounded, so serving threads never block on add; commands arrive in send order per
     * connection.
     */
    private static final BlockingQueue<List<String>> RECEIVED = new LinkedBlockingQueue<>();

    private static ServerSocketChannel server;

    @BeforeAll
    static void startAgent() throws Exception {
        System.setProperty("OSSUSER_UDS_ROOT", dir.toString());
        System.setProperty("UDS_ROOT", dir.resolve("uds").toString());
        System.setProperty("APP_ROOT", dir.resolve("app").toString());
        System.setProperty("APP_CONF_FILE", dir.resolve("app_version.json").toString());
        Path sock = Path.of(Constants.HOFS_UDS_SOCK);
        // Binding a unix socket needs its parent directory to exist.
        Files.createDirectories(sock.getParent());
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(sock));
        // The loop ends when accept throws, which happens once stopAgent closes the channel.
        Thread acceptor = new Thread(() -> {
            while (server.isOpen()) {
                try {
                    SocketChannel ch = server.accept();
                    Thread t = new Thread(() -> serve(ch));
                    // Daemon threads keep idle client connections from holding the JVM open.
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @AfterAll
    static void stopAgent() throws IOException {
        server.close();
        for (String key : new String[] {"OSSUSER_UDS_ROOT", "UDS_ROOT", "APP_ROOT", "APP_CONF_FILE"}) {
            System.clearProperty(key);
        }
    }

    /**
     * Expects "*N" and then, per element, "$len", len raw bytes and CRLF. For example, ECHO hello
     * arrives as *2, $4 ECHO, $5 hello and is answered with $5 hello. The loop runs until line()
     * hits end of stream and throws, which ends the connection quietly.
     */
    private static void serve(SocketChannel ch) {
        try (InputStream in = Channels.newInputStream(ch); OutputStream out = Channels.newOutputStream(ch)) {
            while (true) {
                String head = line(in);
                // substring(1) drops the type byte; every request is assumed to be an array.
                int n = Integer.parseInt(head.substring(1));
                List<String> cmd = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    int len = Integer.parseInt(line(in).substring(1));
                    // The payload is read by byte count, not as a line, so CR or LF inside it is
                    // kept.
                    cmd.add(new String(in.readNBytes(len), StandardCharsets.UTF_8));
                    // Consumes the CRLF that ends each bulk string.
                    line(in);
                }
                String reply;
                if ("HELLO".equalsIgnoreCase(cmd.get(0))) {
                    // HELLO is answered with an error, as from a server lacking the command;
                    // HELLO, PING and CLIENT are never recorded.
                    reply = "-ERR unknown command 'HELLO'\r\n";
                } else if ("PING".equals(cmd.get(0)) || "CLIENT".equals(cmd.get(0))) {
                    reply = "+OK\r\n";
                } else if ("ECHO".equals(cmd.get(0))) {
                    byte[] arg = cmd.get(1).getBytes(StandardCharsets.UTF_8);
                    // The bulk length counts UTF-8 bytes, not characters.
                    reply = "$" + arg.length + "\r\n" + cmd.get(1) + "\r\n";
                } else {
                    RECEIVED.add(cmd);
                    reply = "+OK\r\n";
                }
                out.write(reply.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // connection closed
        }
    }

    /**
     * Reads up to LF and drops every CR. End of stream before LF throws, so a closed peer ends
     * serve().
     */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                buf.write(c);
            }
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    @Test
    void syncClientSendsCommandOverAgentSocket() throws Exception {
        RespCliSync client = new RespCliSync(ResourceType.HOFS, 2);
        byte[] reply = client.send(new RuntimeCommandType("ECHO"), "hello").get(10, TimeUnit.SECONDS);
        assertEquals("hello", new String(reply, StandardCharsets.UTF_8));
    }

    @Test
    void onlyIntegerStringAndByteArgumentsAreSent() throws Exception {
        RespCliSync client = new RespCliSync(ResourceType.HOFS, 2);
        client.send(new RuntimeCommandType("PUTFILE"), "name", 7, 8L, "x".getBytes(StandardCharsets.UTF_8))
            .get(10, TimeUnit.SECONDS);
        // Of the four arguments, the long 8L does not reach the server; the int is sent as "7" and
        // the byte array as its raw content.
        assertEquals(List.of("PUTFILE", "name", "7", "x"), RECEIVED.poll(10, TimeUnit.SECONDS));
    }

    @Test
    void asyncClientSendsFullBatchAsOneJsonCommand() throws Exception {
        RespCliAsync client = new RespCliAsync(ResourceType.HOFS);
        ExecuteChain noop = new ExecuteChain() {
            @Override
            public void executeWhenFail() {
            }
        };
        for (int i = 0; i < 100; i++) {
            // The chain's failure hook does nothing, so a failed batch cannot disturb the test.
            client.send(new RuntimeCommandType("REPORT"), java.util.Map.of("seq", i), noop);
        }
        List<String> cmd = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertNotNull(cmd);
        assertEquals("REPORT", cmd.get(0));
        assertEquals("JSON", cmd.get(1));
        // 102 elements: the command name, the "JSON" marker and one entry per send, so all 100
        // sends left as a single command.
        assertEquals(102, cmd.size());
    }

    @Test
    void resourceMissingFromConfFileIsRejected() throws Exception {
        // Replaces the shared conf file with an empty resources map.
        Files.write(dir.resolve("app_version.json"), "{\"resources\":{}}".getBytes(StandardCharsets.UTF_8));
        RespException e = assertThrows(RespException.class, () -> new RespCliSync(ResourceType.WOODPECKER));
        assertEquals("woodpeckeragent config is invalid in appVersion file", e.getMessage());
    }

    @Test
    void socketPathThatIsADirectoryIsRejected() throws Exception {
        Path sockDir = dir.resolve("agentdir");
        Files.createDirectories(sockDir);
        Files.write(dir.resolve("app_version.json"),
            ("{\"resources\":{\"woodpeckeragent\":{\"uds\":\"" + sockDir + "\"}}}").getBytes(StandardCharsets.UTF_8));
        RespException e = assertThrows(RespException.class, () -> new RespCliSync(ResourceType.WOODPECKER));
        assertEquals("uds is null or not a file", e.getMessage());
    }
}
