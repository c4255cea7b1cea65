/*
 * Wraps a single int code as an enumeration that an Encoder writes and a Decoder reads back
 * unchanged, and that prints as the bare number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfDs1ParentIfTypeEnum implements FStruct
{
  public static final int UNDEFINE = -1;

  public static final int E3 = 1;

  public static final int T3 = 2;

  public static final int CPOS = 3;

  public static final int ATM = 4;

  public static final int NONE = 255;
  /**
   * The no-arg constructor leaves this at 0, which equals none of the declared constants. Neither
   * deserialize nor the int constructor checks the range, so any int is stored as given.
   */
  public int value;

  public AsnEmlNeIfDs1ParentIfTypeEnum()
  {
  }

  public AsnEmlNeIfDs1ParentIfTypeEnum(int arg)
  {
    this.value = arg;
  }

  public AsnEmlNeIfDs1ParentIfTypeEnum(AsnEmlNeIfDs1ParentIfTypeEnum init)
  {
    this.value = init.value;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    this.value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
  {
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
