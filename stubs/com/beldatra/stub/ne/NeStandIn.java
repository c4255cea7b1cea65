// Stand-in for network equipment: a TCP (or TLS) server on a free local port that answers one NE protocol.
package com.beldatra.stub.ne;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An NE as the management side sees it: a server socket on 127.0.0.1 (port 0 picks a free one)
 * that reads packets in the framing of its {@link NeProtocol} and writes back the answers. With an
 * SSLContext it is a TLS server that also asks for the client's certificate. A packet whose head
 * is not in the protocol's framing makes the NE drop the connection.
 */
public final class NeStandIn implements Closeable {
    private static final Logger LOGGER = LoggerFactory.getLogger(NeStandIn.class);

    private final NeProtocol protocol;

    private final ServerSocket server;

    private final Map<Socket, NeProtocol.Session> connections = new HashMap<>();

    private boolean closed = false;

    /**
     * Starts a plain TCP NE.
     */
    public NeStandIn(NeProtocol protocol) throws IOException {
        this(protocol, null);
    }

    /**
     * Starts a TLS NE when sslContext is given, else a plain TCP one.
     */
    public NeStandIn(NeProtocol protocol, SSLContext sslContext) throws IOException {
        this.protocol = protocol;
        InetAddress local = InetAddress.getLoopbackAddress();
        if (null == sslContext) {
            server = new ServerSocket(0, 50, local);
        } else {
            SSLServerSocket sslServer = (SSLServerSocket) sslContext.getServerSocketFactory().createServerSocket(0, 50, local);
            sslServer.setNeedClientAuth(true);
            server = sslServer;
        }
        Thread acceptor = new Thread(this::acceptLoop, "ne-standin-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * @return the local port the NE listens on
     */
    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * Stops listening and drops every connection, as an NE that goes off line.
     */
    @Override
    public void close() throws IOException {
        synchronized (connections) {
            closed = true;
            server.close();
            for (Socket socket : connections.keySet()) {
                socket.close();
            }
        }
    }

    /**
     * Sends on every connection what its session reports unasked (e.g. a trap of the NE).
     */
    public void report(Object message) throws IOException {
        synchronized (connections) {
            // a report right after the program's connect waits (at most 10 s) for the stand-in's accept of that link
            long end = System.currentTimeMillis() + 10000;
            while (connections.isEmpty() && !closed && System.currentTimeMillis() < end) {
                try {
                    connections.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            for (Map.Entry<Socket, NeProtocol.Session> connection : connections.entrySet()) {
                Socket socket = connection.getKey();
                synchronized (socket) {
                    OutputStream out = socket.getOutputStream();
                    for (byte[] packet : connection.getValue().report(message)) {
                        out.write(packet);
                    }
                    out.flush();
                }
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                NeProtocol.Session session = protocol.newSession();
                synchronized (connections) {
                    // A connection accepted while the NE was being closed goes down with it.
                    if (closed) {
                        socket.close();
                        return;
                    }
                    connections.put(socket, session);
                    connections.notifyAll();
                }
                Thread reader = new Thread(() -> serve(socket, session), "ne-standin-conn-" + socket.getPort());
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    LOGGER.warn("NE stand-in accept failed", e);
                }
            }
        }
    }

    private void serve(Socket socket, NeProtocol.Session session) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] head = new byte[protocol.headLength()];
                in.readFully(head);
                int bodyLength = protocol.bodyLength(head);
                if (bodyLength < 0) {
                    LOGGER.info("NE stand-in: packet head not in the protocol's framing, dropping the connection");
                    return;
                }
                byte[] packet = new byte[head.length + bodyLength];
                System.arraycopy(head, 0, packet, 0, head.length);
                in.readFully(packet, head.length, bodyLength);
                synchronized (s) {
                    List<byte[]> answers = session.answer(packet);
                    for (byte[] answer : answers) {
                        out.write(answer);
                    }
                    out.flush();
                }
            }
        } catch (EOFException | SocketException e) {
            LOGGER.debug("NE stand-in connection closed: {}", e.toString());
        } catch (IOException e) {
            LOGGER.info("NE stand-in connection failed: {}", e.toString());
        } finally {
            synchronized (connections) {
                connections.remove(socket);
            }
        }
    }
}
