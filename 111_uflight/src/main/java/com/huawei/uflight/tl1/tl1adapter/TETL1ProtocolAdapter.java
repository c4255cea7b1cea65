/*
 * Moves TL1 traffic between this program and network elements. The protocol here is numbered 10.
 * Inbound bytes pass through checkMessageValid, which checks the 4-byte frame head. handleMessage
 * then splits the payload into single TL1 packages, and each one is parsed and routed. Responses
 * are matched to their pending requests, and reports go to the report queue. On the way out,
 * sendMessage turns input messages into TL1 strings, adds a frame head to each and sends them.
 * Report adapters live in rptAdapterMap, keyed by command code. Log filters are registered by
 * serial on send and unregistered by CTAG after each received batch.
 */
package com.huawei.uflight.tl1.tl1adapter;

import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TECommUtils;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.internal.TEAdapterManager;
import com.huawei.uflight.tl1.internal.TEMessage;
import com.huawei.uflight.tl1.internal.TEMessageAdapter;
import com.huawei.uflight.tl1.internal.TEMessageInfo;
import com.huawei.uflight.tl1.internal.TEMessageUnit;
import com.huawei.uflight.tl1.internal.TEProtocolAdapter;
import com.huawei.uflight.tl1.internal.TETL1CommuMgr;
import com.huawei.uflight.tl1.internal.TETL1TaskManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TETL1ProtocolAdapter
 */
public final class TETL1ProtocolAdapter extends TEProtocolAdapter
{
    /**
     * logger
     */
    private static Logger logger = LoggerFactory.getLogger(TETL1ProtocolAdapter.class);
    
    /**
     * TETL1ProtocolAdapter instance
     */
    private static TETL1ProtocolAdapter instance = new TETL1ProtocolAdapter();
    
    /**
     * maps rptAdapterMap
     */
    private Map<String, TEMessageAdapter> rptAdapterMap = new HashMap<String, TEMessageAdapter>();
    
    /**
     * getInstance of TL1ProtocolAdapter
     * @return The TETL1ProtocolAdapter instance.
     */
    
    public static TETL1ProtocolAdapter getInstance()
    {
        // Returns the instance created when the class loads; the constructor is private, so no
        // other instance can be made.
        return instance;
    }
    
    /**
     * TETL1ProtocolAdapter , base on protocol 10
     */
    private TETL1ProtocolAdapter()
    {
        // Protocol type 10 is the same value handleTL1Data puts in protocolType when it looks up
        // the pending request.
        super(10);
    }
    /**
     * Check whether the message is valid.
     * @param bufVec byte[]
     * @param offset  The offset of the msg
     * @param size The size of the msg
     * @param commInfo The commInfo of the msg
     * @return packageLen if valid, int
     */
    public int checkMessageValid(final byte[] bufVec, final int offset, 
        final int size, final TECommInfo commInfo)
    {
        // A buffer shorter than the 4-byte frame head cannot be judged yet; -2 is also the result
        // when the head declares more bytes than are present.
        if (size < 4)
        {
            logger.info("MESSAGE_LENGTH_LESS: packetHeadLength= " + 4 + ",offset: "
                + offset + ",size: " + size);
            return -2;
        }
        TETL1FrameHead head = new TETL1FrameHead();
        // A nonzero result from reading the head is passed back to the caller unchanged.
        int ret = head.readFromStream(bufVec);
        if (0 != ret)
        {
            return ret;
        }
        
        // The declared length covers the head plus the body, matching sendMessage, which sets it
        // to body length + 4.
        int dLen = head.getLength();
        int oLen = offset + size;
        // Example: offset 0, size 50 and a head declaring 60 gives 50 < 60, so -2 is returned and
        // nothing is handled.
        if (oLen < dLen || bufVec.length < dLen)
        {
            return -2;
        }
        
        // The whole package is processed before the consumed length is returned to the caller.
        handleMessage(bufVec, dLen, commInfo);
        
        return dLen;
    }
    
