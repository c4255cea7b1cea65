/*
 * Holds a request made of an SNC ID list and one best-effort integer, converts it to and from an
 * encoded sequence through the Encoder and Decoder, and renders it as indented text. serialize and
 * deserialize must walk the fields in the same order, the list first and then the integer, or the
 * decoder reads the integer as part of the list.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnASONRemoveASONTrailAttrReq implements FStruct  {
	/**
	 * Created by the constructor and filled in place by deserialize, so it must be non-null before
	 * deserialize is called.
	 */
	public QAsnSncIDList sncIdList;

	public int bBestEffort;	// -1 (Init value)

     public QAsnASONRemoveASONTrailAttrReq() {
      sncIdList = new QAsnSncIDList();
      bBestEffort = -1;
    }

    public QAsnASONRemoveASONTrailAttrReq(QAsnASONRemoveASONTrailAttrReq arg) {
      // The list gets a new list object through its copy constructor, so clearing or adding to one
      // object's list does not change the other's.
      sncIdList = new QAsnSncIDList(arg.sncIdList);
      bBestEffort = arg.bBestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      sncIdList.serialize(enc);
      // The int is widened to BigInteger; an object whose field was never set encodes -1.
      enc.serializeInteger(BigInteger.valueOf(bBestEffort));
      enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      sncIdList.deserialize(dec);
      BigInteger bestEffortValue = dec.deserializeInteger();
      // If the decoder yields null, bBestEffort keeps its current value, which is -1 on a freshly
      // constructed object.
      if (null != bestEffortValue) bBestEffort = bestEffortValue.intValue();
      dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("sncIdList = ");
      sncIdList.print(os, (indent + 2));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("bBestEffort = ");
      os.print(this.bBestEffort);
      os.println();
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }
    public void print(PrintStream os) {
      this.print(os,0);
    }
    public String toString() {
      // Runs print(os, 0) into a byte buffer; closing the PrintStream flushes it before the bytes
      // become the returned string.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
    }
}
