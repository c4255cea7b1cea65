/*
 * Holds the same device number and optional second number as QAsnGetAssGroupIDReq, plus a required
 * group number and an optional nested result structure. Fields are encoded in one fixed order, and
 * the two optionals carry distinct tags built from (2,0) and (2,1). deserialize must therefore
 * read them in the same order that serialize writes them. print renders the nested result at a
 * deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAssGroupIDRsp implements FStruct {
  public int iDevID = -1;
  public Integer poVrID = null;  // optional
  /**
   * Unlike the int fields, this has no default and is null on a fresh object; print calls toString
   * on it, so it must be set before printing.
   */
  public java.math.BigInteger iGroupID;
  public QAsnErrInfoReturn oResult = null;  // optional

  public QAsnGetAssGroupIDRsp(){}
  
  /**
   * The nested result is copied through its own copy constructor. The BigInteger and Integer
   * values are immutable and are shared.
   */
  public QAsnGetAssGroupIDRsp(QAsnGetAssGroupIDRsp arg){
    iDevID = arg.iDevID;
    if (null != arg.poVrID) this.poVrID = arg.poVrID;
    this.iGroupID = arg.iGroupID;
    if (null != arg.oResult)
      this.oResult = new QAsnErrInfoReturn(arg.oResult);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(this.iDevID));
    }
    if (null != poVrID) {
      enc.setNextImplicit(enc.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(this.poVrID));
    }
    enc.serializeInteger(this.iGroupID);
    if (null != oResult) {
      enc.setNextImplicit(enc.buildTag(2,1));
      this.oResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iDevID = bi.intValue();
    }
    if ( false == dec.isNextOptional(dec.buildTag(2,0))) {
      poVrID = new Integer(0);
      dec.setNextImplicit(dec.buildTag(2,0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   poVrID = bi.intValue();
    }
    // This read has no null check, so whatever the decoder returns, null included, replaces the
    // group number.
    this.iGroupID = dec.deserializeInteger();
    if ( false == dec.isNextOptional(dec.buildTag(2,1))) {
      oResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(dec.buildTag(2,1));
      oResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iDevID = ");
    os.print(this.iDevID);
    os.println(',');
    if (null != poVrID) {
        for (int ii=0; ii < indent +2; ii++) os.print(' ');
        os.print("poVrID = ");
        os.print(this.poVrID.toString());
        os.println(',');
    }
    for (int ii=0; ii < indent +2; ii++) os.print(' ');
    os.print("iGroupID = ");
    os.print(this.iGroupID.toString());
    os.println(',');
    if (null != oResult) {
        for (int ii=0; ii < indent +2; ii++) os.print(' ');
        os.print("oResult = ");
        // The nested structure prints its own braces and leaves its closing brace without a
        // newline, which this println supplies.
        oResult.print(os, indent + 2);
        os.println();
    }
    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
