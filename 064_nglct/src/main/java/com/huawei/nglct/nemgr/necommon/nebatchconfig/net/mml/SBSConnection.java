/*
 * Wraps one AsyncSBSSocket for a host and port and hands out one OptixSBSChannel per NE bound to
 * that socket; close disconnects and drops the socket.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.io.IOException;

public class SBSConnection {
    private String cid; // 连接ID. remote ip + port
    private AsyncSBSSocket socket; // 与远端网元建立的连接。
    private boolean isRealse;
    private boolean isOpen;

    // 打开连接
    public String open(String host, int port) throws IOException, CommandLineException {
        // Same host+port form as the SBSChannelManager pool key, so subscriber events can find
        // this connection.
        cid = host + port;
        if (null == this.socket) {
            this.socket = new AsyncSBSSocket(cid);
        }
        this.socket.connect(host, port);
        this.isOpen = true;
        return cid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean canRealse() {
        return isRealse;
    }

    // 获取该网元的通道,每个网元一个通道
    public OptixSBSChannel getChannel(long neid) {
        // Each call creates a new channel, and binding it replaces any earlier channel for the
        // same NE in the dispatcher.
        OptixSBSChannel channel = new OptixSBSChannel(this.socket, neid);
        this.socket.bind(neid, channel);
        return channel;
    }

    // 移除该连接上指定网元的通道。
    public void removeChannel(long neid) {
        if (null != socket) {
            this.socket.unbind(neid);
        }
    }

    // 关闭连接
    public void close() {
        isOpen = false;
        this.socket.disconnect();
        this.socket = null;
    }
}
