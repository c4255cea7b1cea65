/*
 * Multiplexes EQX channels for the network element identified by iNEID. It hands out channel IDs
 * from 0 to 255, sends a SYN header, and blocks the caller until the peer's SYN reply opens the
 * channel or the timeout closes it. Raw incoming messages enter through handleMessage, which
 * dispatches on the type byte at index 2 to per-type handlers. Each handler looks the channel up
 * by ID and acts on it while holding that Channel's monitor. Channels share state through the
 * channels map and each Channel's public state field (1 opening, 2 open, 3 closing, 4 closed), and
 * wait/notifyAll on the Channel wakes the threads blocked on the open and close handshakes.
 */
package com.huawei.uflight.qxprotocol.eqx.channel;

import com.huawei.uflight.necomm.TECommUtils;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXACKPara;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXSYNPara;
import com.huawei.uflight.qxprotocol.eqx.packets.PacketACK;
import com.huawei.uflight.qxprotocol.eqx.packets.PacketFull;
import com.huawei.uflight.qxprotocol.eqx.packets.TEEQXPacket;
import com.huawei.uflight.qxprotocol.eqx.packets.TEEQXPacketHead;
import com.huawei.uflight.qxprotocol.eqx.timer.EQXTimerACK;
import com.huawei.uflight.qxprotocol.eqx.timer.EQXTimerREXMT;
import com.huawei.uflight.qxprotocol.eqx.util.UnsignedInteger;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EQX channel管理类<br>
 */
public class ChannelManager {

    // EQX头最小长度值
    private static final int MIN_EQX_HEAD_LENGTH = 6;

    // 用于解析channel ID的位置 
    private static final int CHANNELID_POSITION = 5;
    
    //Logger定义
    private static Logger LOGGER = LoggerFactory.getLogger(ChannelManager.class);

    // ChannelManger的NEID
    public long iNEID;

    // 可用最小channel ID号
    private int channelMinNO = 0;

    // 可用最大channel ID号
    private int channelMaxNO = 256;

    /**
     * Maps channel ID to its Channel. Every lookup, insert and removal goes through
     * synchronized(channels), and close, keepAlive, persist and retransmit iterate a copy taken
     * under that lock.
     */
    private Map<Integer, Channel> channels = new Hashtable<Integer, Channel>();

    // 记录当前分配的可用channel ID号
    private int curChnID = channelMinNO;

    /**
     * Opens a channel with no session handler, so any data delivered later would find no handler
     * set by this call.
     */
    public Channel openSessionChannel(short protocolType, int timeout) throws IOException {
        return openSessionChannel(protocolType, timeout, null);
    }

    /**
     * 创建channel，生成SYN，发送连接请求.<br>
     * 
     * @param protocolType 协议类型
     * @param timeout 超时时间
     * @param handler 数据消息处理句柄
     * @return Channel channel对象
     * @throws IOException 当无法获得连接时抛出
     */
    public Channel openSessionChannel(short protocolType, int timeout, IEQXSessionHandler handler) throws IOException {
        // 创建Channel 对象
        Channel c = new Channel(this);
        // 设置协议类型
        c.setProtocolType(protocolType);
        // 设置EQX版本号
        c.setTransportVersion((short) 2);
        if (handler != null) {
            c.setChannelHandler(handler);
        }
        // 分配Channel ID
        synchronized (c) {
            // The ID is taken under the channels lock inside addChannel. If all 256 IDs are taken,
            // the IOException escapes here before any SYN is sent.
            c.localID = addChannel(c);
        }
        long synSeqNO = 0;
        // 生成SYN封装消息头（版本2，类型1为SYN）
        short localID = (short) c.localID;
        // The SYN is a bare header with sequence 0, and the new channel's local ID goes in the
        // channel field. The peer echoes that ID, which is how msgChannelSYN finds this channel
        // again.
        TEEQXPacketHead smo = new TEEQXPacketHead((short) 2, protocolType, (short) 1,
                localID, synSeqNO);
        byte[] synPacket = smo.getEQXPacketHead();
        // 发送SYN
        sendMessage(synPacket);
        // Channel暂存SYN，用于超时检查
        try {
            // The SYN is kept in the channel's send cache under sequence 0 with the caller's
            // timeout. An interrupt here only logs, and the open still goes on to wait. The
            // boolean from sendMessage above is not checked, so the outcome is decided only by
            // waitUntilChannelOpen.
            c.putSendMsg(synSeqNO, synPacket, timeout);
        }
        catch (InterruptedException e) {
            LOGGER.error("channelID: {} Exception", localID);
        }

        // 启动超时检查线程
        EQXTimerREXMT.start();
        // Both timer starts come before the wait, because the SYN retransmission and ACK handling
        // they drive may be needed for the channel ever to reach state 2.
        EQXTimerACK.start();

        // 等待Channel打开
        waitUntilChannelOpen(c, timeout);
        LOGGER.debug("openSessionChannel, return channel");
        return c;

    }

