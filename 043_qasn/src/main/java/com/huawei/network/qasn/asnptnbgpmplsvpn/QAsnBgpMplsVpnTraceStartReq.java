/*
 * Carries the seven integer parameters of a trace start request and converts them to and from an
 * encoded sequence or a readable dump. serialize writes the fields as integers in a fixed order,
 * and deserialize reads them back in that same order. The two methods must therefore change
 * together, because reordering one side would put values into the wrong fields. Every field starts
 * at -1, and that value also remains for any field the decoder returns as null.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnTraceStartReq
  implements FStruct
{
  /**
   * Each field defaults to -1, so a freshly built request that is encoded unchanged sends -1 for
   * all seven values.
   */
  public int userID = -1;
  public int neID = -1;
  public int serviceID = -1;
  public int desIP = -1;
  public int firstTtl = -1;
  public int maxTtl = -1;
  public int replyTimeOut = -1;
  
  public QAsnBgpMplsVpnTraceStartReq() {}
  
  /**
   * Copies field by field; all fields are primitives, so the copy shares nothing with arg.
   */
  public QAsnBgpMplsVpnTraceStartReq(QAsnBgpMplsVpnTraceStartReq arg)
  {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.serviceID = arg.serviceID;
    this.desIP = arg.desIP;
    this.firstTtl = arg.firstTtl;
    this.maxTtl = arg.maxTtl;
    this.replyTimeOut = arg.replyTimeOut;
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    // BigInteger.valueOf widens the int exactly, so negative values such as the -1 default are
    // written as negative integers.
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.serviceID));
    enc.serializeInteger(BigInteger.valueOf(this.desIP));
    enc.serializeInteger(BigInteger.valueOf(this.firstTtl));
    enc.serializeInteger(BigInteger.valueOf(this.maxTtl));
    enc.serializeInteger(BigInteger.valueOf(this.replyTimeOut));
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A null result leaves the field untouched, so it stays -1 on a fresh object and keeps its old
    // value on a reused one. intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 +
    // 1) becomes 1.
    BigInteger userIDValue = dec.deserializeInteger();
    if (null != userIDValue) {
      this.userID = userIDValue.intValue();
    }
    BigInteger neIDValue = dec.deserializeInteger();
    if (null != neIDValue) {
      this.neID = neIDValue.intValue();
    }
    BigInteger serviceIDValue = dec.deserializeInteger();
    if (null != serviceIDValue) {
      this.serviceID = serviceIDValue.intValue();
    }
    BigInteger desIPValue = dec.deserializeInteger();
    if (null != desIPValue) {
      this.desIP = desIPValue.intValue();
    }
    BigInteger firstTtlValue = dec.deserializeInteger();
    if (null != firstTtlValue) {
      this.firstTtl = firstTtlValue.intValue();
    }
    BigInteger maxTtlValue = dec.deserializeInteger();
    if (null != maxTtlValue) {
      this.maxTtl = maxTtlValue.intValue();
    }
    BigInteger replyTimeOutValue = dec.deserializeInteger();
    if (null != replyTimeOutValue) {
      this.replyTimeOut = replyTimeOutValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints one "name = value" line per field, each indented two spaces past indent and each ending
   * in a comma except the last. With indent 4, six spaces come before each field and four before
   * the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceID = ");
    os.print(this.serviceID);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("desIP = ");
    os.print(this.desIP);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("firstTtl = ");
    os.print(this.firstTtl);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("maxTtl = ");
    os.print(this.maxTtl);
    os.println(',');
    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("replyTimeOut = ");
    os.print(this.replyTimeOut);
    // The last field ends its line without a comma, so the brace follows on a line of its own.
    os.println();
    
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
