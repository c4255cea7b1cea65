/*
 * Wraps a two-valued enumeration, CONFIG 1 and AUTO 2, as an int, coded with serializeEnumeration
 * and deserializeEnumeration and printed as the bare number.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclGroupMatchOrderEnum
public class AsnAclGroupMatchOrderEnum implements FStruct {
  // Enumeration constants
  public static final int CONFIG = 1;
  public static final int AUTO = 2;

  // Attribute declaration
  public int value;

  // Constructors
  public AsnAclGroupMatchOrderEnum() {
  }

  /**
   * Stores arg unchecked; the no-argument constructor leaves value at 0, which is neither
   * constant.
   */
  public AsnAclGroupMatchOrderEnum(int arg) {
    value = arg;
  }

  public AsnAclGroupMatchOrderEnum(AsnAclGroupMatchOrderEnum arg) {
    value = arg.value;
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // There is no range check, so any number the decoder returns becomes value.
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
    // Gives just the digits, for example "2" for AUTO.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
