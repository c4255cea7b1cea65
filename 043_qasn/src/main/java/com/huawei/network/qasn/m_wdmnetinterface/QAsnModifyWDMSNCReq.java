package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnModifyWDMSNCReq
 */

public class QAsnModifyWDMSNCReq
    implements FStruct
{
    /**
     * int
     */
    public int userID = -1;

    /**
     * byte[]
     */
    public byte[] sncID;

    /**
     * byte[]
     */
    public byte[] userLable;

    /**
     * byte[]
     */
    public byte[] owner;

    /**
     * BigInteger
     */
    public BigInteger rate;

    /**
     * QAsnWDMTPIndexList
     */
    public QAsnWDMTPIndexList srcTPList = new QAsnWDMTPIndexList();

    /**
     * QAsnWDMTPIndexList
     */
    public QAsnWDMTPIndexList snkTPList = new QAsnWDMTPIndexList();

    /**
     * QAsnWDMCrossConnectionList
     */
    public QAsnWDMCrossConnectionList xcList = new QAsnWDMCrossConnectionList();


    /**
     * Default constructor
     */
    public QAsnModifyWDMSNCReq() {}

    /**
     * Copy constructor
     */
    public QAsnModifyWDMSNCReq(QAsnModifyWDMSNCReq arg)
    {
        this.userID = arg.userID;
        // Byte fields are copied element by element; any null byte array in the source throws
        // NullPointerException.
        this.sncID = new byte[arg.sncID.length];        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        this.userLable = new byte[arg.userLable.length];        System.arraycopy(arg.userLable, 0, this.userLable, 0, arg.userLable.length);
        this.owner = new byte[arg.owner.length];        System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        // rate shares the reference, which is fine because BigInteger is immutable.
        this.rate = arg.rate;
        this.srcTPList = new QAsnWDMTPIndexList(arg.srcTPList);
        this.snkTPList = new QAsnWDMTPIndexList(arg.snkTPList);
        this.xcList = new QAsnWDMCrossConnectionList(arg.xcList);
    }

    /**
     * Serialize QAsnModifyWDMSNCReq
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Eight fields follow in a fixed order that deserialize mirrors; adding or moving one must
        // be done on both sides.
        int seq_nr = enc.serializeSequence();
        // userID is boxed from int, while rate is passed as is and may be null if never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sncID);
        enc.serializeOctetString(userLable);
        enc.serializeOctetString(owner);
        enc.serializeInteger(rate);
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        xcList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnModifyWDMSNCReq
     *
     * @param dec - Decoder to read data from.
     *
     * @exception FStruException - if data contained in decoder could
     * not be decoded into this FStruct
     */    
    public void deserialize(Decoder dec) 
        throws FStruException
    {        
        int seq_nr = dec.deserializeSequence();    
        // Only userID falls back to its prior value on a null integer; rate takes the decoded
        // value directly, null included.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.sncID = dec.deserializeOctetString();
        this.userLable = dec.deserializeOctetString();
        this.owner = dec.deserializeOctetString();
        this.rate = dec.deserializeInteger();
        // The three lists are filled in place, so the instances created at construction are
        // reused.
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        xcList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnModifyWDMSNCReq.
     *
     * @param os - Stream to print this instance to.
     * @param indent - Number of characters to indent each new line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(this.sncID));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("userLable = ");
        os.print(FStruFormat.convertToString(this.userLable));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("owner = ");
        os.print(FStruFormat.convertToString(this.owner));
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("rate = ");
        // Throws NullPointerException if rate was never set or decoded as null.
        os.print(this.rate.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("srcTPList = ");
        this.srcTPList.print(os, indent+2);        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("snkTPList = ");
        this.snkTPList.print(os, indent+2);        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("xcList = ");
        this.xcList.print(os, indent+2);        os.println();
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnModifyWDMSNCReq.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnModifyWDMSNCReq.
     *
     * @return String object representation of this instance of
     * QAsnModifyWDMSNCReq.
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
