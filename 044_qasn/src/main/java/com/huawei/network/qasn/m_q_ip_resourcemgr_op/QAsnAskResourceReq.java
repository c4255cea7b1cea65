/*
 * Holds a resource request made of a QAsnNeIDAllocNumList and an int type code, encoded as one
 * sequence with the list first and the type as an integer. serialize and deserialize keep that
 * order, and the int goes through BigInteger in both directions. print and toString give an
 * indented dump in which the list nests two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAskResourceReq implements FStruct {
    public QAsnNeIDAllocNumList lstNeIDnum = new QAsnNeIDAllocNumList();
    
    /**
     * Stays -1 until assigned, and keeps its current value when decoding yields no integer.
     */
    public int iType = -1;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnAskResourceReq() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnAskResourceReq(QAsnAskResourceReq arg) {
        // Builds a new list through the list's copy constructor rather than sharing the source's
        // list object.
        lstNeIDnum = new QAsnNeIDAllocNumList(arg.lstNeIDnum);
        iType = arg.iType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        lstNeIDnum.serialize(enc);
        // Widened to a BigInteger because the encoder only takes that type, so -1 is sent as -1.
        enc. serializeInteger(BigInteger.valueOf(iType));
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        lstNeIDnum.deserialize(dec);
        BigInteger bi;
   
        bi = dec. deserializeInteger();
        // A null result leaves iType unchanged; otherwise intValue keeps the low 32 bits, so 2^32
        // + 7 becomes 7.
        if (null != bi)
            iType = bi.intValue();
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("lstNeIDnum = ");
        	lstNeIDnum.print(os, indent + 2);
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("iType = ");
        	// Printed as a plain decimal int, and as the last field it gets no trailing comma.
        	os.print(iType);
    
        os. println();
        for (ii = 0; ii < indent; ii++)
        	os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this. print(ps);
        ps. close();
        return baos. toString();
    }
}
