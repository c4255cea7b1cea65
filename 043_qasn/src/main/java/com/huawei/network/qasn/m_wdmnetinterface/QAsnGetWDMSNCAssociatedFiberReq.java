/*
 * Encodes, decodes and prints a request made of a userID and an sncID octet string, in that order
 * inside one sequence. serialize widens userID to BigInteger and writes the bytes as an octet
 * string. deserialize reads them back in the same order, replacing sncID with the decoded array.
 * print shows the bytes through FStruFormat.convertToString, and toString captures that output as
 * a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 根据sncID查询关联的光纤
 */

public class QAsnGetWDMSNCAssociatedFiberReq implements FStruct {

    
    //int32
    public int userID = -1;

    
    //OCTET STRING
    public byte[] sncID;

    
    public QAsnGetWDMSNCAssociatedFiberReq () {}

    
    /**
     * Copy constructor: gives the copy its own byte array filled by System.arraycopy, so changing
     * one request's sncID bytes leaves the other unchanged.
     */
    public QAsnGetWDMSNCAssociatedFiberReq (QAsnGetWDMSNCAssociatedFiberReq arg) {
        
            this.userID = arg.userID;
        
            this.sncID = new byte[arg.sncID.length];
            System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        
          enc.serializeOctetString(this.sncID);
        
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        // A null integer from the decoder leaves userID unchanged, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger(); if (null != bi) userID = bi.intValue();
        
          this.sncID= dec.deserializeOctetString();
    
        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields are indented off + 2 spaces. Only userID's line ends with a comma, and the
     * closing brace is printed at off spaces with no newline after it.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("userID = "); 
                os.print(this.userID);
                os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("sncID = ");
                os.print(FStruFormat.convertToString(this.sncID));
                os.println();
            for (ii = 0; ii < off; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
