/*
 * Manages a TLS connection that exchanges protocol frames and sends periodic heartbeat frames.
 * connect must succeed before sendFrame or receiveFrame can be used. receiveFrame reassembles
 * frames from a local buffer the same way the receiver does, and returns null once a 50 ms read
 * timeout passes. startShakeHand starts a Timer that calls run every 10 s, and run sends a
 * header-only frame to the stored element id while a socket exists. disconnect drops the socket so
 * later ticks send nothing, and stopShakeHand ends the timer.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;

/**
 * 封装了最基本的TCP操作.
 */
public class SBSSocket extends TimerTask {
    private static final Logger logger = TELogFactory.getNormalLogger();

    public static final int MULTIPLE = 2;
    public static final int PUMP_SIZE = 32;
    public static final int BLOCK_TIMEOUT = 50;
    public static final int BLOCK_TIMEOUT_RETRY = 1;
    public static final int NO_DATA = -1;
    public static final int MAX_FRAME_SIZE = 65536;
    /**
     * 2 × (65536 + 16) = 131104 bytes; naming BLOCK_HEADER_SIZE through the class lets this
     * forward reference compile, and as a constant it already holds 16.
     */
    public static final int MAX_SBS_FRAME_BUFFER_SIZE = MULTIPLE * (MAX_FRAME_SIZE + SBSSocket.BLOCK_HEADER_SIZE);
    public static final int BLOCK_HEADER_SIZE = 16;
    private static final int SHAKEHANDINTERVAL = 10 * 1000;
    private Timer shakeHandTimer = null;
    private int shakeHandInterval = SHAKEHANDINTERVAL;
    /**
     * Destination of heartbeat frames, set by startShakeHand and read by run on the timer thread.
     */
    private long shakeHandNE = 0;
    private Socket socket = null;
    private InputStream istream = null;
    private OutputStream ostream = null;
    private byte[] frameBuffer = new byte[MAX_SBS_FRAME_BUFFER_SIZE];
    /**
     * Unparsed bytes lie between frameBufferStart and frameBufferEnd.
     */
    private int frameBufferStart = 0;
    private int frameBufferEnd = 0;

    /**
     * 连接远端主机.
     *
     * @param host 主机地址
     * @param port 端口
     * @throws IOException IOException
     */
    public void connect(String host, int port) throws IOException {
        logger.debug("Establish SBS connection to %s:%d", host, port);

        // Uses the JVM default SSL socket factory, so trust material comes from the default JSSE
        // configuration.
        SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket(host, port);
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // Turns on hostname checking, so the handshake fails unless the server certificate matches
        // host.
        sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
        sslSocket.setSSLParameters(sslParameters);
        this.socket = sslSocket;

        this.istream = this.socket.getInputStream();
        this.ostream = this.socket.getOutputStream();

        this.socket.setKeepAlive(true);
        this.socket.setSoLinger(false, 0);
        this.socket.setTcpNoDelay(true);

        // Each read blocks at most 50 ms before throwing SocketTimeoutException, which
        // receiveFrame turns into a null result.
        this.socket.setSoTimeout(BLOCK_TIMEOUT);
    }

    /**
     * 发送一个协议帧.
     *
     * @param frame 协议帧封装对象
     * @throws IOException IOException
     */
    public void sendFrame(SBSFrame frame) throws IOException {
        // Writes the header and payload in one call; throws NullPointerException before connect or
        // after disconnect.
        this.ostream.write(frame.getBytes());
    }

