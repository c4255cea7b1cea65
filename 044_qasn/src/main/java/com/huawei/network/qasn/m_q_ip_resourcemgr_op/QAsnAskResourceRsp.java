/*
 * Carries a resource allocation reply as one sequence: the allocation list, then an integer
 * result, and turns it into indented text through print, which toString reuses at indent zero. The
 * copy constructor builds a new list from the source's list and copies the integer.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Resource allocation reply: the allocated list, then an integer result code.
 */
public class QAsnAskResourceRsp implements FStruct {
    public QAsnResAllocResList resAllocList = new QAsnResAllocResList();
    
    /**
     * Stays -1 until set or decoded; deserialize leaves it there when the decoder yields a null
     * integer.
     */
    public int result = -1;
                                                                              
    /*************************************************
      <B>Method:</B>
          default constructor
    **************************************************/
    public QAsnAskResourceRsp() {
    }

    /*************************************************
      <B>Method:</B>
          copy constructor
    **************************************************/
    public QAsnAskResourceRsp(QAsnAskResourceRsp arg) {
        // A new list object is built, so later add or remove calls on one list do not change the
        // other.
        resAllocList = new QAsnResAllocResList(arg.resAllocList);
        result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
    
        resAllocList.serialize(enc);
        // Written after resAllocList; changing this order breaks interop with deserialize.
        enc. serializeInteger(BigInteger.valueOf(result));
            
    	enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
   
        resAllocList.deserialize(dec);
        BigInteger bi;
   
        bi = dec. deserializeInteger();
        // A null BigInteger leaves result unchanged; intValue keeps only the low 32 bits, so
        // 4294967301 (2^32 + 5) becomes 5.
        if (null != bi)
            result = bi.intValue();
             
    	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("resAllocList = ");
        	resAllocList.print(os, indent + 2);
        // The comma separates the two fields; with result 0 at indent 0 the block ends with the
        // line '  result = 0' and then '}'.
        os. println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        os.print("result = ");
        	os.print(result);
    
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
