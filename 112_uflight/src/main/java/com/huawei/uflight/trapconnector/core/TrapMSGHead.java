/*
 * Holds the nine int fields of a fixed 36-byte message header and converts between them and bytes.
 * toByte writes the fields in a fixed order: content length, sender process, receiver process,
 * priority, command code, message type, message ID, trap receiver ID, sender IP. fromByte reads
 * them back in the same order. The two directions match only if CommUtil.intToBytes yields 4 bytes
 * and CommUtil.bytesToInt reverses it, since the byte order of each field is set there. Unset
 * fields keep their defaults: priority 2, message type 1, everything else 0.
 */
package com.huawei.uflight.trapconnector.core;

import java.nio.charset.StandardCharsets;

/**
 * MSG头数据的数据类<br>
 * 完成字节码流中头数据的解析/封装<br>
 *
 */
public class TrapMSGHead
{
    /**
     * MSGHead fixed length: 9 fields of 4 bytes
     */
    public static final int HEAD_LEN = 36;
    
    // ----------start MsgHead fields address define section----------//
    
    /**
     * 消息体内容的长度
     */
    private int contentLength = 0;
    
    /**
     * 消息的来源进程ID
     */
    private int sendProcID = 0;
    
    /**
     * 消息的目的进程ID
     */
    private int recvProcID = 0;
    
    /**
     * 消息的优先级
     */
    private int priority = 2;
    
    /**
     * 命令码
     */
    private int cmdCode = 0;
    
    /**
     * 消息类型
     */
    private int msgType = 1;
    
    /**
     * 消息序列编号
     */
    private int msgID = 0;
    
    /**
     * Trap消息的接收者ID
     */
    private int trapRecvID = 0;
    
    /**
     * 发送端节点IP
     */
    private int sendIP = 0;
    
    // 属性公用方法，仅用于组包和解析
    
