/*
 * Runs one sequenced, acknowledged session channel on top of a ChannelManager. Outgoing payloads
 * are cut into frames of at most 896 body bytes; each frame takes a fresh sequence number, is
 * stored in SendMsgCache for retransmission and is then handed to the manager, and cumulative ACKs
 * free frames through removeSndMsgCache. Incoming frames are checked with checkSEQValid and
 * checkWNDValid, then appendData caches them by sequence, moves rcvNextSeqNO over contiguous runs
 * and sends ACKs. getData then passes in-order frames to the handler, either one by one on a
 * single-thread pool or joined and split at "]]>]]>". This object's monitor guards sequence
 * allocation, the receive cache and the close state.
 */
package com.huawei.uflight.qxprotocol.eqx.channel;

import com.huawei.uflight.necomm.TEThreadPool;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXACKPara;
import com.huawei.uflight.qxprotocol.eqx.packets.PacketACK;
import com.huawei.uflight.qxprotocol.eqx.packets.PacketKeepAlive;
import com.huawei.uflight.qxprotocol.eqx.packets.TEEQXPacket;
import com.huawei.uflight.qxprotocol.eqx.packets.TEEQXPacketHead;
import com.huawei.uflight.qxprotocol.eqx.timer.EQXTimerREXMT;
import com.huawei.uflight.qxprotocol.eqx.util.UnsignedInteger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Channel {

    private static final Logger LOGGER                  = LoggerFactory.getLogger(Channel.class);

    /**
     * 等待约1秒
     */
    private static final long   WAIT_TIME               = 1000;

    /**
     * 关闭通道时等待的次数(每次WAIT_TIME)
     */
    private static final int    WAIT_TIME_SHORT         = 10;
    /**
     * 默认重传时间
     */
    private static final int    SEND_TIMEOUT            = 30;

    // blank channel
    static final int            STATE_OPENING           = 1;

    // open but part of connection has been closed
    static final int            STATE_OPEN              = 2;

    // in closing state, but still waiting to send or deliver msgs already
    // received
    static final int            STATE_CLOSING           = 3;

    // closed
    static final int            STATE_CLOSED            = 4;

    // connection has reached full capacity
    static final int            STATE_FULL              = 5;

    // channel is idle, no any data transmission
    static final int            STATE_KEEPALIVE         = 6;

    /**
     * the recvive buffer size of one channels
     */
    static final int            DEFAULT_CHANNEL_BUFFER_SIZE = 3000;
    
    /**
     * the EQX1 send buffer size of one channels
     */
    static final int            DEFAULT_CHANNEL_SEND_BUFFER_SIZE_EQX1 = 2000;

    /**
     * the EQX2 send buffer size of one channels
     */
    static final int            DEFAULT_CHANNEL_SEND_BUFFER_SIZE_EQX2 = 100;

    static final String         SEND_BUFFER_SIZE_EQX1 = "sendBufferSizeEQX1";

    static final String         SEND_BUFFER_SIZE_EQX2 = "sendBufferSizeEQX2";

    /**
     * The owning manager. Every outbound frame goes through it, close unregisters from it, and
     * together with localID it decides equals and hashCode.
     */
    public final ChannelManager cm;

    /**
     * 发送窗口大小
     */
    private volatile int        sendBufferSize        = DEFAULT_CHANNEL_SEND_BUFFER_SIZE_EQX2;

    /**
     * 会话状态
     */
    public int                  state                 = STATE_OPENING;

    /**
     * 通道对应的协议类型
     */
    public short                protocolType;

    /**
     * 会话的本端端口号，区分多个session
     */
    public int                  localID;

    /**
     * 本端SEQ No.号管理模块
     */
    private final UnsignedInteger sndLastSeqNO          = new UnsignedInteger(0);

    /**
     * 连接结果
     */
    private short               connectResult         = -1;

    /**
     * 本端信息轮询最后一次接受的SEQ No.号
     */
    private UnsignedInteger     lastReceiveSeq        = new UnsignedInteger(0);

    /**
     * 重传时间
     */
    public int                  sendTimeout           = SEND_TIMEOUT;

    /**
     * 本端接收到的对端发送数据包的头SEQ No.号(接收窗口开始SEQ No.号)
     */
    private long                rcvHeadSeqNO;

    /**
     * 接收到对端的下一个期望SEQ No.号;
     */
    private long                rcvNextSeqNO;

    /**
     * 接收窗口大小
     */
    private final long          rcvWndSize            = DEFAULT_CHANNEL_BUFFER_SIZE;

    /**
     * 本端接收到的非连续远端数据包缓存、同时连续的远端数据包缓存(发送到上层)
     */
    private final Map<Long, EQXMSG> rcvMsgCache           = new Hashtable<Long, EQXMSG>();

    /**
     * Holds sent frames that are not yet acknowledged, keyed by sequence and stored with their
     * timeout. persist, reSendMessage and retransmit read from here, and removeSndMsgCache frees
     * entries.
     */
    private final SendMsgCache  msgCache              = new SendMsgCache(this);

    /**
     * 本端发送窗口中，最后得到ACK确认的最老的数据包SEQ No.号
     */
    private long                sendBufferBeginNO;

    /**
     * 是否需要进行探测
     */
    private boolean             bNeedKeepAlive;

    /**
     * 多次没接到对端数据包的探测次数
     */
    private int                 keepaliveTimeoutTimes;

    /**
     * Written into every frame header. A value of 1 gives sendMessage(byte[]) a 248 timeout
     * instead of 558, and a value of 2 makes appendData acknowledge out-of-order frames.
     */
    private short               transportVersion;

    /**
     * 对端接收窗口达到上限
     */
    public boolean              bOtherPeerFull;

    /**
     * eqx发送缓存池超过最大窗口限制
     */
    private boolean             bSndBufFull;

    /**
     * 四次挥手的SEQNO
     */
    public long                 finSeqNO;

    /**
     * 发送超时计数
     */
    private int                 sendTimeoutCountor;

    /**
     * 一个EQX包中的消息体最大长度
     */
    private final int eqxBodyLengthNotSupportFragment = 896;

    /**
     * 单线程执行分发线程池
     */
    private TEThreadPool        dispatchThreadPool;

    /**
     * 会话消息处理器
     */
    private IEQXSessionHandler  handler;

    /**
     * 接受消息字节长度
     */
    private volatile int        eqxmsgByte;

    /**
     * 重传补发消息的数量上限
     */
    private volatile int        reSendLimit           = 15;

    public int getReSendLimit() {
        return reSendLimit;
    }

    public void setReSendLimit(int reSendLimit) {
        this.reSendLimit = reSendLimit;
    }

    /**
     * The cap is checked before adding, so the limit can pass 25. For example, 25 plus 5 gives 30,
     * and only the next call is refused.
     */
    public void addReSendLimit(int val) {
        if (reSendLimit > 25) {
            return;
        }
        reSendLimit += val;
    }

    /**
     * Same pattern as the cap: the floor is checked before subtracting, so 15 minus 5 gives 10,
     * and only later calls are blocked.
     */
    public void reduceReSendLimit(int val) {
        if (reSendLimit < 15) {
            return;
        }
        reSendLimit -= val;
    }

    /**
     * @return sendBufferSize
     */
    public int getSendBufferSize() {
        return sendBufferSize;
    }

    /**
     * @param sendBufferSize the sendBufferSize to set
     */
    public void setSendBufferSize(int sendBufferSize) {
        this.sendBufferSize = sendBufferSize;
    }

    public void addSendBufferSize(int val) {
        // Checked before adding, so a size of 110 plus 10 reaches 120 before growth stops.
        if (sendBufferSize > 110) {
            return;
        }
        sendBufferSize += val;
    }

    public void reduceSendBufferSize(int val) {
        // The floor is 100 - 20 = 80 and is tested before subtracting, so 80 minus 10 still gives
        // 70.
        if (sendBufferSize < DEFAULT_CHANNEL_SEND_BUFFER_SIZE_EQX2 - 20) {
            return;
        }
        sendBufferSize -= val;
    }

    /**
     * Creates the dispatch pool lazily with one worker, so handler calls run in the order getData
     * submits them. close clears the pool and sets it to null, so a later getData creates a fresh
     * one.
     */
    private void init() {
        if (null != dispatchThreadPool) {
            return;
        }

        // init thread pool
        dispatchThreadPool = new TEThreadPool("EQXChannelDispatchThreadPool", 1);
    }

    /**
     * Always null, so waitUntilChannelClose falls back to describing the state.
     */
    public String getReasonClosed() {
        return null;
    }

    public Channel(ChannelManager channelManager) {
        this.cm = channelManager;
    }

    /**
     * 
     * @param payload
     *            data to send
     * @return true for sent successful; false for Fail to send
     */
    public boolean sendMessage(byte[] payload) {
        // The default depends on the transport: 248 in mode 1, otherwise 558, and 558 also applies
        // while transportVersion is still 0.
        int timeout = 558;
        if (1 == transportVersion) {
            //EQX1传输模式重传时间248ms
            timeout = 248;
        }
        return sendMessage(payload, timeout);
    }

    /**
     * 
     * @param payload
     *            data to send
     * @param timeoutTemp
     *            negative value uses the default timeout
     * @return true for send successful; false for Fail to send
     */
    public boolean sendMessage(byte[] payload, int timeoutTemp) {
        int timeout = timeoutTemp;
        // Unlike the one-argument overload, a negative value always becomes 558, whatever the
        // transport version.
        if (timeout < 0) {
            timeout = 558;
        }
        try {
            msgConstructAndSend(payload, timeout);
            return true;
        } catch (InterruptedException e) {
            synchronized (this) {
                LOGGER.error("send eqx msg exception");
            }
            return false;
        }
    }

    /**
     * Splits the payload into EQX frames of at most 896 body bytes and sends them
     * @param payload
     * @param timeout
     */
    private void msgConstructAndSend(byte[] payload, int timeout) throws InterruptedException {
        //每条消息会被切片成896长度的数据组。
        if (null == payload || 0 == payload.length) {
            // A null or empty payload sends nothing and sendMessage still reports true.
            return;
        }
        // Example: a 2000-byte payload gives 2 full bodies (1792 bytes) and a 208-byte tail, so
        // frames of 908, 908 and 220 bytes go out. An exact multiple such as 1792 gives no tail
        // frame.
        int lastEqxPacketLength = payload.length % eqxBodyLengthNotSupportFragment;
        int eqxPacketTotalNum = payload.length / eqxBodyLengthNotSupportFragment;
        // 12 bytes of EQX header followed by the body
        int eqxFrameLen = 12 + eqxBodyLengthNotSupportFragment;
        int payloadOffset = 0;
        // Holding the monitor for the whole payload keeps its sequence numbers consecutive and its
        // frames sent in order; acquireSeq re-enters the same lock.
        synchronized (this) {
            for (int eqxPacketNum = 0; eqxPacketNum < eqxPacketTotalNum; eqxPacketNum++) {
                byte[] msgarrayFrame = new byte[eqxFrameLen];
                long seq = acquireSeq();
                // create a new eqx header every times.
                TEEQXPacketHead eqxHead = new TEEQXPacketHead(transportVersion, protocolType, (short) 0, (short) localID,
                    seq);
                byte[] byEQXHead = eqxHead.getEQXPacketHead();
                // The frame is sized as 12 plus the body, so the header from getEQXPacketHead must
                // be exactly 12 bytes for the body copy to fit.
                System.arraycopy(byEQXHead, 0, msgarrayFrame, 0, byEQXHead.length);
                System.arraycopy(payload, payloadOffset, msgarrayFrame, byEQXHead.length, eqxBodyLengthNotSupportFragment);
                payloadOffset += eqxBodyLengthNotSupportFragment;
                // Cached before it is sent, so an ACK or retransmit request for this sequence can
                // always find the frame.
                msgCache.put(seq, msgarrayFrame, timeout);
                cm.sendMessage(msgarrayFrame);
            }
            if (0 != lastEqxPacketLength) {
                byte[] msgarrayLastFrame = new byte[12 + lastEqxPacketLength];
                long seq = acquireSeq();
                // create a new eqx header every times.
                TEEQXPacketHead eqxHead = new TEEQXPacketHead(transportVersion, protocolType, (short) 0, (short) localID,
                    seq);
                byte[] byEQXHead = eqxHead.getEQXPacketHead();
                System.arraycopy(byEQXHead, 0, msgarrayLastFrame, 0, byEQXHead.length);
                System.arraycopy(payload, payloadOffset, msgarrayLastFrame, byEQXHead.length, lastEqxPacketLength);
                msgCache.put(seq, msgarrayLastFrame, timeout);
                cm.sendMessage(msgarrayLastFrame);
            }
        }

    }

    /**
     * 被下发事务通道模块调用，获取通道的SEQ NO
     * 
     */
    public long acquireSeq() {
        // The counter is increased before it is read, so starting from 0 the first sequence handed
        // out is 1. Wraparound follows UnsignedInteger.
        synchronized (this) {
            sndLastSeqNO.generateInc();
            return sndLastSeqNO.getValue();
        }
    }

    /**
     * @param handler the handler to set
     */
    public void setChannelHandler(IEQXSessionHandler handler) {
        this.handler = handler;
    }

    /**
     * @return the handler
     */
    public IEQXSessionHandler getChannelHandler() {
        return handler;
    }

    /**
     * @return the bSndBufFull
     */
    public boolean isbSndBufFull() {
        return bSndBufFull;
    }

    /**
     * @param bSndBufFull the bSndBufFull to set
     */
    public void setbSndBufFull(boolean bSndBufFull) {
        this.bSndBufFull = bSndBufFull;
    }

    /*
     * 此接口由会话模块调用、同时把会话状态从“OPEN”变成“closeing”
     */
    public void close() throws IOException {
        try {
            // The FIN takes its own sequence number, kept in finSeqNO, and is sent as a bare
            // header of packet type 5. It is not put in msgCache, so it is never retransmitted.
            finSeqNO = acquireSeq();
            TEEQXPacketHead eqxHead = new TEEQXPacketHead(transportVersion, protocolType, (short) 5,
                (short) localID, finSeqNO);
            byte[] byEQXHead = eqxHead.getEQXPacketHead();
            cm.sendMessage(byEQXHead);
            state = STATE_CLOSING;
            // 调用线程被阻塞。设定阻塞时间等待对端FIN确认。
            waitUntilChannelClose(WAIT_TIME_SHORT);
            // Reached only when the wait ended with the state already CLOSED; the failure path
            // unregisters the channel itself before it throws.
            EQXTimerREXMT.removeChannel(this);
            cm.removeChannel(localID);
        } finally {
            // Runs even when the wait throws, so queued handler tasks are cleared on every close.
            if (null != dispatchThreadPool) {
                dispatchThreadPool.clear();
                dispatchThreadPool = null;
            }
        }
    }

    /**
     * 通道关闭成功或者超时，都去通道管理组件里删通道
     * 
     * @param timeout
     * @throws IOException
     */
    private void waitUntilChannelClose(int timeout) throws IOException {
        // Something else must set STATE_CLOSED and notify this monitor. Each wait lasts timeout *
        // WAIT_TIME ms, which is 10000 ms from close.
        synchronized (this) {
            while (state == STATE_CLOSING) {
                try {
                    this.wait(WAIT_TIME * timeout);
                    // On waking without CLOSED, the channel is forced closed, unregistered and an
                    // IOException is thrown. An interrupt is only logged, and the loop waits again
                    // because the state is still CLOSING.
                    if (state != STATE_CLOSED) {
                        state = STATE_CLOSED;
                        EQXTimerREXMT.removeChannel(this);
                        cm.removeChannel(localID);
                        String detail = getReasonClosed();
                        if (detail == null) {
                            // The state has already been forced to CLOSED here, so the message
                            // always reports STATE_CLOSED.
                            detail = "state: " + state;
                        }
                        throw new IOException("Could not close channel (" + detail + ")");
                    }
                } catch (InterruptedException ignore) {
                    LOGGER.debug("current thread is interrupted!");
                }
            }
        }

    }

    /**
     * 检查期望接收的SEQ No.号
     * 
     * @param nSeq
     * @return TRUE or FALSE
     */
    public boolean checkSEQValid(long nSeq) {

        UnsignedInteger nSeqNO = new UnsignedInteger(nSeq);

        // Accepts any sequence at or after the next expected one in UnsignedInteger order. Frames
        // that were already delivered in order are rejected.
        return !(nSeqNO.isBefore(new UnsignedInteger(rcvNextSeqNO)));

    }

    /**
     * 检查是否在有效的接收窗口范围内
     * 
     * @return TRUE or FALSE
     */
    public boolean checkWNDValid(TEEQXPacket eqxPack) {
        // Measures the distance from the head of the window. With head 100, seq 3099 gives 2999
        // and is accepted, while 3100 gives 3000 and is refused.
        return (((int) (eqxPack.eQXPacketHead.nSeq - rcvHeadSeqNO) < rcvWndSize));
    }

    /**
     * 获取消息工厂类
     * 
     * @return null
     */
    public IMSGFactory getMSGFactory() {
        // Returns null; no factory is stored.
        return null;
    }

    /**
     * 设置消息工厂类
     * 
     * @return null
     */
    public IMSGFactory setMSGFactory() {
        return null;
    }

    /**
     * Purpose 接收模块调用，接收到有效的EQX数据包后，向前合并接收窗口，并且发送ACK确认 Input eqxPack EQX 数据包
     * Output 无
     * Notion 调用此方法前，需要先调用Channel.checkSEQValid() 与 Channel.checkWNDValid()
     * 
     * @param eqxPack
     *            已检查过的有效的eqx包
     */
    protected void appendData(TEEQXPacket eqxPack) {
        synchronized (this) {
            // 判断handler实例通道是否存在
            if (null == getChannelHandler()) {
                // Without a handler the frame is dropped and no ACK goes out, so the peer will
                // resend it.
                LOGGER.error("handler from getChannelHandler() is null!");
                return;
            }

            // 把收到的报文放入接收窗口队列中
            EQXMSG oldMsg = rcvMsgCache.put(eqxPack.eQXPacketHead.nSeq, new EQXMSG(eqxPack.eQXPacketHead.byPacketType, eqxPack.m_BufVec));
            // eqxmsgByte counts only the bytes of cached type-0 frames. When a duplicate replaces
            // an earlier copy, the old length is subtracted first, so each sequence is counted
            // once.
            if (null != oldMsg && oldMsg.frameType == 0) {
                this.eqxmsgByte -= oldMsg.bMsgContent.length;
            }

            if (eqxPack.eQXPacketHead.byPacketType == 0) {
                this.eqxmsgByte += eqxPack.m_BufVec.length;
            }
            // 如果收到的包序号与当前的期望序号一致，则连续性合并到接收窗口，发送ack确认包
            if (eqxPack.eQXPacketHead.nSeq == rcvNextSeqNO) {
                // 根据要发送的最大连续的seqno，生成ACK包
                UnsignedInteger nSeq = new UnsignedInteger(eqxPack.eQXPacketHead.nSeq);
                EQXMSG eqxMSG = null;
                long nSeqForACK;
                // Walks forward while the following sequences are already cached. Example: with 6
                // and 7 cached, the arrival of 5 ACKs 7 and sets rcvNextSeqNO to 8.
                do {
                    nSeqForACK = nSeq.getValue();
                    nSeq.generateInc();
                    eqxMSG = rcvMsgCache.get(nSeq.getValue());
                } while (null != eqxMSG);
                rcvNextSeqNO = nSeq.getValue();
                // 发送ACK消息包
                PacketACK packetACK = new PacketACK(eqxPack, this, nSeqForACK);
                packetACK.send();
            } else if (2 == transportVersion) {
                //EQX2传输模式，回复不连续的连续ack和不连续的ack
                long lastContinuousSeqNO = rcvNextSeqNO - 1;
                PacketACK packetACKContinuous = new PacketACK(eqxPack, this, lastContinuousSeqNO);
                packetACKContinuous.send();
                PacketACK packetACK = new PacketACK(eqxPack, this, eqxPack.eQXPacketHead.nSeq, EQXACKPara.EQX_ACK_NOT_CONTINUOUS.getValue());
                packetACK.send();
            }

            return;
        }
    }

    /**
     * Purpose 接收模块完成appendData()后，调用此接口发送数据到handler层进行处理
     */
    public Vector<String> getData() {
        synchronized (this) {
            Vector<String> eqxBufferVec = new Vector<String>();
            UnsignedInteger msgRcvNextSeqNO = new UnsignedInteger(rcvNextSeqNO);
            UnsignedInteger msglastSeqNO = null;
            // Sized from the total bytes of cached type-0 frames, so it can hold every in-order
            // body joined together.
            byte[] eqxMsgbyte = new byte[eqxmsgByte];
            int beginPos = 0;
            int msgEndPos = 0;

            UnsignedInteger seqNO = new UnsignedInteger(rcvHeadSeqNO);
            // Scans from the head of the receive window up to, but not including, the next
            // expected sequence.
            while (seqNO.isBefore(msgRcvNextSeqNO)) {
                LOGGER.debug("getdata:{}", seqNO.getValue());
                EQXMSG eqxMSG = rcvMsgCache.get(seqNO.getValue());
                if (null == eqxMSG) {
                    // A gap ends the call with the vector still empty. Frames already handed to
                    // the pool in this pass stay handed over.
                    return eqxBufferVec;
                }
                if (eqxMSG.frameType == 0) {

                    // With no end tag, each frame is a complete message for the handler.
                    if (null == getChannelHandler().getPacketEndTag()) {

                        // 判断线程池是否实例化
                        init();
                        // A private copy is needed because the cached frame is removed right after
                        // this task is queued.
                        final byte[] bMsgContent = new byte[eqxMSG.bMsgContent.length];
                        System.arraycopy(eqxMSG.bMsgContent, 0, bMsgContent, 0, eqxMSG.bMsgContent.length);

                        // 把消息交给单线程执行
                        dispatchThreadPool.runTask(new Runnable() {
                            @Override
                            public void run() {
                                getChannelHandler().handlePacket(bMsgContent);

                            }
                        });

                        // 释放接受缓冲区
                        removeRcvMsgCache(rcvHeadSeqNO, seqNO.getValue());
                        rcvHeadSeqNO = seqNO.getNextValue();
                    } else {
                        System.arraycopy(eqxMSG.bMsgContent, 0, eqxMsgbyte, beginPos, eqxMSG.bMsgContent.length);
                        beginPos += eqxMSG.bMsgContent.length;
                        // msglastSeqNO is the last in-order frame whose end is the end of a
                        // terminated message; only frames up to it are decoded and freed below.
                        if (endsWithEndTag(eqxMsgbyte, beginPos)) {
                            msglastSeqNO = new UnsignedInteger(seqNO.getValue());
                            msgEndPos = beginPos;
                        }
                    }

                }
                seqNO.generateInc();
            }

            StringBuffer eqxBufferStr = new StringBuffer("");

            try {
                if (null != getChannelHandler()) {
                    if (null == getChannelHandler().getCharsetName()) {
                        // Only bytes up to msgEndPos are decoded, so a message whose tag has not
                        // arrived stays cached for the next call. The default charset is UTF-8.
                        eqxBufferStr.append(new String(eqxMsgbyte, 0, msgEndPos, StandardCharsets.UTF_8));
                    } else {
                        eqxBufferStr = eqxBufferStr.append(new String(eqxMsgbyte, 0, msgEndPos, getChannelHandler().getCharsetName()));
                    }
                } else {
                    LOGGER.warn("Channel | getData() | getChannelHandler is null");
                }

            } catch (UnsupportedEncodingException ex) {
                LOGGER.error("Channel | getData() | EQXMSG exception ", ex);
            } catch (Exception e) {
                LOGGER.error("Channel | getData() | EQXMSG exception ", e);
            }

            // Every terminated message in the decoded range is returned, and only the frames
            // holding them are freed.
            int index = eqxBufferStr.indexOf("]]>]]>");

            if (-1 != index) {
                if (null != msglastSeqNO) {
                    int from = 0;
                    while (-1 != index) {
                        // Example: "a]]>]]>b]]>]]>" yields "a]]>]]>" and then "b]]>]]>"; the
                        // delimiter is added back to each piece.
                        eqxBufferVec.add(eqxBufferStr.substring(from, index).concat("]]>]]>"));
                        from = index + "]]>]]>".length();
                        index = eqxBufferStr.indexOf("]]>]]>", from);
                    }
                    // Frees the frames through the last one that ended on a tag and moves the head
                    // past it; frames after it wait for more data.
                    removeRcvMsgCache(rcvHeadSeqNO, msglastSeqNO.getValue());
                    rcvHeadSeqNO = msglastSeqNO.getNextValue();
                }
            }

            return eqxBufferVec;
        }
    }

    /**
     * Compares the last six bytes of buf[0, len) with the ASCII tag, and returns false when fewer
     * than six bytes are present.
     */
    private static boolean endsWithEndTag(byte[] buf, int len) {
        byte[] tag = "]]>]]>".getBytes(StandardCharsets.US_ASCII);
        if (len < tag.length) {
            return false;
        }
        for (int i = 0; i < tag.length; i++) {
            if (buf[len - tag.length + i] != tag[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Purpose 接收模块成功将消息派发到应用业务处理之后，调用此接口删除通道消息缓存 ，以便能接收到更多的远端消息
     * Input 被删除消息的开始序号；被删除消息的最后序号
     */
    private void removeRcvMsgCache(long msgBeginNO, long msgEndNO) {

        UnsignedInteger nMsgEndNO = new UnsignedInteger(msgEndNO);
        synchronized (this) {

            UnsignedInteger seqNO = new UnsignedInteger(msgBeginNO);
            // The range is inclusive at both ends. Every sequence in it must be cached, because
            // get is dereferenced before the removal.
            while (!seqNO.isAfter(nMsgEndNO)) {
                this.eqxmsgByte -= rcvMsgCache.get(seqNO.getValue()).bMsgContent.length;
                rcvMsgCache.remove(seqNO.getValue());
                seqNO.generateInc();
            }
        }
    }

    /**
     * Purpose 接收模块根据对端传来的ACK确认，删除发送缓存中已被对端正常收到的消息 ，以便能发送更多的本地消息
     * Notion 在派发主体收到本地Channel的ACK后需要调用此方法以删除已被远端收到的消息
     * 
     * @param nSeq
     *            -------------被ACK序号 ，例如：收到被ACK序号为1的ACK，则被ACK之前（含1）的消息均已被对端正常收到
     */
    public void removeSndMsgCache(long nSeq) {

        UnsignedInteger seqNO = new UnsignedInteger(sendBufferBeginNO);
        UnsignedInteger seqNOEnd = new UnsignedInteger(nSeq);
        // A cumulative ACK: with sendBufferBeginNO 3 and nSeq 5, frames 3, 4 and 5 are dropped and
        // the begin moves to 6.
        while (!seqNO.isAfter(seqNOEnd)) {
            msgCache.remove(seqNO.getValue());
            seqNO.generateInc();
        }

        /**
         * 下一次需要发送的消息序号
         */
        sendBufferBeginNO = nSeq + 1;

    }

    protected void reSendMessage(long nSeq) {
        // Resends the stored frame unchanged, header and sequence included; it does nothing once
        // that sequence has been acknowledged.
        byte[] msg = msgCache.get(nSeq);
        if (null == msg) {
            return;
        }
        //重传msg
        cm.sendMessage(msg);
    }

    /**
     * Purpose IdleEvent触发时，调用此方法以发送KEEPALIVE
     * Notion 首先判定是否需要探测，防止直接关闭通道
     */
    public void keepAlive() throws IOException {
        // The first idle event only arms probing. Each later one counts a probe, and on the ninth
        // close() runs before that probe is still sent.
        if (bNeedKeepAlive) {
            // 探测次数上限为9次
            final int keepaliveTimeoutTimesThreshold = 9;
            keepaliveTimeoutTimes++;
            if (keepaliveTimeoutTimes >= keepaliveTimeoutTimesThreshold) {
                close();
            }

            PacketKeepAlive packetKeepAlive = new PacketKeepAlive(this, acquireSeq());

            packetKeepAlive.send();
        } else {
            bNeedKeepAlive = true;
            keepaliveTimeoutTimes = 0;
        }

    }

    /**
     * Purpose
     * 对端接收窗口已满时，重发发送缓存中的第一条消息
     * Notion 首先判定是否处于坚持状态，是则发送缓存区缓存
     */
    protected void persist() {
        // While the peer reports a full window, only the oldest unacknowledged frame is resent, to
        // probe for space.
        if (bOtherPeerFull) {
            byte[] msg = msgCache.get(sendBufferBeginNO);
            if (null == msg) {
                return;
            }
            // 重传发送缓存中的缓存区的第一条消息
            cm.sendMessage(msg);

        }
    }

    /**
     * Purpose 判定本端消息发送超时后调用此方法重传消息
     */
    public void retransmit() {
        // Delegates to SendMsgCache, which owns the timeouts and decides what to resend.
        msgCache.retransmit();
    }
    
    public void retransmit(long seqNO) {
        msgCache.retransmit(seqNO);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, the manager and localID, so equal channels
        // share a hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cm == null) ? 0 : cm.hashCode());
        result = prime * result + localID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel other = (Channel)obj;
        if (cm == null) {
            if (other.cm != null) {
                return false;
            }
        } else if (!cm.equals(other.cm)) {
            return false;
        }
        if (localID != other.localID) {
            return false;
        }
        return true;
    }

    /**
     * Caches a frame for retransmission without sending it, unlike msgConstructAndSend.
     */
    public void putSendMsg(long seq, byte[] msgarrayFrame, int timeout) throws InterruptedException {
        msgCache.put(seq, msgarrayFrame, timeout);
    }

    public void setProtocolType(short protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * @return the sendTimeout
     */
    public int getSendTimeout() {
        return sendTimeout;
    }

    /**
     * @param sendTimeout
     *            the sendTimeout to set
     */
    public void setSendTimeout(int sendTimeout) {
        this.sendTimeout = sendTimeout;
    }

    /**
     * @return the connectResult
     */
    public short getConnectResult() {
        return connectResult;
    }

    /**
     * @param connectResult
     *            the connectResult to set
     */
    public void setConnectResult(short connectResult) {
        this.connectResult = connectResult;
    }

    /**
     * @return the rcvHeadSeqNO
     */
    public long getRcvHeadSeqNO() {
        return rcvHeadSeqNO;
    }

    /**
     * @param rcvHeadSeqNO
     *            the rcvHeadSeqNO to set
     */
    public void setRcvHeadSeqNO(long rcvHeadSeqNO) {
        this.rcvHeadSeqNO = rcvHeadSeqNO;
    }

    /**
     * @return the rcvNextSeqNO
     */
    public long getRcvNextSeqNO() {
        return rcvNextSeqNO;
    }

    /**
     * @param rcvNextSeqNO
     *            the rcvNextSeqNO to set
     */
    public void setRcvNextSeqNO(long rcvNextSeqNO) {
        this.rcvNextSeqNO = rcvNextSeqNO;
    }

    /**
     * @return the transportVersion
     */
    public short getTransportVersion() {
        return transportVersion;
    }

    /**
     * @param transportVersion
     *            the transportVersion to set
     */
    public void setTransportVersion(short transportVersion) {
        this.transportVersion = transportVersion;
    }

    /**
     * @return the sendTimeoutCountor
     */
    public int getSendTimeoutCountor() {
        return sendTimeoutCountor;
    }

    /**
     * @param sendTimeoutCountor
     *            the sendTimeoutCountor to set
     */
    public void setSendTimeoutCountor(int sendTimeoutCountor) {
        this.sendTimeoutCountor = sendTimeoutCountor;
    }

    /**
     * @return the lastReceiveSeq
     */
    public UnsignedInteger getLastReceiveSeq() {
        return lastReceiveSeq;
    }

    /**
     * @param lastReceiveSeq
     *            the lastReceiveSeq to set
     */
    public void setLastReceiveSeq(UnsignedInteger lastReceiveSeq) {
        this.lastReceiveSeq = lastReceiveSeq;
    }

    /*
     * 接收时间戳
     */
    private long recvTime;

    /**
     * @return the recvTime
     */
    public long getRecvTime() {
        return recvTime;
    }

    /**
     * @param recvTime the recvTime to set
     */
    public void setRecvTime(long recvTime) {
        this.recvTime = recvTime;
    }

}
