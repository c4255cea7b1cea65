/*
 * Represents one statistics sample as a SEQUENCE of an integer id, an OCTET STRING value and a
 * time stamp, with the same layout as the history result record. The time field is created by its
 * initializer, so deserialize can fill it in place on any new instance.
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
public class AsnPtnRMONStatisticsResult implements FStruct
{
  public AsnPtnRMONStatisticsResult()
  {
  }

  /**
   * The time field initializer runs before this body, and its object is then replaced by a copy of
   * arg.time. The value bytes are copied and arg.value must be non-null.
   */
  public AsnPtnRMONStatisticsResult(AsnPtnRMONStatisticsResult arg)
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
    // Decodes into the time object that already exists instead of creating a new one.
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
  /**
   * Because of this initializer, the empty default constructor still leaves a time object ready
   * for deserialize.
   */
  public AsnDateTimeType time= new AsnDateTimeType();
}
