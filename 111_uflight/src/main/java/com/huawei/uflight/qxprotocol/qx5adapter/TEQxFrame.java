/*
 * Splits one received frame into its TEQxFrameHead and the payload bytes that follow it.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import org.slf4j.LoggerFactory;

public class TEQxFrame
{
    
    public TEQxFrameHead m_FrameHead = new TEQxFrameHead();

    public byte[] m_BufVec = new byte[0];

    /**
     * Returns the head's error code unchanged. A zero data length succeeds and leaves an empty
     * payload. A buffer shorter than the head size plus the data length returns -3. Otherwise
     * copies nDataLen bytes starting right after the head into m_BufVec.
     */
    public int readFromStream(byte[] bufVec)
    {
        int ret = 0;

        ret = this.m_FrameHead.readFromStream(bufVec);

        if (ret != 0)
        {
            return ret;
        }
        // head 中数据长度为0
        if (this.m_FrameHead.nDataLen == 0)
        {
            LoggerFactory.getLogger(this.getClass()).info("TEQxFrame readFromStream: no data");
            return 0;
        }
        // 确保接受的数据不少于 帧头长度 + m_FrameHead.nDataLen
        if (bufVec.length < this.m_FrameHead.getTypeSize() + this.m_FrameHead.nDataLen)
        {
            LoggerFactory.getLogger(this.getClass())
                    .info("TEQxFrame readFromStream: data not enough long ! " + System.lineSeparator());
            return -3;
        }
        // 帧头之后的内容拷贝到m_BufVec
        this.m_BufVec = new byte[this.m_FrameHead.nDataLen];
        System.arraycopy(bufVec, this.m_FrameHead.getTypeSize(), this.m_BufVec, 0, this.m_FrameHead.nDataLen);

        return 0;
    }
}
