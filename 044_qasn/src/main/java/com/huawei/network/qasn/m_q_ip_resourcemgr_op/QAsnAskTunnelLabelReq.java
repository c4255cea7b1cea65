/*
 * Holds a tunnel-label request made of an int user ID and a QAsnNeIDAllocNumList, encoded as one
 * sequence with the user ID first. The ID is converted to and from BigInteger at the encoder
 * boundary, and the list encodes itself inside the sequence. print and toString give an indented
 * dump of both fields.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAskTunnelLabelReq implements FStruct {
    /**
     * An int here, so values outside the 32-bit range cannot be held; it stays -1 until set or
     * decoded.
     */
    public int iUserID = -1;
    
    public QAsnNeIDAllocNumList neIDnumList = new QAsnNeIDAllocNumList();
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnAskTunnelLabelReq() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnAskTunnelLabelReq(QAsnAskTunnelLabelReq arg) {
        iUserID = arg.iUserID;
        // The list is rebuilt through its copy constructor, so the copy does not share the
        // source's list object.
        neIDnumList = new QAsnNeIDAllocNumList(arg.neIDnumList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        // Written before the list; deserialize reads in the same order, so the two must change
        // together.
        enc. serializeInteger(BigInteger.valueOf(iUserID));
        neIDnumList.serialize(enc);
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        BigInteger bi;
   
        bi = dec. deserializeInteger();
        // A missing integer keeps the current value, and a larger one is cut to its low 32 bits by
        // intValue.
        if (null != bi)
            iUserID = bi.intValue();
        neIDnumList.deserialize(dec);
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("iUserID = ");
        	os.print(iUserID);
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("neIDnumList = ");
        	// The nested list opens and closes its own braces, indented two spaces deeper than
        	// this object's fields.
        	neIDnumList.print(os, indent + 2);
    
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
