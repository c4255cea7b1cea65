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
 * QAsnGetWDMSrvSNCIDReq
 */

public class QAsnGetWDMSrvSNCIDReq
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
     * Default constructor
     */
    public QAsnGetWDMSrvSNCIDReq() {}

    /**
     * Copy constructor
     */
    public QAsnGetWDMSrvSNCIDReq(QAsnGetWDMSrvSNCIDReq arg)
    {
        this.userID = arg.userID;
        // Copies the bytes rather than the reference; a null sncID in the source throws
        // NullPointerException here.
        this.sncID = new byte[arg.sncID.length];        System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    }

    /**
     * Serialize QAsnGetWDMSrvSNCIDReq
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // userID goes first and sncID second; deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();
        // userID is always encoded, even as the default -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnGetWDMSrvSNCIDReq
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
        // A null integer leaves userID unchanged instead of resetting it.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // sncID is replaced by whatever the decoder returns, with no check on its length.
        this.sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnGetWDMSrvSNCIDReq.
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
        // The octet string is rendered through FStruFormat, not as raw bytes.
        os.print(FStruFormat.convertToString(this.sncID));
        os.println();
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnGetWDMSrvSNCIDReq.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnGetWDMSrvSNCIDReq.
     *
     * @return String object representation of this instance of
     * QAsnGetWDMSrvSNCIDReq.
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