    /**
     * isFilter is Filter.
     * @return true is filter.
     */
    private boolean isFilter(long iCTAG)
    {
        // Holds if a CTAG was registered for log filtering when its request was sent.
        return TEAdapterManager.getInstance().isFilterLog(iCTAG);
    }
    
    /**
     * handleMessage
     * @param bufVec is byte[].
     * @param pakegeLen is packageLen
     * @param commInfo is TECommInfo.
     */
    private void handleMessage(final byte[] bufVec, final int pakegeLen, 
        final TECommInfo commInfo)
    {
        // Strips the 4-byte head; a package that is only a head is ignored.
        int tl1PayloadLen = pakegeLen - 4;
        if (tl1PayloadLen <= 0)
        {
            return;
        }
        // The extra trailing byte stays 0 and acts as a sentinel for the loop condition. Example:
        // with a 20-byte payload whose last terminator starts at 17, curIndex becomes 20 and
        // pData[20] is 0, so the loop stops.
        byte[] pData = new byte[tl1PayloadLen + 1];
        pData[tl1PayloadLen] = 0;
        System.arraycopy(bufVec, 4, pData, 0, tl1PayloadLen);
        // Indexes found in this string are used to copy bytes from pData, so this relies on each
        // character decoding from exactly one byte.
        String pDataStr = new String(pData, StandardCharsets.UTF_8);
        int curIndex = 0;
        int endCharIndex = -1;
        
        // A payload ending in '<' is split only on "\r\n<"; any other ending is split on the earlier
        // of "\r\n;" and "\r\n>".
        char derminatorChar = (char) pData[tl1PayloadLen - 1];
        
        // if the element of fileterLogList > 0, you should fileter the msg log.
        // if the element of fileterLogList = 0, you does not nessery fileter the msg log.
        List<Long> fileterLogList = new ArrayList<Long>();
        // Each pass cuts one package, from curIndex through its three-character terminator.
        do
        {
            if (derminatorChar != '<')
            {    
                endCharIndex = getFirstPkgEndIndex(pDataStr, curIndex);
            }
            else 
            {   // can be handle AUTO message
                endCharIndex = pDataStr.indexOf("\r\n<", curIndex);
            }
            
            // A missing terminator, or one cut off by the end of the payload, drops the rest of
            // the payload; the return also skips the unregister loop below.
            if (-1 == endCharIndex || endCharIndex + 3 > tl1PayloadLen)
            {
                logger.error("Invalid Msg,Can't find the end of TL1 msg" + System.lineSeparator());
                return;
            }
            // The copy includes the terminator. Example: curIndex 0 and endCharIndex 10 give 13
            // bytes, indexes 0 to 12.
            byte[] tmpPData = new byte[endCharIndex - curIndex + 3];
            System.arraycopy(pData, curIndex, tmpPData, 0, endCharIndex
                - curIndex + 3);
            
            // Filtered CTAGs are collected here, so later packages in the same batch with that
            // CTAG are also kept out of the log.
            handleOnePakage(tmpPData, commInfo, fileterLogList);
            
            // The next package starts right after the three-character terminator.
            curIndex = endCharIndex + 3;
        }
        while (((char) pData[curIndex]) != '\0');
        //remove CTag
        for (Long Ctag : fileterLogList)
        {
            // Filters are removed only after the whole batch; a CTAG can appear several times in
            // the list, once per filtered package.
            TEAdapterManager.getInstance().unRegisterLogFileter(Ctag);
        }
    }
    
