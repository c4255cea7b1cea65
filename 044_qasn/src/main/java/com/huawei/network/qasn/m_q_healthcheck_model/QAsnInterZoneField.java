/*
 * Represents a named field with up to four optional thresholds, two as byte strings and two as
 * integers, and encodes it as a sequence. The name is always written, while each threshold is
 * written only when it is non-null. Each optional value carries its own implicit tag, so the
 * decoder can test the next tag and tell which ones are present. print lists the name and then
 * only the thresholds that are present, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInterZoneField
  implements FStruct
{
  /**
   * The copy constructor reads name.length, so arg.name must be non-null. The four thresholds may
   * stay null, which means absent.
   */
  public byte[] name;
  public byte[] strLowerThreshold = null;
  public byte[] strUpperThreshold = null;
  public BigInteger intLowerThreshold = null;
  public BigInteger intUpperThreshold = null;
  
  public QAsnInterZoneField() {}
  
  public QAsnInterZoneField(QAsnInterZoneField arg)
  {
    // Byte arrays are copied into new arrays, so later edits to arg's buffers do not reach this
    // copy. BigIntegers are shared because they are immutable.
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    if (arg.strLowerThreshold != null)
    {
      this.strLowerThreshold = new byte[arg.strLowerThreshold.length];
      System.arraycopy(arg.strLowerThreshold, 0, this.strLowerThreshold, 0, arg.strLowerThreshold.length);
    }
    if (arg.strUpperThreshold != null)
    {
      this.strUpperThreshold = new byte[arg.strUpperThreshold.length];
      System.arraycopy(arg.strUpperThreshold, 0, this.strUpperThreshold, 0, arg.strUpperThreshold.length);
    }
    if (arg.intLowerThreshold != null) {
      this.intLowerThreshold = arg.intLowerThreshold;
    }
    if (arg.intUpperThreshold != null) {
      this.intUpperThreshold = arg.intUpperThreshold;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.name);
    // setNextImplicit comes directly before the value it tags. Each present threshold gets its own
    // tag, and absent ones emit nothing at all.
    if (this.strLowerThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strLowerThreshold);
    }
    if (this.strUpperThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.strUpperThreshold);
    }
    if (this.intLowerThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.intLowerThreshold);
    }
    if (this.intUpperThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.intUpperThreshold);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.name = dec.deserializeOctetString();
    // A threshold is read only when isNextOptional returns false for its tag. Otherwise it is
    // skipped and the field keeps its prior value, which is null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Declares the same tag the encoder used, so the value is read under it.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strLowerThreshold = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.strUpperThreshold = dec.deserializeOctetString();
    }
    // Tags are tested in the same order serialize writes them, so a present intLowerThreshold is
    // reached only after both string thresholds have been checked.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.intLowerThreshold = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.intUpperThreshold = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(this.name));
    os.println(',');
    // Absent thresholds are left out of the text entirely rather than printed as null. For a field
    // with only a name, the output is the header, the indented name line and the closing brace.
    if (this.strLowerThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strLowerThreshold = ");
      os.print(FStruFormat.convertToString(this.strLowerThreshold));
      os.println(',');
    }
    if (this.strUpperThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strUpperThreshold = ");
      os.print(FStruFormat.convertToString(this.strUpperThreshold));
      os.println(',');
    }
    if (this.intLowerThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("intLowerThreshold = ");
      os.print(this.intLowerThreshold.toString());
      os.println(',');
    }
    if (this.intUpperThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("intUpperThreshold = ");
      os.print(this.intUpperThreshold.toString());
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
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