    /**
     * trap消息头转换为字节码流
     * 
     *@return trap消息头的字节码流
     */
    protected byte[] toByte()
    {
        // 转换为消息Head的字节码流
        byte[] data = new byte[HEAD_LEN];
        // curIndex moves forward by the length of each encoded chunk. With 4-byte ints, field k
        // starts at offset 4k, so msgID sits at bytes 24 to 27 and sendIP at 32 to 35, ending
        // exactly at HEAD_LEN. A longer chunk would make a later arraycopy run past the 36-byte
        // array.
        int curIndex = 0;
        byte[] bytes = null;
        
        bytes = CommUtil.intToBytes(this.contentLength);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.sendProcID);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.recvProcID);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.priority);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.cmdCode);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.msgType);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.msgID);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        bytes = CommUtil.intToBytes(this.trapRecvID);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        curIndex += bytes.length;
        
        // This is the last field, so curIndex is not advanced after it.
        bytes = CommUtil.intToBytes(this.sendIP);
        System.arraycopy(bytes, 0, data, curIndex, bytes.length);
        
        return data;
    }
    
    /**
     * 将字节码流中的数据解析为MSG头
     * @param data 待解析的字节码流
     * @throws IllegalArgumentException 当入参data的长度不合法时抛出
     */
    protected void fromByte(byte[] data) throws IllegalArgumentException
    {
        // Only a too-short array is rejected. A longer one, such as a whole packet with a body
        // after the header, is accepted, and only its first 36 bytes are read.
        if (data.length < HEAD_LEN)
        {
            // The short input is decoded as UTF-8 text for the message, so binary header bytes may
            // print unreadably.
            throw new IllegalArgumentException("invalid length of MSG:"
                    + new String(data, StandardCharsets.UTF_8));
        }
        
        int curIndex = 0;
        // One 4-byte scratch buffer is reused for every field. This works because each value is
        // converted to an int before the next copy overwrites the buffer.
        byte[] bytes = new byte[4];
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        // contentLength is taken from the wire as is and is not checked here against the data that
        // follows.
        this.contentLength = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.sendProcID = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.recvProcID = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.priority = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.cmdCode = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.msgType = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.msgID = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        curIndex += bytes.length;
        this.trapRecvID = CommUtil.bytesToInt(bytes);
        
        System.arraycopy(data, curIndex, bytes, 0, bytes.length);
        // This is the final field at offset 32, so no index update follows.
        this.sendIP = CommUtil.bytesToInt(bytes);
    }
    
    /**
     * 构造用于记录日志的消息头基本信息
     * @return 消息头的信息
     */
    @Override
    public String toString()
    {
       // The log text uses abbreviated keys in an order that differs from the wire layout and
       // leaves out sendIP.
       StringBuilder strMsgInfo = new StringBuilder();
        
        strMsgInfo.append(" SPID=").append(this.sendProcID);
        strMsgInfo.append(" RPID=").append(this.recvProcID);
        strMsgInfo.append(" TRID=").append(this.trapRecvID);
        strMsgInfo.append(" MType=").append(this.msgType);
        strMsgInfo.append(" MCmdCode=").append(this.cmdCode);
        strMsgInfo.append(" MLength=").append(this.contentLength);
        strMsgInfo.append(" MPry=").append(this.priority);
        strMsgInfo.append(" MsgID=").append(this.msgID);
        
        return strMsgInfo.toString();
    }
    
    // 属性内部访问（成员）方法
    
    /**
     * @return contentLength
     */
    public int getContentLen()
    {
        return contentLength;
    }
    
    /**
     * @param len 消息内容长度
     */
    public void setContentLen(int len)
    {
        // TrapMSGPacket's constructors overwrite this value with the length of the body they
        // actually copy (0 when there is none). So a value set before building a packet does not
        // survive.
        this.contentLength = len;
    }
    
    /**
     * @return sendProcID
     */
    public int getSendProcID()
    {
        return this.sendProcID;
    }
    
    /**
     * @param sendProcID 消息来源进程ID
     */
    public void setSendProcID(int sendProcID)
    {
        this.sendProcID = sendProcID;
    }
    
    /**
     * @return recvProcID
     */
    public int getRecvProcID()
    {
        return this.recvProcID;
    }
    
    /**
     * @param recvProcID 消息目的进程ID
     */
    public void setRecvProcID(int recvProcID)
    {
        this.recvProcID = recvProcID;
    }
    
    /**
     * @return priority
     */
    public int getPriority()
    {
        return this.priority;
    }
    
    /**
     * @param priority 消息优先级
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }
    
    /**
     * @return cmdCode
     */
    public int getCmdCode()
    {
        return this.cmdCode;
    }
    
    /**
     * @param cmdCode 命令码
     */
    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }
    
    /**
     * @return msgType
     */
    public int getMsgType()
    {
        return this.msgType;
    }
    
    /**
     * @param msgType 消息类型
     */
    public void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }
    
    /**
     * @return msgID
     */
    public int getMsgID()
    {
        return this.msgID;
    }
    
    /**
     * @param msgID 消息序列编号
     */
    public void setMsgID(int msgID)
    {
        // TrapCommHandle registers reply listeners with the dispatcher under this ID, so a reply
        // is matched to its request by this number.
        this.msgID = msgID;
    }
    
    /**
     * @return trapRecvID
     */
    public int getTrapRecvID()
    {
        return this.trapRecvID;
    }
    
    /**
     * @param trapRecvID 消息回报目的ID
     */
    public void setTrapRecvID(int trapRecvID)
    {
        // TrapCommHandle sends 1 here for register and reload requests, and the server ID from its
        // TrapReceiverInfo for handshakes.
        this.trapRecvID = trapRecvID;
    }
    
    /**
     * @return sendIP
     */
    public int getSendIP()
    {
        return this.sendIP;
    }
    
    /**
     * @param sendIP 消息发送端IP
     */
    public void setSendIP(int sendIP)
    {
        this.sendIP = sendIP;
    }
}
