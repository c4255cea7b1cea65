/*
 * Runs a read loop that pulls frames off an input stream and hands each one to a dispatcher.
 * setInput and setConnectState(true) must be called before run. run calls readAndDispatch
 * repeatedly, which uses readFrame to parse frames out of a local reassembly buffer, refills that
 * buffer from the stream, and records the source address of an accepted frame as the gateway id. A
 * failure in reading or dispatching stops the loop and keeps the exception for ocurException.
 * fetchGateway offers a separate, bounded wait for the gateway id that uses the same buffer.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;

/**
 * SBS接收器, 启动时填入一个{@link SBSDispatcher}对象进行后续处理.
 */
public class SBSReceiver implements Runnable {

    private static final Logger logger = TELogFactory.getNormalLogger();
    public static final int MULTIPLE = 2;
    public static final int PUMP_SIZE = 32;
    public static final int BLOCK_TIMEOUT = 50;
    public static final int BLOCK_TIMEOUT_RETRY = 1;
    public static final int BLOCK_HEADER_SIZE = 16;
    public static final int MAX_FRAME_SIZE = 65536;
    /**
     * 2 × (65536 + 16) = 131104 bytes, room for about two maximum-size frames with their headers.
     */
    public static final int MAX_SBS_FRAME_BUFFER_SIZE = MULTIPLE * ( MAX_FRAME_SIZE + BLOCK_HEADER_SIZE );
    private static final int NOR_SLEEP = 200;
    private static final int DEF_LOOP = 100;
    /**
     * Unparsed bytes lie between frameBufferStart (inclusive) and frameBufferEnd (exclusive).
     */
    private byte[] rowdata = new byte[MAX_SBS_FRAME_BUFFER_SIZE];
    private int frameBufferEnd;
    private int frameBufferStart;
    private InputStream stream;
    private SBSDispatcher dispatcher;
    private Exception error;
    private boolean isConnect;
    private boolean isFirstFrame;
    /**
     * Stays -1 until a frame has been seen.
     */
    private long gatewayNE = -1;

    /**
     * 构造一个{@link SBSReceiver}对象.
     *
     * @param newdispatcher {@link SBSDispatcher}对象
     */
    public SBSReceiver(SBSDispatcher newdispatcher) {
        this.dispatcher = newdispatcher;
    }

    /**
     * set输入流.
     *
     * @param input 输入流
     */
    public void setInput(InputStream input) {
        this.stream = input;
    }

    /**
     * 资源回收.
     */
    public void close() {
        return;
    }

    /**
     * 设置连接状态.
     *
     * @param isConnectx 连接状态
     */
    public void setConnectState(boolean isConnectx) {
        this.isConnect = isConnectx;
    }

    @Override
    public void run() {
        // Ends once isConnect turns false, either through setConnectState or after readAndDispatch
        // catches an exception; both outcomes of a pass pause 2 ms before the next read.
        while (this.isConnect) {
            if (!readAndDispatch()) {
                nofsleep();
            } else {
                hafsleep();
            }
        }
    }

    /**
     * 读取帧并且丢给解析器对象.
     * @return 如果有数据返回true, 否则返回false
     */
    public boolean readAndDispatch() {
        SBSFrame myframe;
        try {
            myframe = readFrame();
            if (null != myframe) {
                // Because isFirstFrame starts false, the frame's source becomes the gateway id
                // whenever gatewayNE is not yet positive, e.g. still at its initial -1; after that
                // the id is kept.
                if (!this.isFirstFrame && gatewayNE > 0L) {
                    logger.info("");
                } else {
                    gatewayNE = myframe.getSrc();

                    this.isFirstFrame = false;
                    logger.info("set Gateway ID = %d", this.gatewayNE);
                }
                this.dispatcher.dispatch(myframe);
                return true;
            }
                logger.info("");
        } catch (Exception t) {
            this.isConnect = false;
            logger.error("SBSReceiver caught this exception:" + t.getMessage(), t);
            this.error = t;
        }
        return false;
    }

