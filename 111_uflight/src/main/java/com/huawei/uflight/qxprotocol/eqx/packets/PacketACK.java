/*
 * Builds an ACK frame header for a received packet, copying its version, channel number and
 * application type so the reply matches that frame. The four-argument constructor also sets
 * byPara; the other leaves it 0, which is the code of EQX_ACK_CONTINUOUS.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.constants.EQXFrameTypeConstants;

public class PacketACK extends TEEQXPacketHead
{
    private Channel channel;
    
    public PacketACK(TEEQXPacket eqxPack, Channel channel, long nSeq)
    {
        this.channel = channel;
        byVersion = eqxPack.eQXPacketHead.byVersion;
        byChannelSN = eqxPack.eQXPacketHead.byChannelSN;
        byProctolType = eqxPack.eQXPacketHead.byProctolType;
        byPacketType = EQXFrameTypeConstants.EQX_ACK;
        reservedSEG = 0;
        this.nSeq = nSeq;
    }
    
    public PacketACK(TEEQXPacket eqxPack, Channel channel, long nSeq, short para)
    {
        this.channel = channel;
        byVersion = eqxPack.eQXPacketHead.byVersion;
        byChannelSN = eqxPack.eQXPacketHead.byChannelSN;
        byProctolType = eqxPack.eQXPacketHead.byProctolType;
        byPacketType = EQXFrameTypeConstants.EQX_ACK;
        reservedSEG = 0;
        this.nSeq = nSeq;
        byPara = para;
    }
    
    private PacketACK()
    {
    }
    
    public void send()
    {
        // Sends through the channel's cm field rather than through channel.sendMessage, which the
        // other packet classes use.
        channel.cm.sendMessage(getEQXPacketHead());
    }
}
