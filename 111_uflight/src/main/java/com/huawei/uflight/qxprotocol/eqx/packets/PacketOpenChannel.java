/*
 * Holds a channel ID and encodes it as a one-byte payload with the ssh2 TypesWriter.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import com.trilead.ssh2.packets.TypesWriter;

public class PacketOpenChannel
{
    int channelID;
    
    public byte [] getPayload()
    {
        TypesWriter tw = new TypesWriter();

        tw.writeByte(channelID);

        return tw.getBytes();
    }

    public PacketOpenChannel(int channelID)
    {
        this.channelID = channelID;
    }
}
