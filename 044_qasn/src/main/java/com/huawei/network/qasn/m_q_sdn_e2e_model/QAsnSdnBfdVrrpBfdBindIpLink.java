/*
 * Carries two integers, two byte strings and an optional QAsnSdnSapKeyEx, and encodes them as one
 * SEQUENCE in a fixed order: iIpBindType, strRemoteIp, strSourceIp, poOutInfFdn, iSelectedBoard.
 * deserialize must read them in that same order. The optional member is marked with the same
 * implicit tag on both sides, and the decoder's check on that tag decides whether the member is
 * read. print writes the fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBfdVrrpBfdBindIpLink
  implements FStruct
{
  /**
   * Keeps -1 after deserialize when the decoder returns no integer for this position.
   */
  public int iIpBindType = -1;

  public byte[] strRemoteIp = null;

  public byte[] strSourceIp = null;

  public QAsnSdnSapKeyEx poOutInfFdn = null;

  public int iSelectedBoard = -1;

  public QAsnSdnBfdVrrpBfdBindIpLink()
  {
  }

  /**
   * Both byte arrays are copied into new arrays, so arg must hold non-null arrays because their
   * lengths are read; poOutInfFdn is rebuilt through its copy constructor only when it is set.
   */
  public QAsnSdnBfdVrrpBfdBindIpLink(QAsnSdnBfdVrrpBfdBindIpLink arg)
  {
    this.iIpBindType = arg.iIpBindType;
    this.strRemoteIp = new byte[arg.strRemoteIp.length];
    System.arraycopy(arg.strRemoteIp, 0, this.strRemoteIp, 0, arg.strRemoteIp.length);
    this.strSourceIp = new byte[arg.strSourceIp.length];
    System.arraycopy(arg.strSourceIp, 0, this.strSourceIp, 0, arg.strSourceIp.length);
    if (arg.poOutInfFdn != null)
    {
      this.poOutInfFdn = new QAsnSdnSapKeyEx(arg.poOutInfFdn);
    }
    this.iSelectedBoard = arg.iSelectedBoard;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iIpBindType));
    enc.serializeOctetString(this.strRemoteIp);
    enc.serializeOctetString(this.strSourceIp);
    // When poOutInfFdn is null, nothing at all is written for this member.
    if (this.poOutInfFdn != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poOutInfFdn.serialize(enc);
    }
    enc.serializeInteger(BigInteger.valueOf(this.iSelectedBoard));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iIpBindType = bi.intValue();
    }
    this.strRemoteIp = dec.deserializeOctetString();
    this.strSourceIp = dec.deserializeOctetString();
    // The member is created and decoded only when isNextOptional returns false for the tag that
    // serialize uses. Otherwise poOutInfFdn keeps its current value, which is null on a new
    // object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poOutInfFdn = new QAsnSdnSapKeyEx();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOutInfFdn.deserialize(dec);
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.iSelectedBoard = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iIpBindType = ");
    os.print(this.iIpBindType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strRemoteIp = ");
    // Byte strings are printed through FStruFormat.convertToString rather than as raw array
    // references.
    os.print(FStruFormat.convertToString(this.strRemoteIp));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strSourceIp = ");
    os.print(FStruFormat.convertToString(this.strSourceIp));
    os.println(',');
    if (this.poOutInfFdn != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poOutInfFdn = ");
      this.poOutInfFdn.print(os, indent + 2);
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iSelectedBoard = ");
    os.print(this.iSelectedBoard);
    // The last field ends with a plain newline instead of a comma, and then the closing brace is
    // indented to the caller's level.
    os.println();

    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing ps first flushes any buffered output; ByteArrayOutputStream.toString decodes the bytes
   * with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
