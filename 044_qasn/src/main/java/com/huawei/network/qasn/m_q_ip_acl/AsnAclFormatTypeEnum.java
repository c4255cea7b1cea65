/*
 * Wraps one enumerated format type as an int, coded with serializeEnumeration and
 * deserializeEnumeration and printed as the bare number; the constants 0 to 3 name its known
 * values, and none of them is checked.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclFormatTypeEnum
public class AsnAclFormatTypeEnum implements FStruct {
  // Enumeration constants
  public static final int A8023A8022 = 0;
  public static final int A8023 = 1;
  public static final int ETHERII = 2;
  public static final int SNAP = 3;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclFormatTypeEnum() {
  }

  /**
   * Stores arg unchecked; since the constants start at 0, a no-argument instance already holds
   * A8023A8022.
   */
  public AsnAclFormatTypeEnum(int arg) {
    value = arg;
  }

  public AsnAclFormatTypeEnum(AsnAclFormatTypeEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Takes the decoder's number as is, so values outside 0 to 3 are kept.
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
