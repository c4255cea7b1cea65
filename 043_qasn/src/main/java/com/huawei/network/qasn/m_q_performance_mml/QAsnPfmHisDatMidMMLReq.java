/*
 * Pairs a user ID with a list of historical-data records, encoded as one sequence that holds the
 * integer and then the nested list. deserialize reads them in the same order and fills the
 * existing list. print and toString render the pair as indented text.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmHisDatMidMMLReq implements FStruct {
	public int userID;
	public QAsnPfmHisDatMidMMLList objList;
	
	public QAsnPfmHisDatMidMMLReq() {
		// -1 marks a user ID that was never set or decoded.
		userID = -1;
		objList = new QAsnPfmHisDatMidMMLList();
	}
	
	public QAsnPfmHisDatMidMMLReq(QAsnPfmHisDatMidMMLReq arg) {
		userID = arg.userID;
		// Only the list object is new; its records are shared with arg.
		objList = new QAsnPfmHisDatMidMMLList(arg.objList);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
	    enc.serializeInteger(BigInteger.valueOf(userID));
	    objList.serialize(enc);
	    enc.finishedBy(seq_nr);
	}
	  
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	    BigInteger bi = dec.deserializeInteger();
	    // Without an integer the old userID stays; with one, intValue keeps its low 32 bits.
	    if (null != bi) {
	    	userID = bi.intValue();
	    }
	    // Decoding appends to objList, so reusing a filled request adds the new records after the
	    // old ones.
	    objList.deserialize(dec);
	    dec.finishedBy(seq_nr);
	}
	  
	public void print(java.io.PrintStream os,int indent){
	    os.println("{ -- SEQUENCE --");
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("userID = ");
	    os.print(userID);
	    os.println(',');
	    for (int ii = 0; ii < indent + 2; ii++) {
	    	os.print(' ');
	    }
	    os.print("objList = ");
	    objList.print(os, indent + 2);
	    os.println();
	    for (int ii = 0; ii < indent; ii++) {
	    	os.print(' ');
	    }
	    os.print('}');
	}
	  
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	  
	public String toString(){
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
  	}
}
