/*
 * Holds one enumeration integer that is encoded, decoded and printed as a plain number. The listed
 * constants are the named values, and nothing in the class limits value to them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfQinQTypeEnum implements FStruct
{
  /**
   * Defaults to 0 in a no-argument instance, a value that matches none of the constants here (-1,
   * 1, 2, 3, 4).
   */
  public int value;

  public static final int UNDEFINE = -1;
  public static final int QINQ = 1;
  public static final int DOTLQ = 2;
  public static final int STACKING = 3;
  public static final int MAPPING = 4;

  public AsnEmlNeIfQinQTypeEnum()
  {
  }

  public AsnEmlNeIfQinQTypeEnum(int other)
  {
    this.value = other;
  }

  public AsnEmlNeIfQinQTypeEnum(AsnEmlNeIfQinQTypeEnum other)
  {
    this.value = other.value;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The int is written without any range check.
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
  {
    // Indent is ignored because the output is a single number with no nested lines.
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
