/*
 * Carries one result entry whose four fields are all optional, and maps it to and from an FStru
 * sequence. A field is written only when non-null, each under its own implicit tag built from (2,
 * n), with n running 0 to 3 in field order. deserialize probes for the same tags in the same
 * order, so a field absent from the input stays null. print lists only the non-null fields, and
 * toString returns print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class Srv6PolicyNameResult
  implements FStruct
{
  /**
   * null means absent, so the field is neither encoded nor printed.
   */
  public Integer neID = null;
  public Integer poVrID = null;
  public QAsnStrList lstName = null;
  public QAsnErrInfo oResult = null;

  public Srv6PolicyNameResult()
  {
  }

  /**
   * The Integer values are shared, which is harmless because Integer is immutable; the two nested
   * structures are rebuilt through their copy constructors.
   */
  public Srv6PolicyNameResult(Srv6PolicyNameResult arg)
  {
    if (arg.neID != null)
    {
      this.neID = arg.neID;
    }
    if (arg.poVrID != null)
    {
      this.poVrID = arg.poVrID;
    }
    if (arg.lstName != null)
    {
      this.lstName = new QAsnStrList(arg.lstName);
    }
    if (arg.oResult != null)
    {
      this.oResult = new QAsnErrInfo(arg.oResult);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    if (this.neID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.neID.intValue()));
    }
    if (this.poVrID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
    }
    if (this.lstName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.lstName.serialize(enc);
    }
    if (this.oResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.oResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The field is read only when isNextOptional reports false for its tag; otherwise it is left
    // as is, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that if deserializeInteger yields null, the field is present but zero
      // rather than null.
      this.neID = new Integer(0);
      // setNextImplicit is called just before the read so the decoder expects this field's tag in
      // place of the plain INTEGER tag.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
      {
        // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
        // arrives as 5.
        this.neID = Integer.valueOf(bi.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
      {
        this.poVrID = Integer.valueOf(bi.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.lstName = new QAsnStrList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.lstName.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.oResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.oResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.neID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("neID = ");
      os.print(this.neID.toString());
      // Every field line ends with a comma except oResult's, which closes the sequence with a
      // plain newline.
      os.println(',');
    }
    if (this.poVrID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVrID = ");
      os.print(this.poVrID.toString());
      os.println(',');
    }
    if (this.lstName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("lstName = ");
      this.lstName.print(os, indent + 2);
      os.println(',');
    }
    if (this.oResult != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("oResult = ");
      this.oResult.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
