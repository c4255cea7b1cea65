package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class to contain the TL1 parsing result.
 */
public class TETL1Data
{
    /**
     * Keyed message fields; keys 100 to 109 and 201 onward are set by the parsers and the input
     * builder.
     */
    private Map<Integer, String> constData;

    private List<String> vctErr;

    private List<String> vctComment;

    private List<List<TETL1ParamBlock>> vctParamLine;

    private List<String> vctATAG;
    private int iKeepTime;

    private int usModifierCount;

    private boolean bFull;

    private int ackCode;

    private Date datetime;

    private long ctag;

    private int cmplCode;

    private int alrmCode;

    private String strParamLine;

    private int msgType;
    private byte[] rawBytes;
    /**
     * Keep-alive time starts at 1800 and each decrement removes half of that, 900.
     */
    private static final int FRAME_KEEPALIVE = 30 * 60;

    private static final int FRAME_KEEP_TIME_SLICE = FRAME_KEEPALIVE / 2;
    private int headerEndPos = -1;
    /**
     * The constructor of TETL1Data to initialize the memory
     * space. 
     */
    public TETL1Data()
    {
        rawBytes = new byte[0];
        iKeepTime = FRAME_KEEPALIVE;
        usModifierCount = 0;
        bFull = false;

        // 5 for ack and completion codes marks them as not yet parsed; 3 and 4 are the defaults
        // for the alarm code and message type.
        ackCode = 5;
        ctag = 0L;
        cmplCode = 5;
        alrmCode = 3;
        msgType = 4;
        datetime = null;

        constData = new HashMap<Integer, String>();
        vctParamLine = new ArrayList<List<TETL1ParamBlock>>();
        vctErr = new ArrayList<String>();
        vctComment = new ArrayList<String>();
        vctATAG = new ArrayList<String>();
    }

    /**
     * Method to set the indicator whether there is any message
     * data not been transfered.
     * @param isFull if there is pending data to transfer 
     * the value is true, otherwise is false.
     */
    public void setFull(boolean isFull)
    {
        bFull = isFull;
    }

    /**
     * Method to get the indicator.
     * @return the value of the indicator, true if there is 
     * pending data to be transfered, otherwise false.
     */
    public boolean getFull()
    {
        return bFull;
    }

    /**
     * Add message meta data to the message.The data is
     * stored with a key.if the same key has been stored 
     * before, it will be override.
     * @param key the identification of a data 
     * @param value the value of a data.
     */
    protected void addData(int key, String value)
    {
        constData.put(key, value);
        // key 103 holds the ctag
        if ( key == 103 )
        {
            ctag = Long.parseLong(value);
        }
    }

    /**
     * Get the value of a data of the object.
     * @param key the key of the data.
     * @return if the data of the key has not been set.
     * an empty string will be returned.
     */
    public String getData(int key)
    {
        // A missing key yields an empty string, never null.
        String value = constData.get(Integer.valueOf(key));
        if ( null == value )
        {
            return "";
        }

        return value;
    }

    /**
     * This method is to get a list of error data.
     * @return a list of error data
     */
    public List<String> getErrVct()
    {
        // Returns the live list; callers that modify it change this object.
        return vctErr;
    }

    /**
     * The method to get a list of comment in the TL1 message. 
     * @return  a list of comments.
     */
    public List<String> getCommentVct()
    {
        return vctComment;
    }

    /**
     * The method to get a list of atag in the TL1 message.
     * @return a list of atag
     */
    public List<String> getAtagVct()
    {
        return vctATAG;
    }

    /**
     * The method to get a reference of retrieved data after
     * parsing a list of TL1 parameter line. if there is no
     *  retrived data, an empty list will be returned.
     * @return a reference of the list which stores retrived
     * data and can not be null.
     * @see {@link List}
     */
    public List<List<TETL1ParamBlock>> getParamLines()
    {
        return vctParamLine;
    }

    protected synchronized int decKeepTime()
    {
        // Starting from 1800, two calls reach 0 and a third goes negative; no lower bound is
        // applied.
        iKeepTime -= FRAME_KEEP_TIME_SLICE;

        return iKeepTime;
    }

    /**
     * It is to get the count of modifiers.
     * @return a count in the decimal.
     */
    public int getModifierCount()
    {
        return usModifierCount;
    }

    /**
     * The method to set the modifier count.
     * @param num count of modifier 
     */
    public void setModifierCount(int num)
    {
        usModifierCount = num;
    }

    protected void clearParams()
    {
        vctParamLine.clear();
    }

    /**
     * The method to set the date time stamp.
     * @param datetime if null ,the value will be set to null,
     * otherwise ,it will clone the input parameter and store
     *  it. 
     */
    public void setDateTime(Date datetime)
    {
        if ( null == datetime )
        {
            this.datetime = null;
        }
        else
        {
            // The date is cloned both in and out, so callers cannot change the stored value
            // through their own reference.
            this.datetime = (Date) datetime.clone();
        }
    }

