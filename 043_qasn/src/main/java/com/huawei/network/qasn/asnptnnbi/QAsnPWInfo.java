/*
 * Holds a record made of a key, ten integer settings in up and down groups, and three optional
 * parts, and converts it to and from an encoded SEQUENCE through the Encoder and Decoder passed
 * in. serialize and deserialize must walk the members in the same order: the key first, then the
 * ten integers, then the optional parts, each marked by its own implicit tag. print writes a
 * nested, indented text form and delegates to the key and LSP key types for their parts. toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.asnptnnbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWInfo
  implements FStruct
{
  /**
   * Starts as an empty key so serialize and print can call into it on a fresh object; deserialize
   * fills it in place rather than replacing it.
   */
  public QAsnPWkey pwkey = new QAsnPWkey();
  /**
   * -1 is the starting value of every integer setting, and it remains after deserialize whenever
   * the decoder returns null for that member.
   */
  public int upEnable = -1;
  public int upCIR = -1;
  public int upPIR = -1;
  public int upCBS = -1;
  public int upEBS = -1;
  public int downEnable = -1;
  public int downCIR = -1;
  public int downPIR = -1;
  public int downCBS = -1;
  public int downEBS = -1;
  /**
   * The three nullable members are optional: when one is null, serialize writes nothing for it and
   * print skips it.
   */
  public Integer policyID = null;
  public QAsnLSPKey uplspKey = null;
  public QAsnLSPKey downlspKey = null;

  public QAsnPWInfo()
  {
  }

  /**
   * Copies the key and both LSP keys through their own copy constructors, so the copy holds no
   * mutable parts in common with arg. policyID is an immutable Integer, so sharing the reference
   * is enough. Parts that are null in arg stay null here.
   */
  public QAsnPWInfo(QAsnPWInfo arg)
  {
    this.pwkey = new QAsnPWkey(arg.pwkey);
    this.upEnable = arg.upEnable;
    this.upCIR = arg.upCIR;
    this.upPIR = arg.upPIR;
    this.upCBS = arg.upCBS;
    this.upEBS = arg.upEBS;
    this.downEnable = arg.downEnable;
    this.downCIR = arg.downCIR;
    this.downPIR = arg.downPIR;
    this.downCBS = arg.downCBS;
    this.downEBS = arg.downEBS;
    if (null != arg.policyID)
    {
      this.policyID = arg.policyID;
    }
    if (null != arg.uplspKey)
    {
      this.uplspKey = new QAsnLSPKey(arg.uplspKey);
    }
    if (null != arg.downlspKey)
    {
      this.downlspKey = new QAsnLSPKey(arg.downlspKey);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be passed to finishedBy at the end to close this sequence.
    int seq_nr = enc.serializeSequence();

    this.pwkey.serialize(enc);
    // The ten integers are always written, even when they still hold -1.
    enc.serializeInteger(BigInteger.valueOf(this.upEnable));
    enc.serializeInteger(BigInteger.valueOf(this.upCIR));
    enc.serializeInteger(BigInteger.valueOf(this.upPIR));
    enc.serializeInteger(BigInteger.valueOf(this.upCBS));
    enc.serializeInteger(BigInteger.valueOf(this.upEBS));
    enc.serializeInteger(BigInteger.valueOf(this.downEnable));
    enc.serializeInteger(BigInteger.valueOf(this.downCIR));
    enc.serializeInteger(BigInteger.valueOf(this.downPIR));
    enc.serializeInteger(BigInteger.valueOf(this.downCBS));
    enc.serializeInteger(BigInteger.valueOf(this.downEBS));
    if (null != this.policyID)
    {
      // Each optional part gets an implicit tag built with buildTag(2, n), where n is 0, 1 and 2
      // in order. deserialize checks for the same tags, so a change on one side must be mirrored
      // on the other.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.policyID.intValue()));
    }
    if (null != this.uplspKey)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.uplspKey.serialize(enc);
    }
    if (null != this.downlspKey)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.downlspKey.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Members must be read in exactly the order serialize wrote them, because only their position
    // identifies them.
    int seq_nr = dec.deserializeSequence();

    this.pwkey.deserialize(dec);
    BigInteger tmp_upEnable = dec.deserializeInteger();
    if (null != tmp_upEnable)
    {
      // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps; for
      // example, 2^32 + 5 becomes 5.
      this.upEnable = tmp_upEnable.intValue();
    }
    BigInteger tmp_upCIR = dec.deserializeInteger();
    if (null != tmp_upCIR)
    {
      this.upCIR = tmp_upCIR.intValue();
    }
    BigInteger tmp_upPIR = dec.deserializeInteger();
    if (null != tmp_upPIR)
    {
      this.upPIR = tmp_upPIR.intValue();
    }
    BigInteger tmp_upCBS = dec.deserializeInteger();
    if (null != tmp_upCBS)
    {
      this.upCBS = tmp_upCBS.intValue();
    }
    BigInteger tmp_upEBS = dec.deserializeInteger();
    if (null != tmp_upEBS)
    {
      this.upEBS = tmp_upEBS.intValue();
    }
    BigInteger tmp_downEnable = dec.deserializeInteger();
    if (null != tmp_downEnable)
    {
      this.downEnable = tmp_downEnable.intValue();
    }
    BigInteger tmp_downCIR = dec.deserializeInteger();
    if (null != tmp_downCIR)
    {
      this.downCIR = tmp_downCIR.intValue();
    }
    BigInteger tmp_downPIR = dec.deserializeInteger();
    if (null != tmp_downPIR)
    {
      this.downPIR = tmp_downPIR.intValue();
    }
    BigInteger tmp_downCBS = dec.deserializeInteger();
    if (null != tmp_downCBS)
    {
      this.downCBS = tmp_downCBS.intValue();
    }
    BigInteger tmp_downEBS = dec.deserializeInteger();
    if (null != tmp_downEBS)
    {
      this.downEBS = tmp_downEBS.intValue();
    }
    // The block runs when isNextOptional does not return true for tag 0. Otherwise nothing is
    // read, and policyID keeps whatever it held before, which is null on a fresh object.
    if (true != dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Set to 0 first so that policyID ends up 0 rather than null if the decoder returns null for
      // the integer.
      this.policyID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger tmp_policyID = dec.deserializeInteger();
      if (null != tmp_policyID)
      {
        this.policyID = Integer.valueOf(tmp_policyID.intValue());
      }
    }
    // The same test is made for tag 1. When that part is skipped, an earlier uplspKey stays
    // untouched, because nothing here resets it to null.
    if (true != dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.uplspKey = new QAsnLSPKey();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.uplspKey.deserialize(dec);
    }
    if (true != dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.downlspKey = new QAsnLSPKey();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.downlspKey.deserialize(dec);
    }
    // Closes the sequence opened above, using the same number.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream out, int indent)
  {
    // No leading spaces are written here, because the caller has already written the indent and
    // "name = " before this call, as this method does for pwkey.
    out.println("{ -- SEQUENCE --");

    // Each member line is indented two spaces past indent and ends with a comma; only the
    // downlspKey line ends with a bare newline.
    int i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("pwkey = ");
    this.pwkey.print(out, indent + 2);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("upEnable = ");
    out.print(this.upEnable);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("upCIR = ");
    out.print(this.upCIR);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("upPIR = ");
    out.print(this.upPIR);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("upCBS = ");
    out.print(this.upCBS);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("upEBS = ");
    out.print(this.upEBS);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("downEnable = ");
    out.print(this.downEnable);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("downCIR = ");
    out.print(this.downCIR);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("downPIR = ");
    out.print(this.downPIR);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("downCBS = ");
    out.print(this.downCBS);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("downEBS = ");
    out.print(this.downEBS);
    out.println(',');
    if (null != this.policyID)
    {
      i = 0;
      while (i < indent + 2)
      {
        out.print(' ');
        i++;
      }
      out.print("policyID = ");
      out.print(this.policyID.toString());
      out.println(',');
    }
    if (null != this.uplspKey)
    {
      i = 0;
      while (i < indent + 2)
      {
        out.print(' ');
        i++;
      }
      out.print("uplspKey = ");
      // Nested values get indent + 2, so their members and closing brace line up one level deeper.
      this.uplspKey.print(out, indent + 2);
      out.println(',');
    }
    if (null != this.downlspKey)
    {
      i = 0;
      while (i < indent + 2)
      {
        out.print(' ');
        i++;
      }
      out.print("downlspKey = ");
      this.downlspKey.print(out, indent + 2);
      out.println();
    }
    // The closing brace goes at the caller's indent with no newline, leaving the caller to add a
    // comma or line break.
    for (int k = 0; k < indent; k++)
    {
      out.print(' ');
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    // print writes into an in-memory buffer, and close flushes the PrintStream before the bytes
    // are turned into a String using the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(baos);
    print(out);
    out.close();
    return baos.toString();
  }
}
