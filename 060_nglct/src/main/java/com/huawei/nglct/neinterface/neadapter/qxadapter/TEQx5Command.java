/*
 * Holds one command: its key, ack mode and exec result, a parameter buffer assembled through
 * setData, and a result buffer filled by setResultData. The result buffer is read back through the
 * getResultData overloads and getByte/getWord/getDword. The ack mode's 0x2000 bit decides whether
 * the command is final. isReportCommand classifies command keys by numeric range.
 */
package com.huawei.nglct.neinterface.neadapter.qxadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.TECommand;

/**
 * Qx5命令
 */

public class TEQx5Command extends TECommand
{
    /**
     * Updated as a side effect of getParaSize; it stays 0 until that method runs.
     */
    int paraLen = 0;

    private int m_usCommandKey;

    private int m_usAckMode;

    private int m_nExecResult;

    private byte[] m_BufVec;

    private byte[] m_BufResultVec;

    public TEQx5Command()
    {
    }

    /**
     * The ack mode starts at 32768 (0x8000), so isCommandEnd is true by default. Keys 1 and 2 are
     * not stored. Example: new TEQx5Command(2).getCommandKey() returns 0.
     */
    public TEQx5Command(int commandKey)
    {
        super();
        this.m_usAckMode = 32768;
        if (commandKey != 2)
        {
            if (commandKey != 1)
            {
                this.m_usCommandKey = commandKey;
            }
        }
        this.m_nExecResult = 0;
    }

    /**
     * Qx5指令是否为结束指令
     *
     * @return boolean Qx5指令是否为结束指令值
     */
    public boolean isCommandEnd()
    {
        // Example: ack mode 0x8000 & 0x2000 = 0, so this returns true; with ack mode 0xA000 the
        // bit is set, so it returns false.
        if (0 == (m_usAckMode & 0x2000))
        {
            return true;
        }
        return false;
    }

    /**
     * 获得Qx5命令的参数长度
     *
     * @return int Qx5命令的参数长度
     */
    public int getParaSize()
    {
        if (null == this.m_BufVec)
        {
            TELogFactory.getNEAdapterLogger().info(
                    "TEQx5Command: Command ParaLen is 0");
            paraLen = 0;
            return paraLen;
        }
        else
        {
            paraLen = this.m_BufVec.length;
        }
        return paraLen;
    }

    /**
     * 获得Qx5命令相关的数据
     *
     * @return byte[] Qx5命令相关的数据
     */
    public byte[] getPara()
    {
        return this.m_BufVec;
    }

    /**
     * 根据偏移和长度值从给定的Qx5命令参数中获得相应的参数数组，返回的这个参数数组中包含有要获得的所有数据
     *
     * @param nOffset
     *            获得参数数据时的偏移值
     * @param nLength
     *            获得参数数据时的长度值
     * @return byte[] 参数数组
     */
    public byte[] getData(int nOffset, int nLength)
    {
        int nSize = this.m_BufVec.length;
        byte[] buffer = null;
        // Returns null when nOffset is at or past the end. The array is sized to all bytes after
        // nOffset, but only min(nLength, remaining) bytes are copied. Example: 10-byte buffer,
        // offset 4, length 3 gives 6 bytes, and the last 3 are zero.
        if (nSize - nOffset > 0)
        {
            buffer = new byte[nSize - nOffset];
            nLength = nSize - nOffset >= nLength ? nLength : nSize - nOffset;
            System.arraycopy(this.m_BufVec, nOffset, buffer, 0, nLength);
            return buffer;
        }
        else
        {
            return buffer;
        }
    }

    /**
     * 根据偏移和长度值从Qx5命令返回数据中获得相应的<br>
     * 数组
     *
     * @param nOffset
     *            获得数据时的偏移值
     * @param nLength
     *            获得数据时的长度值
     * @return byte[] 返回数据
     */
    public byte[] getResultData(int nOffset, int nLength)
    {
        if ((null == this.m_BufResultVec) || (this.m_BufResultVec.length == 0))
        {
            TELogFactory.getNEAdapterLogger().info(
                    "TEQx5Command: no data for the QX5 command.");
            return null;
        }
        else
        {
            int nSize = this.m_BufResultVec.length;
            byte[] buffer = null;
            // The returned array is exactly nLength long and is copied from nOffset. Only the
            // start offset is compared with the size here.
            if (nOffset < nSize)
            {
                buffer = new byte[nLength];
                System.arraycopy(this.m_BufResultVec, nOffset, buffer, 0,
                        nLength);
                return buffer;
            }
            else
            {
                return buffer;
            }
        }
    }

