package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnOTNCreateSNCReq
 */

public class QAsnOTNCreateSNCReq
    implements FStruct
{
    /**
     * int
     */
    public int userID = -1;

    /**
     * QAsnWDMSNCCreateData
     */
    public QAsnWDMSNCCreateData data = new QAsnWDMSNCCreateData();

    /**
     * int
     */
    public int onlyCheck = -1;

    /**
     * int (optional)
     */
    public Integer iNativeEMSNameRule = null;


    /**
     * Default constructor
     */
    public QAsnOTNCreateSNCReq() {}

    /**
     * Copy constructor
     */
    public QAsnOTNCreateSNCReq(QAsnOTNCreateSNCReq arg)
    {
        // The optional Integer is immutable, so copying the reference keeps the two objects
        // independent.
        this.userID = arg.userID;
        this.data = new QAsnWDMSNCCreateData(arg.data);
        this.onlyCheck = arg.onlyCheck;
        if (arg.iNativeEMSNameRule != null)
        {
            this.iNativeEMSNameRule = arg.iNativeEMSNameRule;
        }
    }

    /**
     * Serialize QAsnOTNCreateSNCReq
     *
     * @param enc - Encoder to write data to.
     *
     * @exception FStruException - if this FStruct does not contain all
     * needed data to encode
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // userID, data and onlyCheck are always written; iNativeEMSNameRule follows only when
        // non-null.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        data.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(onlyCheck));
        if(null != iNativeEMSNameRule) {
            // The optional integer is tagged implicitly as (2,0) so a reader can tell it is
            // present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(iNativeEMSNameRule.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize Data into QAsnOTNCreateSNCReq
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
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        data.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.onlyCheck = bi.intValue();
        }
        // The optional rule is read only when the next element carries tag (2,0).
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // Marks the field present with 0 first, so it stays 0 rather than null if the decoder
            // yields no integer.
            this.iNativeEMSNameRule = new Integer(0);
        // Must come right before deserializeInteger so the value is matched under tag (2,0).
        dec.setNextImplicit(Decoder.buildTag(2,0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.iNativeEMSNameRule = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print this instance of QAsnOTNCreateSNCReq.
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
        os.print("data = ");
        this.data.print(os, indent+2);        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("onlyCheck = ");
        os.print(this.onlyCheck);
        os.println(',');
        // An absent rule is not printed, leaving a trailing comma after onlyCheck.
        if (null != this.iNativeEMSNameRule)
        {
            for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("iNativeEMSNameRule = ");
            os.print(iNativeEMSNameRule.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Pretty print this instance of QAsnOTNCreateSNCReq.
     *
     * @param os - Stream to print this instance to.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Create a String from this QAsnOTNCreateSNCReq.
     *
     * @return String object representation of this instance of
     * QAsnOTNCreateSNCReq.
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
