/*
 * Holds one mandatory int flag and three optional values (two byte arrays and an Integer) and
 * converts them to and from an encoded sequence. Optional fields use null to mean absent.
 * serialize writes only the non-null ones, each preceded by an implicit tag built from class 2 and
 * numbers 0, 1 and 2. deserialize reads a field only when the decoder's isNextOptional check for
 * that tag returns false. print also skips absent fields, so its text lists just what would be
 * encoded.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGTSInfo
  implements FStruct
{
  public int iGtsEnable;
  public byte[] poPir;
  public byte[] poPbs;
  public Integer poCompOperMask;

  public QAsnGTSInfo()
  {
    // Only iGtsEnable is always encoded, and the three null fields start out absent.
    this.iGtsEnable = -1;
    this.poPir = null;
    this.poPbs = null;
    this.poCompOperMask = null;
  }
  public QAsnGTSInfo(QAsnGTSInfo arg) {
    this.iGtsEnable = arg.iGtsEnable;
    if (arg.poPir != null)
    {
      // The arrays are copied into new buffers, so later changes to arg's bytes do not show in the
      // copy.
      this.poPir = new byte[arg.poPir.length];
      System.arraycopy(arg.poPir, 0, this.poPir, 0, arg.poPir.length);
    }
    if (arg.poPbs != null)
    {
      this.poPbs = new byte[arg.poPbs.length];
      System.arraycopy(arg.poPbs, 0, this.poPbs, 0, arg.poPbs.length);
    }
    if (arg.poCompOperMask != null)
    {
      // Integer is immutable, so sharing the boxed value is enough here.
      this.poCompOperMask = arg.poCompOperMask;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iGtsEnable));

    if (this.poPir != null) {
      // The implicit tag must be set right before the value it applies to, and tag numbers 0, 1
      // and 2 must match the ones deserialize checks.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poPir);
    }

    if (this.poPbs != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.poPbs);
    }

    if (this.poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger iGtsEnableValue = dec.deserializeInteger();
    if (null != iGtsEnableValue)
    {
      this.iGtsEnable = iGtsEnableValue.intValue();
    }

    // When this check returns true, poPir is not read and keeps its prior value, which is null for
    // a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poPir = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poPbs = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // Setting 0 first means a present field whose integer decodes as null ends up as 0, not
      // null, so it still counts as present.
      this.poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger poCompOperMaskValue = dec.deserializeInteger();
      if (null != poCompOperMaskValue)
      {
        this.poCompOperMask = poCompOperMaskValue.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iGtsEnable = ");
    os.print(this.iGtsEnable);
    os.println(',');
    if (this.poPir != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPir = ");
      // Byte arrays are printed through FStruFormat.convertToString instead of Java's default
      // array toString.
      os.print(FStruFormat.convertToString(this.poPir));
      os.println(',');
    }
    if (this.poPbs != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPbs = ");
      os.print(FStruFormat.convertToString(this.poPbs));
      os.println(',');
    }
    if (this.poCompOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(this.poCompOperMask.toString());
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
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
