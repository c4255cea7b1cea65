/*
 * Packs four int fields and an unsigned-short serial number into a header, followed by a raw
 * payload buffer.
 */
package com.huawei.nglct.core.event;

import com.huawei.nglct.util.io.IOStreamConvertor;

public class EventExMessge
{
    int m_EventID;

    int m_HandlerID;

    int m_CommonParam;

    int m_iResult;

    int m_ResultSn;

    byte[] m_pBuffer;

    /**
     * Layout: bytes 0-3 event ID, 4-7 handler ID, 8-11 common parameter, 12-15 result, 16-17
     * result serial, then the buffer from offset 18. A 10-byte buffer gives 28 bytes. m_pBuffer
     * must be non-null.
     */
    byte[] encode()
    {
        byte[] enc = new byte[18 + m_pBuffer.length];

        byte[] eventID = IOStreamConvertor.int2Bytes(m_EventID);
        byte[] handlerID = IOStreamConvertor.int2Bytes(m_HandlerID);
        byte[] commonParam = IOStreamConvertor.int2Bytes(m_CommonParam);
        byte[] iResult = IOStreamConvertor.int2Bytes(m_iResult);
        byte[] resultSn = IOStreamConvertor.unsignedShort2Bytes(m_ResultSn);

        System.arraycopy(eventID, 0, enc, 0, 4);
        System.arraycopy(handlerID, 0, enc, 4, 4);
        System.arraycopy(commonParam, 0, enc, 8, 4);
        System.arraycopy(iResult, 0, enc, 12, 4);
        System.arraycopy(resultSn, 0, enc, 16, 2);
        System.arraycopy(m_pBuffer, 0, enc, 18, m_pBuffer.length);

        return enc;
    }

}
