/*
 * Wraps one enumerated device type as a plain int field and passes it through serializeEnumeration
 * and deserializeEnumeration of the FStruct coder, with print writing the bare number. The public
 * constants 1 to 25 name the known values, but nothing checks value against them, so any int is
 * stored, coded and printed as given.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclDeviceTypeEnum
public class AsnAclDeviceTypeEnum implements FStruct {
  // Enumeration constants
  public static final int ME60 = 1;
  public static final int MA5200G = 2;
  public static final int NE80 = 3;
  public static final int NE80E = 4;
  public static final int NE5000E = 5;
  public static final int NE40 = 6;
  public static final int NE20 = 7;
  public static final int NE08E = 8;
  public static final int NE16E = 9;
  public static final int NE05 = 10;
  public static final int NE16 = 11;
  public static final int NE08 = 12;
  public static final int NE20E = 13;
  public static final int NE5000 = 14;
  public static final int NE40E = 15;
  public static final int MA5200F = 16;
  public static final int S8500 = 17;
  public static final int S6500 = 18;
  public static final int CX200 = 19;
  public static final int CX300 = 20;
  public static final int CX380 = 21;
  public static final int CX200D = 22;
  public static final int S2300 = 23;
  public static final int S3300 = 24;
  public static final int S5300 = 25;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclDeviceTypeEnum() {
  }

  /**
   * Stores arg as is; the no-argument constructor leaves value at 0, which matches none of the
   * constants.
   */
  public AsnAclDeviceTypeEnum(int arg) {
    value = arg;
  }

  public AsnAclDeviceTypeEnum(AsnAclDeviceTypeEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Replaces value with whatever number the decoder yields, with no range check.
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
    // Yields only the decimal number, for example "17" for value 17, not the constant's name.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
