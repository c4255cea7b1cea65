/*
 * Wraps one enumeration integer so it can be written to and read from an encoder or decoder and
 * printed as its bare number. The constants list the values this type names, but nothing in the
 * class checks that value holds one of them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfPriorityRemarkEnum implements FStruct
{
  /**
   * Starts at 0 in a no-argument instance, which is SPECIFY0, not UNDEFINE (-1).
   */
  public int value;

  public static final int UNDEFINE = -1;
  public static final int SPECIFY0 = 0;
  public static final int SPECIFY1 = 1;
  public static final int SPECIFY2 = 2;
  public static final int SPECIFY3 = 3;
  public static final int SPECIFY4 = 4;
  public static final int SPECIFY5 = 5;
  public static final int SPECIFY6 = 6;
  public static final int SPECIFY7 = 7;
  public static final int CEVID = 8;
  public static final int PEVID = 9;

  public AsnEmlNeIfPriorityRemarkEnum()
  {
  }

  public AsnEmlNeIfPriorityRemarkEnum(int other)
  {
    this.value = other;
  }

  public AsnEmlNeIfPriorityRemarkEnum(AsnEmlNeIfPriorityRemarkEnum other)
  {
    this.value = other.value;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Writes whatever int is stored, including values outside the constants below.
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
  {
    // Prints only the number, so indent is unused; for example, PEVID prints as 9.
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