    /**
     * 等待channel打开.<br>
     * 
     * @param c channel对象
     * @param timeout 超时时间
     * @throws IOException 当无法获得连接时抛出
     */
    private void waitUntilChannelOpen(Channel c, int timeout) throws IOException {
        // Waits at most timeout seconds. Object.wait(0) means no limit, so a timeout of 0 blocks
        // until msgChannelSYN calls notifyAll. After any wake-up, whether from notify, timeout or
        // a spurious wake, a state other than 2 is forced to 4, so the loop ends after one
        // completed wait. An InterruptedException leaves state at 1 and waits again.
        synchronized (c) {
            // 状态1：正在打开，2：已打开，4：已关闭
            while (c.state == 1) {
                try {
                    c.wait(timeout * 1000L);
                    if (c.state != 2) {
                        c.state = 4;
                    }
                }
                catch (InterruptedException e) {
                    // nothing to do here 
                }
            }

            // On failure the channel is dropped from the retransmit timer and the map, so its ID
            // can be reused. The exception message is the connect result code saved by
            // msgChannelSYN; it is whatever the Channel holds if no reply ever came.
            if (c.state != 2) {
                short result = c.getConnectResult();
                EQXTimerREXMT.removeChannel(c);
                removeChannel(c.localID);
                String detail = c.getReasonClosed();
                if (detail == null) {
                    detail = "state: " + c.state + "channelID:" + c.localID;
                } else {
                    detail += ("state: " + c.state + "channelID:" + c.localID);
                }

                LOGGER.error("Could not open channel ( {} ), throw IOException result is {}", detail, result);
                throw new IOException(String.valueOf(result));
            }
        }
    }

    /**
     * 删除channel.<br>
     * 
     * @param localID 待删除channel ID
     */
    public void removeChannel(int localID) {
        synchronized (channels) {
            channels.remove(localID);
        }
    }

    /**
     * 加入新的EQX channel<br>
     * 
     * @param c 新的EQX channel
     * @return 新的EQX channel ID
     * @throws IOException 当无可用channel ID时抛出
     */
    private int addChannel(Channel c) throws IOException {
        // Choosing the ID and inserting it under the same lock keeps two concurrent opens from
        // picking the same free ID.
        synchronized (channels) {
            c.localID = getAvailableChannel();
            channels.put(c.localID, c);
            return c.localID;
        }
    }

    /**
     * 取得可用的channel ID<br>
     * 
     * @return 可用的channel ID
     * @throws IOException 当无可用channel ID时抛出
     */
    private int getAvailableChannel() throws IOException {
        // Scans round-robin from where the last call stopped, wrapping modulo 256, and gives up
        // after 256 occupied IDs. Example: with curChnID 255 and ID 255 free, the method returns
        // 255 and sets curChnID to 0. Because of the modulo, the loop condition always holds and
        // the loop only ends through return or throw.
        for (int channelRequestTimes = 0; curChnID < channelMaxNO;) {
            if (isChannelIDAvailable(curChnID)) {
                int tmpCurChnID = curChnID;
                curChnID = (curChnID + 1) % channelMaxNO;
                return tmpCurChnID;
            } else {
                channelRequestTimes++;
                if (channelRequestTimes >= channelMaxNO) {
                    throw new IOException("Could not open channel , none idle channel");
                }
                curChnID = (curChnID + 1) % channelMaxNO;
            }
        }
        throw new IOException("Could not open channel , none idle channel");
    }

