/*
 * Encodes, decodes and prints a sequence record with a required integer lError, a required lDetail
 * list and two optional lists of AsniFMSUnionError entries. Each optional list is written only
 * when non-null and carries its own implicit tag. deserialize tests for the same two tags in the
 * same order to decide which lists to create, so a list left null on encode stays null after
 * decode. Field order in serialize and deserialize must match exactly.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniFMSError
  implements FStruct
{
  public BigInteger lError;
  public ASNULList lDetail;
  public AsniFMSErrorSeqOf successList = null;
  public AsniFMSErrorSeqOf1 errorList = null;
  
  /**
   * The no-argument constructor creates lDetail so that serialize and print can call it directly.
   * lError and both optional lists start null.
   */
  public AsniFMSError() { lDetail = new ASNULList(); }
  
  public AsniFMSError(AsniFMSError arg)
  {
    // BigInteger is immutable, so the reference is shared. The lists are rebuilt through their
    // copy constructors, and an absent optional list stays null.
    lError = arg.lError;
    lDetail = new ASNULList(arg.lDetail);
    if (arg.successList != null) {
      successList = new AsniFMSErrorSeqOf(arg.successList);
    }
    if (arg.errorList != null) {
      errorList = new AsniFMSErrorSeqOf1(arg.errorList);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lError);
    lDetail.serialize(enc);
    if (successList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      successList.serialize(enc);
    }
    
    if (errorList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      errorList.serialize(enc);
    }
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lError = dec.deserializeInteger();
    lDetail.deserialize(dec);
    // A list is built only when isNextOptional reports false for its tag. The same implicit tag is
    // set just before reading, mirroring serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      successList = new AsniFMSErrorSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      successList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      errorList = new AsniFMSErrorSeqOf1();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      errorList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lError = ");
    // lError is printed through toString, so a null lError throws NullPointerException here.
    os.print(lError.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lDetail = ");
    lDetail.print(os, indent + 2);
    os.println(',');
    if (successList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("successList = ");
      successList.print(os, indent + 2);
      os.println(',');
    }
    if (errorList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("errorList = ");
      errorList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
