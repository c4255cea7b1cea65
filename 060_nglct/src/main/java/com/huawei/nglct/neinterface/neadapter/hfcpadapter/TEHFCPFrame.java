/*
 * Parses a received frame by decoding the header first and then copying the body out of the bytes
 * that follow it.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public class TEHFCPFrame
{
    //log
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();

    /** 帧头 **/
    private TEHFCPFrameHead m_FrameHead = new TEHFCPFrameHead();

    /** 帧数据内容 **/
    private byte[] m_BufVec;

    /**
     * Returns the header's error code unchanged, -3 when the length is negative or the buffer is
     * shorter than 32 plus that length, else 0. A 40-byte buffer with data length 8 passes (32 + 8
     * = 40) and bytes 32 to 39 become the body. The long casts keep that sum from overflowing. A
     * null or empty buffer passes the header step, and with a fresh header it yields an empty
     * body.
     */
    public int readFromStream(byte[] bufVec)
    {
        int ret = getM_FrameHead().readFromStream(bufVec);
        if (ret != 0)
        {
            return ret;
        }

        if (getM_FrameHead().getUDataLen() == 0)
        {
            m_BufVec = new byte[0];
            log.info("TEHFCPFrame readFromStream: no data");
            return 0;
        }

        int dataLen = getM_FrameHead().getUDataLen();
        if ((dataLen < 0) || ((long) bufVec.length < (long) getM_FrameHead().getTypeSize() + dataLen))
        {
            log.info("TEHFCPFrame readFromStream: data not enough long ! \n");
            return -3;
        }

        setM_BufVec(new byte[getM_FrameHead().getUDataLen()]);

        System.arraycopy(bufVec, getM_FrameHead().getTypeSize(), m_BufVec, 0, getM_FrameHead().getUDataLen());

        return 0;

    }

    public byte[] getM_BufVec()
    {
        return m_BufVec;
    }

    public void setM_BufVec(byte[] bufVec)
    {
        this.m_BufVec = bufVec;
    }

    public TEHFCPFrameHead getM_FrameHead()
    {
        return m_FrameHead;
    }

    public void setM_FrameHead(TEHFCPFrameHead frameHead)
    {
        this.m_FrameHead = frameHead;
    }

}