    /**
     * The method to get the date time stamp.
     * @return null or date time object whose value is cloned
     * from the member.
     */
    public Date getDateTime()
    {
        if ( null == datetime )
        {
            return null;
        }
        return (Date) datetime.clone();
    }

    /**
     * The method to get the complete raw byte data of the 
     * whole TL1 message.
     * @return the copy of raw bytes
     */
    public byte[] getRawBytes()
    {
        if ( null != rawBytes )
        {
            int len = rawBytes.length;
            byte[] copyByte = new byte[len];
            System.arraycopy(rawBytes, 0, copyByte, 0, len);
            return copyByte;
        }
        return null;
    }

    /**
     * The method to set the raw bytes of the TL1 message.
     * @param rawBytes the array of rawbyte of a TL1 message.
     */
    public void setRawBytes(byte[] rawBytes)
    {
        // A null argument is ignored and the previous bytes are kept.
        if ( null != rawBytes )
        {
            byte[] tmparray = new byte[rawBytes.length];
            System.arraycopy(rawBytes, 0, tmparray, 0, tmparray.length);
            this.rawBytes = tmparray;
        }
    }

    /**
     * Get the string representing of the raw bytes of the TL1 message.
     * @return the TL1 message in string.
     */
    @Override
    public String toString()
    {
        return new String(rawBytes, StandardCharsets.UTF_8);
    }

    /**
     * Method to get the TL1 message keep alive time. 
     * @return a integer value of keep alive time.
     */
    public synchronized int getKeepTime()
    {
        return iKeepTime;
    }

    /**
     * Method to set the Keep alive time of the TL1 message.
     * @param keepTime keep alive time of the TL1 message.
     */
    public synchronized void setKeepTime(int keepTime)
    {
        iKeepTime = keepTime;
    }

    /**
     * This method will append the tl1data to current TL1Data.
     * and the data size will be increased.
     * @param tl1data the input TL1Data will be appended to the current 
     * object.
     * @exception IllegalArgumentException when the input TL1 data's ctag 
     * is different from the current one.  
     */
    protected void appendTL1Data(TETL1Data tl1data)
    {
        // Only fragments with the same ctag can be merged; the ctag itself is not changed.
        if ( tl1data.getCtag() != this.ctag )
        {
            throw new IllegalArgumentException("ctag not equal,can't merge tl1data.");
        }

        this.vctParamLine.addAll(tl1data.getParamLines());
        this.vctErr.addAll(tl1data.getErrVct());
        this.vctComment.addAll(tl1data.getCommentVct());
        // Completion code and the pending flag are taken from the appended part, so the last
        // fragment decides them.
        this.cmplCode = tl1data.getCmplCode();
        this.bFull = tl1data.bFull;
        this.addRawBytes(tl1data.rawBytes);
    }

    /**
     * Append the array of bytes which is the complete TL1 message to
     * the current rawBytes. and the data size will be increased.
     * @param rawBytes the input TL1 raw bytes will be appended to the
     * current rawBytes.
     */
    protected void addRawBytes(byte[] rawBytes)
    {
        // Concatenates the stored bytes followed by the new ones; a null argument throws
        // NullPointerException.
        byte[] tmparray = new byte[this.rawBytes.length + rawBytes.length];
        System.arraycopy(this.rawBytes, 0, tmparray, 0, this.rawBytes.length);
        System.arraycopy(rawBytes, 0, tmparray, this.rawBytes.length, rawBytes.length);
        this.rawBytes = tmparray;
    }

    /**
     * Get the ack code of the message.
     * @return the value of acode.  
     */
    public int getAckCode()
    {
        return ackCode;
    }

    /**
     * The method to set the ack code of the TL1 message.
     * @param ackCode the ack code is stored.
     */
    public void setAckCode(int ackCode)
    {
        this.ackCode = ackCode;
    }

    /**
     * The methd to get the ctag of TL1 message. 
     * @return the ctag value.
     */
    public long getCtag()
    {
        return this.ctag;
    }

    /**
     * The method to set the ctag of the message.
     * @param ctag ctag value
     */
    public void setCtag(long ctag)
    {
        this.ctag = ctag;
    }

    /**
     * Get the complete code of the TL1 message.
     * @return the complete code value
     */
    public int getCmplCode()
    {
        return this.cmplCode;
    }

    /**
     * The method to set the complete code of the TL1 message.
     * @param cmplCode the complete code value 
     */
    public void setCmplCode(int cmplCode)
    {
        this.cmplCode = cmplCode;
    }

    public int getAlrmCode()
    {
        return alrmCode;
    }

    public void setAlrmCode(int alrmCode)
    {
        this.alrmCode = alrmCode;
    }

    public String getStrParamLine()
    {
        return strParamLine;
    }

    public void setStrParamLine(String strParamLine)
    {
        this.strParamLine = strParamLine;
    }

    public int getMsgType()
    {
        return msgType;
    }

    public void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }

    public int getHeaderEndPos()
    {
        return headerEndPos;
    }

    public void setHeaderEndPos(int headerEndPos)
    {
        this.headerEndPos = headerEndPos;
    }

}
