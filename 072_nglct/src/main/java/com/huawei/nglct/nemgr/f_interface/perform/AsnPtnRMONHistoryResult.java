/*
 * Represents one history sample as a SEQUENCE of an integer id, an OCTET STRING value and a nested
 * AsnDateTimeType time. The codec methods handle the fields in the same order, and the nested time
 * encodes and decodes itself in place inside the outer sequence.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPtnRMONHistoryResult implements FStruct
{
  /**
   * The time object is created up front because deserialize decodes into it instead of replacing
   * it. perfEvtID and value stay null until set.
   */
  public AsnPtnRMONHistoryResult()
  {
    time = new AsnDateTimeType();
  }

  /**
   * The value bytes and the time object are copied, while the immutable BigInteger id is shared.
   * arg.value must be non-null.
   */
  public AsnPtnRMONHistoryResult(AsnPtnRMONHistoryResult arg)
  {
    perfEvtID = arg.perfEvtID;
    value = new byte[arg.value.length];
    System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    time = new AsnDateTimeType(arg.time);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(perfEvtID);
    enc.serializeOctetString(value);
    time.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    perfEvtID = dec.deserializeInteger();
    value = dec.deserializeOctetString();
    // Fills the existing time object, so the default constructor must already have created it.
    time.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("perfEvtID = ");
    os.print(perfEvtID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("value = ");
    try
    {
      new FormatedOutputStream(os).write(value);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("time = ");
    // The nested time prints at indent + 2 so its own closing brace lines up with this record's
    // field names.
    time.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public BigInteger perfEvtID;
  public byte[] value;
  public AsnDateTimeType time;
}
