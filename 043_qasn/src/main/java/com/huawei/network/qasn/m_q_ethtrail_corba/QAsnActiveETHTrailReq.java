/*
 * Groups a user id, an emsID, an ETH trail index and an isActive value into one encoded sequence.
 * serialize writes the four fields in declaration order, and deserialize reads them back in that
 * same order. The index is delegated to its own encode and decode methods. print nests the index's
 * block two columns deeper than the other fields.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActiveETHTrailReq implements FStruct
{
    /**
     * Only userID and index get defaults. emsID and isActive stay null until they are assigned or
     * decoded, and print calls toString on both, so they must be set before printing.
     */
    public QAsnActiveETHTrailReq()
    {
        userID = -1;
        index = new QAsnETHTrailIndex();
    }

    public QAsnActiveETHTrailReq(QAsnActiveETHTrailReq arg)
    {
        userID = arg.userID; 
        emsID = arg.emsID; 
        // The index is deep-copied through its copy constructor. The BigInteger fields can be
        // shared because BigInteger is immutable.
        index = new QAsnETHTrailIndex(arg.index);
        isActive = arg.isActive; 
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));        
        enc.serializeInteger(emsID);        
        index.serialize(enc);
        enc.serializeInteger(isActive);        
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null result keeps userID at its prior value, which is -1 on a new request. Values
        // outside int range keep only their low 32 bits.
        if(null != bi)    userID = bi.intValue();        
        emsID = dec.deserializeInteger();        
        // index already exists from the constructor, so decoding fills that object in place rather
        // than replacing it.
        index.deserialize(dec);
        isActive = dec.deserializeInteger();        
        dec.finishedBy(seq_nr);
    }

    public int userID;
    public java.math.BigInteger  emsID;
    public QAsnETHTrailIndex index;
    public java.math.BigInteger  isActive;

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("userID = ");                
      	os.print(userID);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("emsID = ");                
      	os.print(emsID.toString());
         
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("index = ");                
            index.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("isActive = ");                
      	os.print(isActive.toString());
         
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // QAsnActiveETHTrailReq
