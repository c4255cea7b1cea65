/*
 * Holds one enumeration integer that is encoded, decoded and printed as a bare number. CLI and MIB
 * are its named values, and nothing checks that value is one of them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfRefreshTypeEnum implements FStruct
{
  /**
   * A no-argument instance holds 0, which is neither CLI (1) nor MIB (2).
   */
  public int value;

  public static final int CLI = 1;
  public static final int MIB = 2;

  public AsnEmlNeIfRefreshTypeEnum()
  {
  }

  public AsnEmlNeIfRefreshTypeEnum(int other)
  {
    this.value = other;
  }

  public AsnEmlNeIfRefreshTypeEnum(AsnEmlNeIfRefreshTypeEnum other)
  {
    this.value = other.value;
  }

  public void serialize(Encoder enc) throws FStruException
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
    // The indent is unused because only the number is printed.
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
