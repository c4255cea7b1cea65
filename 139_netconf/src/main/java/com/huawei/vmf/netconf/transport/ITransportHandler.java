package com.huawei.vmf.netconf.transport;

/**
 * Receives what a transport reads from the device.
 */
public interface ITransportHandler
{
    /**
     * @param devReplyStr one whole message, without its end tag
     */
    void handlePacket(String devReplyStr);
    
    /**
     * @param devReplyErr error text the channel reports
     */
    void handleError(String devReplyErr);
    
    /**
     * @return the tag ending each message
     */
    String getPacketEndTag();
    
    /**
     * @return charset of the messages
     */
    String getCharsetName();
}
