package com.huawei.uflight.necomm;

import com.huawei.uflight.necomm.ssl.Configurator;
import com.huawei.uflight.necomm.ssl.Context;
import com.huawei.uflight.necomm.ssl.IInventoryCertificateList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TCPConnector implements TEConnector interface to establish a SSL connection to Trusted Edge App.
 * 
 */
class TESSLTCPConnector implements TEConnector {

    /** The logger. */
    private static Logger logger = LoggerFactory.getLogger(TESSLTCPConnector.class);
    private final Lock closeStreamLock = new ReentrantLock();
    private InetSocketAddress sockAddr = null;
    private SSLSocket sslSocket = null;
    private DataInputStream inStream = null;
    private DataOutputStream outStream = null;
    private String name = null;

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
            // Building the address resolves the host now. A name that cannot be resolved shows up
            // in the isUnresolved check below.
            sockAddr = new InetSocketAddress(host, port);
        } else {
            logger.info("{}:{} not valid, TCPConnector open failed.", host, port);
            return -1;
        }

        if (sockAddr.isUnresolved()) {
            logger.info(host + " cannot be resolved, TCPConnector open failed.");
            return -1;
        }

        name = "TCPConn[" + host + ":" + port + "]";
        return 0;

    }

    /**
     * Connect.
     *
     * @param timeout
     *            the timeout
     * @return int 0 if succeeds, 1 if handshake fails, or an exception occurred.
     */
    @Override
    public int connect(int timeout) {
        // Create a Context with TLS encryption support
        try {
            // Returns 1, not -1, here, the same as any other connect failure.
            String certPath = TECommunicationMgr.instance().getCertPath();
            if (null == certPath) {
                logger.error("certPath is null, connect return ");
                return 1;
            }

            String optionFileName = TECommunicationMgr.instance().getOptionFileName();
            logger.info("{} certPath is {}; config file name is {}", new Object[] { name, certPath, optionFileName });

            Configurator config = new Configurator(certPath, optionFileName);

            IInventoryCertificateList certificateList = TECommunicationMgr.instance().getInventoryCertificateList();
            if (certificateList != null) {
                config.setInventoryCertificateList(certificateList);
            } else {
                logger.warn("please register ssl certificate verification!");
            }

            Context context = new Context();
            context.init(config);

            // Create a SocketFactory from the Context
            SSLSocketFactory sf = (SSLSocketFactory) context.createSocketFactory();
            // A plain socket connects to the resolved IP within the given timeout, and the SSL
            // socket is layered on it.
            Socket plainSocket = new Socket();
            plainSocket.connect(new InetSocketAddress(sockAddr.getAddress(), sockAddr.getPort()), timeout);
            Socket socketTemp = sf.createSocket(plainSocket, sockAddr.getAddress().getHostAddress(), sockAddr.getPort(), true);
            // If the factory returns anything other than an SSLSocket, sslSocket keeps its old
            // value (possibly null). The NPE that follows is caught below and reported as failure
            // 1.
            if (socketTemp instanceof SSLSocket) {
                sslSocket = (SSLSocket) socketTemp;
            }

            // Keep the cipher suites enabled by default
            String[] supported = sslSocket.getEnabledCipherSuites();
            sslSocket.setEnabledCipherSuites(supported);
            // The read timeout comes from the system property SSLTCPSoTimeout and defaults to
            // 30000 ms. Reads then return 0 when it runs out.
            sslSocket.setSoTimeout(TECommUtils.parseString2Int(TECommUtils.getSysProperty("SSLTCPSoTimeout"), 30000));
            inStream = new DataInputStream(new BufferedInputStream(sslSocket.getInputStream()));
            outStream = new DataOutputStream(new BufferedOutputStream(sslSocket.getOutputStream()));
            return 0;
        } catch (Exception ex) {
            logger.error("{} SSL connect failed, Please check the address, port and certificates. {}", name, ex);
            // Releases any partly opened socket and streams so that a retry starts clean.
            close();
            return 1;
        }

    }

    /**
     * Close.
     *
     * @return 0 if closed, -1 if failed in closing the streams.
     */
    @Override
    public int close() {
        // The streams are only dropped after they were closed without error
        boolean steamState = false;
        try {
            // The lock keeps two threads from closing the same streams at once. lock() sits inside
            // the try, and the finally block always unlocks.
            closeStreamLock.lock();
            logger.warn(name + " begin to close! ");
            if (inStream != null)
                inStream.close();
            if (outStream != null)
                outStream.close();
            steamState = true;
        } catch (IOException ex) {
            logger.error(name + " close(): ", ex);
            // An IOException returns -1, but the finally blocks still close the socket and release
            // the lock. The streams are kept, so a later close can try again.
            return -1;
        } finally {
            try {
                if (sslSocket != null) {
                    sslSocket.close();
                    sslSocket = null;
                }
            } catch (IOException ex) {
                logger.error(name + " close(): ", ex);
            } finally {
                if (steamState) {
                    inStream = null;
                    outStream = null;
                }
                closeStreamLock.unlock();
            }
        }
        return 0;
    }

    /**
     * SendN.
     *
     * @param b
     *            the bytes to be sent
     * @param offset
     *            offset start to send in the byte array.
     * @param length
     *            the length of bytes to send
     * @return length if succeeds. -1 if envrionment is closed.
     */
    @Override
    public int sendN(byte[] b, int offset, int length) {
        if (length > 0)
            logger.debug("sendN: offset {}, length {}", offset, length);
        if (null == outStream) {
            logger.error("{} is closed, sendN() failed.", name);
            return -1;
        }
        try {
            outStream.write(b, offset, length);
            outStream.flush();
            logger.info("sendN: finish: offset {}, length {}", offset, length);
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
     * @return int read bytes.
     */
    @Override
    public int recvN(byte[] b, int offset, int length) {
        // Actual received length. Will block here.
        int actualLength = 0;
        if (null == inStream) {
            logger.error("{} is closed, recvN() failed.", name);
            return -1;
        }
        try {
            // Returns the bytes read in this one call, which can be fewer than length. At end of
            // stream it returns -1.
            actualLength = inStream.read(b, offset, length);
        } catch (SocketTimeoutException ste) {
            logger.error(name + " received no data, recvN() timed out, return 0.");
            return 0;
        } catch (IOException ex) {
            logger.error("{} read the received data failed. Maybe the SSL handshake failure. Caused by {}", name,
                    ex.getMessage());
            return -1;
        }
        if (actualLength > 0)
            logger.debug("recvN: offset {}, length {}.", offset, actualLength);
        return actualLength;
    }

    /**
     * Available.
     *
     * @return int the available received data waiting for reading.
     */
    @Override
    public int available() throws IOException {
        if (null == inStream) {
            logger.error(name + " is closed, available() failed.");
            return -1;
        }

        int avail = 0;
        // Reading one byte forces any pending SSL record to be decrypted, so available() can count
        // it. mark and reset give the byte back. The read blocks until data arrives or the socket
        // times out.
        inStream.mark(256);
        inStream.read();
        inStream.reset();
        avail = inStream.available();
        logger.info("available(): " + avail);
        return avail;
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
