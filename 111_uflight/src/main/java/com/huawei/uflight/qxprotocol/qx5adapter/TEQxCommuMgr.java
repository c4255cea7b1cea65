/*
 * Keeps a process-wide registry of network elements (NEs) and their connections, and moves Qx5
 * messages between them and the transport layer. Outgoing messages are split into frames of at
 * most 908 data bytes, each placed behind a packet head and a frame head. They are sent urgently
 * through TECommunicationMgr and kept by packet serial for later resend or deletion. Incoming
 * bytes pass through checkMessageValid, which filters unregistered report commands, hands the
 * packet to the NE's TENEInfo, and queues finished messages on TETaskManager's response or report
 * queue. Up to three Timer threads, started at construction, drive recycle, link and frame-expiry
 * work over the shared maps, so those maps are used from several threads at once.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.necomm.util.NECommAdapter;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.SPacketWithHandle;
import com.huawei.uflight.qxprotocol.TEAdapterManager;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.TETaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * communication management
 * 
 * 
 */
public class TEQxCommuMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEQxCommuMgr.class);
    // NE-Comm relationship management, key is the NE info
    private Map<TENEInfo, TECommInfo> neCommuInfoMap = new ConcurrentHashMap<TENEInfo, TECommInfo>();  

    // neid-ne relationship,key is neid
    private Map<Long, TENEInfo> neInfoMap = new ConcurrentHashMap<Long, TENEInfo>();
    
    //packet serial of unregistered report packets -> count of received frames
    private Map<Integer, Integer> packSerialMap = new HashMap<Integer, Integer>();

    /**
     * port status of comm
     *
     */
    public enum PORT_STATUS{
        /**
         * Port states per comm info; createConect seeds UN_APPLY, and canSendMessage treats only
         * APPLYEND as ready.
         */
        UN_APPLY, APPLYING, APPLYFAIL, APPLYEND
    }

    /**
     * Keyed by TECommInfo rather than by NE, so NEs registered under the same comm info key read
     * and write one shared status.
     */
    private ConcurrentMap<TECommInfo, PORT_STATUS> neCommPortStatus =
            new ConcurrentHashMap<TECommInfo, PORT_STATUS>();

    /**
     * global serial number lock
     */
    private final Object serialLock = new Object();
    
    //means packetSerial--there are some frame in one packet,these frames 
    //have same packetSerial
    private Map<Integer, SPacketWithHandle> packetMap = new ConcurrentHashMap<Integer, SPacketWithHandle>();
    /**
     * Next packet serial to hand out; after init only requireSerial changes it, under serialLock,
     * and it stays within 0..0xFFFE.
     */
    private int usPacketSerial = 0;

    /**
     * Each Timer owns its own thread, so the recycle, link and frame-expiry tasks can run at the
     * same time as each other and as callers of this class.
     */
    private Timer pRecycleTimer = null;
    private Timer pLinkTimer = null;
    private Timer frameHandlerTimer = null;

    /**
     * 36 seconds(ms)
     */
    public static final int QX_RECYCLE_INTERVAL = 36000;
    /**
     * Period of TEQxFrameHandleTimerTask, 900000 ms or 15 minutes, used both as the first delay
     * and as the repeat interval.
     */
    public static final int QXFRAME_KEEP_TIME_SLICE = 900000;
    /**
     * 1 minute(ms)
     */
    public static final int QX_LINK_INTERVAL = 60000;
    
    /**
     * NE Business, qx4 common login ,noneed kick out
     */
    public static final int QX_LOGIN_NORMAL = 0x6101;
    
    /**
     * NE maintanence ,kick the other login 
     */
    public static final int QX_LOGIN_FORCE = 0x6102;
    
    /**
     * DCN check
     */
    public static final int QX4_DCN_CHECK = 0xFDDD;


    /**
     * recycle timer task
     */
    class RecycleTask extends TimerTask{

        public void run()
        {
            // Non-integrated mode sends a recycle packet to every connected NE; integrated mode
            // handles only the first entry the map iterator yields.
            if (!NECommAdapter.isIntegratedMode())
            {
                recycleTimeHandler();                
            }
            else
            {
                singleNETask();
            }

        }

    }
    
    /**
     * link timer task
     */
    class LinkTimerTask extends TimerTask{
        public void run()
        {
            linkTimeHandler();
        }

    }
    
    /**
     * task for checking expired qx4 frames in ne
     */
    class TEQxFrameHandleTimerTask extends TimerTask
    {  
        public void run()
        {
            recycleQxFrameHandler();
        }
    }
    

    
    /**
     * Answers a received frame with a frame that has heads only and no payload. The packet head's
     * addresses are swapped so the reply goes back to the sender. The frame head keeps the
     * received serials, counts, length and checksum, but takes ack flag 0 and frame type ucMode.
     */
    public void sendCommandFrame(TENEInfo handle ,TEQxPacketHead packetHead,TEQxFrameHead frameHead,int ucMode)
    {
            TEQxFrameHead ackFameHead= frameHead.getCopy();
            byte[] dataByte = new byte[packetHead.getQxPacketHeadSize()+frameHead.getTypeSize()];           
            // This is the caller's object, not a copy, so the caller's packetHead ends up holding
            // the swapped addresses and the new length.
            TEQxPacketHead ackPacketHead = packetHead;          
            ackPacketHead.ulDstAddr = packetHead.ulSrcAddr;
            ackPacketHead.ulSrcAddr = 0;
            ackPacketHead.nLen = frameHead.getTypeSize();
            int nOffset = 0;
            // The packet head fills bytes 0-15 in the order destination, source, type, length,
            // reserved; the frame head follows at bytes 16-25.
            System.arraycopy(IOStreamConvertor.int2Bytes((int)ackPacketHead.ulDstAddr), 0, dataByte, nOffset, 4);
            nOffset+=4;
            System.arraycopy(IOStreamConvertor.int2Bytes((int)ackPacketHead.ulSrcAddr), 0, dataByte, nOffset, 4);
            nOffset+=4;
            System.arraycopy(IOStreamConvertor.unsignedShort2Bytes(ackPacketHead.nType), 0, dataByte, nOffset, 2);
            nOffset+=2;
            System.arraycopy(IOStreamConvertor.unsignedShort2Bytes(ackPacketHead.nLen), 0, dataByte, nOffset, 2);
            nOffset+=2;
            System.arraycopy(IOStreamConvertor.int2Bytes((int)ackPacketHead.ulReserved), 0, dataByte, nOffset, 4);
            nOffset+=4;
        
            ackFameHead.byAckFlag = 0;
            ackFameHead.byFrameType = (short)ucMode;
            ackFameHead.nPacketSerial = frameHead.nPacketSerial;
            System.arraycopy(new byte[]{(byte)ackFameHead.byAckFlag},  0, dataByte, nOffset, 1);
            nOffset++;
            System.arraycopy(new byte[]{(byte)ackFameHead.byFrameType}, 0, dataByte, nOffset, 1);
            nOffset++;
            System.arraycopy(IOStreamConvertor.unsignedShort2Bytes(ackFameHead.nPacketSerial), 0, dataByte, nOffset, 2);
            nOffset+=2;
            System.arraycopy(new byte[]{(byte)ackFameHead.byFrameSerial}, 0, dataByte, nOffset, 1);
            nOffset++;
            System.arraycopy(new byte[]{(byte)ackFameHead.byFrameNum}, 0, dataByte, nOffset, 1);
            nOffset++;
            System.arraycopy(IOStreamConvertor.unsignedShort2Bytes(ackFameHead.nDataLen), 0, dataByte, nOffset, 2);
            nOffset+=2;
            System.arraycopy(IOStreamConvertor.unsignedShort2Bytes(ackFameHead.nCheckSum), 0, dataByte, nOffset, 2);
            LOGGER.debug("TEQxCommuMgr sendCommandFrame: send ack data and req data:{}", 
                    IOStreamConvertor.getStringFromByteArray(dataByte));
            // Sends the whole buffer, which holds only the two heads.
            TECommunicationMgr.instance().sendUrgent(handle.commInfo, dataByte, 
                    ackFameHead.getTypeSize() + ackPacketHead.getQxPacketHeadSize());
    }


    /**
     * Runs once, from the private constructor. The recycle task first fires after 36 s and then
     * every 36 s. The link task runs every 60 s, and only outside integrated mode. The
     * frame-expiry task runs every 15 minutes.
     */
    private void init(){
        usPacketSerial = 0;
        pRecycleTimer = new Timer();
        RecycleTask recycleTask = new RecycleTask();
        pRecycleTimer.schedule(recycleTask,QX_RECYCLE_INTERVAL,QX_RECYCLE_INTERVAL);
        if (!NECommAdapter.isIntegratedMode()) {
            pLinkTimer = new Timer();
            LinkTimerTask linkTask = new LinkTimerTask();
            pLinkTimer.schedule(linkTask,QX_LINK_INTERVAL,QX_LINK_INTERVAL);
        }

        frameHandlerTimer = new Timer();
        TEQxFrameHandleTimerTask frameTask = new TEQxFrameHandleTimerTask();
        frameHandlerTimer.schedule(frameTask,QXFRAME_KEEP_TIME_SLICE, QXFRAME_KEEP_TIME_SLICE);
        neCommuInfoMap.clear();
        neInfoMap.clear();
    }
    private TEQxCommuMgr()
    {
        init();
    }
    
    
    
    /**
     * 
     * Instance Holder
     */
    private static class TEQxCommuMgrHolder
    {
        /**
         * The JVM initialises the holder class on the first instance() call, so construction and
         * timer start happen once and lazily, without explicit locking.
         */
        private static final TEQxCommuMgr INSTANCE = new TEQxCommuMgr();
    }

    public static TEQxCommuMgr instance()
    {
        return TEQxCommuMgrHolder.INSTANCE;
    }
    
    

    /**
     * if packet is valid
     *
     * @param bufVec
     *            packet byte array
     * @param offset
     *            buffer offset value
     * @param size
     *            buffer size
     * @return int packet length if the packet has been consumed, -2 if more data
     *         is needed or the packet is broken, -1 if the packet is invalid
     */
    public int checkMessageValid(byte[] bufVec, int offset, long size)
    {
        // The head is parsed from index 0 of bufVec, and offset enters only the length check
        // below, so the buffer is expected to start at the packet. A positive return means those
        // bytes are consumed, even when the packet is dropped here.
        TEQxPacketHead packetHead = new TEQxPacketHead();
        int packetHeadLength = packetHead.getQxPacketHeadSize();
        
        if (size < packetHeadLength)
        {
            // have not receive packet head length,wait next buffer data
            LOGGER.info("MESSAGE_LENGTH_LESS:packetHeadLength={},offset:{},size:{}",packetHeadLength,offset,size);
            return -2;
        }
        // get ne id
        packetHead.init();
        // A parse failure of the head is reported as -2, the same code used for incomplete data.
        int iRet = packetHead.readFromStream(bufVec) ;
        if(iRet != 0){
            LOGGER.error("Get packet head error:{}", iRet);
            return -2;
        }
        // Physical source address; unwrapMessage and handleQueryVersion each map it to a logical
        // NE id.
        long neId = packetHead.ulSrcAddr;
        
        // calculate packet length
        int usPacketLen = packetHeadLength + packetHead.nLen ;
        // A computed length over 934 is rejected with -1 before any more of the buffer is read.
        if(usPacketLen > 934){
            LOGGER.info("Packet data exceed: {}",usPacketLen);
            return -1;
        }
        // have not receive packet data, wait next buffer data
        if ((offset + size) < usPacketLen)
        {            
            // Example: with offset 0 and size 100, a packet whose head plus nLen comes to 300
            // returns -2 until at least 300 bytes are available.
            return -2;
        }
        // check command code isn't registered
        if (usPacketLen >= 18 && (bufVec[17]==0x00)&&!checkReportCmdCode(bufVec,size))
        {
            // In sendCommandFrame's layout byte 17 is the frame type, so only frames of type 0 go
            // through the report-command filter. A filtered packet still returns its full length,
            // so the caller skips it.
            LOGGER.info("cmdCode isn't registered, PacketLen = {}.",usPacketLen);
            return usPacketLen;
        }
        // get packet data
        int bufSize = Math.min(usPacketLen, bufVec.length);
        byte[] dataByte = new byte[bufSize];
        System.arraycopy(bufVec, 0, dataByte, 0, bufSize);
        // Byte 9 lies in the packet head's type field (bytes 8-9); these types and 20-byte packets
        // get their bytes logged, while others are logged only by size.
        if(dataByte[9]==0x01 ||  dataByte[9]==0x02 || dataByte[9] == 0x04 || usPacketLen==20){
        	LOGGER.info("NM Recycle,NE Recycle,NMID Resend");
        	LOGGER.debug("{}", IOStreamConvertor.getStringFromByteArray(dataByte));
        }else{
        	LOGGER.debug("RecvQxData,data size is {}",dataByte.length);
        }

        
        TEQxPacket packet = new TEQxPacket();
        // A negative parse result is mapped to -2, not -1.
        if(packet.readFromStream(dataByte) < 0)
        {
        	LOGGER.error(" Packet error!");
            return -2;
        }
        
        // unwrapMessage passes the packet to the NE's TENEInfo. A null result is only logged, and
        // the packet length is still returned below.
        byte[] msgVec = unwrapMessage(packet);
        if (msgVec == null)
        {
            LOGGER.info("finish wraping message, but not have message frame.");
        }
        // Only arrays whose first byte is 0x05 or 0x08 are parsed as Qx5 messages; any other
        // content is consumed without being dispatched.
        if(msgVec != null && msgVec.length > 0 && (msgVec[0]==(byte)0x05 || msgVec[0] == 0x08)){
            //DCN check
            if(msgVec.length > 10 && IOStreamConvertor.readUnsignedShort(msgVec, 8) == QX4_DCN_CHECK){
                // A DCN-check key read at offset 8 is answered directly by handleQueryVersion and
                // never reaches the task queues.
                handleQueryVersion((int)neId,msgVec);
                return usPacketLen;
            }
            TEQx5Message pmsg = new TEQx5Message(false);
            pmsg.setNEID(neId);           
            int ret = -1;
            try
            {
            	// Any exception while parsing rejects the packet with -1, unlike a parse result
            	// code, which is handled below.
            	ret = pmsg.initMessage(msgVec);
            }
            catch (Exception e)
            {
            	return -1;
            }

            // Raw bytes are logged only when no command key in the message is in the log filter
            // set.
            if (isWriteLog(pmsg.getQx5CommandList()))
            {
	            LOGGER.debug("unwrapMessage msgVec.length:{} | last package|RecvData is {}", msgVec.length, IOStreamConvertor.getStringFromByteArray(dataByte));
            }
            // A result of 1 is consumed without being queued; -98284 is only logged; any other
            // value is dispatched by message type.
            if ( 1 ==  ret)
            {
                return usPacketLen;
            }
            else if(-98284 != ret)
            {
                // 3: report message
                if(pmsg.getType() != 3)
                {
                    // Non-report messages go to the response queue with no further check.
                    TEMessageBlock msgBlock = new TEMessageBlock(pmsg);
                    TETaskManager.instance().enResponseQueue(msgBlock);
                    return usPacketLen;
                }
                else
                {
                    List<TEQx5Command> cmds = pmsg.getQx5CommandList();
                    // A report is queued only if its first command has a report adapter. An empty
                    // list or a null adapter drops it while still consuming the bytes.
                    if(cmds.isEmpty() || cmds.get(0).getReportMessageAdapter() == null)
                    {
                        LOGGER.info("message isn't registered in list, will not put in quene");
                        return usPacketLen;
                    }
                    TEMessageBlock msgBlock = new TEMessageBlock(pmsg);
                    TETaskManager.instance().enReportQueue(msgBlock);
                    return usPacketLen;
                }
            }
            else
            {
                LOGGER.info("Qx message inner parameter is wrong.");
            }
        }
        
        LOGGER.debug(" Get Data Length {}.", usPacketLen);
        return usPacketLen;
    }

    /**
     *  check command code has been registered or frame serial has been removed
     * @param bufVec receive buffer
     * @param datasize receive buffer size
     * @return true if command code has been registered or frameSerial has been removed,or false
     */
    private boolean checkReportCmdCode(byte[] bufVec, long datasize)
    {
        // Returns false to drop a frame: the first frame of a report command whose key is not
        // registered, and every later frame of that same multi-frame packet, tracked in
        // packSerialMap by packet serial. Example with frameNum 3: frame 0 stores count 1, frame 1
        // makes it 2, and frame 2 makes it 3, which equals frameNum and removes the entry; all
        // three return false. Buffers under 26 bytes are always accepted.
        if(datasize >= 26)
        {
          //search different packet by qx4 global serial number
            int packSerial = IOStreamConvertor.readUnsignedShort(bufVec, 18);    //offset=18 means packet.packetSerial
            // Bytes 20 and 21 hold this frame's serial and the packet's frame count.
            int frameSerial = (short) IOStreamConvertor.readUnsignedByte(bufVec[20]); 
            
            int frameNum = (short) IOStreamConvertor.readUnsignedByte(bufVec[21]);
            // The command key is read at fixed offset 36 of the first frame, and only when bufVec
            // is longer than 38 bytes; a shorter first frame falls through and is accepted.
            int cmdCodeOffset = 36;
            //if the first frame
            if(frameSerial == 0 && bufVec.length > (cmdCodeOffset+2))
            {
                //get 2 bytes commandkey
                int cmdCode = IOStreamConvertor.readUnsignedShort(bufVec, cmdCodeOffset);
                
                //0x6F51 is not a communication command, so it is not filtered
                if (TEQx5Command.isReportCommand(cmdCode) && 0x6F51!=cmdCode && !TETaskManager.instance().isCmdKeyRegregisted(cmdCode))
                {
                    // A single-frame packet needs no tracking, since no later frames follow it.
                    if(frameNum > 1)
                    {   
                        //combine cmd
                        packSerialMap.put(packSerial, 1);
                    }
                    LOGGER.info(" cmdKey isn't registered, cmdKey = {}, packSerial = {}", cmdCode,packSerial);
                    return false;
                }
                else
                {
                    //valid packet
                    if(packSerialMap.containsKey(packSerial))
                    {
                        // A valid first frame clears any leftover entry for its serial, so a
                        // reused serial does not cause frames of a new packet to be dropped.
                        packSerialMap.remove(packSerial);
                    }
                }
            }
            // Later frames whose serial is not tracked fall through and are accepted.
            if(frameSerial > 0 && packSerialMap.containsKey(packSerial))
            {
                // frameSerial is in packSerialMap
                int recievedFrameCount = packSerialMap.get(packSerial) + 1;
                packSerialMap.put(packSerial, recievedFrameCount);
                LOGGER.info(" frameSerial has been removed, packSerial = {}, frameSerial = {}, frameNum ={}",
                        packSerial,frameSerial,frameNum);
                //when recievedFrameCount equals frameNum,remove packSerialMap
                if(recievedFrameCount==frameNum)
                {
                    LOGGER.info(" packSerial has been removed, packSerial = {}, frameSerial = {}, frameNum = {}",packSerial,frameSerial,frameNum);
                    packSerialMap.remove(packSerial);
                }
                return false;
            }
        }
        
        return true;
    }

    /**
     *  handle query version
     * @param phneid physic logic id
     * @param msgVec receive byte buffer
     */
    private void handleQueryVersion(int phneid, byte[] msgVec) {
        
        // The physical id is mapped to the logical id to find the NE; handleResponse below still
        // receives the physical id.
        int neId = TENECommMgr.getInstance().getLogicNEID(phneid);
        
        TENEInfo neInfo = neInfoMap.get((long)neId);
        
        //set neVersion
        long ulNeVersion = IOStreamConvertor.readUnsignedInt(msgVec, 0);
        
        if (neInfo != null)
        {
            neInfo.setNEVersion(ulNeVersion);
        }
        else
        {
            LOGGER.info("handleQueryVersion: neInfo is not exist, neID = {}", neId);
        }
        
        TEQx5Message pmsg = new TEQx5Message(false);
        // 2: response command
        TEQx5Command pCmd = new TEQx5Command(2);  
        //sendSerial 4
        long serial = IOStreamConvertor.readUnsignedInt(msgVec, 4);
        
        pCmd.setSerial(serial);
        pCmd.setAckMode(0x00);
        pCmd.setCommandKey(0xFDDD);
        pCmd.setExecResult(0x941C);
        
        
        // Result data is taken from msgVec with the arguments 16 and 2; the command then goes to
        // handleResponse together with the version and the physical id.
        pCmd.setResultData(4 * 4, 2, msgVec);
        pmsg.handleResponse(ulNeVersion,phneid, pCmd);
        
    }
    

    /**
     * whether to log the command data
     * 
     * @param qxCmdList a command list of {@link TEQx5Command}
     * @return true if no command is in the log filter set
     */
    boolean isWriteLog(List<TEQx5Command> qxCmdList)
    {
        // An empty command list yields true; the first command whose key is in the filter set ends
        // the scan with false.
        HashSet<Integer> filterSet = TENECommMgr.getInstance().getFilterLogCmds();
        for (TEQx5Command qxCmd : qxCmdList)
        {
            if (filterSet.contains(qxCmd.getCommandKey()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * get packget global serial number
     *
     * @return serial number
     */
    private long requireSerial()
    {
        // Example: with the counter at 0xFFFE this returns 0xFFFE and leaves 0xFFFF; the next call
        // resets it to 0 and returns 0, so 0xFFFF is never handed out. The lock keeps two
        // concurrent senders from getting the same serial.
        synchronized (serialLock)
        {
            long ulSerial = 0;
            if (usPacketSerial == 0xFFFF)
            {
                usPacketSerial = 0;
            }
            ulSerial = usPacketSerial++;
            return ulSerial;
        }
    }

    /**
     * calculate value of check sum
     *
     * @param data
     *            byte array
     * @param nOffset
     *            offset value
     * @param nDataLen
     *            length of calculate
     * @return int
     */
    public int calCheckSum(byte[] data, int nOffset, int nDataLen)
    {
        // Adds the bytes as unsigned values with no truncation; for example, bytes 0xFF and 0x01
        // give 256. A zero or negative length returns 0 after logging.
        int usSum = 0;
        int beginIndex = nOffset;
        int endIndex = nOffset + nDataLen;
        if(beginIndex >= endIndex)
        {
            LOGGER.error("calCheckSum fault, nOffset is {},nDataLen is {}",nOffset,nDataLen);
            return usSum;
        }
        int dataNum = 0;
        for (int i = beginIndex; i < endIndex; i++)
        {
            dataNum = IOStreamConvertor.readUnsignedByte(data[i]);
            usSum += dataNum;
        }
        return usSum;
    }

    /**
     * send message
     *
     * @param handle
     *            Neinfo
     * @param pBuf
     *            message byte arry
     * @param ulDataLen
     *            data length
     * @return int 0: no succeed
     */
    public int sendMessage(TENEInfo handle, byte[] pBuf, long ulDataLen,boolean isWriteLog)
    {
    	// Delegates with frame type 0 and ack flag 0xFF.
    	return this.sendMessage(handle, pBuf, ulDataLen, isWriteLog, (char) 0, (short)0xFF);
    }
    
    /**
     * Splits pBuf into frames of 908 data bytes, packs each behind the packet and frame heads into
     * one buffer, and sends that buffer in a single sendUrgent call. Example: 2000 bytes give 2
     * full frames plus a 184-byte last frame, so ucPacketNum is 3 and the last heads carry 184.
     * The buffer is stored by packet serial for resendPacket, or a login query is sent instead
     * when pBuf starts with the invalid-version value.
     */
    public int sendMessage(TENEInfo handle, byte[] pBuf, long ulDataLen,boolean isWriteLog, char iFrameType, short iAckFlag)
    {

        long ulNeId = handle.iNeId;
        // Looked up by the logical id, before that id is replaced with the physical one below; the
        // result is null when the NE or its comm info is not registered.
        TECommInfo commInfo = getCommInfo(ulNeId);
        
        int ucPacketNum = 0x00;
        int ulDataOffset = 0;
        int ulMsgOffset = 0;
        
        int usLastPacketLen = 0;

        TEQxPacketHead packetHead = new TEQxPacketHead();
        TEQxFrameHead frameHead = new TEQxFrameHead();
        packetHead.init();
        frameHead.init();
        
        int maxFrameSize = 908;
        
        usLastPacketLen = (int)(ulDataLen % maxFrameSize);  

        int maxPacketNum = 255;

        // packet num is max
              
        if ((ulDataLen / maxFrameSize) > maxPacketNum)
        {
            // Returns -5 when the count of full frames alone exceeds 255; for example, 232448
            // bytes give 256 full frames.
            LOGGER.info("TEQxCommuMgr SendMessage Qx packet overflow, length : {}", ulDataLen);
            return -5;
        }
      
        // calculate packet num
        ucPacketNum = (int) (ulDataLen / maxFrameSize) + ((usLastPacketLen > 0) ? 1 : 0);      
        
        //transfer virtualNeid to physicneid
        ulNeId = TENECommMgr.getInstance().getNEID((int)ulNeId);
        // fill packet head
        packetHead.fillPacketHead(ulNeId, 0);
      
        // The same head objects are reused for every frame; only the frame serial, the checksum
        // and, for the last frame, the lengths change inside the loop.
        frameHead.byAckFlag = iAckFlag;        
        frameHead.byFrameType = (short) iFrameType;  

        frameHead.byFrameSerial = 0;
        // fill frame head
        frameHead.byFrameNum = (short) ucPacketNum;      
        
        frameHead.nCheckSum = 0;  
        
        // set data length
        frameHead.nDataLen = 908;
        // All frames of one message share this packet serial and differ only in frame serial, 0 to
        // n-1.
        long packetSerial = requireSerial();

        // iterative get  packet serial
        frameHead.nPacketSerial = (int) packetSerial;
        // frame length = data length + data head length
        packetHead.nLen = 908 + frameHead.getTypeSize();

        // Each frame adds one packet head and one frame head, so the head sizes are counted once
        // per frame before the payload length is added.
        long totalLen = (long) ucPacketNum *(packetHead.getQxPacketHeadSize() + frameHead.getTypeSize()) + ulDataLen;
       
        byte[] msgVec = new byte[(int) totalLen];

      
        for (int i = 0; i < ucPacketNum; i++)
        {
            int usFrameLen = 908;

            // Only a partial last frame shrinks the lengths; when the data divides evenly, every
            // frame keeps 908.
            if (i == (ucPacketNum - 1) && usLastPacketLen != 0)
            {
                packetHead.nLen = usLastPacketLen + frameHead.getTypeSize();
                frameHead.nDataLen = usLastPacketLen;
                usFrameLen = usLastPacketLen;
            }

            frameHead.byFrameSerial = (short) i;
            // Checksums are filled only when the registered comm type is 2, which buildCommInfo
            // produces from connect type 3; otherwise the field stays 0.
            if (null != commInfo && null!=handle.commInfo && commInfo.getCommType() == 2)
            {
	            // calculate check sum
	            int usCheckSum = calCheckSum(pBuf, ulDataOffset, usFrameLen);	
	            frameHead.nCheckSum = usCheckSum;
            }

            // package packet head to buffer
            int headSize = packetHead.getQxPacketHeadSize();
            // The heads are copied only after the per-frame fields above are set, so each frame
            // carries its own serial and lengths.
            System.arraycopy(packetHead.getPacketHead(), 0, msgVec, ulMsgOffset, headSize);
            ulMsgOffset += headSize;

            // package frame head and data to buffer
            headSize = frameHead.getTypeSize();
            System.arraycopy(frameHead.getFrameHead(), 0, msgVec, ulMsgOffset, headSize);
            ulMsgOffset += headSize;

            System.arraycopy(pBuf, ulDataOffset, msgVec, ulMsgOffset, usFrameLen);
            ulMsgOffset += usFrameLen;

            ulDataOffset += usFrameLen;
        }
      

        int ret = 0;
        
        // The first 4 bytes of the payload are read as the NE version, which chooses between the
        // login path and the normal send.
        long neVersion = IOStreamConvertor.readUnsignedInt(pBuf, 0);
        
        // 0x04010000: invalid NE version
        if(67174400L == neVersion){
            // In this branch the message itself is not sent and ret stays 0; with no registered
            // comm info, nothing is sent or stored.
            if(null != commInfo){
                sendLoginMessage(handle, commInfo, msgVec, frameHead.nPacketSerial);
            } 
        } else{
	        if (isWriteLog)
	        {
	        	LOGGER.debug("TEQxCommuMgr SendMessage Send Qx5 Command:{}", 
	            			IOStreamConvertor.getStringFromByteArray(msgVec));
	        }
        	else
        	{
        		LOGGER.debug("Send Qx5 Command,neid is {}, nephy id is {}", handle.iNeId, ulNeId);
        	}
	        
	        // A negative result is only logged; the packet is stored for resend below either way,
	        // and ret goes back to the caller.
	        ret = TECommunicationMgr.instance().sendUrgent(commInfo, msgVec, msgVec.length);	        
	        if (ret < 0){
	            LOGGER.error("TEQxCommuMgr SendMessage\uff1a Data not put in comm queue.");
	        }
        
	        // add packet to qx packet list
	        SPacketWithHandle packetData = new SPacketWithHandle();
	        packetData.handle = handle;
	        packetData.msg = msgVec;
	        // Entries stay in packetMap until deletePacket removes them; a later packet with the
	        // same serial replaces the entry.
	        addQxPacket(frameHead.nPacketSerial, packetData);
        }  
        
        return ret;
    }
    
    /**
     *<pre>
     *if neVersion is invalid, will send QX4 command to query Version
     *the version will be set after DCN check
     *</pre>
     */
    private void sendLoginMessage(TENEInfo handle, TECommInfo commInfo, byte[] msgVec,
            int packetSerial)
    {   
        // Builds a fixed 65-byte QX4 query. Bytes 0-9 reuse the destination, source and type of
        // the Qx5 packet head, and the length field says 49 bytes follow the 16-byte head. Bytes
        // 18-21 and 30-33 are copied from msgVec, and bytes 53-64 stay zero from allocation.
        // msgVec must therefore hold at least 34 bytes.
        LOGGER.info("start send qx4 command To query neVersion");
        
        int nOffset = 0;
        byte[] msgQ4Vec = new byte[65];
        System.arraycopy(msgVec, 0, msgQ4Vec, nOffset, 10);
        nOffset +=10;
        
        //length of data after packet head
        int paraLen = 49;
        
        //len
        byte[] tmpByte = IOStreamConvertor.unsignedShort2Bytes(paraLen);
        
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 2);
        nOffset +=2;
        
        //messageId
        int reserved = 0;
        tmpByte = IOStreamConvertor.int2Bytes(reserved);
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 4);
        nOffset +=4;
        
        //ExtIndex
        tmpByte = new byte[] {0x00, 0x00};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 2);
        nOffset +=2;
        
        //oldChecksum
        System.arraycopy(msgVec, 18, msgQ4Vec, nOffset, 4);
        nOffset +=4;
        
        //protocol_ver
        tmpByte = new byte[] {0x00, 0x27};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 2);
        nOffset +=2;
        
        //DataType
        tmpByte = new byte[] {0x00, 0x00};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 2);
        nOffset +=2;
        
        //sourceId:0x04010000
        tmpByte = new byte[] {0x04, 0x01, 0x00, 0x00};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 4);
        nOffset +=4;
        
        //destId:message
        System.arraycopy(msgVec, 30, msgQ4Vec, nOffset, 4);
        nOffset +=4;
        
        //location info
        tmpByte = new byte[] {(byte)0xFD, (byte)0xDD, (byte)0xCC, (byte)0xCC, (byte)0xFF, 
                (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0x00, (byte)0x01, 
                (byte)0x00, (byte)0x00, (byte)0x04};
        // Fixed 13-byte block written at offsets 34-46.
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 13);
        nOffset +=13;
        
        //frame cache
        tmpByte = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 5);
        nOffset +=5;
        
        tmpByte = new byte[] {0x00};
        System.arraycopy(tmpByte, 0, msgQ4Vec, nOffset, 1);
        
        
        // For comm type 2 the checksum covers bytes 26-64 and is written at offsets 24-25, over
        // the two zero bytes placed there above.
        if(2 == commInfo.getCommType())
        {
            // 2: sercom need to calculate checksum
            //39 : length of checksum range
            tmpByte = new byte[39];            
            System.arraycopy(msgQ4Vec, 26, tmpByte, 0, 39);
            int num = calCheckSum(tmpByte, 0, tmpByte.length);
            tmpByte = IOStreamConvertor.unsignedShort2Bytes(num);
            //checkSum: offset 24
            System.arraycopy(tmpByte, 0, msgQ4Vec, 24, 2);
        }
        
        LOGGER.debug("TEQxCommuMgr sendLoginMessage:Send QX4 login CommandData Start:{}",
                IOStreamConvertor.getStringFromByteArray(msgQ4Vec));
        LOGGER.info("TEQxCommuMgr sendLoginMessage:Send QX4 login CommandData End.");
        
        // The QX4 buffer is stored under the serial of the Qx5 message that triggered it, so
        // resendPacket for that serial repeats the query.
        int ret = TECommunicationMgr.instance().sendUrgent(commInfo, msgQ4Vec, msgQ4Vec.length);
        if (ret < 0)
        {
            LOGGER.error("TEQxCommuMgr sendLoginMessage\uff1aQX4 login CommandData not put in comm queue.");
        }
        
        // add packet to qx packet list
        SPacketWithHandle packetData = new SPacketWithHandle();
        packetData.handle = handle;
        packetData.msg = msgQ4Vec;
        addQxPacket(packetSerial, packetData);
    }

    /**
     * whether can send message
     *
     * @param neInfo
     *            NeHandle
     * 
     */
    protected boolean canSendMessage(TENEInfo neInfo)
    {

        // Returns true at once for an NE whose NMID is applied. Otherwise it asks the NE to apply,
        // blocks the calling thread for 100 ms, and reports ready only if the port status of the
        // NE's comm info reached APPLYEND by then.
        if (neInfo.isSuccToApplyNMID())
        {
            return true;            
        }
        
        TECommInfo commInfo = neCommuInfoMap.get(neInfo);

        if (null == commInfo)
        {
            LOGGER.info("TEQxCommuMgr canSendMessage: NE OF GENE is not exit! neid = {}", neInfo.iNeId);
            return false;
        }
        else
        {
            // not apply nmid or apply num
            neInfo.applyNMIDPacket();
            try
            {
                int sleepTime = 100;
                Thread.sleep(sleepTime);
            }
            catch (InterruptedException e)
            {
                // An interrupt only cuts the wait short and is logged; the status check still
                // runs.
                LOGGER.info("canSendMessage fail", e);

            }
            if (PORT_STATUS.APPLYEND.equals(neCommPortStatus.get(commInfo)))
            {
                return true;
            }

            return false;

        }

    }

    /**
     * set port status. is applied NMID or not
     *
     * @param neInfo
     *            ne
     * @param status
     *            port status
     */
    public void setNeCommPortStatus(TENEInfo neInfo, PORT_STATUS status)
    {
        // An NE without registered comm info is ignored without logging.
        TECommInfo info = neCommuInfoMap.get(neInfo);
        if (info != null)
        {
            neCommPortStatus.put(info, status);
        }
    }

    /**
     * get port status. is applied NMID or not
     *
     * @param neInfo ne
     * @return port status
     */
    public PORT_STATUS getNeCommPortStatus(TENEInfo neInfo)
    {
        // Returns null both for an unregistered NE and for comm info with no stored status.
        TECommInfo info = neCommuInfoMap.get(neInfo);
        if (info != null)
        {
            return neCommPortStatus.get(info);
        }
        else
        {
            return null;
        }
    }

    /**
     * get port status map. is applied NMID or not
     *
     * @return port status
     */
    public ConcurrentMap<TECommInfo, PORT_STATUS> getCommPortMaps()
    {
        // Returns the live map, so callers see, and can change, the statuses that canSendMessage
        // reads.
        return neCommPortStatus;
    }

    /**
     * handle packet, and return frame data or message data
     *
     *
     * @param packet
     *            WrapPacket
     * @return byte[] frame data or message data;
     */
    private byte[] unwrapMessage(TEQxPacket packet)
    {
        // The physical source address is mapped to a logical id before the NE lookup.
        long srcNeId = packet.packetHead.ulSrcAddr;

        // getNEID
        int neID = TENECommMgr.getInstance().getLogicNEID((int) srcNeId);
        LOGGER.debug("phyNEID={},logicNEID={}",srcNeId,neID);
        TENEInfo itNeInfo = neInfoMap.get((long) neID);
        // An unknown sender gets a TENEInfo with no comm info, added only to neInfoMap. The
        // frame-expiry timer visits it, but the recycle and link timers, which walk
        // neCommuInfoMap, do not.
        if (itNeInfo == null)
        {
            // create neInfo for an NE without registered info
            itNeInfo = new TENEInfo(neID, null);
            neInfoMap.put((long) neID, itNeInfo);
            LOGGER.info("TEQxCommuMgr UnwrapMessage,Ne  CommuInfo not exist! {}",
                            packet.packetHead.ulSrcAddr);
        }
        return itNeInfo.handleQxPacket(packet);
    }
    
    /**
     *  add a qx packet(include several qxframes) to buffer.
     *
     * @param serial
     *            packet serial
     * @param data
     *            buffer data
     */
    private void addQxPacket(int serial,SPacketWithHandle data)
    {
        packetMap.put(serial, data);
    }

    /**
     *  delete a qx packet(include several qxframes) from buffer.
     *
     * @param serial
     *            packet serial
     *           
     */
    public void deletePacket(int serial)
    {
       packetMap.remove(serial);
    }
    
    /**
     * resend qx packet in buffer.
     *
     * @param serial
     *            packet serial
     *            
     */
    public void resendPacket(int serial)
    {
        // Unknown serials are ignored; the stored bytes are sent again unchanged through the comm
        // info of the stored handle.
        SPacketWithHandle packHandle = packetMap.get(serial);
        if (null != packHandle)
        {
            LOGGER.debug("TEQxCommuMgr resendPacket\uff1a{}",IOStreamConvertor.getStringFromByteArray(packHandle.msg));
            TECommunicationMgr.instance().sendUrgent(packHandle.handle.commInfo, packHandle.msg,
                            packHandle.msg.length);
        }
    }

    /**
     * create Connect
     *
     * @param neInfo
     *            ne's handle
     * @param commInfo
     *            ne's host info
     * @return int 0:succeed
     */
    private int createConect(TENEInfo neInfo, TECommInfo commInfo)
    {
        
        // UN_APPLY is set only for a comm info without a status, so reconnecting over the same
        // comm info keeps the status it had.
        if(!neCommPortStatus.containsKey(commInfo)){
            neCommPortStatus.put(commInfo, PORT_STATUS.UN_APPLY);
        }
        // Both maps are filled before connecting and stay filled if the connect fails, so a failed
        // NE is still walked by the timers and can be closed with closeConnect.
        registerCommu(commInfo, neInfo);       
        registerNEInfo(neInfo);
        int result = TECommunicationMgr.instance().connect(commInfo, neInfo, TEAdapterManager.instance());

        if (result != 0)
        {
            LOGGER.info("TEQxCommuMgr createConect: No Succeed and neId = {}",neInfo.iNeId);
        }
        else
        {
            LOGGER.info("TEQxCommuMgr createConect: Connect NE Succeed. NEId = {}", neInfo.iNeId);   
            if(NECommAdapter.isIntegratedMode())
            {
                // In integrated mode a successful connect reports state 0 straight to the NE.
                neInfo.connectStateChanged(0);                
            }
        }
        return result;
    }

    /**
     * create Connect
     * 
     * @param connectInfo
     *            connect info
     * @return int 0:succeed
     */
    public int createConect(QxNEConnectInfo connectInfo)
    {
        TECommInfo commInfo = buildCommInfo(connectInfo.getPort(), connectInfo.getIpAddress(),
                connectInfo.getCommType(), connectInfo.getBaudrate());
        // Each call builds a new TENEInfo; its NE version is set here only when the connect info
        // holds a valid one.
        TENEInfo neInfo = new TENEInfo(connectInfo.getLogicNeID(), commInfo);

        // set the version only if it is valid
        if (connectInfo.isValidVersion())
        {
            neInfo.setNEVersion(connectInfo.getNeVersion());
        }

        return createConect(neInfo, commInfo);

    }

    /**
     * build comm info
     * 
     * @param port
     *            port
     * @param ipAddress
     *            ip address
     * @param commType
     *            comm type
     * @param baudrate
     *            baudrate
     * @return com info
     */
    private TECommInfo buildCommInfo(int port, String ipAddress, int commType, String baudrate)
    {
        // map the connect type to the communication type
        String[][] serialParams = (String[][]) null;
        // Connect types 1-4 map to comm types 0, 1, 2 and 4; any other value passes through
        // unchanged. Only type 3 carries serial parameters, and only when baudrate is not null.
        switch (commType)
        {
        case 1:
            commType = 0;
            break;
        case 2:
            commType = 1;
            break;
        case 3:
            commType = 2;
            if (null != baudrate)
            {
                serialParams = new String[][] { {"baudrate", String.valueOf(baudrate)}};
            }
            break;
        case 4:
            commType = 4;
            break;
        default:
            break;
        }

        TECommInfo commInfo = new TECommInfo(commType, ipAddress, port, serialParams);
        return commInfo;
    }

    /**
     * close the connect
     *
     * @param neID
     *            NE's ID
     * @return int 0:succeed
     */
    public synchronized int closeConnect(long neID, int port, String ipAddress, int commType)
    {

        // A missing NE or comm info returns 0, the same value as a successful close.
        TENEInfo neInfo = neInfoMap.get(neID);
        if (null == neInfo)
        {
            LOGGER.warn("TEQXCommuMgr closeConnect: neInfo is not eixt, neID = {}", neID);
            return 0;
        }
        TECommInfo commInfo = neCommuInfoMap.get(neInfo);
        if (commInfo == null)
        {
            LOGGER.warn("TEQXCommuMgr closeConnect: neInfo is not eixt, neID = {}", neID);
            return 0;
        }

        TECommunicationMgr.instance().close(commInfo, neInfo, true);

        // unregisterCommu finds the NE through neInfoMap, so it must run before unregisterNEInfo.
        // In the reverse order the lookup would give null, and ConcurrentHashMap.remove(null)
        // would throw NullPointerException.
        unregisterCommu(neID);
        unregisterNEInfo(neID);
        return 0;

    }

    /**
     * refresh the connect
     * 
     * @param neID
     *            NE's ID
     * @return refresh status
     */
    public synchronized boolean refreshConnect(long neID, int port, String ipAddress, int commType)
    {
        LOGGER.info("refreshConnect, neID={}, port={}, ipAddress={}, commType={}",neID,port,ipAddress,commType);
        TENEInfo neInfo = neInfoMap.get(neID);
        if (null == neInfo)
        {
            LOGGER.info("refreshConnect: neInfo is not eixt, neID = {}", neID);
            return false;
        }
        TECommInfo commInfo = neCommuInfoMap.get(neInfo);
        if (commInfo == null)
        {
            LOGGER.info("refreshConnect: neCommuInfo is not eixt, neID = {}", neID);
            return false;
        }

        // close origin connect
        TECommunicationMgr.instance().close(commInfo, neInfo, true);
        // Only the comm mapping is dropped here; the neInfoMap entry is overwritten when
        // createConect registers the new TENEInfo under the same id.
        unregisterCommu(neID);

        // reconnect
        TECommInfo newCommInfo = buildCommInfo(port, ipAddress, commType, null);
        // The rebuilt comm info gets a null baudrate, so a serial connection gets no serial
        // parameters, and the new TENEInfo gets no NE version.
        TENEInfo newNeInfo = new TENEInfo(neID, newCommInfo);
        int result = createConect(newNeInfo, newCommInfo);
        if (result != 0)
        {
            LOGGER.error("{} refreshConnect fail",neID);
            return false;
        }
        return true;
    }

    /*
     * register communication
     */
    private int registerCommu(TECommInfo commInfo, TENEInfo neInfo)
    {

        // Locking the map makes the check and the put one step for callers of this method; an NE
        // already present keeps its old comm info.
        synchronized (neCommuInfoMap)
        {
            // CommInfo has registed
            if (neCommuInfoMap.containsKey(neInfo))
            {
                LOGGER.info("TEQXCommuMgr registerNEInfo: CommInfo Is exit.{} ",neInfo.iNeId);
                return 0;
            }
            
            neCommuInfoMap.put(neInfo, commInfo);
            LOGGER.info("TEQXCommuMgr registerCommu: neId = {} | commInfo = {}", neInfo.iNeId, commInfo);
        }
        
        return 0;
    }
    
    private void registerNEInfo(TENEInfo neInfo)
    {
        // Overwrites any NE previously stored under the same id.
        neInfoMap.put(neInfo.iNeId, neInfo);
        LOGGER.info("registerNEInfo, neID={}",neInfo.iNeId);
    }
    /*
     * unregister communication
     */
    private synchronized int unregisterCommu(long neId)
    {
        TENEInfo neInfo = getNECommuInfo(neId);
        neCommuInfoMap.remove(neInfo);
        LOGGER.info("TEQXCommuMgr unregisterCommu: neId = {}", neId);
        return 0;
    }
    
    private synchronized void unregisterNEInfo(long neId)
    {
        neInfoMap.remove(neId);
        LOGGER.info("TEQXCommuMgr unregisterNEInfo: neId = {}", neId);
    }
    /**
     * get all communication info
     *
     * @return map<NeInfo,CommInfo>
     */
    public synchronized Map<TENEInfo, TECommInfo> getCommuInfo()
    {
        // Returns the live map, not a snapshot, so callers iterate it while the timers also walk
        // it.
        return neCommuInfoMap;
    }   

    /**
     *  recycle qx frame in qx frame buffer
     *
     *
     */
    private void recycleQxFrameHandler()
    {
        // Walks every NE in neInfoMap, including those created by unwrapMessage, and lets each one
        // drop its own expired frames.
        Set<Map.Entry<Long, TENEInfo>> entries = neInfoMap.entrySet();
        Iterator<Map.Entry<Long, TENEInfo>> iter = entries.iterator();
        while (iter.hasNext())
        {
            Map.Entry<Long, TENEInfo> entry = iter.next();
            TENEInfo neInfo = entry.getValue();
            neInfo.deleteTimeOutPacket();
        }
    }
    
    /**
     *  recycle timer handler for integrated mode
     *
     */
    private void singleNETask()
    {
        Set<Map.Entry<TENEInfo, TECommInfo>> entries = neCommuInfoMap.entrySet();
        Iterator<Map.Entry<TENEInfo, TECommInfo>> iter = entries.iterator();
        // Only the first entry the iterator yields gets a recycle packet; ConcurrentHashMap
        // defines no order, so with several NEs the chosen one is not fixed by insertion order.
        if (iter.hasNext())
        {

            Map.Entry<TENEInfo, TECommInfo> entry = iter.next();
            TENEInfo neInfo = entry.getKey();
            if (!neInfo.sendNERecyclePacket())
            {
                LOGGER.info("sendNERecyclePacket fail");
            }
        }
    }
    
    /**
     * recycle timer handler .send command 
     * 
     */
    private void recycleTimeHandler()
    {

        Set<Map.Entry<TENEInfo, TECommInfo>> entries = neCommuInfoMap.entrySet();
        Iterator<Map.Entry<TENEInfo, TECommInfo>> iter = entries.iterator();
        while (iter.hasNext())
        {

            Map.Entry<TENEInfo, TECommInfo> entry = iter.next();
            TENEInfo neInfo = entry.getKey();
            // A failed send is only logged; the NE stays in both maps.
            if (!neInfo.sendNERecyclePacket())
            {
                LOGGER.info("TEQxCommuMgr.RecycleTimeHandler, unreg commuinfo.");
            }

        }
    }

    /**
     * link timer handler .send command 
     * 
     */
    private void linkTimeHandler()
    {
        // NEs with an applied NMID are collected first, and link packets are sent only after the
        // map walk ends.
        ArrayList<TENEInfo> tmpCommuInfolist = new ArrayList<TENEInfo>();
        Set<Map.Entry<TENEInfo, TECommInfo>> entries = neCommuInfoMap.entrySet();
        Iterator<Map.Entry<TENEInfo, TECommInfo>> iter = entries.iterator();
        while (iter.hasNext())
        {

            Map.Entry<TENEInfo, TECommInfo> entry = iter.next();
            TENEInfo neInfo = entry.getKey();
            if (neInfo.isSuccToApplyNMID())
            {
                tmpCommuInfolist.add(neInfo);
            }
        }
       
        for (int index = 0; index < tmpCommuInfolist.size(); index++)
        {
            TENEInfo neInfo = tmpCommuInfolist.get(index);
            // Failures are only logged; nothing is unregistered.
            if (!neInfo.sendNELinkPacket(neInfo))
            {
                long neID = neInfo.iNeId;
                LOGGER.info("TEQxCommuMgr::LinkTimeHandler, unreg commuinfo 0x{}",neID);
            }
        }
    }
    
    /**
     * get NEInfo by NEID
     *
     * @param ulGNeId
     *            NE's ID
     * @return TENEInfo
     */
    public TENEInfo getNECommuInfo(long ulGNeId)
    {
        TENEInfo neInfo = neInfoMap.get(ulGNeId);
        if (neInfo == null)
        {
            LOGGER.info("TEQxCommuMgr getNECommuInfo: No GateWay NE, ulGNeId={}", ulGNeId);
        }        
        return neInfo;
    }

    /**
     * get TEI by NEID
     *
     * @param neID
     *            NE's ID
     * @return TEI
     */
    public long getTEI(long neID)
    {
        TENEInfo neInfo = neInfoMap.get(neID);
        if (neInfo == null)
        {
            LOGGER.info("TEQxCommuMgr getTEI: NeId={}", neID);
            // 0 is also the result for an unknown NE.
            return 0;
        }
        return neInfo.getTei();
    }
    
    /**
     * get communication info by NEID
     *
     * @param ulGNeId
     *            NE's ID
     * @return TECommInfo
     */
    public TECommInfo getCommInfo(long ulGNeId)
    {
        // Returns null when the NE id is unknown or the NE has no comm info, as for NEs created by
        // unwrapMessage.
        TENEInfo neInfo = getNECommuInfo(ulGNeId);
        
        if(neInfo == null){
            return null;
        }
        TECommInfo commInfo =neCommuInfoMap.get(neInfo);
        return commInfo;
    }
    
    /**
     * get all NEInfo
     *
     * @return map<GNEID,NeInfo>
     */
    public Map<Long, TENEInfo> getAllNECommuInfo()
    {
        // Returns the live map, not a copy.
        return neInfoMap;
    }
}
