/*
 * Routes frames parsed by the socket to subscribers keyed by NE id. Frames with command 1 or 2 are
 * not routed. Other frames are looked up in order: by the full source id, then by its low 24 bits,
 * then by an id parsed from the text "#ext-base:", and finally by key 0; a frame still unmatched
 * is logged with its data. touch and distouch change the map and send the listener an event
 * carrying the new subscriber count, the operation type and the connection id. The constructor
 * registers the SBSChannelManager singleton as that listener.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 报文分发器类，将socket解析出来的数据报文按neid分发给相应的channel
 * 
 */
public class SBSDispatcher
{
    private static final Logger logger = LoggerFactory.getLogger(SBSDispatcher.class.getName());

    /**
     * Bit shift applied to the extend id before adding the base id in parseNeidByMsg.
     */
    private static final int OFFSET = 16;

    /**
     * Keeps the low 24 bits of a source id for the second lookup.
     */
    private static final long NEIDMASK = 0x00FFFFFF;

    private Map<Long, FrameSubscribor> subscribor;

    private String cid;

    private SubscriborChangedListener listener;

    public SBSDispatcher(String connectionid)
    {
        this.cid = connectionid;
        subscribor = new HashMap<Long, FrameSubscribor>();
        setSubscriborChangedListener(SBSChannelManager.getInstance());
    }

    public Object dispatch(IFrame frame)
    {
        // Command 1 is the heartbeat echo: it is logged and never routed.
        if (frame.getCmd() == 1)
        {
            // LANCMD_OSLOOP=0x0001,// 心跳包
            logger.error(String.format("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.\n", frame.getSrc()));
            return null;
        }
        else if (frame.getCmd() == 2)
        {
            // Command 2 frames are dropped without logging.
            return null;
        }

        long neid = frame.getSrc();
        FrameSubscribor channel = subscribor.get(neid);
        if (null == channel)
        {
            // E.g. a source of 0x01090005 is retried as 0x090005.
            long dmNeid = (neid & NEIDMASK);
            channel = subscribor.get(dmNeid);

            if (null == channel)
            {
                // A failed parse yields -1, which matches only if some subscriber was stored under
                // -1.
                dmNeid = parseNeidByMsg(frame);
                channel = subscribor.get(dmNeid);
            }

            if (null == channel)
            {
                // Key 0 acts as the last fallback subscriber for otherwise unmatched frames.
                channel = subscribor.get(0L);
            }
        }

        if (null == channel)
        {
            StringBuilder msg = new StringBuilder();
            msg.append("Receive Frame ,but Can't find subscribor\n");
            msg.append(frame.getDataString());

            logger.error(msg.toString());
        }
        else
        {
            channel.dePositFrame(frame);
        }

        return null;
    }

    private long parseNeidByMsg(IFrame frame)
    {

        // Stays -1 when the text is null, has no '#', or fails to parse.
        long xneid = -1;
        String unknowMsg = frame.getDataString();

        if (unknowMsg == null)
        {
            return xneid;
        }

        if (unknowMsg.indexOf("#") != -1)
        {
            int start = unknowMsg.indexOf("#");
            // A missing '-' or ':' gives -1 here, making substring throw
            // IndexOutOfBoundsException, which is caught below.
            int mid = unknowMsg.indexOf("-", start + 1);
            int end = unknowMsg.indexOf(":", mid + 1);

            long extendid = 0;
            long baseid = 0;
            boolean parseflag = true;

            try
            {
                extendid = Integer.valueOf(unknowMsg.substring(start + 1, mid));
                baseid = Integer.valueOf(unknowMsg.substring(mid + 1, end));
            }
            catch (NumberFormatException e)
            {
                logger.error("transform baseid extendid error");
                parseflag = false;
            }
            catch (IndexOutOfBoundsException e)
            {
                logger.error("transform baseid extendid error");
                parseflag = false;
            }
            if (parseflag)
            {
                // E.g. "#9-5:" gives extend 9 and base 5, so 9 << 16 plus 5 = 589829 (0x90005).
                xneid = (extendid << OFFSET);
                xneid = xneid + baseid;
            }
        }
        return xneid;
    }

    public void touch(long neid, OptixSBSChannel channel)
    {
        // A second touch with the same id replaces the earlier channel in the map.
        subscribor.put(neid, channel);
        // 0: subscribor added
        triggerEvent(0);
    }

    public void distouch(long neid)
    {
        subscribor.remove(neid);
        // 1: subscribor removed
        triggerEvent(1);
    }

    /**
     * Optixsubscribor candidates changed listener
     * 
     * @param changedListener
     *            - candidates changed listener
     */
    public final void setSubscriborChangedListener(SubscriborChangedListener changedListener)
    {
        this.listener = changedListener;
    }

    public void triggerEvent(int operationType)
    {
        if (null != listener)
        {
            // The size is read after the change, so it is the count of subscribers now held.
            SubscriborChangedEvent event = new SubscriborChangedEvent(subscribor.size(), operationType, cid);
            listener.subscriborChanged(event);
        }
    }
}
