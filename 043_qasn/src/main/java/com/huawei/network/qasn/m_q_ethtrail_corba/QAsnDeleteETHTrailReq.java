/*
 * Holds a user id, an emsID and a list of ETH trail indexes, encoded as one sequence in that
 * order. serialize and deserialize walk the fields in the same order, and the list is handed to
 * its own sequence-of encoding. print nests the list's block two columns deeper than the scalar
 * fields.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteETHTrailReq implements FStruct
{
    public QAsnDeleteETHTrailReq()
    {
        userID = -1;
        // indexList starts as an empty list rather than null. deserialize can then decode into it,
        // and print can call it directly.
        indexList = new QAsnETHTrailIndexList();
    }

    public QAsnDeleteETHTrailReq(QAsnDeleteETHTrailReq arg)
    {
        userID = arg.userID; 
        emsID = arg.emsID; 
        // The list is rebuilt as a new object through its copy constructor.
        indexList = new QAsnETHTrailIndexList(arg.indexList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));        
        enc.serializeInteger(emsID);        
        indexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID at its prior value, which is -1 for a freshly built
        // request. Larger values keep only their low 32 bits.
        if(null != bi)    userID = bi.intValue();        
        emsID = dec.deserializeInteger();        
        // The list reads its own sequence-of entries, and the outer finishedBy then closes this
        // request's sequence.
        indexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public int userID;
    public java.math.BigInteger  emsID;
    public QAsnETHTrailIndexList indexList;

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
        os.print("indexList = ");                
            indexList.print(os, indent+2);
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
} // QAsnDeleteETHTrailReq
