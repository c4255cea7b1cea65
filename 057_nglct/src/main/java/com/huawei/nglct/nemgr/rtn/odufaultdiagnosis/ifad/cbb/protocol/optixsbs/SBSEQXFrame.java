package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.ReversibleEncryt;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.StrCharArrayUtil;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 普通数据下行
 */
public class SBSEQXFrame implements IFrame
{
    private static final int QX_HEAD_LENGTH = 10;

    private static final int MIN_LEN = 38;

    private static short indexNum = -32768;

    private long dest;

    private long src;

    private int cmd;

    private int length;

    private long reserved;

    private String data_string;

    private byte[] data_bytes;

    private Charset msgCharset = Charset.forName("gbk");

    private boolean eventFrameFlag = false;

    // 事务序列号
    private byte[] transactionNumber;

    // 事务序列号(整型)
    private int transactionNumberInt;

    // 序列号
    private long sequenceNumber;

    // 参数类型
    private int paramNumber;

    // 协议类型
    private int protocolNumber;

    // 包类型
    private int packetType = 0x01;

    private int sendTime = 0;

    private Date nextSendTime = Calendar.getInstance().getTime();

    public SBSEQXFrame()
    {
        this.dest = 0;

        this.src = 0;

        this.cmd = 2;
        this.setData("");
    }

    public SBSEQXFrame(long dest, long src, int cmd, long reserved, String data, Charset charset, byte[] transactionNumber, long sequenceNumber,
        int packetType)
    {
        this.msgCharset = charset;
        this.dest = dest;
        this.src = src;
        this.cmd = cmd;
        this.setReserved(reserved);
        this.setData(data);
        this.transactionNumber = transactionNumber;
        this.sequenceNumber = sequenceNumber;
        this.packetType = packetType;
    }

    public SBSEQXFrame(long dest, long src, int cmd, long reserved, String data, char[] pwd, Charset charset) throws CommException
    {
        this.msgCharset = charset;
        this.dest = dest;
        this.src = src;
        this.cmd = cmd;
        this.setReserved(reserved);
        this.setData(data, pwd);
    }

    public SBSEQXFrame(long dest, long src, int cmd, long reserved, byte[] data, int protocolNumber, int packetType, int paramNumber,
        long transactionNumber, int transactionNumberInt, long sequenceNumber)
    {
        this.dest = dest;
        this.src = src;
        this.cmd = cmd;
        this.setReserved(reserved);
        this.setData(data);
        this.protocolNumber = protocolNumber;
        this.packetType = packetType;
        this.paramNumber = paramNumber;
        this.transactionNumber = FrameCommon.num2bytes(transactionNumber, 2);
        this.transactionNumberInt = transactionNumberInt;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Construct method.
     * 
     * @param dataCommand - cmd
     */
    public SBSEQXFrame(String dataCommand)
    {
        this.dest = 0;

        this.src = 0;

        // 广播类型为3
        this.cmd = 3;
        this.setData(dataCommand);
    }

    @Override
    public String getDataString()
    {
        if ((data_string == null) & (data_bytes != null))
        {
            data_string = new String(data_bytes, msgCharset);
        }
        return data_string;
    }

    /**
     * 设置cmd.
     * 
     * @param cmd - cmd
     */
    @Override
    public void setCmd(int cmd)
    {
        this.cmd = cmd;
    }

    @Override
    public void setSrc(long src)
    {
        this.src = src;
    }

    @Override
    public void setDest(long dest)
    {
        this.dest = dest;
    }

    @Override
    public int getLen()
    {
        return this.length;
    }

    private void setLen(int len)
    {
        this.length = len;
    }

    @Override
    public int getCmd()
    {
        return cmd;
    }

    @Override
    public long getSrc()
    {
        return src;
    }

    @Override
    public long getReserved()
    {
        return this.reserved;
    }

    private void setReserved(long reserved)
    {
        this.reserved = reserved;
    }

    @Override
    public long getDest()
    {
        return dest;
    }

    @Override
    public String getDataStringWithCharset(Charset charset)
    {
        if (data_bytes != null)
        {
            data_string = new String(data_bytes, charset);
        }
        return data_string;
    }

    @Override
    public byte[] getDataBytes()
    {
        return data_bytes;
    }

    @Override
    public final void setData(String data)
    {
        if (null != data && data.length() > 0 && data.endsWith("\r\n"))
        {
            data = data.substring(0, data.lastIndexOf("\n"));
            this.data_string = data;
            this.data_bytes = data.getBytes(msgCharset);
            setLen(data_bytes.length + 12);
        }
        else
        {
            this.data_string = "";
            this.data_bytes = null;
            setLen(12);
        }

    }

    @Override
    public final void setData(String data, char[] pwd) throws CommException
    {
        if (data != null && data.length() > 0)
        {
            data_string = data;
            char[] decryptPwd = ReversibleEncryt.decrypt(pwd);
            char[] decryptCmd = StrCharArrayUtil.format(data.toCharArray(), decryptPwd, true);
            Charset cs = Charset.forName("UTF-8");
            CharBuffer cb = CharBuffer.allocate(decryptCmd.length);
            cb.put(decryptCmd);
            cb.flip();
            ByteBuffer bb = cs.encode(cb);
            byte[] decryptCmdByte = bb.array();
            Arrays.fill(decryptCmd, '\u0000');
            data_bytes = Arrays.copyOfRange(decryptCmdByte, bb.position(), bb.limit());
            setLen(data_bytes.length + 12);
            ReversibleEncryt.clearCharArr(decryptCmd);
            StrCharArrayUtil.clearByteArray(decryptCmdByte);
        }
        else
        {
            data_string = "";
            data_bytes = null;
            setLen(0);
        }

    }

    @Override
    public final void setData(byte[] data)
    {
        if (null != data && data.length > 0)
        {
            this.data_bytes = data;
            this.data_string = null;
            setLen(data.length + 12);
        }
        else
        {
            this.data_string = "";
            this.data_bytes = null;
            setLen(12);
        }

    }

    @Override
    public byte[] getBytes()
    {
        // local byte buffer
        byte[] data = new byte[MIN_LEN + getLen() - 12];
        int indexLength = 0;
        System.arraycopy(FrameCommon.num2bytes(dest, 4), 0, data, indexLength, 4);
        indexLength += 4;

        System.arraycopy(FrameCommon.num2bytes(src, 4), 0, data, indexLength, 4);
        indexLength += 4;
        System.arraycopy(FrameCommon.num2bytes(cmd, 2), 0, data, indexLength, 2);
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes((QX_HEAD_LENGTH + length), 2), 0, data, indexLength, 2);
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes(reserved, 4), 0, data, indexLength, 4);
        indexLength += 4;
        System.arraycopy(FrameCommon.num2bytes(128, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(48, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(indexNumber(), 2), 0, data, indexLength, 2);
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes(0, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(1, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(getQxDataLength(), 2), 0, data, indexLength, 2);
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes(0, 2), 0, data, indexLength, 2); // 源sessionId
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes(1, 1), 0, data, indexLength, 1); // 协议类型
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(5, 1), 0, data, indexLength, 1); // 参数类型
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(packetType, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(FrameCommon.num2bytes(0, 1), 0, data, indexLength, 1);
        indexLength += 1;
        System.arraycopy(transactionNumber, 0, data, indexLength, 2);
        indexLength += 2;
        System.arraycopy(FrameCommon.num2bytes(0, 2), 0, data, indexLength, 1);
        indexLength += 2;
        // 序列号
        System.arraycopy(FrameCommon.num2bytes(sequenceNumber, 4), 0, data, indexLength, 4);
        indexLength += 4;

        if (length - 12 > 0)
        {
            System.arraycopy(data_bytes, 0, data, indexLength, length - 12);
        }
        return data;
    }