    /**
     * handleOnePakage
     * @param pkgData is TL1 string
     * @param commInfo is TECommInfo.
     * 
     */
    private void handleOnePakage(byte[] pkgData, TECommInfo commInfo, 
           List<Long> fileterLog)
    {
        // The CTAG is read for filtering even when parsing fails, so a package that fails to parse
        // is still logged in hex unless it is filtered.
        TETL1Data pTl1data = new TETL1Data();
        boolean parseSucc = TETL1Parser.getInstance().parse(pkgData, pTl1data);
        if (!isFilter(pTl1data.getCtag()))
        {  
            logger.info("revc from Ne <<< " + TECommUtils.byteArrayToHexString(pkgData,
                0, pkgData.length));
        }
        else 
        {
            // add CTAG to the fileter list array
            fileterLog.add(pTl1data.getCtag());                
        }
        
        if (!parseSucc)
        {
            logger.info("Invalid Msg,Can't parse the TL1 string:" + TECommUtils.byteArrayToHexString(pkgData,
                0, pkgData.length));
            return;
        }
        
        // Key 101 holds the NE name, the same key inputMsgToTL1Data uses when building outgoing
        // data.
        String neName = pTl1data.getData(101); // logical NE NAME
        long neid = -1;
        //Report message,find logic neid in reportNeMap.
        if (2 == pTl1data.getMsgType())
        {
            // Message type 2 is a report, which is resolved by NE name alone rather than by
            // connection.
            neid = TETL1NECommMgr.getInstance().getLogicReportNEID(neName);
        }
        else
        {
            // Other types are resolved by connection plus name; if that fails, the name the NE had
            // before a rename is tried.
            neid = TETL1CommuMgr.instance().getLogicNeID(commInfo, neName);
            if (-1 == neid)
            {
                String oldNeName = TETL1NECommMgr.getInstance().getOldNENameByNew(neName);
                
                if (null != oldNeName)
                {
                    neid = TETL1CommuMgr.instance().getLogicNeID(commInfo, oldNeName);
                }
            }
        }
        
        // Type 3 is handled before the neid check, so it goes on even when neid is -1;
        // handleTL1Data uses neid only for type 1.
        if (pTl1data.getMsgType() == 3)
        {
            handleTL1Data(neid, pTl1data);
            return;
        }
        
        if (-1 == neid)
        {
            logger.info("Can't get neid by NE name ,name is:" + neName);
            return;
        }
        TETL1NEInfo pInfo = TETL1CommuMgr.instance().getNEInfo(neid);
        if (null == pInfo)
        {
            logger.info("CheckMessageValid Ne 0x%x ,Gne = 0x%x CommuInfo not exist!" + System.lineSeparator() + neid);
            return;
        }
        
        // Any resolved package, complete or partial, refreshes the NE's keep time.
        pInfo.resetKeepTime();
        
        // insertFrame returns null while a message split over several packages is still
        // incomplete; otherwise it returns the frame to dispatch.
        TETL1Data pFrame = pInfo.insertFrame(pTl1data);
        if (null == pFrame)
        {
            logger.info("handleOnePakage(),The message not full,wait for the next packet, ctag="
                    + pTl1data.getCtag());
            return;
        }
        
        if (pFrame.getMsgType() == 2)
        {
            handleTL1ReportData(neid, pFrame);
        }
        else
        {
            handleTL1Data(neid, pFrame);
        }
    }
    
    
    /**
     * Get the first message end index when receive multi message at one time.
     * like:
     * M 123 \r\n
     * EIF \r\n
     *  \r\n
     * ^^^\EIF\"P6GNE 00.000.000.000.00\"\r\n
     * ;00.000.000.000.00\r\n
     * >
     * ^^^\EIF\"P6GNE 00.000.000.000.00\"\r\n
     * ;00.000.000.000.00\r\n
     * >
     * there will be three message,and the truly message is one:
     * M 123 \r\n
     * EIF \r\n
     *  \r\n
     * ;
     * @param pDataStr is receive message like the above.
     * @param offset is the read index of the pDataStr.
     * @return endCharIndex is the end of the otital message
     */
    private int getFirstPkgEndIndex(String pDataStr, int offset)
    {
        // the message may have two end character string;
        int endCharIndex = pDataStr.indexOf("\r\n;", offset);
        // Whichever terminator is found first wins, because the comparison picks the smaller index.
        // If only one terminator is found, the other index is -1, so the found one is used.
        int continueCharIndex = pDataStr.indexOf("\r\n>", offset);
        
        // Picks whichever terminator comes first. Example: ";" found at 40 and ">" at 25 gives 25;
        // with ";" at 40 and no ">", 40 is returned; if neither is found, -1 is returned.
        return (-1 == endCharIndex || (-1 != continueCharIndex && continueCharIndex < endCharIndex))
            ? continueCharIndex : endCharIndex;
    }
    
