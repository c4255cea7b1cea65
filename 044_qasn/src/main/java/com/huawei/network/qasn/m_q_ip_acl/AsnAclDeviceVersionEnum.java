/*
 * Wraps one enumerated device version as an int and codes it through serializeEnumeration and
 * deserializeEnumeration, printing the bare number; the constants 1 to 9 name the known values,
 * and value is never checked against them.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclDeviceVersionEnum
public class AsnAclDeviceVersionEnum implements FStruct {
  // Enumeration constants
  public static final int V100R001 = 1;
  public static final int V100R002 = 2;
  public static final int V200R002 = 3;
  public static final int V200R003 = 4;
  public static final int V300R002 = 5;
  /**
   * Numbers follow declaration order, not the names: V100R003 is 6 while V300R002 is 5, so
   * comparing values does not order the names.
   */
  public static final int V100R003 = 6;
  public static final int V100R005 = 7;
  public static final int V300R003 = 8;
  public static final int V100R006 = 9;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclDeviceVersionEnum() {
  }

  /**
   * Stores arg unchecked; the no-argument constructor leaves value at 0, outside the named range.
   */
  public AsnAclDeviceVersionEnum(int arg) {
    value = arg;
  }

  public AsnAclDeviceVersionEnum(AsnAclDeviceVersionEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    value = dec.deserializeEnumeration();
  }

  // Print method (creates human readable form)
  public void print(PrintStream os, int indent) {
    // print enumeration value
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
