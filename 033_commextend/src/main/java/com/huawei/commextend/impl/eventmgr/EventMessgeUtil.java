/*
 * Packs an event ID, a handler ID and an ASN body into one byte array and reads those parts back.
 * The layout is event ID in bytes 0–3, handler ID in 4–7, a 4-byte common parameter in 8–11, and
 * the ASN body from byte 18; nothing here reads or writes bytes 12–17. CommUtil converts integers
 * in both directions, so packing and parsing share its byte order. Call validData before
 * parseAsnData, which needs at least 18 bytes.
 */
package com.huawei.commextend.impl.eventmgr;

import com.huawei.communicate.core.CommUtil;
import com.huawei.communicate.util.asn.AsnCoder;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EventUtil的报文解析<br> <p>事件消息体<br>
 * 消息的格式为Offset(字节) ：00~~~~~~~~~~~~~~~~~~~~~~~~~17<br>
 * 对应的内容 ：Eventid 4byte | HandlerID 4byte |保留字段 10byte |原始ASN码消息体<br>
 */
public final class EventMessgeUtil
{

    /**
     * Every integer slot, including the common parameter, is 4 bytes wide.
     */
    private static final int         EVENTID_LENGTH       = 4;

    /**
     * EVENT slot在报文的位置
     */
    private static final int         EVENTID_BEGINPOS     = 0;

    /**
     * Handler slot在报文的位置
     */
    private static final int         HANDLERID_BEGINPOS   = EVENTID_BEGINPOS + EVENTID_LENGTH;


    /**
     * ASN消息体 slot在报文的位置
     */
    private static final int         ASNDATA_BEGINPOS     = 18;

    /**
     * Equals 8, because the common parameter follows the event ID and the handler ID.
     */
    private static final int         COMMONPARAM_BEGINPOS = HANDLERID_BEGINPOS + EVENTID_LENGTH;

    private static final int         COMMONPARAM_LENGTH   = 4;

    private static final Logger      logger               = LoggerFactory.getLogger(EventMessgeUtil.class);

    private EventMessgeUtil()
    {

    }

    /**
     *  将事件号和处理者ID打包成字节。
     *  
     * @param eventID 事件号
     * @param handlerID 事件处理者ID
     * @param eventASN 事件内容
     * @return 字节形式的事件包
     */
    public static byte[] toByte(int eventID, int handlerID, FStruct eventASN)
    {
        // Stays null if serialization or copying throws; the error is only logged, so callers must
        // check the result for null.
        byte[] dataBuf = null;
        try
        {
            byte[] ansBuf = AsnCoder.serialize(eventASN);
            // Example: a 30-byte serialized body gives a 48-byte buffer. Java zero-fills it, so
            // bytes 8–17, which toByte never writes, read as zeros.
            dataBuf = new byte[ASNDATA_BEGINPOS + ansBuf.length];

            byte[] eventIDBytes = CommUtil.intToBytes(eventID);
            System.arraycopy(eventIDBytes, 0, dataBuf, EVENTID_BEGINPOS, EVENTID_LENGTH);

            byte[] handlerIDBytes = CommUtil.intToBytes(handlerID);
            System.arraycopy(handlerIDBytes, 0, dataBuf, HANDLERID_BEGINPOS, EVENTID_LENGTH);

            //从偏移18开始放事件内容
            System.arraycopy(ansBuf, 0, dataBuf, ASNDATA_BEGINPOS, ansBuf.length);
        }
        catch (Exception e)
        {
            logger.error("EventMessgeUtil toByte is error, eventID :" + eventID + e);
        }

        return dataBuf;
    }

    /**
     * 通用事件打包成字节
     * @param eventID 事件标识
     * @param handlerID 接受者标识
     * @param ansBuf 事件信息的字节形式
     * @return 打包的byte数组
     */
    public static byte[] toByte(int eventID, int handlerID, byte[] ansBuf)
    {
        byte[] dataBuf = null;
        try
        {
            // A null ansBuf throws here and is caught, so the result is null, the same as in the
            // FStruct overload.
            dataBuf = new byte[ASNDATA_BEGINPOS + ansBuf.length];

            byte[] eventIDBytes = CommUtil.intToBytes(eventID);
            System.arraycopy(eventIDBytes, 0, dataBuf, EVENTID_BEGINPOS, EVENTID_LENGTH);

            byte[] handlerIDBytes = CommUtil.intToBytes(handlerID);
            System.arraycopy(handlerIDBytes, 0, dataBuf, HANDLERID_BEGINPOS, EVENTID_LENGTH);

            //从偏移18开始放事件内容
            System.arraycopy(ansBuf, 0, dataBuf, ASNDATA_BEGINPOS, ansBuf.length);
        }
        catch (Exception e)
        {
            logger.error("EventMessgeUtil toByte is error, eventID :" + eventID + e);
        }
        return dataBuf;
    }

    /**
     * 判断数据长度是否合法
     * @param originData ASN报文数据
     * @return 合法返回true
     */
    public static boolean validData(byte[] originData)
    {
        boolean retval = true;
        // Only the minimum length of 18 is checked and the content is not inspected; a null array
        // throws instead of returning false.
        if (originData.length < ASNDATA_BEGINPOS)
        {
            retval = false;
        }
        return retval;
    }

    /**
     * 解析事件标识
     * @param originData 事件打包数据
     * @return 事件标识
     */
    public static int parseEventID(byte[] originData)
    {
        byte[] bytes = new byte[EVENTID_LENGTH];
        // Reads bytes 0–3 whatever the array length; an array shorter than 4 makes arraycopy
        // throw.
        System.arraycopy(originData, EVENTID_BEGINPOS, bytes, 0, EVENTID_LENGTH);
        return CommUtil.bytesToInt(bytes);
    }

    /**
     * 解析事件处理者ID
     * @param originData 事件打包数据
     * @return  事件处理者ID
     */
    public static int parseHandlerID(byte[] originData)
    {
        byte[] bytes = new byte[EVENTID_LENGTH];
        System.arraycopy(originData, HANDLERID_BEGINPOS, bytes, 0, EVENTID_LENGTH);
        return CommUtil.bytesToInt(bytes);
    }

    /**
     * 解析业务保留字段
     * @param originData 事件打包数据
     * @return  业务保留字段
     */
    public static int parseCommonParam(byte[] originData)
    {
        byte[] bytes = new byte[COMMONPARAM_LENGTH];
        // Reads bytes 8–11; in buffers built by toByte these were never written, so they hold
        // zeros.
        System.arraycopy(originData, COMMONPARAM_BEGINPOS, bytes, 0, COMMONPARAM_LENGTH);
        return CommUtil.bytesToInt(bytes);
    }

    /**
     * 解析ASN 消息体字段
     * @param originData 事件打包的数据
     * @return 返回消息体的字节
     */
    public static byte[] parseAsnData(byte[] originData)
    {
        int dataLength = originData.length;
        // Example: a 48-byte packet yields a 30-byte body. Exactly 18 bytes yields an empty array,
        // and fewer than 18 gives a negative size that throws.
        int pBufferLength = dataLength - ASNDATA_BEGINPOS;
        byte[] asnBuffer = new byte[pBufferLength];
        System.arraycopy(originData, ASNDATA_BEGINPOS, asnBuffer, 0, pBufferLength);

        return asnBuffer;
    }

}
