/*
 * Holds a security level integer that is encoded and decoded as an enumeration and printed as its
 * number. Unlike the two status enumerations it has no UNKNOWN constant, and nothing checks that
 * value is 1, 2 or 3.
 */
package com.huawei.network.qasn.m_q_nmlswrouter_sc_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSmlSecLevelEnum implements FStruct
{
  public static final int LOW = 1;
  public static final int MID = 2;
  public static final int HIGH = 3;
  /**
   * Defaults to 0, outside the three constants, until it is set or decoded.
   */
  public int value;

  public AsnSmlSecLevelEnum() {
  }
  public AsnSmlSecLevelEnum(int arg) {
    this.value = arg;
  }
  public AsnSmlSecLevelEnum(AsnSmlSecLevelEnum arg) {
    this.value = arg.value;
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    enc.serializeEnumeration(this.value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    this.value = dec.deserializeEnumeration();
  }

  /**
   * Prints only the number, for example 3 for HIGH, and ignores indent.
   */
  public void print(PrintStream os, int indent) {
    os.print(this.value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
