/*
 * Builds a FULL frame header that echoes the version, channel number and application type of a
 * received packet, then sends it through the channel; byPara stays 0.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXFrameTypeConstants;

public class PacketFull extends TEEQXPacketHead
{   
    private Channel channel;
    
    public PacketFull(TEEQXPacket eqxPack, Channel channel, long nSeq)
    {
        this.channel = channel;
        byVersion =eqxPack.eQXPacketHead.byVersion;
        byChannelSN =eqxPack.eQXPacketHead.byChannelSN;
        byProctolType =eqxPack.eQXPacketHead.byProctolType;
        byPacketType =EQXFrameTypeConstants.EQX_FULL;
        reservedSEG = 0;
        this.nSeq = nSeq;
    }

    private PacketFull()
    {
    }

    public void send()
    {
        channel.sendMessage(getEQXPacketHead());
    }
}
