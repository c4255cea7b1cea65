/*
 * Wraps one integer that is written and read as an encoded enumeration and printed as a bare
 * number. The named constants are the expected values, but nothing checks that value is one of
 * them.
 */
package com.huawei.network.qasn.m_q_nmlswrouter_sc_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSmlAdminStatusEnum implements FStruct
{
  public static final int UNKNOWN = -1;
  public static final int ACTIVATED = 1;
  public static final int DEACTIVATED = 2;
  public static final int PARTIALACTIVATED = 3;
  /**
   * Starts at 0 under the no-argument constructor, which matches none of the constants;
   * deserialize overwrites it in place.
   */
  public int value;

  public AsnSmlAdminStatusEnum() {
  }
  public AsnSmlAdminStatusEnum(int arg) {
    this.value = arg;
  }
  public AsnSmlAdminStatusEnum(AsnSmlAdminStatusEnum arg) {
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
   * Ignores indent, so a parent's field line reads like "iAdminStatus = 1," with no extra spaces.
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
