/*
 * Carries an integer id, a byte-string name and an integer return code as one encoded SEQUENCE,
 * written and read in that order by serialize and deserialize. print lays the three values out as
 * indented text, rendering the name bytes through FStruFormat.convertToString, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCommonResult implements FStruct
{
  public BigInteger objectId;
  public byte[] objectName;
  public BigInteger retCode;

  public QAsnCommonResult()
  {
  }

  /**
   * Unlike the BigInteger fields, objectName is copied into a new array, so later changes to arg's
   * bytes do not show here; arg.objectName must not be null.
   */
  public QAsnCommonResult(QAsnCommonResult arg) {
    this.objectId = arg.objectId;
    this.objectName = new byte[arg.objectName.length];
    System.arraycopy(arg.objectName, 0, this.objectName, 0, arg.objectName.length);
    this.retCode = arg.retCode;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.objectId);
    enc.serializeOctetString(this.objectName);
    enc.serializeInteger(this.retCode);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.objectId = dec.deserializeInteger();
    // Replaces objectName with the array the decoder returns.
    this.objectName = dec.deserializeOctetString();
    this.retCode = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * objectId and retCode must be non-null here because their toString is called directly.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("objectId = ");
    os.print(this.objectId.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("objectName = ");
    os.print(FStruFormat.convertToString(this.objectName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("retCode = ");
    os.print(this.retCode.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
