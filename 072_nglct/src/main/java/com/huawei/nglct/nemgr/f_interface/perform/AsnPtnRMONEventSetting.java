/*
 * Holds one event-setting record as a DER-style SEQUENCE of ten BigInteger fields followed by
 * three byte-array fields, and moves it to and from an FStruct Encoder or Decoder. serialize and
 * deserialize visit the fields in the same fixed order, and print writes them in that order as an
 * indented text block. A default-built instance has every field null, so deserialize, or the
 * caller, must fill the fields before serialize or print runs.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPtnRMONEventSetting implements FStruct
{
  public AsnPtnRMONEventSetting()
  {
  }

  /**
   * Copies field by field. The BigInteger references are shared, which is harmless because
   * BigInteger is immutable. The three byte arrays are copied, so later edits to arg's arrays do
   * not show up here. All three of arg's arrays must be non-null, or reading their length throws.
   */
  public AsnPtnRMONEventSetting(AsnPtnRMONEventSetting arg)
  {
    eventID = arg.eventID;
    mon30s = arg.mon30s;
    mon30m = arg.mon30m;
    monPrd1 = arg.monPrd1;
    monPrd2 = arg.monPrd2;
    rpt30s = arg.rpt30s;
    rpt30m = arg.rpt30m;
    rptPrd1 = arg.rptPrd1;
    rptPrd2 = arg.rptPrd2;
    thrType = arg.thrType;
    highThr = new byte[arg.highThr.length];
    System.arraycopy(arg.highThr, 0, highThr, 0, arg.highThr.length);
    lowThr = new byte[arg.lowThr.length];
    System.arraycopy(arg.lowThr, 0, lowThr, 0, arg.lowThr.length);
    thrUnit = new byte[arg.thrUnit.length];
    System.arraycopy(arg.thrUnit, 0, thrUnit, 0, arg.thrUnit.length);
  }

  /**
   * Writes the fields in a fixed order that deserialize reads back. Reordering, adding or removing
   * a field here without the same change in deserialize breaks decoding of anything this writes.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // Opens the enclosing SEQUENCE. The returned number is passed to finishedBy below so the
    // encoder can close this same sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(eventID);
    enc.serializeInteger(mon30s);
    enc.serializeInteger(mon30m);
    enc.serializeInteger(monPrd1);
    enc.serializeInteger(monPrd2);
    enc.serializeInteger(rpt30s);
    enc.serializeInteger(rpt30m);
    enc.serializeInteger(rptPrd1);
    enc.serializeInteger(rptPrd2);
    enc.serializeInteger(thrType);
    enc.serializeOctetString(highThr);
    enc.serializeOctetString(lowThr);
    enc.serializeOctetString(thrUnit);
    enc.finishedBy(seq_nr);
  }

  /**
   * Overwrites every field with freshly decoded values. The read order must match serialize
   * exactly.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    eventID = dec.deserializeInteger();
    mon30s = dec.deserializeInteger();
    mon30m = dec.deserializeInteger();
    monPrd1 = dec.deserializeInteger();
    monPrd2 = dec.deserializeInteger();
    rpt30s = dec.deserializeInteger();
    rpt30m = dec.deserializeInteger();
    rptPrd1 = dec.deserializeInteger();
    rptPrd2 = dec.deserializeInteger();
    thrType = dec.deserializeInteger();
    highThr = dec.deserializeOctetString();
    lowThr = dec.deserializeOctetString();
    thrUnit = dec.deserializeOctetString();
    // Closes the SEQUENCE opened above by passing its number back to the decoder.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the opening brace with no indent, because the caller has already placed the cursor.
   * Each field then goes on its own line at indent + 2 and the closing brace sits at indent, so at
   * indent 0 a field line begins with two spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("eventID = ");
    // Calls toString directly, so a null field throws NullPointerException here.
    os.print(eventID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("mon30s = ");
    os.print(mon30s.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("mon30m = ");
    os.print(mon30m.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("monPrd1 = ");
    os.print(monPrd1.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("monPrd2 = ");
    os.print(monPrd2.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rpt30s = ");
    os.print(rpt30s.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rpt30m = ");
    os.print(rpt30m.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rptPrd1 = ");
    os.print(rptPrd1.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("rptPrd2 = ");
    os.print(rptPrd2.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("thrType = ");
    os.print(thrType.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("highThr = ");
    try
    {
      // If FormatedOutputStream throws an IOException, a placeholder is printed in place of the
      // bytes and printing carries on with the next field.
      new FormatedOutputStream(os).write(highThr);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("lowThr = ");
    try
    {
      new FormatedOutputStream(os).write(lowThr);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("thrUnit = ");
    try
    {
      new FormatedOutputStream(os).write(thrUnit);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    // The last field ends with a bare newline rather than a comma, which keeps the comma-separated
    // list well formed.
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public BigInteger eventID;
  public BigInteger mon30s;
  public BigInteger mon30m;
  public BigInteger monPrd1;
  public BigInteger monPrd2;
  public BigInteger rpt30s;
  public BigInteger rpt30m;
  public BigInteger rptPrd1;
  public BigInteger rptPrd2;
  public BigInteger thrType;
  /**
   * The three byte-array fields are encoded as OCTET STRINGs after all ten integers.
   */
  public byte[] highThr;
  public byte[] lowThr;
  public byte[] thrUnit;
}
