package com.huawei.uflight.qxprotocol.eqx;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.channel.ChannelManager;
import com.huawei.uflight.qxprotocol.eqx.channel.IEQXSessionHandler;

import java.io.IOException;

public class Session {

    public Channel          cn;

    private static final int DEFAULT_SYN_TIMEOUT = 10;

    /**
     * please use Session(ChannelManager cm, short protocolType, int timeout) to
     * instead it,
     * 
     * @param cm
     * @param protocolType
     * @throws IOException
     */
    public Session(ChannelManager cm, short protocolType) throws IOException {
        // Always 10, whatever the driver default is; the timeout constructor with a negative value
        // uses 248 instead.
        cn = cm.openSessionChannel(protocolType, DEFAULT_SYN_TIMEOUT);
    }

    /**
     * 
     * @param cm
     * @param protocolType
     * @param timeout
     *            : when timeout < 0 the driver's default timeout is used
     * @throws IOException
     */
    public Session(ChannelManager cm, short protocolType, int timeout) throws IOException {
        // Any negative timeout becomes 248; zero is passed through unchanged.
        if (timeout < 0) {
            cn = cm.openSessionChannel(protocolType, 248);
        } else {
            cn = cm.openSessionChannel(protocolType, timeout);
        }
    }

    /**
     * 
     * @param cm
     * @param protocolType
     * @param timeout
     *            : when timeout < 0 the driver's default timeout is used
     * @param handler
     * @throws IOException
     */
    public Session(ChannelManager cm, short protocolType, int timeout, IEQXSessionHandler handler) throws IOException {
        if (timeout < 0) {
            cn = cm.openSessionChannel(protocolType, 248, handler);
        } else {
            cn = cm.openSessionChannel(protocolType, timeout, handler);
        }
    }

    /**
     * the same to method send(byte[] byBuf, int timeOut)
     * 
     * @param msg
     *            : data sent
     */
    public boolean send(byte[] msg) {
        // Uses the channel default retransmit timeout: 248 for EQX1, otherwise 558.
        return cn.sendMessage(msg);
    }

    /**
     * 
     * @param msg
     *            : data sent
     * @param timeout
     *            : send timeout, a negative value uses the default
     */
    public boolean send(byte[] msg, int timeout) {
        boolean result = cn.sendMessage(msg, timeout);
        return result;
    }

    public void setProtocolType(short protocolType) {
        cn.setProtocolType(protocolType);
    }

    /**
     * Blocks for up to about 10 seconds waiting for the peer to acknowledge the close, and throws
     * IOException if it does not.
     */
    public void close() throws IOException {
        cn.close();
    }

    public void setSessionHandler(IEQXSessionHandler handler) {
        cn.setChannelHandler(handler);
    }
}
