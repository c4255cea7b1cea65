/*
 * Describes one record made of a nested AsnCpPfmData, a start and an end AsnDateTimeType, and two
 * big-integer fields. It encodes and decodes them as one SEQUENCE in the order pubData, startTime,
 * endTime, thrState, reserve. print renders each field on its own indented line, and nested
 * structures get indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmThrRecord
implements FStruct
{
  public AsnCpPfmThrRecord()
  {
    ;
  }

  /**
   * pubData and both times are deep-copied through their copy constructors; thrState and reserve
   * are shared BigInteger references.
   */
  public AsnCpPfmThrRecord(AsnCpPfmThrRecord arg)
  {
    pubData = new AsnCpPfmData(arg.pubData);
    startTime = new AsnDateTimeType(arg.startTime);
    endTime = new AsnDateTimeType(arg.endTime);
    thrState = arg.thrState;
    reserve = arg.reserve;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The three nested structures come before the two integers; deserialize reads them back in
    // exactly this order.
    int seq_nr = enc.serializeSequence();
    pubData.serialize(enc);
    startTime.serialize(enc);
    endTime.serialize(enc);
    enc.serializeInteger(thrState);
    enc.serializeInteger(reserve);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The nested fields are decoded in place into the instances created at field initialisation.
    pubData.deserialize(dec);
    startTime.deserialize(dec);
    endTime.deserialize(dec);
    thrState = dec.deserializeInteger();
    reserve = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("pubData = ");
    pubData.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("startTime = ");
    startTime.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("endTime = ");
    endTime.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("thrState = ");
    // thrState and reserve must be non-null here, because toString is called on them directly.
    os.print(thrState.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("reserve = ");
    os.print(reserve.toString());
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  /**
   * The nested structures start as empty instances so that deserialize can fill them, while the
   * two BigInteger fields start as null.
   */
  public AsnCpPfmData pubData = new AsnCpPfmData();
  public AsnDateTimeType startTime = new AsnDateTimeType();
  public AsnDateTimeType endTime = new AsnDateTimeType();
  public java.math.BigInteger thrState;
  public java.math.BigInteger reserve;
}