    /**
     * 判断指定channel ID是否可用<br>
     * 
     * @param channelID 指定channel ID
     * @return true指定channel ID可用
     */
    private boolean isChannelIDAvailable(int channelID) {
        // A Hashtable lookup. The callers already hold the channels lock, so the answer stays true
        // until the caller puts the channel in.
        return channels.get(channelID) == null;
    }

    /**
     * 发送EQX消息<br>
     * 
     * @param payload EQX消息体
     * @return true Socket可用，可以发送消息，false Socket不可用，不能发送消息
     */
    public boolean sendMessage(byte[] payload) {
        sendMsgPrint(payload);
        // Returns false without sending when the element has no communication entry or its
        // connection state is not 1 (connected). Otherwise it returns true only when the lower
        // layer returns 0.
        TENEInfo handle = TEQxCommuMgr.instance().getNECommuInfo(iNEID);
        // 连接状态1表示已连接
        if (handle == null || handle.getConnectState() != 1) {
            return false;
        }
        int result = TEQxCommuMgr.
                instance().sendMessage(handle, payload,
                                       payload.length, false, '0',
                                       (short) 128);
        return result == 0;
    }

    private void sendMsgPrint(byte[] payload) {
        // Logs the channel byte at index 5 of the header. The payload must be at least one header
        // long, or arraycopy throws IndexOutOfBoundsException before anything is sent.
        int eqxHeadLength = TEEQXPacketHead.getTypeSize();
        byte[] eqxhead = new byte[eqxHeadLength];
        // 拷贝消息头
        System.arraycopy(payload, 0, eqxhead, 0, eqxHeadLength);
        LOGGER.info("send EQX:[neid={}, channelid={}, session={}]", iNEID, eqxhead[CHANNELID_POSITION], eqxhead);
    }

    /**
     * 处理EQX消息.<br>
     * 
     * @param msg 待处理EQX消息
     * @param msglen 待处理EQX消息长度
     * @throws IOException 当无法处理EQX消息是抛出
     */
    public void handleMessage(byte[] msg, int msglen) throws IOException {
        // A null message is ignored. Any other message must carry the type at index 2; types
        // outside 0 to 7 are dropped without any action.
        if (msg == null) {
            return;
        }
        rcvMsgPrint(msg);
        // 消息分类处理
        switch (msg[2]) {
            case 0:
                msgChannelData(msg, msglen);
                break;
            case 1:
                msgChannelSYN(msg, msglen);
                break;
            case 2:
                msgChannelRST(msg, msglen);
                break;
            case 3:
                msgChannelFULL(msg, msglen);
                break;
            case 4:
                msgChannelKeepAlive(msg, msglen);
                break;
            case 5:
                msgChannelFin(msg, msglen);
                break;
            case 6:
                msgChannelACK(msg, msglen);
                break;
            case 7:
                msgChannelRESEND(msg, msglen);
                break;
            default:
                break;
        }
    }

