/*
 * Manages one network element's link over a Qx connection: keep-alive counting, NMID port
 * application, and reassembly of multi-frame data packets. Outgoing control packets (recycle,
 * link, NMID request) are built by hand into byte arrays and sent through
 * TECommunicationMgr.sendUrgent. Incoming packets enter at handleQxPacket, which marks the element
 * connected, resets the recycle counter and dispatches by packet type; data packets go on to
 * handleQxFrame. Frames are collected per packet serial in packetMap until the frame count
 * matches, then routed by frame type to SNMP handling or returned. connectStateChanged drives the
 * per-element port status kept in TEQxCommuMgr (UN_APPLY, APPLYING, APPLYEND, APPLYFAIL), and
 * incomplete packets leave packetMap only through deleteTimeOutPacket.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommConnection;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.necomm.util.NECommAdapter;
import com.huawei.uflight.qxprotocol.eqx.channel.ChannelManager;
import com.huawei.uflight.qxprotocol.qx5adapter.QxFrameSet;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr.PORT_STATUS;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxFrame;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxFrameHead;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxPacket;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxPacketHead;
import com.huawei.uflight.qxprotocol.snmp.DefaultSnmpTransportMgr;
import com.huawei.uflight.qxprotocol.snmp.SnmpMessageContainer;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENEInfo implements  TECommConnection
{
    /**
     * Byte width of a 32-bit header field (addresses, reserved) when headers are serialized by
     * hand; INT_LEN below is the width of a 16-bit field (type, length).
     */
    private static final int LONG_LEN = 4;
    private static final int INT_LEN = 2;
    private static final int N_LEN = 4;
    private static final int FRAME_HEAD_LEN = 4;
    private static final int ONE_SECOND = 1000;
    private static final int TIMEOUT = 20000;
    private static Logger logger = LoggerFactory.getLogger(TENEInfo.class);
    /**
     * -1 until the first data packet arrives; then neGateWayCompare sets 1 or 2. Volatile, so a
     * value written on the receive path is visible to other threads that call getNEGateWay.
     */
    private volatile int neGateWay = -1;
    /**
     * Port number sent in the NMID request. It is advanced and wrapped under lockNPortNo, so the
     * increment and the reset back to 101 happen as one step.
     */
    private AtomicInteger nPortNo = new AtomicInteger(0);
    private byte[] lockNPortNo = new byte[0];
    private int neCommType;
    /**
     * Number of recycle packets sent since the last packet was received. handleQxPacket resets it
     * to 0; once it goes past 3, the element is marked disconnected.
     */
    private int nRecycleCount = 0;
    /**
     * Note the inversion: connectStateChanged(0) stores 1 here and any other state stores 0. Reads
     * and writes go through synchronized methods.
     */
    private int connectState = 1;
    public long iNeId = 0L;
    /**
     * Returned by getNEVersion until setNEVersion replaces it.
     */
    private long neVersion = 67174400L;

    /**
     * The constructor sets this to false. Any received packet or connectStateChanged(0) sets it to
     * true, and the fourth unanswered recycle call or a non-zero connect state sets it to false.
     */
    private volatile boolean bConnected = true;
    private boolean bNeIdValid = false;
    /**
     * Partially received data packets keyed by packet serial. A ConcurrentHashMap lets
     * deleteTimeOutPacket iterate and remove entries while frames are being inserted.
     */
    private  Map<Integer, QxFrameSet> packetMap = new ConcurrentHashMap<>();
    public  ChannelManager cm = new ChannelManager();
    public TECommInfo commInfo = null;
    /**
     * Teid.
     */
    private long tei = 0L;
    /**
     * TENEInfo -- constructor.
     * @param neID
     * @param commInfo commInfo
     */
    public TENEInfo(long neID,TECommInfo commInfo)
    {
        this.iNeId = neID;
        nRecycleCount = 0;
        bConnected = false;
        bNeIdValid = false;
        this.commInfo = commInfo;
        // The counter starts at 101, but sendNMIDPacket increments before use, so the first
        // request carries 102. Ports then run 102..116; 117 wraps to 101.
        nPortNo.set(101);
    }

    /**
     * TENEInfo -- sendNERecyclePacket.
     */
    public boolean sendNERecyclePacket()
    {

        // commInfo is looked up lazily from the manager's map, using this object as the key, so
        // the lookup depends on equals/hashCode below.
        if(commInfo == null)
        {
            Map<TENEInfo,TECommInfo>commInfoMap = TEQxCommuMgr.instance().getCommuInfo();
            commInfo= commInfoMap.get(this);
        }
        // Comm type 2 skips the keep-alive entirely and reports success without sending anything.
        if(commInfo.getCommType() == 2)
        {
            return true;
        }
        boolean bConnectChange = false;
        // Example: calls 1 to 3 send normally. Call 4 finds the count over 3 and flips bConnected
        // to false. Only that flipping call returns false without sending; calls 5 and later send
        // again because bConnected is already false.
        nRecycleCount++;
        if(nRecycleCount > 3)
        {
            logger.info("the count of sendNERecyclePacket is over three, neid = {}",iNeId);
            if(this.bConnected ==true)
            {
                bConnectChange =true;
            }
            bConnected = false;
        }

        //QX流的协议状态切换
        if(bConnectChange == true)
        {
            return false;
        }
        TEQxPacketHead head = new TEQxPacketHead();
        head.init();
        // The header carries the id mapped through TENECommMgr, not iNeId directly; packet type 2
        // is the recycle type that handleQxPacket logs on receipt.
        int realNeid =TENECommMgr.getInstance().getNEID((int)iNeId);
        head.fillPacketHead(realNeid, 2);
        logger.info("TENEInfo sendNERecyclePacket: Send NM Recycle Packet,neid = {}", this.iNeId);
        logger.debug("Packethead:{}", IOStreamConvertor.getStringFromByteArray(head.getPacketHead()));
        // Only the packet header is sent; a recycle packet has no payload.
        TECommunicationMgr.instance().sendUrgent(commInfo, head.getPacketHead(), head.getQxPacketHeadSize());
        return true;
    }

    /**
     * TENEInfo -- sendNELinkPacket.
     * @param neInfo neInfo
     */
    public boolean sendNELinkPacket(TENEInfo neInfo)
    {
        if(commInfo == null)
        {
            Map<TENEInfo,TECommInfo>commInfoMap = TEQxCommuMgr.instance().getCommuInfo();
            commInfo= commInfoMap.get(this);
        }
        if(commInfo.getCommType() == 2)
        {
            return true;
        }
        TEQxPacketHead packetHead =new TEQxPacketHead();
        packetHead.init();
        int realNeid = TENECommMgr.getInstance().getNEID((int)this.iNeId);
        packetHead.fillPacketHead(realNeid, 0);
        // The declared payload length covers just the 4-byte frame head appended below.
        packetHead.nLen = FRAME_HEAD_LEN;
        TEQxFrameHead frameHead = new TEQxFrameHead();
        frameHead.init();
        frameHead.byAckFlag = 0;
        frameHead.byFrameType = 5;
        frameHead.byFrameSerial = 0;
        // Wire layout: the packet header followed immediately by the 4-byte frame head (type 5,
        // serial 0, no ack requested).
        byte[]bufVec = new byte[packetHead.getQxPacketHeadSize() + FRAME_HEAD_LEN];
        System.arraycopy(packetHead.getPacketHead(), 0, bufVec, 0 , packetHead.getQxPacketHeadSize());
        System.arraycopy(frameHead.getFrameHead(), 0, bufVec, packetHead.getQxPacketHeadSize(), FRAME_HEAD_LEN);
        logger.info("send Link Recycle Packet.");
        logger.debug("Packet:{}",IOStreamConvertor.getStringFromByteArray(bufVec));
        // A negative return means the buffer was not queued for sending.
        int ret = TECommunicationMgr.instance().sendUrgent(commInfo, bufVec, bufVec.length);
        if (ret < 0)
        {
            logger.info("link Recycle Packet does not put in comm.");
            return false;
        }
        return true;
    }

    /**
     * TENEInfo -- sendNMIDPacket.
     * @param usCmdId usCmdId
     */
    public int sendNMIDPacket(int usCmdId)
    {
        TEQxCommuMgr instance = TEQxCommuMgr.instance();
        Map<TENEInfo,TECommInfo>commInfoMap = instance.getCommuInfo();
        // Unlike the other senders, this one always re-reads commInfo from the manager, even when
        // a value is already set.
        commInfo= commInfoMap.get(this);
        byte[] tmpByte = null;
        int nOffset = 0;
        if(commInfo.getCommType() == 2)
        {
            return 0;
        }
        /*构造网管通信端口申请报*/
        TEQxPacketHead packetHead = new TEQxPacketHead();
        packetHead.init();
        // Destination address 0, with the caller's command id as packet type (104 at every call
        // site). The payload length is 1, for the single port byte.
        packetHead.fillPacketHead(0,usCmdId);
        /*分配nmID*/
        packetHead.nLen = 1;
        /*分配网管连接端口，并填包头*/
        synchronized (lockNPortNo)
        {
            // Advance and wrap: with the counter at 116, this call yields 117, which is reset to
            // 101.
            nPortNo.getAndIncrement();
            if ( nPortNo.get() > 116)
            {
                nPortNo.set(101);
            }
        }
        // Header fields are written at offsets 0 (dst), 4 (src), 8 (type), 10 (length) and 12
        // (reserved), followed by the one-byte port number.
        byte[] nmidPacket = new byte[packetHead.getQxPacketHeadSize() + 1];
        tmpByte = IOStreamConvertor.int2Bytes((int)packetHead.ulDstAddr);
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, LONG_LEN);
        nOffset += LONG_LEN;
        tmpByte = IOStreamConvertor.int2Bytes((int)packetHead.ulSrcAddr);
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, LONG_LEN);
        nOffset += LONG_LEN;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(packetHead.nType);
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, INT_LEN);
        nOffset += INT_LEN;
        tmpByte = IOStreamConvertor.unsignedShort2Bytes(packetHead.nLen);
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, INT_LEN);
        nOffset += INT_LEN;
        tmpByte = IOStreamConvertor.int2Bytes((int)packetHead.ulReserved);
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, LONG_LEN);
        nOffset += LONG_LEN;
        synchronized (lockNPortNo)
        {
            tmpByte = new byte[]{(byte)nPortNo.get()};
        }
        System.arraycopy(tmpByte, 0, nmidPacket, nOffset, 1);
        nOffset ++;
        logger.debug("sendNMIDPacket:{}",IOStreamConvertor.getStringFromByteArray(nmidPacket));
        // The sendUrgent result is returned unchanged; applyNMIDPacket treats a negative value as
        // a failed application.
        return TECommunicationMgr.instance().sendUrgent(commInfo, nmidPacket, TIMEOUT);
    }

    /**
     * Parses the packet payload as one frame. Returns the reassembled data when the frame
     * completes a data packet, and an empty array for control frames, errors, incomplete packets
     * and channel-handled data.
     */
    protected byte[] handleQxFrame(TENEInfo handle,TEQxPacket packet)
    {
        byte[] msgveccpy ;
        byte[] nullBytes = new byte[0];

        TEQxFrame pFrame = new TEQxFrame();
        // A non-zero result means the frame could not be parsed; the frame is dropped without
        // reply.
        int ret =pFrame.readFromStream(packet.dataBufVec);
        logger.debug("handleQxFrame :the data packet putted success.");
        if(ret!=0)
        {
            logger.info("handleQxFrame: (Error) Frame read from stream {}", ret);
            return nullBytes;
        }

        switch (pFrame.m_FrameHead.byFrameType)
        {
            // data-carrying frame types
            case 0:
            case 9:
            case 48:
            case 49:
            case 177:
                // The checksum is verified only when neCommType is 2. It covers the first nDataLen
                // bytes of the frame buffer. On mismatch, command frame 3 is sent back (the same
                // frame type handled as a resend request below) and the frame is discarded.
                if(handle.neCommType == 2)
                {
                    int usCheckSum =
                        TEQxCommuMgr.instance().calCheckSum(pFrame.m_BufVec, 0, pFrame.m_FrameHead.nDataLen);
                    if (pFrame.m_FrameHead.nCheckSum != usCheckSum)
                    {
                        logger.info("handleQxFrame: Check sum err! ");
                        TEQxCommuMgr.instance().sendCommandFrame(handle, packet.packetHead,
                            pFrame.m_FrameHead, 3);
                        return nullBytes ;
                    }
                }
                // Frames are grouped by packet serial; the first frame seen for a serial creates
                // its set.
                int usPacketSerial = pFrame.m_FrameHead.nPacketSerial;
                short ucFrameSerial = pFrame.m_FrameHead.byFrameSerial;
                QxFrameSet pFrameSet;
                pFrameSet = packetMap.get(usPacketSerial);
                //check from packet map.
                if (pFrameSet == null)
                {
                    //create new packet
                    pFrameSet = new QxFrameSet();
                    pFrameSet.insert(ucFrameSerial, pFrame);
                    packetMap.put(usPacketSerial, pFrameSet);
                }
                else
                {
                    pFrameSet.insert(ucFrameSerial, pFrame);
                }
                //check whether the frame is the last frame of data packet.
                int receiverFrameNum = pFrameSet.getTotalFrameNum();
                logger.debug("receiverFrame packetSerial is {}, datasize  is {}, receiverFrameNum is {},"
                        + "Total framenum is {}. ", pFrame.m_FrameHead.byFrameSerial, pFrame.m_FrameHead.nDataLen, receiverFrameNum,
                    pFrame.m_FrameHead.byFrameNum);
                // Completion compares the number of frames held with the total carried in this
                // frame's head. Example: byFrameNum 3, and frames 0, 1 and 2 arrive; after the
                // third, the count is 3 and the packet is complete. It is removed from the map
                // before dispatch, so a later frame with the same serial starts a new set.
                if (receiverFrameNum == pFrame.m_FrameHead.byFrameNum)
                {
                    //if all frame has been received. delete the packetSet from packetMap.
                    packetMap.remove(usPacketSerial);
                    // Only when the completing frame requests it (flag 0xFF), an ack command frame
                    // (type 1) is returned to the sender.
                    if (pFrame.m_FrameHead.byAckFlag == 0XFF)
                    {
                        //if ack need to be sent.
                        logger.info("TENEInfo handleQxFrame: send ack frame.");
                        TEQxCommuMgr.instance().sendCommandFrame(handle, packet.packetHead,
                            pFrame.m_FrameHead, 1);
                    }
                    byte[] msgvec = pFrameSet.getAllData();
                    // The caller gets a separate copy, so the handlers below work on msgvec
                    // without sharing the returned array.
                    msgveccpy = (byte[])msgvec.clone();
                    switch (pFrame.m_FrameHead.byFrameType)
                    {
                        // On success this path returns an empty array. If cm.handleMessage throws,
                        // the break falls through to return the copy.
                        case 48:

                            try
                            {
                                cm.handleMessage(msgvec,msgvec.length);
                                return nullBytes;
                            }
                            catch (Exception e)
                            {
                                logger.warn("exceptino:",e);
                            }
                            break;
                        case 49:

                            // PDU types -90 and -89 go to the registered adapter, if any, and -90
                            // also gets a response sent back. Every other type is queued in
                            // SnmpMessageContainer for this element.
                            SnmpMessage smsg = SnmpMessageParser.parse(msgvec);
                            if(smsg.getSnmpPDU().getType() == -90 || smsg.getSnmpPDU().getType() == -89)
                            {
                                if(null != TEProtocolRegister.getSnmpAdapter())
                            	{
                            		TEProtocolRegister.getSnmpAdapter().handleMessage(iNeId, smsg.getSnmpPDU());
                            	}
                                if(smsg.getSnmpPDU().getType() == -90)
                                {
                                    DefaultSnmpTransportMgr mgr = new DefaultSnmpTransportMgr();

                                    mgr.sendResponse(iNeId, smsg);
                                }
                            }
                            else
                            {
                                SnmpMessageContainer.instance().insertMessage(ByteBuffer.wrap(msgvec), iNeId);
                            }

                        	break;
                        case 177:
                        	// The payload holds several SNMP messages. Each is parsed and routed
                        	// like frame type 49; messages that fail to parse (null) are skipped.
                        	List<byte[]> msgDatas = SnmpMessageParser.parseSnmpMessage(msgvec);
                            logger.info("handleQxFrame: Snmp msgDatas size is {}", msgDatas.size());
                            for(byte[] msg : msgDatas)
                            {
                                SnmpMessage smsg1 = SnmpMessageParser.parse(msg);
                                if(smsg1 != null)
                                {
                                    if(smsg1.getSnmpPDU().getType() == -90 || smsg1.getSnmpPDU().getType() == -89)
                                    {
                                        if(null != TEProtocolRegister.getSnmpAdapter())
                                    	{
                                    		TEProtocolRegister.getSnmpAdapter().handleMessage(iNeId, smsg1.getSnmpPDU());
                                    	}
                                        if(smsg1.getSnmpPDU().getType() == -90)
                                        {
                                            DefaultSnmpTransportMgr mgr = new DefaultSnmpTransportMgr();
                                            mgr.sendResponse(iNeId, smsg1);
                                        }
                                    }
                                    else
                                    {
                                        SnmpMessageContainer.instance().insertMessage(ByteBuffer.wrap(msg), iNeId);
                                    }
                                }
                            }
                        	break;
                        default:
                            break;

                    }
                    // Types 49, 177 and any other data type still return the copy after their own
                    // handling.
                    return msgveccpy;
                }
                else
                {
                    logger.info("handleQxFrame: data Packet is not over");
                    return nullBytes;
                }
            // An ack removes the matching packet from the send cache, then an ack command frame is
            // sent in return.
            case 1:
                //if ACK, then delete the send cache.
                TEQxCommuMgr.instance().deletePacket(pFrame.m_FrameHead.nPacketSerial);

                TEQxCommuMgr.instance().sendCommandFrame(handle, packet.packetHead,pFrame.m_FrameHead, 1);
                return nullBytes;
            // The peer asked for the packet with this serial again; it is resent from the send
            // cache.
            case 3:
                //resend.
                TEQxCommuMgr.instance().resendPacket(pFrame.m_FrameHead.nPacketSerial);
                return nullBytes;
            // Unknown frame types are ignored.
            default:

                return nullBytes;

        }
    }

    /**
     * TENEInfo -- HandleQxPacket.
     * @param packet packet
     */
    public byte[]  handleQxPacket(TEQxPacket packet)
{
    byte[] nullBytes = new byte[0];
    long ulRsp ;
    long ulSrcAddr;
    long ulDstAddr;
    byte[] packetHead = null;
    byte[] tmpByte = null;
    int nOffset = 0;
    boolean bConnectChange = false;
    // The tei is overwritten with the destination address of every received packet.
    setTei(packet.packetHead.ulDstAddr);
    // Any received packet counts as proof of a live link. Only a change from disconnected to
    // connected is dispatched to TETaskManager.
    if(bConnected == false)
    {
        bConnected = true;
        bConnectChange = true;
    }
    // Resetting here is what keeps sendNERecyclePacket from declaring the link lost.
    nRecycleCount = 0;
    if (bConnectChange)
    {
        logger.error("The neid(neid={}) bConnectChange is handleQxPacket", iNeId);
        TETaskManager.instance().dispatchNEState((int)iNeId, bConnected);
    }

    switch (packet.packetHead.nType)
    {
        // A recycle packet needs no answer; it falls through to the empty return after the switch.
        case 2:
            logger.info("TENEInfo handleQxPacket\ufffd\ufffd Received NM Recycle Frame, so the network is working.");
            break;
        case 100:
            break;
        // The received header is reused with its addresses swapped (destination = old source,
        // source = 0); type, length and reserved are copied unchanged.
        case 1:
            // answer the link packet with a recycle frame sent back to its source
            packet.packetHead.ulDstAddr = packet.packetHead.ulSrcAddr;
            packet.packetHead.ulSrcAddr = 0;
            packetHead = new byte[packet.packetHead.getQxPacketHeadSize()];
            tmpByte = IOStreamConvertor.int2Bytes((int)packet.packetHead.ulDstAddr);
            System.arraycopy(tmpByte, 0, packetHead, nOffset, LONG_LEN);
            nOffset += LONG_LEN;
            tmpByte = IOStreamConvertor.int2Bytes((int)packet.packetHead.ulSrcAddr);
            System.arraycopy(tmpByte, 0, packetHead, nOffset, LONG_LEN);
            nOffset += LONG_LEN;
            tmpByte = IOStreamConvertor.unsignedShort2Bytes(packet.packetHead.nType);
            System.arraycopy(tmpByte, 0, packetHead, nOffset, INT_LEN);
            nOffset += INT_LEN;
            tmpByte = IOStreamConvertor.unsignedShort2Bytes(packet.packetHead.nLen);
            System.arraycopy(tmpByte, 0, packetHead, nOffset, INT_LEN);
            nOffset += INT_LEN;
            tmpByte = IOStreamConvertor.int2Bytes((int)packet.packetHead.ulReserved);
            System.arraycopy(tmpByte, 0, packetHead, nOffset, LONG_LEN);
            logger.info("TENEInfo handleQxPacket: send ne recycle frame.");
            logger.debug("Packethead:{}", IOStreamConvertor.getStringFromByteArray(packetHead));
            int ret = TECommunicationMgr.instance().sendUrgent(commInfo, packetHead, TIMEOUT);
            if (ret < 0)
            {
                logger.info("TENEInfo handleQxPacket\ufffd\ufffd ne recycle frame");
            }
            return nullBytes;

        case 103:
            // response to the NMID application
            ulRsp =IOStreamConvertor.readUnsignedInt(packet.dataBufVec,0);
            // The first 4 bytes of the payload hold the unsigned result code of the NMID
            // application.
            switch ((int)ulRsp)
            {
                // Code 0 marks the port as APPLYEND. The NMID state is then dispatched on a new
                // thread, so this receive call does not wait for it.
                case 0:

                    synchronized(lockNPortNo)
                    {
                        logger.info("Succeed NMID: {} ,neid: {}", nPortNo, iNeId);
                    }
                    TEQxCommuMgr.instance().setNeCommPortStatus(this,PORT_STATUS.APPLYEND);
                    Thread t = new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            TETaskManager.instance().dispatchNENMIDState((int)iNeId, true);
                        }
                    });
                    t.start();

                    logger.info("TENEInfo handleQxPacket: send NMID to NE  Succeed!, neid = {}", iNeId);
                    return nullBytes;
                // Codes 1 to 4 retry at once. sendNMIDPacket advances the port first, so a
                // rejected port 102 is retried as 103.
                case 1:
                case 2:
                case 3:
                case 4:
                    synchronized(lockNPortNo)
                    {
                        logger.info("Failed NMID: {},neid : {},code:{}", nPortNo, iNeId,ulRsp);
                    }
                    sendNMIDPacket(104);
                    return nullBytes;
                // Other codes only log; the port status is left as it was.
                default:
                    logger.info("TENEInfo handleQxPacket :other error {}", -5);
                    return nullBytes;
            }
        // The data path is the only branch that can return non-empty bytes. It records the gateway
        // type before frame handling.
        case 0:
            ulDstAddr = packet.packetHead.ulDstAddr;
            ulSrcAddr = packet.packetHead.ulSrcAddr;
            neGateWayCompare(ulDstAddr, ulSrcAddr);
            return handleQxFrame(this, packet);

        default:
            logger.info("TENEInfo handleQxPacket Qx5 Packet type:other error {}", packet.packetHead.nType);
            return nullBytes;
    }
    return nullBytes;


}

    /**
     * Integrated mode always counts as applied. Otherwise success means the manager holds APPLYEND
     * for this element.
     */
    public boolean isSuccToApplyNMID()
    {
        if(isIntegratedMode())
        {
            return true;
        }
        // A null status means the manager has no entry for this element.
        if(TEQxCommuMgr.instance().getNeCommPortStatus(this) == null)
        {
            logger.error("isSuccToApplyNMID: TEQxCommuMgr.instance().getNeCommPortStatus is null");
            return false;
        }
        return TEQxCommuMgr.instance().getNeCommPortStatus(this).equals(PORT_STATUS.APPLYEND);
    }

    public void setNEVersion(long neVersion){
        this.neVersion = neVersion;
    }

    public long getNEVersion(){
        return this.neVersion;
    }

    /**
     * Sets the gateway type: 1 when destination and source addresses match in their low 24 bits, otherwise 2.
     *
     * @param ulDstAddr
     * @param ulSrcAddr
     */
    private void neGateWayCompare(long ulDstAddr, long ulSrcAddr)
    {
        // Example: dst 0x01000005 and src 0x02000005 both mask to 0x000005, so the gateway type is
        // 1.
        ulDstAddr = ulDstAddr & 0x00ffffff;
        ulSrcAddr = ulSrcAddr & 0x00ffffff;
        if (ulDstAddr == ulSrcAddr)
        {
            neGateWay = 1;
        }
        else
        {
            neGateWay = 2;
        }
    }

    public void setNEGateWay(int neGateWay)
    {
        this.neGateWay = neGateWay;
    }

    public int getNEGateWay()
    {
        return this.neGateWay;
    }

    /**
     * State 0 means connected; any other value means disconnected. Synchronized together with
     * getConnectState.
     */
    @Override
    public synchronized void connectStateChanged(int state)
    {
        if(state == 0)
        {
            this.connectState=1;
            bConnected=true;
        }
        else
        {
            // Losing the connection turns a completed NMID back into UN_APPLY, so the next connect
            // applies again.
            this.connectState=0;
            PORT_STATUS status = TEQxCommuMgr.instance().getNeCommPortStatus(this);
            if(PORT_STATUS.APPLYEND.equals(status))
            {   TEQxCommuMgr.instance().setNeCommPortStatus(this,PORT_STATUS.UN_APPLY);
                logger.info("setNeCommPortStatus is UN_APPLY , neid is {}",iNeId);
            }
            bConnected=false;
        }
        if (state == 0)
        {
            logger.info("this neid state is CONNECTED,neid = {}",iNeId);
            // On connect, a new application starts only from UN_APPLY or APPLYFAIL. An application
            // already APPLYING is left to finish, so no second request is sent.
            if(!isSuccToApplyNMID()) {
                PORT_STATUS status = TEQxCommuMgr.instance().getNeCommPortStatus(this);
                logger.info("start send nmid , neid = {},port status is {}",iNeId,status);
                if ((TEQxCommuMgr.PORT_STATUS.UN_APPLY.equals(status))
                    || (TEQxCommuMgr.PORT_STATUS.APPLYFAIL.equals(status)))
                {
                    applyNMIDPacket();
                }

            }
        }
        else
        {
            logger.info("this neid state is no CONNECTED,neid = {}",iNeId);
        }
        // The resulting state is dispatched on every call, whether or not it changed.
        TETaskManager.instance().dispatchNEState((int)iNeId, bConnected);
    }


    /**
     * Sets APPLYING before sending. A negative send result turns it into APPLYFAIL; a success
     * response handled in handleQxPacket later turns it into APPLYEND.
     */
    public void applyNMIDPacket()
    {
        TEQxCommuMgr.instance().setNeCommPortStatus(this,PORT_STATUS.APPLYING);
        int retcode = sendNMIDPacket(104);

        if( retcode< 0)
        {
            TEQxCommuMgr.instance().setNeCommPortStatus(this,PORT_STATUS.APPLYFAIL);
            logger.info("send NMID to NE fail ! neid = {} ret code = {}",iNeId,retcode);
        }

    }


    public synchronized int getConnectState()
    {
        return connectState;
    }

    /** 
     * {@inheritDoc}
     * @see java.lang.Object#equals(java.lang.Object) 
     */
    @Override
    public boolean equals(Object obj)
    {
        // Two instances are equal when both the element id and the comm info match. They are used
        // as map keys in TEQxCommuMgr.
        if(!(obj instanceof TENEInfo))
        {
            return false;
        }
        TENEInfo teneInfo = (TENEInfo)obj;
        return this.iNeId == teneInfo.iNeId && Objects.equals(this.commInfo,teneInfo.commInfo);
    }

    /** 
     * {@inheritDoc}
     * @see java.lang.Object#hashCode() 
     */
    @Override
    public int hashCode()
    {
        // Only iNeId feeds the hash, which stays consistent with equals because equal objects
        // share iNeId. Example: iNeId 5 gives 37*17+5 = 634.
        int result = 17;
        result = 37 * result + (int)(iNeId);
        return result;
    }

    private boolean isIntegratedMode()
    {
        return NECommAdapter.isIntegratedMode();
    }

    /**
     * Drops partially received packets whose first frame arrived at least 1800 seconds (30
     * minutes) ago; completed packets have already left the map in handleQxFrame.
     */
    public void deleteTimeOutPacket()
    {
        Iterator<Map.Entry<Integer, QxFrameSet>> iter = packetMap.entrySet().iterator();
        Map.Entry<Integer, QxFrameSet> entry;
        QxFrameSet packet;
        long interval;
        Date arriveDate = new Date();
        while(iter.hasNext())
        {
            entry = iter.next();
            packet = entry.getValue();
            interval = System.currentTimeMillis()-packet.getFirstFrameArriveTime();
            if(interval>=1800L*1000)
            {
                arriveDate.setTime(packet.getFirstFrameArriveTime());
                logger.info("remove packet timeout :packetSerial = {},"
                    + "first of packet arrived at {},timeout = {}(s)", entry.getKey(), arriveDate, 1800L);
                // Removing through the iterator deletes the entry from the concurrent map while
                // iteration continues.
                iter.remove();
            }
        }
    }

    /**
     * @return the tei
     */
    public long getTei()
    {
        // Holds the destination address of the most recent packet passed to handleQxPacket, or 0
        // before any.
        return tei;
    }

    /**
     * @param tei the tei to set
     */
    public void setTei(long tei)
    {
        this.tei = tei;
    }

}