    /**
     * 接收一个协议帧.
     *
     * @return 协议帧封装对象
     * @throws IOException IO异常
     */
    public SBSFrame receiveFrame() throws IOException {
        while (true) {
            SBSFrame frame = null;

            // 1. Try read data form buffer
            if (this.frameBufferEnd - this.frameBufferStart >= BLOCK_HEADER_SIZE) {
                frame = SBSFrame.getFrame(this.frameBuffer,
                    this.frameBufferStart,
                    this.frameBufferEnd - this.frameBufferStart);
                if (frame != null) {
                    // Skips the header plus the payload, e.g. 16 + 4 = 20 bytes for a 4-byte
                    // payload.
                    this.frameBufferStart += frame.getLen() + BLOCK_HEADER_SIZE;
                    return frame;
                }
            }

            // 2. Get more data from socket to try read Frame
            if (this.frameBufferStart > 0) {
                System.arraycopy(this.frameBuffer, this.frameBufferStart, this.frameBuffer, 0,
                    this.frameBufferEnd - this.frameBufferStart);
                this.frameBufferEnd -= this.frameBufferStart;
                this.frameBufferStart = 0;
            }

            int len = NO_DATA;
            int retry = 0;

            // Collects read sizes only for the debug log.
            List<Integer> lenList = new ArrayList<>(10);

            // With BLOCK_TIMEOUT_RETRY at 1, one timeout ends the attempt.
            while (retry < BLOCK_TIMEOUT_RETRY && len == NO_DATA) {
                try {
                    len = this.istream.read(this.frameBuffer, this.frameBufferEnd, MAX_FRAME_SIZE);
                    if (len == NO_DATA) {
                        // End of stream reaches the caller as an IOException.
                        throw new IOException("Remote host is out of sync.");
                    }

                    lenList.add(len);
                } catch (SocketTimeoutException e) {
                    ++retry;
                    len = NO_DATA;
                    logger.error("Time out while Recv Data");
                }
            }

            if (!lenList.isEmpty()) {
                logger.debug(String.format("Recv Data: %s bytes", lenList));
            }

            // After a timeout the method returns null, and partial data stays buffered for the
            // next call.
            if (len <= 0) {
                return null;
            } else {
                logger.info("");
            }

            // Overflowing the buffer drops everything buffered, including any partial frame.
            if (this.frameBufferEnd + len > MAX_SBS_FRAME_BUFFER_SIZE) {
                this.frameBufferEnd = 0;
                this.frameBufferStart = 0;
                logger.error("SRS data error, give up the data.");
                return null;
            } else {
                this.frameBufferEnd += len;
            }
        }

    }

    /**
     * 握手.
     * @param ne 接入网元
     */
    public void shakeHand(long ne) {
        // The default frame has source 0, the OSLOOP command and an empty payload, so only a
        // 16-byte header goes out, addressed to ne.
        SBSFrame frame = new SBSFrame();
        frame.setDest(ne);
        // Errors are logged rather than thrown, so a failed heartbeat does not end the Timer
        // thread.
        try {
            sendFrame(frame);
        } catch (IOException e) {
            logger.error("Send shake hand command failed!", e);
        } catch (Exception e) {
            logger.error("Unexpect exception during send shake hand command!", e);
        }
    }

    /**
     * 开启定时器,以便间隔发送握手消息.
     * @param ne 接入网元
     */
    public void startShakeHand(long ne) {
        // The id is stored before the check, so calling again while the timer runs only changes
        // the heartbeat target.
        this.shakeHandNE = ne;
        if (this.shakeHandTimer == null) {
            this.shakeHandTimer = new Timer();
            // The first heartbeat comes after 10 s and then one every 10 s, on the Timer's own
            // thread.
            this.shakeHandTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SBSSocket.this.run();
                }
            }, this.shakeHandInterval, this.shakeHandInterval);
        } else {
            logger.info("");
        }
    }

    /**
     * 取消定时器.
     */
    public void stopShakeHand() {
        if (this.shakeHandTimer != null) {
            // A cancelled Timer cannot take new tasks, so it is dropped and the next
            // startShakeHand builds a fresh one.
            this.shakeHandTimer.cancel();
            this.shakeHandTimer = null;
        } else {
            logger.info("");
        }
    }

    /**
     * 断开连接.
     *
     * @throws IOException IO异常
     */
    public void disconnect() throws IOException {
        logger.debug("Disconnect from SBS host");
        // Closing the socket closes both streams too; the fields are cleared either way, so run
        // stops sending.
        if (this.socket == null || this.socket.isClosed()) {
            logger.info("");
        } else {
            this.socket.close();
        }
        this.istream = null;
        this.ostream = null;
        this.socket = null;
    }

    @Override
    public void run() {
        // Heartbeats are skipped while disconnected.
        if (this.socket != null) {
            this.shakeHand(this.shakeHandNE);
        } else {
            logger.info("");
        }
    }

}