    /**
     * 处理SYN消息.<br>
     * 
     * @param msg 待处理SYN消息
     * @param msglen 待处理SYN消息长度
     * @throws IOException 当无法处理SYN消息是抛出
     */
    private void msgChannelSYN(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);
        // getChannel throws IOException for an ID with no channel, so every per-type handler stops
        // there for unknown channels.
        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);
        synchronized (c) {
            // Version 1 replies switch the channel down to transport version 1 with a default send
            // window of 2000. Otherwise the window defaults to 100. Either value can be overridden
            // by the matching system property.
            if (1 == eqxPack.eQXPacketHead.byVersion) {
                c.setTransportVersion((short) 1);
                c.setSendBufferSize(TECommUtils.parseString2Int(
                        TECommUtils.getSysProperty("sendBufferSizeEQX1"), 2000));
            } else {
                c.setSendBufferSize(TECommUtils.parseString2Int(
                        TECommUtils.getSysProperty("sendBufferSizeEQX2"),100));
            }
            LOGGER.info("Channel {} use eqx version={}. sendBufferSize={}.",
                    eqxPack.eQXPacketHead.byChannelSN, c.getTransportVersion(), c.getSendBufferSize());
            // channel 状态为open，则发送ACK
            if (c.state == 2) {
                // A SYN arriving on an already open channel is only ACKed again, so the result
                // code and sequence numbers set below stay as they were. Channels in states 3 or 4
                // get no ACK.
                PacketACK packetACK = new PacketACK(eqxPack, c, eqxPack.eQXPacketHead.nSeq);
                packetACK.send();
                return;
            }
            // channel 状态不为正在打开，记录错误
            else if (c.state != 1) {
                LOGGER.error("Unexpected SSH_MSG_CHANNEL_OPEN_CONFIRMATION message for channel {} ",
                        eqxPack.eQXPacketHead.byChannelSN);
                return;
            }
            // 发送ACK
            PacketACK packetACK = new PacketACK(eqxPack, c, eqxPack.eQXPacketHead.nSeq);
            packetACK.send();
            // 保存结果码
            c.setConnectResult(eqxPack.eQXPacketHead.byPara);
            // 连接成功时设置接收序列号并打开channel
            if (EQXSYNPara.MBUF_DCN_SUCCESS.isEquals(eqxPack.eQXPacketHead.byPara)) {
                // Receive tracking starts one past the SYN's sequence. For example, a SYN with
                // nSeq 0 makes the next expected data sequence 1. The notifyAll then releases
                // waitUntilChannelOpen.
                c.setRcvHeadSeqNO(new UnsignedInteger(eqxPack.eQXPacketHead.nSeq).getNextValue());
                c.setRcvNextSeqNO(new UnsignedInteger(eqxPack.eQXPacketHead.nSeq).getNextValue());
                c.state = 2;
                c.notifyAll();

            } else {
                // Any other result code leaves state at 1. The opener's wait then runs out and
                // throws, with this saved code as the message.
                int channelId = eqxPack.eQXPacketHead.byChannelSN + eqxPack.eQXPacketHead.byPara;
                LOGGER.error("Unexpected SSH_MSG_CHANNEL_OPEN_CONFIRMATION message for channel {}", channelId);
            }

        }
    }

    private void rcvMsgPrint(byte[] msg) {
        int eqxHeadLength = msg.length;
        // Messages shorter than six bytes are not logged. This also guarantees that index 5, the
        // logged channel byte, exists.
        if (eqxHeadLength < MIN_EQX_HEAD_LENGTH) {
            return;
        }
        // Copies the header plus at most two content bytes, or the whole message if it is shorter.
        eqxHeadLength = Math.min(eqxHeadLength, TEEQXPacketHead.getTypeSize() + 2);
        byte[] eqxHead = new byte[eqxHeadLength];
        // 拷贝消息头 加上最多两个字节的content
        System.arraycopy(msg, 0, eqxHead, 0, eqxHeadLength);
        LOGGER.info("receive EQX:[neid={}, channelid={}, session={}]", iNEID, eqxHead[CHANNELID_POSITION], eqxHead);
    }

    /**
     * 处理FIN消息.<br>
     * 
     * @param msg 待处理FIN消息
     * @param msglen 待处理FIN消息长度
     * @throws IOException 当无法处理FIN消息是抛出
     */
    private void msgChannelFin(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);

        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);
        synchronized (c) {

            // FIN and RST close only a channel that is fully open. Repeats, or a FIN/RST arriving
            // while opening or closing, are ignored.
            if (c.state == 2) {
                c.state = 4;
                c.close();
            }

        }

    }

    /**
     * 处理KeepAlive消息.<br>
     * 
     * @param msg 待处理KeepAlive消息
     * @param msglen 待处理KeepAlive消息长度
     * @throws IOException 当无法处理KeepAlive消息是抛出
     */
    private void msgChannelKeepAlive(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);

        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);
        synchronized (c) {
            // Every keep-alive is ACKed with its own sequence number, whatever state the channel
            // is in.
            PacketACK packetACK = new PacketACK(eqxPack, c, eqxPack.eQXPacketHead.nSeq);
            packetACK.send();
        }
    }

    /**
     * 处理RESEND消息.<br>
     * 
     * @param msg 待处理RESEND消息
     * @param msglen 待处理RESEND消息长度
     * @throws IOException 当无法处理RESEND消息是抛出
     */
    private void msgChannelRESEND(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);

        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);
        // Unlike the other handlers, this call does not take the Channel's monitor here.
        c.reSendMessage(eqxPack.eQXPacketHead.nSeq);

    }

    /**
     * 处理FULL消息.<br>
     * 
     * @param msg 待处理FULL消息
     * @param msglen 待处理FULL消息长度
     * @throws IOException 当无法处理FULL消息是抛出
     */
    private void msgChannelFULL(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);

        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);

        synchronized (c) {
            // The peer-full flag is set before validation, so it stays set even when checkValid
            // drops this packet or throws.
            c.bOtherPeerFull = true;

            if (!checkValid(eqxPack, c)) {
                return;
            }
            // 添加当前消息
            c.appendData(eqxPack);
        }
    }

    /**
     * 处理RST消息.<br>
     * 
     * @param msg 待处理RST消息
     * @param msglen 待处理RST消息长度
     * @throws IOException 当无法处理RST消息是抛出
     */
    private void msgChannelRST(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);

        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);
        synchronized (c) {
            if (c.state == 2) {
                c.state = 4;
                c.close();
            }

        }
    }

    /**
     * 处理Data消息.<br>
     * 
     * @param msg 待处理Data消息
     * @param msglen 待处理Data消息长度
     * @throws IOException 当无法处理Data消息是抛出
     */
    private void msgChannelData(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        eqxPack.readFromStream(msg);
        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);

        synchronized (c) {
            if (!checkValid(eqxPack, c)) {
                return;
            }
            // 添加当前消息
            c.appendData(eqxPack);
            // getData is read right after appending, so one packet may release several buffered
            // messages. An empty result means nothing is complete yet to hand over.
            Vector<String> msgData = c.getData();

            // 如果有可处理消息，回调处理过程
            if (msgData.isEmpty()) {
                return;
            }

            // 启动处理回调线程
            LOGGER.debug("start thread to handle packet.");
            // Handler callbacks run on a new thread, so a slow handler does not hold the channel
            // lock or block message intake. Each batch gets its own thread, and this code does not
            // order batches delivered by different threads.
            new Thread(()-> {
                for (int i = 0; i < msgData.size(); i++) {
                    c.getChannelHandler().handlePacket(msgData.elementAt(i));
                }
            }).start();
        }
    }

    /**
     * 判断channel有效性，包括channel状态和消息序列号的有效性.<br>
     * 
     * @param eqxPack EQX消息包
     * @param c EQX channel
     * @return true消息有效
     * @throws IOException 当channel未打开时抛出
     */
    private boolean checkValid(TEEQXPacket eqxPack, Channel c) throws IOException {
        // channel状态有效性检查
        if (c.state != 2) {
            // A data or FULL packet for a channel that is not open propagates out of handleMessage
            // as an IOException.
            throw new IOException(
                    "Unexpected SSH_MSG_CHANNEL_OPEN_CONFIRMATION message for channel " + eqxPack.eQXPacketHead.byChannelSN);
        }
        // 序列号有效性检查
        if (!c.checkSEQValid(eqxPack.eQXPacketHead.nSeq)) {
            LOGGER.info("checkSEQValid:{}", eqxPack.eQXPacketHead.nSeq);
            // 序列号无效
            EQXTimerACK.put(c);
            return false;
        }
        if (!c.checkWNDValid(eqxPack)) {
            LOGGER.info("checkWNDValid:{}", eqxPack.eQXPacketHead.nSeq);
            // 接收窗口无效，发送FULL消息
            PacketFull packetFull = new PacketFull(eqxPack, c, c.acquireSeq());
            packetFull.send();
            return false;
        }
        return true;
    }

    /**
     * 处理ACK消息.<br>
     * 
     * @param msg 待处理ACK消息
     * @param msglen 待处理ACK消息长度
     * @throws IOException 当无法处理ACK消息是抛出
     */
    private void msgChannelACK(byte[] msg, int msglen) throws IOException {
        TEEQXPacket eqxPack = new TEEQXPacket();
        // 消息内容转换
        eqxPack.readFromStream(msg);
        Channel c = getChannel(eqxPack.eQXPacketHead.byChannelSN);

        // The state is checked first without the lock and checked again inside it. When the ACK
        // matches the FIN sequence in state 3, the close finishes and notifyAll wakes whoever
        // waits for it. Any other state inside the lock raises an IOException.
        if ((c.state == 3) && (eqxPack.eQXPacketHead.nSeq == c.finSeqNO)) {
            // Channel正常关闭过程
            synchronized (c) {
                if (c.state == 4)
                    return;
                if (c.state == 3) {
                    c.state = 4;
                    c.notifyAll();
                    return;
                }
                throw new IOException(
                        "Unexpected SSH_MSG_CHANNEL_CLOSE_CONFIRMATION message for channel " + eqxPack.eQXPacketHead.byChannelSN);
            }

        } else {
            // 各种异常情况下对待发送队列的清理处理
            synchronized (c) {
                // A "not continuous" ACK on version 2 makes the channel retransmit from nSeq. For
                // HFTP (protocol 6), the window is shrunk first. Any other ACK clears cached
                // messages up to nSeq. After either branch, the send timeout counter is reset once
                // the lock is released.
                if (EQXACKPara.EQX_ACK_NOT_CONTINUOUS.getValue() == eqxPack.eQXPacketHead.byPara
                        && 2 == c.getTransportVersion()) {
                    LOGGER.warn("the NE ack to retransmit");
                    // 协议类型6为HFTP
                    if (eqxPack.eQXPacketHead.byProctolType == 6) {
                        eqxHftpErrorAckWindowControl(c, eqxPack);
                    }
                    c.retransmit(eqxPack.eQXPacketHead.nSeq);
                } else {
                    if (2 == c.getTransportVersion()
                            && eqxPack.eQXPacketHead.byProctolType == 6) {
                        eqxHftpAckWindowControl(c, eqxPack);
                    }
                    c.removeSndMsgCache(eqxPack.eQXPacketHead.nSeq);
                    // Frees any sender waiting for room once the ACK has removed cached messages,
                    // and clears the full flag.
                    if (c.isbSndBufFull()) {
                        c.setbSndBufFull(false);
                        c.notifyAll();
                    }
                }
            }
            // 正常情况清零
            c.setSendTimeoutCountor(0);
        }
    }

    /**
     * 专门针对HFTP协议对ACK出错码的滑动窗口窗口进行优化。
     * <br>
     * 
     * @param c channel 对象
     */
    private void eqxHftpErrorAckWindowControl(Channel c, TEEQXPacket eqxPack) {
        // 滑动窗口优化措施
        c.reduceSendBufferSize(4);
        // For a retransmit request, the send window shrinks by 4 and the resend limit grows by 1.
        c.addReSendLimit(1);

        LOGGER.info("[neid={}, channelid={}, swindow: {}, rwindow: {}]", iNEID, eqxPack.eQXPacketHead.byChannelSN,
                c.getSendBufferSize(), c.getReSendLimit());
    }

    /**
     * 专门针对HFTP协议对ACK正常情况的滑动窗口窗口进行优化。
     * <br>
     * 
     * @param c channel 对象
     */
    private void eqxHftpAckWindowControl(Channel c, TEEQXPacket eqxPack) {
        // Runs inside msgChannelACK's synchronized(c), so the sleep below also blocks every other
        // handler waiting on this channel.
        UnsignedInteger seqNO = new UnsignedInteger(eqxPack.eQXPacketHead.nSeq);
        int seqDiff = seqNO.compareValue(c.getLastReceiveSeq());
        long nowTime = System.currentTimeMillis();
        long diffTime = nowTime - c.getRecvTime();
        // Measured against the previous ACK's receive time. A recvTime of 0 means no earlier ACK
        // was seen and disables the sleep.
        long delayTime = 35L - diffTime;

        // 滑动窗口优化措施
        if (seqDiff >= 18 &&
                c.getRecvTime() != 0 &&
                delayTime > 0L) {
            // 序列号差值达到18且距上次ACK不足35ms时进入sleep
            try {
                LOGGER.info("[neid={}, channelid={}], window control sleep: {}ms", iNEID, eqxPack.eQXPacketHead.byChannelSN,
                        delayTime);
                TimeUnit.MILLISECONDS.sleep(delayTime);
            } catch (InterruptedException e) {
                LOGGER.error("[neid={}, channelid={}],Thread Sleep error {}", iNEID, eqxPack.eQXPacketHead.byChannelSN,
                        e.getMessage());
            }
            // 滑动窗口大小加1，重传超时次数设为15
            c.addSendBufferSize(1);
            // Example: seqDiff 20, with the last ACK 10 ms ago, gives delayTime 25. The code
            // sleeps 25 ms, widens the window by 1 and resets the resend limit to 15. The seqDiff
            // of 20 falls outside the next branch, so only this adjustment applies.
            c.setReSendLimit(15);
        }

        // 序列号差值在1到17之间时，减小滑动窗口并增加重传超时次数
        if (seqDiff > 0 && seqDiff < 18) {
            // Example: seqDiff 5 shrinks the window by 5 and adds 1 to the resend limit. A
            // negative seqDiff matches none of the three branches and changes nothing.
            c.reduceSendBufferSize(5);
            c.addReSendLimit(1);
        }

        // 当收到多次相同重复ack包，但是不能判断是高内存ack的重复或者低内存下ack上一包粒度的重复，所以只增加重传超时次数
        if (seqDiff == 0) {
            c.addReSendLimit(1);
        }

        LOGGER.info("[neid={}, channelid={}, seqDiff: {}, swindow: {}, rwindow: {}]", iNEID, eqxPack.eQXPacketHead.byChannelSN,
                seqDiff, c.getSendBufferSize(), c.getReSendLimit());

        // The last sequence and the receive time are updated on every HFTP ACK. The next call's
        // seqDiff and delay are measured from these values.
        c.setLastReceiveSeq(new UnsignedInteger(eqxPack.eQXPacketHead.nSeq));
        c.setRecvTime(System.currentTimeMillis());
    }

    /**
     * 获得指定channel ID的channel对象.<br>
     * 
     * @param id channel ID
     * @return channel对象
     * @throws IOException 当不存在指定的channel对象时抛出
     */
    private Channel getChannel(int id) throws IOException {
        Channel c;
        // Unknown IDs raise IOException rather than returning null, so callers never need a null
        // check.
        synchronized (channels) {
            c = channels.get(id);
            if (c == null)
                throw new IOException("EQX channel: " + id + "is NULL");
        }
        return c;
    }

    /**
     * 关闭所有连接<br>
     * 
     * @throws IOException 当关闭过程中无法发送FIN消息时抛出
     */
    public void close() throws IOException {
        // Every channel is forced to state 4 before its close is called, under that channel's
        // monitor. The map itself is left unchanged by this method.
        for (Map.Entry<Integer, Channel> entry : new Vector<Map.Entry<Integer, Channel>>(channels.entrySet())) {
            Channel channelValue = entry.getValue();
            synchronized (channelValue) {
                channelValue.state = 4;
                channelValue.close();
            }
        }
    }

    /**
     * 处理KeepAlive消息<br>
     * 
     * @throws IOException 当无法处理KeepAlive消息时抛出
     */
    public void keepAlive() throws IOException {
        // 遍历所有channel，处理KeepAlive消息
        for (Channel c : new Vector<Channel>(channels.values())) {
            c.keepAlive();
        }
    }

    /**
     * 设置所有channel为Persist模式<br>
     * 
     */
    public void persist() {
        // 遍历所有channel
        for (Channel c : new Vector<Channel>(channels.values())) {
            c.persist();
        }
    }

    /**
     * 为所有channel，重传尚未发送成功的EQX消息<br>
     * 
     */
    public void retransmit() {
    	//遍历所有Channel
    	for (Channel c : new Vector<Channel>(channels.values())) {
    		try {
    			// A failure in one channel is caught and logged, so the remaining channels in the
    			// snapshot are still retransmitted.
    			synchronized (c) {
    				c.retransmit();
    			}
    		} catch (Exception e) {
                LOGGER.error("c.retransmit() Exception");
    		}
    	}
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit NE ID into an int. For example, iNEID 5 gives 31 * 1 + 5 = 36. This
        // matches equals, which compares only iNEID.
        result = prime * result + (int) (iNEID ^ (iNEID >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof ChannelManager))
            return false;
        ChannelManager other = (ChannelManager) obj;
        if (iNEID != other.iNEID)
            return false;
        return true;
    }

}
