/*
 * Wraps one int code as an enumeration value that is copied, written with serializeEnumeration,
 * read back with deserializeEnumeration and printed as the plain number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfDs1TypeEnum implements FStruct
{
  public static final int UNDEFINE = -1;

  public static final int T1 = 1;

  public static final int E1 = 2;

  public static final int CT1 = 3;

  public static final int CE1 = 4;
  /**
   * Starts at 0 under the no-arg constructor, which is not one of the declared constants. Any int
   * read from the decoder or passed in is stored without a range check.
   */
  public int value;

  public AsnEmlNeIfDs1TypeEnum()
  {
  }

  public AsnEmlNeIfDs1TypeEnum(int arg)
  {
    this.value = arg;
  }

  public AsnEmlNeIfDs1TypeEnum(AsnEmlNeIfDs1TypeEnum init)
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