    /**
     * 根据偏移值从Qx5命令返回数据中获得从该偏移开始的<br>
     * 所有数据
     *
     * @param nOffset
     *            获得数据时的偏移值
     * @return byte[] 返回数据
     */
    public byte[] getResultData(int nOffset)
    {

        if ((null == this.m_BufResultVec)
                || (this.m_BufResultVec.length == 0))
        {
            TELogFactory.getNEAdapterLogger().info(
                    "TEQx5Command: no data for the QX5 command.");
            return null;
        }
        else
        {
            int nSize = this.m_BufResultVec.length;
            byte[] buffer = null;
            // Copies the whole tail. Example: 8 result bytes with offset 3 returns 5 bytes.
            if (nOffset < nSize)
            {
                buffer = new byte[nSize - nOffset];
                System.arraycopy(this.m_BufResultVec, nOffset, buffer, 0, nSize
                        - nOffset);
                return buffer;
            }
            else
            {
                return buffer;
            }
        }
    }


    /**
     * 为Qx5命令设置参数。
     *
     * @param nOffset
     *            组装命令包数据时的偏移值
     * @param nLength
     *            长度值
     * @param buffer
     *            buffer 需要被设置的命令命令参数
     * @param preFill
     *            为true时将参数放到参数缓冲区末尾，否则放到偏移处
     */
    public void setData(int nOffset, int nLength, byte[] buffer, boolean preFill)
    {
        byte[] tmpBuffer = null;
        if (nLength <= 0)
        {
            TELogFactory.getNEAdapterLogger().info(
                    "TEQx5Command: no data for the QX5 command.");
        }
        else
        {
            // An empty buffer is first sized to nOffset + nLength. Example: setData(4, 2, b,
            // false) on an empty command gives 6 bytes, with b in bytes 4 and 5.
            if ((null == this.m_BufVec) || (this.m_BufVec.length == 0))
            {
                this.m_BufVec = new byte[nOffset + nLength];
            }
            if ((nOffset + nLength) > this.m_BufVec.length)
            {
                // The old contents are saved before the buffer is replaced with a larger one, and
                // copied back before the new data is written.
                tmpBuffer = new byte[this.m_BufVec.length];
                System.arraycopy(this.m_BufVec, 0, tmpBuffer, 0,
                        this.m_BufVec.length);
                this.m_BufVec = new byte[nOffset + nLength];
            }
            // tmpBuffer is set only when the buffer has just grown, so this restores the old bytes
            // to the front of the larger array.
            if ((null != tmpBuffer) && (tmpBuffer.length < this.m_BufVec.length))
            {
                System.arraycopy(tmpBuffer, 0, this.m_BufVec, 0,
                        tmpBuffer.length);
            }
            // The copy length is buffer.length, not nLength. With preFill the bytes are
            // right-aligned to the buffer's end whatever nOffset is. Example: a 6-byte buffer and
            // a 2-byte argument fill bytes 4 and 5.
            if (preFill)
            {
                System
                        .arraycopy(buffer, 0, this.m_BufVec, this.m_BufVec.length
                                - buffer.length, buffer.length);
            }
            else
            {
                System.arraycopy(buffer, 0, this.m_BufVec, nOffset,
                        buffer.length);
            }

        }
    }

    /**
     * 为Qx5命令设置返回数据。
     *
     * @param nOffset
     *            在源数据中的偏移值
     * @param nLength
     *            长度值
     * @param buffer
     *            源数据
     */
    public void setResultData(int nOffset, int nLength, byte[] buffer)
    {
        if (nLength <= 0)
        {
            TELogFactory.getNEAdapterLogger()
                    .info("TEQx5Command setResultData: " + "Qx5命令返回数据无");
        }
        else
        {
            // The result buffer is allocated when empty or shorter than the new length.
            if ((null == this.m_BufResultVec) || (this.m_BufResultVec.length < nLength))
            {
                this.m_BufResultVec = new byte[nLength];
            }
            System.arraycopy(buffer, nOffset, this.m_BufResultVec, 0, nLength);
        }
    }

