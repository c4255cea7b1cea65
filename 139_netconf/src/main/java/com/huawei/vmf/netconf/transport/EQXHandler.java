/*
 * Adapts a transport handler to the EQX channel's session handler. Text packets, errors, the end
 * tag and the charset all pass straight through to it.
 */
package com.huawei.vmf.netconf.transport;

import com.huawei.uflight.qxprotocol.eqx.channel.IEQXSessionHandler;

class EQXHandler implements IEQXSessionHandler
{
    private ITransportHandler transportHandler;
    
    public EQXHandler(ITransportHandler transportHandler)
    {
        // The handler is rejected here when null, so each forwarding method can call it without a
        // check.
        if (null == transportHandler)
        {
            throw new IllegalArgumentException("transportHandler is null.");
        }
        this.transportHandler = transportHandler;
    }


    public void handlePacket(String devReplyStr)
    {
        transportHandler.handlePacket(devReplyStr);
    }

    public void handleError(String devReplyErr)
    {
        transportHandler.handleError(devReplyErr);
    }

    /**
     * The channel takes the end tag from the transport handler, so its message framing follows
     * whatever that handler reports.
     */
    public String getPacketEndTag()
    {
        return transportHandler.getPacketEndTag();
    }

    public String getCharsetName()
    {
        return transportHandler.getCharsetName();
    }

    public void handlePacket(byte[] packet)
    {
    }
}
