/*
 * Carries one reliable event to a handler as an ASN.1-encoded byte buffer, together with its
 * length, tunnel ID, event state, sender text and sequence data. Content enters either as raw
 * bytes copied by the full constructor or as an FStruct encoded through AsnCoder in setAsnEvent.
 * It leaves by being decoded into a caller-supplied FStruct with getAsnEvent, or as a copy from
 * getPContext. setSender also parses ServiceType.IMAP senders to fill procId and procHandle, which
 * otherwise stay -1.
 */
package com.huawei.commextend.reliableevent;

import com.huawei.commextend.impl.reliableevent.enums.ServiceType;
import com.huawei.commextend.reliableevent.sender.model.IMapSender;
import com.huawei.communicate.util.asn.AsnCoder;

import java.io.Serializable;

import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.LoggerFactory;

/**
 * 
 * <p>
 * 事件上下文
 * </p>
 * 
 */
public class ReliableEventParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**ASN1MSG的实际长度*/
    private int length;
    
    /** ASN1数据包的内容 */
    private byte[] pContext;
    
    private int tunnelID;
    
    /** 
     * eventState  待发布的可靠事件的类型。
            0 正常上报
            1 DM模式下上报 
    */
    private int evtState;
    
    /**
     * 事件的发送者信息
     */
    private String sender = "";

    /**
     * procId and procHandle are set only by setSender; until then they hold -1.
     */
    private int procId = -1;

    private int procHandle = -1;

    /**
     * timestamp, serial and lastSerial have no setters, so they stay -1 unless the full
     * constructor supplies them.
     */
    private long timestamp = -1;
    
    private long serial = -1;
    
    private long lastSerial = -1;
    
    /**
     * Repeats the Java defaults for these four fields. procId, procHandle and the sequence fields
     * keep their -1 initializers, and sender stays "".
     */
    public ReliableEventParam() {
        this.pContext = null;
        this.length = 0;
        this.tunnelID = 0;
        this.evtState = 0;
    }

    /**
     * @param pBuf ASN1数据包
     * @param len 数据长度
     * @param tunnelID 物理通道ID
     * @param evtState 事件状态
     * @param timestamp 时间戳
     * @param serial 序列号
     * @param lastSerial 上一个序列号
     */
    public ReliableEventParam(byte[] pBuf, int len, int tunnelID, int evtState, long timestamp, long serial, long lastSerial) {
        // A null buffer or a zero length leaves pContext null and length 0. Otherwise the first
        // len bytes are copied: a negative len fails when the array is allocated, and a len larger
        // than pBuf.length makes System.arraycopy throw.
        if (null != pBuf && 0 != len) {
            this.length = len;
            this.pContext = new byte[len];
            System.arraycopy(pBuf, 0, this.pContext, 0, len);
        }
        this.timestamp = timestamp;
        this.tunnelID = tunnelID;
        this.evtState = evtState;
        this.serial = serial;
        this.lastSerial = lastSerial;
    }
    
    /**
     * @param event 事件内容
     */
    public ReliableEventParam(FStruct event) {
        // The status code from setAsnEvent is not kept here, so when encoding fails the new object
        // simply has a null pContext and length 0.
        this.setAsnEvent(event);
    }

    /**
     * 設置事件内容
     * @param evt 事件内容
     * @return 错误码
     */
    public int setAsnEvent(FStruct evt) {

        // Any existing content is dropped before encoding, so a failed encode leaves the object
        // empty rather than holding the previous event.
        if (null != this.pContext && 0 < this.pContext.length) {
            this.pContext = null;
            this.length = 0;
        }

        byte[] pBuffer = null;
        try {
            // Encoding errors are logged and turned into a null buffer, so they reach the
            // ERR_ENCODE_ASN1MSG return below instead of propagating to the caller.
            pBuffer = AsnCoder.serialize(evt);
        } 
        catch (FStruException e) {
            LoggerFactory.getLogger(ReliableEventParam.class).error("Encode ASN1MSG Fail.", e);
            pBuffer = null;
        }
        
        // An encoding that produced no bytes is treated as a failure, just like an exception.
        if (null == pBuffer || 0 >= pBuffer.length) {
            return EventConstants.ERR_ENCODE_ASN1MSG;
        }

        int lBufLength = pBuffer.length;
        // The bytes are copied into a fresh array rather than keeping pBuffer; after success,
        // length equals pContext.length.
        this.pContext = new byte[lBufLength];
        System.arraycopy(pBuffer, 0, this.pContext, 0, lBufLength);
        this.length = lBufLength;
        
        return EventConstants.SUCCEED;

    }

    /**
     * 获取事件内容
     * @param evt 事件结构体
     * @return 错误码
     */
    public int getAsnEvent(FStruct evt) {
        // The caller passes an instance of the expected structure and reads the decoded fields
        // from it afterwards; only a status code is returned.
        if (AsnCoder.deserialize(this.pContext, evt)) {
            return EventConstants.SUCCEED;
        }
        else {
            return EventConstants.ERR_DECODE_ASN1MSG;
        }
    }

    /**
     * 获取 数据内容
     * 
     * @return 数据内容
     */
    public byte[] getPContext() {
        // Returns a copy, so changes made by the caller do not reach the stored buffer. Returns
        // null when no content was ever set.
        if (null == pContext) {
            return null;
        }
        byte[] result = new byte[pContext.length];
        System.arraycopy(pContext, 0, result, 0, pContext.length);
        return result;
    }

    /**
     * 设置 发送者信息
     * 
     * @param sender 发送者信息
     */
    public void setSender(String sender) {
        this.sender = sender;
        // Only senders recognized as ServiceType.IMAP are parsed. For any other sender, procId and
        // procHandle keep their earlier values, which is -1 if no IMAP sender was ever set.
        if (ServiceType.IMAP.is(sender)) {
            IMapSender imapSender = new IMapSender();
            imapSender.parse(sender);
            this.procId = imapSender.getProcID();
            this.procHandle = imapSender.getProcHandle();
        }
    }

    /**
     * 获取 接收进程ID
     * 
     * @return 接收进程ID
     */
    public char getProcId() {
        // Narrowing to char keeps the low 16 bits, so the unset value -1 reads back as 65535.
        // getProcHandle behaves the same way.
        return (char)procId;
    }

    /**
     * 获取 接收进程Handle
     * 
     * @return 接收进程Handle
     */
    public char getProcHandle() {
        return (char)procHandle;
    }

    @Override
    public String toString() {
        // Leaves out the buffer contents, timestamp, serial and lastSerial.
        return "ReliableEventParam(length=" + this.getLength() + ", tunnelID=" + this.getTunnelID() + ", evtState="
            + this.getEvtState() + ", sender=" + this.getSender() + ", procId=" + this.getProcId() + ", procHandle="
            + this.getProcHandle() + ")";
    }

    /**
     * 获取长度
     * 
     * @return 长度
     */
    public int getLength() {
        return length;
    }

    /**
     * 获取 物理通道ID
     * 
     * @return 物理通道ID
     */
    public int getTunnelID() {
        return tunnelID;
    }

    /**
     * 获取 待发布的可靠事件的类型，0 正常上报 1 DM模式下上报
     * 
     * @return 待发布的可靠事件的类型，0 正常上报 1 DM模式下上报
     */
    public int getEvtState() {
        return evtState;
    }

    /**
     * 获取 发送者信息
     * 
     * @return 发送者信息
     */
    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSerial() {
        return serial;
    }

    public long getLastSerial() {
        return lastSerial;
    }

}
