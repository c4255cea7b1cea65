package com.huawei.uflight.trapconnector.core;

/**
 * <br>
 * 消息包数据的数据类。包括消息头和消息体数据<br>
 * 完成字节码流中包数据的解析/封装<br>
 *
 */
public class TrapMSGPacket
{
    /**
     * 消息头对象 <br>
     */
    private TrapMSGHead mheader;
    
    /**
     * 消息体内容 <br>
     */
    private byte[] data;
    
    /**
     * 构造一个空的Trap消息 <br>
     */
    public TrapMSGPacket()
    {
        mheader = new TrapMSGHead();
    }
    
    /**
     * 以消息头对象和消息数据为参数构造Trap消息 <br>
     *
     * @param head 消息头对象，不能为空 <br>
     * @param data 消息数据内容，允许为空 <br>
     */
    public TrapMSGPacket(TrapMSGHead head, byte[] data)
    {
        // A null body is passed on as length 0, so the header length becomes 0.
        this(head, data, (data != null) ? data.length : 0);
    }
    
    /**
     * 构造Trap消息 <br>
     * 根据传入的结构化Head对象、待补充的数据内容和长度构造Trap消息<br>
     * @param head 消息头对象，不能为空 <br>
     * @param data 消息数据内容，允许为空 <br>
     * @param len 传入数据的有效长度 <br>
     */
    public TrapMSGPacket(TrapMSGHead head, byte[] data, int len)
    {
        if( null == head )
        {
            throw new IllegalArgumentException("MSGHead is null.");
        }
        
        this.mheader = head;
        
        if ((data != null) && (len > 0))
        {
            // The length is clamped to the array size. For example, len 10 with a 4-byte array
            // gives a body of 4 bytes and a header length of 4.
            int validLen = (len > data.length) ? data.length : len;
            // The constructor overwrites any length already set in the header, so callers'
            // setContentLen before this is replaced.
            this.mheader.setContentLen(validLen); // 刷新消息头中的长度字段
            
            this.data = new byte[validLen];
            System.arraycopy(data, 0, this.data, 0, validLen);
        }
        else
        {
            // 刷新消息头中的长度字段
            this.mheader.setContentLen(0);
            this.data = null;
        }
    }
    
    /**
     * 消息转化为字节码流 <br>
     * 将已有消息头结构和消息内容转化为字节码流，用于网络传输 <br>
     *
     * @return 消息的字节码流 <br>
     */
    public byte[] toByte()
    {
        final int CURR_HEAD_LEN = TrapMSGHead.HEAD_LEN;

        //read msg head  data
        byte[] pktBytes = new byte[CURR_HEAD_LEN+this.mheader.getContentLen()];
        // The buffer is sized from the header length, so a header changed after construction
        // (setMheader or setContentLen) can make the body copy below overflow.
        System.arraycopy(this.mheader.toByte(),0, pktBytes, 0, CURR_HEAD_LEN);
        
        if( null != this.data && this.data.length > 0 )
        {
            System.arraycopy(this.data, 0, pktBytes, CURR_HEAD_LEN, this.data.length);
        }
        
        return pktBytes;
    }
    
    /**
     * 获取消息内容的字节码流 <br>
     * 返回当前Trap消息体内的消息内容 <br>
     * @return 消息内容的字节码流 <br>
     */
    public byte[] getData()
    {
        if (this.data == null)
        {
            return null;
        }
        else
        {
            // A copy is returned so callers cannot change the stored body.
            return this.data.clone();
        }
    }
    
    /**
     * 清除Trap消息体内的消息内容 <br>
     * 即将消息体置空 <br>
     */
    public void clearData()
    {
        // The header length is not reset here, so toByte still sizes the buffer for the old body
        // and pads it with zeros.
        this.data = null;
    }
    
    /**
     * 获取完整Trap消息的长度 <br>
     * 
     * @return 当前Trap消息的字节码流长度 <br>
     */
    public int length()
    {
    	final int CURR_HEAD_LEN = TrapMSGHead.HEAD_LEN;
        if (this.data != null)
        {
            return CURR_HEAD_LEN + this.data.length;
        }
        else
        {
            return CURR_HEAD_LEN;
        }
    }
    
    /**
     * 获取Trap消息命令码 <br>
     * a.空指针校验<br>
     * b.从消息头中获取命令码 <br>
     * 
     * @return 当前Trap消息的命令码 <br>
     */
    public int getCmdCode()
    {
        if (mheader == null)
        {
            // Returns 0 only after setMheader(null); the constructors never leave the header null.
            return 0;
        }
        else
        {
            return mheader.getCmdCode();
        }
    }
    
    /**
     * 获取Trap消息基本信息的字符串,用于日志记录 <br>
     * 
     *@return 当前trap消息的基本信息 <br>
     */
    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer("");
        buf.append(this.mheader.toString());
        buf.append(" dataLength=");
        buf.append((this.data != null) ? this.data.length : 0);
        
        return buf.toString();
    }
    
    /**
     * 获取消头。 <br>
     * @return MSG的头，结构化的数据 <br>
     */
    public TrapMSGHead getMheader()
    {
        return mheader;
    }
    
    /**
     * 设置消息头。 <br>
     * @param mheader 结构化的消息头 <br>
     */
    public void setMheader(TrapMSGHead mheader)
    {
        this.mheader = mheader;
    }
}
