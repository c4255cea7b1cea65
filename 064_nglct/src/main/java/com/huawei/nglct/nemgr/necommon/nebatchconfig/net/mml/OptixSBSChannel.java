/*
 * Per-NE endpoint on a shared AsyncSBSSocket: the dispatcher queues incoming frames here,
 * sendFrame writes straight to the shared socket, and close unbinds this NE.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.io.IOException;

public class OptixSBSChannel extends FrameSubscribor {
    private AsyncSBSSocket socket;
    private long channelId;

    public OptixSBSChannel(AsyncSBSSocket so, long neid) {
        socket = so;
        channelId = neid;
    }

    public void sendFrame(SBSFrame frame) throws IOException {
        socket.writeFrame(frame);
    }

    public long getGatewayId() {
        if (null != socket) {
            return socket.getGatewayId();
        }
        return -1;
    }

    public SBSFrame readFrame() throws Exception {
        // Socket errors are raised first so a broken link is not mistaken for an empty queue; poll
        // returns null when nothing is waiting.
        assertNoException();
        return queue.poll();
    }

    /** 清除缓存数据 */
    public void clear() {
        queue.clear();
    }

    public void assertNoException() throws Exception {
        if ((null != socket) && (null != socket.ocurrError())) {
            throw socket.ocurrError();
        }
    }

    public void close() {
        socket.unbind(channelId);
    }
}
