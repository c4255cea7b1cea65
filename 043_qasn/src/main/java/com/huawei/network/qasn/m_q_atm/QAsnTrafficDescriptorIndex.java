/*
 * Holds a pair of int identifiers, neID and trafficDescriptorID, and moves them to and from one
 * encoded sequence. Both are written and read in the same fixed order. serialize and deserialize
 * must keep that order in step, because nothing but position tells the two fields apart. print
 * renders the pair as an indented text block, and toString captures that text through an in-memory
 * stream.
 */
package com.huawei.network.qasn.m_q_atm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrafficDescriptorIndex implements FStruct
{
    /**
     * Both ids start at -1. A field keeps that value when decoding returns no integer for it.
     */
    public QAsnTrafficDescriptorIndex()
    {
        neID = -1;
        trafficDescriptorID = -1;
    }

    public QAsnTrafficDescriptorIndex(QAsnTrafficDescriptorIndex arg)
    {
        neID = arg.neID; 
        trafficDescriptorID = arg.trafficDescriptorID; 
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Each int is widened to BigInteger because the integer call used here takes a BigInteger.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));        
        enc.serializeInteger(java.math.BigInteger.valueOf(trafficDescriptorID));        
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null result leaves the field unchanged. intValue keeps only the low 32 bits, so an
        // encoded 2^32 + 5 becomes 5.
        if(null != bi)    neID = bi.intValue();        
        bi = dec.deserializeInteger();
        if(null != bi)    trafficDescriptorID = bi.intValue();        
        dec.finishedBy(seq_nr);
    }

    public int neID;
    public int trafficDescriptorID;

    /**
     * indent is the column of the closing brace, and fields sit two spaces further in; for
     * example, indent 4 puts both field lines at column 6.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("neID = ");                
      	os.print(neID);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("trafficDescriptorID = ");                
      	os.print(trafficDescriptorID);
                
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
} // QAsnTrafficDescriptorIndex
