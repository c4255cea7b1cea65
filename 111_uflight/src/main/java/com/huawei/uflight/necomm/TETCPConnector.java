package com.huawei.uflight.necomm;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCPConnector implements TEConnector interface to establish a TCP/IP connection to Trusted App Environment.
 * 
 */
class TETCPConnector implements TEConnector {
    private static Logger logger = LoggerFactory.getLogger(TETCPConnector.class);
    private InetSocketAddress sockAddr = null;
    private Socket socket = null;
    private DataInputStream inStream = null;
    private DataOutputStream outStream = null;
    private String name = null;

    /**
     * Receive buffer size in bytes. It is set after connect, so the OS may or may not apply it to
     * the window it advertises.
     */
    private final static int BUF_SIZE = 87380;

    /**
     * Open.
     *
     * @param info
     *            The TECommInfo object. include IP and port.
     * @return 0 if succeeds, -1 if fails.
     */
    @Override
    public int open(TECommInfo info) {
        String host = info.getAddress();
        int port = info.getPort();

        if (port > 0 && host != null && !host.trim().isEmpty()) {
            host = host.trim();
            sockAddr = new InetSocketAddress(host, port);
        } else {
            logger.info("{}:{} not valid, TCPConnector open failed.", host, port);
            return -1;
        }

        if (sockAddr.isUnresolved()) {
            logger.info("{} cannot be resolved, TCPConnector open failed.", host);
            return -1;
        }

        name = "TCPConn[" + host + ":" + port + "]";
        return 0;
    }

    /**
     * Connect. If connect fails, the socket will be closed.
     *
     * @param timeout
     *            the connect timeout
     * @return 0 if succeeds. 1 if failed.
     */
    @Override
    public int connect(int timeout) {
        try {
            // A socket that failed or was closed cannot be reconnected, so a new one is created.
            // An open socket is reused.
            if (null == socket || socket.isClosed()) {
                socket = new Socket();
            }

            // connect to the destination .
            socket.connect(sockAddr, timeout);
            socket.setTcpNoDelay(true);
            // The read timeout comes from the TCPSoTimeout system property and defaults to 30000
            // ms. recvN then returns 0 when it runs out.
            socket.setSoTimeout(TECommUtils.parseString2Int(TECommUtils.getSysProperty("TCPSoTimeout"), 30000));
            socket.setReceiveBufferSize(BUF_SIZE);
            inStream = new DataInputStream(socket.getInputStream());
            outStream = new DataOutputStream(socket.getOutputStream());
            logger.info("{} connect(): OK!, socket receiveBufferSize is {}", name, socket.getReceiveBufferSize());
            return 0;
        } catch (Exception ex) {
            logger.error("{} connect(): {}", name, ex);

            if (socket != null) {
                try {
                    socket.close();
                    if (inStream != null) {
                        inStream.close();
                        inStream = null;
                    }

                    if (outStream != null) {
                        outStream.close();
                        outStream = null;
                    }
                } catch (IOException e) {
                    logger.error("{} connect() failed in closing the socket.{}", name, e);
                }
            }

            return 1;
        }
    }

    /**
     * Close.
     *
     * @return 0 if succeeds. -1 if failed in closing.
     */
    @Override
    public int close() {
        try {
            if (inStream != null)
                inStream.close();
            if (outStream != null)
                outStream.close();
        } catch (IOException ex) {
            logger.error(name + " close(): ", ex);
            // The streams are not reset to null on this path, so sendN and recvN still see them as
            // not null.
            return -1;
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (IOException ex) {
                logger.error(name + " close(): ", ex);
            }
        }
        inStream = null;
        outStream = null;
        return 0;
    }

    /**
     * SendN.
     *
     * @param b
     *            the byte array to send
     * @param offset
     *            offset start to send in the byte array.
     * @param length
     *            the length of bytes to send
     * @return the length of message sent. -1 if envrionment is closed.
     */
    @Override
    public int sendN(byte[] b, int offset, int length) {
        if (length > 0) {
            logger.info("sendN: offset {} , length {}", offset, length);
        }

        if (null == outStream) {
            logger.error("{} is closed, sendN() failed.", name);
            return -1;
        }

        try {
            outStream.write(b, offset, length);
            outStream.flush();
            return length;
        } catch (IOException ex) {
            logger.error("{} sendN() error", name);
            return -1;
        }
    }

    /**
     * RecvN.
     *
     * @param b
     *            an array of read byte.
     * @param offset
     *            start offset of stored byte in array.
     * @param length
     *            length of bytes to read.
     * @return the total number of bytes read into the buffer, 0 on timeout, or -1 if socket is closed.
     */
    @Override
    public synchronized int recvN(byte[] b, int offset, int length) {
        if (null == inStream) {
            logger.error("{} is closed, recvN() failed.", name);
            return -1;
        }

        int readSize = 0;
        try {
            readSize = inStream.read(b, offset, length);
            logger.debug("recvN: offset {}, length {} ", offset, readSize);
            return readSize;
        } catch (SocketTimeoutException ste) {
            logger.error("{} received no data, recvN() timed out, return 0.", name);
            return 0;
        } catch (IOException ex) {
            logger.error("{} recvN(): exception {}", name, ex);
            return -1;
        }
    }

    /**
     * Available.
     *
     * @return int the available received data waiting for reading.
     */
    @Override
    public int available() throws IOException {
        if (null == inStream) {
            logger.error("{} is closed, available() failed.", name);
            return -1;
        }

        return inStream.available();
    }

    /**
     * To string.
     *
     * @return this environment's name.
     */
    @Override
    public String toString() {
        return name;
    }

}