    /**
     * handleTL1ReportData
     * @param neID is the neID.
     * @param pData is the com data.
     * @return 0 is successful 
     */
    private int handleTL1ReportData(long neID, TETL1Data pData)
    {
        TETL1ResponseMsg pMsg = new TETL1ResponseMsg();
        
        String strCmd = pData.getData(109);
        // The adapter is only checked for existence here; the report itself is handed on through
        // the queue.
        TEMessageAdapter pAdapter = getMessageAdapter(strCmd);
        if (null == pAdapter)
        {
            logger.warn("No found message adapter,the cmdcode=" + strCmd);
            // 98310 is returned as the error code when no adapter matches the report's command
            // code (key 109).
            return 98310;
        }
        
        tl1DataToMsg(neID, pData, pMsg);
        
        TETL1Message pTL1Msg = new TETL1Message();
        // Type 3 makes handleMessage(TEMessage) delegate the queued report to the message's own
        // handleMessage.
        pTL1Msg.setType(3);
        
        List<TETL1NeMsg> msgVct = pTL1Msg.getMsgVect();
        msgVct.add(pMsg);
        
        TEMessageBlock msgBlock = new TEMessageBlock(pTL1Msg);
        
        //put msg block to reportqueue
        TETL1TaskManager.getInstance().putReportQueue(msgBlock);
        
        return 0;
    }
    
