// Stand-in for the platform's trap server (host program): forwards the SNMP traps it gets on a UDP port to its trap connectors.
package com.beldatra.stub.trap;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.TransportMapping;
import org.snmp4j.TransportStateReference;
import org.snmp4j.asn1.BER;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A trap server on 127.0.0.1: SNMP traps arrive on its UDP port (snmp4j transport), trap connectors
 * connect to its TCP listen port. Messages on the TCP side are a 36-byte head of nine big-endian ints
 * (body length, sending process, receiving process, priority, command code, message type, message id,
 * trap receiver id, sender IPv4) and the body. A connector registers with command 4 (type 5) and
 * sends handshakes (type 4), each answered by a reply (type 3) of the same command and id. Each
 * datagram that comes in on the UDP port goes to every registered connector as command 2256,
 * type 1, from process 10000, with the datagram's source address as sender IP and as body the BER
 * SEQUENCE { trap datagram OCTET STRING, device id, type, receiving module INTEGER }; the
 * stand-in knows no devices or modules, so those three are 0.
 */
public final class TrapServerStandIn implements Closeable {
    private static final Logger LOGGER = LoggerFactory.getLogger(TrapServerStandIn.class);

    private static final int HEAD_LEN = 36;

    private static final int SERVER_PROC_ID = 10000;

    private static final int CMD_HANDSHAKE = 3;

    private static final int CMD_REGISTER = 4;

    private static final int CMD_TRAP = 2256;

    private static final int TYPE_NOTIFY = 1;

    private static final int TYPE_REPLY = 3;

    private static final int TYPE_HANDSHAKE = 4;

    private final int serverId;

    private final ServerSocket server;

    private final DefaultUdpTransportMapping udp;

    /** Registered connectors and the process id each registered under. */
    private final Map<Socket, Integer> connectors = new ConcurrentHashMap<>();

    private final AtomicInteger msgIds = new AtomicInteger();

    private volatile boolean closed = false;

    /**
     * Starts the server on free loopback ports.
     *
     * @param serverId the trap receiver id it puts into the messages it sends
     */
    public TrapServerStandIn(int serverId) throws IOException {
        this.serverId = serverId;
        InetAddress local = InetAddress.getLoopbackAddress();
        server = new ServerSocket(0, 50, local);
        udp = new DefaultUdpTransportMapping(new UdpAddress(local, 0));
        udp.addTransportListener(this::trapReceived);
        udp.listen();
        Thread acceptor = new Thread(this::acceptLoop, "trap-server-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * @return the TCP port connectors connect to
     */
    public int getListenPort() {
        return server.getLocalPort();
    }

    /**
     * @return the UDP port traps are sent to
     */
    public int getUdpPort() {
        return udp.getListenAddress().getPort();
    }

    /**
     * Waits until at least count connectors are registered.
     *
     * @return whether they were within timeoutMillis
     */
    public boolean awaitConnectors(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (connectors.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return connectors.size() >= count;
    }

    /**
     * Drops every connector connection, as a server that restarts; it keeps listening.
     */
    public void dropConnections() {
        for (Socket socket : connectors.keySet()) {
            closeQuietly(socket);
        }
        connectors.clear();
    }

    /**
     * Sends every connector a head that declares contentLength body bytes, and no body; the connections stay
     * open but no longer count as registered.
     */
    public void sendHead(int contentLength) throws IOException {
        for (Map.Entry<Socket, Integer> connector : connectors.entrySet()) {
            ByteBuffer head = ByteBuffer.allocate(HEAD_LEN);
            for (int value : new int[] {contentLength, SERVER_PROC_ID, connector.getValue(), 1, CMD_TRAP, TYPE_NOTIFY,
                msgIds.incrementAndGet(), serverId, 0}) {
                head.putInt(value);
            }
            synchronized (connector.getKey()) {
                connector.getKey().getOutputStream().write(head.array());
                connector.getKey().getOutputStream().flush();
            }
        }
        connectors.clear();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
        udp.close();
        dropConnections();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "trap-server-conn-" + socket.getPort());
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                if (!closed) {
                    LOGGER.warn("accept failed", e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int[] head = new int[HEAD_LEN / 4];
                for (int i = 0; i < head.length; i++) {
                    head[i] = in.readInt();
                }
                in.readFully(new byte[head[0]]);
                int sendProcId = head[1];
                int cmdCode = head[4];
                int msgType = head[5];
                int msgId = head[6];
                if (CMD_REGISTER == cmdCode) {
                    connectors.put(socket, sendProcId);
                    LOGGER.info("trap connector of process {} registered", sendProcId);
                } else if (TYPE_HANDSHAKE == msgType) {
                    send(socket, sendProcId, cmdCode, TYPE_REPLY, msgId, 0, new byte[1]);
                } else {
                    LOGGER.info("command {} (type {}) from process {} not handled", cmdCode, msgType, sendProcId);
                }
            }
        } catch (IOException e) {
            LOGGER.info("trap connector connection ended: {}", e.toString());
        } finally {
            connectors.remove(socket);
            closeQuietly(socket);
        }
    }

    private void trapReceived(TransportMapping<?> transport, Address from, ByteBuffer message,
        TransportStateReference reference) {
        byte[] datagram = new byte[message.remaining()];
        message.get(datagram);
        int sourceIp = 0;
        if (from instanceof UdpAddress && ((UdpAddress) from).getInetAddress() instanceof Inet4Address) {
            sourceIp = ByteBuffer.wrap(((UdpAddress) from).getInetAddress().getAddress()).getInt();
        }
        byte[] body;
        try {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            BER.encodeString(content, BER.OCTETSTRING, datagram);
            BER.encodeInteger(content, BER.INTEGER, 0);
            BER.encodeInteger(content, BER.INTEGER, 0);
            BER.encodeInteger(content, BER.INTEGER, 0);
            ByteArrayOutputStream seq = new ByteArrayOutputStream();
            BER.encodeHeader(seq, BER.SEQUENCE, content.size());
            content.writeTo(seq);
            body = seq.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LOGGER.info("trap of {} bytes from {} to {} connector(s)", datagram.length, from, connectors.size());
        for (Map.Entry<Socket, Integer> connector : connectors.entrySet()) {
            try {
                send(connector.getKey(), connector.getValue(), CMD_TRAP, TYPE_NOTIFY, msgIds.incrementAndGet(), sourceIp,
                    body);
            } catch (IOException e) {
                LOGGER.warn("forwarding a trap to process {} failed: {}", connector.getValue(), e.toString());
            }
        }
    }

    private void send(Socket socket, int recvProcId, int cmdCode, int msgType, int msgId, int sendIp, byte[] body)
        throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream(HEAD_LEN + body.length);
        DataOutputStream out = new DataOutputStream(buf);
        for (int value : new int[] {body.length, SERVER_PROC_ID, recvProcId, 1, cmdCode, msgType, msgId, serverId,
            sendIp}) {
            out.writeInt(value);
        }
        out.write(body);
        synchronized (socket) {
            socket.getOutputStream().write(buf.toByteArray());
            socket.getOutputStream().flush();
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            LOGGER.debug("close failed", e);
        }
    }
}