    /**
     * 判断一个查询命令是否为对象的上报类型
     *
     * @param usCmdKey
     *            命令关键字
     * @return boolean 是否为命令关键字为上报类型
     */
    public static boolean isReportCommand(int usCmdKey)
    {
        // The accepted ranges are 28416–28671 (0x6F00–0x6FFF) and 16384–24575 (0x4000–0x5FFF).
        // Example: 0x6F10 returns true, and 0x6000 returns false.
        if (((usCmdKey >= 28416)
                && (usCmdKey <= 28671))
                || ((usCmdKey >= 16384)
                    && (usCmdKey <= 24575)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 获取该命令返回数据中nOffset偏移对应的一个字节长度的数据
     *
     * @param nOffset
     *            在返回数据数组中的偏移值
     * @return byte[] 该命令返回数据中nOffset偏移对应的一个字节长度的数组
     */
    public byte[] getByte(int nOffset)
    {
        // Returns null when there is no result data or nOffset is at or past its end.
        if ((null != this.m_BufResultVec)
                && (nOffset < this.m_BufResultVec.length))
        {
            byte[] m_byte = new byte[1];
            m_byte[0] = m_BufResultVec[nOffset];
            return m_byte;
        }
        else
        {
            TELogFactory.getNEAdapterLogger()
                    .info("TEQx5Command::GetByte, Msg from ne error! \n");
            return null;
        }
    }

    /**
     * 获取该命令返回数据中nOffset偏移对应的两个字节长度的数据
     *
     * @param nOffset
     *            在返回数据数组中的偏移值
     * @return byte[] 该命令返回数据中nOffset偏移对应的两个字节长度的数组
     */
    public byte[] getWord(int nOffset)
    {
        // Copies two bytes from nOffset in buffer order without combining them into a number. Only
        // nOffset itself is compared with the length.
        if ((null != this.m_BufResultVec)
                && (nOffset < this.m_BufResultVec.length))
        {
            byte[] m_byte = new byte[2];
            int length = m_byte.length;
            for (int i = 0; i < length; i++)
            {
                m_byte[i] = m_BufResultVec[(nOffset + i)];
            }
            return m_byte;
        }
        else
        {
            TELogFactory.getNEAdapterLogger()
                    .info("TEQx5Command::GetWord, Msg from ne error! \n");
            return null;
        }
    }

    /**
     * 获取该命令返回数据中nOffset偏移对应的四个字节长度的数据
     *
     * @param nOffset
     *            在返回数据数组中的偏移值
     * @return byte[] 该命令返回数据中nOffset偏移对应的四个字节长度的数组
     */
    public byte[] getDword(int nOffset)
    {
        // Same as getWord but copies four bytes starting at nOffset.
        if ((null != this.m_BufResultVec)
                && (nOffset < this.m_BufResultVec.length))
        {
            byte[] m_byte = new byte[4];
            int length = m_byte.length;
            for (int i = 0; i < length; i++)
            {
                m_byte[i] = m_BufResultVec[(nOffset + i)];
            }
            return m_byte;
        }
        else
        {
            TELogFactory.getNEAdapterLogger()
                    .info("TEQx5Command::GetWord, Msg from ne error! \n");
            return null;
        }
    }

    public int getCommandKey()
    {
        return m_usCommandKey;
    }

    public void setCommandKey(int usCmd)
    {
        m_usCommandKey = usCmd;
    }

    public int getAckMode()
    {
        return m_usAckMode;
    }

    public void setAckMode(int usAckMode)
    {
        m_usAckMode = usAckMode;
    }

    public int getExecResult()
    {
        return m_nExecResult;
    }

    public void setExecResult(int nResult)
    {
        m_nExecResult = nResult;
    }

    public int getCommandSize()
    {
        return 16;
    }

    public int getQx5CommandSize()
    {
        return 12;
    }

    @Override
    public String toString()
    {
        // Only the key and exec result are printed. The ack mode and both buffers are left out.
        StringBuffer cmdString = new StringBuffer();
        cmdString.append("CMD: ");
        cmdString.append(this.m_usCommandKey);
        cmdString.append(", EXEResult:");
        cmdString.append(this.m_nExecResult);

        return cmdString.toString();
    }
}
