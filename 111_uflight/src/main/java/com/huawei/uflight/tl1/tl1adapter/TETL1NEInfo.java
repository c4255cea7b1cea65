/*
 * Reassembles the TL1 frames that arrive for one network element into complete messages. Responses
 * (msgType 1) are keyed by ctag and autonomous messages (msgType 2) by their first atag, and each
 * partial message is held in its own map until the data reports itself full. refreshFrame is meant
 * to be called periodically: it ages every pending partial message and drops those whose keep time
 * reaches zero. The static refreshNEInfo builds a command with code "XXX" for each NE in a map and
 * sends it only to connected ones. connectStateChanged stores the link state, which gates that
 * send, and passes it on to the task manager.
 */
package com.huawei.uflight.tl1.tl1adapter;

import com.huawei.uflight.necomm.TECommConnection;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.tl1.internal.TETL1TaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETL1NEInfo implements TECommConnection
{
    /**
     * Starting keep time, set to 180 in the static block; COMMUINFO_INTERVAL (60) is taken off on
     * each decKeepTime, so three calls take it from 180 through 120 and 60 to 0.
     */
    private static final int COMMUINFO_LIFE;

    private static final int COMMUINFO_INTERVAL;

    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1NEInfo.class);

    /**
     * Incomplete response messages, keyed by ctag; a message leaves this map once it is full or
     * when refreshInfo times it out.
     */
    private final Map<Long, TETL1Data> rspMsgMap = new HashMap<Long, TETL1Data>();

    /**
     * Incomplete autonomous messages, keyed by the numeric value of the first atag.
     */
    private final Map<Long, TETL1Data> autoMsgMap = new HashMap<Long, TETL1Data>();

    private int keepTime;

    private long neID;

    /**
     * Stored as 1 when connected and 0 otherwise, which is the reverse of the code
     * connectStateChanged receives; it stays 0 until the first callback.
     */
    private int connectState;

    public TETL1NEInfo(long neID)
    {
        this.neID = neID;
        keepTime = COMMUINFO_LIFE;
    }

    /**
     * The first frame for a key becomes the accumulator and later frames are appended to it. A
     * frame that is already full is put and then removed at once, so the map holds only incomplete
     * messages; while a message is incomplete the method returns null.
     */
    private TETL1Data combinateData(Map<Long, TETL1Data> frameMap, long key, TETL1Data pFrame)
    {
        TETL1Data tl1data = frameMap.get(key);
        if (null == tl1data)
        {
            tl1data = pFrame;
            frameMap.put(key, pFrame);
        }
        else
        {
            tl1data.appendTL1Data(pFrame);
        }
        if (tl1data.getFull())
        {
            frameMap.remove(key);
            return tl1data;
        }
        else
        {
            LOGGER.info("The message not full, ctag={}", pFrame.getCtag());
            return null;
        }
    }

    /**
     * refreshFrame()更新tl1消息的保留时间并删除无效tl1消息。
     */
    public void refreshFrame()
    {
        String str1 = "The TL1 response message frame timeout,The ctag is:";
        refreshInfo(rspMsgMap, str1);

        String str2 = "The TL1 response message frame timeout,The command code is:";
        refreshInfo(autoMsgMap, str2);
    }

    public static void refreshNEInfo(Map<TETL1NEInfo, TECommInfo> msgMap)
    {
        TETL1NEInfo neInfo = null;
        Iterator<TETL1NEInfo> iter = msgMap.keySet().iterator();
        while (iter.hasNext())
        {
            neInfo = iter.next();
            TETL1Message tl1message = new TETL1Message();

            List<TETL1NeMsg> msgList = new ArrayList<TETL1NeMsg>();
            tl1message.setMsgVect(msgList, true);
            TETL1InputMessage inputmsg = new TETL1InputMessage();
            inputmsg.setCmdCode("XXX");
            inputmsg.setNEID(neInfo.neID);
            msgList.add(inputmsg);
            // A message is built for every NE in the map, but only those stored as connected (1)
            // actually send it.
            if (neInfo.getConnectState() == 1)
            {
                TETL1ProtocolAdapter.getInstance().sendMessage(tl1message);
            }

        }
    }

    /**
     * Each pending message's own keep time is decremented once per call, and messages at zero or
     * below are dropped. Removing through the iterator avoids ConcurrentModificationException
     * while walking the map; fmt is only the log prefix printed before the ctag.
     */
    public void refreshInfo(Map<Long, TETL1Data> msgMap, String fmt)
    {
        TETL1Data pData = null;
        Iterator<Map.Entry<Long, TETL1Data>> iter = msgMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<Long, TETL1Data> iterObj = iter.next();
            pData = iterObj.getValue();
            if (pData.decKeepTime() <= 0)
            {
                LOGGER.info("{}{}", fmt, pData.getCtag());
                iter.remove();
            }
        }
    }

    /**
     * 把帧存入缓存，返回组帧好的消息
     *
     * @param pFrameData 收到的帧
     * @return 组帧完成的消息，未完成时返回null
     */
    TETL1Data insertFrame(TETL1Data pFrameData)
    {
        long ctag;

        // The message type picks the reassembly map; any type other than 1 or 2 is logged, and the
        // frame is discarded with a null return.
        switch (pFrameData.getMsgType())
        {
            case 1:
            {
                ctag = pFrameData.getCtag();
                TETL1Data teTL1Data = combinateData(rspMsgMap, ctag, pFrameData);
                // The check runs only on a completed response: a comment containing "LOGIN NOT
                // ACTIVE" reports this NE as logged out, with neID narrowed to int.
                if (teTL1Data != null && teTL1Data.getCommentVct().contains("LOGIN NOT ACTIVE"))
                {
                    TETL1TaskManager.getInstance().dispatchNELoginState((int) neID, false);
                }
                return teTL1Data;
            }
            case 2:
            {
                // The first atag must be a decimal string, because Long.parseLong throws
                // NumberFormatException otherwise.
                long atagNum = Long.parseLong((String) pFrameData.getAtagVct().get(0));
                return combinateData(autoMsgMap, atagNum, pFrameData);
            }
            default:
                LOGGER.info("Unkonw Message, the msgType = {}", pFrameData.getMsgType());
        }

        return null;
    }

    /**
     * Each call subtracts 60 and returns the new value, with no lower bound, so repeated calls go
     * negative: 180, 120, 60, 0, -60.
     */
    public int decKeepTime()
    {
        int tmp = keepTime - COMMUINFO_INTERVAL;
        keepTime = tmp;
        return keepTime;
    }

    public void resetKeepTime()
    {
        keepTime = COMMUINFO_LIFE;
    }

    @Override
    public void connectStateChanged(int connectState)
    {
        boolean bConnected;
        // The incoming code 0 means connected. The log line below prints the incoming code, not
        // the stored value.
        if (connectState == 0)
        {
            this.connectState = 1;
            bConnected = true;
        }
        else
        {
            this.connectState = 0;
            bConnected = false;
        }

        TETL1TaskManager.getInstance().dispatchNEState(neID, bConnected);
        LOGGER.info("NE(neid={}) STATE: {}", neID, connectState);
    }

    @Override
    public String toString()
    {
        String linesep = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        sb.append("neID:")
            .append(neID)
            .append(linesep)
            .append("connstate:")
            .append(getConnectState())
            .append(linesep)
            .append(linesep)
            .append("m_rspMsgMap size:")
            .append(rspMsgMap.size())
            .append(linesep)
            .append(getMapInfo(rspMsgMap))
            .append(linesep)
            .append("m_autoMsgMap size:")
            .append(autoMsgMap.size())
            .append(linesep)
            .append(getMapInfo(autoMsgMap))
            .append(linesep);
        return sb.toString();
    }

    private String getMapInfo(Map<Long, TETL1Data> map)
    {
        String linesep = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<Long, TETL1Data>> iter = map.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<Long, TETL1Data> iterObj = iter.next();
            long tagid = iterObj.getKey();
            TETL1Data tl1data = iterObj.getValue();
            sb.append("tagid:").append(tagid).append("\ttl1Data Message:").append(linesep);
            sb.append(tl1data.toString());
        }
        return sb.toString();
    }
    public long getNeID()
    {
        return neID;
    }

    public int getConnectState()
    {
        return connectState;
    }

    /**
     * Runs once when the class loads, before any constructor reads COMMUINFO_LIFE.
     */
    static
    {
        // 消息有效时间
        int frameTimeout = 180;
        COMMUINFO_LIFE = frameTimeout;
        COMMUINFO_INTERVAL = 60;
    }
}
