/*
 * Holds one QAsnSdnNeInfo record, made of two integers, three string lists and a byte array,
 * encoded as a sequence through Encoder and Decoder and printable as indented text. Only
 * lstStrVrfName is optional, carried under tag buildTag(2, 0); the other five fields are written
 * and read by position in declaration order, so serialize and deserialize must stay in step.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnNeInfo implements FStruct
{
  /**
   * -1 is the value before any decode, and it stays -1 if the decoder returns no integer; iRole
   * works the same way.
   */
  public int iNeID = -1;
  /**
   * lstStrImportRt and lstStrExportRt start as empty lists so serialize, print and the copy
   * constructor can use them without null checks; deserialize fills these same objects rather than
   * replacing them.
   */
  public QAsnStrList lstStrImportRt = new QAsnStrList();
  public QAsnStrList lstStrExportRt = new QAsnStrList();
  /**
   * No default: it must be set before serialize, print or the copy constructor reach it.
   */
  public byte[] strRd;
  public int iRole = -1;
  public QAsnStrList lstStrVrfName = null;

  public QAsnSdnNeInfo()
  {
  }

  /**
   * Copies the lists through their copy constructors and the byte array with arraycopy; arg.strRd
   * and both non-optional lists must be non-null.
   */
  public QAsnSdnNeInfo(QAsnSdnNeInfo arg)
  {
    this.iNeID = arg.iNeID;
    this.lstStrImportRt = new QAsnStrList(arg.lstStrImportRt);

    this.lstStrExportRt = new QAsnStrList(arg.lstStrExportRt);

    this.strRd = new byte[arg.strRd.length];
    System.arraycopy(arg.strRd, 0, this.strRd, 0, arg.strRd.length);

    this.iRole = arg.iRole;

    if (arg.lstStrVrfName != null)
      this.lstStrVrfName = new QAsnStrList(arg.lstStrVrfName);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iNeID));
    this.lstStrImportRt.serialize(enc);
    this.lstStrExportRt.serialize(enc);
    enc.serializeOctetString(this.strRd);
    enc.serializeInteger(BigInteger.valueOf(this.iRole));
    if (this.lstStrVrfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      this.lstStrVrfName.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves iNeID as it was, -1 on a fresh object.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iNeID = bi.intValue();
    }

    this.lstStrImportRt.deserialize(dec);
    this.lstStrExportRt.deserialize(dec);
    this.strRd = dec.deserializeOctetString();
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.iRole = bi1.intValue();
    }

    // A false answer from isNextOptional means the tagged element is present; otherwise
    // lstStrVrfName keeps its previous value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.lstStrVrfName = new QAsnStrList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.lstStrVrfName.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iNeID = ");

    os.print(this.iNeID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("lstStrImportRt = ");

    this.lstStrImportRt.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("lstStrExportRt = ");

    this.lstStrExportRt.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("strRd = ");

    os.print(FStruFormat.convertToString(this.strRd));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iRole = ");

    os.print(this.iRole);
    os.println(',');
    if (this.lstStrVrfName != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("lstStrVrfName = ");

      this.lstStrVrfName.print(os, indent + 2);
      // Ends with a newline rather than a comma; when lstStrVrfName is null, the iRole line is
      // last and keeps its trailing comma.
      os.println();
    }

    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Collects print output in memory; closing ps flushes it before conversion with the platform
   * default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    PrintStream ps = new PrintStream(baos);

    print(ps);
    ps.close();
    return baos.toString();
  }
}