    /**
     * handleTL1Data
     * @param neid is the input NEID.
     * @param pData is the pData.
     * @return 0 is successful 
     */
    private int handleTL1Data(long neid, TETL1Data pData)
    {
        long iCTAG = pData.getCtag();
        // A CTAG of 0 cannot match any pending request, so the package is dropped and 0 is
        // returned.
        if (0L == iCTAG)
        {
            logger.info("The ctag of TL1 message is zero!,msg type=" + pData.getMsgType());
            return 0;
        }
        
        // The CTAG and protocol 10 together identify the sink unit that was registered for the
        // original request.
        TEMessageUnit sinkMsgUnit = new TEMessageUnit();
        sinkMsgUnit.msgSerial = iCTAG;
        sinkMsgUnit.protocolType = 10;
        
        TEAdapterManager pAdapterManager = TEAdapterManager.getInstance();
        
        TEMessageUnit srcMsgUnit = pAdapterManager.findSrcMsgUnit(sinkMsgUnit);
        // 98306 is also returned further down when the CTAG is not among the sink message's NE
        // messages.
        if (null == srcMsgUnit)
        {
            logger.info("No source message unit for sink message,serial=" + iCTAG);
            return 98306;
        }
        
        TEMessageInfo srcMsgInfo = pAdapterManager.findSrcMsgInfo(srcMsgUnit);
        if (null == srcMsgInfo)
        {
            //release sinkUnitMap cache
            pAdapterManager.eraseSinkUnitMap(sinkMsgUnit);
            // The sink unit mapping is erased before returning, so a later package with this CTAG
            // finds no source unit.
            logger.info("No source message info for sink message,serial=%d" + System.lineSeparator() + iCTAG);
            return 98305;
        }
        
        // The stored sink message is treated as a TETL1Message.
        TETL1Message sinkMsg = (TETL1Message) srcMsgInfo.sinkMessage;
        
        TETL1NeMsg pNeMsg = sinkMsg.getNeMsg(iCTAG);
        
        if (null == pNeMsg)
        {
            return 98306;
        }
        
        if (!(pNeMsg instanceof TETL1ResponseMsg))
        {
            logger.error("TETL1ProtocolAdapter | handleTL1Data | msg is not required response msg!");
            return 98318;
        }
        
        TETL1ResponseMsg rspMsg = (TETL1ResponseMsg) pNeMsg;
        
        // For an acknowledgment (type 3), the ACK and complete code 6 are recorded. Unless the ACK
        // is 2, the request stays pending. With an ACK of 2, it falls through and, since 6 is not
        // 4, the sink is deleted.
        if (pData.getMsgType() == 3)
        {
            int ak = pData.getAckCode();
            rspMsg.setACK(ak);
            rspMsg.setCompleteCode(6);
            if (2 != ak)
            {
                return 0;
            }
        }
        else if (pData.getMsgType() == 1)
        {
            // For a response (type 1), the NE id to name map is updated when the NE reports a
            // different name; case is ignored when comparing.
            String nename = pData.getData(101);
            String oldNEName = TETL1NECommMgr.getInstance().getTL1NEName(neid);
            if (!nename.equalsIgnoreCase(oldNEName))
            {
                logger.info("Modify neid<->nename map, old map is :" + neid + ":" + oldNEName + "; new map is :" + neid + ":" + nename);
                TETL1NECommMgr.getInstance().putLogicNEIDName(neid, nename);
            }
            // Appends this response's raw text, errors and parameter lines to the response already
            // collected for this CTAG.
            tl1DataToMsg(neid, pData, rspMsg);
            
        }
        // Type 1 sets the complete code from the parsed data; code 4 leaves the sink registered so
        // further packages with this CTAG can still be matched.
        if (rspMsg.getCompleteCode() != 4)
        {
            // delete the sink message unless the complete code is 4
            srcMsgInfo.deleteSinkMessage(sinkMsgUnit);
             
            pAdapterManager.eraseSinkUnitMap(sinkMsgUnit);
        }
        
        //wait for all of seperate msg return
        if (srcMsgInfo.getSinkMessageCount() == 0)
        {
            // Once every sink of the source has been deleted, one type-2 response with all NE
            // messages is queued for the requester.
            sinkMsg.setFlag(false);
            TETL1Message rspMessage = new TETL1Message();
            rspMessage.setType(2);
            
            //set msgvct 
            rspMessage.setMsgVect(sinkMsg.getMsgVect(), true);
            
            // Attaching the source unit lets the response be routed back to the request that
            // created it.
            rspMessage.setTEMessageUnit(srcMsgUnit);
            
            TEMessageBlock msgBlock = new TEMessageBlock(rspMessage);
            
            //put msg block to responsequeue
            TETL1TaskManager.getInstance().putResponseQueue(msgBlock);
        }
        
        return 0;
    }
    
