/*
 * Parses a received EQX frame into its header and the payload that follows. readFromStream fills
 * eQXPacketHead from the first 12 bytes and copies any remaining bytes into m_BufVec.
 */
package com.huawei.uflight.qxprotocol.eqx.packets;

import org.slf4j.LoggerFactory;

/**
 * 当受到报文时，对报文首部进行解析
 * 
 * 
 */
public class TEEQXPacket
{
    public TEEQXPacketHead eQXPacketHead = new TEEQXPacketHead();

    /**
     * Starts as an empty array, so a header-only frame leaves a zero-length payload rather than
     * null.
     */
    public byte [] m_BufVec = new byte [0];

    public TEEQXPacket()
    {
    }

    public int readFromStream(byte [] bufVec)
    {
        // Null or too-short input returns -1 before the header parser runs, so the parser's own 0
        // for empty input is never reached from here.
        if (null == bufVec || bufVec.length < TEEQXPacketHead.getTypeSize())
        {
            LoggerFactory.getLogger(getClass ()).debug("TEEQXPacket readFromStream: packet shorter than head");
            return -1;
        }

        int ret = eQXPacketHead.readFromStream(bufVec);

        if (0 != ret)
        {
            return ret;
        }

        if (bufVec.length == TEEQXPacketHead.getTypeSize())
        {
            LoggerFactory.getLogger(getClass ()).debug("TEEQXPacket readFromStream: no data");
            return 0;
        }

        // A 20-byte buffer, for example, yields an 8-byte payload copied from index 12.
        m_BufVec = new byte [bufVec.length - TEEQXPacketHead.getTypeSize()];
        System.arraycopy(bufVec,
                TEEQXPacketHead.getTypeSize(),
                m_BufVec,
                0,
                bufVec.length - TEEQXPacketHead.getTypeSize());

        return 0;
    }
}