    /**
     * 获取设备标识;如果获取不到设备标识，会一直等待(200毫秒x100=20秒).
     *
     * @throws java.io.IOException 读取异常
     * @return 返回设备标识
     */
    public long fetchGateway() throws IOException {
        SBSFrame myframe;
        try {
            // Makes up to 100 rounds of a 200 ms sleep followed by one read attempt, about 20 s
            // plus read time; frames read here are consumed without reaching the dispatcher.
            for (int i = 0; i < DEF_LOOP; i++) {
                Thread.sleep(NOR_SLEEP);
                myframe = readFrame();
                if (myframe != null) {
                    gatewayNE = myframe.getSrc();
                    // Stops at the first frame whose source is not negative; otherwise keeps
                    // trying until the rounds run out and returns whatever gatewayNE holds then.
                    if (gatewayNE >= 0) {
                        break;
                    }
                    logger.info("");
                } else {
                    logger.info("");
                }
            }
        } catch (IOException e) {
            logger.error("can't fetch gateway ne id.", e);
            throw e;
        } catch (InterruptedException ex) {
            logger.error("can't fetch gateway ne id.", ex);
        }
        return this.gatewayNE;
    }

    /**
     * 读取一个协议帧.
     * @return 协议帧封装对象
     * @throws IOException IO异常
     */
    public SBSFrame readFrame() throws IOException {
        while (true) {
            SBSFrame myframe = null;

            // 1. Try read data form buffer
            // 如果能够成功读取到数据则直接返回
            if (this.frameBufferEnd - this.frameBufferStart >= BLOCK_HEADER_SIZE) {
                myframe = SBSFrame.getFrame(this.rowdata,
                    this.frameBufferStart, this.frameBufferEnd - this.frameBufferStart);
                if (myframe != null) {
                    // Advances past the header and payload; e.g. a 4-byte payload moves the start
                    // by 20.
                    this.frameBufferStart += myframe.getLen() + BLOCK_HEADER_SIZE;
                    return myframe;
                } else {
                    logger.info("");
                }
            } else {
                logger.info("");
            }

            // 2. Get more data from socket to try read Frame
            // 准备将数据读取到Buffer中
            // 先对现有的数据进行搬移
            if (this.frameBufferStart > 0) {
                System.arraycopy(this.rowdata, this.frameBufferStart, this.rowdata, 0,
                    this.frameBufferEnd - this.frameBufferStart);
                this.frameBufferEnd -= this.frameBufferStart;
                this.frameBufferStart = 0;
            } else {
                logger.info("");
            }

            int len = -1;
            int retry = 0;
            // Socket 读取最大重试次数
            // 正常情况下, Socket Read读回一个Block一次就可以完整读回
            while (retry < BLOCK_TIMEOUT_RETRY && len == -1) {
                try {
                    len = this.stream.read(this.rowdata, this.frameBufferEnd, MAX_FRAME_SIZE);
                    // Socket被关闭了, Socket Out of Sync
                    if (len == -1) {
                        // End of stream becomes an IOException, which readAndDispatch turns into a
                        // stop of the loop.
                        throw new IOException("Remote host is out of sync.");
                    }
                    logger.debug(String.format("Recv Data: %d bytes", len));
                } catch (SocketTimeoutException e) {
                    ++retry;
                    len = -1;
                    logger.error("Connect time out", e);
                }
            }
            // 如果超出尝试的时间立即返回
            if (len <= 0) {
                return null;
            }
            logger.info("");

            // Socket读回的数据过大，无法放到Buffer中
            if (this.frameBufferEnd + len > MAX_SBS_FRAME_BUFFER_SIZE) {
                this.frameBufferEnd = 0;
                this.frameBufferStart = 0;
                logger.error("SRS data error, give up the data.");
                return null;
            } else {
                // Loops back to try parsing again with the new bytes.
                this.frameBufferEnd += len;
            }
        }
    }

    /**
     * Null unless readAndDispatch has caught an exception.
     */
    public Exception ocurException() {
        return this.error;
    }

    /**
     * Both sleeps last MULTIPLE, that is 2 ms; an interrupt is logged and swallowed.
     */
    public void nofsleep() {
        try {
            Thread.sleep(MULTIPLE);
        } catch (InterruptedException e) {
            logger.error("AsyncSBSSocket::Receiver::nofsleep--->SLEEP INTERRUPT");
        }
    }

    public void hafsleep() {
            try {
                Thread.sleep(MULTIPLE);
            } catch (InterruptedException e) {
                logger.error("AsyncSBSSocket::Receiver::hafsleep--->SLEEP INTERRUPT");
            }
    }

    public long getGatewayNE() {
        return gatewayNE;
    }
}
