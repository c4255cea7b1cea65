/*
 * Holds a device number and an optional second number, and converts them to and from an encoded
 * sequence, with a text rendering for logs. serialize and deserialize walk the fields in the same
 * order. The optional field carries the tag built from (2,0), which lets the decoder tell whether
 * it was sent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAssGroupIDReq implements FStruct {
  /**
   * The -1 default survives decoding whenever the decoder returns null here, because deserialize
   * assigns only a non-null value.
   */
  public int iDevID = -1;
  public Integer poVrID = null;  // optional

  public QAsnGetAssGroupIDReq(){}
  
  public QAsnGetAssGroupIDReq(QAsnGetAssGroupIDReq arg){
    iDevID = arg.iDevID;
    if (null != arg.poVrID) this.poVrID = arg.poVrID;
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
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      // intValue keeps only the low 32 bits of a larger value.
      if (null != bi)   this.iDevID = bi.intValue();
    }
    // A present optional is first set to 0, so a null read still leaves it non-null. When it is
    // absent, the field keeps whatever it held before.
    if ( false == dec.isNextOptional(dec.buildTag(2,0))) {
      poVrID = new Integer(0);
      dec.setNextImplicit(dec.buildTag(2,0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   poVrID = bi.intValue();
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