    /**
     * sendMessage
     * @param pMessage is the pMessage.
     * @return 0 is successful 
     */
    public int sendMessage(TEMessage pMessage)
    {
        // Messages that are not TETL1Message instances are rejected with an exception rather than
        // the -1 used for other failures.
        if (!(pMessage instanceof TETL1Message))
        {
            throw new IllegalArgumentException("Param pMessage is invaild, expected pMessage is instance of TETL1Message");
        }
        TETL1Message pMsg = (TETL1Message) pMessage;
        
        List<TETL1NeMsg> msgVct = pMsg.getMsgVect();
        
        ArrayList<String> vctStr = new ArrayList<String>(msgVct.size());
        
        TETL1NEInfo[] neInfos = new TETL1NEInfo[msgVct.size()];
        
        // The first pass builds and checks every string and NE handle before anything is sent, so
        // a failure returns -1 with nothing sent.
        for (int i = 0; i < msgVct.size(); ++i)
        {
            TETL1NeMsg tl1NeMsg = msgVct.get(i);
            String pstrTL1 = getTL1StringFromMsg(tl1NeMsg);
            
            if (null == pstrTL1)
            {
                logger.info("Can't generate input message!" + System.lineSeparator());
                return -1;
            }
            
            vctStr.add(pstrTL1);
            // The content is stored on the message before the length check, so it stays there even
            // when the message is rejected.
            tl1NeMsg.setMsgContent(pstrTL1);
            
            // The 8192 limit counts characters of the string, not encoded bytes.
            if (pstrTL1.length() > 8192)
            {
                logger.info("The input message is too long,msg:%s" + System.lineSeparator() + pstrTL1);
                return -1;
            }
            
            neInfos[i] = TETL1CommuMgr.instance().getNEInfo(tl1NeMsg.getNEID());
            
            if (null == neInfos[i])
            {
                logger.info(" Get Handle error when callSendMessage,neid=" + tl1NeMsg.getNEID());
                return -1;
            }
        }
        
        // A single head is reused; its length is set again before getNetData in each pass.
        TETL1FrameHead head = new TETL1FrameHead();
        
        for (int i = 0; i < msgVct.size(); ++i)
        {
            byte[] pBody = vctStr.get(i).getBytes(StandardCharsets.UTF_8);
            byte[] buf = new byte[pBody.length + 4];
            // Example: a 100-byte body gives a declared length of 104, which checkMessageValid
            // later reads as the total package length.
            head.setLength(pBody.length + 4);
            byte[] pHead = head.getNetData();
            System.arraycopy(pHead, 0, buf, 0, 4);
            System.arraycopy(pBody, 0, buf, 4, pBody.length);
            // Connection info is looked up separately for each message's NE.
            TECommInfo commInfo = TETL1CommuMgr.instance().getNECommInfo(neInfos[i].getNeID());
            TETL1NeMsg tl1NeMsg = msgVct.get(i);
            // Without a handle, no filter is registered and the send is not logged, but the data
            // is still sent.
            if (TETL1NECommMgr.getInstance().getHandle() != null)
            {
                if (TETL1NECommMgr.getInstance().getHandle().isFileterLog(tl1NeMsg.getCmdKey())) 
                {
                    // The serial is registered as the filter key; inputMsgToTL1Data writes the
                    // serial into key 103, so it comes back as the response CTAG that isFilter
                    // checks.
                    TEAdapterManager.getInstance().registerLogFileter(tl1NeMsg.getSerial(), TEAdapterManager.FILETER_LOG);
                }
                else 
                {
                    logger.info("send data >>> " + TECommUtils.byteArrayToHexString(buf, 0, buf.length));
                }
            }
            
            // The result of send is not checked; 0 is returned once every frame has been handed
            // over.
            TECommunicationMgr.instance().send(commInfo, buf, buf.length);
        }
        
        return 0;
    }
    
    public void addMsgAdapter(String key, TEMessageAdapter adapter)
    {
        // Null and empty keys are rejected. A null adapter is accepted, and an existing key is
        // overwritten.
        if ((null == key) || (key.length() == 0))
        {
            logger.info("add report message adapter error,key should not be null!" + System.lineSeparator());
            return;
        }
        
        rptAdapterMap.put(key, adapter);
        return;
    }
    
    public void removeMsgAdaper(String key)
    {
        rptAdapterMap.remove(key);
    }
    
