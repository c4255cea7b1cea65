/*
 * Wraps an iPPoolStandInfo record and an element id into one request, encoded as a sequence
 * holding the nested record first and the integer second. serialize and deserialize must keep that
 * order, because the nested record reads and writes its own fields on the same encoder or decoder.
 * print nests the record's dump at indent+2 and toString captures the whole output as a string.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyBrasIPPoolStandInfoReq implements FStruct 
{
	public QAsnBrasIPPoolStandInfo iPPoolStandInfo;
	  public int neID;

	  public QAsnModifyBrasIPPoolStandInfoReq() {
	    // Creating the nested record here lets deserialize fill it in place without a null check;
	    // neID is -1 until set or decoded.
	    iPPoolStandInfo = new QAsnBrasIPPoolStandInfo();
	    neID = -1;
	  }

	  public QAsnModifyBrasIPPoolStandInfoReq(QAsnModifyBrasIPPoolStandInfoReq arg) {
	    // arg's nested record is passed to that type's copy constructor, so this object does not
	    // share the reference.
	    iPPoolStandInfo = new QAsnBrasIPPoolStandInfo(arg.iPPoolStandInfo);
	    neID = arg.neID;
	  }

	  public void serialize(Encoder enc) throws FStruException {
	    int seq_nr = enc.serializeSequence();
	    iPPoolStandInfo.serialize(enc);
	    enc.serializeInteger(BigInteger.valueOf(neID));
	    enc.finishedBy(seq_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    // The nested record must be read in full before the integer that follows it in the
	    // sequence.
	    iPPoolStandInfo.deserialize(dec);
	    BigInteger bi = dec.deserializeInteger();
	    // A null integer keeps the previous neID value.
	    if(null != bi) {
	      neID = bi.intValue();
	    }
	    dec.finishedBy(seq_nr);
	  }

	  public void print(PrintStream os,int indent) {
	    os.println("{ -- SEQUENCE --");
	    int ii;
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("iPPoolStandInfo = ");
	    iPPoolStandInfo.print(os,indent+2);
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("neID = ");
	    os.print(neID);
	    os.println();
	    for(ii=0;ii<indent;ii++) os.print(' ');
	    os.print('}');
	  }

	  public void print(PrintStream os) {
	    print(os,0);
	  }

	  public String toString() {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	  }
}
