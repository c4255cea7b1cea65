/*
 * Carries a single int enumeration code that is written to an Encoder, read from a Decoder and
 * printed as the number itself, with no translation to names.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfDuplexEnum
  implements FStruct
{
  public static final int UNDEFINE = -1;

  public static final int FULL = 1;

  public static final int HALF = 2;

  public static final int NEGOTIATION = 3;
  /**
   * The no-arg constructor leaves this at 0, which matches none of the declared constants.
   * deserialize stores whatever int the decoder returns, without any check.
   */
  public int value;

  public AsnEmlNeIfDuplexEnum()
  {
  }

  public AsnEmlNeIfDuplexEnum(int arg)
  {
    this.value = arg;
  }

  public AsnEmlNeIfDuplexEnum(AsnEmlNeIfDuplexEnum init)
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
