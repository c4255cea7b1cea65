/*
 * Carries four ints that travel as one SEQUENCE of four INTEGERs: serialize opens the sequence,
 * writes each field and closes it with the marker from serializeSequence, and deserialize mirrors
 * these steps. print renders the same fields as an indented list. The field order is the same in
 * all three methods and must stay so, because the decoder assigns values by position only.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnCurAlarmMaskCond
@Deprecated
public class AsnCurAlarmMaskCond implements FStruct
{
  // Construction
  public AsnCurAlarmMaskCond()
  {
  }

  /**
   * Only primitive ints are copied, so the new object shares nothing with arg.
   */
  public AsnCurAlarmMaskCond(AsnCurAlarmMaskCond arg)
  {
    // instantiate all elements by copy construction
    this.iDeviceTypeID = arg.iDeviceTypeID;
    this.iDeviceID = arg.iDeviceID;
    this.iAlarmLevel = arg.iAlarmLevel;
    this.iFaultID = arg.iFaultID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iDeviceTypeID);
    enc.serializeInteger(iDeviceID);
    enc.serializeInteger(iAlarmLevel);
    enc.serializeInteger(iFaultID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Fields are overwritten in encoding order, so if the decoder throws part way, the earlier
    // fields already hold decoded values and the later ones keep their old values.
    iDeviceTypeID = dec.deserializeIntegerAsInt();
    iDeviceID = dec.deserializeIntegerAsInt();
    iAlarmLevel = dec.deserializeIntegerAsInt();
    iFaultID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  /**
   * Example at indent 0 with all fields 0: the header line, "{ -- SEQUENCE --", then "
   * iDeviceTypeID = 0," and the other fields the same way, with no comma after iFaultID, then "}"
   * with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCurAlarmMaskCond --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iDeviceTypeID = ");
    os.print(iDeviceTypeID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iDeviceID = ");
    os.print(iDeviceID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iAlarmLevel = ");
    os.print(iAlarmLevel);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iFaultID = ");
    os.print(iFaultID);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public int iDeviceTypeID;
  public int iDeviceID;
  public int iAlarmLevel;
  public int iFaultID;
}