    /**
     * 获取QX下行数据包长度（包含section头）
     * 
     * @return QX下行数据包长度
     */
    private long getQxDataLength()
    {
        return length;
    }

    @Override
    public void getHeadByte(byte[] data, int tempLen)
    {
        int lengthindex = 0;
        System.arraycopy(FrameCommon.num2bytes(dest, 4), 0, data, lengthindex, 4);
        lengthindex += 4;
        System.arraycopy(FrameCommon.num2bytes(src, 4), 0, data, lengthindex, 4);
        lengthindex += 4;
        System.arraycopy(FrameCommon.num2bytes(cmd, 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(tempLen, 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(reserved, 4), 0, data, lengthindex, 4);
        lengthindex += 4;
        System.arraycopy(FrameCommon.num2bytes(128, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(48, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(indexNumber(), 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(0, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(1, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(getQxDataLength(), 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(0, 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(1, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(5, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(packetType, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(FrameCommon.num2bytes(0, 1), 0, data, lengthindex, 1);
        lengthindex += 1;
        System.arraycopy(transactionNumber, 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(1, 2), 0, data, lengthindex, 2);
        lengthindex += 2;
        System.arraycopy(FrameCommon.num2bytes(sequenceNumber, 4), 0, data, lengthindex, 4);
    }

    @Override
    public String toString()
    {
        return String.format("<Frame: src=0x%08x, dst=0x%08x, len=%d, cmd=0x%04x>", src, dest, length - 12, cmd);
    }

    private long indexNumber()
    {
        synchronized (SBSEQXFrame.class)
        {
            if (this.indexNum >= 32767)
            {
                this.indexNum = -32768;
            }

            return indexNum++;
        }
    }

    @Override
    public void setCharset(Charset charset)
    {
        msgCharset = charset;
    }

    @Override
    public Charset getCharset()
    {
        return this.msgCharset;
    }

    @Override
    public boolean isEventFrameFlag()
    {
        return eventFrameFlag;
    }

    @Override
    public void setEventFrameFlag(boolean eventFrameFlag)
    {
        this.eventFrameFlag = eventFrameFlag;
    }

    @Override
    public void clearDataBytes()
    {
        Arrays.fill(this.data_bytes, (byte) 0);
    }

    @Override
    public int getMinLen()
    {
        return MIN_LEN;
    }

    public int getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(int sendTime)
    {
        this.sendTime = sendTime;
    }

    public Date getNextSendTime()
    {
        return this.nextSendTime;
    }

    public void setNextSendTime(Date nextSendTime)
    {
        this.nextSendTime = nextSendTime;
    }

    public int getPacketType()
    {
        return packetType;
    }

    public void setPacketType(int packetType)
    {
        this.packetType = packetType;
    }

    public long getSequenceNumber()
    {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public byte[] getTransactionNumber()
    {
        return transactionNumber;
    }

    public void setTransactionNumber(byte[] transactionNumber)
    {
        this.transactionNumber = transactionNumber;
    }

    public int getParamNumber()
    {
        return paramNumber;
    }

    public void setParamNumber(int paramNumber)
    {
        this.paramNumber = paramNumber;
    }

    public int getProtocolNumber()
    {
        return protocolNumber;
    }

    public void setProtocolNumber(int protocolNumber)
    {
        this.protocolNumber = protocolNumber;
    }

    public int getTransactionNumberInt()
    {
        return transactionNumberInt;
    }

    public void setTransactionNumberInt(int transactionNumberInt)
    {
        this.transactionNumberInt = transactionNumberInt;
    }

}
