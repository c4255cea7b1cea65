/*
 * One network element's view of a shared AsyncSBSSocket. EQX frames sent through sendFrame go to
 * an EQXSendFrameQueue, whose resend thread is started on the first such send; other frames are
 * written straight to the socket. Received frames arrive through the inherited queue, and
 * readFrame polls them after surfacing any error stored on the socket. connectEqxFirst and
 * disconnectWithEQX build SYN and FIN frames and record on the socket whether the element has an
 * EQX session.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import java.io.IOException;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptixSBSChannel extends FrameSubscribor {

    private static final Logger logger =
            LoggerFactory.getLogger(OptixSBSChannel.class.getName());

    private AsyncSBSSocket socket;

    private long channelId;

    private EQXSendFrameQueue eQXsendFrameQueue = new EQXSendFrameQueue(this);

    /**
     * OptixSBSChannel which will sent frames
     *
     * @param so socket
     * @param neid ne id
     */
    public OptixSBSChannel(AsyncSBSSocket so, long neid) {
        this.socket = so;
        this.channelId = neid;
    }

    /**
     * send frame
     *
     * @param frame frame
     * @throws IOException IOException
     */
    public void sendFrame(IFrame frame) throws IOException {
        if (frame instanceof SBSEQXFrame) {
            // The frame is written at once inside addSBSEQXFrame, which catches its own
            // IOException, so only the non-EQX path can throw here.
            eQXsendFrameQueue.addSBSEQXFrame((SBSEQXFrame) frame);
            // start the resend thread only once
            synchronized (eQXsendFrameQueue) {
                if (eQXsendFrameQueue.getState() == Thread.State.NEW) {
                    eQXsendFrameQueue.start();
                }
            }
        } else {
            socket.writeFrame(frame);
        }
    }

    /**
     * send eqx frame
     *
     * @param frame frame
     * @throws IOException IOException
     */
    public void sendEQXFrame(IFrame frame) throws IOException {
        socket.writeFrame(frame);
    }

    /**
     * get id of gateway
     *
     * @return long gatewayid
     */
    public long getGatewayId() {
        if (socket != null) {
            return socket.getGatewayId();
        }

        return -1;
    }

    /**
     * read frame
     *
     * @return IFrame
     * @throws IOException IOException
     */
    public IFrame readFrame() throws IOException {
        assertNoException();

        IFrame frame = queue.poll();
        return frame;
    }

    /**
     * clear data
     */
    public void clear() {
        // Drains the receive queue; each EQX frame taken also cancels the pending resend with the
        // same sequence number. An empty queue polls null once and stops.
        do {
            IFrame frame = queue.poll();
            if (frame instanceof SBSEQXFrame) {
                eQXsendFrameQueue.removeSBSEQXFrame((SBSEQXFrame) frame);
            }
        } while (0 != queue.size());
    }

    /**
     * assert no exception
     *
     * @throws IOException IOException
     */
    public void assertNoException() throws IOException {
        if (socket != null) {
            if (socket.ocurrError() == null) {
                return;
            }
            throw socket.ocurrError();
        }
    }

    /**
     * close socket
     */
    public void close() {
        // Only unbinds this channel id from the socket; the resend thread is stopped separately
        // through eqxSendFrameQueueThreadInterrupt.
        socket.unbind(channelId);
    }

    public byte[] getEqxTransactionNumber() {
        return socket.getEqxTransactionNumber();
    }

    public boolean isHaveEqx(long neID) {
        return socket.isHaveEqx(neID);
    }

    private void setHaveEqx(long ne, boolean haveEqx) {
        socket.setHaveEqx(ne, haveEqx);
    }

    public int getEqxSequenceNumber(long ne) {
        return socket.getEqxSequenceNumber(ne);
    }

    /**
     * connect eqx first
     *
     * @param ne ne
     */
    public void connectEqxFirst(long ne) {
        // A SYN frame with no data, its transaction and sequence numbers taken from the socket;
        // the EQX state is marked after the frame is handed to sendFrame.
        SBSEQXFrame frame = new SBSEQXFrame(ne, 0, FrameCommon.LANCMD_QX, 0,
                "", Charset.forName("gbk"), getEqxTransactionNumber(),
                getEqxSequenceNumber(ne), FrameCommon.PACKET_TYPE_EQX_SYN);
        try {
            sendFrame(frame);
            setHaveEqx(ne, true);
        } catch (IOException e) {
            logger.error("IOException error");
        }
    }

    /**
     * disConnect EQX
     *
     * @param ne ne
     */
    public void disconnectWithEQX(long ne) {
        // A FIN frame is type 5, so it is written once and not queued for resend.
        SBSEQXFrame frame = new SBSEQXFrame(ne, 0, FrameCommon.LANCMD_QX, 0,
                "", Charset.forName("gbk"), getEqxTransactionNumber(),
                getEqxSequenceNumber(ne), FrameCommon.PACKET_TYPE_EQX_FIN);
        try {
            sendFrame(frame);
            setHaveEqx(ne, false);
        } catch (IOException e) {
            logger.error("IOException error");
        }
    }

    public void removeSBSEQXFrame(SBSEQXFrame frame) {
        eQXsendFrameQueue.removeSBSEQXFrame(frame);
    }

    public void eqxSendFrameQueueThreadInterrupt() {
        // Clears the run flag rather than interrupting; the loop ends after its current 200 ms
        // sleep and pass.
        eQXsendFrameQueue.setRunFlag(false);
    }
}
