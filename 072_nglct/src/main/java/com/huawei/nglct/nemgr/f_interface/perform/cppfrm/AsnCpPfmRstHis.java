/*
 * Describes one record of two nested structures around three plain int fields: a monitored-object
 * id, three int values and a start time. It encodes and decodes them as one SEQUENCE in the order
 * objID, eventID, typeID, period, startTime. print writes each field on its own indented line,
 * passing the nested structures indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstHis
implements FStruct
{
  public AsnCpPfmRstHis()
  {
    ;
  }

  /**
   * objID and startTime are deep-copied through their own copy constructors, so changing the
   * copy's nested values does not touch arg; the int fields are copied by value.
   */
  public AsnCpPfmRstHis(AsnCpPfmRstHis arg)
  {
    objID = new AsnCpPfmMonObjID(arg.objID);
    eventID = arg.eventID;
    typeID = arg.typeID;
    period = arg.period;
    startTime = new AsnDateTimeType(arg.startTime);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    objID.serialize(enc);
    // The int fields are written through the int form of serializeInteger, and deserialize reads
    // them back with deserializeIntegerAsInt.
    enc.serializeInteger(eventID);
    enc.serializeInteger(typeID);
    enc.serializeInteger(period);
    startTime.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    objID.deserialize(dec);
    // Reads the encoded integers straight into int fields, so each value must fit in an int.
    eventID = dec.deserializeIntegerAsInt();
    typeID = dec.deserializeIntegerAsInt();
    period = dec.deserializeIntegerAsInt();
    startTime.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("objID = ");
    objID.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("eventID = ");
    // Plain ints print directly, unlike the BigInteger fields in the sibling classes, which need
    // toString.
    os.print(eventID);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("typeID = ");
    os.print(typeID);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("period = ");
    os.print(period);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("startTime = ");
    startTime.print(os, indent + 2);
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
   * The nested fields start as empty instances, so deserialize can fill them in place without a
   * null check.
   */
  public AsnCpPfmMonObjID objID = new AsnCpPfmMonObjID();
  public int eventID;
  public int typeID;
  public int period;
  public AsnDateTimeType startTime = new AsnDateTimeType();
}
