/*
 * Holds an integer, a required byte string and an optional byte string, and converts them to and
 * from one encoded sequence. serialize and deserialize walk the fields in the same order: iDevID,
 * then strIFName, then the optional name under its implicit tag. The two methods must therefore be
 * changed together. print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFVpGroupScheduleInfo implements FStruct {
  public byte[] strIFName;
  public BigInteger iDevID;
  /**
   * A null value marks the optional field as absent, so serialize skips it and print omits its
   * line.
   */
  public byte[] postrVpGroupName = null;
  
  public AsnEmlQosIFVpGroupScheduleInfo() {}
  
  /**
   * Both byte arrays are copied, so later edits to arg's bytes do not reach this object. The
   * BigInteger is shared, which is harmless because BigInteger is immutable. arg.strIFName must be
   * non-null, since its length is read.
   */
  public AsnEmlQosIFVpGroupScheduleInfo(AsnEmlQosIFVpGroupScheduleInfo arg) {
    iDevID = arg.iDevID;
    strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName, 0, strIFName, 0, arg.strIFName.length);
    if (arg.postrVpGroupName != null) {
      postrVpGroupName = new byte[arg.postrVpGroupName.length];
      System.arraycopy(arg.postrVpGroupName, 0, postrVpGroupName, 0, arg.postrVpGroupName.length);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strIFName);
    if (postrVpGroupName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrVpGroupName);
    } 
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iDevID = dec.deserializeInteger();
    strIFName = dec.deserializeOctetString();
    // The optional name is read only when isNextOptional reports false for the tag built from (2,
    // 0). Otherwise postrVpGroupName keeps whatever value it already had.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrVpGroupName = dec.deserializeOctetString();
    } 
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("iDevID = ");
    os.print(this.iDevID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("strIFName = ");
    os.print(FStruFormat.convertToString(this.strIFName));
    os.println(',');
    if (this.postrVpGroupName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' '); 
      os.print("postrVpGroupName = ");
      os.print(FStruFormat.convertToString(this.postrVpGroupName));
      os.println();
    } 
    for (ii = 0; ii < indent; ii++)
      os.print(' '); 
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