    public TEMessageAdapter getMessageAdapter(String cmdCode)
    {
        if (null == cmdCode || cmdCode.length() == 0)
        {
            logger.info("Get report message adapter error,key should not be null!" + System.lineSeparator());
            return null;
        }
        
        // An exact command-code match is tried first.
        TEMessageAdapter pMessageAdapter = rptAdapterMap.get(cmdCode);
        if (null != pMessageAdapter)
        {
            return pMessageAdapter;
        }
        
        // fall back to the longest registered key contained in the command code
        int pos = cmdCode.indexOf('-');
        // The fallback runs only for codes containing '-'. Example: with keys "RTRV" and
        // "RTRV-ALM", "RTRV-ALM-ALL" picks "RTRV-ALM" as the longer contained key. With no match,
        // strcmd stays "", and since empty keys are never added, null comes back.
        if (-1 != pos)
        {
            Iterator<Map.Entry<String, TEMessageAdapter>> iter = rptAdapterMap.entrySet().iterator();
            String strcmd = "";
            while (iter.hasNext())
            {
                Map.Entry<String, TEMessageAdapter> entry = iter.next();
                String keyStr = entry.getKey();
                int vpos = cmdCode.indexOf(keyStr);
                if ((-1 != vpos) && (keyStr.length() > strcmd.length()))
                {
                    strcmd = keyStr;
                }
            }
            
            return rptAdapterMap.get(strcmd);
        }
        
        // Reached only with no exact match and no '-', so this is null.
        return pMessageAdapter;
    }
    
    @Override
    public void destroy()
    {
    }
    
    @Override
    public int handleMessage(TEMessage pMessage)
    {
        // Type 1 is an outbound request to send; types 2 (response) and 3 (report) are processed
        // by the message itself.
        switch (pMessage.getType())
        {
            case 1:
            {
                return this.sendMessage(pMessage);
            }
            case 2:
            case 3:
            {
                return pMessage.handleMessage();
            }
            default:
            {
                logger.info("Msg type error: %d " + System.lineSeparator() + pMessage.getType());
                return -1;
            }
        }
    }
    
    /*
     * convert inputmessage to tl1data
     * @param pMsg
     * @return
     */
    private TETL1Data inputMsgToTL1Data(TETL1NeMsg pMsg)
    {
        // Only input messages can be turned into outgoing TL1 data; anything else gives null, and
        // sendMessage then returns -1.
        if (!(pMsg instanceof TETL1InputMessage))
        {
            return null;
        }
        
        TETL1Data tl1data = new TETL1Data();
        
        TETL1InputMessage pInputMsg = (TETL1InputMessage) pMsg;
        
        // Type 0 marks the data as an input command, the only type getTL1StringFromMsg converts.
        tl1data.setMsgType(0);
        
        String cmdcode = pInputMsg.getCmdCode();
        
        if (null == cmdcode || (cmdcode.trim().length() == 0))
        {
            logger.warn("The CmdCode is null.");
            return null;
        }
        
        // Keys used: 100 command code, 101 NE name, 102 AID, 103 serial. Modifier i goes under 201
        // + i, so two modifiers fill 201 and 202; tl1DataToMsg reads the same numbering back for
        // reports.
        tl1data.addData(100, pInputMsg.getCmdCode());
        
        int mCount = pInputMsg.getModifierCount();
        
        tl1data.setModifierCount(mCount);
        
        for (int i = 0; i < mCount; ++i)
        {
            tl1data.addData(200 + i + 1,
                pInputMsg.getModifier(i));
        }
        
        tl1data.addData(102, pInputMsg.getAid());
        
        long neid = pInputMsg.getNEID();
        
        String sName = TETL1NECommMgr.getInstance().getTL1NEName(neid);
        
        if (null == sName)
        {
            logger.info("Get NE Name fail,neid =" + neid);
            // An unknown NE still gets a message, with an empty name.
            sName = "";
        }
        
        tl1data.addData(101, sName);
        tl1data.addData(103,
            String.valueOf(pInputMsg.getSerial()));
        
        TETL1ParamLine pimpl = pInputMsg.getParamLine();
        tl1data.setStrParamLine(pimpl.getStrParam());
        
        List<List<TETL1ParamBlock>> paramlines = tl1data.getParamLines();
        if ((null != pimpl.getParamBlockVct())
            && (!pimpl.getParamBlockVct().isEmpty()))
        {
            // A parameter line is added only when the block list is present and not empty.
            paramlines.add(pimpl.getParamBlockVct());
        }
        
        return tl1data;
    }
    
