/*
 * Holds one enumeration integer that is encoded, decoded and printed as a plain number. The
 * constants give the named values, and nothing in the class checks that value is one of them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfSlotSpeedEnum implements FStruct
{
  /**
   * A no-argument instance holds 0, which matches none of UNDEFINE (-1), SLOTSPEED56 (1) or
   * SLOTSPEED64 (2).
   */
  public int value;

  public static final int UNDEFINE = -1;
  public static final int SLOTSPEED56 = 1;
  public static final int SLOTSPEED64 = 2;

  public AsnEmlNeIfSlotSpeedEnum()
  {
  }

  public AsnEmlNeIfSlotSpeedEnum(int other)
  {
    this.value = other;
  }

  public AsnEmlNeIfSlotSpeedEnum(AsnEmlNeIfSlotSpeedEnum other)
  {
    this.value = other.value;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The stored int is written as it is, even if it is not one of the constants.
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
  {
    // The indent is ignored since the output is just the number, for example 2 for SLOTSPEED64.
    os.print(this.value);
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
