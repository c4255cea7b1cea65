/*
 * Builds and sends a keep-alive frame header over a channel. One constructor echoes version,
 * channel number and application type from a received packet; the other takes them from the
 * channel's own state.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXFrameTypeConstants;

public class PacketKeepAlive extends TEEQXPacketHead
{
    private Channel channel;
    
    public PacketKeepAlive(TEEQXPacket eqxPack, Channel channel, long nSeq)
    {
        this.channel = channel;
        byVersion = eqxPack.eQXPacketHead.byVersion;
        byChannelSN = eqxPack.eQXPacketHead.byChannelSN;
        byProctolType = eqxPack.eQXPacketHead.byProctolType;
        byPacketType = EQXFrameTypeConstants.EQX_KEEPALIVE;
        reservedSEG = 0;
        this.nSeq = nSeq;
    }
    
    public PacketKeepAlive(Channel channel, long nSeq)
    {
        this.channel = channel;
        byVersion = channel.getTransportVersion();
        // localID is narrowed to short, keeping its low 16 bits for the two-byte channel field.
        byChannelSN = (short)channel.localID;
        byProctolType = channel.protocolType;
        byPacketType = EQXFrameTypeConstants.EQX_KEEPALIVE;
        reservedSEG = 0;
        this.nSeq = nSeq;
    }
    
    private PacketKeepAlive()
    {
    }
    
    public void send()
    {
        channel.sendMessage(getEQXPacketHead());
    }
}