    /**
     * tl1DataToMsg
     * @param neid is the neid.
     * @param tl1data is the TETL1Data.
     * @param pMsg is the TETL1ResponseMsg.
     */
    private void tl1DataToMsg(long neid, TETL1Data tl1data, TETL1ResponseMsg pMsg)
    {
        // The first package sets the content; later ones for the same message are joined with a
        // line separator.
        if(null == pMsg.getMsgContent())
        {
            pMsg.setMsgContent(new String(tl1data.getRawBytes(),StandardCharsets.UTF_8));
        }
        else 
        {
            pMsg.setMsgContent(pMsg.getMsgContent().concat(System.lineSeparator()).
            concat(new String(tl1data.getRawBytes(),StandardCharsets.UTF_8)));
        }
        
        pMsg.setNEID(neid);
        
        Date datetime = tl1data.getDateTime();
        pMsg.setData(datetime);
        
        List<String> dstErrVct = pMsg.getErrCodes();
        List<String> srcErrVct = tl1data.getErrVct();
        // Error codes and comments are appended, so they build up across every package merged into
        // this message.
        dstErrVct.addAll(srcErrVct);
        
        List<String> dstErrInfo = pMsg.getErrComments();
        List<String> srcErrInfo = tl1data.getCommentVct();
        dstErrInfo.addAll(srcErrInfo);
        
        List<TETL1ParamLine> params = pMsg.getParamLines();
        
        TETL1ParamLine impl = null;
        List<List<TETL1ParamBlock>> paramlines = tl1data.getParamLines();
        int size = paramlines.size();
        for (int i = 0; i < size; i++)
        {
            impl = new TETL1ParamLine();
            
            // Positional parameter names are attached only for non-report data.
            if (tl1data.getMsgType() != 2)
            {
                impl.setPosParamNameVector(pMsg.getPosParamVct());
            }
            List<TETL1ParamBlock> paramline = paramlines.get(i);
            impl.setParamBlockVct(paramline);
            params.add(impl);
        }
        
        pMsg.setType(tl1data.getMsgType());
        
        // Type 1 fills serial and complete code. Type 2 fills command code, modifiers, ATAGs and
        // alarm code. Any other type only gets the common fields above and is logged.
        if (tl1data.getMsgType() == 1)
        {
            pMsg.setSerial(tl1data.getCtag());
            pMsg.setCompleteCode(tl1data.getCmplCode());
        }
        else if (tl1data.getMsgType() == 2)
        {
            String strValue = tl1data.getData(100);
            pMsg.setCmdCode(strValue);
            
            int icount = tl1data.getModifierCount();
            for (int i = 0; i < icount; i++)
            {
                strValue = tl1data.getData(200 + i + 1);
                pMsg.appendModifier(strValue);
            }
            
            List<String> atagVct = tl1data.getAtagVct();
            pMsg.setATAG(atagVct);
            
            pMsg.setAlmcode(tl1data.getAlrmCode());
        }
        else
        {
            logger.info(" Get Handle error when call TETL1ProtocolAdapter::tl1DataToMsg! " + System.lineSeparator());
        }
    }
    
    /**
     * getTL1StringFromMsg
     * @param pmsg is the TETL1NeMsg.
     * @return The TETL1 message.
     */
    public String getTL1StringFromMsg(TETL1NeMsg pmsg)
    {
        if (null == pmsg)
        {
            return null;
        }
        
        // Only input messages (type 0) are converted; every other type gives null.
        if (pmsg.getType() == 0)
        {
            TETL1Data tl1data = inputMsgToTL1Data(pmsg);
            if (null == tl1data)
            {
                return null;
            }
            
            return TETL1Parser.getInstance().toTL1String(tl1data);
        }
        
        return null;
    }
    
    
    @Override
    public int cancelMessage(TEMessage pMessage)
    {
        // Cancelling removes the message's sink registration, so later responses for it find no
        // source unit.
        return TEAdapterManager.getInstance().unRegisterSinkMessage(pMessage);
    }
}
