/*
 * Resends EQX frames for one OptixSBSChannel until they are acknowledged or have been tried enough
 * times. addSBSEQXFrame writes a frame at once through the channel. Unless the frame is packet
 * type 5 or 6, it is then queued with a send count and a due time from FrameCommon.getNextTime.
 * The run loop wakes every 200 ms and takes one frame from the head: a frame not yet due goes back
 * into the queue, a due frame is written again and re-queued with a higher count and a later due
 * time. removeSBSEQXFrame drops queued frames matching an acknowledgement's sequence number, and
 * all three methods share the queue under one lock.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.CommonMethod;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EQXSendFrameQueue extends Thread {
    private static final int SLEEP_TIME = 200;

    private static final int ALL_SEND_TIME = 11;

    private static final Logger logger = LoggerFactory.getLogger(EQXSendFrameQueue.class.getName());

    private ConcurrentLinkedQueue<SBSEQXFrame> sendFrameMapQueue = new ConcurrentLinkedQueue<>();

    private Object lock = new Object();

    private OptixSBSChannel channel;

    /**
     * Checked once per pass of run; setting it false lets the thread finish after its current
     * sleep and pass.
     */
    private boolean runFlag = true;

    /**
     * default construct method
     *
     * @param optixSBSChannel optixSBSChannel
     */
    public EQXSendFrameQueue(OptixSBSChannel optixSBSChannel) {
        this.channel = optixSBSChannel;

    }

    /**
     * add frame
     *
     * @param frame sbs eqx frame
     */
    public void addSBSEQXFrame(SBSEQXFrame frame) {
        // The lock also keeps this immediate write from interleaving with a resend write made by
        // run.
        synchronized (lock) {
            try {
                channel.sendEQXFrame(frame);
            } catch (IOException e) {
                logger.error("addSBSEQXFrame() " + "IOException");
            }
            // Types 6 (ACK) and 5 (FIN) in FrameCommon are written once and never queued for
            // resend.
            if (frame.getPacketType() == 6 || frame.getPacketType() == 5) {
                return;
            }

            // The count goes up by 2 before the first wait: a frame arriving with count 0 gets
            // count 2 and is due 2^2 = 4 s later.
            frame.setSendTime(frame.getSendTime() + 1 + 1);
            frame.setNextSendTime(FrameCommon.getNextTime(frame.getSendTime()));
            sendFrameMapQueue.add(frame);
        }
    }

    /**
     * remove frame, when received ack frame
     *
     * @param frame ack frame
     */
    public void removeSBSEQXFrame(SBSEQXFrame frame) {
        synchronized (lock) {
            Iterator<SBSEQXFrame> it = sendFrameMapQueue.iterator();
            while (it.hasNext()) {
                SBSEQXFrame frameForSend = it.next();
                // Matching is by sequence number alone, so every queued frame with that number is
                // removed.
                if (frame.getSequenceNumber() == frameForSend.getSequenceNumber()) {
                    sendFrameMapQueue.remove(frameForSend);
                }
            }
        }
    }

    /**
     * set run flag
     *
     * @param runFlag if need run
     */
    public void setRunFlag(boolean runFlag) {
        this.runFlag = runFlag;
    }


    @Override
    public void run() {
        while (runFlag) {
            try {
                CommonMethod.delay(SLEEP_TIME);
            } catch (InterruptedException e) {
                logger.debug(e.getMessage());
            }
            synchronized (lock) {
                long currentTimeMillis = System.currentTimeMillis();
                Timestamp systemTimenext = new Timestamp(currentTimeMillis);
                SBSEQXFrame frame = sendFrameMapQueue.poll();

                if (null == frame) {
                    continue;
                }

                boolean isSend = false;
                // A frame that is not yet due is put back into the queue without being sent.
                if (frame.getNextSendTime().before(systemTimenext)) {
                    try {
                        logger.info("ne :" + frame.getDest() + ",send time is :" + frame.getSendTime()
                                + ",send date is :" + frame.getNextSendTime() + ",the SequenceNumber is :"
                                + frame.getSequenceNumber()
                                + "the cmd is :" + frame.getDataString());
                        // Set before the write, so a write that throws still counts as an attempt
                        // and the frame is re-queued.
                        isSend = true;
                        channel.sendEQXFrame(frame);
                    } catch (IOException e) {
                        logger.error("IOException error");
                    }
                } else {
                    sendFrameMapQueue.add(frame);
                }
                // After a send attempt the frame is re-queued with a longer delay; once the count
                // reaches ALL_SEND_TIME (11) the frame is discarded.
                if ((frame.getSendTime() < ALL_SEND_TIME) && isSend) {
                    frame.setSendTime(frame.getSendTime() + 1);
                    frame.setNextSendTime(FrameCommon.getNextTime(frame.getSendTime()));
                    sendFrameMapQueue.add(frame);
                }
            }
        }
    }
}
