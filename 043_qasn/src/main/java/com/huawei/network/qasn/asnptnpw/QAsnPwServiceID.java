/*
 * Identifies one service by a required integer neID and three optional integers, where null marks
 * an optional field as absent. serialize writes neID and then only the present optionals, each
 * under its own implicit tag built from (2, 0), (2, 1) or (2, 2) in field order. deserialize asks
 * the decoder about each tag in the same order before reading. The encoder, the decoder and print
 * must therefore treat the optionals in one fixed order, and print leaves absent fields out.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwServiceID implements FStruct
{
  public int neID = -1;
  /**
   * null means absent: an absent field is neither written nor printed.
   */
  public Integer pwID = null;
  public Integer pwType = null;
  public Integer pwMplsExtendID = null; 
  public QAsnPwServiceID()
  {
  }

  /**
   * Integer values cannot change, so sharing the references from arg is enough for a full copy. A
   * null optional field in arg leaves this field null.
   */
  public QAsnPwServiceID(QAsnPwServiceID arg)
  {
    this.neID = arg.neID;
    if (arg.pwID != null)
      this.pwID = arg.pwID;
    if (arg.pwType != null) {
      this.pwType = arg.pwType;
    }
    if (arg.pwMplsExtendID != null)
      this.pwMplsExtendID = arg.pwMplsExtendID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    if (this.pwID != null) {
      // The implicit tag must be set just before the integer it applies to. Leaving it out would
      // encode the value with the default integer tag, and deserialize could then no longer tell
      // the three optionals apart.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.pwID.intValue()));
    }
    if (this.pwType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.pwType.intValue()));
    }
    if (this.pwMplsExtendID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.pwMplsExtendID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // neID has no tag check because it is always written. A null result keeps the default -1.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.neID = bi.intValue();
    // The field is read only when isNextOptional returns false for this tag; otherwise the field
    // keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The 0 placeholder marks the field present even if the decoder returns null for the value.
      this.pwID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1)
        this.pwID = bi1.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.pwType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1)
        this.pwType = bi1.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.pwMplsExtendID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1)
        this.pwMplsExtendID = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Present optionals each get their own line. With indent 0 and only neID and pwType set, the
   * output is "{ -- SEQUENCE --", "  neID = …,", "  pwType = …," and then "}".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    if (this.pwID != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("pwID = ");
      os.print(this.pwID.toString());
      os.println(',');
    }
    if (this.pwType != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("pwType = ");
      os.print(this.pwType.toString());
      os.println(',');
    }
    if (this.pwMplsExtendID != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("pwMplsExtendID = ");
      os.print(this.pwMplsExtendID.toString());

      os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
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
