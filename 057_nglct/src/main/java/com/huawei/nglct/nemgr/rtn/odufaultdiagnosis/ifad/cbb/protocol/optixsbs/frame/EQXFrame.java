/*
 * Converts an EQX frame to and from bytes, and holds its fields. A QX frame head comes first, then
 * a 12-byte EQX header, then an optional payload. The head's length field counts the EQX header
 * plus the payload, and every data setter keeps that field in step with the payload.
 * readFromStream validates the lengths, then reads the fields in the same order that getBytes
 * writes them. Payload text is converted with GBK.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.frame;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.FrameCommon;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils.QXIOStreamConvertor;

import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EQXFrame {
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(EQXFrame.class);


    /**
     * 12 = version, protocol type, message type and parameter at 1 byte each, plus transaction
     * number and reserved at 2 each, plus sync number at 4; getBytes writes exactly these widths.
     */
    private static final int EQX_HEAD_LENGTH = 12;

    /**
     * QX帧头
     */
    private QXFrameHead frameHead = new QXFrameHead();


    /**
     * EQX协议版本号
     */
    private int eqxVersionNum;

    /**
     * 协议类型
     */
    private int eqxProtocolType = EQXFrameConstant.DEFAULT_PROTOCOL_TYPE;

    /**
     * 标识消息类型
     */
    private int eqxMessageType = EQXFrameConstant.EQX_MESSAGETYPE_SYN;

    /**
     * 参数
     */
    private int eqxParameter;

    /**
     * 事务编号
     */
    private int eqxTransactionNum;

    /**
     * 保留
     */
    private int eqxReserved;

    /**
     * 同步号
     */
    private long eqxSynNum;

    /**
     * 字符串形式的数据内容
     */
    private String dataString;


    /**
     * 数据内容
     */
    private byte[] dataBytes;
    /**
     * 编码格式 gbk
     */
    private Charset msgCharset = Charset.forName("gbk");

    /**
     * 构造函数
     */
    public EQXFrame() {
        /* 初始化域 */
        eqxVersionNum = EQXFrameConstant.DEFAULT_VERSION;
        // These assignments run only in the no-argument constructor. Here the message type DATA
        // replaces the field initializer's SYN. The byte[] constructor keeps the initializer
        // values until readFromStream overwrites them.
        eqxProtocolType = EQXFrameConstant.DEFAULT_PROTOCOL_TYPE;
        eqxMessageType = EQXFrameConstant.EQX_MESSAGETYPE_DATA;
        eqxParameter = 0;
        eqxTransactionNum = 0;
        eqxReserved = 0;
        eqxSynNum = 1L;
        /* 初始化数据区域 */
        setData("");//初始化数据内容为空
    }

    /**
     * 构造函数
     *
     * @param bufvec :
     * @throws CommException :
     */
    public EQXFrame(byte[] bufvec) throws CommException {
        /* 构造帧从数据流中读取数据 */
        this.readFromStream(bufvec);
    }

    /**
     * 从数据流中解析EQX帧
     *
     * @param bufvec :
     * @throws CommException :
     */
    public final void readFromStream(byte[] bufvec) throws CommException {
        // The smallest frame accepted is the QX head plus the 12-byte EQX header. Shorter or null
        // input throws CommException and leaves an empty payload array.
        if (null == bufvec || bufvec.length < this.getTypeSize()) {
            this.dataBytes = new byte[0];
            logger.info("TEHFCPFrame readFromStream: no data");
            throw new CommException(1, "aaaaa");
        }

        /* 读帧头 */
        this.frameHead.readFromStream(bufvec);

        /* 帧的数据长度 不合法 */
        if (frameHead.getDatalength() < EQX_HEAD_LENGTH) {
            this.dataBytes = new byte[0];
            logger.info("TEHFCPFrame readFromStream: no data");
            throw new CommException(1, "aaaaa");
        }

        /* bufvec数组长度不合法 */
        if (frameHead.getDatalength() + 10 > bufvec.length) {
            this.dataBytes = new byte[0];
            logger.info("TEHFCPFrame readFromStream: no data");
            throw new CommException(1, "aaaaa");
        }

        // EQX fields start right after the QX head, and each read moves indexLength past the bytes
        // it consumed.
        int indexLength = frameHead.getTypeSize();
        /*  EQX协议版本号 */
        this.setEqxVersionNum(QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength++]));


        /*  协议类型 */
        this.setEqxProtocolType(QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength++]));

        /*  消息类型 */
        this.setEqxMessageType(QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength++]));

        /*  参数 */
        this.setEqxParameter(QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength++]));


        /*  事务编号 */
        this.setEqxTransactionNum(QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength));
        indexLength += EQXFrameConstant.THRANS_SIZET;

        /*  保留为 */
        this.setEqxReserved(QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength));
        indexLength += EQXFrameConstant.THRANS_SIZET;

        /*  同步号 */
        this.setEqxSynNum(QXIOStreamConvertor.readUnsignedInt(bufvec, indexLength));
        indexLength += EQXFrameConstant.THRANS_SIZE;

        /* 读取数据 */
        if (frameHead.getDatalength() - EQX_HEAD_LENGTH > 0) {
            // 除去帧头的数据
            byte[] tempByte = new byte[frameHead.getDatalength() - EQX_HEAD_LENGTH];
            System.arraycopy(bufvec, indexLength, tempByte, 0, (frameHead.getDatalength() - EQX_HEAD_LENGTH));

            /* 设置数据区域中的数据 */
            this.setData(tempByte);
            // This must come after setData(byte[]), because setData clears dataString to null. The
            // string is decoded with GBK, matching setData(String).
            this.setDataString(new String(tempByte, this.msgCharset));

            indexLength += frameHead.getDatalength() - EQX_HEAD_LENGTH;
        }
        return;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    /**
     * 设置字符串数据
     *
     * @param data :
     */
    public final void setData(String data) {
        /* 输入字符串合法 */
        if ((null != data) && (data.length() > 0)) {
            // The text is encoded with GBK, and the head length becomes 12 plus the encoded byte
            // count. For example, "ab" gives 2 bytes and a length of 14; multibyte characters
            // count once for each encoded byte.
            this.dataString = data;
            this.dataBytes = data.getBytes(this.msgCharset);
            this.frameHead.setDatalength(EQX_HEAD_LENGTH + this.dataBytes.length);
        }
        /* 输入字符串不合法 */
        else {
            /* 赋空值 */
            this.dataString = "";
            // Null or empty input stores a null array, but the length is reset to 12. getBytes
            // then copies no payload, so the null array is never read.
            this.dataBytes = null;

            /* QX协议头的LEN字段赋EQX头长度 */
            this.frameHead.setDatalength(EQX_HEAD_LENGTH);
        }

        return;
    }


    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    /**
     * Unlike the setData methods, this changes neither the head length nor dataString. getBytes
     * still copies length minus 12 bytes, so the array must be at least that long.
     */
    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }

    public QXFrameHead getFrameHead() {
        return frameHead;
    }

    public void setFrameHead(QXFrameHead frameHead) {
        this.frameHead = frameHead;
    }

    /**
     * @param data :
     */
    public void setData(byte[] data) {
        /* 输入数据合法 */
        if (data != null && data.length > 0) {
            // The caller's array is kept by reference, and dataString is cleared because it no
            // longer matches the bytes.
            this.dataBytes = data;
            this.dataString = null;
            this.frameHead.setDatalength(EQX_HEAD_LENGTH + this.dataBytes.length);
        }
        /* 输入数据不合法 */
        else {
            /* 赋空值 */
            this.dataString = "";
            this.dataBytes = null;

            /* QX协议头的LEN字段赋EQX头长度 */
            this.frameHead.setDatalength(EQX_HEAD_LENGTH);
        }

    }


    public byte[] getBytes() {
        // The buffer size is the QX head size plus the head length. For example, a 2-byte payload
        // gives headSize + 14 bytes.
        byte[] bytes = new byte[this.frameHead.getTypeSize() + this.frameHead.getDatalength()];
        int indexLength = 0;
        /* 帧头部分,帧顺序不要乱了，否则数据解析会出错 */
        System.arraycopy(this.frameHead.getHeadByte(), 0, bytes, indexLength, this.frameHead.getTypeSize());
        indexLength += this.frameHead.getTypeSize();

            /*  EQX协议版本号 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxVersionNum(), 1), 0, bytes, indexLength, 1);
        indexLength += 1;

            /*  协议类型 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxProtocolType(), 1), 0, bytes, indexLength, 1);
        indexLength += 1;

            /*  消息类型 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxMessageType(), 1), 0, bytes, indexLength, 1);
        indexLength += 1;

            /*  参数 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxParameter(), 1), 0, bytes, indexLength, 1);
        indexLength += 1;

            /*  事务编号 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxTransactionNum(), 2), 0, bytes, indexLength, 2);
        indexLength += 2;

            /*  保留为 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxReserved(), 2), 0, bytes, indexLength, 2);
        indexLength += 2;

            /*  同步号 */
        System.arraycopy(FrameCommon.num2bytes(this.getEqxSynNum(), 4), 0, bytes, indexLength, 4);
        indexLength += 4;

        /* 帧数据部分 */
        if (this.frameHead.getDatalength() - EQX_HEAD_LENGTH > 0) {
            // The payload size comes from the head length, not from the array. Calling
            // setDataBytes without setData can make these two disagree.
            System.arraycopy(this.getDataBytes(), 0, bytes, indexLength, this.frameHead.getDatalength() - EQX_HEAD_LENGTH);

        }

        /* 返回 */
        return bytes;
    }

    /**
     * @return int eqxVersionNum
     */
    public int getEqxVersionNum() {
        return eqxVersionNum;
    }

    /**
     * @param eqxVersionNum eqxVersionNum
     */
    public void setEqxVersionNum(int eqxVersionNum) {
        this.eqxVersionNum = eqxVersionNum;
    }

    /**
     * @return int eqxProtocalType
     */
    public int getEqxProtocolType() {
        return eqxProtocolType;
    }

    /**
     * @param eqxProtocolType eqxProtocalType
     */
    public void setEqxProtocolType(int eqxProtocolType) {
        this.eqxProtocolType = eqxProtocolType;
    }

    /**
     * @return int eqxMessageType
     */
    public int getEqxMessageType() {
        return eqxMessageType;
    }

    /**
     * @param eqxMessageType eqxMessageType
     */
    public void setEqxMessageType(int eqxMessageType) {
        this.eqxMessageType = eqxMessageType;
    }

    /**
     * @return int eqxParameter
     */
    public int getEqxParameter() {
        return eqxParameter;
    }

    /**
     * @param eqxParameter eqxParameter
     */
    public void setEqxParameter(int eqxParameter) {
        this.eqxParameter = eqxParameter;
    }

    /**
     * @return int eqxTransactionNum
     */
    public int getEqxTransactionNum() {
        return eqxTransactionNum;
    }

    /**
     * @param eqxTransactionNum eqxTransactionNum
     */
    public void setEqxTransactionNum(int eqxTransactionNum) {
        this.eqxTransactionNum = eqxTransactionNum;
    }

    /**
     * @return int eqxReserved
     */
    public int getEqxReserved() {
        return eqxReserved;
    }

    /**
     * @param eqxReserved eqxReserved
     */
    public void setEqxReserved(int eqxReserved) {
        this.eqxReserved = eqxReserved;
    }

    /**
     * @return long eqxSynNum
     */
    public long getEqxSynNum() {
        return eqxSynNum;
    }

    /**
     * @param eqxSynNum eqxSynNum
     */
    public void setEqxSynNum(long eqxSynNum) {
        this.eqxSynNum = eqxSynNum;
    }

    public String getDataString() {
        return dataString;
    }

    /**
     * @return QX帧头长度与EQX头长度之和
     */
    public int getTypeSize() {
        // This is the minimum buffer length readFromStream accepts: the QX head plus the fixed
        // 12-byte EQX header.
        return (this.frameHead.getTypeSize() + EQX_HEAD_LENGTH);
    }

}
