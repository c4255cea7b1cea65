/*
 * Wraps one UDP socket that is opened as unicast, broadcast or multicast from a TEUDPCommInfo,
 * then sends and receives TECommData over it. open chooses the socket kind by commType, stores the
 * socket and sets connectState: -1 for failed or closed, 0 for open, 1 when the socket exists but
 * configuring it threw. send and recv need open to have succeeded first; otherwise, and after
 * close nulls the socket, they return -1 or null. recv reads connectState so that errors caused by
 * close are not logged.
 */
package com.huawei.uflight.necomm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TEUDPHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEUDPHandler.class);

    // ----------------------- Data start ----------------------- //

    // UDP Specific.
    private String name; // The name used for log.

    // 0: unicast, 1: broadcast, 2: multicast.
    private int commType = 0;
    private InetAddress bindAddr;
    /**
     * Values of zero or below make open bind to any free port.
     */
    private int bindPort = -1;

    // network interface used by the multicast socket.
    private NetworkInterface netInf;

    private DatagramSocket socket;

    /**
     * Volatile so that a thread blocked in recv sees the -1 that close writes before it closes the
     * socket.
     */
    private volatile int connectState = -1;

    // In default, the max packet length of udp is 64k.
    private int bufSize = 64 * 1024;

    // ----------------------- Data end ----------------------- //

    protected int open(TEUDPCommInfo info, int bSize) {
        // Sets the size of every buffer that later recv calls allocate, so it must be called
        // before receiving.
        bufSize = bSize;
        return open(info);
    }

    protected int open(TEUDPCommInfo info) {
        // Reset first so that a failed reopen reports -1 even after an earlier success.
        connectState = -1;
        if (null == info) {
            LOGGER.error("UDPCommInfo is null, open failed!");
            return -1;
        }

        bindPort = info.getBindPort();
        commType = info.getCommType();

        // 2 is multicast; unicast (0) and broadcast (1) share the plain DatagramSocket path.
        if (2 == commType) {
            connectState = openMulticast(info);
        } else if (1 == commType || 0 == commType) {
            connectState = openBroadAndUnicast();
        } else {
            LOGGER.error("invalid commType = {}, open failed!", commType);
            connectState = -1;
        }
        return connectState;
    }

    // 组播需要加入组播组
    private int openMulticast(TEUDPCommInfo info) {
        name = "UDP_Multicast[" + info.getBindAddr() + ":" + bindPort + "," + info.getNetInfAddr() + "]";

        try {
            // UDP组播地址就是D类网络地址（224.0.0.0～239.255.255.255）
            if (info.getBindAddr() != null) {
                bindAddr = InetAddress.getByName(info.getBindAddr());
                // Only class D group addresses can be joined, so any other address fails the open
                // with -1.
                if (!bindAddr.isMulticastAddress()) {
                    LOGGER.error("{} open() failed: bindAddr {} is not a multicast address.", name, bindAddr);
                    return -1;
                }
            }

            if (info.getNetInfAddr() != null) {
                InetAddress localAddr = InetAddress.getByName(info.getNetInfAddr());
                // netInf stays null when no local interface owns the address, and then
                // setNetworkInterface is skipped.
                netInf = NetworkInterface.getByInetAddress(localAddr);
            }
        } catch (UnknownHostException | SocketException e) {
            LOGGER.error("{} open() failed:", name, e);
            return -1;
        }

        MulticastSocket mSocket = null;
        try {
            if (bindPort > 0) {
                mSocket = new MulticastSocket(bindPort);
            } else { // any port
                mSocket = new MulticastSocket();
            }
            // Stored before configuration so that close can still release the socket when 1 is
            // returned below.
            socket = mSocket;
        } catch (IOException e) {
            LOGGER.error("{} open():", name, e);
            return -1;
        }

        try {
            if (null != netInf) {
                mSocket.setNetworkInterface(netInf);
            }
            if (null != bindAddr) {
                mSocket.joinGroup(bindAddr);
            }
            // A TTL of 16 limits how many router hops multicast packets may cross.
            mSocket.setTimeToLive(16);

            // The receive timeout comes from the system property "UDPSoTimeout", with 30000 ms as
            // the fallback, so recv returns null on each timeout instead of blocking forever.
            socket.setSoTimeout(TECommUtils
                    .parseString2Int(TECommUtils.getSysProperty("UDPSoTimeout"), 30000));
        } catch (IOException e) {
            // The socket stays open but is not fully configured; callers see a non-zero result.
            connectState = 1;
            LOGGER.error("{} open():", name, e);
            return 1;
        }

        LOGGER.info("{} open(): OK!", name);
        return 0;
    }

    private int openBroadAndUnicast() {
        if (0 == commType) {
            name = "UDP_Unicast[" + bindPort + "]";
        } else { // broadcast
            name = "UDP_Broadcast[" + bindPort + "]";
        }

        try {
            if (bindPort > 0) {
                socket = new DatagramSocket(bindPort);
            } else { // any port
                socket = new DatagramSocket();
            }

            // set broadcast. if Unicast, set false.
            socket.setBroadcast(1 == commType);

            // Same timeout rule as for multicast sockets.
            socket.setSoTimeout(TECommUtils
                    .parseString2Int(TECommUtils.getSysProperty("UDPSoTimeout"), 30000));
        } catch (SocketException ex) {
            LOGGER.error("{} open() failed:", name, ex);
            return -1;
        } catch (Exception ex) {
            // Other failures leave a socket that was created, and report 1 as in the multicast
            // path.
            connectState = 1;
            LOGGER.error("{} open():", name, ex);
            return 1;
        }

        LOGGER.info("{} open(): OK!", name);
        return 0;
    }

    int close() {
        if (null == socket) {
            LOGGER.info("{} has been closed.", name);
            return 0;
        }

        try {
            // The group is left only if one was joined; a failure here is logged and close still
            // goes on.
            if (2 == commType && socket instanceof MulticastSocket && bindAddr != null) {
                ((MulticastSocket) socket).leaveGroup(bindAddr);
            }
        } catch (IOException ie) {
            LOGGER.error("{} close():", name, ie);
        }

        // Set before socket.close() so that the exception thrown in a blocked receive is not
        // logged at the check in recv.
        connectState = -1;
        socket.close();
        socket = null;
        LOGGER.info("{} close(): OK!", name);
        return 0;
    }

    /**
     * 发送数据.
     *
     * @param data
     *                 TECommData 要发送的数据
     * @return int 成功发送的字节数, -1表示失败.
     */
    protected int send(TECommData data) {
        if (null == socket) {
            LOGGER.error("{} is closed, send failed: {}", name, data);
            return -1;
        }
        // The whole data array is sent; a 100-byte array gives one 100-byte datagram.
        DatagramPacket packet = new DatagramPacket(data.getData(), 0, data.getData().length);
        try {
            // Resolved on each send, so data.getAddr() may be a host name or a literal IP.
            packet.setAddress(InetAddress.getByName(data.getAddr()));
            packet.setPort(data.getPort());
            socket.send(packet);
        } catch (IOException ex) {
            LOGGER.error("{} send() error", name);
            return -1;
        }

        return data.getData().length;
    }

    protected TECommData recv() {
        if (null == socket) {
            LOGGER.error("{} is closed, recv failed.", name);
            return null;
        }

        // Note: the new array is filled with 0; the received length is stored separately.
        TECommData data = null;
        // A new buffer on each call keeps the returned data from being overwritten by the next
        // recv; only the first getLength() bytes are valid.
        byte[] b = new byte[bufSize];
        DatagramPacket packet = new DatagramPacket(b, bufSize);
        try {
            socket.receive(packet);
            data = new TECommData();
            data.setData(b);
            data.setLength(packet.getLength());
            data.setAddr(packet.getAddress().getHostAddress());
            data.setPort(packet.getPort());
        } catch (SocketTimeoutException ste) {
            // A timeout returns null just like a closed socket, so callers need getConnectState to
            // tell them apart.
            LOGGER.error("{} received no data, recv() timed out, return null.", name);
            return null;
        } catch (IOException ex) {
            // A state of -1 means close caused this exception, so it is not logged.
            if (connectState != -1) {
                LOGGER.error("{} recv():", name, ex);
            }
            return null;
        }
        return data;
    }

    int getConnectState() {
        return connectState;
    }

    @Override
    public String toString() {
        // null until open has set the label.
        return name;
    }

}
