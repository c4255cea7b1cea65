/*
 * Carries one integer result, written and read as the only member of a sequence, with print and
 * toString giving a short text form around it.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmHisDatMidMMLRsp implements FStruct {
	public int result;
	public QAsnPfmHisDatMidMMLRsp() {
	    // -1 is the value result keeps if deserialize decodes no integer.
	    result = -1;
	  }
	public QAsnPfmHisDatMidMMLRsp(QAsnPfmHisDatMidMMLRsp arg) {
	    result = arg.result;
	}
	  
	public void serialize(Encoder enc) throws FStruException {
	    int seq_nr = enc.serializeSequence();
	    // BigInteger.valueOf wraps the int for the encoder; decoding narrows it back with
	    // intValue, which keeps the low 32 bits.
	    enc.serializeInteger(BigInteger.valueOf(result));
	    enc.finishedBy(seq_nr);
	}
	  
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	result = bi.intValue();
	    }
	    dec.finishedBy(seq_nr);
	}
	  
	public void print(java.io.PrintStream os,int indent){
	    os.println("{ -- SEQUENCE --");
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("result = ");
	    os.print(result);
	    // No comma follows the single field because it is the last member; at indent 0 the output
	    // is the header, "  result = -1" and "}".
	    os.println();
	    for (int ii = 0; ii < indent; ii++) {
	    	os.print(' ');
	    }
	    os.print('}');
	}
	  
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	  
	public String toString() {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	}
}
