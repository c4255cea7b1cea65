/*
 * Encodes and decodes a reply holding a single-return result followed by an optional per-NE pool
 * allocation list, and renders it as indented text. serialize and deserialize walk the same order
 * inside one sequence and both tag the list with buildTag(2, 0), so the two sides must change
 * together. A null lstNeIDAllocRes stands for the absent list.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Resource pool reply: the result, then (optional, tag [0]) the resources allocated per NE.
 */
public class QAsnAskResourcePoolRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
    
    public QAsnNeIDAllocResPoolList lstNeIDAllocRes = null;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnAskResourcePoolRsp() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        result.serialize(enc);
        // A null list writes nothing; the implicit tag is set just before the list's own encoding
        // so it applies to that element.
        if (null != lstNeIDAllocRes) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstNeIDAllocRes.serialize(enc);
        }
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        result.deserialize(dec);
        // Only when isNextOptional answers false for the tag is a list created and decoded;
        // otherwise lstNeIDAllocRes keeps its current value, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            lstNeIDAllocRes = new QAsnNeIDAllocResPoolList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstNeIDAllocRes.deserialize(dec);
        }
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("result = ");
        	result.print(os, indent + 2);
        // The comma and the list line appear only when the list is present, so an absent list
        // prints just the result.
        if (null != lstNeIDAllocRes) {
            os. println(',');
            for (ii = 0; ii < indent + 2; ii++)
            	os.print(' ');
            os.print("lstNeIDAllocRes = ");
            	lstNeIDAllocRes.print(os, indent + 2);
        }
    
        os. println();
        for (ii = 0; ii < indent; ii++)
        	os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }
    
    /**
     * The PrintStream is closed before reading so buffered text is flushed; the bytes become a
     * String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this. print(ps);
        ps. close();
        return baos. toString();
    }
}
