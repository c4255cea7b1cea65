// Stand-in for network equipment: the SNMP agent of an NE on UDP, answering as the NE's Qx stand-in answers SNMP.
package com.beldatra.stub.ne;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An NE's SNMPv2c agent on a UDP port (a given or a free one) of 127.0.0.1 or the NE's own loopback
 * address: each datagram is one SNMP message, answered on the NE's MIB as {@link QxNe} answers SNMP
 * carried in Qx frames (a wrong community gets no answer).
 */
public final class SnmpUdpNe implements Closeable {
    private static final Logger LOGGER = LoggerFactory.getLogger(SnmpUdpNe.class);

    private final QxNe ne;

    private final DatagramSocket socket;

    public SnmpUdpNe(QxNe ne) throws IOException {
        this(ne, 0);
    }

    /**
     * @param port the UDP port of 127.0.0.1 to listen on, as an NE list setting names it (0: a free one)
     */
    public SnmpUdpNe(QxNe ne, int port) throws IOException {
        this(ne, InetAddress.getLoopbackAddress(), port);
    }

    /**
     * @param address the loopback address to listen on (e.g. 127.0.0.7, the NE's own)
     * @param port the UDP port to listen on (0: a free one)
     */
    public SnmpUdpNe(QxNe ne, InetAddress address, int port) throws IOException {
        this.ne = ne;
        socket = new DatagramSocket(port, address);
        Thread reader = new Thread(this::serve, "snmp-ne-" + socket.getLocalPort());
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * @return the local UDP port the agent listens on
     */
    public int getPort() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[65535];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                byte[] reply = ne.answerSnmp(Arrays.copyOf(request.getData(), request.getLength()));
                if (null != reply) {
                    socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    LOGGER.info("SNMP NE stand-in: {}", e.toString());
                }
            }
        }
    }
}
